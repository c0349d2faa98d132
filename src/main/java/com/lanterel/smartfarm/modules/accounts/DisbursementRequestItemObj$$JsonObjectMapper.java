/*
 * Streams DisbursementRequestItemObj to and from JSON through Jackson's token API, in the form
 * LoganSquare calls. parse walks one object and hands each key and value to parseField. parseField
 * fills the matching field or hands unknown keys to the BaseEntity mapper. serialize writes this
 * class's fields, then lets that same parent mapper add the inherited ones inside the same object.
 */
package com.lanterel.smartfarm.modules.accounts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * JsonObjectMapper for {@link DisbursementRequestItemObj}. Each field is read under any of its keys and written under
 * the first; keys it does not know go to the parent mapper.
 */
public final class DisbursementRequestItemObj$$JsonObjectMapper extends JsonMapper<DisbursementRequestItemObj> {
  /**
   * Looked up once. Both the fallback in parseField and the tail of serialize use it, so inherited
   * fields follow the parent's own rules in both directions.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public DisbursementRequestItemObj parse(JsonParser jp) throws IOException {
    DisbursementRequestItemObj object = new DisbursementRequestItemObj();
    // At top level the parser has not yet moved to a token. Nested calls arrive already on
    // START_OBJECT.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object (null, scalar or array) yields null rather than an empty
    // object. skipChildren consumes an array whole.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves to the value before parseField reads it. After parseField, skipChildren passes over
      // any nested object or array the field did not consume, so the next nextToken lands on the
      // following key.
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(DisbursementRequestItemObj object, String fieldName, JsonParser jp) throws IOException {
    if ("farmerName".equals(fieldName)) {
      object.farmerName = jp.getValueAsString(null);
    } else if ("farmerMobile".equals(fieldName) || "farmerMobileNumber".equals(fieldName)) {
      object.farmerMobile = jp.getValueAsString(null);
    } else if ("farmerId".equals(fieldName) || "farmerLocal_Id".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric values, so a missing or odd id reads as 0.
      object.farmerId = jp.getValueAsInt();
    } else if ("itemName".equals(fieldName)) {
      object.itemName = jp.getValueAsString(null);
    } else if ("itemId".equals(fieldName) || "itemTypeId".equals(fieldName)) {
      object.itemId = jp.getValueAsInt();
    } else if ("itemType".equals(fieldName)) {
      // itemType also overwrites itemName, so key order decides. An "itemName" key that comes
      // later wins, and one that comes earlier is replaced.
      object.itemType = jp.getValueAsString(null);
      object.itemName = object.itemType;
    } else if ("unit".equals(fieldName) || "unitName".equals(fieldName)) {
      object.unit = jp.getValueAsString(null);
    } else if ("quantity".equals(fieldName) || "requestedQuantity".equals(fieldName)) {
      // getValueAsDouble likewise gives 0.0 for null or non-numeric values.
      object.quantity = jp.getValueAsDouble();
    } else if ("approvedQuantity".equals(fieldName)) {
      object.approvedQuantity = jp.getValueAsDouble();
    } else if ("amount".equals(fieldName) || "requestedAmount".equals(fieldName)) {
      object.amount = jp.getValueAsDouble();
    } else if ("approvedAmount".equals(fieldName)) {
      object.approvedAmount = jp.getValueAsDouble();
    } else if ("description".equals(fieldName) || "moneyTypeName".equals(fieldName)) {
      object.description = jp.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      object.status = jp.getValueAsString(null);
    } else if ("comment".equals(fieldName)) {
      object.comment = jp.getValueAsString(null);
    } else if ("rejectReason".equals(fieldName) || "rejectedReason".equals(fieldName)) {
      object.rejectReason = jp.getValueAsString(null);
    } else if ("rejectedByFirstName".equals(fieldName) || "managerFirstName".equals(fieldName)) {
      object.rejectedByFirstName = jp.getValueAsString(null);
    } else if ("rejectedByLastName".equals(fieldName) || "managerLastName".equals(fieldName)) {
      object.rejectedByLastName = jp.getValueAsString(null);
    } else if ("managerMobile".equals(fieldName) || "managerMobileNumber".equals(fieldName)) {
      object.managerMobile = jp.getValueAsString(null);
    } else if ("serverId".equals(fieldName)) {
      object.serverId = jp.getValueAsInt();
    } else if ("localId".equals(fieldName) || "disbursementRequest_id".equals(fieldName)) {
      object.localId = jp.getValueAsInt();
    } else if ("disbursementRequestId".equals(fieldName)) {
      // Fills serverId only while it is still 0. {"disbursementRequestId":42} gives serverId 42.
      // {"serverId":7,"disbursementRequestId":42} keeps 7. A "serverId" key placed after it
      // overwrites it.
      object.disbursementRequestId = jp.getValueAsInt();
      if (object.serverId == 0) object.serverId = object.disbursementRequestId;
    } else {
      // This includes every field BaseEntity declares.
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(DisbursementRequestItemObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when another mapper has already opened the object, as this mapper
    // does for its parent below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Strings are left out when null. Primitive fields are always written, so an unset number goes
    // out as 0.
    if (object.farmerName != null) {
      jsonGenerator.writeFieldName("farmerName");
      jsonGenerator.writeString(object.farmerName);
    }
    if (object.farmerMobile != null) {
      jsonGenerator.writeFieldName("farmerMobile");
      jsonGenerator.writeString(object.farmerMobile);
    }
    jsonGenerator.writeFieldName("farmerId");
    jsonGenerator.writeNumber(object.farmerId);
    if (object.itemName != null) {
      jsonGenerator.writeFieldName("itemName");
      jsonGenerator.writeString(object.itemName);
    }
    // Written only under the first key. parseField also accepts the other keys, so a round trip
    // through this mapper still restores the value.
    jsonGenerator.writeFieldName("itemId");
    jsonGenerator.writeNumber(object.itemId);
    if (object.itemType != null) {
      jsonGenerator.writeFieldName("itemType");
      jsonGenerator.writeString(object.itemType);
    }
    if (object.unit != null) {
      jsonGenerator.writeFieldName("unit");
      jsonGenerator.writeString(object.unit);
    }
    jsonGenerator.writeFieldName("quantity");
    jsonGenerator.writeNumber(object.quantity);
    jsonGenerator.writeFieldName("approvedQuantity");
    jsonGenerator.writeNumber(object.approvedQuantity);
    jsonGenerator.writeFieldName("amount");
    jsonGenerator.writeNumber(object.amount);
    jsonGenerator.writeFieldName("approvedAmount");
    jsonGenerator.writeNumber(object.approvedAmount);
    if (object.description != null) {
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(object.description);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      jsonGenerator.writeString(object.status);
    }
    if (object.comment != null) {
      jsonGenerator.writeFieldName("comment");
      jsonGenerator.writeString(object.comment);
    }
    if (object.rejectReason != null) {
      jsonGenerator.writeFieldName("rejectReason");
      jsonGenerator.writeString(object.rejectReason);
    }
    if (object.rejectedByFirstName != null) {
      jsonGenerator.writeFieldName("rejectedByFirstName");
      jsonGenerator.writeString(object.rejectedByFirstName);
    }
    if (object.rejectedByLastName != null) {
      jsonGenerator.writeFieldName("rejectedByLastName");
      jsonGenerator.writeString(object.rejectedByLastName);
    }
    if (object.managerMobile != null) {
      jsonGenerator.writeFieldName("managerMobile");
      jsonGenerator.writeString(object.managerMobile);
    }
    // All three ids are written. serverId comes first, so when read back through parseField,
    // disbursementRequestId replaces it only if it was 0.
    jsonGenerator.writeFieldName("serverId");
    jsonGenerator.writeNumber(object.serverId);
    jsonGenerator.writeFieldName("localId");
    jsonGenerator.writeNumber(object.localId);
    jsonGenerator.writeFieldName("disbursementRequestId");
    jsonGenerator.writeNumber(object.disbursementRequestId);
    // Adds the BaseEntity fields into the object that is still open, with writeStartAndEnd false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
