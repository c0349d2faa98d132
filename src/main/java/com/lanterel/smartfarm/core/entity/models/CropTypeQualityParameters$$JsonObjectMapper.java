/*
 * Reads and writes CropTypeQualityParameters as JSON with Jackson's streaming parser and
 * generator, in the shape LoganSquare's JsonMapper expects. parse loops over the keys of one
 * object, and parseField routes each key to a setter, sending keys it does not know to the
 * BaseEntity mapper held in the static field. serialize emits this class's fields and then has
 * that parent mapper write the inherited ones into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropTypeQualityParameters$$JsonObjectMapper extends JsonMapper<CropTypeQualityParameters> {
    public static final JsonMapper<com.lanterel.smartfarm.core.entity.models.BaseEntity> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.models.BaseEntity.class);

    @Override
    public CropTypeQualityParameters parse(JsonParser jsonParser) throws IOException {
        CropTypeQualityParameters instance = new CropTypeQualityParameters();
        // Advances only a parser that has not started, so a caller already sitting on the object's
        // start token can reuse this method for nested values.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value returns null after skipChildren steps over it, so input like null or
        // [] gives no instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes any nested object or array the setter left unread, so the loop resumes at
            // the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CropTypeQualityParameters instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("acceptMaxValue".equals(fieldName)) {
            // getValueAsDouble turns a JSON null or non-numeric text into 0.0, so a missing bound
            // reads the same as an explicit 0.
            instance.setAcceptMaxValue(jsonParser.getValueAsDouble());
        } else if ("acceptMinValue".equals(fieldName)) {
            instance.setAcceptMinValue(jsonParser.getValueAsDouble());
        } else if ("cropTypeId".equals(fieldName)) {
            instance.setCropTypeId(jsonParser.getValueAsInt());
        } else if ("cropTypeQualityParameterId".equals(fieldName)) {
            instance.setCropTypeQualityParameterId(jsonParser.getValueAsInt());
        } else if ("dataTypeId".equals(fieldName)) {
            instance.setDataTypeId(jsonParser.getValueAsInt());
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString(null));
        } else if ("maxValue".equals(fieldName)) {
            instance.setMaxValue(jsonParser.getValueAsDouble());
        } else if ("minValue".equals(fieldName)) {
            instance.setMinValue(jsonParser.getValueAsDouble());
        } else if ("name".equals(fieldName)) {
            // Strings come through getValueAsString(null), so a JSON null leaves the field null.
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("nameTrn".equals(fieldName)) {
            instance.setNameTrn(jsonParser.getValueAsString(null));
        } else if ("optionsGroupId".equals(fieldName)) {
            instance.setOptionsGroupId(jsonParser.getValueAsInt());
        } else if ("qualityParameterId".equals(fieldName)) {
            instance.setQualityParameterId(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CropTypeQualityParameters object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numeric fields are written unconditionally, so a default 0 cannot be told apart from an
        // explicit 0 on the receiving side.
        jsonGenerator.writeNumberField("acceptMaxValue", object.getAcceptMaxValue());
        jsonGenerator.writeNumberField("acceptMinValue", object.getAcceptMinValue());
        jsonGenerator.writeNumberField("cropTypeId", object.getCropTypeId());
        jsonGenerator.writeNumberField("cropTypeQualityParameterId", object.getCropTypeQualityParameterId());
        jsonGenerator.writeNumberField("dataTypeId", object.getDataTypeId());
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("description", object.getDescription());
        }
        jsonGenerator.writeNumberField("maxValue", object.getMaxValue());
        jsonGenerator.writeNumberField("minValue", object.getMinValue());
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        // getNameTrn falls back to name, so with nameTrn null and name "Brix" this writes nameTrn
        // "Brix", and parsing that back stores the translation explicitly. The key is skipped only
        // when nameTrn is null or empty and name is null.
        if (object.getNameTrn() != null) {
            jsonGenerator.writeStringField("nameTrn", object.getNameTrn());
        }
        jsonGenerator.writeNumberField("optionsGroupId", object.getOptionsGroupId());
        jsonGenerator.writeNumberField("qualityParameterId", object.getQualityParameterId());
        // Called with false so the parent writes its fields inside this object without opening or
        // closing one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
