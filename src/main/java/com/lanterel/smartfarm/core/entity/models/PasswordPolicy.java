/*
 * Holds a single flag that PasswordPolicy$$JsonObjectMapper reads and writes; unlike the other
 * models here, it extends no BaseEntity and has no table annotations.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PasswordPolicy {
  public boolean passwordPolicyEnabled;

  public PasswordPolicy() {
  }

  public boolean isPasswordPolicyEnabled() {
    return passwordPolicyEnabled;
  }

  public void setPasswordPolicyEnabled(boolean passwordPolicyEnabled) {
    this.passwordPolicyEnabled = passwordPolicyEnabled;
  }
}
