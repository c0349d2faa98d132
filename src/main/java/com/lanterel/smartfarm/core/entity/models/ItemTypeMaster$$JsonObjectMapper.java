/*
 * Turns ItemTypeMaster into JSON and back on Jackson's streaming API. The six ItemTypeMaster keys
 * are handled here and everything else goes to the BaseEntity mapper. parse positions on an
 * object, feeds each key's value to parseField and skips whatever that leaves unread; serialize
 * writes the six keys and then the BaseEntity keys into one object. Because serialize reads
 * itemTypeDescTrn through a getter that falls back to itemTypeDesc, the output can differ from the
 * stored field.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

import java.io.IOException;

public final class ItemTypeMaster$$JsonObjectMapper extends JsonMapper<ItemTypeMaster> {

  /**
   * Static BaseEntity mapper, looked up once and shared by parse and serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public ItemTypeMaster parse(JsonParser jsonParser) throws IOException {
      ItemTypeMaster object = new ItemTypeMaster();
      // Advances only a parser with no current token yet; the cast needs a ParserMinimalBase
      // implementation.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
        jsonParser.nextToken();
      }
      // Non-object input gives null, after it is skipped if it is an array.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
      }
      while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        // Calling skipChildren afterwards makes sure a nested value left unread does not leave the
        // loop inside it.
        parseField(object, fieldName, jsonParser);
        jsonParser.skipChildren();
      }
      return object;
    }

    @Override
    public void parseField(ItemTypeMaster object, String fieldName, JsonParser jsonParser) throws IOException {
      if ("itemTypeDesc".equals(fieldName)) {
        // The raw value is stored as given, so an empty string stays empty; the fallback applies
        // only when reading through the getter.
        object.setItemTypeDesc(jsonParser.getValueAsString(null));
      } else if ("itemTypeDescTrn".equals(fieldName)) {
        object.setItemTypeDescTrn(jsonParser.getValueAsString(null));
      } else if ("itemTypeId".equals(fieldName)) {
        // A missing or non-numeric id stays or becomes 0.
        object.setItemTypeId(jsonParser.getValueAsInt());
      } else if ("referenceId".equals(fieldName)) {
        object.setReferenceId(jsonParser.getValueAsInt());
      } else if ("referenceTableTypeId".equals(fieldName)) {
        object.setReferenceTableTypeId(jsonParser.getValueAsInt());
      } else if ("remarksTrn".equals(fieldName)) {
        object.setRemarksTrn(jsonParser.getValueAsString(null));
      } else {
        parentObjectMapper.parseField(object, fieldName, jsonParser);
      }
    }

    @Override
    public void serialize(ItemTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
      }
      if (object.getItemTypeDesc() != null) {
        String ItemTypeDesc = object.getItemTypeDesc();
        jsonGenerator.writeFieldName("itemTypeDesc");
        jsonGenerator.writeString(ItemTypeDesc);
      }
      // getItemTypeDescTrn does not return null while itemTypeDesc is set. With itemTypeDescTrn
      // null and itemTypeDesc "Seed", the key is written as "itemTypeDescTrn":"Seed", and parsing
      // that JSON stores "Seed" in the Trn field. The key is skipped only when the getter gives
      // null: both fields null, or Trn empty and desc null.
      if (object.getItemTypeDescTrn() != null) {
        String ItemTypeDescTrn = object.getItemTypeDescTrn();
        jsonGenerator.writeFieldName("itemTypeDescTrn");
        jsonGenerator.writeString(ItemTypeDescTrn);
      }
      int ItemTypeId = object.getItemTypeId();
      jsonGenerator.writeFieldName("itemTypeId");
      jsonGenerator.writeNumber(ItemTypeId);
      int ReferenceId = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(ReferenceId);
      int ReferenceTableTypeId = object.getReferenceTableTypeId();
      jsonGenerator.writeFieldName("referenceTableTypeId");
      jsonGenerator.writeNumber(ReferenceTableTypeId);
      // remarksTrn has no fallback, so a null value leaves the key out.
      if (object.getRemarksTrn() != null) {
        String RemarksTrn = object.getRemarksTrn();
        jsonGenerator.writeFieldName("remarksTrn");
        jsonGenerator.writeString(RemarksTrn);
      }
      // Passing false keeps the parent from opening its own object; BaseEntity keys come after
      // remarksTrn.
      parentObjectMapper.serialize(object, jsonGenerator, false);
      if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
      }
    }
}
