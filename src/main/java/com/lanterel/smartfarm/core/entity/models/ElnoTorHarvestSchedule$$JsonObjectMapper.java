/*
 * Converts ElnoTorHarvestSchedule objects to and from JSON through LoganSquare, on top of
 * Jackson's streaming parser and generator. parse moves the parser onto an object, then for each
 * key steps to its value and passes it to parseField, which picks a setter by exact key name.
 * serialize writes this class's own fields and then has the TransactionEntity mapper append its
 * fields to the same object. Boxed and String fields are left out of the output when null, while
 * primitive fields are always written, so absent or null input settles to different defaults
 * depending on the field type.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorHarvestSchedule to and from JSON, using the field names as keys. Keys this class
 * does not handle are passed to the TransactionEntity mapper, so inherited fields share the same
 * JSON object.
 */
public final class ElnoTorHarvestSchedule$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestSchedule> {
  /**
   * Looked up once when the class loads and shared by every instance. Both the parseField fallback
   * and the tail of serialize depend on it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorHarvestSchedule parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the input is checked, so a non-object input simply discards
    // it.
    ElnoTorHarvestSchedule instance = new ElnoTorHarvestSchedule();
    // A fresh parser has not read any token yet. Advancing once puts it on the first token so the
    // START_OBJECT test below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other first token yields null. For a JSON array, skipChildren consumes the whole array
    // so the caller's parser ends past it. For a scalar such as a top-level null, skipChildren
    // does nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and ends on the last token of that key's value, so
    // the next nextToken reads either the following key or the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Step from the key to its value, so that parseField sees the value as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that no setter consumed, this jumps to its matching
      // end so the loop stays aligned on keys. For scalar values it is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestSchedule instance, String fieldName, JsonParser jsonParser) throws IOException {
    // String fields use getValueAsString(null), which returns null for JSON null, objects and
    // arrays, and returns the text of other scalars. For example, a number 12 becomes "12".
    if ("area".equals(fieldName)) {
      instance.setArea(jsonParser.getValueAsString(null));
    } else if ("batchCreationDate".equals(fieldName)) {
      instance.setBatchCreationDate(jsonParser.getValueAsString(null));
    } else if ("batchNumber".equals(fieldName)) {
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cropName".equals(fieldName)) {
      instance.setCropName(jsonParser.getValueAsString(null));
    } else if ("cropNameTrn".equals(fieldName)) {
      instance.setCropNameTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.setCropTypeDesc(jsonParser.getValueAsString(null));
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      instance.setCropTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("deletedReason".equals(fieldName)) {
      // Primitive int fields use getValueAsInt, which returns 0 for null or non-numeric input. So
      // "deletedReason": null parses as 0, and a numeric string such as "7" parses as 7.
      instance.setDeletedReason(jsonParser.getValueAsInt());
    } else if ("deliveryDate".equals(fieldName)) {
      instance.setDeliveryDate(jsonParser.getValueAsString(null));
    } else if ("expectedQuantity".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as null instead of 0.0. Other non-numeric values,
      // such as "abc", still become 0.0.
      instance.setExpectedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("farmerCode".equals(fieldName)) {
      instance.setFarmerCode(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestScheduleId".equals(fieldName)) {
      instance.setElnoTorHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getValueAsInt());
    } else if ("farmerLocalId".equals(fieldName)) {
      instance.setFarmerLocalId(jsonParser.getValueAsString(null));
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("gatePassNo".equals(fieldName)) {
      instance.setGatePassNo(jsonParser.getValueAsInt());
    } else if ("harvestDate".equals(fieldName)) {
      instance.setHarvestDate(jsonParser.getValueAsString(null));
    } else if ("harvestScheduleName".equals(fieldName)) {
      instance.setHarvestScheduleName(jsonParser.getValueAsString(null));
    } else if ("harvestUnitId".equals(fieldName)) {
      instance.setHarvestUnitId(jsonParser.getValueAsString(null));
    } else if ("harvestorUserId".equals(fieldName)) {
      instance.setHarvestorUserId(jsonParser.getValueAsInt());
    } else if ("landName".equals(fieldName)) {
      instance.setLandName(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getValueAsString(null));
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsString(null));
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.getValueAsString(null));
    } else if ("noOfLabourers".equals(fieldName)) {
      instance.setNoOfLabourers(jsonParser.getValueAsInt());
    } else if ("noOfSkus".equals(fieldName)) {
      instance.setNoOfSkus(jsonParser.getValueAsInt());
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getValueAsInt());
    } else if ("referenceTableId".equals(fieldName)) {
      instance.setReferenceTableId(jsonParser.getValueAsInt());
    } else if ("scheduleDate".equals(fieldName)) {
      instance.setScheduleDate(jsonParser.getValueAsString(null));
    } else if ("skuTypeId".equals(fieldName)) {
      instance.setSkuTypeId(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean turns JSON null into false, which overwrites the field's initial true. A
      // numeric value counts as true when it is nonzero.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("tripNumber".equals(fieldName)) {
      instance.setTripNumber(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("unitName".equals(fieldName)) {
      instance.setUnitName(jsonParser.getValueAsString(null));
    } else if ("vehicleId".equals(fieldName)) {
      instance.setVehicleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Every key not matched above goes here, including keys belonging to TransactionEntity. What
      // happens to a key neither class knows is decided by the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestSchedule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened the object and will close it; this method then
    // writes only the fields. This is how this class itself calls the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null Strings and null boxed numbers are omitted rather than written as JSON null. On a round
    // trip those keys are absent, so their setters are never called and the fields keep their
    // defaults.
    if (object.getArea() != null) {
      jsonGenerator.writeStringField("area", object.getArea());
    }
    if (object.getBatchCreationDate() != null) {
      jsonGenerator.writeStringField("batchCreationDate", object.getBatchCreationDate());
    }
    if (object.getBatchNumber() != null) {
      jsonGenerator.writeStringField("batchNumber", object.getBatchNumber());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getCropName() != null) {
      jsonGenerator.writeStringField("cropName", object.getCropName());
    }
    if (object.getCropNameTrn() != null) {
      jsonGenerator.writeStringField("cropNameTrn", object.getCropNameTrn());
    }
    if (object.getCropTypeDesc() != null) {
      jsonGenerator.writeStringField("cropTypeDesc", object.getCropTypeDesc());
    }
    if (object.getCropTypeDescTrn() != null) {
      jsonGenerator.writeStringField("cropTypeDescTrn", object.getCropTypeDescTrn());
    }
    // Primitive fields are written unconditionally, so an instance that never had deletedReason
    // set still emits "deletedReason": 0.
    jsonGenerator.writeFieldName("deletedReason");
    jsonGenerator.writeNumber(object.getDeletedReason());
    if (object.getDeliveryDate() != null) {
      jsonGenerator.writeStringField("deliveryDate", object.getDeliveryDate());
    }
    if (object.getExpectedQuantity() != null) {
      jsonGenerator.writeFieldName("expectedQuantity");
      jsonGenerator.writeNumber(object.getExpectedQuantity());
    }
    if (object.getFarmerCode() != null) {
      jsonGenerator.writeStringField("farmerCode", object.getFarmerCode());
    }
    if (object.getElnoTorHarvestScheduleId() != null) {
      jsonGenerator.writeFieldName("elnoTorHarvestScheduleId");
      jsonGenerator.writeNumber(object.getElnoTorHarvestScheduleId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(object.getElnoTorId());
    }
    jsonGenerator.writeFieldName("elnoTor_id");
    jsonGenerator.writeNumber(object.getElnoTor_id());
    if (object.getFarmerLocalId() != null) {
      jsonGenerator.writeStringField("farmerLocalId", object.getFarmerLocalId());
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    jsonGenerator.writeFieldName("gatePassNo");
    jsonGenerator.writeNumber(object.getGatePassNo());
    if (object.getHarvestDate() != null) {
      jsonGenerator.writeStringField("harvestDate", object.getHarvestDate());
    }
    if (object.getHarvestScheduleName() != null) {
      jsonGenerator.writeStringField("harvestScheduleName", object.getHarvestScheduleName());
    }
    if (object.getHarvestUnitId() != null) {
      jsonGenerator.writeStringField("harvestUnitId", object.getHarvestUnitId());
    }
    jsonGenerator.writeFieldName("harvestorUserId");
    jsonGenerator.writeNumber(object.getHarvestorUserId());
    if (object.getLandName() != null) {
      jsonGenerator.writeStringField("landName", object.getLandName());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeStringField("latitude", object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeStringField("longitude", object.getLongitude());
    }
    if (object.getMobileNumber() != null) {
      jsonGenerator.writeStringField("mobileNumber", object.getMobileNumber());
    }
    jsonGenerator.writeFieldName("noOfLabourers");
    jsonGenerator.writeNumber(object.getNoOfLabourers());
    jsonGenerator.writeFieldName("noOfSkus");
    jsonGenerator.writeNumber(object.getNoOfSkus());
    jsonGenerator.writeFieldName("referenceId");
    jsonGenerator.writeNumber(object.getReferenceId());
    jsonGenerator.writeFieldName("referenceTableId");
    jsonGenerator.writeNumber(object.getReferenceTableId());
    if (object.getScheduleDate() != null) {
      jsonGenerator.writeStringField("scheduleDate", object.getScheduleDate());
    }
    jsonGenerator.writeFieldName("skuTypeId");
    jsonGenerator.writeNumber(object.getSkuTypeId());
    jsonGenerator.writeFieldName("synced");
    // synced is always written, whether true or false.
    jsonGenerator.writeBoolean(object.isSynced());
    if (object.getTripNumber() != null) {
      jsonGenerator.writeFieldName("tripNumber");
      jsonGenerator.writeNumber(object.getTripNumber());
    }
    if (object.getUnitName() != null) {
      jsonGenerator.writeStringField("unitName", object.getUnitName());
    }
    if (object.getVehicleId() != null) {
      jsonGenerator.writeFieldName("vehicleId");
      jsonGenerator.writeNumber(object.getVehicleId());
    }
    // Passing false keeps the parent from opening a second object, so the inherited fields land
    // inside this one. This call must come before writeEndObject below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
