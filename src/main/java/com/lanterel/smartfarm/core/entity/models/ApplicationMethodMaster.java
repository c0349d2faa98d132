/*
 * Stores one application method row, keyed by applicationMethodId, with plain and Trn variants of
 * its name and description as text columns. The Trn getters fall back to the plain values. The
 * JSON mapper serializes through these getters, so its output reflects that fallback.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ApplicationMethodMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplicationMethodMaster extends BaseEntity {
    public static final String TC_APPLICATION_METHOD_DESCRIPTION_TRANSLATED = "ApplicationMethodDescTrn";
    public static final String TC_APPLICATION_METHOD_NAME_TRANSLATED = "ApplicationMethodNameTrn";
    public static final String TC_APPLICATION_NAME = "ApplicationMethodName";
    public static final String TC_APPLICATION_REMOTE_ID = "ApplicationMethodId";
    public static final String TC_DESCRIPTION = "ApplicationMethodDesc";
    @Column(dataType = "text", name = "ApplicationMethodDesc")
    public String applicationMethodDesc;
    @Column(dataType = "text", name = "ApplicationMethodDescTrn")
    public String applicationMethodDescTrn;
    /**
     * The sole primary key; it stays 0 when never set.
     */
    @Column(dataType = "integer", name = "ApplicationMethodId", primaryKey = true, unique = true)
    public int applicationMethodId;
    @Column(dataType = "text", name = "ApplicationMethodName")
    public String applicationMethodName;
    @Column(dataType = "text", name = "ApplicationMethodNameTrn")
    public String applicationMethodNameTrn;

    public String getApplicationMethodDesc() {
        return this.applicationMethodDesc;
    }

    /**
     * Returns the Trn description unless it is null or empty, in which case the plain description
     * is returned. With descTrn "" and desc "Foliar spray" the result is "Foliar spray", and if
     * both are null the result is null.
     */
    public String getApplicationMethodDescTrn() {
        if (this.applicationMethodDescTrn == null || this.applicationMethodDescTrn.isEmpty()) {
            return this.applicationMethodDesc;
        }
        return this.applicationMethodDescTrn;
    }

    public int getApplicationMethodId() {
        return this.applicationMethodId;
    }

    public String getApplicationMethodName() {
        return this.applicationMethodName;
    }

    public void setApplicationMethodDesc(String applicationMethodDesc) {
        this.applicationMethodDesc = applicationMethodDesc;
    }

    public void setApplicationMethodDescTrn(String applicationMethodDescTrn) {
        this.applicationMethodDescTrn = applicationMethodDescTrn;
    }

    public void setApplicationMethodId(int applicationMethodId) {
        this.applicationMethodId = applicationMethodId;
    }

    public void setApplicationMethodName(String applicationMethodName) {
        this.applicationMethodName = applicationMethodName;
    }

    public void setApplicationMethodNameTrn(String applicationMethodNameTrn) {
        this.applicationMethodNameTrn = applicationMethodNameTrn;
    }

    /**
     * Same rule for the name: a null or empty Trn name yields applicationMethodName, so this
     * returns "" only when the plain name is itself "".
     */
    public String getApplicationMethodNameTrn() {
        if (this.applicationMethodNameTrn == null || this.applicationMethodNameTrn.isEmpty()) {
            return this.applicationMethodName;
        }
        return this.applicationMethodNameTrn;
    }
}
