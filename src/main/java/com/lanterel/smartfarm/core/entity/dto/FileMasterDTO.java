/*
 * Holds ten nullable values describing a file record plus the inherited BaseDTO fields.
 * FileMasterDTO$$JsonObjectMapper reads and fills them through the getters and setters below, one
 * JSON key per field.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Under this policy LoganSquare maps non-private fields and accessors, so each public field below
 * is a JSON key of the same name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FileMasterDTO extends BaseDTO {
    /**
     * Every field is boxed so it can be null when its key is missing or null in the input; the
     * mapper omits null fields on output.
     */
    public Integer fileId;
    public String fileName;
    public String fileType;
    public String fileTypeName;
    /**
     * The Boolean flags here and below can be null as well as true or false, so a caller that
     * unboxes one must check for null first.
     */
    public Boolean primary;
    public Boolean pushed;
    public Integer referenceId;
    public Boolean synced;
    public Integer tableLocalId;
    public String tableType;

    public Integer getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public Boolean getPrimary() {
        return primary;
    }

    public Boolean getPushed() {
        return pushed;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Integer getTableLocalId() {
        return tableLocalId;
    }

    public String getTableType() {
        return tableType;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public void setPushed(Boolean pushed) {
        this.pushed = pushed;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTableLocalId(Integer tableLocalId) {
        this.tableLocalId = tableLocalId;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }
}
