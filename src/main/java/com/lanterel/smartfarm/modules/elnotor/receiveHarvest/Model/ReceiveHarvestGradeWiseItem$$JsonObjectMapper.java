/*
 * Converts ReceiveHarvestGradeWiseItem objects to and from JSON with Jackson's streaming parser
 * and generator, plugged into LoganSquare as a JsonMapper. parse walks one JSON object key by key
 * and hands each value to parseField. parseField fills the matching public field and passes any
 * unmatched key to the BaseEntity mapper. serialize writes each non-null field in a fixed order,
 * then lets the BaseEntity mapper append the inherited fields into the same object. Both
 * directions share only the static parentObjectMapper, and parseField expects the parser to
 * already sit on the value token for the given key.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReceiveHarvestGradeWiseItem$$JsonObjectMapper extends JsonMapper<ReceiveHarvestGradeWiseItem> {

    /**
     * Mapper for the BaseEntity superclass, looked up once when this class is initialised and
     * shared by every call. parseField falls back to it for unknown keys, and serialize calls it
     * for the inherited fields.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);


    /**
     * Returns a new item filled from the object at the parser's position, or null when that
     * position holds anything other than an object start. Example: for input [1,2] the first token
     * is START_ARRAY, so the whole array is skipped and null comes back.
     */
    @Override
    public ReceiveHarvestGradeWiseItem parse(JsonParser jsonParser) throws IOException {
        ReceiveHarvestGradeWiseItem instance;
        instance = new ReceiveHarvestGradeWiseItem();
        // A fresh parser has no current token yet, so it is advanced once; a parser handed over
        // mid-stream already sits on the object's start and is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Skipping the value keeps the parser aligned for a caller that goes on reading after
            // a null result.
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name, and the loop ends on the closing brace of this object,
        // not of a nested one, because nested values are skipped below.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the key to its value so parseField reads the value token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array that parseField did not consume, this jumps to
            // its closing token so the next nextToken lands on the following key; for scalar
            // values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Sets one field from the current value token. Keys are matched exactly and case-sensitively,
     * so "receivedQuantity" with a lowercase r would not reach ReceivedQuantity and would go to
     * the BaseEntity mapper instead.
     */
    @Override
    public void parseField(ReceiveHarvestGradeWiseItem instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ReceivedQuantity".equals(fieldName)) {
            // Number fields: a JSON null becomes a Java null, and any other token goes through
            // Jackson's coercion. So "12.5" sent as a string reads as 12.5, while an unparseable
            // string or an object reads as 0.0 rather than null.
            instance.ReceivedQuantity = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("actualBags".equals(fieldName)) {
            // Integer fields use getValueAsInt, so a fractional number is cut toward zero; 3.9
            // bags would be stored as 3.
            instance.actualBags = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("actualQuantity".equals(fieldName)) {
            instance.actualQuantity = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("batchCreationDate".equals(fieldName)) {
            // String fields: getValueAsString(null) returns the text of a string and the printed
            // form of a number or boolean. It returns null for a JSON null, an object or an array.
            instance.batchCreationDate = jsonParser.getValueAsString(null);
        } else if ("batchNumber".equals(fieldName)) {
            instance.batchNumber = jsonParser.getValueAsString(null);
        } else if ("cropName".equals(fieldName)) {
            instance.cropName = jsonParser.getValueAsString(null);
        } else if ("cropNameTrn".equals(fieldName)) {
            instance.cropNameTrn = jsonParser.getValueAsString(null);
        } else if ("cropTypeDesc".equals(fieldName)) {
            instance.cropTypeDesc = jsonParser.getValueAsString(null);
        } else if ("cropTypeDescTrn".equals(fieldName)) {
            instance.cropTypeDescTrn = jsonParser.getValueAsString(null);
        } else if ("farmerCode".equals(fieldName)) {
            instance.farmerCode = jsonParser.getValueAsString(null);
        } else if ("elnoTorHarvestIdList".equals(fieldName)) {
            // The IdList fields are read as one string, not as a list. If the JSON sends an array
            // here, the result is null and the loop in parse skips the array.
            instance.elnoTorHarvestIdList = jsonParser.getValueAsString(null);
        } else if ("elnoTorHarvestLocalIdList".equals(fieldName)) {
            instance.elnoTorHarvestLocalIdList = jsonParser.getValueAsString(null);
        } else if ("elnoTorHarvestQualityIdList".equals(fieldName)) {
            instance.elnoTorHarvestQualityIdList = jsonParser.getValueAsString(null);
        } else if ("elnoTorLocalIdList".equals(fieldName)) {
            instance.elnoTorLocalIdList = jsonParser.getValueAsString(null);
        } else if ("firstName".equals(fieldName)) {
            instance.firstName = jsonParser.getValueAsString(null);
        } else if ("gradeStandardDeductionPercentage".equals(fieldName)) {
            instance.gradeStandardDeductionPercentage = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("harvestDate".equals(fieldName)) {
            instance.harvestDate = jsonParser.getValueAsString(null);
        } else if ("harvestQuantity".equals(fieldName)) {
            instance.harvestQuantity = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("harvestUnitIdList".equals(fieldName)) {
            instance.harvestUnitIdList = jsonParser.getValueAsString(null);
        } else if ("landName".equals(fieldName)) {
            instance.landName = jsonParser.getValueAsString(null);
        } else if ("netQuantity".equals(fieldName)) {
            instance.netQuantity = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("numberOfSKUs".equals(fieldName)) {
            instance.numberOfSKUs = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("processStandardDeduction".equals(fieldName)) {
            instance.processStandardDeduction = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("qualityDesc".equals(fieldName)) {
            instance.qualityDesc = jsonParser.getValueAsString(null);
        } else if ("qualityDescTrn".equals(fieldName)) {
            instance.qualityDescTrn = jsonParser.getValueAsString(null);
        } else if ("qualityId".equals(fieldName)) {
            instance.qualityId = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("skuCapacity".equals(fieldName)) {
            instance.skuCapacity = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("skuTypeId".equals(fieldName)) {
            instance.skuTypeId = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("skuTypeName".equals(fieldName)) {
            instance.skuTypeName = jsonParser.getValueAsString(null);
        } else if ("skuUnitID".equals(fieldName)) {
            // The JSON key is "skuUnitID" with a capital ID, matching the @JsonField name on
            // skuUnitId; a key spelled "skuUnitId" falls through to the BaseEntity mapper.
            instance.skuUnitId = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("standardDeductionPercentage".equals(fieldName)) {
            instance.standardDeductionPercentage = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("subVarietyId".equals(fieldName)) {
            instance.subVarietyId = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("subVarietyName".equals(fieldName)) {
            instance.subVarietyName = jsonParser.getValueAsString(null);
        } else if ("subVarietyNameTrn".equals(fieldName)) {
            instance.subVarietyNameTrn = jsonParser.getValueAsString(null);
        } else if ("unitName".equals(fieldName)) {
            instance.unitName = jsonParser.getValueAsString(null);
        } else if ("unitNameTrn".equals(fieldName)) {
            instance.unitNameTrn = jsonParser.getValueAsString(null);
        } else if ("usedBags".equals(fieldName)) {
            instance.usedBags = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("usedQuantity".equals(fieldName)) {
            instance.usedQuantity = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else {
            // Keys not listed above are passed on with the parser still on their value, so
            // BaseEntity's fields are filled on the same instance.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * Writes the item's fields. Passing false for writeStartAndEnd lets a caller that has already
     * opened an object write these fields into it.
     */
    @Override
    public void serialize(ReceiveHarvestGradeWiseItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Each field is written only when non-null, so missing values are left out of the output
        // rather than sent as JSON null. This check also keeps the unboxing in writeNumber from
        // failing.
        if (object.ReceivedQuantity != null) {
            jsonGenerator.writeFieldName("ReceivedQuantity");
            jsonGenerator.writeNumber(object.ReceivedQuantity);
        }

        if (object.actualBags != null) {
            jsonGenerator.writeFieldName("actualBags");
            jsonGenerator.writeNumber(object.actualBags);
        }

        if (object.actualQuantity != null) {
            jsonGenerator.writeFieldName("actualQuantity");
            jsonGenerator.writeNumber(object.actualQuantity);
        }

        if (object.batchCreationDate != null) {
            jsonGenerator.writeFieldName("batchCreationDate");
            jsonGenerator.writeString(object.batchCreationDate);
        }

        if (object.batchNumber != null) {
            jsonGenerator.writeFieldName("batchNumber");
            jsonGenerator.writeString(object.batchNumber);
        }

        if (object.cropName != null) {
            jsonGenerator.writeFieldName("cropName");
            jsonGenerator.writeString(object.cropName);
        }

        // Uses the getter, not the field, so a null or empty cropNameTrn is written as cropName.
        // Example: cropName "Wheat" with cropNameTrn "" writes "cropNameTrn":"Wheat", and parsing
        // that back stores "Wheat" in cropNameTrn.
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

        if (object.farmerCode != null) {
            jsonGenerator.writeFieldName("farmerCode");
            jsonGenerator.writeString(object.farmerCode);
        }

        if (object.elnoTorHarvestIdList != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestIdList");
            jsonGenerator.writeString(object.elnoTorHarvestIdList);
        }

        if (object.elnoTorHarvestLocalIdList != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestLocalIdList");
            jsonGenerator.writeString(object.elnoTorHarvestLocalIdList);
        }

        if (object.elnoTorHarvestQualityIdList != null) {
            jsonGenerator.writeFieldName("elnoTorHarvestQualityIdList");
            jsonGenerator.writeString(object.elnoTorHarvestQualityIdList);
        }

        if (object.elnoTorLocalIdList != null) {
            jsonGenerator.writeFieldName("elnoTorLocalIdList");
            jsonGenerator.writeString(object.elnoTorLocalIdList);
        }

        if (object.firstName != null) {
            jsonGenerator.writeFieldName("firstName");
            jsonGenerator.writeString(object.firstName);
        }

        if (object.gradeStandardDeductionPercentage != null) {
            jsonGenerator.writeFieldName("gradeStandardDeductionPercentage");
            jsonGenerator.writeNumber(object.gradeStandardDeductionPercentage);
        }

        if (object.harvestDate != null) {
            jsonGenerator.writeFieldName("harvestDate");
            jsonGenerator.writeString(object.harvestDate);
        }

        if (object.harvestQuantity != null) {
            jsonGenerator.writeFieldName("harvestQuantity");
            jsonGenerator.writeNumber(object.harvestQuantity);
        }

        if (object.harvestUnitIdList != null) {
            jsonGenerator.writeFieldName("harvestUnitIdList");
            jsonGenerator.writeString(object.harvestUnitIdList);
        }

        if (object.landName != null) {
            jsonGenerator.writeFieldName("landName");
            jsonGenerator.writeString(object.landName);
        }

        if (object.netQuantity != null) {
            jsonGenerator.writeFieldName("netQuantity");
            jsonGenerator.writeNumber(object.netQuantity);
        }

        if (object.numberOfSKUs != null) {
            jsonGenerator.writeFieldName("numberOfSKUs");
            jsonGenerator.writeNumber(object.numberOfSKUs);
        }

        if (object.processStandardDeduction != null) {
            jsonGenerator.writeFieldName("processStandardDeduction");
            jsonGenerator.writeNumber(object.processStandardDeduction);
        }

        if (object.qualityDesc != null) {
            jsonGenerator.writeFieldName("qualityDesc");
            jsonGenerator.writeString(object.qualityDesc);
        }

        // qualityDescTrn is written from the field directly and has no fallback, so an empty
        // string goes out as "".
        if (object.qualityDescTrn != null) {
            jsonGenerator.writeFieldName("qualityDescTrn");
            jsonGenerator.writeString(object.qualityDescTrn);
        }

        if (object.qualityId != null) {
            jsonGenerator.writeFieldName("qualityId");
            jsonGenerator.writeNumber(object.qualityId);
        }

        if (object.skuCapacity != null) {
            jsonGenerator.writeFieldName("skuCapacity");
            jsonGenerator.writeNumber(object.skuCapacity);
        }

        if (object.skuTypeId != null) {
            jsonGenerator.writeFieldName("skuTypeId");
            jsonGenerator.writeNumber(object.skuTypeId);
        }

        if (object.skuTypeName != null) {
            jsonGenerator.writeFieldName("skuTypeName");
            jsonGenerator.writeString(object.skuTypeName);
        }

        if (object.skuUnitId != null) {
            jsonGenerator.writeFieldName("skuUnitID");
            jsonGenerator.writeNumber(object.skuUnitId);
        }

        if (object.standardDeductionPercentage != null) {
            jsonGenerator.writeFieldName("standardDeductionPercentage");
            jsonGenerator.writeNumber(object.standardDeductionPercentage);
        }

        if (object.subVarietyId != null) {
            jsonGenerator.writeFieldName("subVarietyId");
            jsonGenerator.writeNumber(object.subVarietyId);
        }

        if (object.subVarietyName != null) {
            jsonGenerator.writeFieldName("subVarietyName");
            jsonGenerator.writeString(object.subVarietyName);
        }

        if (object.subVarietyNameTrn != null) {
            jsonGenerator.writeFieldName("subVarietyNameTrn");
            jsonGenerator.writeString(object.subVarietyNameTrn);
        }

        if (object.unitName != null) {
            jsonGenerator.writeFieldName("unitName");
            jsonGenerator.writeString(object.unitName);
        }

        // Falls back to unitName through the getter, like cropNameTrn; subVarietyNameTrn above is
        // written raw.
        if (object.getUnitNameTrn() != null) {
            jsonGenerator.writeFieldName("unitNameTrn");
            jsonGenerator.writeString(object.getUnitNameTrn());
        }

        if (object.usedBags != null) {
            jsonGenerator.writeFieldName("usedBags");
            jsonGenerator.writeNumber(object.usedBags);
        }

        if (object.usedQuantity != null) {
            jsonGenerator.writeFieldName("usedQuantity");
            jsonGenerator.writeNumber(object.usedQuantity);
        }

        // Inherited fields go after this class's own and inside the same braces, because false
        // stops the parent mapper from opening a second object.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        // The object is closed only when this call opened it, so the braces pair up.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
