/*
 * Converts ElnoTorApplicationSurveyDataDTO to and from JSON using Jackson's streaming parser and
 * generator under LoganSquare's JsonMapper contract. parse checks that the current token starts an
 * object, then loops over its keys and passes each value to parseField. Keys parseField does not
 * know go to the BaseDTO mapper. serialize writes the non-null properties and then the BaseDTO
 * fields into the same object. The survey mapper calls parse once per list item, and calls
 * serialize with writeStartAndEnd true for each non-null item.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorApplicationSurveyDataDTO$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationSurveyDataDTO> {
  /**
   * Resolved once when the class loads. It parses and writes the fields inherited from BaseDTO.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Returns with the parser on this object's END_OBJECT, which is what lets a list loop continue
   * with nextToken.
   */
  @Override
  public ElnoTorApplicationSurveyDataDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplicationSurveyDataDTO instance = new ElnoTorApplicationSurveyDataDTO();
    // When getCurrentToken() is null, nextToken() is called once before the START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including VALUE_NULL, makes parse return null after skipChildren(). The survey
    // mapper still adds that null to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Example: for {"clientId":"c1","x":{}}, the first pass sets clientId. The second pass hands x
    // to the BaseDTO mapper, and then skipChildren jumps over the empty object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplicationSurveyDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValue".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null and for an object or array value. Numbers
      // and booleans come back as their text, so 5 becomes "5".
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationSurveyDataId".equals(fieldName)) {
      // VALUE_NULL becomes null instead of calling getValueAsInt(), so JSON null stays distinct from zero.
      instance.setElnoTorApplicationSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("elnoTorApplicationSurveyId".equals(fieldName)) {
      // A non-numeric string such as "abc" gives 0 from getValueAsInt, not null; only JSON null
      // gives null.
      instance.setElnoTorApplicationSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("elnoTorApplicationSurvey_id".equals(fieldName)) {
      instance.setElnoTorApplicationSurvey_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else {
      // Any key not listed above is passed to BaseDTO's mapper, with the parser still on its value
      // token.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * When writeStartAndEnd is false, only the key/value pairs are written, for use when another
   * mapper embeds these fields in its own object.
   */
  @Override
  public void serialize(ElnoTorApplicationSurveyDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getElnoTorApplicationSurveyDataId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyDataId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurveyDataId());
    }
    if (object.getElnoTorApplicationSurveyId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurveyId());
    }
    if (object.getElnoTorApplicationSurvey_id() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurvey_id");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurvey_id());
    }
    if (object.getSurveyFormAttributeId() != null) {
      jsonGenerator.writeFieldName("surveyFormAttributeId");
      jsonGenerator.writeNumber(object.getSurveyFormAttributeId());
    }
    // Parent fields come last and share these braces, because the parent mapper is told not to
    // open or close an object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
