/*
 * Carries the AllIsdCodeDTO list that GlobalIsdCode$$JsonObjectMapper fills. Unlike the other
 * models here, it has no @EntityName or @Column annotations and extends nothing.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.dto.AllIsdCodeDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GlobalIsdCode {

    public List<AllIsdCodeDTO> isdCodeResultDTOList;

    public List<AllIsdCodeDTO> getIsdCodeResultDTOList() {
        return isdCodeResultDTOList;
    }

    public void setIsdCodeResultDTOList(List<AllIsdCodeDTO> isdCodeResultDTOList) {
        this.isdCodeResultDTOList = isdCodeResultDTOList;
    }
}
