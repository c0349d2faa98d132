/*
 * Middle link in the mapper chain: it handles the `_id` field for TransactionEntity subclasses and
 * passes every other field, in both directions, to the BaseEntity mapper. Subclass mappers call
 * its parseField and serialize with writeStartAndEnd set to false, so it only ever adds fields to
 * an object they have opened.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class TransactionEntity$$JsonObjectMapper extends JsonMapper<TransactionEntity> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  // The entity is abstract, so it cannot be parsed on its own.
  @Override
  public TransactionEntity parse(JsonParser jsonParser) throws IOException {
    return null;
  }

  @Override
  public void parseField(TransactionEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("_id".equals(fieldName)) {
      // A null, missing or non-numeric value reads as 0, since _id is a primitive.
      instance.set_id(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TransactionEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written unconditionally, so an entity whose id was never set emits _id as 0.
    jsonGenerator.writeNumberField("_id", object.get_id());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
