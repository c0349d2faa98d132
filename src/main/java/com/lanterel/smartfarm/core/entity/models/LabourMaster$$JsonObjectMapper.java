/*
 * Maps LabourMaster to and from JSON through Jackson's streaming parser and generator. It reads
 * five keys itself and forwards unknown keys, and the inherited output, to the BaseEntity mapper.
 * parse walks one object's keys through parseField. serialize writes the LabourMaster keys, with
 * gender as a JSON boolean, then appends BaseEntity's keys before closing the object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

import java.io.IOException;

public final class LabourMaster$$JsonObjectMapper extends JsonMapper<LabourMaster> {

  /**
   * Obtained once from LoganSquare when the class loads and used for everything outside the five
   * LabourMaster keys.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public LabourMaster parse(JsonParser jsonParser) throws IOException {
      LabourMaster object = new LabourMaster();
      // Only a parser that has not started yet is advanced.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
        jsonParser.nextToken();
      }
      // Returns null for any value that is not an object, skipping it first if it is an array.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
      }
      while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(object, fieldName, jsonParser);
        // Keeps the loop at the object's own level when a value is a nested container.
        jsonParser.skipChildren();
      }
      return object;
    }

    @Override
    public void parseField(LabourMaster object, String fieldName, JsonParser jsonParser) throws IOException {
      if ("costPerHour".equals(fieldName)) {
        // getValueAsDouble yields 0.0 for null or non-numeric values, so "costPerHour":"abc" reads
        // as 0.0.
        object.setCostPerHour(jsonParser.getValueAsDouble());
      } else if ("gender".equals(fieldName)) {
        // getValueAsBoolean takes a JSON boolean, treats a nonzero integer or the text "true" as
        // true, and gives false for anything else, null included.
        object.setGender(jsonParser.getValueAsBoolean());
      } else if ("labourTypeDesc".equals(fieldName)) {
        object.setLabourTypeDesc(jsonParser.getValueAsString(null));
      } else if ("labourTypeDescTrn".equals(fieldName)) {
        object.setLabourTypeDescTrn(jsonParser.getValueAsString(null));
      } else if ("labourTypeId".equals(fieldName)) {
        object.setLabourTypeId(jsonParser.getValueAsInt());
      } else {
        parentObjectMapper.parseField(object, fieldName, jsonParser);
      }
    }

    @Override
    public void serialize(LabourMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
      }
      double CostPerHour = object.getCostPerHour();
      jsonGenerator.writeFieldName("costPerHour");
      jsonGenerator.writeNumber(CostPerHour);
      // gender is always written, as true or false, although its database column is declared
      // integer.
      boolean Gender = object.isGender();
      jsonGenerator.writeFieldName("gender");
      jsonGenerator.writeBoolean(Gender);
      if (object.getLabourTypeDesc() != null) {
        String LabourTypeDesc = object.getLabourTypeDesc();
        jsonGenerator.writeFieldName("labourTypeDesc");
        jsonGenerator.writeString(LabourTypeDesc);
      }
      // getLabourTypeDescTrn falls back to labourTypeDesc, so with Trn null and desc "Weeding" the
      // output carries "labourTypeDescTrn":"Weeding". The key is left out only when the getter
      // returns null.
      if (object.getLabourTypeDescTrn() != null) {
        String LabourTypeDescTrn = object.getLabourTypeDescTrn();
        jsonGenerator.writeFieldName("labourTypeDescTrn");
        jsonGenerator.writeString(LabourTypeDescTrn);
      }
      int LabourTypeId = object.getLabourTypeId();
      jsonGenerator.writeFieldName("labourTypeId");
      jsonGenerator.writeNumber(LabourTypeId);
      // Passing false puts BaseEntity's keys inside this object, after labourTypeId.
      parentObjectMapper.serialize(object, jsonGenerator, false);
      if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
      }
    }
}
