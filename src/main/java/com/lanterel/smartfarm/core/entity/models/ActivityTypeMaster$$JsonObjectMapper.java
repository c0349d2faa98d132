/*
 * Converts ActivityTypeMaster objects to and from JSON objects using the Jackson streaming parser
 * and generator. parse walks the keys of one JSON object and hands each value to parseField, which
 * sends any key it does not know to the shared BaseEntity mapper. serialize writes the three own
 * fields and then lets that mapper add the base fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityTypeMaster$$JsonObjectMapper extends JsonMapper<ActivityTypeMaster> {
  /**
   * Looked up once when the class loads and shared by every call. Because serialize passes false,
   * the base fields land inside this object rather than in a nested one.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityTypeMaster parse(JsonParser jsonParser) throws IOException {
    ActivityTypeMaster instance = new ActivityTypeMaster();
    // A parser that has not been read from has no current token, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null instead of a half-filled entity.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this moves past its
      // closing token so the next nextToken lands on a key. For scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityTypeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityTypeDesc".equals(fieldName)) {
      instance.setActivityTypeDesc(jsonParser.getValueAsString(null));
    } else if ("activityTypeID".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null, so the primitive id ends as 0 rather than null.
      instance.setActivityTypeID(jsonParser.getValueAsInt());
    } else if ("activityTypeName".equals(fieldName)) {
      instance.setActivityTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getActivityTypeDesc() != null) {
      jsonGenerator.writeFieldName("activityTypeDesc");
      jsonGenerator.writeString(object.getActivityTypeDesc());
    }
    // Written every time because the id is a primitive, so an unset id goes out as 0.
    jsonGenerator.writeFieldName("activityTypeID");
    jsonGenerator.writeNumber(object.getActivityTypeID());
    if (object.getActivityTypeName() != null) {
      jsonGenerator.writeFieldName("activityTypeName");
      jsonGenerator.writeString(object.getActivityTypeName());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
