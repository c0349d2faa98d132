/*
 * Holds one user operation as both a database row and a JSON object. The @Column annotations tie
 * each field to a named column, and the LoganSquare mapper reads and writes the fields through the
 * accessors below. equals and hashCode use only the six fields declared here, while toString also
 * prints inherited fields. getDescriptionTrn returns description whenever the translated text is
 * null or empty.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.Arrays;

@EntityName(name = "UserOperation")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserOperation extends BaseEntity {

// ------------------------------ FIELDS ------------------------------

  public static final String TC_OPERAITION_ID = "FunctionalityId";
  public static final String TC_DESCRIPTION = "Description";
  public static final String TC_DESCRIPTION_TRANSLATED = "DescriptionTrn";
  public static final String TC_IS_VISIBLE = "Visible";
  public static final String TC_SEQUENCE = "Sequence";
  public static final String TC_OPERATION_NAME = "FunctionalityName";

  @Column(name = TC_OPERATION_NAME, dataType = "text")
  public String functionalityName;

  /**
   * The boolean is declared as an integer column. It starts as true, so an operation parsed from
   * JSON without a visible field stays visible.
   */
  @Column(name = TC_IS_VISIBLE, dataType = "integer")
  public boolean visible = true;

  /**
   * This is the primary-key column for the entity, and it is also declared unique.
   */
  @Column(name = TC_OPERAITION_ID, primaryKey = true,
      unique = true, dataType = "integer")
  public int functionalityId;

  @Column(name = TC_DESCRIPTION, dataType = "text")
  public String description;

  @Column(name = TC_DESCRIPTION_TRANSLATED, dataType = "text")
  public String descriptionTrn;

  @Column(name = TC_SEQUENCE, dataType = "integer")
  public int sequence;


// --------------------------- CONSTRUCTORS ---------------------------

  public UserOperation() {

  }

// ------------------------ CANONICAL METHODS ------------------------

  private boolean equals(Object a, Object b) {
    // This is a null-safe comparison: two nulls match, and a null against a non-null string does
    // not.
    return (a == b) || (a != null && a.equals(b));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // This uses instanceof rather than a class match, so a subclass instance with equal own fields
    // compares equal. Inherited fields such as createdDate are not compared.
    if (!(o instanceof UserOperation))
      return false;
    UserOperation that = (UserOperation) o;
    return visible == that.visible &&
           functionalityId == that.functionalityId &&
           sequence == that.sequence &&
           equals(functionalityName, that.functionalityName) &&
           equals(description, that.description) &&
           equals(descriptionTrn, that.descriptionTrn);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, with the primitives boxed into the array,
    // so objects that are equal give equal hashes.
    return Arrays.hashCode(new Object[]{functionalityName, visible, functionalityId, description,
      descriptionTrn, sequence});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("UserOperation{");
    sb.append("functionalityName='").append(functionalityName).append('\'');
    sb.append(", visible=").append(visible);
    sb.append(", functionalityId=").append(functionalityId);
    sb.append(", description='").append(description).append('\'');
    // This prints the raw field, so it shows null even when getDescriptionTrn would return
    // description.
    sb.append(", descriptionTrn='").append(descriptionTrn).append('\'');
    sb.append(", sequence=").append(sequence);
    // From here on the printed fields are inherited; they are not declared in this class.
    sb.append(", active=").append(active);
    sb.append(", lastModifiedDate='").append(lastModifiedDate).append('\'');
    sb.append(", lastModifiedBy=").append(lastModifiedBy);
    sb.append(", createdBy=").append(createdBy);
    sb.append(", createdDate='").append(createdDate).append('\'');
    sb.append('}');
    return sb.toString();
  }

// ------------------------ OVERRIDE METHODS ------------------------

  @Override
  public Boolean isHavingChildTable() {
    // This entity always reports true.
    return true;
  }

// -------------------------- GETTER METHODS --------------------------



  public String getDescription() {
    return description;
  }

  public String getDescriptionTrn() {
    // For example, descriptionTrn "" with description "Spray" returns "Spray". If both fields are
    // null, the result is null.
    if (descriptionTrn == null || descriptionTrn.isEmpty()) {
      return description;
    }
    return descriptionTrn;
  }

  public int getFunctionalityId() {
    return functionalityId;
  }

  public String getFunctionalityName() {
    return functionalityName;
  }

  public int getSequence() {
    return sequence;
  }

  public boolean isVisible() {
    return visible;
  }

  // --------------------- SETTER METHODS ---------------------



  public void setDescription(String description) {
    this.description = description;
  }

  public void setDescriptionTrn(String descriptionTrn) {
    this.descriptionTrn = descriptionTrn;
  }

  public void setFunctionalityId(int functionalityId) {
    this.functionalityId = functionalityId;
  }

  public void setFunctionalityName(String functionalityName) {
    this.functionalityName = functionalityName;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
