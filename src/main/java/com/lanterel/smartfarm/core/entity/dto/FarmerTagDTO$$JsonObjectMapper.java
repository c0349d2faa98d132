package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * This class maps FarmerTagDTO to and from JSON. Any keys it doesn't recognise go to the BaseDTO
 * mapper.
 */
public final class FarmerTagDTO$$JsonObjectMapper extends JsonMapper<FarmerTagDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public FarmerTagDTO parse(JsonParser jsonParser) throws IOException {
    FarmerTagDTO instance = new FarmerTagDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object gives null, not an empty instance, so callers must handle null.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      // If a key repeats, its setter runs again and the last value wins.
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(FarmerTagDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys must match exactly, including case. "farmerId" and "farmer_id" fill different fields.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("farmerId".equals(fieldName)) {
      // A JSON null leaves the field null instead of unboxing it to 0.
      instance.setFarmerId((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("farmerTagId".equals(fieldName)) {
      instance.setFarmerTagId((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((Boolean) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null));
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else {
      // Names not matched above, misspellings included, are passed on to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FarmerTagDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out of the output, so reading it back gives the same nulls as missing
    // keys do.
    if (object.getClientId() != null) {
      String value1 = object.getClientId();
      // The generator must be a g.d.a.a.q.c. Any other implementation throws ClassCastException
      // when clientId is set.
      JsonGenerator jsonGeneratorImpl = (g.d.a.a.q.c) jsonGenerator;
      jsonGeneratorImpl.b("clientId");
      jsonGeneratorImpl.d(value1);
    }
    if (object.getFarmerId() != null) {
      int value2 = object.getFarmerId();
      jsonGenerator.b("farmerId");
      jsonGenerator.a(value2);
    }
    if (object.getFarmerTagId() != null) {
      int value3 = object.getFarmerTagId();
      jsonGenerator.b("farmerTagId");
      jsonGenerator.a(value3);
    }
    if (object.getFarmer_id() != null) {
      int value4 = object.getFarmer_id();
      jsonGenerator.b("farmer_id");
      jsonGenerator.a(value4);
    }
    if (object.getSynced() != null) {
      boolean value5 = object.getSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(value5);
    }
    if (object.getTagId() != null) {
      int value6 = object.getTagId();
      jsonGenerator.b("tagId");
      jsonGenerator.a(value6);
    }
    // The parent's fields are written after this class's own fields. Passing false means the
    // parent skips the calls guarded by this flag, so its fields go into this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
