/*
 * Converts FarmerSurveyDTO objects to and from JSON through Jackson streaming tokens for
 * LoganSquare. parse checks that the input is an object, then hands each key and its value to
 * parseField. parseField calls the matching setter, sends the two array keys through the
 * FileMasterDTO and FarmerSurveyDataDTO mappers, and passes any other key to the BaseDTO mapper.
 * serialize writes the survey's own fields in alphabetical key order, then asks the BaseDTO mapper
 * to append its fields into the same open object. The three mappers are static and fetched once
 * when the class loads, so every instance shares them.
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

public final class FarmerSurveyDTO$$JsonObjectMapper extends JsonMapper<FarmerSurveyDTO> {
    /**
     * Mapper for the superclass. parseField falls back to it for keys not matched here, and
     * serialize calls it with writeStartAndEnd false so the BaseDTO fields land inside this
     * object.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Element mappers for the two list fields; each array element is parsed and written through
     * them.
     */
    public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
    public static final JsonMapper<FarmerSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FarmerSurveyDataDTO.class);

    @Override
    public FarmerSurveyDTO parse(JsonParser jsonParser) throws IOException {
        FarmerSurveyDTO instance = new FarmerSurveyDTO();
        // A fresh parser has no current token yet, so it is advanced once. A parser that is
        // already positioned, as when it is called from another mapper's list loop, is left where
        // it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or a number, yields null rather than
        // an empty DTO. skipChildren first consumes a whole array, so the parser ends past the
        // value.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, so keys may arrive in any order. A repeated key
        // overwrites the earlier value because its setter is simply called again.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves onto the value so that parseField sees the value token, not the name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left the parser on a START_OBJECT or START_ARRAY it did not consume,
            // such as a nested object under comment, this skips to its END token. After a list
            // field the parser is already on END_ARRAY, so this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FarmerSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("approvalStatusId".equals(fieldName)) {
            // Nullable ints map JSON null to null. Any other value goes through Jackson's
            // getValueAsInt, so the string "12" gives 12 and a value it cannot convert, such as
            // "abc", gives 0.
            instance.setApprovalStatusId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("capturedDate".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null and for an object or array. It
            // turns numbers and booleans into their text, so 42 becomes "42".
            instance.setCapturedDate(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("comment".equals(fieldName)) {
            instance.setComment(jsonParser.getValueAsString(null));
        } else if ("companyId".equals(fieldName)) {
            instance.setCompanyId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("farmerSurveyDataList".equals(fieldName)) {
            // Only a JSON array builds a list; null or any other value stores null. An empty array
            // [] gives an empty list rather than null, and the two stay distinct on output.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FarmerSurveyDataDTO> arrayList = new ArrayList<>();
                // Each element is parsed from its own first token. A null element makes the nested
                // parse return null, and that null is added, so the list can hold nulls.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setFarmerSurveyDataList(arrayList);
            } else {
                instance.setFarmerSurveyDataList(null);
            }
        } else if ("farmerSurveyId".equals(fieldName)) {
            instance.setFarmerSurveyId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("farmers_id".equals(fieldName)) {
            // farmers_id is a primitive, so a JSON null or an unconvertible value becomes 0
            // instead of null.
            instance.setFarmers_id(jsonParser.getValueAsInt());
        } else if ("fileDTO".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FileMasterDTO> arrayList2 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList2.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setFileDTO(arrayList2);
            } else {
                instance.setFileDTO(null);
            }
        } else if ("imageName".equals(fieldName)) {
            instance.setImageName(jsonParser.getValueAsString(null));
        } else if ("latitude".equals(fieldName)) {
            // Coordinates follow the same null rule. A number held in a string, such as "12.5",
            // converts to 12.5, and an unconvertible value gives 0.0.
            instance.setLatitude((Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null));
        } else if ("longitude".equals(fieldName)) {
            instance.setLongitude((Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null));
        } else if ("photoUploaded".equals(fieldName)) {
            // JSON null stays null. Otherwise getValueAsBoolean gives true for true, for a
            // non-zero integer and for the string "true", and false for anything else.
            instance.setPhotoUploaded((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
        } else if ("signatureCaptured".equals(fieldName)) {
            instance.setSignatureCaptured((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
        } else if ("surveyClosed".equals(fieldName)) {
            instance.setSurveyClosed((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
        } else if ("surveyFormId".equals(fieldName)) {
            instance.setSurveyFormId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("synced".equals(fieldName)) {
            instance.setSynced((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
        } else {
            // Keys not matched above go to the BaseDTO mapper, which handles the inherited fields.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(FarmerSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when an outer mapper already has an object open and wants
        // these fields merged into it. This mapper passes true for its list elements, so each
        // element becomes its own object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null wrapper fields are left out rather than written as JSON null, and parsing the
        // output leaves them null anyway.
        if (object.getApprovalStatusId() != null) {
            jsonGenerator.writeFieldName("approvalStatusId");
            jsonGenerator.writeNumber(((Integer) object.getApprovalStatusId()).intValue());
        }
        if (object.getCapturedDate() != null) {
            jsonGenerator.writeFieldName("capturedDate");
            jsonGenerator.writeString((String) object.getCapturedDate());
        }
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString((String) object.getClientId());
        }
        if (object.getComment() != null) {
            jsonGenerator.writeFieldName("comment");
            jsonGenerator.writeString((String) object.getComment());
        }
        if (object.getCompanyId() != null) {
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(((Integer) object.getCompanyId()).intValue());
        }
        if (object.getFarmerId() != null) {
            jsonGenerator.writeFieldName("farmerId");
            jsonGenerator.writeNumber(((Integer) object.getFarmerId()).intValue());
        }
        // A null list writes no key at all, while an empty list writes "farmerSurveyDataList":[].
        List<FarmerSurveyDataDTO> lcom_lanterel_smartfarm_core_entity_dto_FarmerSurveyDataDTO = object.getFarmerSurveyDataList();
        if (lcom_lanterel_smartfarm_core_entity_dto_FarmerSurveyDataDTO != null) {
            jsonGenerator.writeFieldName("farmerSurveyDataList");
            jsonGenerator.writeStartArray();
            Iterator<FarmerSurveyDataDTO> surveyDataIterator = lcom_lanterel_smartfarm_core_entity_dto_FarmerSurveyDataDTO.iterator();
            while (surveyDataIterator.hasNext()) {
                FarmerSurveyDataDTO lcom_lanterel_smartfarm_core_entity_dto_FarmerSurveyDataDTO_element = surveyDataIterator.next();
                // Null elements are skipped. A list [a, null, b] is therefore written as two
                // objects and reads back with two entries.
                if (lcom_lanterel_smartfarm_core_entity_dto_FarmerSurveyDataDTO_element != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSURVEYDATADTO__JSONOBJECTMAPPER.serialize(lcom_lanterel_smartfarm_core_entity_dto_FarmerSurveyDataDTO_element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getFarmerSurveyId() != null) {
            jsonGenerator.writeFieldName("farmerSurveyId");
            jsonGenerator.writeNumber(((Integer) object.getFarmerSurveyId()).intValue());
        }
        // Written without a null check because the field is a primitive, so an unset value goes
        // out as 0.
        jsonGenerator.writeFieldName("farmers_id");
        jsonGenerator.writeNumber(object.getFarmers_id());
        List<FileMasterDTO> lcom_lanterel_smartfarm_core_entity_dto_FileMasterDTO = object.getFileDTO();
        if (lcom_lanterel_smartfarm_core_entity_dto_FileMasterDTO != null) {
            jsonGenerator.writeFieldName("fileDTO");
            jsonGenerator.writeStartArray();
            Iterator<FileMasterDTO> fileIterator = lcom_lanterel_smartfarm_core_entity_dto_FileMasterDTO.iterator();
            while (fileIterator.hasNext()) {
                FileMasterDTO lcom_lanterel_smartfarm_core_entity_dto_FileMasterDTO_element = fileIterator.next();
                if (lcom_lanterel_smartfarm_core_entity_dto_FileMasterDTO_element != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(lcom_lanterel_smartfarm_core_entity_dto_FileMasterDTO_element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getImageName() != null) {
            jsonGenerator.writeFieldName("imageName");
            jsonGenerator.writeString((String) object.getImageName());
        }
        if (object.getLatitude() != null) {
            jsonGenerator.writeFieldName("latitude");
            jsonGenerator.writeNumber(((Double) object.getLatitude()).doubleValue());
        }
        if (object.getLongitude() != null) {
            jsonGenerator.writeFieldName("longitude");
            jsonGenerator.writeNumber(((Double) object.getLongitude()).doubleValue());
        }
        if (object.getPhotoUploaded() != null) {
            jsonGenerator.writeFieldName("photoUploaded");
            jsonGenerator.writeBoolean(((Boolean) object.getPhotoUploaded()).booleanValue());
        }
        if (object.getSignatureCaptured() != null) {
            jsonGenerator.writeFieldName("signatureCaptured");
            jsonGenerator.writeBoolean(((Boolean) object.getSignatureCaptured()).booleanValue());
        }
        if (object.getSurveyClosed() != null) {
            jsonGenerator.writeFieldName("surveyClosed");
            jsonGenerator.writeBoolean(((Boolean) object.getSurveyClosed()).booleanValue());
        }
        if (object.getSurveyFormId() != null) {
            jsonGenerator.writeFieldName("surveyFormId");
            jsonGenerator.writeNumber(((Integer) object.getSurveyFormId()).intValue());
        }
        if (object.getSynced() != null) {
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(((Boolean) object.getSynced()).booleanValue());
        }
        // The BaseDTO fields follow the survey's own fields inside the same object. Passing false
        // stops the parent mapper from opening or closing a second object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
