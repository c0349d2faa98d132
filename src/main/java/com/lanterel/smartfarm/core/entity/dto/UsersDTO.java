/*
 * Holds a flat set of nullable numbers, flags and strings plus two nested lists, on top of
 * whatever BaseDTO carries. Every property uses a boxed or reference type, so a value that never
 * arrived stays null. UsersDTO$$JsonObjectMapper reads and writes it through these getters and
 * setters, using each property name as its JSON key. It reaches the inherited properties through
 * its BaseDTO parent mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The annotation marks the class for LoganSquare, with field detection covering non-private fields
 * and their accessors. The mapper class in this package does the actual JSON reading and writing.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UsersDTO extends BaseDTO {
    /**
     * Boxed types keep null distinct from 0 or false. The mapper stores null for a JSON null and
     * skips null properties when writing, so an unset areaUnitId never appears in the output.
     */
    public Integer areaUnitId;
    public Boolean dbBackupFlag;
    public Integer dbBackupInterval;
    public String email;
    public Integer farmersPerSync;
    public String firstName;
    public Boolean forceApkUpdate;
    public Boolean forceClearData;
    public Integer geoId;
    public String lastName;
    public Integer level;
    public String loginName;
    public String phone;
    public Integer plantUnitId;
    public String preferredLanguageCode;
    public String preferredLocale;
    public String role;
    /**
     * The mapper treats null and an empty list differently. Null means the key was missing or not
     * an array, and it is omitted on write; an empty list reads from and writes as []. Entries may
     * be null when an array element was not an object.
     */
    public List<ScreenMasterDTO> screenMasterDTOList;
    /**
     * Held as Long and read with getValueAsLong, so values beyond the int range survive a round
     * trip.
     */
    public Long serverDate;
    public Integer syncCycleInHours;
    public Long syncStartDate;
    public String timeZoneCode;
    public String timeZoneMobile;
    public String timeZoneName;
    public Integer userId;
    public String userImage;
    public List<UserOperationDTO> userOperationDTOList;
    /**
     * Held as text, unlike the numeric fields, and copied as a string in both directions by the
     * mapper.
     */
    public String utcOffSet;

    public Integer getAreaUnitId() {
        return areaUnitId;
    }

    public Boolean getDbBackupFlag() {
        return dbBackupFlag;
    }

    public Integer getDbBackupInterval() {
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

    public Boolean getForceApkUpdate() {
        return forceApkUpdate;
    }

    public Boolean getForceClearData() {
        return forceClearData;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getLevel() {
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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this DTO and in
     * its next serialization.
     */
    public List<ScreenMasterDTO> getScreenMasterDTOList() {
        return screenMasterDTOList;
    }

    public Long getServerDate() {
        return serverDate;
    }

    public Integer getSyncCycleInHours() {
        return syncCycleInHours;
    }

    public Long getSyncStartDate() {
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

    public Integer getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public List<UserOperationDTO> getUserOperationDTOList() {
        return userOperationDTOList;
    }

    public String getUtcOffSet() {
        return utcOffSet;
    }

    public void setAreaUnitId(Integer areaUnitId) {
        this.areaUnitId = areaUnitId;
    }

    public void setDbBackupFlag(Boolean dbBackupFlag) {
        this.dbBackupFlag = dbBackupFlag;
    }

    public void setDbBackupInterval(Integer dbBackupInterval) {
        this.dbBackupInterval = dbBackupInterval;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFarmersPerSync(Integer farmersPerSync) {
        this.farmersPerSync = farmersPerSync;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setForceApkUpdate(Boolean forceApkUpdate) {
        this.forceApkUpdate = forceApkUpdate;
    }

    public void setForceClearData(Boolean forceClearData) {
        this.forceClearData = forceClearData;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlantUnitId(Integer plantUnitId) {
        this.plantUnitId = plantUnitId;
    }

    public void setPreferredLanguageCode(String preferredLanguageCode) {
        this.preferredLanguageCode = preferredLanguageCode;
    }

    public void setPreferredLocale(String preferredLocale) {
        this.preferredLocale = preferredLocale;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Stores the given reference without copying; the mapper passes a fresh ArrayList on each
     * parse.
     */
    public void setScreenMasterDTOList(List<ScreenMasterDTO> screenMasterDTOList) {
        this.screenMasterDTOList = screenMasterDTOList;
    }

    public void setServerDate(Long serverDate) {
        this.serverDate = serverDate;
    }

    public void setSyncCycleInHours(Integer syncCycleInHours) {
        this.syncCycleInHours = syncCycleInHours;
    }

    public void setSyncStartDate(Long syncStartDate) {
        this.syncStartDate = syncStartDate;
    }

    public void setTimeZoneCode(String timeZoneCode) {
        this.timeZoneCode = timeZoneCode;
    }

    public void setTimeZoneMobile(String timeZoneMobile) {
        this.timeZoneMobile = timeZoneMobile;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Same reference semantics as setScreenMasterDTOList.
     */
    public void setUserOperationDTOList(List<UserOperationDTO> userOperationDTOList) {
        this.userOperationDTOList = userOperationDTOList;
    }

    public void setUtcOffSet(String utcOffSet) {
        this.utcOffSet = utcOffSet;
    }

}
