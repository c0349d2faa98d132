/*
 * Turns one JSON object into UnScheduledDalmeLorSelectedData and back. parse steps through the
 * object and sends each key to parseField, which fills the fourteen own fields by exact key match.
 * serialize writes each own field that is not null, then the BaseEntity fields. The four
 * translated names go out through the model's fallback getters, not the raw fields.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Converts UnScheduledDalmeLorSelectedData to and from JSON. Fields owned by BaseEntity are
 * read and written through parentObjectMapper.
 */
public final class UnScheduledDalmeLorSelectedData$$JsonObjectMapper extends JsonMapper<UnScheduledDalmeLorSelectedData> {
  /**
   * Resolved once through LoganSquare and reused by every parse and serialize call.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public UnScheduledDalmeLorSelectedData parse(JsonParser jp) throws IOException {
    UnScheduledDalmeLorSelectedData object = new UnScheduledDalmeLorSelectedData();
    // Steps onto the first token when the parser has not started, so the mapper works both on a
    // fresh parser and on one already at the object.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A non-object value is consumed whole and reported as null.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Keeps the loop aligned: if a value was an object or array that parseField did not consume,
      // this jumps to its end; for a scalar it does nothing.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(UnScheduledDalmeLorSelectedData object, String fieldName, JsonParser jp) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      object.agroChemicalId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("agroChemicalTypeName".equals(fieldName)) {
      object.agroChemicalTypeName = jp.getValueAsString(null);
    } else if ("agroChemicalTypeNameTrn".equals(fieldName)) {
      object.agroChemicalTypeNameTrn = jp.getValueAsString(null);
    } else if ("applicationDetailStandardQuantity".equals(fieldName)) {
      // The three Double quantities keep null for JSON null; otherwise getValueAsDouble reads
      // numbers and numeric strings, and gives 0.0 for text it cannot parse, e.g. "n/a".
      object.applicationDetailStandardQuantity = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jp.getValueAsDouble()) : null;
    } else if ("concentration".equals(fieldName)) {
      object.concentration = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jp.getValueAsDouble()) : null;
    } else if ("concentrationUnitId".equals(fieldName)) {
      // Integer ids follow the same rule with getValueAsInt, which defaults to 0.
      object.concentrationUnitId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("name".equals(fieldName)) {
      object.name = jp.getValueAsString(null);
    } else if ("nameTrn".equals(fieldName)) {
      object.nameTrn = jp.getValueAsString(null);
    } else if ("standardQuantity".equals(fieldName)) {
      object.standardQuantity = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jp.getValueAsDouble()) : null;
    } else if ("standardQuantityUnitName".equals(fieldName)) {
      object.standardQuantityUnitName = jp.getValueAsString(null);
    } else if ("standardQuantityUnitNameTrn".equals(fieldName)) {
      object.standardQuantityUnitNameTrn = jp.getValueAsString(null);
    } else if ("unitId".equals(fieldName)) {
      object.unitId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("unitName".equals(fieldName)) {
      object.unitName = jp.getValueAsString(null);
    } else if ("unitNameTrn".equals(fieldName)) {
      object.unitNameTrn = jp.getValueAsString(null);
    } else {
    parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(UnScheduledDalmeLorSelectedData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.agroChemicalId != null) {
      jsonGenerator.writeFieldName("agroChemicalId");
      jsonGenerator.writeNumber(object.agroChemicalId);
    }
    if (object.agroChemicalTypeName != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeName");
      jsonGenerator.writeString(object.agroChemicalTypeName);
    }
    // Written through the getter, which substitutes agroChemicalTypeName when the translation is
    // null or ""; the nameTrn, standardQuantityUnitNameTrn and unitNameTrn keys below work the
    // same way.
    if (object.getAgroChemicalTypeNameTrn() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeNameTrn");
      jsonGenerator.writeString(object.getAgroChemicalTypeNameTrn());
    }
    if (object.applicationDetailStandardQuantity != null) {
      jsonGenerator.writeFieldName("applicationDetailStandardQuantity");
      // writeNumber receives the Double or Integer unboxed; the null check before each call keeps
      // a null from being unboxed.
      jsonGenerator.writeNumber(object.applicationDetailStandardQuantity);
    }
    if (object.concentration != null) {
      jsonGenerator.writeFieldName("concentration");
      jsonGenerator.writeNumber(object.concentration);
    }
    if (object.concentrationUnitId != null) {
      jsonGenerator.writeFieldName("concentrationUnitId");
      jsonGenerator.writeNumber(object.concentrationUnitId);
    }
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    if (object.getNameTrn() != null) {
      jsonGenerator.writeFieldName("nameTrn");
      jsonGenerator.writeString(object.getNameTrn());
    }
    if (object.standardQuantity != null) {
      jsonGenerator.writeFieldName("standardQuantity");
      jsonGenerator.writeNumber(object.standardQuantity);
    }
    if (object.standardQuantityUnitName != null) {
      jsonGenerator.writeFieldName("standardQuantityUnitName");
      jsonGenerator.writeString(object.standardQuantityUnitName);
    }
    if (object.getStandardQuantityUnitNameTrn() != null) {
      jsonGenerator.writeFieldName("standardQuantityUnitNameTrn");
      jsonGenerator.writeString(object.getStandardQuantityUnitNameTrn());
    }
    if (object.unitId != null) {
      jsonGenerator.writeFieldName("unitId");
      jsonGenerator.writeNumber(object.unitId);
    }
    if (object.unitName != null) {
      jsonGenerator.writeFieldName("unitName");
      jsonGenerator.writeString(object.unitName);
    }
    // With unitNameTrn null and unitName "kg", this writes unitNameTrn as "kg", so after a round
    // trip the translated field is no longer empty.
    if (object.getUnitNameTrn() != null) {
      jsonGenerator.writeFieldName("unitNameTrn");
      jsonGenerator.writeString(object.getUnitNameTrn());
    }
    // false appends BaseEntity's fields after all own fields, inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // Closes only what this call opened; a caller that passes false must close the object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
