package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class VehicleMasterDTO$$JsonObjectMapper extends JsonMapper<VehicleMasterDTO> {
  /**
   * Resolved once, when the class loads. It covers the audit fields inherited from BaseDTO, which
   * this mapper does not list itself.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public VehicleMasterDTO parse(JsonParser jsonParser) throws IOException {
    VehicleMasterDTO instance = new VehicleMasterDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Anything other than START_OBJECT makes this return null rather than an empty instance, so
    // callers must check the result.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass takes one field name, steps to its value and hands it to parseField. Names not
    // matched there go on to BaseDTO's mapper, where unknown ones end.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(VehicleMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
     if ("capacity".equals(fieldName)) {
      // A JSON null leaves capacity null instead of being read as a number. supplierId and
      // vehicleId below follow the same rule.
      instance.setCapacity(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    }
    else if ("driverContactNo".equals(fieldName)) {
      instance.setDriverContactNo(jsonParser.c((String)null));
    }
    else if ("driverName".equals(fieldName)) {
      instance.setDriverName(jsonParser.c((String)null));
    }
    else if ("ownerName".equals(fieldName)) {
      instance.setOwnerName(jsonParser.c((String)null));
    }
    else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    }
    else if ("vehicleId".equals(fieldName)) {
      instance.setVehicleId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    }else if ("vehicleNo".equals(fieldName)) {
      instance.setVehicleNo(jsonParser.c((String)null));
    }else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(VehicleMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Null fields are left out of the output entirely, not written as JSON null. The null check
    // also keeps the unboxing to int from failing.
    if (object.getCapacity() != null) {
      int capacity = object.getCapacity();
      jsonGenerator.b("capacity");
      jsonGenerator.a(capacity);
    }
    if (object.getDriverContactNo() != null) {
      String driverContactNo = object.getDriverContactNo();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("driverContactNo");
      generator.d(driverContactNo);
    }
    if (object.getDriverName() != null) {
      String driverName = object.getDriverName();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("driverName");
      generator.d(driverName);
    }
    if (object.getOwnerName() != null) {
      String ownerName = object.getOwnerName();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("ownerName");
      generator.d(ownerName);
    }
    if (object.getSupplierId() != null) {
      int supplierId = object.getSupplierId();
      jsonGenerator.b("supplierId");
      jsonGenerator.a(supplierId);
    }
    if (object.getVehicleId() != null) {
      int vehicleId = object.getVehicleId();
      jsonGenerator.b("vehicleId");
      jsonGenerator.a(vehicleId);
    }
    if (object.getVehicleNo() != null) {
      String vehicleNo = object.getVehicleNo();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("vehicleNo");
      generator.d(vehicleNo);
    }

    // Passing false puts the inherited fields into this same object, after the subclass fields,
    // rather than in a separate nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }

}
