/*
 * Reads and writes GalnoRelObj as JSON with Jackson's streaming API. parse creates a new
 * GalnoRelObj, walks one JSON object and passes each key to parseField, which fills the sixteen
 * known fields and forwards any other key to the BaseEntity mapper. serialize writes each non-null
 * field in a fixed order and then has the same mapper add the BaseEntity fields to the open
 * object. The enabled field is neither read nor written here.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GalnoRelObj$$JsonObjectMapper extends JsonMapper<GalnoRelObj> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public GalnoRelObj parse(JsonParser jsonParser) throws IOException {
    // Because parse starts from the constructor, a key missing from the input keeps the field's
    // default, so isChecked and isCloned stay "NO" and the rest stay null.
    GalnoRelObj instance = new GalnoRelObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, an array or another non-object value yields null rather than an empty object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value is an object or array that was not consumed, this moves to its end so the next
      // nextToken returns the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GalnoRelObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("approvalStatusId".equals(fieldName)) {
      // String fields accept any scalar: a number such as 5 becomes "5", while a JSON null or a
      // nested object leaves null.
      instance.approvalStatusId = jsonParser.getValueAsString(null);
    } else if ("farmerCode".equals(fieldName)) {
      instance.farmerCode = jsonParser.getValueAsString(null);
    } else if ("elnoTorId".equals(fieldName)) {
      // Integer fields store null for a JSON null; otherwise getIntValue reads the number and
      // fails on a string token such as "5".
      instance.elnoTorId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else if ("elnoTorLocalId".equals(fieldName)) {
      instance.elnoTorLocalId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else if ("farmerId".equals(fieldName)) {
      instance.farmerId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else if ("farmerLocalId".equals(fieldName)) {
      instance.farmerLocalId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else if ("farmerName".equals(fieldName)) {
      instance.farmerName = jsonParser.getValueAsString(null);
    } else if ("geoStatus".equals(fieldName)) {
      instance.geoStatus = jsonParser.getValueAsString(null);
    } else if ("isChecked".equals(fieldName)) {
      // isChecked and isCloned are stored as text, so a JSON boolean true becomes "true" rather
      // than a value in the "NO" form.
      instance.isChecked = jsonParser.getValueAsString(null);
    } else if ("isCloned".equals(fieldName)) {
      instance.isCloned = jsonParser.getValueAsString(null);
    } else if ("landLocalId".equals(fieldName)) {
      instance.landLocalId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else if ("landName".equals(fieldName)) {
      instance.landName = jsonParser.getValueAsString(null);
    } else if ("totalAttributes".equals(fieldName)) {
      instance.totalAttributes = jsonParser.getValueAsString(null);
    } else if ("totalDraft".equals(fieldName)) {
      instance.totalDraft = jsonParser.getValueAsString(null);
    } else if ("totalFilled".equals(fieldName)) {
      instance.totalFilled = jsonParser.getValueAsString(null);
    } else if ("totalSubmitted".equals(fieldName)) {
      instance.totalSubmitted = jsonParser.getValueAsString(null);
    } else {
      // Keys not listed above, including unknown ones, go to the BaseEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GalnoRelObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when non-null, so a null value is omitted instead of written as
    // JSON null, and reading the output back leaves that field at its constructor default; for
    // example, a null isChecked comes back as "NO".
    String lparamString = object.approvalStatusId;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("approvalStatusId");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.farmerCode;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("farmerCode");
      jsonGenerator.writeString(lparamString);
    }
    // Integer fields are unboxed and written as JSON numbers.
    Integer lparamInteger = object.elnoTorId;
    if (lparamInteger != null) {
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(lparamInteger);
    }
    lparamInteger = object.elnoTorLocalId;
    if (lparamInteger != null) {
      jsonGenerator.writeFieldName("elnoTorLocalId");
      jsonGenerator.writeNumber(lparamInteger);
    }
    lparamInteger = object.farmerId;
    if (lparamInteger != null) {
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(lparamInteger);
    }
    lparamInteger = object.farmerLocalId;
    if (lparamInteger != null) {
      jsonGenerator.writeFieldName("farmerLocalId");
      jsonGenerator.writeNumber(lparamInteger);
    }
    lparamString = object.farmerName;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("farmerName");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.geoStatus;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("geoStatus");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.isChecked;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("isChecked");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.isCloned;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("isCloned");
      jsonGenerator.writeString(lparamString);
    }
    lparamInteger = object.landLocalId;
    if (lparamInteger != null) {
      jsonGenerator.writeFieldName("landLocalId");
      jsonGenerator.writeNumber(lparamInteger);
    }
    lparamString = object.landName;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("landName");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.totalAttributes;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("totalAttributes");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.totalDraft;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("totalDraft");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.totalFilled;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("totalFilled");
      jsonGenerator.writeString(lparamString);
    }
    lparamString = object.totalSubmitted;
    if (lparamString != null) {
      jsonGenerator.writeFieldName("totalSubmitted");
      jsonGenerator.writeString(lparamString);
    }
    // BaseEntity fields follow the fields above inside the same object because writeStartAndEnd is
    // passed as false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
