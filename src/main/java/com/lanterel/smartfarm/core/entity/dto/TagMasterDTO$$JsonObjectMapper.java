/*
 * Converts TagMasterDTO objects to and from JSON with the LoganSquare streaming API over Jackson's
 * parser and generator. parse walks one JSON object token by token and hands each field to
 * parseField. parseField fills the matching setter, builds the three mapping lists by passing each
 * element to the child DTO mappers, and sends any other name to the BaseDTO mapper. serialize
 * writes each non-null property through the getters and writes the three lists element by element.
 * It then lets the BaseDTO mapper add its own fields inside the same object. The child and parent
 * mappers are looked up once in static fields and shared by every call.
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
import java.util.Iterator;
import java.util.List;

public final class TagMasterDTO$$JsonObjectMapper extends JsonMapper<TagMasterDTO> {
  /**
   * Mapper for the inherited BaseDTO properties, used both for field names this class does not
   * recognise and for writing the parent's fields after this class's own.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Element mappers for the three list properties, resolved once when the class loads; every list
   * element is parsed and serialized through them.
   */
  public static final JsonMapper<TagUserMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGUSERMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(TagUserMappingDTO.class);
  public static final JsonMapper<TagCropTypeMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGCROPTYPEMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(TagCropTypeMappingDTO.class);
  public static final JsonMapper<TagLocationMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGLOCATIONMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(TagLocationMappingDTO.class);

  @Override
  public TagMasterDTO parse(JsonParser jsonParser) throws IOException {
    TagMasterDTO instance = new TagMasterDTO();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace;
    // when called for a list element, the parser already sits on the element's START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null, number or array, is skipped whole and yields null
    // rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field name, steps onto its value and fills it. skipChildren then
    // consumes any object or array value that parseField left unread, so the next nextToken lands
    // on the next field name. For list values parseField has already moved to END_ARRAY, and
    // skipChildren does nothing there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Strings use getValueAsString(null), so a JSON null, or an object or array value, leaves the
    // property null.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("displayName".equals(fieldName)) {
      instance.setDisplayName(jsonParser.getValueAsString(null));
    } else if ("nameToRoot".equals(fieldName)) {
      instance.setNameToRoot(jsonParser.getValueAsString(null));
    } else if ("parentTagId".equals(fieldName)) {
      // JSON null becomes a null Integer; any other token goes through getIntValue, which throws
      // for a value that is not numeric.
      instance.setParentTagId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("readOnly".equals(fieldName)) {
      // getValueAsBoolean coerces non-boolean scalars: the string "true" or a non-zero number
      // gives true, and other values give false.
      instance.setReadOnly((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("tagCropTypeMappings".equals(fieldName)) {
      // Only an actual array produces a list; a JSON null or any other value sets the list to
      // null. Each element is parsed by the child mapper, and an element that is not an object is
      // stored as a null entry, e.g. [{...}, 7] gives a two-item list whose second item is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TagCropTypeMappingDTO> collection1 = new ArrayList<TagCropTypeMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TagCropTypeMappingDTO simpleType;
          simpleType = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGCROPTYPEMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType);
        }
        instance.setTagCropTypeMappings(collection1);
      } else {
        instance.setTagCropTypeMappings(null);
      }
    } else if ("tagDescription".equals(fieldName)) {
      instance.setTagDescription(jsonParser.getValueAsString(null));
    } else if ("tagDescriptionTrn".equals(fieldName)) {
      instance.setTagDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("tagLocationMappings".equals(fieldName)) {
      // Same array handling as tagCropTypeMappings, using the location mapping element mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TagLocationMappingDTO> collection1 = new ArrayList<TagLocationMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TagLocationMappingDTO simpleType;
          simpleType = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGLOCATIONMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType);
        }
        instance.setTagLocationMappings(collection1);
      } else {
        instance.setTagLocationMappings(null);
      }
    } else if ("tagName".equals(fieldName)) {
      instance.setTagName(jsonParser.getValueAsString(null));
    } else if ("tagNameTrn".equals(fieldName)) {
      instance.setTagNameTrn(jsonParser.getValueAsString(null));
    } else if ("tagTypeId".equals(fieldName)) {
      instance.setTagTypeId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("tagUserMappings".equals(fieldName)) {
      // Same array handling again, using the user mapping element mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TagUserMappingDTO> collection1 = new ArrayList<TagUserMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TagUserMappingDTO simpleType;
          simpleType = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGUSERMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(simpleType);
        }
        instance.setTagUserMappings(collection1);
      } else {
        instance.setTagUserMappings(null);
      }
    } else if ("validFrom".equals(fieldName)) {
      instance.setValidFrom(jsonParser.getValueAsString(null));
    } else if ("validTo".equals(fieldName)) {
      instance.setValidTo(jsonParser.getValueAsString(null));
    } else {
      // Names not matched above, including unknown ones, go to the BaseDTO mapper; whatever value
      // it leaves unread is skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when another mapper is writing this object's fields into an object
    // it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out of the output instead of being written as JSON null.
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.writeFieldName("displayName");
      jsonGenerator.writeString(object.getDisplayName());
    }
    // getNameToRoot builds its value from tagName and displayName, so a nameToRoot read by parse
    // is not what gets written back; e.g. tagName "Tomato" and displayName "Greenhouse" write
    // "Tomato,Greenhouse".
    if (object.getNameToRoot() != null) {
      jsonGenerator.writeFieldName("nameToRoot");
      jsonGenerator.writeString(object.getNameToRoot());
    }
    if (object.getParentTagId() != null) {
      jsonGenerator.writeFieldName("parentTagId");
      jsonGenerator.writeNumber(object.getParentTagId());
    }
    if (object.getReadOnly() != null) {
      jsonGenerator.writeFieldName("readOnly");
      jsonGenerator.writeBoolean(object.getReadOnly());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(object.getSynced());
    }
    // The list is read once into a local, so the null check and the iteration use the same
    // reference. Null elements are dropped, so a list read as [{...}, null] is written back with
    // one element.
    List<TagCropTypeMappingDTO> lslocaltagCropTypeMappings = object.getTagCropTypeMappings();
    if (lslocaltagCropTypeMappings != null) {
      jsonGenerator.writeFieldName("tagCropTypeMappings");
      jsonGenerator.writeStartArray();
      Iterator<TagCropTypeMappingDTO> lslocaliterator = lslocaltagCropTypeMappings.iterator();
      while (lslocaliterator.hasNext()) {
        TagCropTypeMappingDTO next = lslocaliterator.next();
        if (next != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGCROPTYPEMAPPINGDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTagDescription() != null) {
      jsonGenerator.writeFieldName("tagDescription");
      jsonGenerator.writeString(object.getTagDescription());
    }
    if (object.getTagDescriptionTrn() != null) {
      jsonGenerator.writeFieldName("tagDescriptionTrn");
      jsonGenerator.writeString(object.getTagDescriptionTrn());
    }
    if (object.getTagId() != null) {
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeNumber(object.getTagId());
    }
    List<TagLocationMappingDTO> lslocaltagLocationMappings = object.getTagLocationMappings();
    if (lslocaltagLocationMappings != null) {
      jsonGenerator.writeFieldName("tagLocationMappings");
      jsonGenerator.writeStartArray();
      Iterator<TagLocationMappingDTO> lslocaliterator = lslocaltagLocationMappings.iterator();
      while (lslocaliterator.hasNext()) {
        TagLocationMappingDTO next = lslocaliterator.next();
        if (next != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGLOCATIONMAPPINGDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTagName() != null) {
      jsonGenerator.writeFieldName("tagName");
      jsonGenerator.writeString(object.getTagName());
    }
    if (object.getTagNameTrn() != null) {
      jsonGenerator.writeFieldName("tagNameTrn");
      jsonGenerator.writeString(object.getTagNameTrn());
    }
    if (object.getTagTypeId() != null) {
      jsonGenerator.writeFieldName("tagTypeId");
      jsonGenerator.writeNumber(object.getTagTypeId());
    }
    List<TagUserMappingDTO> lslocaltagUserMappings = object.getTagUserMappings();
    if (lslocaltagUserMappings != null) {
      jsonGenerator.writeFieldName("tagUserMappings");
      jsonGenerator.writeStartArray();
      Iterator<TagUserMappingDTO> lslocaliterator = lslocaltagUserMappings.iterator();
      while (lslocaliterator.hasNext()) {
        TagUserMappingDTO next = lslocaliterator.next();
        if (next != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_TAGUSERMAPPINGDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getValidFrom() != null) {
      jsonGenerator.writeFieldName("validFrom");
      jsonGenerator.writeString(object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.writeFieldName("validTo");
      jsonGenerator.writeString(object.getValidTo());
    }
    // Parent fields are written with writeStartAndEnd false so they land inside this object, after
    // this class's own fields and before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
