package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON keys are the Java field names (farmer_id and land_id keep their underscores), not the
 * column names. Fields of TransactionEntity go through parentObjectMapper.
 */
public final class FarmerCrops$$JsonObjectMapper extends JsonMapper<FarmerCrops> {
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public FarmerCrops parse(JsonParser jp) throws IOException {
        FarmerCrops instance = new FarmerCrops();
        // When c_3 is null, p() runs once before the START_OBJECT check.
        if (((c) jp).c_3 == null) {
            jp.p();
        }
        // Input that does not start with START_OBJECT returns null instead of an instance, so
        // callers must handle null.
        if (((c) jp).c_3 != JsonToken.START_OBJECT) {
            jp.q();
            return null;
        }
        // Each key is passed to parseField, and keys it does not list go to the parent mapper. A
        // key missing from the input leaves the field at its default, e.g. assigned and synced at
        // true.
        while (jp.p() != JsonToken.END_OBJECT) {
            String fieldName = jp.b();
            jp.p();
            parseField(instance, fieldName, jp);
            jp.q();
        }
        return instance;
    }

    @Override
    public void parseField(FarmerCrops instance, String fieldName, JsonParser jp) throws IOException {
        // Boxed fields get null on VALUE_NULL. Primitive fields such as areaUnitId or organic are
        // read without that check.
        if ("activityPlanId".equals(fieldName)) {
            instance.setActivityPlanId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("area".equals(fieldName)) {
            instance.setArea(jp.c(null));
        } else if ("areaAuditModeId".equals(fieldName)) {
            instance.setAreaAuditModeId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("areaUnitId".equals(fieldName)) {
            instance.setAreaUnitId(jp.m());
        } else if ("assigned".equals(fieldName)) {
            instance.setAssigned(((c) jp).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jp.k()) : null);
        } else if ("auditedArea".equals(fieldName)) {
            instance.setAuditedArea(jp.c(null));
        } else if ("auditedAreaModified".equals(fieldName)) {
            instance.setAuditedAreaModified(jp.k());
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jp.c(null));
        } else if ("coordinates".equals(fieldName)) {
            instance.setCoordinates(jp.c(null));
        } else if ("cropAudited".equals(fieldName)) {
            instance.setCropAudited(jp.k());
        } else if ("cropTypeId".equals(fieldName)) {
            instance.setCropTypeId(jp.m());
        } else if ("expectedDeliveryDate".equals(fieldName)) {
            instance.setExpectedDeliveryDate(jp.c(null));
        } else if ("expectedHarvestDate".equals(fieldName)) {
            instance.setExpectedHarvestDate(jp.c(null));
        } else if ("expectedQuantity".equals(fieldName)) {
            instance.setExpectedQuantity(jp.l());
        } else if ("elnoTorId".equals(fieldName)) {
            instance.setElnoTorId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("farmer_id".equals(fieldName)) {
            instance.setFarmer_id(jp.m());
        } else if ("harvestPlanId".equals(fieldName)) {
            instance.setHarvestPlanId(jp.m());
        } else if ("harvestStatusId".equals(fieldName)) {
            instance.setHarvestStatusId(jp.m());
        } else if ("landId".equals(fieldName)) {
            instance.setLandId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("land_id".equals(fieldName)) {
            instance.setLand_id(jp.m());
        } else if ("organic".equals(fieldName)) {
            instance.setOrganic(jp.k());
        } else if ("parentElnoTorId".equals(fieldName)) {
            instance.setParentElnoTorId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("pruningDate".equals(fieldName)) {
            instance.setPruningDate(jp.c(null));
        } else if ("sowingDate".equals(fieldName)) {
            instance.setSowingDate(jp.c(null));
        } else if ("subVarietyId".equals(fieldName)) {
            instance.setSubVarietyId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jp.k());
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jp.m());
        } else {
            // A key matched above never reaches the parent mapper, so a field added here with a
            // name the parent also uses would stop the parent from reading it.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(FarmerCrops object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened, as
        // this method does for the parent at the end.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }
        // Boxed and String fields are written only when non-null, so null and an absent key look
        // the same when read back.
        if (object.getActivityPlanId() != null) {
            int intValue = object.getActivityPlanId().intValue();
            jsonGenerator.b("activityPlanId");
            jsonGenerator.a(intValue);
        }
        if (object.getArea() != null) {
            String area = object.getArea();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("area");
            generator.d(area);
        }
        if (object.getAreaAuditModeId() != null) {
            int intValue = object.getAreaAuditModeId().intValue();
            jsonGenerator.b("areaAuditModeId");
            jsonGenerator.a(intValue);
        }
        // Primitive fields are always written, including 0 and false.
        int areaUnitId = object.getAreaUnitId();
        jsonGenerator.b("areaUnitId");
        jsonGenerator.a(areaUnitId);
        if (object.getAssigned() != null) {
            boolean booleanValue = object.getAssigned().booleanValue();
            jsonGenerator.b("assigned");
            jsonGenerator.a(booleanValue);
        }
        if (object.getAuditedArea() != null) {
            String auditedArea = object.getAuditedArea();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("auditedArea");
            generator.d(auditedArea);
        }
        boolean auditedAreaModified = object.isAuditedAreaModified();
        jsonGenerator.b("auditedAreaModified");
        jsonGenerator.a(auditedAreaModified);
        if (object.getClientId() != null) {
            String clientId = object.getClientId();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("clientId");
            generator.d(clientId);
        }
        if (object.getCoordinates() != null) {
            String coordinates = object.getCoordinates();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("coordinates");
            generator.d(coordinates);
        }
        boolean cropAudited = object.isCropAudited();
        jsonGenerator.b("cropAudited");
        jsonGenerator.a(cropAudited);
        int cropTypeId = object.getCropTypeId();
        jsonGenerator.b("cropTypeId");
        jsonGenerator.a(cropTypeId);
        if (object.getExpectedDeliveryDate() != null) {
            String expectedDeliveryDate = object.getExpectedDeliveryDate();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("expectedDeliveryDate");
            generator.d(expectedDeliveryDate);
        }
        if (object.getExpectedHarvestDate() != null) {
            String expectedHarvestDate = object.getExpectedHarvestDate();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("expectedHarvestDate");
            generator.d(expectedHarvestDate);
        }
        double expectedQuantity = object.getExpectedQuantity();
        jsonGenerator.b("expectedQuantity");
        jsonGenerator.a(expectedQuantity);
        if (object.getElnoTorId() != null) {
            int intValue = object.getElnoTorId().intValue();
            jsonGenerator.b("elnoTorId");
            jsonGenerator.a(intValue);
        }
        if (object.getFarmerId() != null) {
            int intValue = object.getFarmerId().intValue();
            jsonGenerator.b("farmerId");
            jsonGenerator.a(intValue);
        }
        int farmer_id = object.getFarmer_id();
        jsonGenerator.b("farmer_id");
        jsonGenerator.a(farmer_id);
        int harvestPlanId = object.getHarvestPlanId();
        jsonGenerator.b("harvestPlanId");
        jsonGenerator.a(harvestPlanId);
        int harvestStatusId = object.getHarvestStatusId();
        jsonGenerator.b("harvestStatusId");
        jsonGenerator.a(harvestStatusId);
        if (object.getLandId() != null) {
            int intValue = object.getLandId().intValue();
            jsonGenerator.b("landId");
            jsonGenerator.a(intValue);
        }
        int land_id = object.getLand_id();
        jsonGenerator.b("land_id");
        jsonGenerator.a(land_id);
        boolean organic = object.isOrganic();
        jsonGenerator.b("organic");
        jsonGenerator.a(organic);
        if (object.getParentElnoTorId() != null) {
            int intValue = object.getParentElnoTorId().intValue();
            jsonGenerator.b("parentElnoTorId");
            jsonGenerator.a(intValue);
        }
        if (object.getPruningDate() != null) {
            String pruningDate = object.getPruningDate();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("pruningDate");
            generator.d(pruningDate);
        }
        if (object.getSowingDate() != null) {
            String sowingDate = object.getSowingDate();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("sowingDate");
            generator.d(sowingDate);
        }
        if (object.getSubVarietyId() != null) {
            int intValue = object.getSubVarietyId().intValue();
            jsonGenerator.b("subVarietyId");
            jsonGenerator.a(intValue);
        }
        boolean synced = object.isSynced();
        jsonGenerator.b("synced");
        jsonGenerator.a(synced);
        int userId = object.getUserId();
        jsonGenerator.b("userId");
        jsonGenerator.a(userId);
        // Parent fields follow inside the same object because writeStartAndEnd is false here.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // The object is closed only by the call that opened it.
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
