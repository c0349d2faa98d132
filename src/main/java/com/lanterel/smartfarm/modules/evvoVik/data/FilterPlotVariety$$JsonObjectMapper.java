/*
 * Reads and writes FilterPlotVariety as JSON with Jackson's streaming API. parse walks one object
 * and passes each key to parseField, which fills the three crop strings and forwards any other key
 * to the BaseEntity mapper. serialize writes the non-null crop strings and then lets that mapper
 * add its fields inside the same object.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FilterPlotVariety$$JsonObjectMapper extends JsonMapper<FilterPlotVariety> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public FilterPlotVariety parse(JsonParser jsonParser) throws IOException {
    FilterPlotVariety instance = new FilterPlotVariety();
    // An unstarted parser has no current token, so it is advanced onto the first one before the
    // object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, for example a JSON null or an array, returns null after
    // skipChildren steps over any array.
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
  public void parseField(FilterPlotVariety instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropName".equals(fieldName)) {
      instance.cropName = jsonParser.getValueAsString(null);
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.cropTypeDesc = jsonParser.getValueAsString(null);
    } else if ("cropTypeId".equals(fieldName)) {
      instance.cropTypeId = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FilterPlotVariety object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lparamString = object.cropName;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.cropTypeDesc;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("cropTypeDesc");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.cropTypeId;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeString(lparamString);
    }
    // writeStartAndEnd is passed as false so the BaseEntity fields go into this object after the
    // crop strings instead of opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
