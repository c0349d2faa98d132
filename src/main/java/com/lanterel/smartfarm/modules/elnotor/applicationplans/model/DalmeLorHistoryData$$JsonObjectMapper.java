/*
 * Converts DalmeLorHistoryData to and from JSON using Jackson's streaming parser and generator.
 * parse checks that the stream is on an object, then passes each key and its value to parseField,
 * which fills the matching field. serialize writes the fields back out in a fixed order. Both
 * methods hand BaseEntity's part to one static mapper from LoganSquare, so those keys share the
 * same JSON object.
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
 * JsonObjectMapper for {@link DalmeLorHistoryData}. Each field is read under any of its keys and written under
 * the first; keys it does not know go to the parent mapper.
 */
public final class DalmeLorHistoryData$$JsonObjectMapper extends JsonMapper<DalmeLorHistoryData> {
  /**
   * Resolved once when the class loads and shared by every instance; each delegation below reuses
   * this one BaseEntity mapper.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public DalmeLorHistoryData parse(JsonParser jp) throws IOException {
    DalmeLorHistoryData object = new DalmeLorHistoryData();
    // A fresh parser has no current token yet, so one step moves it onto the first token. A parser
    // already positioned by a caller is left where it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any other start, such as a JSON null or an array, yields null. skipChildren steps past an
    // array or object so the caller's parser stays in step.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // If the value was an object or array that parseField did not consume, this skips to its
      // end. Without it, the next nextToken would land inside the nested value instead of on the
      // next key.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(DalmeLorHistoryData object, String fieldName, JsonParser jp) throws IOException {
    if ("historyId".equals(fieldName) || "elnoTorApplicationLocalId".equals(fieldName)) {
      // getValueAsInt parses numeric text, so "7" becomes 7, and gives 0 for a JSON null or a
      // non-numeric string. Because the field is a primitive, an absent id and 0 look the same.
      object.historyId = jp.getValueAsInt();
    } else if ("applicationDate".equals(fieldName) || "appliedDate".equals(fieldName)) {
      // Every string field here reads the same way: a JSON null, object or array gives null, and a
      // number or boolean gives its text, so 3 is stored as "3".
      object.applicationDate = jp.getValueAsString(null);
    } else if ("productMixed".equals(fieldName) || "chemicalsMixed".equals(fieldName)) {
      object.productMixed = jp.getValueAsString(null);
    } else if ("productNames".equals(fieldName) || "nameTrnList".equals(fieldName)) {
      object.productNames = jp.getValueAsString(null);
    } else if ("doses".equals(fieldName) || "agroChemicalTypeNameTrnList".equals(fieldName)) {
      object.doses = jp.getValueAsString(null);
    } else if ("unitAmounts".equals(fieldName) || "appliedQuantityList".equals(fieldName)) {
      object.unitAmounts = jp.getValueAsString(null);
    } else if ("unitMeasures".equals(fieldName) || "unitNameTrnList".equals(fieldName)) {
      object.unitMeasures = jp.getValueAsString(null);
    } else if ("productTypes".equals(fieldName) || "scheduledUnitNameTrnList".equals(fieldName)) {
      object.productTypes = jp.getValueAsString(null);
    } else if ("productTypeInfo".equals(fieldName)) {
      object.productTypeInfo = jp.getValueAsString(null);
    } else if ("applicationMethodName".equals(fieldName)) {
      object.applicationMethodName = jp.getValueAsString(null);
    } else if ("applicationMethodNameTrn".equals(fieldName)) {
      object.applicationMethodNameTrn = jp.getValueAsString(null);
    } else if ("applicationScheduleName".equals(fieldName)) {
      object.applicationScheduleName = jp.getValueAsString(null);
    } else if ("applicationScheduleNameTrn".equals(fieldName)) {
      object.applicationScheduleNameTrn = jp.getValueAsString(null);
    } else {
      // Any key not matched above, including BaseEntity's own keys, goes on with the parser still
      // on its value.
      parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(DalmeLorHistoryData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false leaves both braces to the caller; the call near the end uses this to place
    // BaseEntity's fields in the object opened here.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // historyId is always written, 0 included, but the string fields below are left out when null
    // rather than written as JSON null. A row read with elnoTorApplicationLocalId 5 comes back out
    // as historyId 5.
    jsonGenerator.writeFieldName("historyId");
    jsonGenerator.writeNumber(object.historyId);
    if (object.applicationDate != null) {
      jsonGenerator.writeFieldName("applicationDate");
      jsonGenerator.writeString(object.applicationDate);
    }
    if (object.productMixed != null) {
      jsonGenerator.writeFieldName("productMixed");
      jsonGenerator.writeString(object.productMixed);
    }
    if (object.productNames != null) {
      jsonGenerator.writeFieldName("productNames");
      jsonGenerator.writeString(object.productNames);
    }
    if (object.doses != null) {
      jsonGenerator.writeFieldName("doses");
      jsonGenerator.writeString(object.doses);
    }
    if (object.unitAmounts != null) {
      jsonGenerator.writeFieldName("unitAmounts");
      jsonGenerator.writeString(object.unitAmounts);
    }
    if (object.unitMeasures != null) {
      jsonGenerator.writeFieldName("unitMeasures");
      jsonGenerator.writeString(object.unitMeasures);
    }
    if (object.productTypes != null) {
      jsonGenerator.writeFieldName("productTypes");
      jsonGenerator.writeString(object.productTypes);
    }
    if (object.productTypeInfo != null) {
      jsonGenerator.writeFieldName("productTypeInfo");
      jsonGenerator.writeString(object.productTypeInfo);
    }
    if (object.applicationMethodName != null) {
      jsonGenerator.writeFieldName("applicationMethodName");
      jsonGenerator.writeString(object.applicationMethodName);
    }
    if (object.applicationMethodNameTrn != null) {
      jsonGenerator.writeFieldName("applicationMethodNameTrn");
      jsonGenerator.writeString(object.applicationMethodNameTrn);
    }
    if (object.applicationScheduleName != null) {
      jsonGenerator.writeFieldName("applicationScheduleName");
      jsonGenerator.writeString(object.applicationScheduleName);
    }
    if (object.applicationScheduleNameTrn != null) {
      jsonGenerator.writeFieldName("applicationScheduleNameTrn");
      jsonGenerator.writeString(object.applicationScheduleNameTrn);
    }
    // BaseEntity's fields follow this class's own, inside the same object and before the closing
    // brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
