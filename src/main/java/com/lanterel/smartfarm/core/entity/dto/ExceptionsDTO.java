/*
 * Carries an error message read from JSON, together with fixed error strings defined as static
 * constants. The constants are not part of the mapped JSON; ExceptionsDTO$$JsonObjectMapper reads
 * and writes only the message field.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExceptionsDTO {
    /**
     * Some constants are readable sentences and others are uppercase codes, so a match against
     * message must use the exact text, including case.
     */
    public static final String ERROR_ISD_CODE = "Invalid ISD code Please Check Your ISD Code";
    public static final String ERROR_MESSAGE_DISBURSEMENT_REQUEST_NOT_FOUND = "DISBURSEMENT_REQUEST_NOT_FOUND";
    public static final String ERROR_MESSAGE_DISBURSEMENT_REQUEST_PROCESSED = "DISBURSEMENT_REQUEST_PROCESSED";
    public static final String ERROR_MESSAGE_INACTIVE = "SMF_INACTIVE";
    public static final String ERROR_MESSAGE_INVALID_PASSWORD = "Invalid Password Please Check Your Password";
    public static final String ERROR_MESSAGE_PASSWORD_ATTEMPT_REACHED = "Password Attempt Is More Than Three";
    public static final String ERROR_MESSAGE_RECORD_DOESNOT_EXISTS = "SMF_NOT_EXIST";
    public static final String ERROR_MESSAGE_USER_BLOCKED = "User Has Blocked";
    public static final String INVALID_CREDENTIALS = "Invalid credential";
    public static final String INVALID_INPUT_DETAILS = "Input details are invalid";
    /**
     * The only JSON property; it stays null when the input has no "message" field or its value is
     * null.
     */
    public String message;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
