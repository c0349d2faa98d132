/*
 * List row describing one farmer, with a display name, mobile number and two local ids. The ids
 * are primitives and default to 0 until set. getType returns 0, which marks these rows apart from
 * the type-1 items in this package.
 */
package com.lanterel.smartfarm.core.entity.obj;

public class FarmerObj extends ListItem {
    public String farmer;
    public int elnoTorLocalId;
    public int farmerLocalId;
    public String farmerName;
    public String mobileNumber;

    public String getFarmer() {
        return this.farmer;
    }

    public int getElnoTorLocalId() {
        return this.elnoTorLocalId;
    }

    public int getFarmerLocalId() {
        return this.farmerLocalId;
    }

    public String getFarmerName() {
        return this.farmerName;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setFarmer(String farmer) {
        this.farmer = farmer;
    }

    public void setElnoTorLocalId(int elnoTorLocalId) {
        this.elnoTorLocalId = elnoTorLocalId;
    }

    public void setFarmerLocalId(int farmerLocalId) {
        this.farmerLocalId = farmerLocalId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override // com.lanterel.smartfarm.core.entity.obj.ListItem
    public int getType() {
        // A list adapter can branch on this value; 0 is the farmer row, while GeneralItem and
        // GeneralItemForAssignedInventory both return 1.
        return 0;
    }
}
