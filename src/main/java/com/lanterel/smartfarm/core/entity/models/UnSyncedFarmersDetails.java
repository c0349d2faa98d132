/*
 * Plain holder for a name, the syncedNo and unSyncedNo strings, and a list of UnsyncedFarmer
 * entries; unlike the neighbouring models, it carries no table or JSON annotations.
 */
package com.lanterel.smartfarm.core.entity.models;

import java.util.List;

public class UnSyncedFarmersDetails extends BaseEntity {

    public String name;
    public String syncedNo;
    public String unSyncedNo;

    public List<UnsyncedFarmer> getUnsyncedFarmerList() {
        return unsyncedFarmerList;
    }

    public void setUnsyncedFarmerList(List<UnsyncedFarmer> unsyncedFarmerList) {
        this.unsyncedFarmerList = unsyncedFarmerList;
    }

    /**
     * Starts as null rather than empty until setUnsyncedFarmerList is called, and the getter
     * returns the stored list itself rather than a copy.
     */
    public List<UnsyncedFarmer> unsyncedFarmerList ;


    public String getName() {
        return name;
    }

    public String getSyncedNo() {
        return syncedNo;
    }

    public String getUnSyncedNo() {
        return unSyncedNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSyncedNo(String syncedNo) {
        this.syncedNo = syncedNo;
    }

    public void setUnSyncedNo(String unSyncedNo) {
        this.unSyncedNo = unSyncedNo;
    }
}
