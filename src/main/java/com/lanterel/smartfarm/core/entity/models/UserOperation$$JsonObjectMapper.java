/*
 * Converts UserOperation objects to and from JSON with LoganSquare over Jackson's streaming parser
 * and generator. parse checks that the input is an object, then reads it one field at a time and
 * passes each name and value to parseField. parseField sets the matching property, or hands any
 * other name to the BaseEntity mapper held in parentObjectMapper. serialize writes the six own
 * fields first, then lets that same parent mapper add the inherited fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserOperation$$JsonObjectMapper extends JsonMapper<UserOperation> {
  /**
   * Resolved once, when the class is initialised; both parseField and serialize rely on it for the
   * inherited BaseEntity fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public UserOperation parse(JsonParser jsonParser) throws IOException {
    UserOperation instance = new UserOperation();
    // A parser that has not read anything yet has no current token, so it is moved onto the first
    // one; a parser that is already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that is not an object, such as a JSON null or an array, is skipped in full and
    // gives null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and parses it. skipChildren then moves
    // past any object or array value the handler left unread, so the next nextToken lands on a
    // field name or on the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserOperation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      // A JSON null here becomes a null string, while the int and boolean readers below fall back
      // to 0 and false.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("functionalityId".equals(fieldName)) {
      instance.setFunctionalityId(jsonParser.getValueAsInt());
    } else if ("functionalityName".equals(fieldName)) {
      instance.setFunctionalityName(jsonParser.getValueAsString(null));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getValueAsInt());
    } else if ("visible".equals(fieldName)) {
      instance.setVisible(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserOperation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // getDescriptionTrn falls back to description. With descriptionTrn null and description
    // "Spray", the output carries descriptionTrn "Spray", and parsing that JSON back sets
    // descriptionTrn to "Spray".
    if (object.getDescriptionTrn() != null) {
      jsonGenerator.writeStringField("descriptionTrn", object.getDescriptionTrn());
    }
    // Primitive fields are always written, even as 0 or false; only the strings are left out when
    // null.
    jsonGenerator.writeNumberField("functionalityId", object.getFunctionalityId());
    if (object.getFunctionalityName() != null) {
      jsonGenerator.writeStringField("functionalityName", object.getFunctionalityName());
    }
    jsonGenerator.writeNumberField("sequence", object.getSequence());
    jsonGenerator.writeBooleanField("visible", object.isVisible());
    // Passing false stops the parent from opening a second object, so the inherited fields land
    // inside this one, after the own fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
