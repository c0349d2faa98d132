/*
 * Same shape as AlertMapper, but both hooks query through EntityQueries and ContentEntityStore
 * instead of mDbHelper. mDbHelper serves only as a gate: the DTO-to-model hook skips its lookup
 * while it is null, even though the query itself goes through EntityQueries.appController.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.models.Alerts;

import app.database.ContentEntityStore;
import app.database.DatabaseHelper;
import app.database.EntityQueries;

import android.database.SQLException;
import java.util.List;

public abstract class AlertMapperExternal {

    /**
     * Set through setmDbHelper; within this class only the null check in the DTO-to-model hook
     * reads it.
     */
    public DatabaseHelper mDbHelper;

    public abstract Alerts mapToModel(AlertsDTO alertsDTO);

    public abstract List<Alerts> mapToModel(List<AlertsDTO> alertsDTOList);

    public abstract AlertsDTO mapToDTO(Alerts alerts);

    /**
     * A positive farmer or crop row id replaces the copied id with the one found by
     * EntityQueries. Zero or a negative id leaves the copied value.
     */
    public void calledWithSourceAndTarget(Alerts source, AlertsDTO target) {

        if (source != null) {
            int farmer_id = source.getFarmer_id();
            int elnoTor = source.getElnoTor_id();
            if (farmer_id > 0) {
                Integer farmerid = EntityQueries.findFarmerRecord(farmer_id).getFarmerId();
                target.setFarmerId(farmerid);
            }
            if (elnoTor > 0) {
                Integer cropid = EntityQueries.findCropByEntityId(elnoTor).getElnoTorId();
                target.setElnoTorId(cropid);
            }
        }
    }

    public void setmDbHelper(DatabaseHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    public void calledWithSourceAndTarget(AlertsDTO source, Alerts target) {

        if (source != null) {
            int alertId = source.getAlertId();
            // An alertId of 0 also skips the lookup, leaving alert_id as copied from the DTO.
            if (mDbHelper != null && alertId != 0) {
                try {
                    ContentEntityStore txnStore = new ContentEntityStore(EntityQueries.appController);
                    // Takes the first stored alert with a matching AlertId; for AlertId 42 stored
                    // under _id 9, target.alert_id becomes 9.
                    List<Alerts> alertsList = txnStore.findAllBy(Alerts.class, "AlertId", alertId);
                    if (alertsList != null && !alertsList.isEmpty()) {
                        target.setAlert_id(alertsList.get(0).get_id());
                    }
                } catch (SQLException e) {
                    // On SQLException the target keeps the alert_id that was copied before this
                    // hook ran.
                    String message = "" + e;
                }
            }
        }
    }
}
