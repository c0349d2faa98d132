/*
 * Stores links between a tag and an ElnoTor record as rows of the ElnoTorTag table, mapped to
 * columns through @Column and to JSON through the generated LoganSquare mapper. The static finders
 * build a SelectQuery for this class and filter either by tag and ElnoTor_id, or by ElnoTor_id and
 * Synced = 0, then read through the local or the external store. removeLinks and
 * selectLocalElnoTorTagId instead run raw SQL against an SQLCipher database. New instances start
 * with synced set to true, and removeLinks clears both Active and Synced on the rows it
 * deactivates.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.ContentEntityStore;
import app.database.LocalDataRepository;
import app.database.ExternalDataRepository;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@EntityName(name = "ElnoTorTag")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorTag extends TransactionEntity {

    public static final String TAG = ElnoTorTag.class.getSimpleName();
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_TAG_SERVER_ID = "TagId";
    public static final String TC_FARMER_CROP_SERVER_ID = "ElnoTorId";
    public static final String TC_FARMER_CROP_LOCAL_ID = "ElnoTor_id";
    public static final String TC_FARMER_CROP_TAG_SERVER_ID = "ElnoTorTagId";
    public static final String TC_CLIENT_ID = "ClientId";
    /**
     * Nullable, so a missing value stays null and is omitted from JSON output.
     */
    @Column(name = TC_FARMER_CROP_TAG_SERVER_ID, dataType = "integer")
    public Integer elnoTorTagId;
    @Column(name = TC_TAG_SERVER_ID, dataType = "integer")
    public int tagId;
    /**
     * A primitive int, so it is 0 when never set or when absent from parsed JSON.
     */
    @Column(name = TC_FARMER_CROP_LOCAL_ID, dataType = "integer")
    public int elnoTor_id;
    @Column(name = TC_FARMER_CROP_SERVER_ID, dataType = "integer")
    public Integer elnoTorId;
    /**
     * Declared unique in the column mapping, so two rows cannot share a client id.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text",unique = true)
    public String clientId;

    /**
     * Defaults to true for new objects, while the finders below select rows whose Synced column is
     * 0.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * Returns the first stored row whose TagId equals tagId and whose ElnoTor_id equals elnoTorId.
     * An IllegalAccessException from the query builder is caught and ignored, and the lookup still
     * runs.
     */
    public static ElnoTorTag getElnoTorTag(Context context, int tagId, int elnoTorId) {
        LocalDataRepository holdingStore = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(ElnoTorTag.class);
        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {
            qb.equalTo(TC_TAG_SERVER_ID, tagId);
            qb.equalTo(ElnoTorTag.TC_FARMER_CROP_LOCAL_ID, elnoTorId);
            qb.and(qb, qb);
        } catch (IllegalAccessException e) {
        }
        return (ElnoTorTag) holdingStore.findFirst(ElnoTorTag.class, qb);
    }

    /**
     * Builds SQL by string concatenation. For example, elnoTorId 5 and a list of 3 and 7 give "...
     * Set Active = 0 ,Synced = 0 Where ElnoTor_id = 5 AND TagId NOT IN (3,7)". Every link of that
     * ElnoTor whose tag is not listed is deactivated and marked unsynced.
     */
    public static void removeLinks(SQLiteDatabase db, ArrayList<Integer> tagIdsNotInElnoTor, int elnoTorId) {
        db.execSQL("Update " + ElnoTorTag.class.getSimpleName()
                + " Set Active = 0"+
                " ,Synced = 0 Where "
                + TC_FARMER_CROP_LOCAL_ID + " = " + elnoTorId + " AND "
                + TC_TAG_SERVER_ID
                + " NOT  IN (" + TextUtils.join(",",tagIdsNotInElnoTor) + ")");

    }

    /**
     * Returns the rows for one ElnoTor_id that still have Synced = 0, read from the local
     * transaction store.
     */
    public static List<ElnoTorTag> selectTagForElnoTor(Context context, int elnoTorId) {
        LocalDataRepository holdingStore = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(ElnoTorTag.class);
        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {
            qb.equalTo(TC_FARMER_CROP_LOCAL_ID, elnoTorId);
            qb.equalTo(TC_IS_SYNCED, 0);
            qb.and(qb, qb);
        } catch (IllegalAccessException e) {
        }
        return holdingStore.findAll(ElnoTorTag.class, qb);
    }

    /**
     * Same filter as selectTagForElnoTor, but read through the external entity store instead of
     * the local one.
     */
    public static List<ElnoTorTag> selectTagForElnoTorExternal(Context context, int elnoTorId) {
        ExternalDataRepository holdingStore = new ContentEntityStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(ElnoTorTag.class);
        QueryBuilder qb = new QueryBuilder(selectQuery);
        try {
            qb.equalTo(TC_FARMER_CROP_LOCAL_ID, elnoTorId);
            qb.equalTo(TC_IS_SYNCED, 0);
            qb.and(qb, qb);
        } catch (IllegalAccessException e) {
        }
        return holdingStore.findAll(ElnoTorTag.class, qb);
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTorTagId() {
        return elnoTorTagId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public int getTagId() {
        return tagId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    /**
     * Looks up the _id of the row matching this object's tagId and elnoTor_id. For tagId 3 and
     * elnoTor_id 5 it runs "SELECT _id FROM ElnoTorTag Where TagId = 3 AND ElnoTor_id= 5".
     */
    public int selectLocalElnoTorTagId(SQLiteDatabase db) {
        String query = "SELECT  " + "_id" + " FROM " + ElnoTorTag.class.getSimpleName()
                + " Where " + ElnoTorTag.TC_TAG_SERVER_ID + " = " + getTagId()
                + "  AND " + ElnoTorTag.TC_FARMER_CROP_LOCAL_ID + "= "
                + getElnoTor_id();
        Cursor idQuery = db.rawQuery(query, null);
        // Stays 0 when no row matches, so callers receive 0 as the "not found" value.
        int id = 0;
        if (idQuery.moveToFirst()) {
            id = idQuery.getInt(0);
        }
        // The cursor is closed whether or not a row was found, before the id is returned.
        idQuery.close();
        return id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTorTagId(Integer elnoTorTagId) {
        this.elnoTorTagId = elnoTorTagId;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    /**
     * Overrides the TransactionEntity setter, so the parsed "synced" value and the Synced column
     * both use this field.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
