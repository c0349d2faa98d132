/*
 * Converts UserOperationDTO to and from JSON through Jackson's streaming parser and generator.
 * parse walks one JSON object and hands each field name to parseField, which calls the matching
 * setter and passes unknown names to the BaseDTO mapper. serialize writes the non-null properties,
 * writes each screenFunctionalityMapping item through its own mapper, then lets the BaseDTO mapper
 * add its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserOperationDTO$$JsonObjectMapper extends JsonMapper<UserOperationDTO> {
  /**
   * Used for every field name parseField does not match, and by serialize with writeStartAndEnd
   * false so that the inherited properties land inside this object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  public static final JsonMapper<ScreenFunctionalityMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENFUNCTIONALITYMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScreenFunctionalityMappingDTO.class);

  @Override
  public UserOperationDTO parse(JsonParser jsonParser) throws IOException {
    UserOperationDTO instance = new UserOperationDTO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object gives null; skipChildren moves past an array such as [1,2] so
    // the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that was left unread, this jumps to its end so the
      // next nextToken reads a field name; for example "description": {} is stored as null and its
      // contents are skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserOperationDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      // Scalars come back as text, and null, objects and arrays come back as null, so
      // "description": 5 is stored as "5".
      instance.setDescription(jsonParser.getValueAsString((String) null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString((String) null));
    } else if ("functionalityId".equals(fieldName)) {
      // JSON null gives a null Integer; getIntValue throws on a non-numeric token, so
      // "functionalityId": "7" fails the whole parse.
      instance.setFunctionalityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("functionalityName".equals(fieldName)) {
      instance.setFunctionalityName(jsonParser.getValueAsString((String) null));
    } else if ("screenFunctionalityMapping".equals(fieldName)) {
      // An empty array gives an empty list; JSON null or any other non-array value sets the field
      // to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ScreenFunctionalityMappingDTO> collection1 = new ArrayList<ScreenFunctionalityMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ScreenFunctionalityMappingDTO item1;
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENFUNCTIONALITYMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setScreenFunctionalityMapping(collection1);
      } else {
        instance.setScreenFunctionalityMapping(null);
      }
    } else if ("screenId".equals(fieldName)) {
      instance.setScreenId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("isVisible".equals(fieldName)) {
      // getValueAsBoolean treats a non-zero integer as true, so 1 stores true, while a string such
      // as "yes" stores false.
      instance.setVisible(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserOperationDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null properties are left out rather than written as JSON null.
    if (object.getDescription() != null) {
      String value = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(value);
    }
    if (object.getDescriptionTrn() != null) {
      String value = object.getDescriptionTrn();
      jsonGenerator.writeFieldName("descriptionTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getFunctionalityId() != null) {
      int value = object.getFunctionalityId();
      jsonGenerator.writeFieldName("functionalityId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFunctionalityName() != null) {
      String value = object.getFunctionalityName();
      jsonGenerator.writeFieldName("functionalityName");
      jsonGenerator.writeString(value);
    }

    List<ScreenFunctionalityMappingDTO> lslist = object.getScreenFunctionalityMapping();
    if (lslist != null) {
      // Null elements are skipped, so [a, null, b] is written with two entries; writeEndArray
      // below closes the array.
      Iterator<ScreenFunctionalityMappingDTO> lslistIterator = FormTextUtils.sendAndIterate(jsonGenerator, "screenFunctionalityMapping", lslist);
      while (lslistIterator.hasNext()) {
        ScreenFunctionalityMappingDTO lslistobject = lslistIterator.next();
        if (lslistobject != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENFUNCTIONALITYMAPPINGDTO__JSONOBJECTMAPPER.serialize(lslistobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getScreenId() != null) {
      int value = object.getScreenId();
      jsonGenerator.writeFieldName("screenId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSequence() != null) {
      int value = object.getSequence();
      jsonGenerator.writeFieldName("sequence");
      jsonGenerator.writeNumber(value);
    }
    if (object.getVisible() != null) {
      boolean value = object.getVisible();
      jsonGenerator.writeFieldName("isVisible");
      jsonGenerator.writeBoolean(value);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
