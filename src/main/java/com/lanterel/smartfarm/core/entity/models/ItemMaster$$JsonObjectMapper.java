/*
 * Reads and writes ItemMaster as JSON over a Jackson token stream, covering eight of its keys
 * directly and passing the rest to the BaseEntity mapper. Parsing loops over the keys of one
 * object, puts the parser on each value and dispatches by key name in parseField. Serializing
 * writes ItemMaster's keys in alphabetical order, then lets the BaseEntity mapper add its own keys
 * to the same open object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

import java.io.IOException;

public final class ItemMaster$$JsonObjectMapper extends JsonMapper<ItemMaster> {

  /**
   * Resolved once at class initialisation and reused; unknown keys in parseField and the inherited
   * part of serialize both go through it.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public ItemMaster parse(JsonParser jsonParser) throws IOException {
      ItemMaster object = new ItemMaster();
      // Advances only when the parser has not yet moved, so this works on a new parser and on one
      // already sitting on the object's START_OBJECT.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
        jsonParser.nextToken();
      }
      // A non-object value, such as an array or a bare number, gives null. skipChildren consumes
      // an array or object so the stream stays in step.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
      }
      // Ends at this object's own END_OBJECT. Nested containers never reach this test because
      // skipChildren below jumps past them.
      while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(object, fieldName, jsonParser);
        jsonParser.skipChildren();
      }
      return object;
    }

    @Override
    public void parseField(ItemMaster object, String fieldName, JsonParser jsonParser) throws IOException {
      // Key matching is exact and case-sensitive, so "Comments" (the column name) would fall
      // through to the parent mapper.
      if ("comments".equals(fieldName)) {
        object.setComments(jsonParser.getValueAsString(null));
      } else if ("commentsTrn".equals(fieldName)) {
        object.setCommentsTrn(jsonParser.getValueAsString(null));
      } else if ("companyId".equals(fieldName)) {
        // Ints read as 0 when the value is null or not numeric.
        object.setCompanyId(jsonParser.getValueAsInt());
      } else if ("itemId".equals(fieldName)) {
        object.setItemId(jsonParser.getValueAsInt());
      } else if ("itemTypeId".equals(fieldName)) {
        object.setItemTypeId(jsonParser.getValueAsInt());
      } else if ("name".equals(fieldName)) {
        object.setName(jsonParser.getValueAsString(null));
      } else if ("nameTrn".equals(fieldName)) {
        object.setNameTrn(jsonParser.getValueAsString(null));
      } else if ("skuTypeId".equals(fieldName)) {
        object.setSkuTypeId(jsonParser.getValueAsInt());
      } else {
        // Any key not listed above, including BaseEntity's own keys, ends up here.
        parentObjectMapper.parseField(object, fieldName, jsonParser);
      }
    }

    @Override
    public void serialize(ItemMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
      }
      // Each string key is written only when it is non-null. For an item named "Seed" with no
      // comments, the only string written is "name":"Seed", while companyId, itemId, itemTypeId
      // and skuTypeId always appear, as 0 if unset.
      if (object.getComments() != null) {
        String Comments = object.getComments();
        jsonGenerator.writeFieldName("comments");
        jsonGenerator.writeString(Comments);
      }
      if (object.getCommentsTrn() != null) {
        String CommentsTrn = object.getCommentsTrn();
        jsonGenerator.writeFieldName("commentsTrn");
        jsonGenerator.writeString(CommentsTrn);
      }
      int CompanyId = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(CompanyId);
      int ItemId = object.getItemId();
      jsonGenerator.writeFieldName("itemId");
      jsonGenerator.writeNumber(ItemId);
      int ItemTypeId = object.getItemTypeId();
      jsonGenerator.writeFieldName("itemTypeId");
      jsonGenerator.writeNumber(ItemTypeId);
      if (object.getName() != null) {
        String Name = object.getName();
        jsonGenerator.writeFieldName("name");
        jsonGenerator.writeString(Name);
      }
      if (object.getNameTrn() != null) {
        String NameTrn = object.getNameTrn();
        jsonGenerator.writeFieldName("nameTrn");
        jsonGenerator.writeString(NameTrn);
      }
      int SkuTypeId = object.getSkuTypeId();
      jsonGenerator.writeFieldName("skuTypeId");
      jsonGenerator.writeNumber(SkuTypeId);
      // Called with false so no second start or end is written; BaseEntity's keys follow skuTypeId
      // inside the same braces.
      parentObjectMapper.serialize(object, jsonGenerator, false);
      if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
      }
    }
}
