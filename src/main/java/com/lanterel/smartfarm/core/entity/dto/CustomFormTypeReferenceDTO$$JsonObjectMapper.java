/*
 * Converts between JSON objects and CustomFormTypeReferenceDTO, both at top level and as elements
 * of the customFormTypeReferences array read and written by the CustomFormMappingDTO mapper. parse
 * reads each field through parseField, which sets the three integer IDs and hands other names to
 * the BaseDTO mapper. serialize writes the non-null IDs, then the inherited fields, into the same
 * object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomFormTypeReferenceDTO$$JsonObjectMapper
        extends JsonMapper<CustomFormTypeReferenceDTO> {


    public static final JsonMapper<BaseDTO> parentObjectMapper =
            LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public CustomFormTypeReferenceDTO parse(JsonParser jsonParser) throws IOException {
        CustomFormTypeReferenceDTO instance = new CustomFormTypeReferenceDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // When reached from the array loop the parser already sits on the element, so a non-object
        // element returns null here and the caller stores that null in its list.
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
    public void parseField(CustomFormTypeReferenceDTO instance, String fieldName,
                           JsonParser jsonParser) throws IOException {
        if ("customFormId".equals(fieldName)) {
            // A JSON null keeps the ID null; other tokens go through Jackson's int conversion, so
            // the string "15" becomes 15 and unconvertible text becomes 0.
            instance.setCustomFormId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("customFormTypeReferenceId".equals(fieldName)) {
            instance.setCustomFormTypeReferenceId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("referenceId".equals(fieldName)) {
            instance.setReferenceId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CustomFormTypeReferenceDTO object, JsonGenerator jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getCustomFormId() != null) {
            jsonGenerator.writeFieldName("customFormId");
            jsonGenerator.writeNumber(object.getCustomFormId());
        }

        if (object.getCustomFormTypeReferenceId() != null) {
            jsonGenerator.writeFieldName("customFormTypeReferenceId");
            jsonGenerator.writeNumber(object.getCustomFormTypeReferenceId());
        }

        if (object.getReferenceId() != null) {
            jsonGenerator.writeFieldName("referenceId");
            jsonGenerator.writeNumber(object.getReferenceId());
        }

        // Passing false keeps the parent from writing its own braces. The array writer passes true
        // for each element, so every element here becomes one complete object.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
