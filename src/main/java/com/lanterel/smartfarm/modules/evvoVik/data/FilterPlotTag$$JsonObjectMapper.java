/*
 * Reads and writes FilterPlotTag as JSON with Jackson's streaming API. parse moves through one
 * object and passes each key to parseField, which fills the four tag strings and forwards any
 * other key to the BaseEntity mapper. serialize writes the non-null tag strings and then lets that
 * mapper append its fields inside the same object.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FilterPlotTag$$JsonObjectMapper extends JsonMapper<FilterPlotTag> {
  /**
   * Looked up once from LoganSquare and shared by parse and serialize for the inherited BaseEntity
   * fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public FilterPlotTag parse(JsonParser jsonParser) throws IOException {
    FilterPlotTag instance = new FilterPlotTag();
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
      // When the value just handled is an object or array, this jumps to its closing token so the
      // next nextToken returns the following key; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FilterPlotTag instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("nameToRoot".equals(fieldName)) {
      // getValueAsString(null) turns a number or boolean into its text, and gives null for a JSON
      // null.
      instance.nameToRoot = jsonParser.getValueAsString(null);
    } else if ("tagId".equals(fieldName)) {
      instance.tagId = jsonParser.getValueAsString(null);
    } else if ("tagName".equals(fieldName)) {
      instance.tagName = jsonParser.getValueAsString(null);
    } else if ("tagType".equals(fieldName)) {
      instance.tagType = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FilterPlotTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out of the output rather than written as JSON null.
    String lparamString = object.nameToRoot;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("nameToRoot");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.tagId;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.tagName;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("tagName");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.tagType;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("tagType");
      jsonGenerator.writeString(lparamString);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
