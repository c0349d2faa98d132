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
 * Maps UserTransactionsDTO to and from JSON. Unrecognised keys go to the BaseDTO mapper.
 */
public final class UserTransactionsDTO$$JsonObjectMapper extends JsonMapper<UserTransactionsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserTransactionsDTO parse(JsonParser jsonParser) throws IOException {
    UserTransactionsDTO instance = new UserTransactionsDTO();
    // When c_3 is still null, the parser is stepped once before looking for the object start.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Anything other than START_OBJECT here returns null instead of an empty instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass reads a name, steps to its value, parses it, then calls q(). Changing this order
    // would misalign the next field name.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(UserTransactionsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accuracy".equals(fieldName)) {
      // A JSON null leaves accuracy null rather than 0.0. The same null branch guards every boxed
      // number and flag in this method.
      instance.setAccuracy(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.c(null));
    } else if ("coordinatesCapturedDate".equals(fieldName)) {
      instance.setCoordinatesCapturedDate(jsonParser.c(null));
    } else if ("coordinatesSource".equals(fieldName)) {
      instance.setCoordinatesSource(jsonParser.c(null));
    } else if ("entityType".equals(fieldName)) {
      instance.setEntityType(jsonParser.c(null));
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("gpsState".equals(fieldName)) {
      // gpsState is primitive, so the value from k() is stored directly and there is no null
      // branch.
      instance.setGpsState(jsonParser.k());
    } else if ("latestCoordinates".equals(fieldName)) {
      instance.setLatestCoordinates(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("transactionName".equals(fieldName)) {
      instance.setTransactionName(jsonParser.c(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      // Names not matched above are handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserTransactionsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null boxed fields are omitted, so the reader sees no key for them.
    if (object.getAccuracy() != null) {
      jsonGenerator.b("accuracy");
      jsonGenerator.a(object.getAccuracy().doubleValue());
    }
    if (object.getCapturedDate() != null) {
      jsonGenerator.b("capturedDate");
      jsonGenerator.d(object.getCapturedDate());
    }
    if (object.getCoordinatesCapturedDate() != null) {
      jsonGenerator.b("coordinatesCapturedDate");
      jsonGenerator.d(object.getCoordinatesCapturedDate());
    }
    if (object.getCoordinatesSource() != null) {
      jsonGenerator.b("coordinatesSource");
      jsonGenerator.d(object.getCoordinatesSource());
    }
    if (object.getEntityType() != null) {
      jsonGenerator.b("entityType");
      jsonGenerator.d(object.getEntityType());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.b("elnoTorId");
      jsonGenerator.a(object.getElnoTorId().intValue());
    }
    if (object.getElnoTor_id() != null) {
      jsonGenerator.b("elnoTor_id");
      jsonGenerator.a(object.getElnoTor_id().intValue());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.b("farmerId");
      jsonGenerator.a(object.getFarmerId().intValue());
    }
    if (object.getFarmer_id() != null) {
      jsonGenerator.b("farmer_id");
      jsonGenerator.a(object.getFarmer_id().intValue());
    }
    // gpsState is written on every call, false included, because the primitive can never be null.
    jsonGenerator.b("gpsState");
    jsonGenerator.a(object.isGpsState());
    if (object.getLatestCoordinates() != null) {
      jsonGenerator.b("latestCoordinates");
      jsonGenerator.a(object.getLatestCoordinates().booleanValue());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.b("latitude");
      jsonGenerator.a(object.getLatitude().doubleValue());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.b("longitude");
      jsonGenerator.a(object.getLongitude().doubleValue());
    }
    if (object.getReferenceId() != null) {
      jsonGenerator.b("referenceId");
      jsonGenerator.a(object.getReferenceId().intValue());
    }
    if (object.getTransactionName() != null) {
      jsonGenerator.b("transactionName");
      jsonGenerator.d(object.getTransactionName());
    }
    if (object.getUserId() != null) {
      jsonGenerator.b("userId");
      jsonGenerator.a(object.getUserId().intValue());
    }
    // Parent fields are written last and the parent is passed false. That way it adds no wrapping
    // inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
