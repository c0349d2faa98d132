/*
 * Converts Farmers objects to and from JSON using Jackson's streaming JsonParser and
 * JsonGenerator, plugged into LoganSquare as a JsonMapper. parse walks one JSON object key by key
 * and hands each key to parseField. parseField sets the matching Farmers property through its
 * setter and passes any key it does not know to the TransactionEntity mapper. serialize writes
 * Farmers' own properties in alphabetical key order, then lets that same parent mapper append
 * TransactionEntity's properties into the same JSON object. The static parentObjectMapper is the
 * one piece of state both directions share.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Holds no instance state of its own; all per-call state lives in the JsonParser or JsonGenerator
 * passed in.
 */
public final class Farmers$$JsonObjectMapper extends JsonMapper<Farmers> {
    /**
     * Looked up once when the class initializes and shared by every call. parseField falls back to
     * it for unknown keys and serialize delegates to it for inherited fields, so both directions
     * depend on LoganSquare supplying a TransactionEntity mapper.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public Farmers parse(JsonParser jsonParser) throws IOException {
        // Created before the token checks, so on the null-return path this object is simply
        // dropped. Any property that no key sets keeps its Farmers initializer: synced and
        // mobileSynced stay true and photo stays empty.
        Farmers instance = new Farmers();
        // If getCurrentToken() is still null, nextToken() runs once, so the START_OBJECT check below does not compare
        // against null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that does not begin with START_OBJECT yields null instead of a Farmers, after skipChildren()
        // is called.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // The loop ends at END_OBJECT. For each key, nextToken() runs before parseField and skipChildren() after it,
        // for known and unknown keys alike.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            // The parser sits on a FIELD_NAME token here, so getCurrentName() returns the key, for
            // example "village".
            String fieldName = jsonParser.getCurrentName();
            // Moves onto the value token; the branches in parseField read the value from the
            // current token and do not advance the parser themselves.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For a scalar value this does nothing. For an object or array the setter did not
            // consume, such as "village": {"a": 1} (where getValueAsString gives null), it jumps
            // to the matching end token, so the next nextToken() lands on the following key rather
            // than inside the nested value.
            jsonParser.skipChildren();
        }
        // Returns as soon as END_OBJECT is reached, leaving the parser on that token for the
        // caller.
        return instance;
    }

    @Override
    public void parseField(Farmers instance, String fieldName, JsonParser jsonParser) throws IOException {
        // String properties use getValueAsString(null): a JSON null, an object or an array yields
        // null, while numbers and booleans become their text, so "aadharNo": 12 sets "12". Keys
        // are compared case-sensitively, so "AadharNo" misses every branch and goes to the parent
        // mapper.
        if ("aadharNo".equals(fieldName)) {
            instance.setAadharNo(jsonParser.getValueAsString(null));
        } else if ("acarage".equals(fieldName)) {
            // getValueAsDouble() falls back to 0.0 when the value cannot be converted, so
            // "acarage": null sets 0.0, while a numeric string such as "2.5" is parsed to 2.5.
            instance.setAcarage(jsonParser.getValueAsDouble());
        } else if ("activePlotCount".equals(fieldName)) {
            // Primitive int properties such as activePlotCount, geoId and sex take 0 for a JSON
            // null or an unconvertible value, unlike the boxed Integer properties, which get a
            // VALUE_NULL check.
            instance.setActivePlotCount(jsonParser.getValueAsInt());
        } else if ("address1".equals(fieldName)) {
            instance.setAddress1(jsonParser.getValueAsString(null));
        } else if ("address2".equals(fieldName)) {
            instance.setAddress2(jsonParser.getValueAsString(null));
        } else if ("age".equals(fieldName)) {
            // VALUE_NULL is checked first, so a JSON null becomes a null Integer instead of going
            // through getValueAsInt(). farmerId, farmerLoginId and gdprConsent follow the same pattern.
            instance.setAge(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("agricultureLandHolding".equals(fieldName)) {
            instance.setAgricultureLandHolding(jsonParser.getValueAsString(null));
        } else if ("attribute1".equals(fieldName)) {
            instance.setAttribute1(jsonParser.getValueAsString(null));
        } else if ("attribute10".equals(fieldName)) {
            instance.setAttribute10(jsonParser.getValueAsString(null));
        } else if ("attribute2".equals(fieldName)) {
            instance.setAttribute2(jsonParser.getValueAsString(null));
        } else if ("attribute3".equals(fieldName)) {
            instance.setAttribute3(jsonParser.getValueAsString(null));
        } else if ("attribute4".equals(fieldName)) {
            instance.setAttribute4(jsonParser.getValueAsString(null));
        } else if ("attribute5".equals(fieldName)) {
            instance.setAttribute5(jsonParser.getValueAsString(null));
        } else if ("attribute6".equals(fieldName)) {
            instance.setAttribute6(jsonParser.getValueAsString(null));
        } else if ("attribute7".equals(fieldName)) {
            instance.setAttribute7(jsonParser.getValueAsString(null));
        } else if ("attribute8".equals(fieldName)) {
            instance.setAttribute8(jsonParser.getValueAsString(null));
        } else if ("attribute9".equals(fieldName)) {
            instance.setAttribute9(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("cropexFarmerCode".equals(fieldName)) {
            instance.setCropexFarmerCode(jsonParser.getValueAsString(null));
        } else if ("dateOfBirth".equals(fieldName)) {
            instance.setDateOfBirth(jsonParser.getValueAsString(null));
        } else if ("directAssignment".equals(fieldName)) {
            // getValueAsBoolean() gives false for null or an unconvertible value, and a nonzero
            // integer counts as true. Because mobileSynced and synced start as true in Farmers,
            // sending them as null turns them false, while leaving the key out keeps them true.
            instance.setDirectAssignment(jsonParser.getValueAsBoolean());
        } else if ("farmerCode".equals(fieldName)) {
            instance.setFarmerCode(jsonParser.getValueAsString(null));
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("farmerLoginId".equals(fieldName)) {
            instance.setFarmerLoginId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("fatherName".equals(fieldName)) {
            instance.setFatherName(jsonParser.getValueAsString(null));
        } else if ("firstName".equals(fieldName)) {
            instance.setFirstName(jsonParser.getValueAsString(null));
        } else if ("gdprConsent".equals(fieldName)) {
            // The Boolean form of the VALUE_NULL pattern: gdprConsent keeps three states (true,
            // false and null), where the primitive boolean properties would collapse null to
            // false.
            instance.setGdprConsent(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("geoId".equals(fieldName)) {
            instance.setGeoId(jsonParser.getValueAsInt());
        } else if ("imageAvailable".equals(fieldName)) {
            instance.setImageAvailable(jsonParser.getValueAsBoolean());
        } else if ("imageCaptured".equals(fieldName)) {
            instance.setImageCaptured(jsonParser.getValueAsBoolean());
        } else if ("isdCode".equals(fieldName)) {
            instance.setIsdCode(jsonParser.getValueAsString(null));
        } else if ("landHolding".equals(fieldName)) {
            instance.setLandHolding(jsonParser.getValueAsString(null));
        } else if ("lastModifiedDateOfTransaction".equals(fieldName)) {
            // Read as a long, so values past the int range, such as 5000000000, keep all their
            // digits; a JSON null gives 0.
            instance.setLastModifiedDateOfTransaction(jsonParser.getValueAsLong());
        } else if ("latLong".equals(fieldName)) {
            instance.setLatLong(jsonParser.getValueAsString(null));
        } else if ("mobileNumber".equals(fieldName)) {
            instance.setMobileNumber(jsonParser.getValueAsString(null));
        } else if ("mobileSynced".equals(fieldName)) {
            instance.setMobileSynced(jsonParser.getValueAsBoolean());
        } else if ("newTransactionsFound".equals(fieldName)) {
            instance.setNewTransactionsFound(jsonParser.getValueAsBoolean());
        } else if ("photo".equals(fieldName)) {
            instance.setPhoto(jsonParser.getValueAsString(null));
        } else if ("photoUploaded".equals(fieldName)) {
            instance.setPhotoUploaded(jsonParser.getValueAsBoolean());
        } else if ("sex".equals(fieldName)) {
            instance.setSex(jsonParser.getValueAsInt());
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.getValueAsBoolean());
        } else if ("taluka".equals(fieldName)) {
            instance.setTaluka(jsonParser.getValueAsString(null));
        } else if ("userCreated".equals(fieldName)) {
            instance.setUserCreated(jsonParser.getValueAsBoolean());
        } else if ("village".equals(fieldName)) {
            instance.setVillage(jsonParser.getValueAsString(null));
        } else {
            // Every key not listed above, including misspelled or differently cased ones, is
            // passed on with the parser still on its value; what happens to keys TransactionEntity
            // does not know is decided by that mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Farmers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the caller owns the enclosing object, and neither writeStartObject()
        // here nor writeEndObject() at the end is called.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Reference-typed properties (String, Integer, Boolean) are written only when non-null, so
        // a null becomes a missing key. When parsed back, that key is never seen and the property
        // keeps its initializer, so a null photo comes back as "".
        if (object.getAadharNo() != null) {
            jsonGenerator.writeFieldName("aadharNo");
            jsonGenerator.writeString(object.getAadharNo());
        }
        // Primitive properties are always written, even at their zero value, for example
        // "acarage":0.0 and "activePlotCount":0, so the output always carries these keys.
        jsonGenerator.writeFieldName("acarage");
        jsonGenerator.writeNumber(object.getAcarage());
        jsonGenerator.writeFieldName("activePlotCount");
        jsonGenerator.writeNumber(object.getActivePlotCount());
        if (object.getAddress1() != null) {
            jsonGenerator.writeFieldName("address1");
            jsonGenerator.writeString(object.getAddress1());
        }
        if (object.getAddress2() != null) {
            jsonGenerator.writeFieldName("address2");
            jsonGenerator.writeString(object.getAddress2());
        }
        // Unboxing happens only inside the null check, so a null age is skipped instead of
        // throwing NullPointerException.
        if (object.getAge() != null) {
            jsonGenerator.writeFieldName("age");
            jsonGenerator.writeNumber(object.getAge().intValue());
        }
        if (object.getAgricultureLandHolding() != null) {
            jsonGenerator.writeFieldName("agricultureLandHolding");
            jsonGenerator.writeString(object.getAgricultureLandHolding());
        }
        if (object.getAttribute1() != null) {
            jsonGenerator.writeFieldName("attribute1");
            jsonGenerator.writeString(object.getAttribute1());
        }
        if (object.getAttribute10() != null) {
            jsonGenerator.writeFieldName("attribute10");
            jsonGenerator.writeString(object.getAttribute10());
        }
        if (object.getAttribute2() != null) {
            jsonGenerator.writeFieldName("attribute2");
            jsonGenerator.writeString(object.getAttribute2());
        }
        if (object.getAttribute3() != null) {
            jsonGenerator.writeFieldName("attribute3");
            jsonGenerator.writeString(object.getAttribute3());
        }
        if (object.getAttribute4() != null) {
            jsonGenerator.writeFieldName("attribute4");
            jsonGenerator.writeString(object.getAttribute4());
        }
        if (object.getAttribute5() != null) {
            jsonGenerator.writeFieldName("attribute5");
            jsonGenerator.writeString(object.getAttribute5());
        }
        if (object.getAttribute6() != null) {
            jsonGenerator.writeFieldName("attribute6");
            jsonGenerator.writeString(object.getAttribute6());
        }
        if (object.getAttribute7() != null) {
            jsonGenerator.writeFieldName("attribute7");
            jsonGenerator.writeString(object.getAttribute7());
        }
        if (object.getAttribute8() != null) {
            jsonGenerator.writeFieldName("attribute8");
            jsonGenerator.writeString(object.getAttribute8());
        }
        if (object.getAttribute9() != null) {
            jsonGenerator.writeFieldName("attribute9");
            jsonGenerator.writeString(object.getAttribute9());
        }
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(object.getClientId());
        }
        if (object.getCropexFarmerCode() != null) {
            jsonGenerator.writeFieldName("cropexFarmerCode");
            jsonGenerator.writeString(object.getCropexFarmerCode());
        }
        if (object.getDateOfBirth() != null) {
            jsonGenerator.writeFieldName("dateOfBirth");
            jsonGenerator.writeString(object.getDateOfBirth());
        }
        jsonGenerator.writeFieldName("directAssignment");
        jsonGenerator.writeBoolean(object.isDirectAssignment());
        if (object.getFarmerCode() != null) {
            jsonGenerator.writeFieldName("farmerCode");
            jsonGenerator.writeString(object.getFarmerCode());
        }
        if (object.getFarmerId() != null) {
            jsonGenerator.writeFieldName("farmerId");
            jsonGenerator.writeNumber(object.getFarmerId().intValue());
        }
        if (object.getFarmerLoginId() != null) {
            jsonGenerator.writeFieldName("farmerLoginId");
            jsonGenerator.writeNumber(object.getFarmerLoginId().intValue());
        }
        if (object.getFatherName() != null) {
            jsonGenerator.writeFieldName("fatherName");
            jsonGenerator.writeString(object.getFatherName());
        }
        if (object.getFirstName() != null) {
            jsonGenerator.writeFieldName("firstName");
            jsonGenerator.writeString(object.getFirstName());
        }
        // gdprConsent is written as true or false only when set; null is left out rather than
        // written as a JSON null.
        if (object.getGdprConsent() != null) {
            jsonGenerator.writeFieldName("gdprConsent");
            jsonGenerator.writeBoolean(object.getGdprConsent().booleanValue());
        }
        jsonGenerator.writeFieldName("geoId");
        jsonGenerator.writeNumber(object.getGeoId());
        jsonGenerator.writeFieldName("imageAvailable");
        jsonGenerator.writeBoolean(object.isImageAvailable());
        jsonGenerator.writeFieldName("imageCaptured");
        jsonGenerator.writeBoolean(object.isImageCaptured());
        if (object.getIsdCode() != null) {
            jsonGenerator.writeFieldName("isdCode");
            jsonGenerator.writeString(object.getIsdCode());
        }
        if (object.getLandHolding() != null) {
            jsonGenerator.writeFieldName("landHolding");
            jsonGenerator.writeString(object.getLandHolding());
        }
        jsonGenerator.writeFieldName("lastModifiedDateOfTransaction");
        jsonGenerator.writeNumber(object.getLastModifiedDateOfTransaction());
        if (object.getLatLong() != null) {
            jsonGenerator.writeFieldName("latLong");
            jsonGenerator.writeString(object.getLatLong());
        }
        if (object.getMobileNumber() != null) {
            jsonGenerator.writeFieldName("mobileNumber");
            jsonGenerator.writeString(object.getMobileNumber());
        }
        jsonGenerator.writeFieldName("mobileSynced");
        jsonGenerator.writeBoolean(object.isMobileSynced());
        jsonGenerator.writeFieldName("newTransactionsFound");
        jsonGenerator.writeBoolean(object.isNewTransactionsFound());
        if (object.getPhoto() != null) {
            jsonGenerator.writeFieldName("photo");
            jsonGenerator.writeString(object.getPhoto());
        }
        jsonGenerator.writeFieldName("photoUploaded");
        jsonGenerator.writeBoolean(object.isPhotoUploaded());
        jsonGenerator.writeFieldName("sex");
        jsonGenerator.writeNumber(object.getSex());
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(object.isSynced());
        if (object.getTaluka() != null) {
            jsonGenerator.writeFieldName("taluka");
            jsonGenerator.writeString(object.getTaluka());
        }
        jsonGenerator.writeFieldName("userCreated");
        jsonGenerator.writeBoolean(object.isUserCreated());
        // Keys go out in the same alphabetical order as the branches in parseField; parse does not
        // depend on that order, because it matches each key by name.
        if (object.getVillage() != null) {
            jsonGenerator.writeFieldName("village");
            jsonGenerator.writeString(object.getVillage());
        }
        // Passing false stops the parent from opening or closing its own object, so its fields
        // land inside this one. This call must come before the closing writeEndObject() below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // Mirrors the opening check, so an object this method opened is also closed here, after
        // the parent's fields.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
