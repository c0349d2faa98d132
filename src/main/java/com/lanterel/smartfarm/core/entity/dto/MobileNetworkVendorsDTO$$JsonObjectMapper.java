package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps MobileNetworkVendorsDTO to and from JSON. Field names not matched here go to the BaseDTO
 * mapper, so inherited fields still round-trip.
 */
public final class MobileNetworkVendorsDTO$$JsonObjectMapper extends JsonMapper<MobileNetworkVendorsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public MobileNetworkVendorsDTO parse(g_2 jsonParser) throws IOException {
    MobileNetworkVendorsDTO instance = new MobileNetworkVendorsDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Anything other than an object yields null, not an empty instance.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Fields may arrive in any order, because each name is matched in parseField.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(MobileNetworkVendorsDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // A JSON null keeps companyId null instead of reading an int.
      instance.setCompanyId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("vendorId".equals(fieldName)) {
      instance.setVendorId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("vendorName".equals(fieldName)) {
      instance.setVendorName(jsonParser.c((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MobileNetworkVendorsDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out of the output rather than written as null.
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(value);
    }
    if (object.getVendorId() != null) {
      int value = object.getVendorId();
      jsonGenerator.b("vendorId");
      jsonGenerator.a(value);
    }
    if (object.getVendorName() != null) {
      String value = object.getVendorName();
      jsonGenerator.b("vendorName");
      jsonGenerator.d(value);
    }
    // Inherited fields go inside this same object, so the parent is told not to open or close one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
