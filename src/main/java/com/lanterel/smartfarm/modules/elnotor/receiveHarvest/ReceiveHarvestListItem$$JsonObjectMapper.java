/*
 * Reads a ReceiveHarvestListItem from JSON and writes it back using Jackson's streaming parser and
 * generator. parse confirms the stream is on an object, then feeds each key with its value to
 * parseField, which matches the key against this class's names and their alternates. serialize
 * walks the same fields in a fixed order. One harvest quantity value fills two fields, a number
 * and its text. The two numeric fields are boxed, so a JSON null stays null through a round trip.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * JsonObjectMapper for {@link ReceiveHarvestListItem}. Each field is read under any of its keys and written under
 * the first; keys it does not know go to the parent mapper.
 */
public final class ReceiveHarvestListItem$$JsonObjectMapper extends JsonMapper<ReceiveHarvestListItem> {
  /**
   * Resolved once at class load and shared by all instances; parseField and serialize both
   * delegate to it for BaseEntity's keys.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ReceiveHarvestListItem parse(JsonParser jp) throws IOException {
    ReceiveHarvestListItem object = new ReceiveHarvestListItem();
    // Steps onto the first token only when the parser has none yet, so a parser already positioned
    // inside a larger document is used as it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as a JSON null or an array, makes the result null; skipChildren
    // moves past an array or object so reading can go on after it.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass begins on a key name; after reading the value, it advances to it for parseField.
    // The loop stops at this object's closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips any nested object or array that parseField left unread, so the next step reaches the
      // following key and not a token inside that value.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ReceiveHarvestListItem object, String fieldName, JsonParser jp) throws IOException {
    // Every string field reads through getValueAsString(null): a JSON null, object or array gives
    // null, and a number or boolean gives its text, so a farmerCode of 1024 is stored as "1024".
    if ("farmerName".equals(fieldName) || "firstName".equals(fieldName)) {
      object.farmerName = jp.getValueAsString(null);
    } else if ("farmerCode".equals(fieldName)) {
      object.farmerCode = jp.getValueAsString(null);
    } else if ("plotName".equals(fieldName) || "landName".equals(fieldName)) {
      object.plotName = jp.getValueAsString(null);
    } else if ("harvestDate".equals(fieldName)) {
      object.harvestDate = jp.getValueAsString(null);
    } else if ("harvestQuantity".equals(fieldName)) {
      // The batch lists read the same column as text into quantity.
      object.harvestQuantity = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jp.getValueAsDouble()) : null;
      // For 12.5, harvestQuantity becomes 12.5 and quantity "12.5". For a JSON null, both are
      // null. For the string "abc", harvestQuantity becomes 0.0 while quantity keeps "abc".
      object.quantity = jp.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      object.quantity = jp.getValueAsString(null);
    } else if ("harvestId".equals(fieldName) || "elnoTorHarvestLocalId".equals(fieldName)) {
      // A JSON null leaves the id null; any other value goes through getValueAsInt, so the text
      // "42" becomes 42 and a non-numeric string becomes 0.
      object.harvestId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("address".equals(fieldName) || "address1".equals(fieldName)) {
      object.address = jp.getValueAsString(null);
    } else if ("locality".equals(fieldName) || "village".equals(fieldName)) {
      object.locality = jp.getValueAsString(null);
    } else if ("region".equals(fieldName) || "taluka".equals(fieldName)) {
      object.region = jp.getValueAsString(null);
    } else if ("sku".equals(fieldName) || "skuTypeName".equals(fieldName)) {
      object.sku = jp.getValueAsString(null);
    } else if ("farmerImage".equals(fieldName) || "fileName".equals(fieldName)) {
      object.farmerImage = jp.getValueAsString(null);
    } else if ("batchNumber".equals(fieldName)) {
      object.batchNumber = jp.getValueAsString(null);
    } else if ("cropName".equals(fieldName)) {
      object.cropName = jp.getValueAsString(null);
    } else if ("cropNameTrn".equals(fieldName)) {
      object.cropNameTrn = jp.getValueAsString(null);
    } else if ("cropTypeDesc".equals(fieldName)) {
      object.cropTypeDesc = jp.getValueAsString(null);
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      object.cropTypeDescTrn = jp.getValueAsString(null);
    } else if ("subVarietyName".equals(fieldName)) {
      object.subVarietyName = jp.getValueAsString(null);
    } else if ("subVarietyNameTrn".equals(fieldName)) {
      object.subVarietyNameTrn = jp.getValueAsString(null);
    } else if ("unitName".equals(fieldName)) {
      object.unitName = jp.getValueAsString(null);
    } else if ("unitNameTrn".equals(fieldName)) {
      object.unitNameTrn = jp.getValueAsString(null);
    } else if ("geoName".equals(fieldName)) {
      object.geoName = jp.getValueAsString(null);
    } else if ("geoNameTrn".equals(fieldName)) {
      object.geoNameTrn = jp.getValueAsString(null);
    } else if ("qualityDesc".equals(fieldName)) {
      object.qualityDesc = jp.getValueAsString(null);
    } else if ("qualityDescTrn".equals(fieldName)) {
      object.qualityDescTrn = jp.getValueAsString(null);
    } else {
      // Unmatched keys, including those BaseEntity declares, pass to the shared parent mapper with
      // the parser still on their value.
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(ReceiveHarvestListItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller owns the braces, which is how this method adds BaseEntity's fields to
    // the object it opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when non-null, so null values are left out instead of appearing
    // as JSON null.
    if (object.farmerName != null) {
      jsonGenerator.writeFieldName("farmerName");
      jsonGenerator.writeString(object.farmerName);
    }
    if (object.farmerCode != null) {
      jsonGenerator.writeFieldName("farmerCode");
      jsonGenerator.writeString(object.farmerCode);
    }
    if (object.plotName != null) {
      jsonGenerator.writeFieldName("plotName");
      jsonGenerator.writeString(object.plotName);
    }
    if (object.harvestDate != null) {
      jsonGenerator.writeFieldName("harvestDate");
      jsonGenerator.writeString(object.harvestDate);
    }
    // harvestQuantity is written before quantity, so when the output is parsed again the quantity
    // key is read last. Its own text, such as "12.5 kg", then replaces the "12.5" taken from the
    // number.
    if (object.harvestQuantity != null) {
      jsonGenerator.writeFieldName("harvestQuantity");
      jsonGenerator.writeNumber(object.harvestQuantity);
    }
    if (object.quantity != null) {
      jsonGenerator.writeFieldName("quantity");
      jsonGenerator.writeString(object.quantity);
    }
    // The boxed id is written only when set, so an item without one still has no harvestId after
    // being written and read back.
    if (object.harvestId != null) {
      jsonGenerator.writeFieldName("harvestId");
      jsonGenerator.writeNumber(object.harvestId);
    }
    if (object.address != null) {
      jsonGenerator.writeFieldName("address");
      jsonGenerator.writeString(object.address);
    }
    if (object.locality != null) {
      jsonGenerator.writeFieldName("locality");
      jsonGenerator.writeString(object.locality);
    }
    if (object.region != null) {
      jsonGenerator.writeFieldName("region");
      jsonGenerator.writeString(object.region);
    }
    if (object.sku != null) {
      jsonGenerator.writeFieldName("sku");
      jsonGenerator.writeString(object.sku);
    }
    if (object.farmerImage != null) {
      jsonGenerator.writeFieldName("farmerImage");
      jsonGenerator.writeString(object.farmerImage);
    }
    if (object.batchNumber != null) {
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(object.batchNumber);
    }
    if (object.cropName != null) {
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(object.cropName);
    }
    if (object.cropNameTrn != null) {
      jsonGenerator.writeFieldName("cropNameTrn");
      jsonGenerator.writeString(object.cropNameTrn);
    }
    if (object.cropTypeDesc != null) {
      jsonGenerator.writeFieldName("cropTypeDesc");
      jsonGenerator.writeString(object.cropTypeDesc);
    }
    if (object.cropTypeDescTrn != null) {
      jsonGenerator.writeFieldName("cropTypeDescTrn");
      jsonGenerator.writeString(object.cropTypeDescTrn);
    }
    if (object.subVarietyName != null) {
      jsonGenerator.writeFieldName("subVarietyName");
      jsonGenerator.writeString(object.subVarietyName);
    }
    if (object.subVarietyNameTrn != null) {
      jsonGenerator.writeFieldName("subVarietyNameTrn");
      jsonGenerator.writeString(object.subVarietyNameTrn);
    }
    if (object.unitName != null) {
      jsonGenerator.writeFieldName("unitName");
      jsonGenerator.writeString(object.unitName);
    }
    if (object.unitNameTrn != null) {
      jsonGenerator.writeFieldName("unitNameTrn");
      jsonGenerator.writeString(object.unitNameTrn);
    }
    if (object.geoName != null) {
      jsonGenerator.writeFieldName("geoName");
      jsonGenerator.writeString(object.geoName);
    }
    if (object.geoNameTrn != null) {
      jsonGenerator.writeFieldName("geoNameTrn");
      jsonGenerator.writeString(object.geoNameTrn);
    }
    if (object.qualityDesc != null) {
      jsonGenerator.writeFieldName("qualityDesc");
      jsonGenerator.writeString(object.qualityDesc);
    }
    if (object.qualityDescTrn != null) {
      jsonGenerator.writeFieldName("qualityDescTrn");
      jsonGenerator.writeString(object.qualityDescTrn);
    }
    // BaseEntity's fields come after all of this class's own, inside the same object and before
    // the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
