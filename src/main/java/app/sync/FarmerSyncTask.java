/*
 * Removes local data for farmers, given by server id, on a background thread through AsyncTask.
 * For each id it finds the local farmer row, then queues DELETE statements on the shared
 * SyncDeleteBuilder for the farmer, its crops and the tables that hang off them, including
 * FileMaster rows. It then runs the queue in one SQLite transaction. Child ids are read with
 * queryIds while the queue still holds only text, so each lookup sees rows that the queued deletes
 * will later remove. The queue is cleared after each farmer, so each farmer is committed or rolled
 * back on its own.
 */
package app.sync;

import android.database.Cursor;
import android.os.AsyncTask;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorTag;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.FarmerTag;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.IssueAction;
import com.lanterel.smartfarm.core.entity.models.Lands;

import java.util.Arrays;
import java.util.List;

import app.farmer.form.FormTextUtils;

public class FarmerSyncTask extends AsyncTask<Void, Void, Void> {

    /**
     * Supplies the database, the context used for resource strings, and the pendingSql queue that
     * doInBackground fills and drains once per farmer.
     */
    public final SyncDeleteBuilder helper;
    /**
     * Raw list that is read as server farmer ids of type Long; null entries are skipped.
     */
    public final List farmerIds;


    /**
     * Construction only stores the builder and the ids; nothing touches the database until the
     * task is executed.
     */
    public FarmerSyncTask(SyncDeleteBuilder helper, List farmerIds) {
        this.helper = helper;
        this.farmerIds = farmerIds;
    }

    /**
     * Always returns null, and its only effect is on the database. A farmer whose lookup finds no
     * row gets no statements and no transaction.
     */
    @Override
    public Void doInBackground(Void... voids) {
        for (Long farmerId : (List<Long>) this.farmerIds) {
            if (farmerId == null) {
                continue;
            }
            // Local id of the farmer, found only if none of its crops is unassigned
            String sql = FormTextUtils.concat("select f._id from farmers f where f.farmerId = ", farmerId.intValue(),
                    " and  not exists (select 1  from farmercrops fc where fc.assigned = 0 and f._id = fc.farmer_id )");
            Cursor cursor = helper.db.rawQuery(sql, null);
            // Zero means "not found": the loop below keeps the _id of the last row read and leaves
            // zero when the query returns nothing, for example when any of the farmer's crops has
            // assigned = 0.
            int farmerLocalId = 0;
            while (cursor.moveToNext()) {
                farmerLocalId = cursor.getInt(0);
            }
            cursor.close();
            // Reset for each farmer, so a failed statement for one farmer does not stop the next
            // farmer from committing.
            boolean success = true;
            if (farmerLocalId > 0) {
                // Queue deletes for the farmer and its dependent rows
                helper.pendingSql.add(helper.buildDeleteQuery(Farmers.class, "_id", farmerLocalId));
                helper.pendingSql.add(helper.buildDeleteQuery(FarmerCrops.class, "Farmer_id", farmerLocalId));
                helper.pendingSql.add(helper.buildDeleteQuery(FarmerSurvey.class, "Farmers_id", farmerLocalId));
                helper.pendingSql.add(helper.buildDeleteQuery(FarmerTag.class, "Farmer_id", farmerLocalId));
                helper.pendingSql.add(helper.buildDeleteQuery(Lands.class, "Farmer_id", farmerLocalId));
                helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_farmerMaster),
                        Arrays.asList(farmerLocalId));
                // These are the ids of the farmer's FarmerCrops rows, used below as the ElnoTor_id
                // and FarmerCrops_id values. Example: farmer 7 with crop rows 3 and 5 gives [3,
                // 5], and each crop-table statement below is built for 3 and 5.
                List<Integer> elnoTorIds = helper.queryIds(FarmerCrops.class, "Farmer_id",
                        Arrays.asList(farmerLocalId));
                if (!elnoTorIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(Alerts.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorActivities.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorApplications.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorExpense.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorHarvests.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorHarvestReestimate.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorHarvestSchedule.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorLabSample.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorStages.class, "FarmerCrops_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorTag.class, "ElnoTor_id", elnoTorIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(FarmerSeeds.class, "FarmerCrops_id", elnoTorIds));
                }
                // Alert ids can still be read here because the Alerts delete queued above only
                // runs once the transaction starts.
                List<Integer> alertIds = helper.queryIds(Alerts.class, "ElnoTor_id", elnoTorIds);
                if (!alertIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(IssueAction.class, "Alert_Id", alertIds));
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_issueMapper), alertIds);
                }
                List<Integer> activityIds = helper.queryIds(ElnoTorActivities.class, "ElnoTor_id", elnoTorIds);
                if (!activityIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorActivityAttributes.class, "ElnoTorActivity_id", activityIds));
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_elnoTorActivity), activityIds);
                }
                List<Integer> applicationIds = helper.queryIds(ElnoTorApplications.class, "ElnoTor_id", elnoTorIds);
                if (!applicationIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorApplicationChemicals.class, "ElnoTorApplications_id", applicationIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorApplicationSurvey.class, "ElnoTorApplication_Id", applicationIds));
                    // Survey ids are queried after the survey delete was queued, which works
                    // because queued text has not been executed yet.
                    List<Integer> applicationSurveyIds = helper.queryIds(ElnoTorApplicationSurvey.class, "ElnoTorApplication_Id", applicationIds);
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorApplicationSurveyData.class, "ElnoTorApplicationSurvey_Id", applicationSurveyIds));
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_elnoTorApplicationSurvey), applicationSurveyIds);
                }
                List<Integer> expenseIds = helper.queryIds(ElnoTorExpense.class, "ElnoTor_id", elnoTorIds);
                if (!expenseIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(ExpenseMaterial.class, "Expence_id", expenseIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ExpenseMachine.class, "Expence_id", expenseIds));
                    helper.pendingSql.add(helper.buildDeleteInQuery(ExpenseLabour.class, "Expence_id", expenseIds));
                }
                List<Integer> harvestIds = helper.queryIds(ElnoTorHarvests.class, "ElnoTor_id", elnoTorIds);
                if (!harvestIds.isEmpty()) {
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_farmer_crop_harvest), harvestIds);
                }
                List<Integer> labSampleIds = helper.queryIds(ElnoTorLabSample.class, "ElnoTor_id", elnoTorIds);
                if (!labSampleIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(ElnoTorLabSampleResults.class, "ElnoTorLabSample_id", labSampleIds));
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_elnoTorLabSample), labSampleIds);
                }
                // ElnoTorStages is keyed by FarmerCrops_id rather than ElnoTor_id, but it takes
                // the same crop ids.
                List<Integer> stageIds = helper.queryIds(ElnoTorStages.class, "FarmerCrops_id", elnoTorIds);
                if (!stageIds.isEmpty()) {
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_elnoTorStage), stageIds);
                }
                // Farmer surveys hang off the farmer itself rather than its crops, so they are
                // looked up by the local farmer id.
                List<Integer> farmerSurveyIds = helper.queryIds(FarmerSurvey.class, "Farmers_id",
                        Arrays.asList(farmerLocalId));
                if (!farmerSurveyIds.isEmpty()) {
                    helper.pendingSql.add(helper.buildDeleteInQuery(FarmerSurveyData.class, "FarmerSurvey_id", farmerSurveyIds));
                    helper.addFileMasterDeletes(helper.context.getString(R.string.tabletype_farmerSurvey), farmerSurveyIds);
                }
                // Run the queued statements in one transaction; commit only if all succeed
                if (!helper.pendingSql.isEmpty()) {
                    helper.pendingSql.toString();
                    helper.db.beginTransaction();
                    // A failing statement sets success to false, but the loop still runs the rest
                    // of the queue.
                    for (String statement : helper.pendingSql) {
                        try {
                            helper.db.execSQL(statement);
                        } catch (Exception e) {
                            success = false;
                        }
                    }
                    // Without setTransactionSuccessful, endTransaction rolls back every statement
                    // for this farmer, including the ones that ran without error.
                    if (success) {
                        helper.db.setTransactionSuccessful();
                    }
                    helper.db.endTransaction();
                    // Clearing the queue here keeps one farmer's statements from being run again
                    // along with the next farmer's.
                    helper.pendingSql.clear();
                }
            }
        }

        return null;
    }
}
