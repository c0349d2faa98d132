/*
 * Converts ElnoTorHarvestReestimateDTO to and from JSON with LoganSquare, using the same object
 * walk as the plan mapper plus a nested list of survey entries. parse steps through the top-level
 * fields and routes each to parseField, which sets the matching property, builds the survey list
 * through a second shared mapper, or passes unknown names to the BaseDTO mapper. serialize writes
 * non-null properties in a fixed order, the survey list as a JSON array, then BaseDTO's fields
 * inside the same object.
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

public final class ElnoTorHarvestReestimateDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestReestimateDTO> {
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Mapper for each survey element, resolved once at class load and used by both parse and
     * serialize.
     */
    public static final JsonMapper<ElnoTorHarvestReestimateSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTREESTIMATESURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestReestimateSurveyDTO.class);

    @Override
    public ElnoTorHarvestReestimateDTO parse(JsonParser jsonParser) throws IOException {
        ElnoTorHarvestReestimateDTO instance = new ElnoTorHarvestReestimateDTO();
        // Moves an unstarted parser onto its first token so both a fresh parser and one already on
        // the opening brace are accepted.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object top-level value returns null after skipping over any array, leaving the
        // parser positioned past it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value parseField left unread, for example an object sent for a
            // scalar key, so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ElnoTorHarvestReestimateDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("comments".equals(fieldName)) {
            instance.setComments(jsonParser.getValueAsString(null));
        } else if ("elnoTorHarvestReEstimateSurvey".equals(fieldName)) {
            // Only a JSON array builds a list; a JSON null, object or scalar leaves the property
            // null, and the parse loop's skipChildren then steps past an object.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ElnoTorHarvestReestimateSurveyDTO> collection1 = new ArrayList<>();
                // Each nextToken moves to the next element's first token, which is handed to the
                // survey mapper; an empty array [] gives an empty, non-null list.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTREESTIMATESURVEYDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setElnoTorHarvestReEstimateSurvey(collection1);
            } else {
                instance.setElnoTorHarvestReEstimateSurvey(null);
            }
        } else if ("elnoTorHarvestReestimateId".equals(fieldName)) {
            // A JSON null gives null, while a non-numeric token such as a quoted "12" makes
            // getIntValue throw.
            instance.setElnoTorHarvestReestimateId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("elnoTorId".equals(fieldName)) {
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("elnoTor_id".equals(fieldName)) {
            instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("farmers_id".equals(fieldName)) {
            instance.setFarmers_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("newDeliveryDate".equals(fieldName)) {
            // Dates are kept as the raw text received, with no parsing or format check; a numeric
            // value becomes its string form.
            instance.setNewDeliveryDate(jsonParser.getValueAsString(null));
        } else if ("newHarvestDate".equals(fieldName)) {
            instance.setNewHarvestDate(jsonParser.getValueAsString(null));
        } else if ("newHarvestQuantity".equals(fieldName)) {
            // An integral value is widened, so 40 is stored as 40.0 and written back as 40.0.
            instance.setNewHarvestQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
        } else if ("reestimateDate".equals(fieldName)) {
            instance.setReestimateDate(jsonParser.getValueAsString(null));
        } else if ("reestimateReason".equals(fieldName)) {
            instance.setReestimateReason(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("stageId".equals(fieldName)) {
            instance.setStageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("synced".equals(fieldName)) {
            // getValueAsBoolean coerces rather than fails: a non-zero integer and the string
            // "true" become true, and any other non-boolean token becomes false.
            instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else {
            // Names not matched above, including keys that differ only in case such as
            // "elnoTorHarvestReestimateSurvey", fall through to the BaseDTO mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorHarvestReestimateDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Each property is written only when non-null, so nulls never appear as JSON null and
        // vanish on a round trip.
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(object.getClientId());
        }
        if (object.getComments() != null) {
            jsonGenerator.writeFieldName("comments");
            jsonGenerator.writeString(object.getComments());
        }
        List<ElnoTorHarvestReestimateSurveyDTO> collection1 = object.getElnoTorHarvestReEstimateSurvey();
        // A null list omits the key while an empty list writes [], so null and empty stay distinct
        // across a round trip.
        if (collection1 != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestReEstimateSurvey");
            jsonGenerator.writeStartArray();
            Iterator iterator1 = collection1.iterator();
            while (iterator1.hasNext()) {
                ElnoTorHarvestReestimateSurveyDTO object1 = (ElnoTorHarvestReestimateSurveyDTO) iterator1.next();
                // Null elements are dropped, so a list of [a, null, b] is written as an array of
                // two objects.
                if (object1 != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTREESTIMATESURVEYDTO__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getElnoTorHarvestReestimateId() != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestReestimateId");
            jsonGenerator.writeNumber(object.getElnoTorHarvestReestimateId().intValue());
        }
        if (object.getElnoTorId() != null) {
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(object.getElnoTorId().intValue());
        }
        if (object.getElnoTor_id() != null) {
            jsonGenerator.writeFieldName("elnoTor_id");
            jsonGenerator.writeNumber(object.getElnoTor_id().intValue());
        }
        if (object.getFarmers_id() != null) {
            jsonGenerator.writeFieldName("farmers_id");
            jsonGenerator.writeNumber(object.getFarmers_id().intValue());
        }
        if (object.getNewDeliveryDate() != null) {
            jsonGenerator.writeFieldName("newDeliveryDate");
            jsonGenerator.writeString(object.getNewDeliveryDate());
        }
        if (object.getNewHarvestDate() != null) {
            jsonGenerator.writeFieldName("newHarvestDate");
            jsonGenerator.writeString(object.getNewHarvestDate());
        }
        if (object.getNewHarvestQuantity() != null) {
            jsonGenerator.writeFieldName("newHarvestQuantity");
            jsonGenerator.writeNumber(object.getNewHarvestQuantity().doubleValue());
        }
        if (object.getReestimateDate() != null) {
            jsonGenerator.writeFieldName("reestimateDate");
            jsonGenerator.writeString(object.getReestimateDate());
        }
        if (object.getReestimateReason() != null) {
            jsonGenerator.writeFieldName("reestimateReason");
            jsonGenerator.writeNumber(object.getReestimateReason().intValue());
        }
        if (object.getStageId() != null) {
            jsonGenerator.writeFieldName("stageId");
            jsonGenerator.writeNumber(object.getStageId().intValue());
        }
        if (object.getSynced() != null) {
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(object.getSynced().booleanValue());
        }
        // BaseDTO's fields follow the reestimate's own inside this object, because false
        // suppresses a second pair of braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
