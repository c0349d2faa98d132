/*
 * Reads and writes ExceptionsDTO as a JSON object with a single "message" field. parse checks for
 * an object and walks its fields, handing each one to parseField, which keeps only "message".
 * There is no parent mapper here, so every other field is skipped. serialize writes the message
 * when it is present.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExceptionsDTO$$JsonObjectMapper extends JsonMapper<ExceptionsDTO> {
    @Override
    public ExceptionsDTO parse(JsonParser jsonParser) throws IOException {
        ExceptionsDTO exceptionsDTO = new ExceptionsDTO();
        // getCurrentToken() holds the parser's current token
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A value that is not an object, such as null, is skipped as a whole and yields null.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(exceptionsDTO, currentName, jsonParser);
            // Skips the nested content of any ignored field whose value is an object or array.
            jsonParser.skipChildren();
        }
        return exceptionsDTO;
    }

    @Override
    public void parseField(ExceptionsDTO exceptionsDTO, String fieldName, JsonParser jsonParser) throws IOException {
        // Names other than "message" are dropped without error.
        if ("message".equals(fieldName)) {
            exceptionsDTO.setMessage(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(ExceptionsDTO exceptionsDTO, JsonGenerator jsonGenerator, boolean writeStartEnd) throws IOException {
        if (writeStartEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null message produces an empty object {} when writeStartEnd is true.
        if (exceptionsDTO.getMessage() != null) {
            jsonGenerator.writeFieldName("message");
            jsonGenerator.writeString(exceptionsDTO.getMessage());
        }
        if (writeStartEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
