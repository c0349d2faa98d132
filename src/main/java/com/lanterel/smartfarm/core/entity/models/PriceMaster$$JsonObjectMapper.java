/*
 * Converts PriceMaster objects to and from JSON as a LoganSquare mapper, using Jackson's streaming
 * API. parse reads one object and routes each key through parseField. serialize writes this
 * class's fields, then the BaseEntity mapper adds the inherited ones. The id and price fields are
 * primitives with no null state: a JSON null reads as 0, and serialize always writes every number
 * field, including defaults of 0.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PriceMaster$$JsonObjectMapper extends JsonMapper<PriceMaster> {
  /**
   * Superclass mapper, resolved once at class load and used for inherited keys and fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public PriceMaster parse(JsonParser jsonParser) throws IOException {
    com.lanterel.smartfarm.core.entity.models.PriceMaster instance = new com.lanterel.smartfarm.core.entity.models.PriceMaster();
    // Advances a fresh parser onto its first token; a parser that is already positioned is not
    // moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null instead of a PriceMaster; skipChildren consumes an array so
    // the following tokens stay in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField left unread; scalars are unaffected.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.lanterel.smartfarm.core.entity.models.PriceMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      // getValueAsInt converts rather than rejects: "cropTypeId": "12" gives 12, while null, a
      // non-numeric string or an object gives 0.
      instance.setCropTypeId(jsonParser.getValueAsInt());
    } else if ("cropTypeQualityMappingId".equals(fieldName)) {
      instance.setCropTypeQualityMappingId(jsonParser.getValueAsInt());
    } else if ("currencyUnitId".equals(fieldName)) {
      instance.setCurrencyUnitId(jsonParser.getValueAsInt());
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("perQuantityUnitId".equals(fieldName)) {
      instance.setPerQuantityUnitId(jsonParser.getValueAsInt());
    } else if ("price".equals(fieldName)) {
      // A numeric string such as "3.5" gives 3.5; null or an unparseable value gives 0.0.
      instance.setPrice(jsonParser.getValueAsDouble());
    } else if ("priceMasterId".equals(fieldName)) {
      instance.setPriceMasterId(jsonParser.getValueAsInt());
    } else if ("priceSource".equals(fieldName)) {
      instance.setPriceSource(jsonParser.getValueAsString(null));
    } else if ("validFrom".equals(fieldName)) {
      // Both validity bounds are kept as the raw strings received; no format is checked here.
      instance.setValidFrom(jsonParser.getValueAsString(null));
    } else if ("validTo".equals(fieldName)) {
      instance.setValidTo(jsonParser.getValueAsString(null));
    } else {
      // Unknown keys go to the BaseEntity mapper; a key that appears twice keeps its last value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(com.lanterel.smartfarm.core.entity.models.PriceMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    // Written unconditionally, so an id that was never set is sent as 0, and parse reads it back
    // as 0.
    jsonGenerator.writeNumberField("cropTypeId", object.getCropTypeId());
    jsonGenerator.writeNumberField("cropTypeQualityMappingId", object.getCropTypeQualityMappingId());
    jsonGenerator.writeNumberField("currencyUnitId", object.getCurrencyUnitId());
    jsonGenerator.writeNumberField("geoId", object.getGeoId());
    jsonGenerator.writeNumberField("perQuantityUnitId", object.getPerQuantityUnitId());
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("priceMasterId", object.getPriceMasterId());
    if (object.getPriceSource() != null) {
      jsonGenerator.writeStringField("priceSource", object.getPriceSource());
    }
    if (object.getValidFrom() != null) {
      jsonGenerator.writeStringField("validFrom", object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.writeStringField("validTo", object.getValidTo());
    }

    // Passing false keeps the inherited fields inside the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
