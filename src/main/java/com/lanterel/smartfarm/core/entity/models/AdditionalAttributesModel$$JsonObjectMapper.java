package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * There is no parent mapper because this model has no base entity to delegate to.
 */
public final class AdditionalAttributesModel$$JsonObjectMapper extends JsonMapper<AdditionalAttributesModel> {

  @Override
  public AdditionalAttributesModel parse(JsonParser jsonParser) throws IOException {
    AdditionalAttributesModel instance = new AdditionalAttributesModel();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object returns null, not an empty model.
    if (((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(AdditionalAttributesModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.c(null));
    } else if ("defaultValueType".equals(fieldName)) {
      instance.setDefaultValueType(jsonParser.c(null));
    } else if ("max".equals(fieldName)) {
      instance.setMax(jsonParser.c(null));
    } else if ("min".equals(fieldName)) {
      // An unknown key matches no branch and sets nothing, since there is no fallback as in the
      // entity mappers.
      instance.setMin(jsonParser.c(null));
    }
  }

  @Override
  public void serialize(AdditionalAttributesModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Each null field is omitted rather than written as JSON null. Parsing leaves missing keys
    // unset, so nulls survive a round trip.
    if (object.getDefaultValue() != null) {
      jsonGenerator.b("defaultValue");
      jsonGenerator.d(object.getDefaultValue());
    }
    if (object.getDefaultValueType() != null) {
      jsonGenerator.b("defaultValueType");
      jsonGenerator.d(object.getDefaultValueType());
    }
    if (object.getMax() != null) {
      jsonGenerator.b("max");
      jsonGenerator.d(object.getMax());
    }
    if (object.getMin() != null) {
      jsonGenerator.b("min");
      jsonGenerator.d(object.getMin());
    }
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
