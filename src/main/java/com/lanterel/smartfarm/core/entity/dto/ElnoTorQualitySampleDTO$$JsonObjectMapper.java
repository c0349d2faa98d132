/*
 * Converts ElnoTorQualitySampleDTO to and from JSON through Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one object key by key and hands
 * each value to parseField, which sets the matching property. parseField passes any key it does
 * not know to the BaseDTO mapper, so inherited keys land on the same instance. The nested list is
 * read and written one element at a time through the ElnoTorQualitySampleValuesDTO mapper held in
 * a static field. serialize writes this class's own properties first, then lets the BaseDTO mapper
 * append its fields inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ElnoTorQualitySampleDTO$$JsonObjectMapper extends JsonMapper<ElnoTorQualitySampleDTO> {
  /**
   * Resolved once when the class loads and shared by every call; it handles the fields
   * ElnoTorQualitySampleDTO inherits from BaseDTO, both when reading and when writing.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Mapper for each element of the sample values list, used by parseField to read elements and by
   * serialize to write them.
   */
  public static final JsonMapper<ElnoTorQualitySampleValuesDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPQUALITYSAMPLEVALUESDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorQualitySampleValuesDTO.class);

  @Override
  public ElnoTorQualitySampleDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorQualitySampleDTO instance = new ElnoTorQualitySampleDTO();
    // A fresh parser has no current token yet, so it is advanced once. When this is called for a
    // nested value, the parser already sits on START_OBJECT and is left there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object yields null instead of an empty instance. An array is skipped
    // as a whole first, and a JSON null is simply passed over.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The loop ends on this object's own END_OBJECT and
    // leaves the parser there for the caller.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, so parseField reads the value and not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, this
      // skips to the matching end, so the next pass lands on a key. After a fully read list the
      // parser is already on END_ARRAY, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorQualitySampleDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) gives null for a JSON null, an object or an array, and gives the text
    // form of a number or boolean.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // A VALUE_NULL token keeps the id null instead of 0. Other tokens go through getValueAsInt,
      // which converts numeric text ("12" becomes 12) and gives 0 for text it cannot read.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorQualitySampleId".equals(fieldName)) {
      instance.setElnoTorQualitySampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorQualitySampleValuesList".equals(fieldName)) {
      // Only an array fills the list. Any other value, such as null or an object, stores null, and
      // the skipChildren call in parse then skips a stray object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorQualitySampleValuesDTO> elnoTorQualitySampleValuesListArray = new ArrayList<ElnoTorQualitySampleValuesDTO>();
        // Each element parse starts on the element's first token. An element that is not an object
        // parses to null and is kept as a null entry. An empty array leaves an empty list, not
        // null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          elnoTorQualitySampleValuesListArray.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPQUALITYSAMPLEVALUESDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorQualitySampleValuesList(elnoTorQualitySampleValuesListArray);
      } else {
        instance.setElnoTorQualitySampleValuesList(null);
      }
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("predictedCropTypeQualityId".equals(fieldName)) {
      instance.setPredictedCropTypeQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("sampleQuantity".equals(fieldName)) {
      // Read as a double, so a fraction is kept (2.5 stays 2.5) and an integer token such as 3
      // becomes 3.0.
      instance.setSampleQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("sampleUnitId".equals(fieldName)) {
      instance.setSampleUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("samplingDate".equals(fieldName)) {
      instance.setSamplingDate(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean gives true for a JSON true, for any non-zero integer and for the text
      // "true". Every other token gives false.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      // Keys not matched above go to the BaseDTO mapper. Any object or array it leaves unread is
      // skipped by the skipChildren call in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Passing false for writeStartAndEnd lets another mapper write these fields into braces it has
   * already opened, the same way this method calls the BaseDTO mapper below.
   */
  @Override
  public void serialize(ElnoTorQualitySampleDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null property writes no key at all rather than a JSON null. Parsing an absent key leaves
    // the property null, so a null value survives a write followed by a read.
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }

    if (object.getElnoTorId() != null) {
      int value = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getElnoTorQualitySampleId() != null) {
      int value = object.getElnoTorQualitySampleId();
      jsonGenerator.writeFieldName("elnoTorQualitySampleId");
      jsonGenerator.writeNumber(value);
    }

    List<ElnoTorQualitySampleValuesDTO> elnoTorQualitySampleValuesList = object.getElnoTorQualitySampleValuesList();
    // A null list writes no key, while an empty list writes an empty array.
    if (elnoTorQualitySampleValuesList != null) {
      jsonGenerator.writeFieldName("elnoTorQualitySampleValuesList");
      jsonGenerator.writeStartArray();
      for (ElnoTorQualitySampleValuesDTO element: elnoTorQualitySampleValuesList) {
        // Null entries are left out of the output array, so a list of three with one null writes
        // two objects.
        if (element != null) {
          // Passing true makes the element mapper open and close its own braces inside the array.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPQUALITYSAMPLEVALUESDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getElnoTor_id() != null) {
      int value = object.getElnoTor_id();
      jsonGenerator.writeFieldName("elnoTor_id");
      jsonGenerator.writeNumber(value);
    }

    if (object.getPredictedCropTypeQualityId() != null) {
      int value = object.getPredictedCropTypeQualityId();
      jsonGenerator.writeFieldName("predictedCropTypeQualityId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getSampleQuantity() != null) {
      double value = object.getSampleQuantity();
      jsonGenerator.writeFieldName("sampleQuantity");
      jsonGenerator.writeNumber(value);
    }

    if (object.getSampleUnitId() != null) {
      int value = object.getSampleUnitId();
      jsonGenerator.writeFieldName("sampleUnitId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getSamplingDate() != null) {
      String value = object.getSamplingDate();
      jsonGenerator.writeFieldName("samplingDate");
      jsonGenerator.writeString(value);
    }

    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }

    // Called with false so BaseDTO's fields join this object's braces. It has to run before
    // writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
