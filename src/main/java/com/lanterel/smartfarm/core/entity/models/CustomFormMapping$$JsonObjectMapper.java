/*
 * Converts CustomFormMapping objects to and from JSON objects keyed activityId, activityMapped,
 * cropTypeId, customFormId and stageId. Any other key goes to the BaseEntity mapper, and serialize
 * appends the inherited fields after these keys. parse returns null when the current value is not
 * a JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomFormMapping$$JsonObjectMapper extends JsonMapper<CustomFormMapping> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CustomFormMapping parse(JsonParser jsonParser) throws IOException {
    CustomFormMapping obj = new CustomFormMapping();
    if ((jsonParser.getCurrentToken() == null)) {
      jsonParser.nextToken();
    }
    if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
      jsonParser.skipChildren();
      return null;
    }
    // The skipChildren after each field moves past nested values that parseField did not read,
    // which keeps the loop aligned on field names until END_OBJECT.
    while ((jsonParser.nextToken()) != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(obj, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return obj;
  }

  @Override
  public void parseField(CustomFormMapping obj, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      obj.setActivityId(jsonParser.getValueAsInt());
    } else if ("activityMapped".equals(fieldName)) {
      obj.setActivityMapped(jsonParser.getValueAsBoolean());
    } else if ("cropTypeId".equals(fieldName)) {
      obj.setCropTypeId(jsonParser.getValueAsInt());
    } else if ("customFormId".equals(fieldName)) {
      obj.setCustomFormId(jsonParser.getValueAsInt());
    } else if ("stageId".equals(fieldName)) {
      // A JSON null leaves stageId null instead of 0. For example, null stays null and 4 stores 4.
      obj.setStageId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(obj, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomFormMapping obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      int tmpValue = obj.getActivityId();
          jsonGenerator.writeFieldName("activityId");
      jsonGenerator.writeNumber(tmpValue);
        }
    {
      boolean tmpValue = obj.isActivityMapped();
          jsonGenerator.writeFieldName("activityMapped");
      jsonGenerator.writeBoolean(tmpValue);
        }
    {
      int tmpValue = obj.getCropTypeId();
          jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(tmpValue);
        }
    {
      int tmpValue = obj.getCustomFormId();
          jsonGenerator.writeFieldName("customFormId");
      jsonGenerator.writeNumber(tmpValue);
        }
    // Only stageId can be null, so it is the only key that can be missing from the output. The
    // four primitive keys are always written.
    if (obj.getStageId() != null) {
      int tmpValue = obj.getStageId();
          jsonGenerator.writeFieldName("stageId");
      jsonGenerator.writeNumber(tmpValue);
        }
    parentObjectMapper.serialize(obj, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
