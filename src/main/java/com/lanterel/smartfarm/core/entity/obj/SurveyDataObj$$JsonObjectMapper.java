/*
 * Reads and writes SurveyDataObj as JSON with LoganSquare over Jackson's streaming parser and
 * generator. Four string properties are handled here, and every other field name is passed to the
 * TransactionEntity mapper, so inherited fields share the same flat JSON object. parse reads the
 * object one name/value pair at a time and calls parseField for each pair; serialize writes the
 * four strings and then has the parent mapper append its fields before the object is closed.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyDataObj$$JsonObjectMapper extends JsonMapper<SurveyDataObj> {
  /**
   * Looked up once when the class loads and shared by all calls; it handles every field name that
   * this mapper does not match.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public SurveyDataObj parse(JsonParser jsonParser) throws IOException {
    SurveyDataObj instance = new SurveyDataObj();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
        // If the value was an object or array that parseField did not consume, this moves past it
        // so the next loop step lands on a field name; for a scalar it does nothing.
        jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyDataObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeDisplayName".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, an object or an array, so such values
      // leave the property null.
      instance.setAttributeDisplayName(jsonParser.getValueAsString(null));
      
    } else if ("attributeDisplayNameTrn".equals(fieldName)) {
      instance.setAttributeDisplayNameTrn(jsonParser.getValueAsString(null));
      
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
      
    } else if ("dataTypeName".equals(fieldName)) {
      instance.setDataTypeName(jsonParser.getValueAsString(null));
      
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyDataObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    
    if (object.getAttributeDisplayName() != null) {
      jsonGenerator.writeFieldName("attributeDisplayName");
      jsonGenerator.writeString(object.getAttributeDisplayName());
    }
    // The getter falls back to attributeDisplayName when the translation is null or empty, so with
    // only attributeDisplayName set to "Soil", both keys are written with "Soil".
    if (object.getAttributeDisplayNameTrn() != null) {
      jsonGenerator.writeFieldName("attributeDisplayNameTrn");
      jsonGenerator.writeString(object.getAttributeDisplayNameTrn());
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }
    if (object.getDataTypeName() != null) {
      jsonGenerator.writeFieldName("dataTypeName");
      jsonGenerator.writeString(object.getDataTypeName());
    }
    // Passing false stops the parent from opening a second object, so its fields land inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
