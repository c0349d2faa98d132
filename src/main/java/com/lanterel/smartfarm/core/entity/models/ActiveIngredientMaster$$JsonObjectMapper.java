package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes keys by Java field name, not by the column names in the TC_ constants.
 */
public final class ActiveIngredientMaster$$JsonObjectMapper extends JsonMapper<ActiveIngredientMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActiveIngredientMaster parse(JsonParser jsonParser) throws IOException {
    ActiveIngredientMaster instance = new ActiveIngredientMaster();
    // c_3 holds the parser's current token
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value that is not an object, such as a JSON null or an array, gives null here rather
    // than an empty instance, so callers must handle null.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Keys may come in any order. Each one is dispatched by name through parseField.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ActiveIngredientMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activeIngredientId".equals(fieldName)) {
      instance.setActiveIngredientId(jsonParser.m());
    } else if ("activeIngredientName".equals(fieldName)) {
      instance.setActiveIngredientName(jsonParser.c((String) null));
    } else {
      // Keys not matched above fall through to the BaseEntity mapper, so a field added here with
      // the same name as a BaseEntity key takes precedence over it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActiveIngredientMaster object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.h();
    }
    // activeIngredientId is a primitive, so it is always written, as 0 when unset. The name is
    // written only when it is non-null.
    generator.b("activeIngredientId");
    generator.a(object.getActiveIngredientId());
    if (object.getActiveIngredientName() != null) {
      String activeIngredientName = object.getActiveIngredientName();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("activeIngredientName");
      baseGenerator.d(activeIngredientName);
    }
    // BaseEntity fields go inside the same object, which is why writeStartAndEnd is false for this
    // call.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.b();
    }
  }
}
