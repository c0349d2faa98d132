/*
 * Defines FileMaster, a record that ties a stored file name and type to one row of another table
 * and is persisted in the FileMaster table. That row is identified by tableType plus tableLocalId.
 * Static helpers look up names and check existence through ContentTransactionStore with hand-built
 * SQL. Others build new unsynced, unpushed records either into a caller's list or straight into
 * the store, and read alert images by joining alerts and alertType through a DatabaseHelper. Text
 * arguments in getFileName and isFileAvailable pass through escapeSql before entering the SQL.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;
import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "FileMaster")
public class FileMaster extends TransactionEntity {

    public static final String TC_FILENAME = "FileName";
    public static final String TC_FILE_TYPE = "FileType";
    public static final String TC_TABLE_TYPE = "TableType";
    public static final String TC_TABLE_LOCAL_ID = "TableLocalId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_FILE_ID = "FileId";
    public static final String TC_IS_PUSHED = "Pushed";
    public static final String TC_IS_PRIMARY = "Primary";
    public static final String TC_REFERENCE_ID = "ReferenceId";

    @Column(dataType = "integer", name = TC_FILE_ID)
    public Integer fileId;

    @Column(dataType = "text", name = TC_FILENAME, unique = true)
    public String fileName;

    @Column(dataType = "text", name = TC_FILE_TYPE)
    public String fileType;

    @Column(dataType = "text", name = TC_TABLE_TYPE)
    public String tableType;

    /**
     * Id of the owning row within the table named by tableType. getFileMasterListForAlert matches
     * it against alerts._id. Primitive, so it is 0 when unset.
     */
    @Column(dataType = "integer", name = TC_TABLE_LOCAL_ID)
    public int tableLocalId;

    /**
     * synced and pushed both default to true. Both buildFileMasterList helpers set them to false
     * for new files.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;

    @Column(dataType = "integer", name = TC_IS_PUSHED)
    public boolean pushed = true;

    @Column(dataType = "integer", name = TC_IS_PRIMARY)
    public boolean primary;

    @Column(dataType = "integer", name = TC_REFERENCE_ID)
    public Integer referenceId;

    public String fileTypeName ;

    public String getFileTypeName() {
        return fileTypeName;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public int getTableLocalId() {
        return tableLocalId;
    }

    public void setTableLocalId(int tableLocalId) {
        this.tableLocalId = tableLocalId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isPushed() {
        return pushed;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Returns the file names attached to one row. For example, tableLocalID 12 and tableType
     * Farmer's build select fileName from fileMaster where TableLocalId= 12 and tableType
     * ='Farmer''s'. The list is empty, not null, when nothing matches or the store returns null.
     */
    public static List<String> getFileName(Context context, int tableLocalID, String tableType) {

        ArrayList<String> listImage = new ArrayList<>();

        String fileMasterQuery = new StringBuilder().append("select fileName from fileMaster where TableLocalId= ")
                .append(tableLocalID).append(" and tableType ='").append(escapeSql(tableType))
                .append("'").toString();

        ContentTransactionStore<FileMaster> farmerS = new ContentTransactionStore<>(context);
        List<FileMaster> fileMastersList = farmerS.findAllBySql(FileMaster.class, fileMasterQuery);

        if (fileMastersList != null && !fileMastersList.isEmpty()) {
            for (FileMaster fileMaster : fileMastersList) {
                listImage.add(fileMaster.getFileName());
            }

        }

        return listImage;
    }

    /**
     * True when at least one record has this exact fileName and tableType. Only _id is selected,
     * since only whether a row exists matters.
     */
    public static boolean isFileAvailable(Context ctx, String fileName, String tableType) {

        String fileMasterQuery = new StringBuilder().append("select _id from fileMaster where fileName = '")
                .append(escapeSql(fileName)).append("' and tableType ='")
                .append(escapeSql(tableType)).append("'").toString();

        List<FileMaster> fileMastersList = new ContentTransactionStore<FileMaster>(ctx).findAllBySql(FileMaster.class, fileMasterQuery);

        if (fileMastersList != null && !fileMastersList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Adds one new record per name to fileMasterList without touching the database. A null or
     * empty name list leaves it unchanged, while a null fileMasterList with names present throws
     * NullPointerException.
     */
    public static void buildFileMasterList(final List<String> fileNameList, final String tableType, final String fileType, final int localID, List<FileMaster> fileMasterList) {
        if (fileNameList != null && !fileNameList.isEmpty()) {

            for (String fileName : fileNameList) {
                FileMaster fileMaster = new FileMaster();

                fileMaster.setFileName(fileName);
                fileMaster.setFileType(fileType);
                fileMaster.setTableType(tableType);
                fileMaster.setTableLocalId(localID);
                // New records are flagged unsynced and unpushed, overriding the true defaults, and
                // are marked active.
                fileMaster.setSynced(false);
                fileMaster.setPushed(false);
                fileMaster.setActive(true);
                fileMasterList.add(fileMaster);

            }
        }
    }

    /**
     * Builds the same records as the list overload, but writes each through insert2 at once, one
     * call per name in list order.
     */
    public static void buildFileMasterList(final List<String> fileNameList, final String tableType, final String fileType, final int localID, Context ctx) {
        ContentTransactionStore<FileMaster> fileMasterTransactionStore = new ContentTransactionStore<>(ctx);

        if (fileNameList != null && !fileNameList.isEmpty()) {

            for (String fileName : fileNameList) {
                FileMaster fileMaster = new FileMaster();

                fileMaster.setFileName(fileName);
                fileMaster.setFileType(fileType);
                fileMaster.setTableType(tableType);
                fileMaster.setTableLocalId(localID);
                fileMaster.setSynced(false);
                fileMaster.setPushed(false);
                fileMaster.setActive(true);

                fileMasterTransactionStore.insert2(fileMaster);
            }
        }
    }


    /**
     * Returns the image files of one alert: rows with TableType 'IssueMapper', fileType 'IMAGE'
     * and TableLocalID equal to _id, joined to alerts and alertType.
     */
    public static ArrayList<FileMaster> getFileMasterListForAlert(DatabaseHelper databaseHelper, int _id) {

        ArrayList<FileMaster> fileImageList = new ArrayList<>();
        String fileQueryList = "select fm.FIleName, fm.TableType, fm._id,al.lastModifieddate,at.IssueName from fileMaster fm \n" +
                "inner join alerts al on fm.tableLocalId = al._id \n" +
                "inner join alertType at on al.alertTypeId = at.issueId \n" +
                "where fm.TableType = 'IssueMapper' and  fm.fileType = 'IMAGE' and fm.TableLocalID =" + _id;

        // Queries the database from openDatabase directly, not through ContentTransactionStore.
        Cursor cursor = databaseHelper.openDatabase().rawQuery(fileQueryList, null);
        FileMaster fileMaster;
        while (cursor.moveToNext()) {
            fileMaster = new FileMaster();
            // Columns are read by index: 0 is the file name, 1 the table type, 3 the alert's
            // lastModifieddate and 4 alertType's IssueName, which goes into fileTypeName.
            // Reordering the select list breaks these reads.
            fileMaster.setFileName(cursor.getString(0));
            fileMaster.setTableType(cursor.getString(1));
            fileMaster.setLastModifiedDate(cursor.getString(3));
            fileMaster.setFileTypeName(cursor.getString(4));

            fileImageList.add(fileMaster);


        }
        // The cursor is closed once every row is read. No rows gives an empty list.
        cursor.close();
        return fileImageList;
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
