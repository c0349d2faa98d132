/*
 * Reads and writes CustomerCareDTO as a JSON object through Jackson's streaming API. parse loops
 * over the object's fields and hands each one to parseField, which fills the three integer IDs,
 * the number text and the toll-free flag and passes names it does not match to the BaseDTO mapper.
 * serialize emits only non-null properties in a fixed order, then lets the BaseDTO mapper append
 * the inherited fields inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerCareDTO$$JsonObjectMapper extends JsonMapper<CustomerCareDTO> {


    public static final JsonMapper<BaseDTO> parentObjectMapper =
            LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public CustomerCareDTO parse(JsonParser jsonParser) throws IOException {
        CustomerCareDTO instance = new CustomerCareDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level null or scalar gives back null rather than an empty DTO.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the body of any object or array value that parseField left unread, so the loop
            // resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CustomerCareDTO instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("companyCustomercareId".equals(fieldName)) {
            instance
                    .setCompanyCustomercareId(
                            (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() :
                                    null)
                    );
        } else if ("companyId".equals(fieldName)) {
            instance.setCompanyId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("geoId".equals(fieldName)) {
            instance.setGeoId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("number".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null and for an object or array
            // value, and the text form otherwise, so an unquoted 123 is stored as "123".
            instance.setNumber(
                    (String) jsonParser.getValueAsString(null)
            );
        } else if ("tollFreeFlag".equals(fieldName)) {
            // A JSON null keeps the flag null. Other tokens follow Jackson's boolean conversion,
            // so 1 and "true" give true and most other values give false.
            instance.setTollFreeFlag(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null)
            );
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CustomerCareDTO object, JsonGenerator jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getCompanyCustomercareId() != null) {
            jsonGenerator.writeFieldName("companyCustomercareId");
            jsonGenerator.writeNumber(object.getCompanyCustomercareId());
        }

        if (object.getCompanyId() != null) {
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(object.getCompanyId());
        }

        if (object.getGeoId() != null) {
            jsonGenerator.writeFieldName("geoId");
            jsonGenerator.writeNumber(object.getGeoId());
        }

        // The number is written as a JSON string only when it is set; a null number leaves the key
        // out.
        if (object.getNumber() != null) {
            String stringValue = object.getNumber();
            com.fasterxml.jackson.core.JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("number");
            generator.writeString(stringValue);
        }

        if (object.getTollFreeFlag() != null) {
            jsonGenerator.writeFieldName("tollFreeFlag");
            jsonGenerator.writeBoolean(object.getTollFreeFlag());
        }

        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
