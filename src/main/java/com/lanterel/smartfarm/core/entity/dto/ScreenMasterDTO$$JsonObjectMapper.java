/*
 * Reads and writes ScreenMasterDTO as JSON with Jackson's streaming API. parse loops over the
 * object's fields and hands each to parseField, which fills the mapping list, the screen id or the
 * name, and defers other names to the BaseDTO mapper. serialize writes the list through the
 * ScreenFunctionalityMappingDTO mapper, then the id and name, and finally the BaseDTO fields
 * inside the same object.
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

public final class ScreenMasterDTO$$JsonObjectMapper extends JsonMapper<ScreenMasterDTO> {

  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Parses and writes each element of screenFunctionalityMappingDTOList.
   */
  public static final JsonMapper<ScreenFunctionalityMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENFUNCTIONALITYMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScreenFunctionalityMappingDTO.class);

  @Override
  public ScreenMasterDTO parse(JsonParser jsonParser) throws IOException {
    ScreenMasterDTO instance = new ScreenMasterDTO();
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // A non-object value, such as JSON null, yields null instead of an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array value left unread so the loop's next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScreenMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("screenFunctionalityMappingDTOList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ScreenFunctionalityMappingDTO> mappings = new ArrayList<ScreenFunctionalityMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Non-object elements come back as null and are kept in the list.
          ScreenFunctionalityMappingDTO mapping = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENFUNCTIONALITYMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          mappings.add(mapping);
        }
        instance.setScreenFunctionalityMappingDTOList(mappings);
      } else {
        // A JSON null or any non-array value clears the list.
        instance.setScreenFunctionalityMappingDTOList(null);
      }
    } else if ("screenId".equals(fieldName)) {
      // No null check here: getValueAsInt turns JSON null into 0, and a value that cannot be
      // converted also gives 0.
      instance.setScreenId(jsonParser.getValueAsInt());
    } else if ("screenName".equals(fieldName)) {
      instance.setScreenName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScreenMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ScreenFunctionalityMappingDTO> lslocalScreenFunctionalityMappingDTOList = object.getScreenFunctionalityMappingDTOList();
    if (lslocalScreenFunctionalityMappingDTOList != null) {
      Iterator<ScreenFunctionalityMappingDTO> mappingIterator = FormTextUtils.sendAndIterate(jsonGenerator, "screenFunctionalityMappingDTOList", (lslocalScreenFunctionalityMappingDTOList));
      while (mappingIterator.hasNext()) {
        ScreenFunctionalityMappingDTO mapping = mappingIterator.next();
        // Null entries are skipped, so a list of three with one null is written as two objects.
        if (mapping != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENFUNCTIONALITYMAPPINGDTO__JSONOBJECTMAPPER.serialize(mapping, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, even when 0, because the field is a primitive int.
    jsonGenerator.writeNumberField("screenId", object.getScreenId());
    String lslocalScreenName = object.getScreenName();
    if (lslocalScreenName != null) {
      jsonGenerator.writeStringField("screenName", lslocalScreenName);
    }
    // false so the BaseDTO fields join this object rather than opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
