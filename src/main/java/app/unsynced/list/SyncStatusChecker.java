/*
 * Decides whether local data still waits to be pushed, reporting the first table with a pending
 * row or, if every table is clear, whether an attached file is still unpushed. checkSyncState
 * drives it: it stores the helper in dbHelper, walks getSyncTableNames in order through
 * isTableSynced, and stops at the first table with a pending row. Only when every table passes
 * does it check FileMaster, first by the quoted type list and then through three join queries that
 * read the stored dbHelper. The result is a Bundle holding "data" with a table name, "image" set
 * to true, or neither key.
 */
package app.unsynced.list;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.UserInventory;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.utils.TableUtil;

import java.util.ArrayList;

import app.database.DatabaseHelper;
import net.sqlcipher.database.SQLiteDatabase;

public class SyncStatusChecker {
    /**
     * Set by checkSyncState; the three join-based file checks open the database through it, so it
     * must be set before they are called.
     */
    public DatabaseHelper dbHelper;

    // True when the table has no pending (unsynced) row.
    public final boolean isTableSynced(String tableName, SQLiteDatabase db) {
        String str;
        // For survey and activity tables, rows with approvalStatusId 4 do not count as pending,
        // while a null status still does.
        if (tableName.equals(TableUtil.getTableName(FarmerSurvey.class)) || tableName.equals(TableUtil.getTableName(UserSurvey.class)) || tableName.equals(TableUtil.getTableName(ElnoTorActivities.class))) {
            str = "select _id from " + tableName + "  where synced = 0 and ( approvalStatusId IS NULL OR approvalStatusId <> 4 ) limit 1 ";
        } else {
            // Alerts rows count only when also marked modified=1; every other table counts any row
            // with synced = 0.
            str = tableName.equals(TableUtil.getTableName(Alerts.class)) ? "select _id from " + tableName + "  where synced = 0 and modified=1 limit 1 " : "select _id from " + tableName + "  where synced = 0 limit 1 ";
        }
        // limit 1 is enough because only the existence of one pending row matters.
        Cursor cur = db.rawQuery(str, null);
        boolean synced = true;
        if (cur.moveToNext()) {
            synced = Boolean.FALSE;
        }
        cur.close();
        return synced;
    }

    public final boolean hasUnpushedCropActivityFiles(Context context) {
        boolean synced = Boolean.FALSE;
        // Matches unpushed files of the activity table type whose owning ElnoTorActivities row
        // exists and is not in approval status 4; despite its name, synced ends true when such a
        // file is found.
        String query = " select f.* from FileMaster f " +
                " inner join ElnoTorActivities fca on f.TableLocalId = fca._id and ( fca.approvalStatusId IS NULL OR fca.approvalStatusId <> 4 ) " +
                " where f.pushed =0 and f.tableType = '" + context.getString(R.string.tabletype_elnoTorActivity) + "' limit 1 ";
        // Reads through the stored dbHelper rather than a passed-in database, so dbHelper must
        // already be set.
        Cursor cur = dbHelper.openDatabase().rawQuery(query, null);

        if (cur.moveToNext()) {
            synced = Boolean.TRUE;
        }
        cur.close();
        return synced;
    }

    public final boolean hasUnpushedSurveyFiles(Context context) {
        boolean synced = Boolean.FALSE;
        // Same pattern as the activity check, joined against FarmerSurvey with the farmer survey
        // table type.
        String query = " select f.* from FileMaster f " +
                " inner join FarmerSurvey fs on f.TableLocalId = fs._id and ( fs.approvalStatusId IS NULL OR fs.approvalStatusId <> 4 ) " +
                " where f.pushed =0 and f.tableType = '" + context.getString(R.string.tabletype_farmerSurvey) + "' limit 1 ";
        Cursor cur = dbHelper.openDatabase().rawQuery(query, null);

        if (cur.moveToNext()) {
            synced = Boolean.TRUE;
        }
        cur.close();
        return synced;
    }

    public final boolean hasUnpushedUserSurveyFiles(Context context) {
        boolean synced = Boolean.FALSE;
        // Same pattern again, joined against UserSurvey with the user survey table type.
        String query = " select f.* from FileMaster f " +
                " inner join UserSurvey us on f.TableLocalId = us._id and ( us.approvalStatusId IS NULL OR us.approvalStatusId <> 4 ) " +
                " where f.pushed =0 and f.tableType = '" + context.getString(R.string.tabletype_userSurvey) + "' limit 1 ";
        Cursor cur = dbHelper.openDatabase().rawQuery(query, null);
        if (cur.moveToNext()) {
            synced = Boolean.TRUE;
        }
        cur.close();
        return synced;
    }

    public final boolean hasUnpushedFilesOfTypes(ArrayList<String> fileTableTypes, SQLiteDatabase db) {
        boolean synced = Boolean.FALSE;
        // The entries are joined into the IN list as they are, so each must already carry its own
        // quotes, as getFileTableTypes supplies them.
        StringBuilder query = new StringBuilder("select _id from FileMaster where pushed = 0 and tableType in (")
                .append(TextUtils.join(",", fileTableTypes))
                .append(" ) limit 1");
        Cursor cur = db.rawQuery(query.toString(), null);
        if (cur.moveToNext()) {
            synced = Boolean.TRUE;
        }
        cur.close();
        return synced;
    }

    public Bundle checkSyncState(Context context, DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        Bundle bundle = new Bundle();
        ArrayList<String> puching_Tabledata = getSyncTableNames();
        boolean synced = true;
        // Example: if the Farmers table is clear but the FarmerCrops table has a pending row, the
        // loop puts the FarmerCrops table name under "data", breaks, and the file checks below are
        // skipped.
        for (String tableName : puching_Tabledata) {
            synced = isTableSynced(tableName, dbHelper.openDatabaseWithSetup());
            if (!synced) {
                bundle.putString("data", tableName);
                break;
            }
        }

        // File checks run only when every table is synced, and || short-circuits, so the later
        // queries are skipped once one finds an unpushed file.
        if (synced && (hasUnpushedFilesOfTypes(getFileTableTypes(context), dbHelper.openDatabaseWithSetup()) || hasUnpushedCropActivityFiles(context) || hasUnpushedSurveyFiles(context) || hasUnpushedUserSurveyFiles(context))) {
            bundle.putBoolean("image", Boolean.TRUE);
        }
        return bundle;
    }

    /**
     * Order matters here, because checkSyncState reports only the first table in this order that
     * still has a pending row.
     */
    public final ArrayList<String> getSyncTableNames() {
        ArrayList<String> puching_Tabledata = new ArrayList<>();
        puching_Tabledata.add(TableUtil.getTableName(Farmers.class));
        puching_Tabledata.add(TableUtil.getTableName(FarmerCrops.class));
        puching_Tabledata.add(TableUtil.getTableName(FarmerSeeds.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorStages.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorActivities.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorHarvests.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorStripTests.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorExpense.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorQualitySample.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorLabSample.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorHarvestReestimate.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorApplications.class));
        puching_Tabledata.add(TableUtil.getTableName(ElnoTorHarvestSchedule.class));
        puching_Tabledata.add(TableUtil.getTableName(FarmerSurvey.class));
        puching_Tabledata.add(TableUtil.getTableName(UserSurvey.class));
        puching_Tabledata.add(TableUtil.getTableName(Alerts.class));
        puching_Tabledata.add(TableUtil.getTableName(Event.class));
        puching_Tabledata.add(TableUtil.getTableName(EventSurvey.class));
        puching_Tabledata.add(TableUtil.getTableName(EventParticipant.class));
        puching_Tabledata.add(TableUtil.getTableName(UserInventory.class));
        puching_Tabledata.add(TableUtil.getTableName(LocationMaster.class));
        return puching_Tabledata;
    }

    public final ArrayList<String> getFileTableTypes(Context context) {
        ArrayList<String> fileTableTypes = new ArrayList<>();
        // Each string resource is wrapped in double quotes so the value can be placed straight
        // into the IN list of hasUnpushedFilesOfTypes.
        fileTableTypes.add(new StringBuilder("\"").append(context.getString(R.string.tabletype_farmerMaster)).append("\"").toString());
        fileTableTypes.add("\"" + context.getString(R.string.tabletype_elnoTorStage) + "\"");
        fileTableTypes.add("\"" + context.getString(R.string.tabletype_issueMapper) + "\"");
        fileTableTypes.add("\"" + context.getString(R.string.tabletype_elnoTorLabSample) + "\"");
        fileTableTypes.add("\"" + context.getString(R.string.tabletype_elnoTorApplicationSurvey) + "\"");
        fileTableTypes.add("\"" + context.getString(R.string.tabletype_event) + "\"");
        return fileTableTypes;
    }

}
