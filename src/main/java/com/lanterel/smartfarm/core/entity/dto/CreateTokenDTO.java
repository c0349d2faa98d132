/*
 * Holds thirteen nullable properties that its LoganSquare mapper reads from and writes to JSON:
 * strings, Boolean flags and Integer counters and ids. Unlike ConsignmentTrakDTO and
 * CropCropStageMappingDTO, it implements Serializable directly rather than extending BaseDTO, so
 * its mapper has no inherited fields. The mapper goes through the accessors below, and one getter
 * changes what an unset counter looks like.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Public fields and accessors both count, so each field's name is its JSON key. Every field is a
 * String, Boolean or Integer, all of which are themselves Serializable.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateTokenDTO implements Serializable {

    /**
     * Every field is boxed, so a missing JSON value stays null. The mapper leaves null fields out
     * when writing.
     */
    public String emailId;
    public String isdCode;
    /**
     * Null means the flag was not given, which the mapper keeps apart from false.
     */
    public Boolean locked;
    public Boolean mfaenabled;
    public String mobileNumber;
    /**
     * The explicit null initializer has the same effect as the default value; it is the getter
     * below that turns the unset state into 0.
     */
    public Integer mobileOTPAttemptCount = null;
    /**
     * Unlike mobileOTPAttemptCount, this counter's getter returns null when the field is unset.
     */
    public Integer mobilePasswordAttemptCount;
    public Boolean passwordValid;
    public String status;
    public String token;
    public Boolean twoStepAuthenticationRequired;
    public Integer userLoginTransactionId;
    public Integer webOTPAttemptCount;

    /**
     * 
     * @return
     *     The emailId
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * 
     * @param emailId
     *     The emailId
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * 
     * @return
     *     The isdCode
     */
    public String getIsdCode() {
        return isdCode;
    }

    /**
     * 
     * @param isdCode
     *     The isdCode
     */
    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    /**
     * 
     * @return
     *     The locked
     */
    public Boolean getLocked() {
        return locked;
    }

    /**
     * 
     * @param locked
     *     The locked
     */
    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    /**
     * 
     * @return
     *     The mfaenabled
     */
    public Boolean getMfaenabled() {
        return mfaenabled;
    }

    /**
     * 
     * @param mfaenabled
     *     The mfaenabled
     */
    public void setMfaenabled(Boolean mfaenabled) {
        this.mfaenabled = mfaenabled;
    }

    /**
     * 
     * @return
     *     The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * 
     * @param mobileNumber
     *     The mobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * 
     * @return
     *     The mobileOTPAttemptCount
     */
    public Integer  getMobileOTPAttemptCount() {
        // Returns 0 when the field is null, so callers never see null here. As a result the mapper
        // writes "mobileOTPAttemptCount": 0 for an object where the value was never set, while the
        // field itself holds null until it is set.
        return mobileOTPAttemptCount == null ? 0 : mobileOTPAttemptCount;
    }

    /**
     * 
     * @param mobileOTPAttemptCount
     *     The mobileOTPAttemptCount
     */
    public void setMobileOTPAttemptCount(Integer  mobileOTPAttemptCount) {
        // Accepts null, which brings back the unset state that the getter reports as 0.
        this.mobileOTPAttemptCount = mobileOTPAttemptCount;
    }

    /**
     * 
     * @return
     *     The mobilePasswordAttemptCount
     */
    public Integer  getMobilePasswordAttemptCount() {
        // Returns the field as it is, so the result can be null and callers must check it before
        // unboxing.
        return mobilePasswordAttemptCount;
    }

    /**
     * 
     * @param mobilePasswordAttemptCount
     *     The mobilePasswordAttemptCount
     */
    public void setMobilePasswordAttemptCount( Integer  mobilePasswordAttemptCount) {
        this.mobilePasswordAttemptCount = mobilePasswordAttemptCount;
    }

    /**
     * 
     * @return
     *     The passwordValid
     */
    public Boolean getPasswordValid() {
        return passwordValid;
    }

    /**
     * 
     * @param passwordValid
     *     The passwordValid
     */
    public void setPasswordValid(Boolean passwordValid) {
        this.passwordValid = passwordValid;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The token
     */
    public String getToken() {
        return token;
    }

    /**
     * 
     * @param token
     *     The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 
     * @return
     *     The twoStepAuthenticationRequired
     */
    public Boolean getTwoStepAuthenticationRequired() {
        return twoStepAuthenticationRequired;
    }

    /**
     * 
     * @param twoStepAuthenticationRequired
     *     The twoStepAuthenticationRequired
     */
    public void setTwoStepAuthenticationRequired(Boolean twoStepAuthenticationRequired) {
        this.twoStepAuthenticationRequired = twoStepAuthenticationRequired;
    }

    /**
     * 
     * @return
     *     The userLoginTransactionId
     */
    public Integer getUserLoginTransactionId() {
        return userLoginTransactionId;
    }

    /**
     * 
     * @param userLoginTransactionId
     *     The userLoginTransactionId
     */
    public void setUserLoginTransactionId(Integer userLoginTransactionId) {
        this.userLoginTransactionId = userLoginTransactionId;
    }

    /**
     * 
     * @return
     *     The webOTPAttemptCount
     */
    public Integer getWebOTPAttemptCount() {
        // Returns null when the field is unset, unlike the mobile OTP counter.
        return webOTPAttemptCount;
    }

    /**
     * 
     * @param webOTPAttemptCount
     *     The webOTPAttemptCount
     */
    public void setWebOTPAttemptCount(Integer webOTPAttemptCount) {
        this.webOTPAttemptCount = webOTPAttemptCount;
    }
}
