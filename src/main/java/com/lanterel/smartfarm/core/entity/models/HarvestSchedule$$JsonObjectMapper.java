/*
 * Reads and writes HarvestSchedule as JSON, and every field can be null. parse steps through the
 * keys of one object and calls parseField for each. Keys that parseField does not know go to the
 * BaseEntity mapper, so inherited fields are filled in the same pass. serialize writes the eight
 * HarvestSchedule fields, leaving out any that are null, and then has the BaseEntity mapper add
 * its fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HarvestSchedule$$JsonObjectMapper extends JsonMapper<HarvestSchedule> {
  /**
   * Handles keys this class does not match and writes the inherited fields. It is fetched once, at
   * class load.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);


    @Override
  public HarvestSchedule parse(JsonParser jsonParser) throws IOException {
    HarvestSchedule instance = new HarvestSchedule();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array that the field handler left unread, so nested content under an
      // unknown key is never read as the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HarvestSchedule instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      // JSON null maps to a null Integer rather than 0. Any other value goes through
      // getValueAsInt, which yields 0 for a value it cannot convert, such as "abc".
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedDeliveryInDays".equals(fieldName)) {
      instance.setExpectedDeliveryInDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedHarvestQuantity".equals(fieldName)) {
      instance.setExpectedHarvestQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      instance.setExpectedQuantityPerAcre(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("harvestScheduleId".equals(fieldName)) {
      instance.setHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("harvestScheduleName".equals(fieldName)) {
      // getValueAsString returns the given default, here null, for JSON null and for objects or
      // arrays. A number is converted to its text, so 12 becomes "12".
      instance.setHarvestScheduleName(jsonParser.getValueAsString((String) null));
    } else if ("planId".equals(fieldName)) {
      instance.setPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("planName".equals(fieldName)) {
      instance.setPlanName(jsonParser.getValueAsString((String) null));
    } else {
      // Unknown keys are passed on rather than dropped here; the BaseEntity mapper decides what to
      // do with them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HarvestSchedule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted rather than written as JSON null; either way, parsing the output
    // leaves them null.
    if (object.getCropTypeId() != null) {
      int value1 = (int) object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(value1);
    }

    if (object.getExpectedDeliveryInDays() != null) {
      int value2 = (int) object.getExpectedDeliveryInDays();
      jsonGenerator.writeFieldName("expectedDeliveryInDays");
      jsonGenerator.writeNumber(value2);
    }

    if (object.getExpectedHarvestQuantity() != null) {
      double value3 = (double) object.getExpectedHarvestQuantity();
      jsonGenerator.writeFieldName("expectedHarvestQuantity");
      jsonGenerator.writeNumber(value3);
    }

    if (object.getExpectedQuantityPerAcre() != null) {
      double value4 = (double) object.getExpectedQuantityPerAcre();
      jsonGenerator.writeFieldName("expectedQuantityPerAcre");
      jsonGenerator.writeNumber(value4);
    }

    if (object.getHarvestScheduleId() != null) {
      int value5 = (int) object.getHarvestScheduleId();
      jsonGenerator.writeFieldName("harvestScheduleId");
      jsonGenerator.writeNumber(value5);
    }

    if (object.getHarvestScheduleName() != null) {
      String value6 = object.getHarvestScheduleName();
      jsonGenerator.writeFieldName("harvestScheduleName");
      jsonGenerator.writeString(value6);
    }

    if (object.getPlanId() != null) {
      int value7 = (int) object.getPlanId();
      jsonGenerator.writeFieldName("planId");
      jsonGenerator.writeNumber(value7);
    }

    if (object.getPlanName() != null) {
      String value8 = object.getPlanName();
      jsonGenerator.writeFieldName("planName");
      jsonGenerator.writeString(value8);
    }

    // Passing false tells the parent mapper not to open or close an object, so its fields follow
    // the HarvestSchedule fields inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
