/*
 * Holds four nullable values that its mapper reads and writes as JSON: two attempt counts, a token
 * string and a flag named valid.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ValidOtpDto {

    public Integer mobileOTPAttemptCount;
    public String token;
    public Boolean valid;
    public Integer webOTPAttemptCount;

    /**
     * Reports an unset count as 0 rather than null, unlike the other getters here. The mapper
     * reads through this getter, so an unset count is serialized as 0.
     */
    public Integer getMobileOTPAttemptCount() {
        return mobileOTPAttemptCount == null ? 0 : mobileOTPAttemptCount;
    }

    public String getToken() {
        return token;
    }

    public Boolean getValid() {
        return valid;
    }

    public Integer getWebOTPAttemptCount() {
        return webOTPAttemptCount;
    }

    public void setMobileOTPAttemptCount(Integer mobileOTPAttemptCount) {
        this.mobileOTPAttemptCount = mobileOTPAttemptCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public void setWebOTPAttemptCount(Integer webOTPAttemptCount) {
        this.webOTPAttemptCount = webOTPAttemptCount;
    }
}
