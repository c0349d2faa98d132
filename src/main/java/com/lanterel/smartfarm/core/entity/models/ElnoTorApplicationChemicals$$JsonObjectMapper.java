/*
 * Reads and writes ElnoTorApplicationChemicals as JSON with Jackson streaming calls. parse checks
 * that the stream is at an object, then loops over its keys, stepping onto each value and calling
 * parseField, which assigns the matching property through its setter or defers to the
 * TransactionEntity mapper. serialize emits the thirteen properties of this class in alphabetical
 * key order, then has the parent mapper add inherited fields before the object is closed.
 * Primitive and boolean properties are always written; strings and boxed ids only when non-null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorApplicationChemicals to and from JSON keyed by Java field name. Keys not handled
 * here are delegated to the TransactionEntity mapper.
 */
public final class ElnoTorApplicationChemicals$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationChemicals> {
  /**
   * Looked up once; it handles keys this class does not recognise and writes the inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorApplicationChemicals parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplicationChemicals instance = new ElnoTorApplicationChemicals();
    // Nothing has been read yet when parsing starts at the beginning of a stream, so move to the
    // first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, including a JSON null, returns null after its contents
    // are skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array value that parseField left unread, keeping the loop
      // positioned on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplicationChemicals instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      // getValueAsInt yields 0 for null or non-numeric values, so "agroChemicalId": null sets 0.
      instance.setAgroChemicalId(jsonParser.getValueAsInt());
    } else if ("agroChemical_Id".equals(fieldName)) {
      instance.setAgroChemical_Id(jsonParser.getValueAsInt());
    } else if ("alternative".equals(fieldName)) {
      // getValueAsBoolean gives false for null and for values it cannot read as a boolean; a
      // number reads as true unless it is 0.
      instance.setAlternative(jsonParser.getValueAsBoolean());
    } else if ("applicationFeedback".equals(fieldName)) {
      instance.setApplicationFeedback(jsonParser.getValueAsString(null));
    } else if ("applied".equals(fieldName)) {
      instance.setApplied(jsonParser.getValueAsBoolean());
    } else if ("appliedQuantity".equals(fieldName)) {
      instance.setAppliedQuantity(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("concentration".equals(fieldName)) {
      instance.setConcentration(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationChemicalId".equals(fieldName)) {
      // Boxed ids stay null for an explicit JSON null instead of becoming 0.
      instance.setElnoTorApplicationChemicalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      instance.setElnoTorApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorApplications_id".equals(fieldName)) {
      instance.setElnoTorApplications_id(jsonParser.getValueAsInt());
    } else if ("notAppliedReason".equals(fieldName)) {
      instance.setNotAppliedReason(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      // A present key overrides the entity's default of true: "synced": null sets false, while an
      // absent key leaves it true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplicationChemicals object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    int lparam_agroChemicalId = object.getAgroChemicalId();
    jsonGenerator.writeFieldName("agroChemicalId");
    jsonGenerator.writeNumber(lparam_agroChemicalId);
    int lparam_agroChemical_Id = object.getAgroChemical_Id();
    jsonGenerator.writeFieldName("agroChemical_Id");
    jsonGenerator.writeNumber(lparam_agroChemical_Id);
    boolean lparam_alternative = object.isAlternative();
    jsonGenerator.writeFieldName("alternative");
    jsonGenerator.writeBoolean(lparam_alternative);
    // Null strings are omitted rather than written as JSON null, so parsing the output leaves them
    // null.
    if (object.getApplicationFeedback() != null) {
      String lparam_applicationFeedback = object.getApplicationFeedback();
      jsonGenerator.writeFieldName("applicationFeedback");
      jsonGenerator.writeString(lparam_applicationFeedback);
    }
    boolean lparam_applied = object.isApplied();
    jsonGenerator.writeFieldName("applied");
    jsonGenerator.writeBoolean(lparam_applied);
    if (object.getAppliedQuantity() != null) {
      String lparam_appliedQuantity = object.getAppliedQuantity();
      jsonGenerator.writeFieldName("appliedQuantity");
      jsonGenerator.writeString(lparam_appliedQuantity);
    }
    if (object.getClientId() != null) {
      String lparam_clientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lparam_clientId);
    }
    if (object.getConcentration() != null) {
      String lparam_concentration = object.getConcentration();
      jsonGenerator.writeFieldName("concentration");
      jsonGenerator.writeString(lparam_concentration);
    }
    if (object.getElnoTorApplicationChemicalId() != null) {
      int lparam_elnoTorApplicationChemicalId = object.getElnoTorApplicationChemicalId();
      jsonGenerator.writeFieldName("elnoTorApplicationChemicalId");
      jsonGenerator.writeNumber(lparam_elnoTorApplicationChemicalId);
    }
    if (object.getElnoTorApplicationId() != null) {
      int lparam_elnoTorApplicationId = object.getElnoTorApplicationId();
      jsonGenerator.writeFieldName("elnoTorApplicationId");
      jsonGenerator.writeNumber(lparam_elnoTorApplicationId);
    }
    int lparam_elnoTorApplications_id = object.getElnoTorApplications_id();
    jsonGenerator.writeFieldName("elnoTorApplications_id");
    jsonGenerator.writeNumber(lparam_elnoTorApplications_id);
    int lparam_notAppliedReason = object.getNotAppliedReason();
    jsonGenerator.writeFieldName("notAppliedReason");
    jsonGenerator.writeNumber(lparam_notAppliedReason);
    // synced is always emitted, so a round trip keeps false instead of falling back to the
    // entity's default true.
    boolean lparam_synced = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(lparam_synced);
    // Passing false makes the parent write into the object already opened here rather than
    // starting a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
