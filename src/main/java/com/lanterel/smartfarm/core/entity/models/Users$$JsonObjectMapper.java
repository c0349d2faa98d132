/*
 * Converts Users objects to and from JSON with the Jackson streaming parser and generator, for
 * LoganSquare. parse walks one JSON object key by key and hands each key to parseField, which sets
 * the matching Users property and passes any other key to the BaseEntity mapper. serialize writes
 * the Users properties first and then asks the same BaseEntity mapper to add its fields into the
 * same object. Both directions go through the shared static parentObjectMapper, so inherited
 * fields are handled in one place.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Users$$JsonObjectMapper extends JsonMapper<Users> {
    /**
     * Looked up once when the class is initialised and shared by every call; parseField and
     * serialize both delegate to it for keys and fields that belong to BaseEntity.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public Users parse(JsonParser aJsonParser) throws IOException {
        final Users instance = new Users();
        // A fresh parser has no current token yet, so it is advanced once; a parser the caller has
        // already advanced is read from its current token.
        if (aJsonParser.getCurrentToken() == null) {
            aJsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null, a number or an array, is passed over
        // and yields null rather than an empty Users; skipChildren moves past arrays and objects
        // and leaves scalars where they are.
        if (aJsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            aJsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, and the loop ends at the END_OBJECT that matches
        // the START_OBJECT above; for {"userId":5,"email":"a"} it runs twice.
        while (aJsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = aJsonParser.getCurrentName();
            // Moves from the key onto its value, which parseField then reads as the current token.
            aJsonParser.nextToken();
            parseField(instance, fieldName, aJsonParser);
            // If the value was an object or array that parseField did not read, this moves to its
            // closing token, so the next nextToken lands on the following key; on a scalar it does
            // nothing.
            aJsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(final Users aInstance, final String aFieldName, final JsonParser aJsonParser) throws IOException {
        // Keys are matched exactly and case-sensitively against the camel-case property names,
        // which differ from the capitalised column names declared in Users.
        if ("areaUnitId".equals(aFieldName)) {
            // The four Integer properties (areaUnitId, farmersPerSync, plantUnitId,
            // syncCycleInHours) check for VALUE_NULL first, so JSON null becomes null instead of
            // the 0 that getValueAsInt would return.
            aInstance.setAreaUnitId(aJsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(aJsonParser.getValueAsInt()) : null);
        } else if ("dbBackupFlag".equals(aFieldName)) {
            // getValueAsBoolean also accepts other tokens: Jackson reads a non-zero integer or the
            // string "true" as true and most other values as false.
            aInstance.setDbBackupFlag(aJsonParser.getValueAsBoolean());
        } else if ("dbBackupInterval".equals(aFieldName)) {
            // Primitive int properties get 0 from getValueAsInt when the value is null or cannot
            // be read as a number; a numeric string such as "30" is converted to 30.
            aInstance.setDbBackupInterval(aJsonParser.getValueAsInt());
        } else if ("email".equals(aFieldName)) {
            // getValueAsString(null) gives null for JSON null and for object or array values, and
            // the text of other scalars, so a number 42 becomes "42".
            aInstance.setEmail(aJsonParser.getValueAsString(null));
        } else if ("farmersPerSync".equals(aFieldName)) {
            aInstance.setFarmersPerSync(aJsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(aJsonParser.getValueAsInt()) : null);
        } else if ("firstName".equals(aFieldName)) {
            aInstance.setFirstName(aJsonParser.getValueAsString(null));
        } else if ("forceApkUpdate".equals(aFieldName)) {
            aInstance.setForceApkUpdate(aJsonParser.getValueAsBoolean());
        } else if ("forceClearData".equals(aFieldName)) {
            aInstance.setForceClearData(aJsonParser.getValueAsBoolean());
        } else if ("geoId".equals(aFieldName)) {
            aInstance.setGeoId(aJsonParser.getValueAsInt());
        } else if ("lastName".equals(aFieldName)) {
            aInstance.setLastName(aJsonParser.getValueAsString(null));
        } else if ("level".equals(aFieldName)) {
            aInstance.setLevel(aJsonParser.getValueAsInt());
        } else if ("loginName".equals(aFieldName)) {
            aInstance.setLoginName(aJsonParser.getValueAsString(null));
        } else if ("phone".equals(aFieldName)) {
            aInstance.setPhone(aJsonParser.getValueAsString(null));
        } else if ("plantUnitId".equals(aFieldName)) {
            aInstance.setPlantUnitId(aJsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(aJsonParser.getValueAsInt()) : null);
        } else if ("preferredLanguageCode".equals(aFieldName)) {
            aInstance.setPreferredLanguageCode(aJsonParser.getValueAsString(null));
        } else if ("preferredLocale".equals(aFieldName)) {
            aInstance.setPreferredLocale(aJsonParser.getValueAsString(null));
        } else if ("role".equals(aFieldName)) {
            aInstance.setRole(aJsonParser.getValueAsString(null));
        } else if ("serverDate".equals(aFieldName)) {
            // serverDate and syncStartDate are longs read with getValueAsLong, which gives 0 for
            // null or unreadable values.
            aInstance.setServerDate(aJsonParser.getValueAsLong());
        } else if ("syncCycleInHours".equals(aFieldName)) {
            aInstance.setSyncCycleInHours(aJsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(aJsonParser.getValueAsInt()) : null);
        } else if ("syncStartDate".equals(aFieldName)) {
            aInstance.setSyncStartDate(aJsonParser.getValueAsLong());
        } else if ("timeZoneCode".equals(aFieldName)) {
            aInstance.setTimeZoneCode(aJsonParser.getValueAsString(null));
        } else if ("timeZoneMobile".equals(aFieldName)) {
            aInstance.setTimeZoneMobile(aJsonParser.getValueAsString(null));
        } else if ("timeZoneName".equals(aFieldName)) {
            aInstance.setTimeZoneName(aJsonParser.getValueAsString(null));
        } else if ("userId".equals(aFieldName)) {
            aInstance.setUserId(aJsonParser.getValueAsInt());
        } else if ("userImage".equals(aFieldName)) {
            aInstance.setUserImage(aJsonParser.getValueAsString(null));
        } else if ("utcOffSet".equals(aFieldName)) {
            aInstance.setUtcOffSet(aJsonParser.getValueAsString(null));
        } else {
            // Keys not matched above, including misspelled ones, go to the BaseEntity mapper; any
            // object or array it leaves unread is skipped afterwards by parse.
            parentObjectMapper.parseField(aInstance, aFieldName, aJsonParser);
        }
    }

    @Override
    public void serialize(final Users aObject, final JsonGenerator aJsonGenerator, final boolean aWriteStartAndEnd) throws IOException {
        // When false, the caller has already opened the object; this is how the parent call below
        // writes into the same braces.
        if (aWriteStartAndEnd) {
            aJsonGenerator.writeStartObject();
        }
        // Reference-typed properties are written only when non-null, so a missing value is left
        // out rather than written as null, and parsing it back keeps the property at null.
        if (aObject.getAreaUnitId() != null) {
            final int lValue = aObject.getAreaUnitId();
            aJsonGenerator.writeFieldName("areaUnitId");
            aJsonGenerator.writeNumber(lValue);
        }
        // Primitive properties are always written, so an unset dbBackupFlag appears as false and
        // an unset interval as 0, and a reader cannot tell these from real values.
        final boolean lDbBackupFlag = aObject.isDbBackupFlag();
        aJsonGenerator.writeFieldName("dbBackupFlag");
        aJsonGenerator.writeBoolean(lDbBackupFlag);
        final int lDbBackupIntervalName = aObject.getDbBackupInterval();
        aJsonGenerator.writeFieldName("dbBackupInterval");
        aJsonGenerator.writeNumber(lDbBackupIntervalName);
        if (aObject.getEmail() != null) {
            final String lValue = aObject.getEmail();
            aJsonGenerator.writeStringField("email", lValue);
        }
        if (aObject.getFarmersPerSync() != null) {
            final int lValue = aObject.getFarmersPerSync();
            aJsonGenerator.writeFieldName("farmersPerSync");
            aJsonGenerator.writeNumber(lValue);
        }
        if (aObject.getFirstName() != null) {
            final String lValue = aObject.getFirstName();
            aJsonGenerator.writeStringField("firstName", lValue);
        }
        final boolean lForceApkUpdate = aObject.isForceApkUpdate();
        aJsonGenerator.writeFieldName("forceApkUpdate");
        aJsonGenerator.writeBoolean(lForceApkUpdate);
        final boolean lForceClearData = aObject.isForceClearData();
        aJsonGenerator.writeFieldName("forceClearData");
        aJsonGenerator.writeBoolean(lForceClearData);
        final int lGeoId = aObject.getGeoId();
        aJsonGenerator.writeFieldName("geoId");
        aJsonGenerator.writeNumber(lGeoId);
        if (aObject.getLastName() != null) {
            final String lValue = aObject.getLastName();
            aJsonGenerator.writeStringField("lastName", lValue);
        }
        final int lLevel = aObject.getLevel();
        aJsonGenerator.writeFieldName("level");
        aJsonGenerator.writeNumber(lLevel);
        if (aObject.getLoginName() != null) {
            final String lValue = aObject.getLoginName();
            aJsonGenerator.writeStringField("loginName", lValue);
        }
        if (aObject.getPhone() != null) {
            final String lValue = aObject.getPhone();
            aJsonGenerator.writeStringField("phone", lValue);
        }
        if (aObject.getPlantUnitId() != null) {
            final int lValue = aObject.getPlantUnitId();
            aJsonGenerator.writeFieldName("plantUnitId");
            aJsonGenerator.writeNumber(lValue);
        }
        if (aObject.getPreferredLanguageCode() != null) {
            final String lValue = aObject.getPreferredLanguageCode();
            aJsonGenerator.writeStringField("preferredLanguageCode", lValue);
        }
        if (aObject.getPreferredLocale() != null) {
            final String lValue = aObject.getPreferredLocale();
            aJsonGenerator.writeStringField("preferredLocale", lValue);
        }
        if (aObject.getRole() != null) {
            final String lValue = aObject.getRole();
            aJsonGenerator.writeStringField("role", lValue);
        }
        final long lServerDate = aObject.getServerDate();
        aJsonGenerator.writeFieldName("serverDate");
        aJsonGenerator.writeNumber(lServerDate);
        if (aObject.getSyncCycleInHours() != null) {
            final int lValue = aObject.getSyncCycleInHours();
            aJsonGenerator.writeFieldName("syncCycleInHours");
            aJsonGenerator.writeNumber(lValue);
        }
        final long lSyncStartDate = aObject.getSyncStartDate();
        aJsonGenerator.writeFieldName("syncStartDate");
        aJsonGenerator.writeNumber(lSyncStartDate);
        if (aObject.getTimeZoneCode() != null) {
            final String lValue = aObject.getTimeZoneCode();
            aJsonGenerator.writeStringField("timeZoneCode", lValue);
        }
        if (aObject.getTimeZoneMobile() != null) {
            final String lValue = aObject.getTimeZoneMobile();
            aJsonGenerator.writeStringField("timeZoneMobile", lValue);
        }
        if (aObject.getTimeZoneName() != null) {
            final String lValue = aObject.getTimeZoneName();
            aJsonGenerator.writeStringField("timeZoneName", lValue);
        }
        final int lUserId = aObject.getUserId();
        aJsonGenerator.writeFieldName("userId");
        aJsonGenerator.writeNumber(lUserId);
        if (aObject.getUserImage() != null) {
            final String lValue = aObject.getUserImage();
            aJsonGenerator.writeStringField("userImage", lValue);
        }
        if (aObject.getUtcOffSet() != null) {
            final String lValue = aObject.getUtcOffSet();
            aJsonGenerator.writeStringField("utcOffSet", lValue);
        }
        // Parent fields follow the Users fields inside the same braces. For a Users with only
        // userId 7 set, the Users part is
        // {"dbBackupFlag":false,"dbBackupInterval":0,"forceApkUpdate":false,"forceClearData":false,"geoId":0,"level":0,"serverDate":0,"syncStartDate":0,"userId":7},
        // with the BaseEntity fields added before the closing brace.
        parentObjectMapper.serialize(aObject, aJsonGenerator, false);
        if (aWriteStartAndEnd) {
            // Closes the object only if this call opened it, keeping start and end balanced.
            aJsonGenerator.writeEndObject();
        }
    }
}
