/*
 * Describes one chemical entry of an application, stored in the local ElnoTorApplicationChemicals
 * table and serialized through the LoganSquare mapper from its public fields and accessors. Each
 * row links to the application and to the agro chemical by a local and a server id. It records
 * whether the chemical was applied or an alternative, the quantity and concentration as text, a
 * not-applied reason code and feedback. Quantity and concentration also have double views that
 * convert to and from the stored text, and sync status is a real stored flag.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;
import app.util.NumberFormatUtils;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorApplicationChemicals")
public class ElnoTorApplicationChemicals extends TransactionEntity {

    /**
     * Holds the ElnoTorApplications_id column, the local application id, despite the constant's
     * own name.
     */
    public static final String TC_FARMER_CROP_APPLICATION_LOCAL_ID = "ElnoTorApplications_id";
    public static final String TC_ELNOTOR_APPLICATION_SERVER_ID = "ElnoTorApplicationId";
    public static final String TC_ELNOTOR_APPLICATION_CHEMICAL_ID = "ElnoTorApplicationChemicalId";
    /**
     * AgroChemical_Id and AgroChemicalId differ only by the underscore and are separate columns;
     * pick the constant for the column you mean.
     */
    public static final String TC_AGROCHEMICAL_LOCAL_ID = "AgroChemical_Id";
    public static final String TC_AGROCHEMICAL_ID = "AgroChemicalId";
    public static final String TC_IS_APPLIED = "Applied";
    public static final String TC_APPLIED_QUANTITY = "AppliedQuantity";
    public static final String TC_CONCENTRATION = "Concentration";
    public static final String TC_NOT_APPLIED_REASON = "NotAppliedReason";
    public static final String TC_APPLICATION_FEEDBACK = "ApplicationFeedback";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_IS_ALTERNATIVE = "Alternative";

    @Column(name = TC_FARMER_CROP_APPLICATION_LOCAL_ID, dataType = "integer")
    public int elnoTorApplications_id;

    /**
     * Boxed so it can be null; the mapper writes it only when set.
     */
    @Column(name = TC_ELNOTOR_APPLICATION_SERVER_ID, dataType = "integer")
    public Integer elnoTorApplicationId;

    @Column(name = TC_ELNOTOR_APPLICATION_CHEMICAL_ID, dataType = "integer")
    public Integer elnoTorApplicationChemicalId;

    @Column(name = TC_AGROCHEMICAL_LOCAL_ID, dataType = "integer")
    public int agroChemical_Id;

    @Column(name = TC_AGROCHEMICAL_ID, dataType = "integer")
    public int agroChemicalId;

    /**
     * Booleans are declared as integer columns in the schema.
     */
    @Column(name = TC_IS_APPLIED, dataType = "integer")
    public boolean applied;

    /**
     * Kept as text; the double accessors below convert in each direction.
     */
    @Column(name = TC_APPLIED_QUANTITY, dataType = "text")
    public String appliedQuantity;

    @Column(name = TC_CONCENTRATION, dataType = "text")
    public String concentration;

    /**
     * Primitive, so an entry parsed without this key keeps 0.
     */
    @Column(name = TC_NOT_APPLIED_REASON, dataType = "integer")
    public int notAppliedReason;

    @Column(name = TC_IS_ALTERNATIVE, dataType = "integer")
    public boolean alternative;

    @Column(name = TC_APPLICATION_FEEDBACK, dataType = "text")
    public String applicationFeedback;

    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * Starts true, so new instances count as synced until setSynced(false) is called.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    //getter and setter
    public int getElnoTorApplications_id() {
        return elnoTorApplications_id;
    }

    public void setElnoTorApplications_id(int elnoTorApplications_id) {
        this.elnoTorApplications_id = elnoTorApplications_id;
    }

    public Integer getElnoTorApplicationId() {
        return elnoTorApplicationId;
    }

    public void setElnoTorApplicationId(Integer elnoTorApplicationId) {
        this.elnoTorApplicationId = elnoTorApplicationId;
    }

    public Integer getElnoTorApplicationChemicalId() {
        return elnoTorApplicationChemicalId;
    }

    public void setElnoTorApplicationChemicalId(Integer elnoTorApplicationChemicalId) {
        this.elnoTorApplicationChemicalId = elnoTorApplicationChemicalId;
    }

    public int getAgroChemical_Id() {
        return agroChemical_Id;
    }

    public void setAgroChemical_Id(int agroChemical_Id) {
        this.agroChemical_Id = agroChemical_Id;
    }

    public int getAgroChemicalId() {
        return agroChemicalId;
    }

    public void setAgroChemicalId(int agroChemicalId) {
        this.agroChemicalId = agroChemicalId;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public String getAppliedQuantity() {
        return appliedQuantity;
    }

    /**
     * Handling of null or non-numeric text is left to NumberFormatUtils.parseDoubleSafe.
     */
    public double getAppliedQuantityDouble() {
        return NumberFormatUtils.parseDoubleSafe(this.appliedQuantity);
    }

    /**
     * Concatenation uses Java's double-to-string form, for example 2.5 gives "2.5", 3 gives "3.0"
     * and 12000000 gives "1.2E7".
     */
    public void setAppliedQuantityDouble(double appliedQuantity) {
        this.appliedQuantity = appliedQuantity + "";
    }

    public void setAppliedQuantity(String appliedQuantity) {
        this.appliedQuantity = appliedQuantity;
    }

    public String getConcentration() {
        return concentration;
    }

    public double getConcentrationDouble() {
        return NumberFormatUtils.parseDoubleSafe(this.concentration);
    }

    /**
     * Uses the same text form as setAppliedQuantityDouble, so 0.25 is stored as "0.25".
     */
    public void setConcentrationDouble(double concentration) {
        this.concentration = concentration + "";
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
    }

    public int getNotAppliedReason() {
        return notAppliedReason;
    }

    public void setNotAppliedReason(int notAppliedReason) {
        this.notAppliedReason = notAppliedReason;
    }

    public boolean isAlternative() {
        return alternative;
    }

    public void setAlternative(boolean alternative) {
        this.alternative = alternative;
    }

    public String getApplicationFeedback() {
        return applicationFeedback;
    }

    public void setApplicationFeedback(String applicationFeedback) {
        this.applicationFeedback = applicationFeedback;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns the stored flag, so the value written under the synced key follows the last
     * setSynced call or the default true.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
