package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps TagMaster to JSON by field name. Fields inherited from TransactionEntity are handled by
 * parentObjectMapper.
 */
public final class TagMaster$$JsonObjectMapper extends JsonMapper<TagMaster> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
  
  @Override
  public TagMaster parse(JsonParser jsonParser) throws IOException {
    com.lanterel.smartfarm.core.entity.models.TagMaster instance = new com.lanterel.smartfarm.core.entity.models.TagMaster();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any input other than a JSON object yields null instead of a TagMaster.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(com.lanterel.smartfarm.core.entity.models.TagMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("nameToRoot".equals(fieldName)) {
      instance.setNameToRoot(jsonParser.c(null));
    } else if ("parentTagId".equals(fieldName)) {
      instance.setParentTagId(jsonParser.m());
    } else if ("readOnly".equals(fieldName)) {
      instance.setReadOnly(jsonParser.k());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else if ("tagDescription".equals(fieldName)) {
      instance.setTagDescription(jsonParser.c(null));
    } else if ("tagDescriptionTrn".equals(fieldName)) {
      instance.setTagDescriptionTrn(jsonParser.c(null));
    } else if ("tagId".equals(fieldName)) {
      // Only tagId can hold a JSON null. parentTagId and tagTypeId are primitive ints and have no
      // null case.
      instance.setTagId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("tagName".equals(fieldName)) {
      instance.setTagName(jsonParser.c(null));
    } else if ("tagNameTrn".equals(fieldName)) {
      instance.setTagNameTrn(jsonParser.c(null));
    } else if ("tagTypeId".equals(fieldName)) {
      instance.setTagTypeId(jsonParser.m());
    } else if ("validFrom".equals(fieldName)) {
      instance.setValidFrom(jsonParser.c(null));
    } else if ("validTo".equals(fieldName)) {
      instance.setValidTo(jsonParser.c(null));
    } else {
      // Unknown names are passed to the TransactionEntity mapper, so inherited fields still get
      // parsed.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null strings are left out of the output. Primitive fields are always written, so an unset
    // parentTagId goes out as 0.
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    if (object.getNameToRoot() != null) {
      jsonGenerator.b("nameToRoot");
      jsonGenerator.d(object.getNameToRoot());
    }
    jsonGenerator.b("parentTagId");
    jsonGenerator.a(object.getParentTagId());
    jsonGenerator.b("readOnly");
    jsonGenerator.a(object.isReadOnly());
    jsonGenerator.b("synced");
    jsonGenerator.a(object.isSynced());
    if (object.getTagDescription() != null) {
      jsonGenerator.b("tagDescription");
      jsonGenerator.d(object.getTagDescription());
    }
    // The getter falls back to tagDescription, so an unset translation is written with the
    // untranslated text.
    if (object.getTagDescriptionTrn() != null) {
      jsonGenerator.b("tagDescriptionTrn");
      jsonGenerator.d(object.getTagDescriptionTrn());
    }
    if (object.getTagId() != null) {
      jsonGenerator.b("tagId");
      jsonGenerator.a((int) object.getTagId());
    }
    if (object.getTagName() != null) {
      jsonGenerator.b("tagName");
      jsonGenerator.d(object.getTagName());
    }
    if (object.getTagNameTrn() != null) {
      jsonGenerator.b("tagNameTrn");
      jsonGenerator.d(object.getTagNameTrn());
    }
    jsonGenerator.b("tagTypeId");
    jsonGenerator.a(object.getTagTypeId());
    if (object.getValidFrom() != null) {
      jsonGenerator.b("validFrom");
      jsonGenerator.d(object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.b("validTo");
      jsonGenerator.d(object.getValidTo());
    }
    // Written with writeStartAndEnd false so the inherited fields land inside this same object,
    // before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
