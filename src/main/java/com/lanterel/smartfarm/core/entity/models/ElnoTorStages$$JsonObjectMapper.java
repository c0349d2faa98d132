/*
 * Converts ElnoTorStages objects to and from JSON with Jackson's streaming API, under
 * LoganSquare's JsonMapper contract. parse walks one object and routes each key through
 * parseField. parseField fills this class's properties and defers any other key to the shared
 * TransactionEntity mapper. serialize writes the present fields, then has the parent mapper append
 * inherited ones inside the same object. Nullable Integer and Boolean fields keep null on read and
 * are omitted on write.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorStages to and from JSON. Keys not matched here fall through to the
 * TransactionEntity mapper.
 */
public final class ElnoTorStages$$JsonObjectMapper extends JsonMapper<ElnoTorStages> {
  /**
   * Created once at class load; parseField and serialize both delegate inherited keys to it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorStages parse(JsonParser jsonParser) throws IOException {
    ElnoTorStages instance = new ElnoTorStages();
    // Advances only a parser that has no token yet, so one already on the object's start is used
    // as given.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value parseField left unread, such as an array under "photos", so
      // the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorStages instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // JSON null keeps null. Other tokens are converted, so "5" gives 5 and non-numeric text
      // gives 0.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorStageId".equals(fieldName)) {
      instance.setElnoTorStageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("farmerCrops_id".equals(fieldName)) {
      // No null check for this primitive int, so a JSON null stores 0.
      instance.setFarmerCrops_id((int) jsonParser.getValueAsInt());
    } else if ("imageAvailable".equals(fieldName)) {
      // Boolean wrapper, so JSON null stays null. Otherwise 1 becomes true, and 0 or unrecognized
      // text becomes false.
      instance.setImageAvailable(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("photoUploaded".equals(fieldName)) {
      instance.setPhotoUploaded(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("photos".equals(fieldName)) {
      // Numbers come back as their text. An object or array yields null, and parse then skips its
      // contents.
      instance.setPhotos(jsonParser.getValueAsString(null));
    } else if ("stageId".equals(fieldName)) {
      instance.setStageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      // Null or an unrecognized token sets false, overriding the default true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Every key not matched above goes to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorStages object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each null reference below is left out of the output instead of being written as JSON null.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.getElnoTorId());
    }
    if (object.getElnoTorStageId() != null) {
      jsonGenerator.writeNumberField("elnoTorStageId", object.getElnoTorStageId());
    }
    // A primitive, so it is always written, as 0 when never set.
    jsonGenerator.writeNumberField("farmerCrops_id", object.getFarmerCrops_id());
    // Written only when not null, so a reader sees three states: absent, true or false.
    if (object.getImageAvailable() != null) {
      jsonGenerator.writeBooleanField("imageAvailable", object.getImageAvailable());
    }
    if (object.getPhotoUploaded() != null) {
      jsonGenerator.writeBooleanField("photoUploaded", object.getPhotoUploaded());
    }
    if (object.getPhotos() != null) {
      jsonGenerator.writeStringField("photos", object.getPhotos());
    }
    if (object.getStageId() != null) {
      jsonGenerator.writeNumberField("stageId", object.getStageId());
    }
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    // Passing false keeps the parent from wrapping its fields in another object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
