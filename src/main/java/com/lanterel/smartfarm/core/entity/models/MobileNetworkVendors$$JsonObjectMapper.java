/*
 * Converts MobileNetworkVendors objects to and from JSON objects. parse loops over the keys and
 * passes each value to parseField, which sets companyId, vendorId and vendorName and leaves every
 * other key to the BaseEntity mapper. serialize writes the two ids, adds vendorName only when it
 * is not null, and then asks the BaseEntity mapper to add its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MobileNetworkVendors$$JsonObjectMapper extends JsonMapper<MobileNetworkVendors> {
  /**
   * Shared with serialize; it reads keys not known here and writes the BaseEntity fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public MobileNetworkVendors parse(JsonParser jsonParser) throws IOException {
    MobileNetworkVendors instance = new MobileNetworkVendors();
    // Puts a fresh parser on its first token; a parser already on the opening brace is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps onto the value that belongs to the key just read.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Ensures any unread nested value is passed over before the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MobileNetworkVendors instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or an unparsable string and parses a numeric string
      // such as "7" as 7.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("vendorId".equals(fieldName)) {
      instance.setVendorId(jsonParser.getValueAsInt());
    } else if ("vendorName".equals(fieldName)) {
      // A JSON null yields null through the null default, and the name is then left out on
      // serialize.
      instance.setVendorName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MobileNetworkVendors object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two primitive ids are always written, as 0 when unset.
    int companyId = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(companyId);
    int vendorId = object.getVendorId();
    jsonGenerator.writeFieldName("vendorId");
    jsonGenerator.writeNumber(vendorId);
    if (object.getVendorName() != null) {
      String vendorName = object.getVendorName();
      jsonGenerator.writeFieldName("vendorName");
      jsonGenerator.writeString(vendorName);
    }
    // With false the parent writes only its fields, after vendorName, inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
