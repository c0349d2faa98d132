/*
 * Reads and writes AttributeValueMasterDTO as JSON with Jackson's streaming API. parse steps
 * through the pairs of one object, and for each pair parseField sets one of the three integers or
 * two strings or forwards the name to the shared BaseDTO mapper. serialize emits each non-null
 * field in a fixed order and then asks the BaseDTO mapper to add the inherited fields before the
 * object is closed. A field absent from the input, or null on the object, stays null and is not
 * written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AttributeValueMasterDTO$$JsonObjectMapper extends JsonMapper<AttributeValueMasterDTO> {
	public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AttributeValueMasterDTO parse(JsonParser jsonParser) throws IOException {
    AttributeValueMasterDTO instance = new AttributeValueMasterDTO();
    // A parser that has not been advanced has no current token yet, so it is moved onto the first
    // one; a parser already on an object is used where it stands.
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AttributeValueMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValueId".equals(fieldName)) {
      instance.setAttributeValueId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("groupId".equals(fieldName)) {
        instance.setGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("sequence".equals(fieldName)) {
        instance.setSequence(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("value".equals(fieldName)) {
        // getValueAsString(null) returns null for JSON null, an object or an array, so no
        // VALUE_NULL check is needed; a number such as 5 is stored as the text "5".
        instance.setValue(jsonParser.getValueAsString(null));
    } else if ("valueTrn".equals(fieldName)) {
        instance.setValueTrn(jsonParser.getValueAsString(null));
    } else {
      // Any name not matched above falls through to the BaseDTO mapper, so a new field needs its
      // own branch before this else.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AttributeValueMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each non-null field is unboxed and written as a name then a value, in the order of this
    // method rather than the field order of the class.
    if (object.getAttributeValueId() != null) {
        int sAttributeValueId = object.getAttributeValueId();
        jsonGenerator.writeFieldName("attributeValueId");
        jsonGenerator.writeNumber(sAttributeValueId);
    }
    if (object.getGroupId() != null) {
        int sGroupId = object.getGroupId();
        jsonGenerator.writeFieldName("groupId");
        jsonGenerator.writeNumber(sGroupId);
    }
    if (object.getSequence() != null) {
        int sSequence = object.getSequence();
        jsonGenerator.writeFieldName("sequence");
        jsonGenerator.writeNumber(sSequence);
    }
    if (object.getValue() != null) {
        String sValue = object.getValue();
        jsonGenerator.writeFieldName("value");
        jsonGenerator.writeString(sValue);
    }
    if (object.getValueTrn() != null) {
        String sValueTrn = object.getValueTrn();
        jsonGenerator.writeFieldName("valueTrn");
        jsonGenerator.writeString(sValueTrn);
    }

    // Called with false so the inherited fields go inside the object this method opened instead of
    // a separate one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
