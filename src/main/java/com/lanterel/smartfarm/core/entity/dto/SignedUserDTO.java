package com.lanterel.smartfarm.core.entity.dto;

import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The signed-in user as ISignedUserDTOToModel maps it to SignedUser: boxed values, so the mapper
 * copies only the ones that are set.
 */
public class SignedUserDTO extends BaseDTO {

    public Integer userId;

    public Long capturedDate;

    public String gCMRegistrationID;

    public Double latitude;

    public Double longitude;

    public Integer getUserId() {
        return userId;
    }

    public Long getCapturedDate() {
        return capturedDate;
    }

    public String getgCMRegistrationID() {
        return gCMRegistrationID;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
