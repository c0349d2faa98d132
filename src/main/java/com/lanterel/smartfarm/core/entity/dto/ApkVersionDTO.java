/*
 * Plain data holder for a record of seventeen boxed properties: Integer codes and ids, String
 * names, paths and dates, one Boolean, and four Float-typed name properties.
 * ApkVersionDTO$$JsonObjectMapper fills and reads it through the getters and setters. Because
 * every property is boxed, null marks a value that was missing or JSON null, and the mapper omits
 * such properties when writing. The accessors only read and assign, so the public fields and the
 * accessors always agree.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, LoganSquare picks up the non-private fields and their
 * accessors. Each JSON key equals a field name, so renaming a field means the matching key string
 * in the mapper must change with it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)


public class ApkVersionDTO {



    /**
     * No getter or setter checks its value; each one returns or assigns the field as it is, null
     * included.
     */
    public Integer getActive() {
        return active;
    }

    public String getApkFileName() {
        return apkFileName;
    }

    public String getApkFilePath() {
        return apkFilePath;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * critical is a Boolean, so it has three states: true, false, or null when the key was absent
     * or null.
     */
    public Boolean getCritical() {
        return critical;
    }

    public Integer getCurrentVersionCode() {
        return currentVersionCode;
    }

    /**
     * The Float-typed name properties hold numbers, not text. The mapper parses a JSON string such
     * as "2.5" to 2.5f, and text that is not a number becomes 0.
     */
    public Float getCurrentVersionName() {
        return currentVersionName;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Integer getMaxVersionCode() {
        return maxVersionCode;
    }

    public Float getMaxVersionName() {
        return maxVersionName;
    }

    public Integer getMinVersionCode() {
        return minVersionCode;
    }

    public Float getMinVersionName() {
        return minVersionName;
    }

    public Integer getMobileApkVersionId() {
        return mobileApkVersionId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public Float getVersionName() {
        return versionName;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setApkFileName(String apkFileName) {
        this.apkFileName = apkFileName;
    }

    public void setApkFilePath(String apkFilePath) {
        this.apkFilePath = apkFilePath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCritical(Boolean critical) {
        this.critical = critical;
    }

    public void setCurrentVersionCode(Integer currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    public void setCurrentVersionName(Float currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setMaxVersionCode(Integer maxVersionCode) {
        this.maxVersionCode = maxVersionCode;
    }

    public void setMaxVersionName(Float maxVersionName) {
        this.maxVersionName = maxVersionName;
    }

    public void setMinVersionCode(Integer minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setMinVersionName(Float minVersionName) {
        this.minVersionName = minVersionName;
    }

    public void setMobileApkVersionId(Integer mobileApkVersionId) {
        this.mobileApkVersionId = mobileApkVersionId;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(Float versionName) {
        this.versionName = versionName;
    }

    /**
     * The fields are public and declared after the accessors. Code may assign them directly,
     * bypassing the setters, with the same effect, since the setters only assign.
     */
    public Integer active;
    public String apkFileName;
    public String apkFilePath;
    public String appName;
    public String createdDate;
    public Boolean critical;
    public Integer currentVersionCode;
    public Float currentVersionName;
    public String lastModifiedDate;
    public Integer maxVersionCode;
    public Float maxVersionName;
    public Integer minVersionCode;
    public Float minVersionName;
    public Integer mobileApkVersionId;
    public String publishDate;
    public Integer versionCode;
    public Float versionName;
}
