/*
 * Converts TagMaster objects to and from JSON using LoganSquare's JsonMapper contract over a
 * Jackson streaming parser and generator. parse walks one JSON object and hands each field to
 * parseField. parseField sets the matching TagMaster property and passes any other name to the
 * TransactionEntity mapper. serialize writes TagMaster's own properties first, then asks that same
 * parent mapper to append the inherited ones inside the object already opened, so the parent is
 * called with writeStartAndEnd false.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class TagMaster$$JsonObjectMapper extends JsonMapper<TagMaster> {
  /**
   * Base-type mapper, looked up once when the class loads; it receives every field name not
   * handled here and writes the inherited properties.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
  
  @Override
  public TagMaster parse(JsonParser jsonParser) throws IOException {
    com.lanterel.smartfarm.core.entity.models.TagMaster instance = new com.lanterel.smartfarm.core.entity.models.TagMaster();
    // A parser that has not been advanced yet has no current token, so it is stepped once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array, a scalar or JSON null, is skipped as a whole
    // and yields null rather than an empty TagMaster.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField always sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this skips it so the
      // next nextToken lands on the following field name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.lanterel.smartfarm.core.entity.models.TagMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("nameToRoot".equals(fieldName)) {
      instance.setNameToRoot(jsonParser.getValueAsString(null));
    } else if ("parentTagId".equals(fieldName)) {
      // parentTagId is a primitive, so a JSON null or a non-numeric value becomes 0 through
      // getValueAsInt's default.
      instance.setParentTagId(jsonParser.getValueAsInt());
    } else if ("readOnly".equals(fieldName)) {
      instance.setReadOnly(jsonParser.getValueAsBoolean());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("tagDescription".equals(fieldName)) {
      instance.setTagDescription(jsonParser.getValueAsString(null));
    } else if ("tagDescriptionTrn".equals(fieldName)) {
      instance.setTagDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("tagId".equals(fieldName)) {
      // tagId is the only boxed number here, so an explicit JSON null stays null instead of
      // turning into 0.
      instance.setTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("tagName".equals(fieldName)) {
      instance.setTagName(jsonParser.getValueAsString(null));
    } else if ("tagNameTrn".equals(fieldName)) {
      instance.setTagNameTrn(jsonParser.getValueAsString(null));
    } else if ("tagTypeId".equals(fieldName)) {
      instance.setTagTypeId(jsonParser.getValueAsInt());
    } else if ("validFrom".equals(fieldName)) {
      instance.setValidFrom(jsonParser.getValueAsString(null));
    } else if ("validTo".equals(fieldName)) {
      instance.setValidTo(jsonParser.getValueAsString(null));
    } else {
      // Every name not matched above goes to the base-type mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // String properties and tagId are written only when non-null, so a null omits the key entirely
    // and parsing leaves that property at its default.
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getNameToRoot() != null) {
      jsonGenerator.writeFieldName("nameToRoot");
      jsonGenerator.writeString(object.getNameToRoot());
    }
    // Primitive properties are always written, so a zero parentTagId or tagTypeId and false flags
    // appear explicitly in the output.
    jsonGenerator.writeFieldName("parentTagId");
    jsonGenerator.writeNumber(object.getParentTagId());
    jsonGenerator.writeFieldName("readOnly");
    jsonGenerator.writeBoolean(object.isReadOnly());
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(object.isSynced());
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
      // Unboxes the Integer so the int overload of writeNumber is used.
      jsonGenerator.writeNumber((int) object.getTagId());
    }
    if (object.getTagName() != null) {
      jsonGenerator.writeFieldName("tagName");
      jsonGenerator.writeString(object.getTagName());
    }
    if (object.getTagNameTrn() != null) {
      jsonGenerator.writeFieldName("tagNameTrn");
      jsonGenerator.writeString(object.getTagNameTrn());
    }
    jsonGenerator.writeFieldName("tagTypeId");
    jsonGenerator.writeNumber(object.getTagTypeId());
    if (object.getValidFrom() != null) {
      jsonGenerator.writeFieldName("validFrom");
      jsonGenerator.writeString(object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.writeFieldName("validTo");
      jsonGenerator.writeString(object.getValidTo());
    }
    // Inherited properties are written into the object opened above, which is why the parent must
    // not open or close its own object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
