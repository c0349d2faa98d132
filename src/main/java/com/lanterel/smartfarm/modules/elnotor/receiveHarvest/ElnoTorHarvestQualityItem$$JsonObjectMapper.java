/*
 * Converts ElnoTorHarvestQualityItem to and from JSON with Jackson streaming. Fields the item
 * declares are handled here by name. All other keys on read, and the inherited BaseEntity fields
 * on write, go through the BaseEntity mapper. Nullable boxed fields are read as null from JSON
 * null and are left out when written. Primitive fields are always written.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestQualityItem$$JsonObjectMapper extends JsonMapper<com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem> {

    /**
     * Shared BaseEntity mapper, fetched once when the class loads and reused for inherited fields
     * in both directions.
     */
    public static final JsonMapper<com.lanterel.smartfarm.core.entity.models.BaseEntity> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.models.BaseEntity.class);

    @Override
    public com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem parse(JsonParser jsonParser) throws IOException {
        com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem instance = new com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem();
        if (jsonParser.getCurrentToken() == null) {
            // A fresh parser has no current token, so it is advanced once to reach the opening
            // brace.
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Skips a whole array or object value so the caller's parser ends past it.
            jsonParser.skipChildren();
            return null;
        }
        // Each turn starts on a field name; the loop ends at the closing brace of this object.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any nested object or array value that parseField did not consume; for a
            // scalar value this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("active".equals(fieldName)) {
            // Goes through the setter because active is exposed through overridden accessors.
            instance.setActive(jsonParser.getValueAsBoolean());
        } else if ("actualBags".equals(fieldName)) {
            // actualBags is a primitive int, so a JSON null or a missing value leaves it at 0
            // rather than null.
            instance.actualBags = jsonParser.getValueAsInt();
        } else if ("actualQuantity".equals(fieldName)) {
            // Checking for VALUE_NULL first keeps a JSON null as null; getValueAsDouble alone
            // would turn it into 0.0.
            instance.actualQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null;
        } else if ("batchCreationDate".equals(fieldName)) {
            // getValueAsString(null) returns null for JSON null, so absent and null both end up
            // null.
            instance.batchCreationDate = jsonParser.getValueAsString(null);
        } else if ("batchNumber".equals(fieldName)) {
            instance.batchNumber = jsonParser.getValueAsString(null);
        } else if ("clientId".equals(fieldName)) {
            instance.clientId = jsonParser.getValueAsString(null);
        } else if ("createdDate".equals(fieldName)) {
            instance.setCreatedDate(jsonParser.getValueAsString(null));
        } else if ("cropName".equals(fieldName)) {
            instance.cropName = jsonParser.getValueAsString(null);
        } else if ("cropNameTrn".equals(fieldName)) {
            instance.cropNameTrn = jsonParser.getValueAsString(null);
        } else if ("cropTypeDesc".equals(fieldName)) {
            instance.cropTypeDesc = jsonParser.getValueAsString(null);
        } else if ("cropTypeDescTrn".equals(fieldName)) {
            instance.cropTypeDescTrn = jsonParser.getValueAsString(null);
        } else if ("elnoTorHarvestLocalId".equals(fieldName)) {
            instance.elnoTorHarvestLocalId = jsonParser.getValueAsString(null);
        } else if ("elnoTorHarvestQualityId".equals(fieldName)) {
            instance.elnoTorHarvestQualityId = jsonParser.getValueAsString(null);
        } else if ("elnoTorHarvestQualityLocalId".equals(fieldName)) {
            instance.elnoTorHarvestQualityLocalId = jsonParser.getValueAsString(null);
        } else if ("elnoTorLocalId".equals(fieldName)) {
            // Same null rule as the Double fields, applied to a boxed Integer.
            instance.elnoTorLocalId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("finalQty".equals(fieldName)) {
            instance.finalQty = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null;
        } else if ("harvestQuantity".equals(fieldName)) {
            instance.harvestQuantity = jsonParser.getValueAsString(null);
        } else if ("lastModifiedDate".equals(fieldName)) {
            instance.setLastModifiedDate(jsonParser.getValueAsString(null));
        } else if ("locationName".equals(fieldName)) {
            instance.locationName = jsonParser.getValueAsString(null);
        } else if ("noOfBagsInventoryReceived".equals(fieldName)) {
            // Primitive int, so null input gives 0, as with actualBags.
            instance.noOfBagsInventoryReceived = jsonParser.getValueAsInt();
        } else if ("pricePerUnit".equals(fieldName)) {
            instance.pricePerUnit = jsonParser.getValueAsString(null);
        } else if ("qualityDesc".equals(fieldName)) {
            instance.qualityDesc = jsonParser.getValueAsString(null);
        } else if ("qualityId".equals(fieldName)) {
            instance.qualityId = jsonParser.getValueAsString(null);
        } else if ("receivedQuantity".equals(fieldName)) {
            instance.receivedQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null;
        } else if ("skuCapacity".equals(fieldName)) {
            instance.skuCapacity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null;
        } else if ("skuQtyChanged".equals(fieldName)) {
            // A JSON null overwrites the default false on the item with null.
            instance.skuQtyChanged = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
        } else if ("skuTypeChanged".equals(fieldName)) {
            instance.skuTypeChanged = jsonParser.getValueAsString(null);
        } else if ("skuTypeId".equals(fieldName)) {
            instance.skuTypeId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null;
        } else if ("skuTypeName".equals(fieldName)) {
            instance.skuTypeName = jsonParser.getValueAsString(null);
        } else if ("skuTypeUpdated".equals(fieldName)) {
            instance.skuTypeUpdated = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null;
        } else if ("standardDeductionPercentage".equals(fieldName)) {
            instance.standardDeductionPercentage = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null;
        } else if ("totalPrice".equals(fieldName)) {
            instance.totalPrice = jsonParser.getValueAsString(null);
        } else if ("unitName".equals(fieldName)) {
            instance.unitName = jsonParser.getValueAsString(null);
        } else if ("unitNameTrn".equals(fieldName)) {
            instance.unitNameTrn = jsonParser.getValueAsString(null);
        } else if ("usedBags".equals(fieldName)) {
            instance.usedBags = jsonParser.getValueAsString(null);
        } else if ("usedQuantity".equals(fieldName)) {
            instance.usedQuantity = jsonParser.getValueAsString(null);
        } else {
            // Inherited BaseEntity fields, and any key this class does not declare, are resolved
            // by the parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // active is primitive and always written, even when false.
        jsonGenerator.writeFieldName("active");
        jsonGenerator.writeBoolean(object.isActive());
        jsonGenerator.writeFieldName("actualBags");
        jsonGenerator.writeNumber(object.actualBags);
        // Null boxed fields are left out entirely instead of being written as JSON null.
        if (object.actualQuantity != null) {
            jsonGenerator.writeFieldName("actualQuantity");
            jsonGenerator.writeNumber(object.actualQuantity.doubleValue());
        }
        if (object.batchCreationDate != null) {
            jsonGenerator.writeFieldName("batchCreationDate");
            jsonGenerator.writeString(object.batchCreationDate);
        }
        if (object.batchNumber != null) {
            jsonGenerator.writeFieldName("batchNumber");
            jsonGenerator.writeString(object.batchNumber);
        }
        if (object.clientId != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(object.clientId);
        }
        if (object.getCreatedDate() != null) {
            jsonGenerator.writeFieldName("createdDate");
            jsonGenerator.writeString(object.getCreatedDate());
        }
        if (object.cropName != null) {
            jsonGenerator.writeFieldName("cropName");
            jsonGenerator.writeString(object.cropName);
        }
        // Reads through the getter, which falls back to cropName. For example, cropName "Wheat"
        // with no cropNameTrn is written as cropNameTrn "Wheat", and reading that JSON back fills
        // the field with "Wheat".
        if (object.getCropNameTrn() != null) {
            jsonGenerator.writeFieldName("cropNameTrn");
            jsonGenerator.writeString(object.getCropNameTrn());
        }
            if (object.cropTypeDesc != null) {
                jsonGenerator.writeFieldName("cropTypeDesc");
                jsonGenerator.writeString(object.cropTypeDesc);
            }
        // Same fallback as cropNameTrn, here to cropTypeDesc.
        if (object.getCropTypeDescTrn() != null) {
            jsonGenerator.writeFieldName("cropTypeDescTrn");
            jsonGenerator.writeString(object.getCropTypeDescTrn());
        }
        if (object.elnoTorHarvestLocalId != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestLocalId");
            jsonGenerator.writeString(object.elnoTorHarvestLocalId);
        }
        if (object.elnoTorHarvestQualityId != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestQualityId");
            jsonGenerator.writeString(object.elnoTorHarvestQualityId);
        }
        if (object.elnoTorHarvestQualityLocalId != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestQualityLocalId");
            jsonGenerator.writeString(object.elnoTorHarvestQualityLocalId);
        }
        if (object.elnoTorLocalId != null) {
            jsonGenerator.writeFieldName("elnoTorLocalId");
            jsonGenerator.writeNumber(object.elnoTorLocalId.intValue());
        }
        if (object.finalQty != null) {
            jsonGenerator.writeFieldName("finalQty");
            jsonGenerator.writeNumber(object.finalQty.doubleValue());
        }
        if (object.harvestQuantity != null) {
            jsonGenerator.writeFieldName("harvestQuantity");
            jsonGenerator.writeString(object.harvestQuantity);
        }
        if (object.getLastModifiedDate() != null) {
            jsonGenerator.writeFieldName("lastModifiedDate");
            jsonGenerator.writeString(object.getLastModifiedDate());
        }
        if (object.locationName != null) {
            jsonGenerator.writeFieldName("locationName");
            jsonGenerator.writeString(object.locationName);
        }
        // Primitive, so always written; 0 appears in the output when never set.
        jsonGenerator.writeFieldName("noOfBagsInventoryReceived");
        jsonGenerator.writeNumber(object.noOfBagsInventoryReceived);
        if (object.pricePerUnit != null) {
            jsonGenerator.writeFieldName("pricePerUnit");
            jsonGenerator.writeString(object.pricePerUnit);
        }
        if (object.qualityDesc != null) {
            jsonGenerator.writeFieldName("qualityDesc");
            jsonGenerator.writeString(object.qualityDesc);
        }
        if (object.qualityId != null) {
            jsonGenerator.writeFieldName("qualityId");
            jsonGenerator.writeString(object.qualityId);
        }
        if (object.receivedQuantity != null) {
            jsonGenerator.writeFieldName("receivedQuantity");
            jsonGenerator.writeNumber(object.receivedQuantity.doubleValue());
        }
        if (object.skuCapacity != null) {
            jsonGenerator.writeFieldName("skuCapacity");
            jsonGenerator.writeNumber(object.skuCapacity.doubleValue());
        }
        // Starts as false on a new item, so it is written as false unless parsing or code set it
        // to null.
        if (object.skuQtyChanged != null) {
            jsonGenerator.writeFieldName("skuQtyChanged");
            jsonGenerator.writeBoolean(object.skuQtyChanged.booleanValue());
        }
        // Starts as an empty string, so it is written as "" unless set to null.
        if (object.skuTypeChanged != null) {
            jsonGenerator.writeFieldName("skuTypeChanged");
            jsonGenerator.writeString(object.skuTypeChanged);
        }
        if (object.skuTypeId != null) {
            jsonGenerator.writeFieldName("skuTypeId");
            jsonGenerator.writeNumber(object.skuTypeId.intValue());
        }
        if (object.skuTypeName != null) {
            jsonGenerator.writeFieldName("skuTypeName");
            jsonGenerator.writeString(object.skuTypeName);
        }
        if (object.skuTypeUpdated != null) {
            jsonGenerator.writeFieldName("skuTypeUpdated");
            jsonGenerator.writeBoolean(object.skuTypeUpdated.booleanValue());
        }
        if (object.standardDeductionPercentage != null) {
            jsonGenerator.writeFieldName("standardDeductionPercentage");
            jsonGenerator.writeNumber(object.standardDeductionPercentage.doubleValue());
        }
        if (object.totalPrice != null) {
            jsonGenerator.writeFieldName("totalPrice");
            jsonGenerator.writeString(object.totalPrice);
        }
        if (object.unitName != null) {
            jsonGenerator.writeFieldName("unitName");
            jsonGenerator.writeString(object.unitName);
        }
        // Falls back to unitName through the getter, like cropNameTrn.
        if (object.getUnitNameTrn() != null) {
            jsonGenerator.writeFieldName("unitNameTrn");
            jsonGenerator.writeString(object.getUnitNameTrn());
        }
        if (object.usedBags != null) {
            jsonGenerator.writeFieldName("usedBags");
            jsonGenerator.writeString(object.usedBags);
        }
        if (object.usedQuantity != null) {
            jsonGenerator.writeFieldName("usedQuantity");
            jsonGenerator.writeString(object.usedQuantity);
        }
        // Appends the BaseEntity fields inside the same JSON object; false stops the parent from
        // opening or closing another one.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            // Closes the object only if this call opened it.
            jsonGenerator.writeEndObject();
        }
    }
}
