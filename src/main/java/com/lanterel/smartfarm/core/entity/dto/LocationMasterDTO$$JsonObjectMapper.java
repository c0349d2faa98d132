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
 * Maps LocationMasterDTO to and from JSON. Keys are the exact field names, and anything not listed
 * here goes to the BaseDTO mapper in both directions.
 */
public final class LocationMasterDTO$$JsonObjectMapper extends JsonMapper<LocationMasterDTO> {
  /**
   * Resolved once, when the class loads. The BaseDTO mapper handles the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Returns null, not an empty instance, when the input is not at START_OBJECT, so callers must
   * check for null.
   */
  @Override
  public LocationMasterDTO parse(g_2 jsonParser) throws IOException {
    LocationMasterDTO instance = new LocationMasterDTO();
    // p() is called here only while c_3 is null. When c_3 is already set, the parser is used from
    // where it stands.
    if (((c)jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((c)jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // The loop stops when p() yields END_OBJECT. q() runs after every field, whether or not
    // parseField matched its name.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(LocationMasterDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("addressLine1".equals(fieldName)) {
      instance.setAddressLine1(jsonParser.c(null));
    } else if ("addressLine2".equals(fieldName)) {
      instance.setAddressLine2(jsonParser.c(null));
    } else if ("contactPersonId".equals(fieldName)) {
      // Numeric keys are checked against VALUE_NULL first, so a JSON null leaves the field null
      // instead of reaching m(). String keys go through c(null) with no such check.
      instance.setContactPersonId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("coordinates".equals(fieldName)) {
      instance.setCoordinates(jsonParser.c(null));
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.l() : null);
    } else if ("locationId".equals(fieldName)) {
      instance.setLocationId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("locationTypeId".equals(fieldName)) {
      instance.setLocationTypeId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.l() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.c(null));
    } else if ("parentLocationId".equals(fieldName)) {
      instance.setParentLocationId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("pincode".equals(fieldName)) {
      instance.setPincode(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.k() : null);
    } else {
      // Unknown keys are not dropped: the BaseDTO mapper gets every name this chain does not
      // match.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Null fields are left out entirely rather than written as JSON null. After a parse and
   * serialize round trip, a key that was absent and one that was null look the same.
   */
  @Override
  public void serialize(LocationMasterDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Only the outermost call runs h() before the fields and b() after them. Nested calls pass
    // false.
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    if (object.getAddressLine1() != null) {
      String value = object.getAddressLine1();
      ((g.d.a.a.q.c)jsonGenerator).b("addressLine1");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getAddressLine2() != null) {
      String value = object.getAddressLine2();
      ((g.d.a.a.q.c)jsonGenerator).b("addressLine2");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getContactPersonId() != null) {
      // Unboxing happens only after the null check, so an unset field cannot throw a
      // NullPointerException.
      int value = object.getContactPersonId();
      jsonGenerator.b("contactPersonId");
      jsonGenerator.a(value);
    }
    if (object.getCoordinates() != null) {
      String value = object.getCoordinates();
      ((g.d.a.a.q.c)jsonGenerator).b("coordinates");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getGeoId() != null) {
      int value = object.getGeoId();
      jsonGenerator.b("geoId");
      jsonGenerator.a(value);
    }
    if (object.getLatitude() != null) {
      double value = object.getLatitude();
      jsonGenerator.b("latitude");
      jsonGenerator.a(value);
    }
    if (object.getLocationId() != null) {
      int value = object.getLocationId();
      jsonGenerator.b("locationId");
      jsonGenerator.a(value);
    }
    if (object.getLocationTypeId() != null) {
      int value = object.getLocationTypeId();
      jsonGenerator.b("locationTypeId");
      jsonGenerator.a(value);
    }
    if (object.getLongitude() != null) {
      double value = object.getLongitude();
      jsonGenerator.b("longitude");
      jsonGenerator.a(value);
    }
    if (object.getName() != null) {
      String value = object.getName();
      ((g.d.a.a.q.c)jsonGenerator).b("name");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getParentLocationId() != null) {
      int value = object.getParentLocationId();
      jsonGenerator.b("parentLocationId");
      jsonGenerator.a(value);
    }
    if (object.getPincode() != null) {
      int value = object.getPincode();
      jsonGenerator.b("pincode");
      jsonGenerator.a(value);
    }
    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(value);
    }
    // BaseDTO fields come after this class's fields. writeStartAndEnd is false so the parent
    // writes into the same object instead of wrapping its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
