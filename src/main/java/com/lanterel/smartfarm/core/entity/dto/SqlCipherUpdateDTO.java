/*
 * Carries one nullable Boolean flag, sqlCipherUpdateAvailble, which its JSON mapper reads and
 * writes through the getter and setter; a null flag is left out of the serialized JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SqlCipherUpdateDTO {

    public Boolean sqlCipherUpdateAvailble;

    public Boolean getSqlCipherUpdateAvailble() {
        return sqlCipherUpdateAvailble;
    }

    public void setSqlCipherUpdateAvailble(Boolean sqlCipherUpdateAvailble) {
        this.sqlCipherUpdateAvailble = sqlCipherUpdateAvailble;
    }
}
