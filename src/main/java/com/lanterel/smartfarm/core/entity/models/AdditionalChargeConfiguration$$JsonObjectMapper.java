/*
 * Converts AdditionalChargeConfiguration to and from JSON. parse reads the keys of one object and
 * passes each to parseField, which fills the four own fields and hands every other key to the
 * BaseEntity mapper. serialize writes the non-null own fields and then has that mapper add the
 * base fields to the same object. The ids are boxed Integers, so a JSON null and an absent key
 * both end as null rather than 0.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AdditionalChargeConfiguration$$JsonObjectMapper extends JsonMapper<AdditionalChargeConfiguration> {
  /**
   * Loaded once when the class loads. It handles unknown keys in parseField and appends the base
   * fields in serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AdditionalChargeConfiguration parse(JsonParser jsonParser) throws IOException {
    AdditionalChargeConfiguration instance = new AdditionalChargeConfiguration();
    // Moves a parser that has not read anything yet onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null after skipping the value whenever the input is not an object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps over any nested value left unread, so that nextToken next returns a key or the
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AdditionalChargeConfiguration instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("additionalChargeId".equals(fieldName)) {
      // The VALUE_NULL test keeps a JSON null as null, since getValueAsInt alone would turn it
      // into 0. A value of 12 or "12" gives 12.
      instance.setAdditionalChargeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("transactionTypeId".equals(fieldName)) {
      instance.setTransactionTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Keys not listed above, including the base entity's own keys, are parsed by the BaseEntity
      // mapper into the same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AdditionalChargeConfiguration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null ids are left out rather than written as JSON null, and a missing key parses back to
    // null all the same.
    if (object.getAdditionalChargeId() != null) {
      jsonGenerator.writeFieldName("additionalChargeId");
      jsonGenerator.writeNumber(object.getAdditionalChargeId().intValue());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(object.getCompanyId().intValue());
    }
    if (object.getName() != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.getName());
    }
    if (object.getTransactionTypeId() != null) {
      jsonGenerator.writeFieldName("transactionTypeId");
      jsonGenerator.writeNumber(object.getTransactionTypeId().intValue());
    }
    // Written after the own fields and inside the same braces, because false stops the base mapper
    // from opening an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
