package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * LoganSquare mapper for Farmers. It reads and writes only the fields declared in Farmers and
 * passes every other key to the TransactionEntity mapper.
 */
public final class Farmers$$JsonObjectMapper extends JsonMapper<Farmers> {
    /**
     * Mapper for the parent class. It takes keys not handled here and appends the parent's fields
     * when serializing.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public Farmers parse(JsonParser jsonParser) throws IOException {
        Farmers instance = new Farmers();
        // If c_3 is still null, p() runs once, so the START_OBJECT check below does not compare
        // against null.
        if (((c) jsonParser).c_3 == null) {
            jsonParser.p();
        }
        // Input that does not begin with START_OBJECT yields null instead of a Farmers, after q()
        // is called.
        if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
            jsonParser.q();
            return null;
        }
        // The loop ends at END_OBJECT. For each key, p() runs before parseField and q() after it,
        // for known and unknown keys alike.
        while (jsonParser.p() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.b();
            jsonParser.p();
            parseField(instance, fieldName, jsonParser);
            jsonParser.q();
        }
        return instance;
    }

    @Override
    public void parseField(Farmers instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("aadharNo".equals(fieldName)) {
            instance.setAadharNo(jsonParser.c(null));
        } else if ("acarage".equals(fieldName)) {
            instance.setAcarage(jsonParser.l());
        } else if ("activePlotCount".equals(fieldName)) {
            instance.setActivePlotCount(jsonParser.m());
        } else if ("address1".equals(fieldName)) {
            instance.setAddress1(jsonParser.c(null));
        } else if ("address2".equals(fieldName)) {
            instance.setAddress2(jsonParser.c(null));
        } else if ("age".equals(fieldName)) {
            // VALUE_NULL is checked first, so a JSON null becomes a null Integer instead of going
            // through m(). farmerId, farmerLoginId and gdprConsent follow the same pattern.
            instance.setAge(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("agricultureLandHolding".equals(fieldName)) {
            instance.setAgricultureLandHolding(jsonParser.c(null));
        } else if ("attribute1".equals(fieldName)) {
            instance.setAttribute1(jsonParser.c(null));
        } else if ("attribute10".equals(fieldName)) {
            instance.setAttribute10(jsonParser.c(null));
        } else if ("attribute2".equals(fieldName)) {
            instance.setAttribute2(jsonParser.c(null));
        } else if ("attribute3".equals(fieldName)) {
            instance.setAttribute3(jsonParser.c(null));
        } else if ("attribute4".equals(fieldName)) {
            instance.setAttribute4(jsonParser.c(null));
        } else if ("attribute5".equals(fieldName)) {
            instance.setAttribute5(jsonParser.c(null));
        } else if ("attribute6".equals(fieldName)) {
            instance.setAttribute6(jsonParser.c(null));
        } else if ("attribute7".equals(fieldName)) {
            instance.setAttribute7(jsonParser.c(null));
        } else if ("attribute8".equals(fieldName)) {
            instance.setAttribute8(jsonParser.c(null));
        } else if ("attribute9".equals(fieldName)) {
            instance.setAttribute9(jsonParser.c(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.c(null));
        } else if ("cropexFarmerCode".equals(fieldName)) {
            instance.setCropexFarmerCode(jsonParser.c(null));
        } else if ("dateOfBirth".equals(fieldName)) {
            instance.setDateOfBirth(jsonParser.c(null));
        } else if ("directAssignment".equals(fieldName)) {
            instance.setDirectAssignment(jsonParser.k());
        } else if ("farmerCode".equals(fieldName)) {
            instance.setFarmerCode(jsonParser.c(null));
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("farmerLoginId".equals(fieldName)) {
            instance.setFarmerLoginId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("fatherName".equals(fieldName)) {
            instance.setFatherName(jsonParser.c(null));
        } else if ("firstName".equals(fieldName)) {
            instance.setFirstName(jsonParser.c(null));
        } else if ("gdprConsent".equals(fieldName)) {
            instance.setGdprConsent(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
        } else if ("geoId".equals(fieldName)) {
            instance.setGeoId(jsonParser.m());
        } else if ("imageAvailable".equals(fieldName)) {
            instance.setImageAvailable(jsonParser.k());
        } else if ("imageCaptured".equals(fieldName)) {
            instance.setImageCaptured(jsonParser.k());
        } else if ("isdCode".equals(fieldName)) {
            instance.setIsdCode(jsonParser.c(null));
        } else if ("landHolding".equals(fieldName)) {
            instance.setLandHolding(jsonParser.c(null));
        } else if ("lastModifiedDateOfTransaction".equals(fieldName)) {
            instance.setLastModifiedDateOfTransaction(jsonParser.n());
        } else if ("latLong".equals(fieldName)) {
            instance.setLatLong(jsonParser.c(null));
        } else if ("mobileNumber".equals(fieldName)) {
            instance.setMobileNumber(jsonParser.c(null));
        } else if ("mobileSynced".equals(fieldName)) {
            instance.setMobileSynced(jsonParser.k());
        } else if ("newTransactionsFound".equals(fieldName)) {
            instance.setNewTransactionsFound(jsonParser.k());
        } else if ("photo".equals(fieldName)) {
            instance.setPhoto(jsonParser.c(null));
        } else if ("photoUploaded".equals(fieldName)) {
            instance.setPhotoUploaded(jsonParser.k());
        } else if ("sex".equals(fieldName)) {
            instance.setSex(jsonParser.m());
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.k());
        } else if ("taluka".equals(fieldName)) {
            instance.setTaluka(jsonParser.c(null));
        } else if ("userCreated".equals(fieldName)) {
            instance.setUserCreated(jsonParser.k());
        } else if ("village".equals(fieldName)) {
            instance.setVillage(jsonParser.c(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Farmers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the caller owns the enclosing object, and neither h()
        // here nor b() at the end is called.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }
        if (object.getAadharNo() != null) {
            jsonGenerator.b("aadharNo");
            jsonGenerator.d(object.getAadharNo());
        }
        // Primitive fields have no null check and are always written, so an unset acarage appears
        // as 0.0 and activePlotCount as 0.
        jsonGenerator.b("acarage");
        jsonGenerator.a(object.getAcarage());
        jsonGenerator.b("activePlotCount");
        jsonGenerator.a(object.getActivePlotCount());
        if (object.getAddress1() != null) {
            jsonGenerator.b("address1");
            jsonGenerator.d(object.getAddress1());
        }
        if (object.getAddress2() != null) {
            jsonGenerator.b("address2");
            jsonGenerator.d(object.getAddress2());
        }
        if (object.getAge() != null) {
            jsonGenerator.b("age");
            jsonGenerator.a(object.getAge().intValue());
        }
        if (object.getAgricultureLandHolding() != null) {
            jsonGenerator.b("agricultureLandHolding");
            jsonGenerator.d(object.getAgricultureLandHolding());
        }
        if (object.getAttribute1() != null) {
            jsonGenerator.b("attribute1");
            jsonGenerator.d(object.getAttribute1());
        }
        if (object.getAttribute10() != null) {
            jsonGenerator.b("attribute10");
            jsonGenerator.d(object.getAttribute10());
        }
        if (object.getAttribute2() != null) {
            jsonGenerator.b("attribute2");
            jsonGenerator.d(object.getAttribute2());
        }
        if (object.getAttribute3() != null) {
            jsonGenerator.b("attribute3");
            jsonGenerator.d(object.getAttribute3());
        }
        if (object.getAttribute4() != null) {
            jsonGenerator.b("attribute4");
            jsonGenerator.d(object.getAttribute4());
        }
        if (object.getAttribute5() != null) {
            jsonGenerator.b("attribute5");
            jsonGenerator.d(object.getAttribute5());
        }
        if (object.getAttribute6() != null) {
            jsonGenerator.b("attribute6");
            jsonGenerator.d(object.getAttribute6());
        }
        if (object.getAttribute7() != null) {
            jsonGenerator.b("attribute7");
            jsonGenerator.d(object.getAttribute7());
        }
        if (object.getAttribute8() != null) {
            jsonGenerator.b("attribute8");
            jsonGenerator.d(object.getAttribute8());
        }
        if (object.getAttribute9() != null) {
            jsonGenerator.b("attribute9");
            jsonGenerator.d(object.getAttribute9());
        }
        if (object.getClientId() != null) {
            jsonGenerator.b("clientId");
            jsonGenerator.d(object.getClientId());
        }
        if (object.getCropexFarmerCode() != null) {
            jsonGenerator.b("cropexFarmerCode");
            jsonGenerator.d(object.getCropexFarmerCode());
        }
        if (object.getDateOfBirth() != null) {
            jsonGenerator.b("dateOfBirth");
            jsonGenerator.d(object.getDateOfBirth());
        }
        jsonGenerator.b("directAssignment");
        jsonGenerator.a(object.isDirectAssignment());
        if (object.getFarmerCode() != null) {
            jsonGenerator.b("farmerCode");
            jsonGenerator.d(object.getFarmerCode());
        }
        if (object.getFarmerId() != null) {
            jsonGenerator.b("farmerId");
            jsonGenerator.a(object.getFarmerId().intValue());
        }
        if (object.getFarmerLoginId() != null) {
            jsonGenerator.b("farmerLoginId");
            jsonGenerator.a(object.getFarmerLoginId().intValue());
        }
        if (object.getFatherName() != null) {
            jsonGenerator.b("fatherName");
            jsonGenerator.d(object.getFatherName());
        }
        if (object.getFirstName() != null) {
            jsonGenerator.b("firstName");
            jsonGenerator.d(object.getFirstName());
        }
        if (object.getGdprConsent() != null) {
            jsonGenerator.b("gdprConsent");
            jsonGenerator.a(object.getGdprConsent().booleanValue());
        }
        jsonGenerator.b("geoId");
        jsonGenerator.a(object.getGeoId());
        jsonGenerator.b("imageAvailable");
        jsonGenerator.a(object.isImageAvailable());
        jsonGenerator.b("imageCaptured");
        jsonGenerator.a(object.isImageCaptured());
        if (object.getIsdCode() != null) {
            jsonGenerator.b("isdCode");
            jsonGenerator.d(object.getIsdCode());
        }
        if (object.getLandHolding() != null) {
            jsonGenerator.b("landHolding");
            jsonGenerator.d(object.getLandHolding());
        }
        jsonGenerator.b("lastModifiedDateOfTransaction");
        jsonGenerator.c(object.getLastModifiedDateOfTransaction());
        if (object.getLatLong() != null) {
            jsonGenerator.b("latLong");
            jsonGenerator.d(object.getLatLong());
        }
        if (object.getMobileNumber() != null) {
            jsonGenerator.b("mobileNumber");
            jsonGenerator.d(object.getMobileNumber());
        }
        jsonGenerator.b("mobileSynced");
        jsonGenerator.a(object.isMobileSynced());
        jsonGenerator.b("newTransactionsFound");
        jsonGenerator.a(object.isNewTransactionsFound());
        // photo defaults to "" in Farmers, so this key is written for every instance unless photo
        // was set to null.
        if (object.getPhoto() != null) {
            jsonGenerator.b("photo");
            jsonGenerator.d(object.getPhoto());
        }
        jsonGenerator.b("photoUploaded");
        jsonGenerator.a(object.isPhotoUploaded());
        jsonGenerator.b("sex");
        jsonGenerator.a(object.getSex());
        jsonGenerator.b("synced");
        jsonGenerator.a(object.isSynced());
        if (object.getTaluka() != null) {
            jsonGenerator.b("taluka");
            jsonGenerator.d(object.getTaluka());
        }
        jsonGenerator.b("userCreated");
        jsonGenerator.a(object.isUserCreated());
        if (object.getVillage() != null) {
            jsonGenerator.b("village");
            jsonGenerator.d(object.getVillage());
        }
        // Passing false stops the parent from opening or closing its own object, so its fields
        // land inside this one. This call must come before the closing b() below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
