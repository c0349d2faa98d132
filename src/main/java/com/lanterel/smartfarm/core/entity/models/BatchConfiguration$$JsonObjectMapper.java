/*
 * Converts BatchConfiguration records to and from JSON, delegating the inherited audit fields to
 * the BaseEntity mapper. parse walks one JSON object token by token and hands each named value to
 * parseField, which sets the matching property or passes the name up to the parent mapper.
 * serialize writes this class's non-null properties and then the parent's fields into the same
 * object. Integer and Boolean properties keep a JSON null as null rather than zero or false.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class BatchConfiguration$$JsonObjectMapper extends JsonMapper<BatchConfiguration> {

  /**
   * Looked up once when the class loads, then shared by parseField and serialize for the inherited
   * fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);
  public BatchConfiguration parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    BatchConfiguration object = new BatchConfiguration();
    // A fresh parser has no current token yet, so it is advanced onto the first one; a parser
    // already sitting on an object is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null instead of an empty BatchConfiguration.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this skips to its
      // end, so the next nextToken lands on the following field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(BatchConfiguration object, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("additionalBatch".equals(fieldName)) {
      object.setAdditionalBatch(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else if ("batchConfigurationId".equals(fieldName)) {
      object.setBatchConfigurationId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else if ("batchNumberCounter".equals(fieldName)) {
      object.setBatchNumberCounter(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else if ("companyId".equals(fieldName)) {
      object.setCompanyId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else if ("configurationType".equals(fieldName)) {
      object.setConfigurationType(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else if ("cropVarietyPrefix".equals(fieldName)) {
      // getValueAsBoolean also turns an integer into true when it is non-zero, so a 1 or 0 sent
      // for these prefix flags is accepted as well as true or false.
      object.setCropVarietyPrefix(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("datePrefix".equals(fieldName)) {
      object.setDatePrefix(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("harvestGradePrefix".equals(fieldName)) {
      object.setHarvestGradePrefix(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("moduleId".equals(fieldName)) {
      object.setModuleId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else if ("productName".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, so the name is cleared rather than set
      // to text.
      object.setProductName(jsonParser.getValueAsString(null));
    }
    else {
          // Unmatched names, including active, createdBy and the date fields, go to the BaseEntity
          // mapper, which silently ignores any it does not know either.
          parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  public void serialize(BatchConfiguration object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAdditionalBatch() != null) {
      Integer value = object.getAdditionalBatch();
      jsonGenerator.writeFieldName("additionalBatch");
      jsonGenerator.writeNumber(value);
    }
    if (object.getBatchConfigurationId() != null) {
      Integer value1 = object.getBatchConfigurationId();
      jsonGenerator.writeFieldName("batchConfigurationId");
      jsonGenerator.writeNumber(value1);
    }
    if (object.getBatchNumberCounter() != null) {
      Integer value2 = object.getBatchNumberCounter();
      jsonGenerator.writeFieldName("batchNumberCounter");
      jsonGenerator.writeNumber(value2);
    }
    if (object.getCompanyId() != null) {
      Integer value3 = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value3);
    }
    if (object.getConfigurationType() != null) {
      Integer value4 = object.getConfigurationType();
      jsonGenerator.writeFieldName("configurationType");
      jsonGenerator.writeNumber(value4);
    }
    if (object.getCropVarietyPrefix() != null) {
      Boolean value5 = object.getCropVarietyPrefix();
      jsonGenerator.writeFieldName("cropVarietyPrefix");
      jsonGenerator.writeBoolean(value5);
    }
    if (object.getDatePrefix() != null) {
      Boolean value6 = object.getDatePrefix();
      jsonGenerator.writeFieldName("datePrefix");
      jsonGenerator.writeBoolean(value6);
    }
    if (object.getHarvestGradePrefix() != null) {
      Boolean value7 = object.getHarvestGradePrefix();
      jsonGenerator.writeFieldName("harvestGradePrefix");
      jsonGenerator.writeBoolean(value7);
    }
    if (object.getModuleId() != null) {
      Integer value8 = object.getModuleId();
      jsonGenerator.writeFieldName("moduleId");
      jsonGenerator.writeNumber(value8);
    }
    if (object.getProductName() != null) {
      String value9 = object.getProductName();
      jsonGenerator.writeFieldName("productName");
      jsonGenerator.writeString(value9);
    }

    // Passing false keeps the parent from opening its own object, so the audit fields are appended
    // after productName within this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
