/*
 * Maps DataTypeDTO to and from a JSON object. parse walks the fields, routing dataTypeId and
 * dataTypeName to the setters and any other name to the BaseDTO mapper. serialize writes the two
 * properties when they are non-null, followed by the inherited fields in the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DataTypeDTO$$JsonObjectMapper extends JsonMapper<DataTypeDTO> {


    public static final JsonMapper<BaseDTO> parentObjectMapper =
            LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public DataTypeDTO parse(JsonParser jsonParser) throws IOException {
        DataTypeDTO instance = new DataTypeDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object value gives null; an array is skipped whole so the stream
        // stays positioned after it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DataTypeDTO instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("dataTypeId".equals(fieldName)) {
            // A JSON null leaves the ID null instead of 0, which getValueAsInt alone would return.
            instance.setDataTypeId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("dataTypeName".equals(fieldName)) {
            // Gives null for a JSON null or a nested object or array, and the text of any other
            // scalar, such as "true" for a boolean.
            instance.setDataTypeName(
                    (String) jsonParser.getValueAsString(null)
            );
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(DataTypeDTO object, JsonGenerator jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getDataTypeId() != null) {
            jsonGenerator.writeFieldName("dataTypeId");
            jsonGenerator.writeNumber(object.getDataTypeId());
        }

        if (object.getDataTypeName() != null) {
            String stringValue = object.getDataTypeName();
            com.fasterxml.jackson.core.JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("dataTypeName");
            generator.writeString(stringValue);
        }

        // Runs after this class's fields and passes false, so the inherited fields land inside the
        // braces opened above.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
