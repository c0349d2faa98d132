/*
 * Converts ApplicationMethodMaster objects to and from JSON under the LoganSquare JsonMapper
 * contract, along the same path as the ApplicationChemical mapper. parse steps through one object
 * and dispatches each field to parseField, and unknown names fall through to the BaseEntity
 * mapper. serialize writes the own properties before that mapper adds the inherited fields; string
 * properties are written only when non-null, but the id always is.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationMethodMaster$$JsonObjectMapper
        extends JsonMapper<ApplicationMethodMaster> {
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public ApplicationMethodMaster parse(JsonParser jsonParser)
            throws IOException {
        ApplicationMethodMaster instance = new ApplicationMethodMaster();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null after skipping the whole value when the input is not a JSON object.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array that parseField left unread, so the loop stays
            // aligned on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ApplicationMethodMaster instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("applicationMethodDesc".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or for an object or array value,
            // so such input clears the string rather than throwing; numbers and booleans come back
            // as their text.
            instance.setApplicationMethodDesc(jsonParser.getValueAsString(null));
        } else if ("applicationMethodDescTrn".equals(fieldName)) {
            instance.setApplicationMethodDescTrn(jsonParser.getValueAsString(null));
        } else if ("applicationMethodId".equals(fieldName)) {
            instance.setApplicationMethodId(jsonParser.getValueAsInt());
        } else if ("applicationMethodName".equals(fieldName)) {
            instance.setApplicationMethodName(jsonParser.getValueAsString(null));
        } else if ("applicationMethodNameTrn".equals(fieldName)) {
            instance.setApplicationMethodNameTrn(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ApplicationMethodMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null string is left out of the output, so parsing that output back leaves the field
        // null, the same as never setting it.
        if (object.getApplicationMethodDesc() != null) {
            String applicationMethodDesc = object.getApplicationMethodDesc();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("applicationMethodDesc");
            jsonGeneratorImpl.writeString(applicationMethodDesc);
        }
        // The value comes from getApplicationMethodDescTrn, which falls back to the plain
        // description. With descTrn null and desc "Spray", the key is written as "Spray", and
        // parsing the output sets applicationMethodDescTrn to "Spray". The key is omitted only
        // when both are null.
        if (object.getApplicationMethodDescTrn() != null) {
            String applicationMethodDescTrn = object.getApplicationMethodDescTrn();
            JsonGenerator jsonGeneratorImpl2 = jsonGenerator;
            jsonGeneratorImpl2.writeFieldName("applicationMethodDescTrn");
            jsonGeneratorImpl2.writeString(applicationMethodDescTrn);
        }
        // The id is a primitive and is always written, as 0 when it was never set.
        int applicationMethodId = object.getApplicationMethodId();
        jsonGenerator.writeFieldName("applicationMethodId");
        jsonGenerator.writeNumber(applicationMethodId);
        if (object.getApplicationMethodName() != null) {
            String applicationMethodName = object.getApplicationMethodName();
            JsonGenerator jsonGeneratorImpl3 = jsonGenerator;
            jsonGeneratorImpl3.writeFieldName("applicationMethodName");
            jsonGeneratorImpl3.writeString(applicationMethodName);
        }
        // Same fallback as the description: the plain name is written here when the Trn name is
        // null or empty.
        if (object.getApplicationMethodNameTrn() != null) {
            String applicationMethodNameTrn = object.getApplicationMethodNameTrn();
            JsonGenerator jsonGeneratorImpl4 = jsonGenerator;
            jsonGeneratorImpl4.writeFieldName("applicationMethodNameTrn");
            jsonGeneratorImpl4.writeString(applicationMethodNameTrn);
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
