/*
 * Builds SQL text for deletes and id lookups against the database opened in the constructor from
 * the DatabaseHelper singleton. buildDeleteQuery and buildDeleteInQuery only return strings, and
 * addFileMasterDeletes appends straight to pendingSql. queryIds runs at once. Callers queue the
 * statements, then execute and clear pendingSql themselves. Table names come from TableUtil, and
 * ids are written directly into the SQL text.
 */
package app.sync;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.utils.TableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.database.DatabaseHelper;
import app.farmer.form.FormTextUtils;
import app.util.PrefsHelper;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Helper class to build SQL DELETE statements for syncing operations.
 * Statements are collected in pendingSql for the SQLCipher database.
 */
public class SyncDeleteBuilder {
    public Context context;
    public SQLiteDatabase db;
    /**
     * Filled and drained by callers; nothing in this class executes or clears it.
     */
    public List<String> pendingSql;

    public SyncDeleteBuilder(Context context) {
        this.context = context;
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance((AppController) context.getApplicationContext());
        this.db = databaseHelper.openDatabase();
        this.pendingSql = new ArrayList();
    }

    /**
     * Returns true only when appName matches this app's name ignoring case and reassignedFrom is a
     * Long equal to the logged-in user id. A null map, a missing key, or a non-Long value such as
     * an Integer gives false.
     */
    public static boolean isReassignedToThisApp(Context context, Map<String, Object> farmer) {
        if (farmer == null) {
            return false;
        }

        return farmer.get("appName") != null &&
                farmer.get("appName").toString().toLowerCase().equals(context.getString(R.string.app_name).toLowerCase()) &&
                farmer.get("reassignedFrom") != null &&
                farmer.get("reassignedFrom") instanceof Long &&
                ((Long) farmer.get("reassignedFrom")).longValue() == PrefsHelper.getLoggedInUserId(context);
    }

    /**
     * Unlike the builders, this runs immediately and returns the _id of every row whose foreign
     * key is in parentIds.
     */
    public final List<Integer> queryIds(Class<?> tableClass, String foreignKeyField, List<Integer> parentIds) {
        List<Integer> resultIds = new ArrayList();
        String sql = FormTextUtils.joinAndClose(",", parentIds,
                FormTextUtils.startBuilder("SELECT _id FROM ")
                        .append(TableUtil.getTableName(tableClass))
                        .append(" WHERE ").append(foreignKeyField)
                        .append(" IN ("), ")");
        Cursor cursor = db.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            resultIds.add(cursor.getInt(0));
        }

        cursor.close();
        return resultIds;
    }

    /**
     * Example: Farmers.class, "_id" and 7 give "DELETE FROM  <table> WHERE _id= 7", with the table
     * name from TableUtil.
     */
    public final String buildDeleteQuery(Class<?> tableClass, String idField, int id) {
        return FormTextUtils.startBuilder("DELETE FROM  ")
                .append(TableUtil.getTableName(tableClass))
                .append(" WHERE ").append(idField).append("= ")
                .append(id).toString();
    }

    public final String buildDeleteInQuery(Class<?> tableClass, String idField, List<Integer> inClauseValues) {
        return FormTextUtils.joinAndClose(",", inClauseValues,
                FormTextUtils.startBuilder("DELETE FROM  ")
                        .append(TableUtil.getTableName(tableClass))
                        .append(" WHERE ").append(idField)
                        .append(" IN ("), ")");
    }

    /**
     * Queues a delete of FileMaster rows of one table type for the given local ids. The type is
     * wrapped in single quotes and the ids are joined with commas, so type x with [4, 9] gives a
     * statement ending "TableType = 'x' AND TableLocalId IN (4,9)".
     */
    public final void addFileMasterDeletes(String tableType, List<Integer> tableLocalIds) {
        this.pendingSql.add(FormTextUtils.startBuilder("DELETE FROM  ")
                .append(TableUtil.getTableName(FileMaster.class))
                .append(" WHERE ").append("TableType")
                .append(" = ").append("'")
                .append(tableType)
                .append("' AND ")
                .append("TableLocalId")
                .append(" IN (")
                .append(TextUtils.join(",", tableLocalIds))
                .append(")")
                .toString());
    }
}
