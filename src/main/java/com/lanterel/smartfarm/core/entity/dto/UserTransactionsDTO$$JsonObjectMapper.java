/*
 * Converts UserTransactionsDTO to and from JSON with Jackson's streaming API, following
 * LoganSquare's JsonMapper contract. parse steps through one JSON object and routes each key to
 * parseField. parseField fills the transaction, location and id fields it knows and passes other
 * keys to the static BaseDTO mapper. serialize writes the set fields, then has that BaseDTO mapper
 * append its own fields into the same object. gpsState is the one field handled differently: it
 * has no null state, so it is always written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserTransactionsDTO$$JsonObjectMapper extends JsonMapper<UserTransactionsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserTransactionsDTO parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so non-object input discards it and returns null instead of
    // an empty DTO.
    UserTransactionsDTO instance = new UserTransactionsDTO();
    // When getCurrentToken() is still null, the parser is stepped once before looking for the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // An array value is skipped in full here, leaving the parser after its closing bracket; a
      // scalar needs no skipping.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a name, steps to its value, parses it, then calls skipChildren(). Changing this order
    // would misalign the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Example: for an unknown key holding {"x":[1,2]} that the parent mapper does not read, this
      // jumps to the object's closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserTransactionsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively. If a key appears twice, the later value wins
    // because the setter overwrites the earlier one.
    if ("accuracy".equals(fieldName)) {
      // JSON null stays null. Otherwise getValueAsDouble coerces the value, so the string "3.5"
      // gives 3.5 and a non-numeric string gives 0.0.
      instance.setAccuracy(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("capturedDate".equals(fieldName)) {
      // Dates are kept as raw strings with no parsing or format check. A number is stored as its
      // text, and JSON null as null.
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("coordinatesCapturedDate".equals(fieldName)) {
      instance.setCoordinatesCapturedDate(jsonParser.getValueAsString(null));
    } else if ("coordinatesSource".equals(fieldName)) {
      instance.setCoordinatesSource(jsonParser.getValueAsString(null));
    } else if ("entityType".equals(fieldName)) {
      instance.setEntityType(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // Non-null values go through getValueAsInt, so a non-numeric string becomes 0 rather than
      // null.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("gpsState".equals(fieldName)) {
      // gpsState is primitive, so the value from getValueAsBoolean() is stored directly and there is no null
      // branch.
      instance.setGpsState(jsonParser.getValueAsBoolean());
    } else if ("latestCoordinates".equals(fieldName)) {
      // Uses the same boolean coercion as elsewhere: true, a non-zero integer or the string "true"
      // give true, and any other non-null value gives false.
      instance.setLatestCoordinates(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("latitude".equals(fieldName)) {
      // No range check is applied, so a value such as 200.0 is kept as sent.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("transactionName".equals(fieldName)) {
      instance.setTransactionName(jsonParser.getValueAsString(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Any key not matched above, including those BaseDTO defines, is left to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserTransactionsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets these fields be written into an object the caller has already opened,
    // which is how this mapper uses the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each boxed field is written only when non-null, so a null field and a missing key produce
    // the same output and read back as null.
    if (object.getAccuracy() != null) {
      jsonGenerator.writeFieldName("accuracy");
      jsonGenerator.writeNumber(object.getAccuracy().doubleValue());
    }
    if (object.getCapturedDate() != null) {
      jsonGenerator.writeFieldName("capturedDate");
      jsonGenerator.writeString(object.getCapturedDate());
    }
    if (object.getCoordinatesCapturedDate() != null) {
      jsonGenerator.writeFieldName("coordinatesCapturedDate");
      jsonGenerator.writeString(object.getCoordinatesCapturedDate());
    }
    if (object.getCoordinatesSource() != null) {
      jsonGenerator.writeFieldName("coordinatesSource");
      jsonGenerator.writeString(object.getCoordinatesSource());
    }
    if (object.getEntityType() != null) {
      jsonGenerator.writeFieldName("entityType");
      jsonGenerator.writeString(object.getEntityType());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(object.getElnoTorId().intValue());
    }
    if (object.getElnoTor_id() != null) {
      jsonGenerator.writeFieldName("elnoTor_id");
      jsonGenerator.writeNumber(object.getElnoTor_id().intValue());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(object.getFarmerId().intValue());
    }
    if (object.getFarmer_id() != null) {
      jsonGenerator.writeFieldName("farmer_id");
      jsonGenerator.writeNumber(object.getFarmer_id().intValue());
    }
    // Written unconditionally because the primitive cannot be null, so an unset gpsState appears
    // as false. On input, a missing or null gpsState also reads back as false.
    jsonGenerator.writeFieldName("gpsState");
    jsonGenerator.writeBoolean(object.isGpsState());
    if (object.getLatestCoordinates() != null) {
      jsonGenerator.writeFieldName("latestCoordinates");
      jsonGenerator.writeBoolean(object.getLatestCoordinates().booleanValue());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(object.getLatitude().doubleValue());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(object.getLongitude().doubleValue());
    }
    if (object.getReferenceId() != null) {
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(object.getReferenceId().intValue());
    }
    if (object.getTransactionName() != null) {
      jsonGenerator.writeFieldName("transactionName");
      jsonGenerator.writeString(object.getTransactionName());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(object.getUserId().intValue());
    }
    // Inherited fields follow inside the same object; passing false stops the parent from opening
    // or closing an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
