/*
 * Reads and writes PlotInformationDTO as JSON through Jackson's streaming parser and generator, as
 * a LoganSquare mapper. parse walks one object key by key and hands each value to parseField.
 * parseField matches the key against this class's own properties and passes any other key to the
 * BaseEntity mapper. serialize writes this class's properties, then lets the BaseEntity mapper
 * append the inherited ones to the same object. The isCropAudited, isSelected and isLongPressed
 * fields have no key here, so they are neither written nor read.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlotInformationDTO$$JsonObjectMapper extends JsonMapper<PlotInformationDTO> {
  /**
   * The BaseEntity mapper is looked up once when the class loads. Both parseField and serialize
   * delegate inherited properties to it.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public PlotInformationDTO parse(JsonParser jsonParser) throws IOException {
    PlotInformationDTO instance = new PlotInformationDTO();
    // On a fresh parser no token has been read yet, so it steps once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a JSON null or an array, is skipped whole and yields null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField consume it. The
    // object's own END_OBJECT stops the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, this moves past its
      // closing token, so the next nextToken lands on the following field name. For scalar values
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlotInformationDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Key matching is case-sensitive and this key starts with a capital F. A key spelled
    // "farmerLocalId" would not match and would go to the parent mapper instead.
    if ("FarmerLocalId".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or a value it cannot convert. A missing-value or
      // malformed id therefore reads as 0 instead of throwing.
      instance.setFarmerLocalId(jsonParser.getValueAsInt());
    } else if ("areaUnit".equals(fieldName)) {
      // With null as the default, a JSON null or a non-scalar value stores null rather than text.
      instance.setAreaUnit(jsonParser.getValueAsString(null));
    } else if ("areaUnitId".equals(fieldName)) {
      instance.setAreaUnitId(jsonParser.getValueAsInt());
    } else if ("auditedArea".equals(fieldName)) {
      // Doubles fall back to 0.0 in the same way. A numeric string such as "2.5" is converted to
      // 2.5.
      instance.setAuditedArea(jsonParser.getValueAsDouble());
    } else if ("cropDescription".equals(fieldName)) {
      instance.setCropDescription(jsonParser.getValueAsString(null));
    } else if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.getValueAsInt());
    } else if ("cropImage".equals(fieldName)) {
      instance.setCropImage(jsonParser.getValueAsString(null));
    } else if ("cropName".equals(fieldName)) {
      instance.setCropName(jsonParser.getValueAsString(null));
    } else if ("cropType".equals(fieldName)) {
      instance.setCropType(jsonParser.getValueAsInt());
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getValueAsInt());
    } else if ("croppedArea".equals(fieldName)) {
      instance.setCroppedArea(jsonParser.getValueAsDouble());
    } else if ("expectedHarvestQuantity".equals(fieldName)) {
      instance.setExpectedHarvestQuantity(jsonParser.getValueAsDouble());
    } else if ("farmerCode".equals(fieldName)) {
      instance.setFarmerCode(jsonParser.getValueAsString(null));
    } else if ("elnoTorLocalId".equals(fieldName)) {
      instance.setElnoTorLocalId(jsonParser.getValueAsInt());
    } else if ("elnoTorServerId".equals(fieldName)) {
      instance.setElnoTorServerId(jsonParser.getValueAsInt());
    } else if ("farmerName".equals(fieldName)) {
      instance.setFarmerName(jsonParser.getValueAsString(null));
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("geoLocation".equals(fieldName)) {
      instance.setGeoLocation(jsonParser.getValueAsString(null));
    } else if ("harvestStatusId".equals(fieldName)) {
      instance.setHarvestStatusId(jsonParser.getValueAsInt());
    } else if ("landLocalId".equals(fieldName)) {
      instance.setLandLocalId(jsonParser.getValueAsInt());
    } else if ("landName".equals(fieldName)) {
      instance.setLandName(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getValueAsDouble());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsDouble());
    } else if ("managementType".equals(fieldName)) {
      instance.setManagementType(jsonParser.getValueAsString(null));
    } else if ("receivedQuantity".equals(fieldName)) {
      instance.setReceivedQuantity(jsonParser.getValueAsDouble());
    } else if ("sowingDate".equals(fieldName)) {
      instance.setSowingDate(jsonParser.getValueAsString(null));
    } else if ("subVarietyName".equals(fieldName)) {
      instance.setSubVarietyName(jsonParser.getValueAsString(null));
    } else if ("subVarietyNameTrn".equals(fieldName)) {
      instance.setSubVarietyNameTrn(jsonParser.getValueAsString(null));
    } else if ("unitName".equals(fieldName)) {
      instance.setUnitName(jsonParser.getValueAsString(null));
    } else {
      // Keys not matched above reach the BaseEntity mapper with the parser still positioned on the
      // value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PlotInformationDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when another mapper embeds these properties in an object it opened
    // itself. This method does exactly that with the parent mapper further down.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive properties are always written, so an unset int appears as 0 and an unset double as
    // 0.0.
    jsonGenerator.writeFieldName("FarmerLocalId");
    jsonGenerator.writeNumber(object.getFarmerLocalId());
    // String properties are written only when non-null. An absent key parses back to null, so null
    // survives a round trip.
    if (object.getAreaUnit() != null) {
      jsonGenerator.writeFieldName("areaUnit");
      jsonGenerator.writeString(object.getAreaUnit());
    }
    jsonGenerator.writeFieldName("areaUnitId");
    jsonGenerator.writeNumber(object.getAreaUnitId());
    jsonGenerator.writeFieldName("auditedArea");
    jsonGenerator.writeNumber(object.getAuditedArea());
    if (object.getCropDescription() != null) {
      jsonGenerator.writeFieldName("cropDescription");
      jsonGenerator.writeString(object.getCropDescription());
    }
    jsonGenerator.writeFieldName("cropId");
    jsonGenerator.writeNumber(object.getCropId());
    if (object.getCropImage() != null) {
      jsonGenerator.writeFieldName("cropImage");
      jsonGenerator.writeString(object.getCropImage());
    }
    if (object.getCropName() != null) {
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(object.getCropName());
    }
    jsonGenerator.writeFieldName("cropType");
    jsonGenerator.writeNumber(object.getCropType());
    jsonGenerator.writeFieldName("cropTypeId");
    jsonGenerator.writeNumber(object.getCropTypeId());
    jsonGenerator.writeFieldName("croppedArea");
    jsonGenerator.writeNumber(object.getCroppedArea());
    jsonGenerator.writeFieldName("expectedHarvestQuantity");
    jsonGenerator.writeNumber(object.getExpectedHarvestQuantity());
    if (object.getFarmerCode() != null) {
      jsonGenerator.writeFieldName("farmerCode");
      jsonGenerator.writeString(object.getFarmerCode());
    }
    jsonGenerator.writeFieldName("elnoTorLocalId");
    jsonGenerator.writeNumber(object.getElnoTorLocalId());
    jsonGenerator.writeFieldName("elnoTorServerId");
    jsonGenerator.writeNumber(object.getElnoTorServerId());
    if (object.getFarmerName() != null) {
      jsonGenerator.writeFieldName("farmerName");
      jsonGenerator.writeString(object.getFarmerName());
    }
    jsonGenerator.writeFieldName("geoId");
    jsonGenerator.writeNumber(object.getGeoId());
    if (object.getGeoLocation() != null) {
      jsonGenerator.writeFieldName("geoLocation");
      jsonGenerator.writeString(object.getGeoLocation());
    }
    jsonGenerator.writeFieldName("harvestStatusId");
    jsonGenerator.writeNumber(object.getHarvestStatusId());
    jsonGenerator.writeFieldName("landLocalId");
    jsonGenerator.writeNumber(object.getLandLocalId());
    if (object.getLandName() != null) {
      jsonGenerator.writeFieldName("landName");
      jsonGenerator.writeString(object.getLandName());
    }
    jsonGenerator.writeFieldName("latitude");
    jsonGenerator.writeNumber(object.getLatitude());
    jsonGenerator.writeFieldName("longitude");
    jsonGenerator.writeNumber(object.getLongitude());
    if (object.getManagementType() != null) {
      jsonGenerator.writeFieldName("managementType");
      jsonGenerator.writeString(object.getManagementType());
    }
    jsonGenerator.writeFieldName("receivedQuantity");
    jsonGenerator.writeNumber(object.getReceivedQuantity());
    if (object.getSowingDate() != null) {
      jsonGenerator.writeFieldName("sowingDate");
      jsonGenerator.writeString(object.getSowingDate());
    }
    if (object.getSubVarietyName() != null) {
      jsonGenerator.writeFieldName("subVarietyName");
      jsonGenerator.writeString(object.getSubVarietyName());
    }
    // The getter falls back to subVarietyName. With subVarietyNameTrn "" and subVarietyName
    // "Early", the output holds "subVarietyNameTrn":"Early", and parsing it back stores "Early" in
    // the field itself.
    if (object.getSubVarietyNameTrn() != null) {
      jsonGenerator.writeFieldName("subVarietyNameTrn");
      jsonGenerator.writeString(object.getSubVarietyNameTrn());
    }
    if (object.getUnitName() != null) {
      jsonGenerator.writeFieldName("unitName");
      jsonGenerator.writeString(object.getUnitName());
    }
    // Inherited properties go inside the same object. Passing false keeps the parent mapper from
    // opening or closing a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // The closing brace is written only if this call wrote the opening one, which keeps the pair
    // balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
