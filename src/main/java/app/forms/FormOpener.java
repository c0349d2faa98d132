/*
 * Opens the editing screen for a FormItem chosen by its formType, loading the stored records
 * behind its referenceId through the activity's helper and passing ids, names and flags as intent
 * extras. Farmer and user surveys each go to their own survey screen, while scheduled activities
 * and custom forms share one branch and one screen. The screen is started for a result with
 * request code 12002.
 */
package app.forms;

import android.content.Intent;

import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;
import com.lanterel.smartfarm.modules.surveyforms.additionInfo.AddFarmerSurveyActivity;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.AddUserSurveyFormActivity;

import app.util.ActionCodes;

public class FormOpener {

    public BaseActivity activity;

    public FormOpener(BaseActivity activity) {
        this.activity = activity;
    }

    public void openForm(FormItem formItem) {
        Intent intent = null;
        switch (formItem.formType) {

            case "FarmerSurvey": {
                // referenceId is the local farmer survey id; the survey's form master supplies the
                // signature flag.
                FarmerSurvey farmerSurvey = activity.getHelper().getFarmerSurvey(formItem.referenceId);
                SurveyFormMaster surveyForm = activity.getHelper().getSurveyFormMaster(farmerSurvey.getSurveyFormId());
                intent = new Intent(activity, AddFarmerSurveyActivity.class);
                intent.putExtra("surveyFormMasterId", farmerSurvey.getSurveyFormId());
                intent.putExtra("farmerLocalId", farmerSurvey.getFarmers_id());
                intent.putExtra("farmerName", formItem.farmerName);
                intent.putExtra("surveyFormName", formItem.formName);
                intent.putExtra("farmerCode", formItem.farmerCode);
                intent.putExtra("isSignatureRequired", surveyForm.isSignatureRequired());
                intent.putExtra("farmerSurveyLocalId", formItem.referenceId);
                break;
            }
            case "UserSurvey": {
                UserSurvey userSurvey = activity.getHelper().getUserSurvey(formItem.referenceId);
                // The survey's form id selects the master, and the id read back from that master
                // is passed under surveyFormServerId.
                SurveyFormMaster surveyForm = activity.getHelper().getSurveyFormMaster(userSurvey.getSurveyFormId());
                intent = new Intent(activity, AddUserSurveyFormActivity.class);
                intent.putExtra("surveyFormServerId",
                        surveyForm.getSurveyFormId());
                intent.putExtra("surveyFormName", formItem.formName);
                intent.putExtra("isSignatureRequired", surveyForm.isSignatureRequired());
                intent.putExtra("usrSurveyFormLocalId", formItem.referenceId);
                break;
            }
            case "ScheduledActivity": {
            }// No break for falling through the next case
            case "CustomForm": {
                // Both activity-type forms load the activity row, its farmer crop record, the
                // activity master and the crop.
                ElnoTorActivities elnoTorActivities = activity.getHelper().getElnoTorActivity(formItem.referenceId);
                FarmerCrops farmerCrops = activity.getHelper().getElnoTor(elnoTorActivities.getElnoTor_id());
                ActivityMaster activityMaster = activity.getHelper().getActivityMaster(elnoTorActivities.getActivityId(), ActionCodes.CODE_ALT_ONE);
                Crops cropMaster = activity.getHelper().getCrop(farmerCrops);
                intent = new Intent(activity, ElnoTorActivityUpdate.class);
                intent.putExtra("elnoTorActivitiesLocalId",
                        formItem.referenceId);
                intent.putExtra("activityMasterId", elnoTorActivities.getActivityId());
                // cropName is added only when a crop is found, joining its name and type
                // description with a hyphen.
                if (cropMaster != null) {
                    intent.putExtra("cropName", cropMaster.getCropNameTrn() + "-" + cropMaster.getCropTypeDescTrn());
                }
                intent.putExtra("farmerName", formItem.farmerName);
                // customForm is 1 only when the activity master exists and is marked custom;
                // otherwise it is 0.
                if (activityMaster != null && activityMaster.isCustomForm()) {
                    intent.putExtra("customForm", 1);
                } else {
                    intent.putExtra("customForm", 0);
                }
                intent.putExtra("plot", formItem.plotName);
                intent.putExtra("farmerId", farmerCrops.getFarmerId());
                intent.putExtra("elnoTor_id", elnoTorActivities.getElnoTor_id());
                intent.putExtra("landId", farmerCrops.getLand_id());
                break;
            }
        }

        // intent stays null for an unlisted formType, so nothing is opened.
        if (intent != null)
            activity.startActivityForResult(intent, 12002);
    }
}
