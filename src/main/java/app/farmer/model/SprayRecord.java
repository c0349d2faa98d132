/*
 * Data entity for a spray entry, whose concentration is reported only while concentrationEnabled
 * is set.
 */
package app.farmer.model;

import com.lanterel.smartfarm.core.entity.models.BaseEntity;

public class SprayRecord extends BaseEntity {

    public Boolean concentrationEnabled = false;
    public Integer sprayId;
    public String productName;
    public Double dosage;
    public String productUnit;
    public Double concentrationValue;
    public String batchNumber;
    public String remarks;
    public String sprayMethod;

    public Double getConcentration() {
        // The flag is unboxed here, so a null value throws NullPointerException. When the flag is
        // false, concentrationValue stays stored but reads back as null.
        if (concentrationEnabled) {
            return concentrationValue;
        } else {
            return null;
        }
    }
}
