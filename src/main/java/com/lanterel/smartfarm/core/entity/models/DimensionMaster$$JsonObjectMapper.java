/*
 * Converts DimensionMaster to and from JSON for LoganSquare, covering an int id, a name, a double
 * unit count and an int unit id. Other keys, and the parent's members on output, are handled by
 * the BaseEntity mapper. parse fills fields in whatever order the keys arrive. serialize always
 * emits dimensionId, dimensionName when it is non-null, noOfUnits and unitId, then the parent's
 * members.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DimensionMaster$$JsonObjectMapper extends JsonMapper<DimensionMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public DimensionMaster parse(JsonParser jsonParser) throws IOException {
    DimensionMaster instance = new DimensionMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(DimensionMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dimensionId".equals(fieldName)) {
      instance.setDimensionId(jsonParser.getValueAsInt());
    } else if ("dimensionName".equals(fieldName)) {
      instance.setDimensionName(jsonParser.getValueAsString(null));
    } else if ("noOfUnits".equals(fieldName)) {
      // getValueAsDouble falls back to 0.0: null gives 0.0, 2 gives 2.0 and "2.5" gives 2.5.
      instance.setNoOfUnits(jsonParser.getValueAsDouble());
    } else if ("unitId".equals(fieldName)) {
      // unitId is a plain int, so a missing key leaves it at 0 and a JSON null sets it to 0.
      instance.setUnitId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DimensionMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      int lvalue = object.getDimensionId();
      jsonGenerator.writeFieldName("dimensionId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getDimensionName() != null) {
      String lvalue = object.getDimensionName();
      jsonGenerator.writeFieldName("dimensionName");
      jsonGenerator.writeString(lvalue);
    }
    {
      // Goes through writeNumber(double), so a count of 2 is written as 2.0.
      double lvalue = object.getNoOfUnits();
      jsonGenerator.writeFieldName("noOfUnits");
      jsonGenerator.writeNumber(lvalue);
    }
    {
      int lvalue = object.getUnitId();
      jsonGenerator.writeFieldName("unitId");
      jsonGenerator.writeNumber(lvalue);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
