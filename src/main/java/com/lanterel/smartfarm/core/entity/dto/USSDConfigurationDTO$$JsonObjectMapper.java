/*
 * Converts USSDConfigurationDTO to and from JSON using Jackson's streaming parser and generator,
 * and serves as LoganSquare's JsonMapper for that class. parse walks the object's fields one at a
 * time and hands each value to parseField. parseField sets the matching property, builds the
 * failure-message list through the USSDFailureMessageDTO mapper, and passes any other name to the
 * BaseDTO mapper. serialize writes the non-null properties in a fixed order, then lets the BaseDTO
 * mapper add its own fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class USSDConfigurationDTO$$JsonObjectMapper extends JsonMapper<USSDConfigurationDTO> {

    /**
     * Mapper for the superclass. It reads the fields this class does not list, and writes the
     * inherited properties into the same JSON object as these.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Mapper for the list elements. It is looked up once when the class loads and reused for every
     * element in parse and serialize.
     */
    public static final JsonMapper<USSDFailureMessageDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USSDFAILUREMESSAGEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(USSDFailureMessageDTO.class);

    @Override
    public USSDConfigurationDTO parse(JsonParser jsonParser) throws IOException {
        // The instance is created before the token check and is discarded when the input turns out
        // not to be an object.
        USSDConfigurationDTO instance = new USSDConfigurationDTO();
        // A fresh parser has no current token yet, so this step moves onto the first one. Inside
        // an array, the caller has already moved onto the element's first token, so nothing
        // happens here.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or a bare number, gives null.
        // skipChildren moves past an array so the caller's stream stays aligned, and does nothing
        // on a scalar.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a FIELD_NAME token and then steps onto its value, so parseField always
        // sees the value token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left an object or array unread, as with a nested value under an
            // unknown name, this skips to its closing token. On a scalar or an already consumed
            // array it does nothing, so the next nextToken lands on the following field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(USSDConfigurationDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // getValueAsString(null) gives null for a JSON null, an object start or an array start.
        // Numbers and booleans come back as their text, so 12.5 becomes "12.5".
        if ("amountCaptured".equals(fieldName)) {
            instance.setAmountCaptured(jsonParser.getValueAsString(null));
        } else if ("companyId".equals(fieldName)) {
            // A JSON null keeps the id null. Any other token is coerced by getValueAsInt, which
            // turns "7" into 7 and falls back to 0 for text it cannot read as a number.
            instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("configurationName".equals(fieldName)) {
            instance.setConfigurationName(jsonParser.getValueAsString(null));
        } else if ("countryId".equals(fieldName)) {
            instance.setCountryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("miscellaneous".equals(fieldName)) {
            instance.setMiscellaneous(jsonParser.getValueAsString(null));
        } else if ("recipientNumber".equals(fieldName)) {
            instance.setRecipientNumber(jsonParser.getValueAsString(null));
        } else if ("referenceID".equals(fieldName)) {
            instance.setReferenceID(jsonParser.getValueAsString(null));
        } else if ("ussdConfigurationId".equals(fieldName)) {
            instance.setUssdConfigurationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("ussdFailureMessages".equals(fieldName)) {
            // Only an array builds a list. Any other value, including null or an object, sets the
            // property to null, and parse then skips the object.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<USSDFailureMessageDTO> collection = new ArrayList<USSDFailureMessageDTO>();
                // The loop advances onto each element before parsing it and stops on END_ARRAY,
                // which the later skipChildren call leaves alone. An element that is not an object
                // is stored as null, so [{...}, null] gives a list of two.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USSDFAILUREMESSAGEDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setUssdFailureMessages(collection);
            } else {
                instance.setUssdFailureMessages(null);
            }
        } else if ("ussdFormat".equals(fieldName)) {
            instance.setUssdFormat(jsonParser.getValueAsString(null));
        } else if ("ussdResponse".equals(fieldName)) {
            instance.setUssdResponse(jsonParser.getValueAsString(null));
        } else if ("vendorId".equals(fieldName)) {
            instance.setVendorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else {
            // Names not matched above go to the BaseDTO mapper, with the parser positioned on
            // their value.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(USSDConfigurationDTO object, JsonGenerator jsonGen, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when another mapper embeds these fields in an object it has
        // already opened. This method does the same when it calls the BaseDTO mapper below.
        if (writeStartAndEnd) {
            jsonGen.writeStartObject();
        }
        // Null properties are omitted rather than written as JSON null, so parsing the output back
        // leaves them null.
        if (object.getAmountCaptured() != null) {
            String lslocalamountCaptured = object.getAmountCaptured();
            jsonGen.writeFieldName("amountCaptured");
            jsonGen.writeString(lslocalamountCaptured);
        }
        if (object.getCompanyId() != null) {
            // The null check above guards this unboxing. Without it, a missing id would throw a
            // NullPointerException.
            int lslocalcompanyId = object.getCompanyId();
            jsonGen.writeFieldName("companyId");
            jsonGen.writeNumber(lslocalcompanyId);
        }
        if (object.getConfigurationName() != null) {
            String lslocalconfigurationName = object.getConfigurationName();
            jsonGen.writeFieldName("configurationName");
            jsonGen.writeString(lslocalconfigurationName);
        }
        if (object.getCountryId() != null) {
            int lslocalcountryId = object.getCountryId();
            jsonGen.writeFieldName("countryId");
            jsonGen.writeNumber(lslocalcountryId);
        }
        if (object.getMiscellaneous() != null) {
            String lslocalmiscellaneous = object.getMiscellaneous();
            jsonGen.writeFieldName("miscellaneous");
            jsonGen.writeString(lslocalmiscellaneous);
        }
        if (object.getRecipientNumber() != null) {
            String lslocalrecipientNumber = object.getRecipientNumber();
            jsonGen.writeFieldName("recipientNumber");
            jsonGen.writeString(lslocalrecipientNumber);
        }
        if (object.getReferenceID() != null) {
            String lslocalreferenceID = object.getReferenceID();
            jsonGen.writeFieldName("referenceID");
            jsonGen.writeString(lslocalreferenceID);
        }
        if (object.getUssdConfigurationId() != null) {
            int lslocalussdConfigurationId = object.getUssdConfigurationId();
            jsonGen.writeFieldName("ussdConfigurationId");
            jsonGen.writeNumber(lslocalussdConfigurationId);
        }
        List<USSDFailureMessageDTO> lslocalussdFailureMessages = object.getUssdFailureMessages();
        // An empty list still writes "ussdFailureMessages":[], while a null list writes nothing.
        if (lslocalussdFailureMessages != null) {
            jsonGen.writeFieldName("ussdFailureMessages");
            jsonGen.writeStartArray();
            Iterator<USSDFailureMessageDTO> iterator = lslocalussdFailureMessages.iterator();
            while (iterator.hasNext()) {
                USSDFailureMessageDTO next = iterator.next();
                // Null elements are skipped, so a list read from [{...}, null] is written back
                // with one element.
                if (next != null) {
                    // Passing true makes the element mapper open and close its own object for each
                    // entry.
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USSDFAILUREMESSAGEDTO__JSONOBJECTMAPPER.serialize(next, jsonGen, true);
                }
            }
            jsonGen.writeEndArray();
        }
        if (object.getUssdFormat() != null) {
            String lslocalussdFormat = object.getUssdFormat();
            jsonGen.writeFieldName("ussdFormat");
            jsonGen.writeString(lslocalussdFormat);
        }
        if (object.getUssdResponse() != null) {
            String lslocalussdResponse = object.getUssdResponse();
            jsonGen.writeFieldName("ussdResponse");
            jsonGen.writeString(lslocalussdResponse);
        }
        if (object.getVendorId() != null) {
            int lslocalvendorId = object.getVendorId();
            jsonGen.writeFieldName("vendorId");
            jsonGen.writeNumber(lslocalvendorId);
        }
        // The inherited fields are written last and without braces of their own, so they end up
        // inside this object, before the closing brace below.
        parentObjectMapper.serialize(object, jsonGen, false);
        if (writeStartAndEnd) {
            jsonGen.writeEndObject();
        }
    }
}
