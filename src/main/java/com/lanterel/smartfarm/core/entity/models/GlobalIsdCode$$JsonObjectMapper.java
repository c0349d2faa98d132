/*
 * Converts JSON objects to and from GlobalIsdCode, whose only field is a list of AllIsdCodeDTO.
 * parse walks one object key by key and hands each value to parseField, which builds the list
 * element by element through the shared AllIsdCodeDTO mapper. serialize writes the list back
 * through that same mapper.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.dto.AllIsdCodeDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GlobalIsdCode$$JsonObjectMapper extends JsonMapper<GlobalIsdCode> {
  /**
   * Looked up once when the class loads and reused for every element, both when parsing and when
   * serializing.
   */
  public static final JsonMapper<AllIsdCodeDTO>
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALLISDCODEDTO__JSONOBJECTMAPPER =
      LoganSquare.mapperFor(AllIsdCodeDTO.class);

  @Override
  public GlobalIsdCode parse(JsonParser jsonParser) throws IOException {
    GlobalIsdCode instance = new GlobalIsdCode();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null; if it is an array, skipChildren first consumes
    // all of it so the parser ends up past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array that parseField did not read, such as the value of an
      // unknown key. After the list has been read, the parser already sits on END_ARRAY, so this
      // call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GlobalIsdCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("isdCodeResultDTOList".equals(fieldName)) {
      // Each element goes through the DTO mapper, which returns null for a non-object element, so
      // [{...}, 5] gives a two-entry list whose second entry is null. Any value that is not an
      // array, JSON null included, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AllIsdCodeDTO> collection1 = new ArrayList<AllIsdCodeDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AllIsdCodeDTO mapped1 =
              COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALLISDCODEDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.setIsdCodeResultDTOList(collection1);
      } else {
        instance.setIsdCodeResultDTOList(null);
      }
    }
  }

  @Override
  public void serialize(GlobalIsdCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<AllIsdCodeDTO> list1 = object.getIsdCodeResultDTOList();
    if (list1 != null) {
      Iterator<AllIsdCodeDTO> iterator1 = FormTextUtils.sendAndIterate(jsonGenerator, "isdCodeResultDTOList", list1);
      while (iterator1.hasNext()) {
        AllIsdCodeDTO mapped1 = iterator1.next();
        // Null entries are dropped, so a three-entry list holding one null is written as a
        // two-element array.
        if (mapped1 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALLISDCODEDTO__JSONOBJECTMAPPER.serialize(mapped1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
