/*
 * Maps ApplicationHistoryFormItem to and from JSON. parse steps through one object and passes each
 * key to parseField, which sets the five own fields or defers other keys to the BaseEntity mapper.
 * serialize writes each non-null own field under its field name, then appends the BaseEntity
 * fields inside the same object.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationHistoryFormItem$$JsonObjectMapper extends JsonMapper<ApplicationHistoryFormItem> {
  /**
   * Looked up once when the class loads and reused for every call.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ApplicationHistoryFormItem parse(JsonParser jp) throws IOException {
    ApplicationHistoryFormItem object = new ApplicationHistoryFormItem();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything but an object start, including JSON null, is skipped and returns null, so callers
    // must handle a null item.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the key to its value; parseField reads the value from the current token.
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ApplicationHistoryFormItem object, String fieldName, JsonParser jp) throws IOException {
    if ("elnoTorApplicationId".equals(fieldName)) {
      // For the three Integer ids, JSON null keeps null, but a string that is not a number becomes
      // 0 through getValueAsInt.
      object.elnoTorApplicationId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("elnoTorApplicationSurveyLocalId".equals(fieldName)) {
      object.elnoTorApplicationSurveyLocalId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("formDisplayName".equals(fieldName)) {
      object.formDisplayName = jp.getValueAsString(null);
    } else if ("formDisplayNameTrn".equals(fieldName)) {
      object.formDisplayNameTrn = jp.getValueAsString(null);
    } else if ("surveyFormId".equals(fieldName)) {
      object.surveyFormId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else {
    parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(ApplicationHistoryFormItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.elnoTorApplicationId != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationId");
      jsonGenerator.writeNumber(object.elnoTorApplicationId);
    }
    if (object.elnoTorApplicationSurveyLocalId != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyLocalId");
      jsonGenerator.writeNumber(object.elnoTorApplicationSurveyLocalId);
    }
    if (object.formDisplayName != null) {
      jsonGenerator.writeFieldName("formDisplayName");
      jsonGenerator.writeString(object.formDisplayName);
    }
    // Written from the raw field with no fallback to formDisplayName, since this class has no
    // translated getter; an empty string is written as "".
    if (object.formDisplayNameTrn != null) {
      jsonGenerator.writeFieldName("formDisplayNameTrn");
      jsonGenerator.writeString(object.formDisplayNameTrn);
    }
    if (object.surveyFormId != null) {
      jsonGenerator.writeFieldName("surveyFormId");
      jsonGenerator.writeNumber(object.surveyFormId);
    }
    // false here means the BaseEntity mapper neither opens nor closes an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
