/*
 * Declares alert mappings in both directions and holds two hooks that an implementation runs after
 * its field copies, so that ids looked up in the local database replace the copied ones. The
 * DTO-to-model hook skips its lookup when mDbHelper is null, but the other hook uses it whenever a
 * row id is positive, so setmDbHelper must run first.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.models.Alerts;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;

import android.database.SQLException;
import java.util.List;

public abstract class AlertMapper {

    public DatabaseHelper mDbHelper;

    public abstract Alerts mapToModel(AlertsDTO alertsDTO);

    public abstract List<Alerts> mapToModel(List<AlertsDTO> alertsDTOList);

    public abstract AlertsDTO mapToDTO(Alerts alerts);

    public void calledWithSourceAndTarget(Alerts source, AlertsDTO target) {

        if (source != null) {
            int farmer_id = source.getFarmer_id();
            int elnoTor = source.getElnoTor_id();
            // Only a positive row id triggers a lookup; the farmer found for that row supplies the
            // farmerId set on the DTO.
            if (farmer_id > 0) {
                Integer farmerid = mDbHelper.getFarmerByRowId(farmer_id).getFarmerId();
                target.setFarmerId(farmerid);
            }
            if (elnoTor > 0) {
                Integer cropid = mDbHelper.getElnoTorByRowId(elnoTor).getElnoTorId();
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
            if (mDbHelper != null && alertId != 0) {
                try {
                    ContentTransactionStore txnStore = new ContentTransactionStore(mDbHelper.appController);
                    // The first stored alert whose AlertId column equals the DTO's alertId gives
                    // its _id to alert_id; no match leaves the copied value.
                    List<Alerts> alertsList = txnStore.findAllBy(Alerts.class, "AlertId", alertId);
                    if (alertsList != null && !alertsList.isEmpty()) {
                        target.setAlert_id(alertsList.get(0).get_id());
                    }
                } catch (SQLException e) {
                    // A SQLException ends the lookup and leaves the target unchanged by this hook.
                    String message = "" + e;
                }
            }
        }
    }
}
