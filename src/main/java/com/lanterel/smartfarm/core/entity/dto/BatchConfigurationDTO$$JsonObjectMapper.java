/*
 * Maps BatchConfigurationDTO to and from JSON using Jackson's streaming parser and generator.
 * parse loops over the pairs of one object and calls parseField for each; parseField fills the six
 * integers, three booleans and one string, and passes any other name to the BaseDTO mapper.
 * serialize writes every non-null field of this class in a fixed order, then lets the BaseDTO
 * mapper add its fields inside the same object. The static parent mapper is shared by all calls
 * and instances.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BatchConfigurationDTO$$JsonObjectMapper extends JsonMapper<BatchConfigurationDTO> {
    /**
     * Obtained once when the class loads; it reads and writes the fields inherited from BaseDTO
     * for every instance of this mapper.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public BatchConfigurationDTO parse(JsonParser jsonParser) throws IOException {
        BatchConfigurationDTO instance = new BatchConfigurationDTO();
        // An unstarted parser has no current token, so it is advanced onto the first one; a parser
        // already on an object, as when this DTO is nested, is used as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object is skipped whole and gives null, not an empty configuration.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // A value that is an object or array, which parseField leaves unconsumed, is skipped
            // so the next nextToken lands on the following field name instead of inside that
            // value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BatchConfigurationDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("additionalBatch".equals(fieldName)) {
            // Without the VALUE_NULL check a JSON null would become 0; "7" as a string gives 7,
            // 2.9 gives 2, and text like "abc" gives 0.
            instance.setAdditionalBatch(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("batchConfigurationId".equals(fieldName)) {
            instance.setBatchConfigurationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("batchNumberCounter".equals(fieldName)) {
            instance.setBatchNumberCounter(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("companyId".equals(fieldName)) {
            instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("configurationType".equals(fieldName)) {
            instance.setConfigurationType(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("cropVarietyPrefix".equals(fieldName)) {
            // Booleans are read leniently: true, a non-zero integer such as 1 or the string "true"
            // give true, while false, 0 or "yes" give false; JSON null stays null.
            instance.setCropVarietyPrefix(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("datePrefix".equals(fieldName)) {
            instance.setDatePrefix(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("harvestGradePrefix".equals(fieldName)) {
            instance.setHarvestGradePrefix(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("moduleId".equals(fieldName)) {
            instance.setModuleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("productName".equals(fieldName)) {
            // JSON null, an object or an array gives null here; a number or boolean is stored as
            // its text.
            instance.setProductName(jsonParser.getValueAsString(null));
        } else {
            // Names not matched above go to the BaseDTO mapper, so a new field needs its own
            // branch before this else.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(BatchConfigurationDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null fields are left out entirely instead of being written as JSON null, so a round trip
        // through parse leaves them null again.
        if (object.getAdditionalBatch() != null) {
            int sAdditionalBatch = object.getAdditionalBatch();
            jsonGenerator.writeFieldName("additionalBatch");
            jsonGenerator.writeNumber(sAdditionalBatch);
        }
        if (object.getBatchConfigurationId() != null) {
            int sBatchConfigurationId = object.getBatchConfigurationId();
            jsonGenerator.writeFieldName("batchConfigurationId");
            jsonGenerator.writeNumber(sBatchConfigurationId);
        }
        if (object.getBatchNumberCounter() != null) {
            int sBatchNumberCounter = object.getBatchNumberCounter();
            jsonGenerator.writeFieldName("batchNumberCounter");
            jsonGenerator.writeNumber(sBatchNumberCounter);
        }
        if (object.getCompanyId() != null) {
            int sCompanyId = object.getCompanyId();
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(sCompanyId);
        }
        if (object.getConfigurationType() != null) {
            int sConfigurationType = object.getConfigurationType();
            jsonGenerator.writeFieldName("configurationType");
            jsonGenerator.writeNumber(sConfigurationType);
        }
        if (object.getCropVarietyPrefix() != null) {
            // The null check above keeps this unboxing from throwing a NullPointerException.
            boolean sCropVarietyPrefix = object.getCropVarietyPrefix();
            jsonGenerator.writeFieldName("cropVarietyPrefix");
            jsonGenerator.writeBoolean(sCropVarietyPrefix);
        }
        if (object.getDatePrefix() != null) {
            boolean sDatePrefix = object.getDatePrefix();
            jsonGenerator.writeFieldName("datePrefix");
            jsonGenerator.writeBoolean(sDatePrefix);
        }
        if (object.getHarvestGradePrefix() != null) {
            boolean sHarvestGradePrefix = object.getHarvestGradePrefix();
            jsonGenerator.writeFieldName("harvestGradePrefix");
            jsonGenerator.writeBoolean(sHarvestGradePrefix);
        }
        if (object.getModuleId() != null) {
            int sModuleId = object.getModuleId();
            jsonGenerator.writeFieldName("moduleId");
            jsonGenerator.writeNumber(sModuleId);
        }
        if (object.getProductName() != null) {
            String sProductName = object.getProductName();
            jsonGenerator.writeFieldName("productName");
            jsonGenerator.writeString(sProductName);
        }

        // Passing false makes the BaseDTO mapper write only its fields, without braces, so they
        // follow productName inside this object.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
