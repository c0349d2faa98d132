/*
 * Converts VehicleMasterDTO to and from JSON with a streaming Jackson parser and generator. parse
 * loops over one object's fields and sends each name to parseField, whose last branch passes names
 * it does not know to the BaseDTO mapper, so vehicle and audit fields sit side by side in one
 * object. serialize writes only the non-null vehicle fields, then lets the parent mapper add its
 * fields before the object is closed. Both directions rely on the parent mapper loaded in the
 * static field.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VehicleMasterDTO$$JsonObjectMapper extends JsonMapper<VehicleMasterDTO> {
  /**
   * Looked up once at class load and used by both parseField and serialize for the inherited
   * fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public VehicleMasterDTO parse(JsonParser jsonParser) throws IOException {
    VehicleMasterDTO instance = new VehicleMasterDTO();
    // Reads the first token only when none is current, so nested and top-level use both work.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null, array or scalar gives null, after its contents are skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // No-op after a handled value; skips an unknown object or array so the next loop step starts
      // at a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VehicleMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
     if ("capacity".equals(fieldName)) {
      // JSON null gives null; otherwise the value is coerced, so 12 or "12" gives 12, and "ten"
      // gives 0.
      instance.setCapacity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    }
    else if ("driverContactNo".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so a number 9876 is stored as "9876";
      // JSON null, an object or an array stores null.
      instance.setDriverContactNo(jsonParser.getValueAsString((String)null));
    }
    else if ("driverName".equals(fieldName)) {
      instance.setDriverName(jsonParser.getValueAsString((String)null));
    }
    else if ("ownerName".equals(fieldName)) {
      instance.setOwnerName(jsonParser.getValueAsString((String)null));
    }
    else if ("supplierId".equals(fieldName)) {
      // The same null-or-coerce rule as capacity; an object value here becomes 0 and is then
      // skipped by the caller's skipChildren.
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    }
    else if ("vehicleId".equals(fieldName)) {
      instance.setVehicleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    }else if ("vehicleNo".equals(fieldName)) {
      instance.setVehicleNo(jsonParser.getValueAsString((String)null));
    }else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(VehicleMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each boxed value is null-checked before unboxing to int, which also keeps unset fields out
    // of the output.
    if (object.getCapacity() != null) {
      int capacity = object.getCapacity();
      jsonGenerator.writeFieldName("capacity");
      jsonGenerator.writeNumber(capacity);
    }
    if (object.getDriverContactNo() != null) {
      String driverContactNo = object.getDriverContactNo();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("driverContactNo");
      generator.writeString(driverContactNo);
    }
    if (object.getDriverName() != null) {
      String driverName = object.getDriverName();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("driverName");
      generator.writeString(driverName);
    }
    if (object.getOwnerName() != null) {
      String ownerName = object.getOwnerName();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("ownerName");
      generator.writeString(ownerName);
    }
    if (object.getSupplierId() != null) {
      int supplierId = object.getSupplierId();
      jsonGenerator.writeFieldName("supplierId");
      jsonGenerator.writeNumber(supplierId);
    }
    if (object.getVehicleId() != null) {
      int vehicleId = object.getVehicleId();
      jsonGenerator.writeFieldName("vehicleId");
      jsonGenerator.writeNumber(vehicleId);
    }
    if (object.getVehicleNo() != null) {
      String vehicleNo = object.getVehicleNo();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("vehicleNo");
      generator.writeString(vehicleNo);
    }

    // Passing false keeps the parent from opening a second object, so base fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
