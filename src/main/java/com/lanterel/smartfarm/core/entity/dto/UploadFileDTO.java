/*
 * Carries a file's URL, name, upload type and an uploaded flag, which
 * UploadFileDTO$$JsonObjectMapper maps to JSON keys of the same names through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class UploadFileDTO {

    public String fileURL;

    public String fileUploadType;

    public String filename;

    /**
     * Boxed so an absent or null value stays null rather than false, and the mapper omits it on
     * output.
     */
    public Boolean uploaded;

    public String getFileURL() {
        return this.fileURL;
    }

    public String getFileUploadType() {
        return this.fileUploadType;
    }

    public String getFilename() {
        return this.filename;
    }

    public Boolean getUploaded() {
        return this.uploaded;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setFileUploadType(String fileUploadType) {
        this.fileUploadType = fileUploadType;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

}
