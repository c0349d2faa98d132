/*
 * Converts ElnoTorHarvestScheduleDTO objects to and from JSON with the LoganSquare mapper API, on
 * top of Jackson's streaming parser and generator. parse checks that the input starts an object,
 * then passes each key and its value to parseField. parseField fills the matching setter and hands
 * any key it does not know to the BaseDTO mapper. serialize writes each non-null getter under its
 * key, then lets the BaseDTO mapper add its fields to the same object. Nested grade-wise rows and
 * the elnoTorEntity object go through their own mappers, held in static fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElnoTorHarvestScheduleDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestScheduleDTO> {
  /**
   * Looked up once when the class loads and shared by every call. It reads and writes the BaseDTO
   * fields, so keys not matched here still reach the inherited properties.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Mapper for each element of the grade-wise list; parse and serialize both go through it, so an
   * element's JSON shape is set in one place.
   */
  public static final JsonMapper<ElnoTorHarvestScheduleGradeWiseDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSCHEDULEGRADEWISEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestScheduleGradeWiseDTO.class);
  /**
   * Mapper for the object under the "elnoTorEntity" key, which lands in the farmerCrops property.
   */
  public static final JsonMapper<ElnoTorDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorDTO.class);

  @Override
  public ElnoTorHarvestScheduleDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestScheduleDTO instance = new ElnoTorHarvestScheduleDTO();
    // A parser that has not been advanced yet has no current token, so one step moves it onto the
    // first token. A parser already on a value, as when this is called for a nested element, is
    // left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object start yields null. For a JSON null or a number the skip does nothing;
    // for an array it jumps past the whole array, so the caller's position stays consistent.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name; the next token is its value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave the parser on the start of an object or array it did not consume,
      // such as an unknown key the parent ignores. Skipping moves to that value's end so the next
      // nextToken lands on a field name; for scalars and fully read values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestScheduleDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batchCreationDate".equals(fieldName)) {
      // getValueAsString(null) turns a JSON null into null and returns the text of other scalars,
      // so 12 becomes "12".
      instance.setBatchCreationDate(jsonParser.getValueAsString(null));
    } else if ("batchNumber".equals(fieldName)) {
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("deletedReason".equals(fieldName)) {
      // Numeric keys keep an explicit JSON null as null rather than 0. Any other value goes
      // through Jackson's int conversion, so "3" becomes 3 and an unconvertible string becomes 0.
      instance.setDeletedReason(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("deliveryDate".equals(fieldName)) {
      instance.setDeliveryDate(jsonParser.getValueAsString(null));
    } else if ("expectedQuantity".equals(fieldName)) {
      // Same null rule; 2.5 and "2.5" both become 2.5.
      instance.setExpectedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("elnoTorHarvestScheduleGradeWises".equals(fieldName)) {
      // Only an array is read; a null, object or scalar value sets the list to null. An empty
      // array gives an empty list, not null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorHarvestScheduleGradeWiseDTO> mappedList = new ArrayList<ElnoTorHarvestScheduleGradeWiseDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper starts on the element's first token. A null element returns null and
          // is still added, so [{...}, null] yields two entries.
          ElnoTorHarvestScheduleGradeWiseDTO mappedValue = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSCHEDULEGRADEWISEDTO__JSONOBJECTMAPPER.parse(jsonParser);
          mappedList.add(mappedValue);
        }
        instance.setElnoTorHarvestScheduleGradeWises(mappedList);
      } else {
        instance.setElnoTorHarvestScheduleGradeWises(null);
      }
    } else if ("elnoTorHarvestScheduleId".equals(fieldName)) {
      instance.setElnoTorHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorEntity".equals(fieldName)) {
      // The key is elnoTorEntity but the value goes to setFarmerCrops; a JSON null here parses to
      // null.
      instance.setFarmerCrops(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("gatePassNo".equals(fieldName)) {
      instance.setGatePassNo(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("harvestDate".equals(fieldName)) {
      instance.setHarvestDate(jsonParser.getValueAsString(null));
    } else if ("harvestScheduleName".equals(fieldName)) {
      instance.setHarvestScheduleName(jsonParser.getValueAsString(null));
    } else if ("harvestorUserId".equals(fieldName)) {
      instance.setHarvestorUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("noOfLabourers".equals(fieldName)) {
      instance.setNoOfLabourers(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("noOfSkus".equals(fieldName)) {
      instance.setNoOfSkus(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("referenceTableId".equals(fieldName)) {
      instance.setReferenceTableId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("scheduleDate".equals(fieldName)) {
      instance.setScheduleDate(jsonParser.getValueAsString(null));
    } else if ("skuTypeId".equals(fieldName)) {
      instance.setSkuTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      // Jackson's boolean conversion applies, so true and a non-zero number both give true.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("tripNumber".equals(fieldName)) {
      instance.setTripNumber(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("vehicleId".equals(fieldName)) {
      instance.setVehicleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Every key not matched above, unknown ones included, goes to the parent mapper; whether
      // unknown keys are kept depends on it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestScheduleDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when these fields are meant to join an object opened by the
    // caller; true writes this object's own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are omitted, not written as JSON null, so parse then serialize drops
    // explicit nulls. Key order is fixed by this method, not by the input.
    if (object.getBatchCreationDate() != null) {
      String value = object.getBatchCreationDate();
      jsonGenerator.writeFieldName("batchCreationDate");
      jsonGenerator.writeString(value);
    }
    if (object.getBatchNumber() != null) {
      String value = object.getBatchNumber();
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getDeletedReason() != null) {
      int value = object.getDeletedReason();
      jsonGenerator.writeFieldName("deletedReason");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDeliveryDate() != null) {
      String value = object.getDeliveryDate();
      jsonGenerator.writeFieldName("deliveryDate");
      jsonGenerator.writeString(value);
    }
    if (object.getExpectedQuantity() != null) {
      double value = object.getExpectedQuantity();
      jsonGenerator.writeFieldName("expectedQuantity");
      jsonGenerator.writeNumber(value);
    }
    // A null list is left out; an empty list is written as an empty array.
    List<ElnoTorHarvestScheduleGradeWiseDTO> list = object.getElnoTorHarvestScheduleGradeWises();
    if (list != null) {
      // The returned iterator is walked to the end and the array is then closed with writeEndArray
      // below, so this call and that line must stay paired.
      Iterator<ElnoTorHarvestScheduleGradeWiseDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestScheduleGradeWises", list);
      while (iterator. hasNext()) {
        ElnoTorHarvestScheduleGradeWiseDTO object1 = iterator.next();
        // Null elements are skipped, so a list [a, null, b] is written as two objects and reads
        // back with two entries, not three.
        if (object1 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSCHEDULEGRADEWISEDTO__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getElnoTorHarvestScheduleId() != null) {
      int value = object.getElnoTorHarvestScheduleId();
      jsonGenerator.writeFieldName("elnoTorHarvestScheduleId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getElnoTorId() != null) {
      int value = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getElnoTor_id() != null) {
      int value = object.getElnoTor_id();
      jsonGenerator.writeFieldName("elnoTor_id");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFarmerCrops() != null) {
      // The field name is written here and the nested mapper writes the braces, giving
      // "elnoTorEntity": {...}.
      jsonGenerator.writeFieldName("elnoTorEntity");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPDTO__JSONOBJECTMAPPER.serialize(object.getFarmerCrops(), jsonGenerator, true);
    }
    if (object.getGatePassNo() != null) {
      int value = object.getGatePassNo();
      jsonGenerator.writeFieldName("gatePassNo");
      jsonGenerator.writeNumber(value);
    }
    if (object.getHarvestDate() != null) {
      String value = object.getHarvestDate();
      jsonGenerator.writeFieldName("harvestDate");
      jsonGenerator.writeString(value);
    }
    if (object.getHarvestScheduleName() != null) {
      String value = object.getHarvestScheduleName();
      jsonGenerator.writeFieldName("harvestScheduleName");
      jsonGenerator.writeString(value);
    }
    if (object.getHarvestorUserId() != null) {
      int value = object.getHarvestorUserId();
      jsonGenerator.writeFieldName("harvestorUserId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getNoOfLabourers() != null) {
      int value = object.getNoOfLabourers();
      jsonGenerator.writeFieldName("noOfLabourers");
      jsonGenerator.writeNumber(value);
    }
    if (object.getNoOfSkus() != null) {
      int value = object.getNoOfSkus();
      jsonGenerator.writeFieldName("noOfSkus");
      jsonGenerator.writeNumber(value);
    }
    if (object.getReferenceId() != null) {
      int value = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getReferenceTableId() != null) {
      int value = object.getReferenceTableId();
      jsonGenerator.writeFieldName("referenceTableId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getScheduleDate() != null) {
      String value = object.getScheduleDate();
      jsonGenerator.writeFieldName("scheduleDate");
      jsonGenerator.writeString(value);
    }
    if (object.getSkuTypeId() != null) {
      int value = object.getSkuTypeId();
      jsonGenerator.writeFieldName("skuTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getTripNumber() != null) {
      int value = object.getTripNumber();
      jsonGenerator.writeFieldName("tripNumber");
      jsonGenerator.writeNumber(value);
    }
    if (object.getVehicleId() != null) {
      int value = object.getVehicleId();
      jsonGenerator.writeFieldName("vehicleId");
      jsonGenerator.writeNumber(value);
    }
    // Called with false so the BaseDTO fields are written inside this object, after this class's
    // fields and before its closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
