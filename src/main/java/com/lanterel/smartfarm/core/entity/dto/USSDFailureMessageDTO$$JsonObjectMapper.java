/*
 * Converts USSDFailureMessageDTO to and from JSON, and the configuration mapper calls it once for
 * each array element. parse checks that the current token is an object, feeds each field's value
 * to parseField, and skips anything left unread. parseField sets the four Integer ids and the
 * message text, and passes other names to the BaseDTO mapper. serialize writes the non-null
 * values, then the BaseDTO fields, into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class USSDFailureMessageDTO$$JsonObjectMapper extends JsonMapper<USSDFailureMessageDTO> {

    /**
     * Superclass mapper. It receives unknown field names when reading and adds the inherited
     * fields when writing.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public USSDFailureMessageDTO parse(JsonParser jsonParser) throws IOException {
        USSDFailureMessageDTO instance = new USSDFailureMessageDTO();
        // When called for an array element, the parser already sits on the element's first token,
        // so this advance only happens at the top level.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object element, such as a null inside the list, returns null here, and the caller
        // adds that null to its list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past any nested object or array that a field value left unread, so the next
            // nextToken lands on a field name or END_OBJECT.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(USSDFailureMessageDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("companyId".equals(fieldName)) {
            // A JSON null keeps the id null. Other tokens go through getValueAsInt, so "15" reads
            // as 15 and non-numeric text as 0.
            instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("ussdConfigurationId".equals(fieldName)) {
            instance.setUssdConfigurationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("ussdErrorId".equals(fieldName)) {
            instance.setUssdErrorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("ussdFailureId".equals(fieldName)) {
            instance.setUssdFailureId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("ussdFailureMessage".equals(fieldName)) {
            // A JSON null or a non-scalar value gives null, while numbers and booleans become
            // their text.
            instance.setUssdFailureMessage(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(USSDFailureMessageDTO object, JsonGenerator jsonGen, boolean writeStartAndEnd) throws IOException {
        // The configuration mapper passes true when it writes a list entry, so the braces come
        // from here.
        if (writeStartAndEnd) {
            jsonGen.writeStartObject();
        }
        if (object.getCompanyId() != null) {
            // Unboxing happens only after the null check, and null ids are left out of the output.
            int lslocalcompanyId = object.getCompanyId();
            jsonGen.writeFieldName("companyId");
            jsonGen.writeNumber(lslocalcompanyId);
        }
        if (object.getUssdConfigurationId() != null) {
            int lslocalussdConfigurationId = object.getUssdConfigurationId();
            jsonGen.writeFieldName("ussdConfigurationId");
            jsonGen.writeNumber(lslocalussdConfigurationId);
        }
        if (object.getUssdErrorId() != null) {
            int lslocalussdErrorId = object.getUssdErrorId();
            jsonGen.writeFieldName("ussdErrorId");
            jsonGen.writeNumber(lslocalussdErrorId);
        }
        if (object.getUssdFailureId() != null) {
            int lslocalussdFailureId = object.getUssdFailureId();
            jsonGen.writeFieldName("ussdFailureId");
            jsonGen.writeNumber(lslocalussdFailureId);
        }
        if (object.getUssdFailureMessage() != null) {
            String lslocalussdFailureMessage = object.getUssdFailureMessage();
            jsonGen.writeFieldName("ussdFailureMessage");
            jsonGen.writeString(lslocalussdFailureMessage);
        }
        // Passing false stops the BaseDTO mapper from opening an object of its own, so the
        // inherited fields follow this class's fields inside the same braces.
        parentObjectMapper.serialize(object, jsonGen, false);
        if (writeStartAndEnd) {
            jsonGen.writeEndObject();
        }
    }
}
