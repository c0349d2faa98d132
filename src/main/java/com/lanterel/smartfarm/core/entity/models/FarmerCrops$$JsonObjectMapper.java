/*
 * Converts FarmerCrops objects to and from JSON with LoganSquare's streaming API on top of
 * Jackson. parse walks one JSON object token by token and hands each key to parseField. parseField
 * matches the key against this class's own properties and passes any other key to the
 * TransactionEntity mapper, so inherited properties land in the same instance. serialize writes
 * this class's properties and then has the parent mapper append its own into the same object.
 * Boxed properties are left out when null, while primitive ones are always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

/**
 * Keys here are the camelCase JSON names, not the capitalized column names declared on
 * FarmerCrops; for example, JSON "cropTypeId" corresponds to column "CropTypeId".
 */
public final class FarmerCrops$$JsonObjectMapper extends JsonMapper<FarmerCrops> {
    /**
     * Superclass mapper, looked up once when this class loads; parseField and serialize both
     * delegate to it for TransactionEntity's properties.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public FarmerCrops parse(JsonParser jp) throws IOException {
        // Built with its field initializers, so keys absent from the JSON keep them: assigned and
        // synced start as true, other primitives as zero or false, and boxed and String fields as
        // null.
        FarmerCrops instance = new FarmerCrops();
        // When getCurrentToken() is null, nextToken() runs once before the START_OBJECT check.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // An array or a scalar at this point is skipped whole and yields null rather than a partly
        // filled instance.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, and the loop stops at the matching END_OBJECT,
        // so every value must be fully consumed or skipped before the next pass.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // Moves from the key to its value, so parseField always sees the value token as the
            // current token.
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // If the value was an object or array that parseField left unread, this moves past its
            // closing token; for scalars it does nothing, so the loop stays aligned on field
            // names.
            jp.skipChildren();
        }
        return instance;
    }

    /**
     * Dispatches on the JSON key. Boxed Integer and Boolean properties test for VALUE_NULL and
     * store null. Primitive properties take Jackson's coercion, so a JSON null becomes 0 or false.
     * String properties get null for a JSON null through the default argument passed to
     * getValueAsString.
     */
    @Override
    public void parseField(FarmerCrops instance, String fieldName, JsonParser jp) throws IOException {
        if ("activityPlanId".equals(fieldName)) {
            instance.setActivityPlanId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("area".equals(fieldName)) {
            instance.setArea(jp.getValueAsString(null));
        } else if ("areaAuditModeId".equals(fieldName)) {
            instance.setAreaAuditModeId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("areaUnitId".equals(fieldName)) {
            // A primitive int: a JSON null, or a string that is not a number, is stored as 0 by
            // getValueAsInt's default instead of staying absent.
            instance.setAreaUnitId(jp.getValueAsInt());
        } else if ("assigned".equals(fieldName)) {
            instance.setAssigned(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jp.getValueAsBoolean()) : null);
        } else if ("auditedArea".equals(fieldName)) {
            instance.setAuditedArea(jp.getValueAsString(null));
        } else if ("auditedAreaModified".equals(fieldName)) {
            instance.setAuditedAreaModified(jp.getValueAsBoolean());
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jp.getValueAsString(null));
        } else if ("coordinates".equals(fieldName)) {
            instance.setCoordinates(jp.getValueAsString(null));
        } else if ("cropAudited".equals(fieldName)) {
            instance.setCropAudited(jp.getValueAsBoolean());
        } else if ("cropTypeId".equals(fieldName)) {
            instance.setCropTypeId(jp.getValueAsInt());
        } else if ("expectedDeliveryDate".equals(fieldName)) {
            instance.setExpectedDeliveryDate(jp.getValueAsString(null));
        } else if ("expectedHarvestDate".equals(fieldName)) {
            instance.setExpectedHarvestDate(jp.getValueAsString(null));
        } else if ("expectedQuantity".equals(fieldName)) {
            // Coerced the same way as a double, so a JSON null becomes 0.0, which
            // getLossReporttedFromLocal treats as having no expected harvest.
            instance.setExpectedQuantity(jp.getValueAsDouble());
        } else if ("elnoTorId".equals(fieldName)) {
            instance.setElnoTorId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("farmer_id".equals(fieldName)) {
            instance.setFarmer_id(jp.getValueAsInt());
        } else if ("harvestPlanId".equals(fieldName)) {
            instance.setHarvestPlanId(jp.getValueAsInt());
        } else if ("harvestStatusId".equals(fieldName)) {
            instance.setHarvestStatusId(jp.getValueAsInt());
        } else if ("landId".equals(fieldName)) {
            instance.setLandId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("land_id".equals(fieldName)) {
            instance.setLand_id(jp.getValueAsInt());
        } else if ("organic".equals(fieldName)) {
            instance.setOrganic(jp.getValueAsBoolean());
        } else if ("parentElnoTorId".equals(fieldName)) {
            instance.setParentElnoTorId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("pruningDate".equals(fieldName)) {
            instance.setPruningDate(jp.getValueAsString(null));
        } else if ("sowingDate".equals(fieldName)) {
            instance.setSowingDate(jp.getValueAsString(null));
        } else if ("subVarietyId".equals(fieldName)) {
            instance.setSubVarietyId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jp.getValueAsBoolean());
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jp.getValueAsInt());
        } else {
            // Any key not matched above goes to the TransactionEntity mapper, which fills the
            // inherited properties on this same instance.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    /**
     * writeStartAndEnd lets an outer mapper embed these fields in an object it has already opened,
     * just as this method embeds the parent's fields at the end by passing false.
     */
    @Override
    public void serialize(FarmerCrops object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Boxed properties are written only when non-null, so a null produces no key at all rather
        // than a JSON null; on parse the missing key leaves the new instance's initializer value
        // in place.
        if (object.getActivityPlanId() != null) {
            int intValue = object.getActivityPlanId().intValue();
            jsonGenerator.writeFieldName("activityPlanId");
            jsonGenerator.writeNumber(intValue);
        }
        if (object.getArea() != null) {
            String area = object.getArea();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("area");
            generator.writeString(area);
        }
        if (object.getAreaAuditModeId() != null) {
            int intValue = object.getAreaAuditModeId().intValue();
            jsonGenerator.writeFieldName("areaAuditModeId");
            jsonGenerator.writeNumber(intValue);
        }
        // Primitive properties have no null state and are always written, including 0 and false.
        int areaUnitId = object.getAreaUnitId();
        jsonGenerator.writeFieldName("areaUnitId");
        jsonGenerator.writeNumber(areaUnitId);
        // When assigned is null its key is omitted, and parse then keeps the new instance's
        // default of true, so a null assigned comes back as true after a round trip.
        if (object.getAssigned() != null) {
            boolean booleanValue = object.getAssigned().booleanValue();
            jsonGenerator.writeFieldName("assigned");
            jsonGenerator.writeBoolean(booleanValue);
        }
        if (object.getAuditedArea() != null) {
            String auditedArea = object.getAuditedArea();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("auditedArea");
            generator.writeString(auditedArea);
        }
        boolean auditedAreaModified = object.isAuditedAreaModified();
        jsonGenerator.writeFieldName("auditedAreaModified");
        jsonGenerator.writeBoolean(auditedAreaModified);
        if (object.getClientId() != null) {
            String clientId = object.getClientId();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("clientId");
            generator.writeString(clientId);
        }
        if (object.getCoordinates() != null) {
            String coordinates = object.getCoordinates();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("coordinates");
            generator.writeString(coordinates);
        }
        boolean cropAudited = object.isCropAudited();
        jsonGenerator.writeFieldName("cropAudited");
        jsonGenerator.writeBoolean(cropAudited);
        int cropTypeId = object.getCropTypeId();
        jsonGenerator.writeFieldName("cropTypeId");
        jsonGenerator.writeNumber(cropTypeId);
        if (object.getExpectedDeliveryDate() != null) {
            String expectedDeliveryDate = object.getExpectedDeliveryDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("expectedDeliveryDate");
            generator.writeString(expectedDeliveryDate);
        }
        if (object.getExpectedHarvestDate() != null) {
            String expectedHarvestDate = object.getExpectedHarvestDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("expectedHarvestDate");
            generator.writeString(expectedHarvestDate);
        }
        double expectedQuantity = object.getExpectedQuantity();
        jsonGenerator.writeFieldName("expectedQuantity");
        jsonGenerator.writeNumber(expectedQuantity);
        if (object.getElnoTorId() != null) {
            int intValue = object.getElnoTorId().intValue();
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(intValue);
        }
        if (object.getFarmerId() != null) {
            int intValue = object.getFarmerId().intValue();
            jsonGenerator.writeFieldName("farmerId");
            jsonGenerator.writeNumber(intValue);
        }
        int farmer_id = object.getFarmer_id();
        jsonGenerator.writeFieldName("farmer_id");
        jsonGenerator.writeNumber(farmer_id);
        int harvestPlanId = object.getHarvestPlanId();
        jsonGenerator.writeFieldName("harvestPlanId");
        jsonGenerator.writeNumber(harvestPlanId);
        int harvestStatusId = object.getHarvestStatusId();
        jsonGenerator.writeFieldName("harvestStatusId");
        jsonGenerator.writeNumber(harvestStatusId);
        if (object.getLandId() != null) {
            int intValue = object.getLandId().intValue();
            jsonGenerator.writeFieldName("landId");
            jsonGenerator.writeNumber(intValue);
        }
        int land_id = object.getLand_id();
        jsonGenerator.writeFieldName("land_id");
        jsonGenerator.writeNumber(land_id);
        boolean organic = object.isOrganic();
        jsonGenerator.writeFieldName("organic");
        jsonGenerator.writeBoolean(organic);
        if (object.getParentElnoTorId() != null) {
            int intValue = object.getParentElnoTorId().intValue();
            jsonGenerator.writeFieldName("parentElnoTorId");
            jsonGenerator.writeNumber(intValue);
        }
        if (object.getPruningDate() != null) {
            String pruningDate = object.getPruningDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("pruningDate");
            generator.writeString(pruningDate);
        }
        if (object.getSowingDate() != null) {
            String sowingDate = object.getSowingDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("sowingDate");
            generator.writeString(sowingDate);
        }
        if (object.getSubVarietyId() != null) {
            int intValue = object.getSubVarietyId().intValue();
            jsonGenerator.writeFieldName("subVarietyId");
            jsonGenerator.writeNumber(intValue);
        }
        boolean synced = object.isSynced();
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(synced);
        int userId = object.getUserId();
        jsonGenerator.writeFieldName("userId");
        jsonGenerator.writeNumber(userId);
        // Appends TransactionEntity's properties into the object already open here. Passing false
        // stops the parent from opening or closing an object of its own, and the call has to come
        // before the writeEndObject below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
