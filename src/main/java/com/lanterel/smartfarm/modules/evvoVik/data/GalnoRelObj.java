package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GalnoRelObj extends BaseEntity implements Comparable {

    public String approvalStatusId;

    public String farmerCode;

    public Integer elnoTorId;

    public Integer elnoTorLocalId;

    public Integer farmerId;

    public Integer farmerLocalId;

    public String farmerName;

    public String geoStatus;

    /**
     * Starts as "NO", but a JSON null for this key replaces it with null.
     */
    public String isChecked = "NO";

    public String isCloned = "NO";

    public Integer landLocalId;

    public String landName;

    public String totalAttributes;

    public String totalDraft;

    public String totalFilled;

    public String totalSubmitted;

    public boolean enabled = true;

    @Override
    public int compareTo(Object o) {
        // Case-insensitive order by landName; both landName values must be non-null and o must be
        // a GalnoRelObj.
        return landName.toLowerCase().compareTo(((GalnoRelObj) o).landName.toLowerCase());
    }

    /**
     * Two objects are equal when their elnoTorLocalId values are equal.
     *
     * @param other the object to be compared.
     * @return whether both objects have the same elnoTorLocalId.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof GalnoRelObj)) return false;

        final GalnoRelObj rhs = (GalnoRelObj) other;

        // Only elnoTorLocalId decides equality, and it must be non-null on this object.
        if (!elnoTorLocalId.equals(rhs.elnoTorLocalId)) {
            return false;
        } else
            return (elnoTorLocalId.equals(rhs.elnoTorLocalId));

    }

    /**
     * Return the hash code for this object.
     *
     * @return the hash code for this object.
     */
    @Override
    public int hashCode() {
        return elnoTorLocalId.hashCode();
    }

}
