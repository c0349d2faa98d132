/*
 * Holds an application name and version, user, company and record ids, a database backup flag and
 * interval, an fCMRegistrationKey string and two force flags, plus the fields from BaseDTO.
 * UserAppDetailsDTO$$JsonObjectMapper reads and writes each property under a key equal to its
 * field name, only through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The mapper calls these accessors, so their names must stay in step with it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserAppDetailsDTO extends BaseDTO {

    public String appVersion;

    public String applicationName;

    public Integer companyId;

    /**
     * Flags and ids are boxed, so null means the key was absent or JSON null, and the mapper
     * leaves such properties out when writing.
     */
    public Boolean dbBackupFlag;

    public Integer dbBackupInterval;

    /**
     * The mapper calls the accessors with a lowercase f after get and set, so that spelling must
     * stay.
     */
    public String fCMRegistrationKey;

    public Boolean forceApkUpdate;

    public Boolean forceClearData;

    public Integer userAppDetailId;

    public Integer userId;

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public Boolean getDbBackupFlag() {
        return this.dbBackupFlag;
    }

    public Integer getDbBackupInterval() {
        return this.dbBackupInterval;
    }

    public Boolean getForceApkUpdate() {
        return this.forceApkUpdate;
    }

    public Boolean getForceClearData() {
        return this.forceClearData;
    }

    public Integer getUserAppDetailId() {
        return this.userAppDetailId;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public String getfCMRegistrationKey() {
        return this.fCMRegistrationKey;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setDbBackupFlag(Boolean dbBackupFlag) {
        this.dbBackupFlag = dbBackupFlag;
    }

    public void setDbBackupInterval(Integer dbBackupInterval) {
        this.dbBackupInterval = dbBackupInterval;
    }

    public void setForceApkUpdate(Boolean forceApkUpdate) {
        this.forceApkUpdate = forceApkUpdate;
    }

    public void setForceClearData(Boolean forceClearData) {
        this.forceClearData = forceClearData;
    }

    public void setUserAppDetailId(Integer userAppDetailId) {
        this.userAppDetailId = userAppDetailId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setfCMRegistrationKey(String fCMRegistrationKey) {
        this.fCMRegistrationKey = fCMRegistrationKey;
    }

}
