/*
 * Converts between JSON objects and CustomFormMappingDTO using Jackson's streaming parser and
 * generator. parse walks one object and hands each field name to parseField, which sets the
 * matching property and passes any other name to the BaseDTO mapper. serialize writes the non-null
 * properties, then lets the BaseDTO mapper add its fields inside the same braces. The
 * customFormTypeReferences array is read and written element by element through the static
 * CustomFormTypeReferenceDTO mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomFormMappingDTO$$JsonObjectMapper extends JsonMapper<CustomFormMappingDTO> {


    /**
     * Looked up once when this class initialises, and shared by every call: it receives each field
     * name this class does not match and writes the inherited properties.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper =
            LoganSquare.mapperFor(BaseDTO.class);
    public static final JsonMapper<CustomFormTypeReferenceDTO>
            COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMTYPEREFERENCEDTO__JSONOBJECTMAPPER =
            LoganSquare.mapperFor(CustomFormTypeReferenceDTO.class);

    @Override
    public CustomFormMappingDTO parse(JsonParser jsonParser) throws IOException {
        CustomFormMappingDTO instance = new CustomFormMappingDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or a number, gives back null;
        // skipChildren passes over a whole array so the caller's stream stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left an object or array value unread, this skips to its matching end
            // so the next nextToken lands on the following field name; for a scalar value it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CustomFormMappingDTO instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("activityId".equals(fieldName)) {
            // A JSON null keeps the Integer null rather than 0; other tokens go through Jackson's
            // conversion, so the string "7" gives 7 and unconvertible text gives 0.
            instance
                    .setActivityId(
                            (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
                    );
        } else if ("activityMapped".equals(fieldName)) {
            instance.setActivityMapped(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null)
            );
        } else if ("cropTypeId".equals(fieldName)) {
            instance.setCropTypeId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("customFormId".equals(fieldName)) {
            instance.setCustomFormId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("customFormTypeReferences".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<CustomFormTypeReferenceDTO> referenceList =
                        new java.util.ArrayList<CustomFormTypeReferenceDTO>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // An element that is not an object, such as null or 5, comes back as null and
                    // is still added, so [{...}, null] gives a two-entry list whose second entry
                    // is null.
                    CustomFormTypeReferenceDTO reference =
                            COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMTYPEREFERENCEDTO__JSONOBJECTMAPPER
                                    .parse(jsonParser);
                    referenceList.add(reference);
                }
                instance.setCustomFormTypeReferences(referenceList);
            } else {
                // A JSON null, or a scalar where the array belongs, sets the list to null rather
                // than to an empty list.
                instance.setCustomFormTypeReferences(null);
            }
        } else if ("stageId".equals(fieldName)) {
            instance.setStageId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CustomFormMappingDTO object, JsonGenerator jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getActivityId() != null) {
            jsonGenerator.writeFieldName("activityId");
            jsonGenerator.writeNumber(object.getActivityId());
        }

        if (object.getActivityMapped() != null) {
            jsonGenerator.writeFieldName("activityMapped");
            jsonGenerator.writeBoolean(object.getActivityMapped());
        }

        if (object.getCropTypeId() != null) {
            jsonGenerator.writeFieldName("cropTypeId");
            jsonGenerator.writeNumber(object.getCropTypeId());
        }

        if (object.getCustomFormId() != null) {
            jsonGenerator.writeFieldName("customFormId");
            jsonGenerator.writeNumber(object.getCustomFormId());
        }

        java.util.List<CustomFormTypeReferenceDTO> lista =
                object.getCustomFormTypeReferences();
        if (lista != null) {
            jsonGenerator.writeArrayFieldStart("customFormTypeReferences");
            for (CustomFormTypeReferenceDTO customFormTypeReferenceDTOElement : lista) {
                // Null entries are skipped, so a list read as [dto, null] is written back as a
                // one-element array; an empty list still writes []. Each element gets true so it
                // is wrapped in its own braces.
                if (customFormTypeReferenceDTOElement != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMTYPEREFERENCEDTO__JSONOBJECTMAPPER
                            .serialize(customFormTypeReferenceDTOElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.getStageId() != null) {
            jsonGenerator.writeFieldName("stageId");
            jsonGenerator.writeNumber(object.getStageId());
        }

        // Comes after this class's own fields, and passes false so the parent writes into the
        // braces opened above instead of starting a second object.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
