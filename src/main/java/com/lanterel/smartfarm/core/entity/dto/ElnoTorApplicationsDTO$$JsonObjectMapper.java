/*
 * Converts ElnoTorApplicationsDTO objects to and from JSON using Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one JSON object key by key and
 * hands each value to parseField. parseField fills the matching setter, or passes keys it does not
 * know to the BaseDTO mapper. serialize writes the non-null getter values in a fixed order, then
 * lets the BaseDTO mapper add its own fields inside the same object. The two nested lists are read
 * and written element by element through the chemical and survey mappers held in static fields.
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

public final class ElnoTorApplicationsDTO$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationsDTO> {
    /**
     * Mapper for the BaseDTO superclass, looked up once when this class loads. parseField sends it
     * every key not matched here, and serialize calls it with writeStartAndEnd false so the
     * inherited fields land inside this object's braces.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Mapper for each element of elnoTorApplicationChemicalList. Its name is kept as it stands,
     * and both parseField and serialize refer to it by that name.
     */
    public static final JsonMapper<ElnoTorApplicationChemicalsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONCHEMICALSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorApplicationChemicalsDTO.class);
    /**
     * Plays the same role for the elements of elnoTorApplicationSurveyList.
     */
    public static final JsonMapper<ElnoTorApplicationSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorApplicationSurveyDTO.class);

    /**
     * Reads one JSON object from the parser's current position. A fresh parser has no current
     * token yet, so it is advanced once. If the token is then anything other than START_OBJECT,
     * for example a JSON null or an array, that value is skipped and null is returned. The
     * instance built at the start is then dropped.
     */
    @Override
    public ElnoTorApplicationsDTO parse(JsonParser jsonParser) throws IOException {
        ElnoTorApplicationsDTO elnoTorApplicationsDTOInstance = new ElnoTorApplicationsDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass moves to the next key, reads its name, steps onto its value and dispatches it.
        // skipChildren then consumes any object or array that parseField left unread, such as a
        // nested object under an unknown key, so the next nextToken lands on a key again. For
        // scalar values, and for arrays already read to END_ARRAY, skipChildren does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(elnoTorApplicationsDTOInstance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return elnoTorApplicationsDTOInstance;
    }

    /**
     * Sets one property from the value token the parser is on. Integer and Boolean keys map JSON
     * null to a null field. Any other value goes through getValueAsInt or getValueAsBoolean, which
     * fall back to 0 or false when the token cannot be converted, so {"applied":"x"} stores false
     * rather than null. String keys use getValueAsString(null), which gives null for JSON null and
     * the text of a number, so 5 becomes "5".
     */
    @Override
    public void parseField(ElnoTorApplicationsDTO elnoTorApplicationsDTOInstance, String str, JsonParser jsonParser) throws IOException {
        if ("applicationScheduleId".equals(str)) {
            elnoTorApplicationsDTOInstance.setApplicationScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("applicationSchedule_id".equals(str)) {
            elnoTorApplicationsDTOInstance.setApplicationSchedule_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("applied".equals(str)) {
            elnoTorApplicationsDTOInstance.setApplied(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("appliedDate".equals(str)) {
            elnoTorApplicationsDTOInstance.setAppliedDate(jsonParser.getValueAsString(null));
        } else if ("chemicalsMixed".equals(str)) {
            elnoTorApplicationsDTOInstance.setChemicalsMixed(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("clientId".equals(str)) {
            elnoTorApplicationsDTOInstance.setClientId(jsonParser.getValueAsString(null));
        } else if ("comments".equals(str)) {
            elnoTorApplicationsDTOInstance.setComments(jsonParser.getValueAsString(null));
        } else if ("endDate".equals(str)) {
            elnoTorApplicationsDTOInstance.setEndDate(jsonParser.getValueAsString(null));
        } else if ("elnoTorApplicationChemicalList".equals(str)) {
            // Only a JSON array yields a list. Each element is handed to the chemicals mapper and
            // its result is appended as returned, so [] produces an empty list. Any other token,
            // including JSON null or a lone object, sets the list to null, and the outer
            // skipChildren then steps over an object value.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONCHEMICALSDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                elnoTorApplicationsDTOInstance.setElnoTorApplicationChemicalList(arrayList);
                // Returning here skips the null assignment below and leaves the parser on
                // END_ARRAY.
                return;
            }
            elnoTorApplicationsDTOInstance.setElnoTorApplicationChemicalList(null);
        } else if ("elnoTorApplicationId".equals(str)) {
            elnoTorApplicationsDTOInstance.setElnoTorApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTorApplicationSurveyList".equals(str)) {
            // Uses the same array handling as the chemical list, with the survey mapper.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList2 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList2.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                elnoTorApplicationsDTOInstance.setElnoTorApplicationSurveyList(arrayList2);
                return;
            }
            elnoTorApplicationsDTOInstance.setElnoTorApplicationSurveyList(null);
        } else if ("elnoTorId".equals(str)) {
            elnoTorApplicationsDTOInstance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTor_id".equals(str)) {
            elnoTorApplicationsDTOInstance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("methodOfApplicationId".equals(str)) {
            elnoTorApplicationsDTOInstance.setMethodOfApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("methodOfApplication_id".equals(str)) {
            elnoTorApplicationsDTOInstance.setMethodOfApplication_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("startDate".equals(str)) {
            elnoTorApplicationsDTOInstance.setStartDate(jsonParser.getValueAsString(null));
        } else if ("synced".equals(str)) {
            elnoTorApplicationsDTOInstance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else {
            // Keys not listed above, including any BaseDTO properties, go to the superclass
            // mapper, which decides whether to store or ignore them.
            parentObjectMapper.parseField(elnoTorApplicationsDTOInstance, str, jsonParser);
        }
    }

    /**
     * Writes the instance as JSON fields. With writeStartAndEnd true the fields are wrapped in
     * braces; with false a caller can write them into an object it has already opened, the same
     * way this method calls the BaseDTO mapper. Each null property is left out rather than written
     * as null, so after a round trip a key that held JSON null and a key that was absent look the
     * same.
     */
    @Override
    public void serialize(ElnoTorApplicationsDTO elnoTorApplicationsDTOInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        Integer applicationScheduleId = elnoTorApplicationsDTOInstance.getApplicationScheduleId();
        if (applicationScheduleId != null) {
            jsonGenerator.writeFieldName("applicationScheduleId");
            jsonGenerator.writeNumber(applicationScheduleId.intValue());
        }
        Integer applicationSchedule_id = elnoTorApplicationsDTOInstance.getApplicationSchedule_id();
        if (applicationSchedule_id != null) {
            jsonGenerator.writeFieldName("applicationSchedule_id");
            jsonGenerator.writeNumber(applicationSchedule_id.intValue());
        }
        Boolean applied = elnoTorApplicationsDTOInstance.getApplied();
        if (applied != null) {
            jsonGenerator.writeFieldName("applied");
            jsonGenerator.writeBoolean(applied.booleanValue());
        }
        if (elnoTorApplicationsDTOInstance.getAppliedDate() != null) {
            jsonGenerator.writeFieldName("appliedDate");
            jsonGenerator.writeString(elnoTorApplicationsDTOInstance.getAppliedDate());
        }
        Boolean chemicalsMixed = elnoTorApplicationsDTOInstance.getChemicalsMixed();
        if (chemicalsMixed != null) {
            jsonGenerator.writeFieldName("chemicalsMixed");
            jsonGenerator.writeBoolean(chemicalsMixed.booleanValue());
        }
        if (elnoTorApplicationsDTOInstance.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(elnoTorApplicationsDTOInstance.getClientId());
        }
        if (elnoTorApplicationsDTOInstance.getComments() != null) {
            jsonGenerator.writeFieldName("comments");
            jsonGenerator.writeString(elnoTorApplicationsDTOInstance.getComments());
        }
        if (elnoTorApplicationsDTOInstance.getEndDate() != null) {
            jsonGenerator.writeFieldName("endDate");
            jsonGenerator.writeString(elnoTorApplicationsDTOInstance.getEndDate());
        }
        List<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalList = elnoTorApplicationsDTOInstance.getElnoTorApplicationChemicalList();
        // An empty list still writes an empty array. Null elements are skipped, so a list [a,
        // null, b] is written as two objects and reads back with size 2. Passing true wraps each
        // element in its own braces.
        if (elnoTorApplicationChemicalList != null) {
            jsonGenerator.writeFieldName("elnoTorApplicationChemicalList");
            jsonGenerator.writeStartArray();
            Iterator iterator = elnoTorApplicationChemicalList.iterator();
            while (iterator.hasNext()) {
                ElnoTorApplicationChemicalsDTO elnoTorApplicationChemicalsDTO = (ElnoTorApplicationChemicalsDTO) iterator.next();
                if (elnoTorApplicationChemicalsDTO != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONCHEMICALSDTO__JSONOBJECTMAPPER.serialize(elnoTorApplicationChemicalsDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        Integer elnoTorApplicationId = elnoTorApplicationsDTOInstance.getElnoTorApplicationId();
        if (elnoTorApplicationId != null) {
            jsonGenerator.writeFieldName("elnoTorApplicationId");
            jsonGenerator.writeNumber(elnoTorApplicationId.intValue());
        }
        List<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyList = elnoTorApplicationsDTOInstance.getElnoTorApplicationSurveyList();
        // The survey list follows the same rules: an empty list gives [] and null entries are
        // dropped.
        if (elnoTorApplicationSurveyList != null) {
            jsonGenerator.writeFieldName("elnoTorApplicationSurveyList");
            jsonGenerator.writeStartArray();
            Iterator iterator = elnoTorApplicationSurveyList.iterator();
            while (iterator.hasNext()) {
                ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO = (ElnoTorApplicationSurveyDTO) iterator.next();
                if (elnoTorApplicationSurveyDTO != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDTO__JSONOBJECTMAPPER.serialize(elnoTorApplicationSurveyDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        Integer elnoTorId = elnoTorApplicationsDTOInstance.getElnoTorId();
        if (elnoTorId != null) {
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(elnoTorId.intValue());
        }
        Integer elnoTor_id = elnoTorApplicationsDTOInstance.getElnoTor_id();
        if (elnoTor_id != null) {
            jsonGenerator.writeFieldName("elnoTor_id");
            jsonGenerator.writeNumber(elnoTor_id.intValue());
        }
        Integer methodOfApplicationId = elnoTorApplicationsDTOInstance.getMethodOfApplicationId();
        if (methodOfApplicationId != null) {
            jsonGenerator.writeFieldName("methodOfApplicationId");
            jsonGenerator.writeNumber(methodOfApplicationId.intValue());
        }
        Integer methodOfApplication_id = elnoTorApplicationsDTOInstance.getMethodOfApplication_id();
        if (methodOfApplication_id != null) {
            jsonGenerator.writeFieldName("methodOfApplication_id");
            jsonGenerator.writeNumber(methodOfApplication_id.intValue());
        }
        if (elnoTorApplicationsDTOInstance.getStartDate() != null) {
            jsonGenerator.writeFieldName("startDate");
            jsonGenerator.writeString(elnoTorApplicationsDTOInstance.getStartDate());
        }
        Boolean synced = elnoTorApplicationsDTOInstance.getSynced();
        if (synced != null) {
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(synced.booleanValue());
        }
        // Base fields come after this class's fields and before the closing brace. Passing false
        // keeps the base mapper from opening a second object.
        parentObjectMapper.serialize(elnoTorApplicationsDTOInstance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
