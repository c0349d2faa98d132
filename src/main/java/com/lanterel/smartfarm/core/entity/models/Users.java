/*
 * Holds one user's profile together with settings such as the sync cycle, the backup flag,
 * time-zone fields and the preferred locale. The @EntityName and @Column annotations tie the class
 * and each field to a table named Users and its columns, and @JsonObject lets LoganSquare map it
 * through its non-private fields and accessors, which Users$$JsonObjectMapper calls by name.
 * Besides plain getters and setters, getUserLocale is the one method with logic: it turns the
 * stored preferredLocale text into a java.util.Locale.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.Locale;

@EntityName(name = "Users")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Users extends BaseEntity {
    public static final String TC_USER_SERVER_ID = "UserId";
    public static final String TC_EMAIL_ID = "Email";
    public static final String TC_LEVEL = "Level";
    public static final String TC_ROLE = "Role";
    public static final String TC_FIRST_NAME = "FirstName";
    public static final String TC_LAST_NAME = "LastName";
    public static final String TC_PHONE = "Phone";
    public static final String TC_GEO_ID = "GeoId";
    public static final String TC_USERNAME_FIELD_NAME = "LoginName";
    public static final String TC_AREA_UNIT_ID = "AreaUnitId";
    public static final String TC_PLANT_UNIT_ID = "PlantUnitId";
    public static final String TC_PREFERRED_LOCALE = "PreferredLocale";
    public static final String TC_PREFERRED_LANGUAGE_CODE = "PreferredLanguageCode";
    public static final String TC_USER_IMAGE = "UserImage";
    public static final String TC_SYNC_CYCLE_IN_HOURS = "SyncCycleInHours";
    public static final String TC_DB_BACKUP_INTERVAL_IN_MILLIS = "DbBackupInterval";
    public static final String TC_DB_BACKUP_FLAG = "DbBackupFlag";
    public static final String TC_FORCE_CLEAR_DATA = "ForceClearData";
    public static final String TC_FORCE_APK_UPDATE = "ForceApkUpdate";
    public static final String TC_SYNC_START_DATE = "SyncStartDate";
    public static final String TC_TIMEZONE_CODE = "TimeZoneCode";
    public static final String TC_TIMEZONE_MOBILE = "TimeZoneMobile";
    public static final String TC_SERVER_DATE = "ServerDate";
    public static final String TC_TIMEZONE_NAME = "TimeZoneName";
    public static final String TC_UTC_OFFSET = "UtcOffSet";
    public static final String TC_FARMERS_PER_SYNC = "FarmersPerSync";

    /**
     * Declared as primary key and unique, so it identifies a Users row.
     */
    @Column(dataType = "integer", name = "UserId", primaryKey = true, unique = true)
    public int userId;

    @Column(dataType = "text", name = "Email")
    public String email;

    @Column(dataType = "integer", name = "Level")
    public int level;

    @Column(dataType = "text", name = "Role")
    public String role;

    @Column(dataType = "text", name = "FirstName")
    public String firstName;

    @Column(dataType = "text", name = "LastName")
    public String lastName;

    @Column(dataType = "text", name = "Phone")
    public String phone;

    @Column(dataType = "integer", name = "GeoId")
    public int geoId;

    @Column(dataType = "text", name = "LoginName")
    public String loginName;

    /**
     * Integer rather than int, like plantUnitId, syncCycleInHours and farmersPerSync, so an absent
     * value stays null; the JSON mapper leaves these out when null and reads JSON null back as
     * null.
     */
    @Column(dataType = "integer", name = "AreaUnitId")
    public Integer areaUnitId;

    @Column(dataType = "integer", name = "PlantUnitId")
    public Integer plantUnitId;

    @Column(dataType = "text", name = "PreferredLocale")
    public String preferredLocale;

    @Column(dataType = "text", name = "PreferredLanguageCode")
    public String preferredLanguageCode;

    @Column(dataType = "text", name = "UserImage")
    public String userImage;

    @Column(dataType = "integer", name = "SyncCycleInHours")
    public Integer syncCycleInHours;

    /**
     * A plain int, so it is 0 when JSON leaves it out or gives null.
     */
    @Column(dataType = "integer", name = "DbBackupInterval")
    public int dbBackupInterval;

    /**
     * The three boolean flags are declared with dataType "integer", so the column type differs
     * from the Java type.
     */
    @Column(dataType = "integer", name = "DbBackupFlag")
    public boolean dbBackupFlag;

    @Column(dataType = "integer", name = "ForceClearData")
    public boolean forceClearData;

    @Column(dataType = "integer", name = "ForceApkUpdate")
    public boolean forceApkUpdate;

    /**
     * syncStartDate and serverDate are Java longs declared with dataType "long"; JSON reads them
     * with getValueAsLong, so null or non-numeric input gives 0.
     */
    @Column(dataType = "long", name = "SyncStartDate")
    public long syncStartDate;

    @Column(dataType = "text", name = "TimeZoneCode")
    public String timeZoneCode;

    @Column(dataType = "text", name = "TimeZoneMobile")
    public String timeZoneMobile;

    @Column(dataType = "long", name = "ServerDate")
    public long serverDate;

    @Column(dataType = "text", name = "TimeZoneName")
    public String timeZoneName;

    @Column(dataType = "text", name = "UtcOffSet")
    public String utcOffSet;

    @Column(dataType = "integer", name = "FarmersPerSync")
    public Integer farmersPerSync;

    /**
     * The JSON mapper calls these getters and setters by name for every property, so renaming one
     * also means changing the mapper.
     */
    public Integer getAreaUnitId() {
        return areaUnitId;
    }

    public int getDbBackupInterval() {
        return dbBackupInterval;
    }

    public String getEmail() {
        return email;
    }

    public Integer getFarmersPerSync() {
        return farmersPerSync;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGeoId() {
        return geoId;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLevel() {
        return level;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPlantUnitId() {
        return plantUnitId;
    }

    public String getPreferredLanguageCode() {
        return preferredLanguageCode;
    }

    public String getPreferredLocale() {
        return preferredLocale;
    }

    public String getRole() {
        return role;
    }

    public long getServerDate() {
        return serverDate;
    }

    public Integer getSyncCycleInHours() {
        return syncCycleInHours;
    }

    public long getSyncStartDate() {
        return syncStartDate;
    }

    public String getTimeZoneCode() {
        return timeZoneCode;
    }

    public String getTimeZoneMobile() {
        return timeZoneMobile;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    /**
     * Returns en_IN when preferredLocale is null or empty; otherwise it splits on "_" if present,
     * else on "-", and builds a Locale from the first two parts. "hi_IN" and "hi-IN" both give
     * Locale("hi", "IN"), and "en_US_POSIX" gives en_US because parts after the second are
     * ignored. A non-empty value with neither separator, such as "fr", returns null, so callers
     * must handle null as well as a Locale.
     */
    public Locale getUserLocale() {
        final String preferredLocale = getPreferredLocale();
        if (preferredLocale != null && !preferredLocale.isEmpty()) {
            String[] spiltLanguageCodes = null;
            // Underscore takes priority: "zh_Hant-TW" splits into "zh" and "Hant-TW", and the
            // second part is passed whole as the country.
            if (preferredLocale.contains("_")) {
                spiltLanguageCodes = preferredLocale.split("_");
            } else if (preferredLocale.contains("-")) {
                spiltLanguageCodes = preferredLocale.split("-");
            }
            if (spiltLanguageCodes != null) {
                return new Locale(spiltLanguageCodes[0], spiltLanguageCodes[1]);
            }
            return null;
        } else {
            // Used only for a missing or empty preference, not for text that cannot be split,
            // which gives null above.
            return new Locale("en", "IN");
        }
    }

    public String getUtcOffSet() {
        return utcOffSet;
    }

    public boolean isDbBackupFlag() {
        return dbBackupFlag;
    }

    public boolean isForceApkUpdate() {
        return forceApkUpdate;
    }

    public boolean isForceClearData() {
        return forceClearData;
    }

    public void setAreaUnitId(final Integer aAreaUnitId) {
        areaUnitId = aAreaUnitId;
    }

    public void setDbBackupFlag(final boolean aDbBackupFlag) {
        dbBackupFlag = aDbBackupFlag;
    }

    public void setDbBackupInterval(final int aDbBackupInterval) {
        dbBackupInterval = aDbBackupInterval;
    }

    public void setEmail(final String aEmail) {
        email = aEmail;
    }

    public void setFarmersPerSync(final Integer aFarmersPerSync) {
        farmersPerSync = aFarmersPerSync;
    }

    public void setFirstName(final String aFirstName) {
        firstName = aFirstName;
    }

    public void setForceApkUpdate(final boolean aForceApkUpdate) {
        forceApkUpdate = aForceApkUpdate;
    }

    public void setForceClearData(final boolean aForceClearData) {
        forceClearData = aForceClearData;
    }

    public void setGeoId(final int aGeoId) {
        geoId = aGeoId;
    }

    public void setLastName(final String aLastName) {
        lastName = aLastName;
    }

    public void setLevel(final int aLevel) {
        level = aLevel;
    }

    public void setLoginName(final String aLoginName) {
        loginName = aLoginName;
    }

    public void setPhone(final String aPhone) {
        phone = aPhone;
    }

    public void setPlantUnitId(final Integer aPlantUnitId) {
        plantUnitId = aPlantUnitId;
    }

    public void setPreferredLanguageCode(final String aPreferredLanguageCode) {
        preferredLanguageCode = aPreferredLanguageCode;
    }

    /**
     * getUserLocale parses this text again on each call and caches nothing, so a new value takes
     * effect at once.
     */
    public void setPreferredLocale(final String aPreferredLocale) {
        preferredLocale = aPreferredLocale;
    }

    public void setRole(final String aRole) {
        role = aRole;
    }

    public void setServerDate(final long aServerDate) {
        serverDate = aServerDate;
    }

    public void setSyncCycleInHours(final Integer aSyncCycleInHours) {
        syncCycleInHours = aSyncCycleInHours;
    }

    public void setSyncStartDate(final long aSyncStartDate) {
        syncStartDate = aSyncStartDate;
    }

    public void setTimeZoneCode(final String aTimeZoneCode) {
        timeZoneCode = aTimeZoneCode;
    }

    public void setTimeZoneMobile(final String aTimeZoneMobile) {
        timeZoneMobile = aTimeZoneMobile;
    }

    public void setTimeZoneName(final String aTimeZoneName) {
        timeZoneName = aTimeZoneName;
    }

    public void setUserId(final int aUserId) {
        userId = aUserId;
    }

    public void setUserImage(final String aUserImage) {
        userImage = aUserImage;
    }

    public void setUtcOffSet(final String aUtcOffSet) {
        utcOffSet = aUtcOffSet;
    }

}
