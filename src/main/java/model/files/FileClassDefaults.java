/*
 * Supplies the default lookup from file type keys to entity model classes. Each call builds a
 * fresh raw HashMap of nine string keys, some named differently from their classes, such as
 * IssueMapper for Alerts and FarmerMaster for Farmers. Callers may change the returned map without
 * affecting later calls, and must cast the Class values they read.
 */
package model.files;

import com.lanterel.smartfarm.core.entity.IFileType;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;

import java.util.HashMap;

public final class FileClassDefaults {
    /**
     * Keys are case-sensitive strings; get with an unknown key returns null.
     */
    public static HashMap getFileClassMap(IFileType iFileType) {
        HashMap hashMap = new HashMap();
        hashMap.put("FarmerMaster", Farmers.class);
        hashMap.put("FarmerStage", ElnoTorStages.class);
        hashMap.put("IssueMapper", Alerts.class);
        hashMap.put("ElnoTorLabSample", ElnoTorLabSample.class);
        hashMap.put("FarmerSurvey", FarmerSurvey.class);
        hashMap.put("ElnoTorActivity", ElnoTorActivities.class);
        hashMap.put("SupplierLedger", SupplierLedger.class);
        hashMap.put("UserSurvey", UserSurvey.class);
        hashMap.put("ElnoTorHarvest", ElnoTorHarvests.class);
        return hashMap;
    }
}
