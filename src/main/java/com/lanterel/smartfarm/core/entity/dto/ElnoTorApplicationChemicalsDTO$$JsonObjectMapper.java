/*
 * Reads and writes ElnoTorApplicationChemicalsDTO as a JSON object, using a Jackson streaming
 * parser and generator under LoganSquare's JsonMapper contract. parse checks that the current
 * token opens an object, then feeds each key and its value token to parseField. parseField sets
 * one of thirteen own properties by exact, case-sensitive key and passes every other key to the
 * BaseDTO mapper. serialize writes the non-null own properties under the same key names and in a
 * fixed order. It then has the BaseDTO mapper add the inherited properties to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorApplicationChemicalsDTO$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationChemicalsDTO> {
  /**
   * Resolved once at class load and shared by all calls. parseField falls back to it for unmatched
   * keys, and serialize calls it last.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorApplicationChemicalsDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplicationChemicalsDTO instance = new ElnoTorApplicationChemicalsDTO();
    // A fresh parser has no current token yet, so it is advanced once. A parser already placed on
    // a nested value by a caller is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any value that is not an object, such as an array or JSON null.
    // skipChildren first moves past an array or object so the stream stays usable.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // All own properties are scalars. If a key's value is an object or array, this skips to its
      // matching end so the loop's next token is the following key or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplicationChemicalsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      instance.setAgroChemicalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("agroChemical_Id".equals(fieldName)) {
      // Matched separately from agroChemicalId, because equals compares every character and its
      // case. A payload carrying both keys fills both properties.
      instance.setAgroChemical_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("alternative".equals(fieldName)) {
      // JSON null keeps the Boolean null, giving three states. Otherwise getValueAsBoolean maps
      // true to TRUE, and tokens it cannot read as a boolean give FALSE.
      instance.setAlternative(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("applicationFeedback".equals(fieldName)) {
      instance.setApplicationFeedback(jsonParser.getValueAsString(null));
    } else if ("applied".equals(fieldName)) {
      instance.setApplied(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("appliedQuantity".equals(fieldName)) {
      // Quantities are stored as strings, so a numeric 2.5 becomes "2.5" and JSON null stays null.
      instance.setAppliedQuantity(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("concentration".equals(fieldName)) {
      instance.setConcentration(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationChemicalId".equals(fieldName)) {
      instance.setElnoTorApplicationChemicalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      instance.setElnoTorApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorApplications_id".equals(fieldName)) {
      instance.setElnoTorApplications_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("notAppliedReason".equals(fieldName)) {
      // Example: {"applied":false,"notAppliedReason":3,"synced":null} sets applied to FALSE and
      // notAppliedReason to 3, and leaves synced null.
      instance.setNotAppliedReason(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplicationChemicalsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each block writes its key only when the property is non-null. With the example above, the
    // output holds "applied":false and "notAppliedReason":3 but no synced key. The check also
    // guards the unboxing.
    if (object.getAgroChemicalId() != null) {
      int lagroChemicalId = object.getAgroChemicalId();
        jsonGenerator.writeFieldName("agroChemicalId");
        jsonGenerator.writeNumber(lagroChemicalId);
    }


    if (object.getAgroChemical_Id() != null) {
      int lagroChemical_Id = object.getAgroChemical_Id();
        jsonGenerator.writeFieldName("agroChemical_Id");
        jsonGenerator.writeNumber(lagroChemical_Id);
    }


    if (object.getAlternative() != null) {
      boolean lalternative = object.getAlternative();
        jsonGenerator.writeFieldName("alternative");
        jsonGenerator.writeBoolean(lalternative);
    }


    if (object.getApplicationFeedback() != null) {
      String lapplicationFeedback = object.getApplicationFeedback();
      jsonGenerator.writeFieldName("applicationFeedback");
      jsonGenerator.writeString(lapplicationFeedback);
    }


    if (object.getApplied() != null) {
      boolean lapplied = object.getApplied();
        jsonGenerator.writeFieldName("applied");
        jsonGenerator.writeBoolean(lapplied);
    }


    if (object.getAppliedQuantity() != null) {
      String lappliedQuantity = object.getAppliedQuantity();
      jsonGenerator.writeFieldName("appliedQuantity");
      jsonGenerator.writeString(lappliedQuantity);
    }


    if (object.getClientId() != null) {
      String lclientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lclientId);
    }


    if (object.getConcentration() != null) {
      String lconcentration = object.getConcentration();
      jsonGenerator.writeFieldName("concentration");
      jsonGenerator.writeString(lconcentration);
    }


    if (object.getElnoTorApplicationChemicalId() != null) {
      int lfarmerCropApplicationChemicalId = object.getElnoTorApplicationChemicalId();
        jsonGenerator.writeFieldName("elnoTorApplicationChemicalId");
        jsonGenerator.writeNumber(lfarmerCropApplicationChemicalId);
    }


    if (object.getElnoTorApplicationId() != null) {
      int lfarmerCropApplicationId = object.getElnoTorApplicationId();
        jsonGenerator.writeFieldName("elnoTorApplicationId");
        jsonGenerator.writeNumber(lfarmerCropApplicationId);
    }


    if (object.getElnoTorApplications_id() != null) {
      int lfarmerCropApplications_id = object.getElnoTorApplications_id();
        jsonGenerator.writeFieldName("elnoTorApplications_id");
        jsonGenerator.writeNumber(lfarmerCropApplications_id);
    }


    if (object.getNotAppliedReason() != null) {
      int lnotAppliedReason = object.getNotAppliedReason();
        jsonGenerator.writeFieldName("notAppliedReason");
        jsonGenerator.writeNumber(lnotAppliedReason);
    }


    if (object.getSynced() != null) {
      boolean lsynced = object.getSynced();
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(lsynced);
    }


    // With false, the parent opens no object of its own, so its keys follow the ones above in this
    // object. When writeStartAndEnd is false, the caller must open and close the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
