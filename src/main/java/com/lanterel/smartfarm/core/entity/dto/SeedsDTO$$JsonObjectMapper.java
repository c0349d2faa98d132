/*
 * Converts between JSON objects and SeedsDTO, including a nested array of SeedGradesDTO parsed and
 * written through that type's own mapper. parse loops over the keys; parseField fills scalars,
 * builds the list item by item, and hands unknown keys to the BaseDTO mapper. serialize writes the
 * non-null scalars, the list as an array, then BaseDTO's fields into the same object.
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

public final class SeedsDTO$$JsonObjectMapper extends JsonMapper<SeedsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Mapper for the list elements, looked up once and reused for every item in both directions.
   */
  public static final JsonMapper<SeedGradesDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SEEDGRADESDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeedGradesDTO.class);

  @Override
  public SeedsDTO parse(JsonParser jsonParser) throws IOException {
    SeedsDTO instance = new SeedsDTO();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Returning null here is also what an element mapper does for a null list entry.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(SeedsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nameTrn".equals(fieldName)) {
      instance.setNameTrn(jsonParser.getValueAsString(null));
    } else if ("seedGradeMasterMobileDTOList".equals(fieldName)) {
      // Only an actual array builds a list; JSON null, a scalar or an object sets the field to
      // null, and an object is then skipped by parse.
      if (jsonParser.currentToken() == JsonToken.START_ARRAY) {
        List<SeedGradesDTO> collection1 = new ArrayList<SeedGradesDTO>();
        // Each nextToken moves onto the next element; the element mapper consumes it through its
        // closing brace, so the loop ends on the array's closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SeedGradesDTO collection1__item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SEEDGRADESDTO__JSONOBJECTMAPPER.parse(jsonParser);
          // Null entries are kept, so [{...}, null] gives a two-element list whose second item is
          // null.
          collection1.add(collection1__item);
        }
        instance.setSeedGradeMasterMobileDTOList(collection1);
      } else {
        instance.setSeedGradeMasterMobileDTOList((List<SeedGradesDTO>) null);
      }
    } else if ("seedVarietyId".equals(fieldName)) {
      instance.setSeedVarietyId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SeedsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCropTypeId() != null) {
      int value = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDescription() != null) {
      String lvalue = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getDescriptionTrn() != null) {
      String lvalue = object.getDescriptionTrn();
      jsonGenerator.writeFieldName("descriptionTrn");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getName() != null) {
      String lvalue = object.getName();
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getNameTrn() != null) {
      String lvalue = object.getNameTrn();
      jsonGenerator.writeFieldName("nameTrn");
      jsonGenerator.writeString(lvalue);
    }
    // Read once so the null check and the loop use the same list.
    List<SeedGradesDTO> lseedGradeMasterMobileDTOList = object.getSeedGradeMasterMobileDTOList();
    if (lseedGradeMasterMobileDTOList != null) {
      // Opens the array field and returns an iterator over the list; the array is closed below.
      Iterator iter = FormTextUtils.sendAndIterate(jsonGenerator, "seedGradeMasterMobileDTOList", lseedGradeMasterMobileDTOList);
      while (iter.hasNext()) {
        SeedGradesDTO next = (SeedGradesDTO)iter.next();
        // Null elements are dropped, so a list of two items with one null is written as a
        // one-element array.
        if (next != null) {
          // true makes the element mapper write its own braces, since each array element is a
          // separate object.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SEEDGRADESDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      // Closes the array opened with the field name; it must come before any later field is
      // written.
      jsonGenerator.writeEndArray();
    }
    if (object.getSeedVarietyId() != null) {
      int value = object.getSeedVarietyId();
      jsonGenerator.writeFieldName("seedVarietyId");
      jsonGenerator.writeNumber(value);
    }
    // Written last and without braces, so BaseDTO's fields sit in the same object after the ones
    // above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
