/*
 * Reads and writes SKUTypeMaster objects as JSON for LoganSquare, using Jackson's token stream.
 * parse loops over the fields of one object and routes each through parseField, which sets one of
 * five properties or defers to the BaseEntity mapper. serialize emits the same five keys, then the
 * BaseEntity fields inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SKUTypeMaster$$JsonObjectMapper extends JsonMapper<SKUTypeMaster> {
	/**
	 * Shared BaseEntity mapper, resolved once at class load and used for inherited fields.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public SKUTypeMaster parse(JsonParser jsonParser) throws IOException {
    SKUTypeMaster instance = new SKUTypeMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, including a JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure left unread, so the next token is a field name or the closing
      // brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SKUTypeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      // getValueAsDouble returns 0.0 for a null or unconvertible value, so capacity then reads as
      // 0; the cast changes nothing.
      instance.setCapacity((double) jsonParser.getValueAsDouble());
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("skuTypeId".equals(fieldName)) {
      // A missing key leaves 0, and a JSON null also gives 0, so an id of 0 cannot be told apart
      // from an absent one.
      instance.setSkuTypeId(jsonParser.getValueAsInt());
    } else if ("skuTypeName".equals(fieldName)) {
      instance.setSkuTypeName(jsonParser.getValueAsString(null));
    } else if ("unitId".equals(fieldName)) {
      instance.setUnitId(jsonParser.getValueAsInt());
    } else {
    	parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SKUTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The three numeric fields are written every time; only description and skuTypeName are
    // skipped when null.
    jsonGenerator.writeNumberField("capacity", object.getCapacity());
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    jsonGenerator.writeNumberField("skuTypeId", object.getSkuTypeId());
    if (object.getSkuTypeName() != null) {
      jsonGenerator.writeStringField("skuTypeName", object.getSkuTypeName());
    }
    jsonGenerator.writeNumberField("unitId", object.getUnitId());
    // Passing false keeps the parent's fields inside this object rather than in a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
