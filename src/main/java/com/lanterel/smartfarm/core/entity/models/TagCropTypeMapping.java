/*
 * Represents one row of the TagCropTypeMapping table, which links a crop type to a tag through
 * tagId and tag_id and has a client id declared unique. Besides the accessors used by the JSON
 * mapper, the class offers two static queries over an SQLCipher database. It also has an instance
 * lookup that builds its WHERE clause from this object's crop type and tag id. Each query
 * concatenates its values into raw SQL, reads the cursor, and closes it before returning.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Entity class or table mapper for table "TagCropTypeMapping"
 */
@EntityName(name = "TagCropTypeMapping")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagCropTypeMapping extends TransactionEntity {

    public static final String TC_TAG_CROP_TYPE_MAPPING_SERVER_ID = "TagCropTypeMappingId";
    public static final String TC_CROP_TYPE_ID = "CropTypeId";
    public static final String TC_TAG_SERVER_ID = "TagId";
    public static final String TC_TAG_LOCAL_ID = "Tag_id";
    public static final String TC_CLIENT_ID = "ClientId";

    /**
     * Boxed so that an absent id can be held as null; the JSON mapper keeps that null when reading
     * and writing.
     */
    @Column(name = TC_TAG_CROP_TYPE_MAPPING_SERVER_ID, dataType = "integer")
    public Integer tagCropTypeMappingId;

    @Column(name = TC_CROP_TYPE_ID, dataType = "integer")
    public int cropTypeId;

    @Column(name = TC_TAG_SERVER_ID, dataType = "integer")
    public Integer tagId;

    public String cropTypeDesc;

    @Column(name = TC_TAG_LOCAL_ID, dataType = "integer")
    public int tag_id;

    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * Returns the TagId values of active mappings for one crop type, as strings in cursor order.
     * For cropTypeId 7 it runs SELECT TagId FROM TagCropTypeMapping Where CropTypeId = 7 And
     * Active = 1. With no matching row, the list is empty.
     */
    public static ArrayList<String> getTagIdsFromCropId(SQLiteDatabase writableDatabase, int cropTypeId) {
        ArrayList<String> result = new ArrayList<>();
        String query = "SELECT TagId  FROM TagCropTypeMapping Where CropTypeId = " + cropTypeId +
                " And Active = 1";
        Cursor cursor = writableDatabase.rawQuery(query, null);
        while (cursor.moveToNext()) {
            result.add(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    /**
     * Lists the crops linked to one tag by joining this table to Crops on CropTypeId. A null tagId
     * returns an empty list without querying. Unlike getTagIdsFromCropId, this query does not
     * filter rows by Active.
     */
    public static List<Crops> selectListFromTagServerId(SQLiteDatabase readableDatabase, Integer tagId) {
        List<Crops> cropsList = new ArrayList<>();
        if (tagId != null) {
            String query = "SELECT " +
                    "c." + TC_CROP_TYPE_ID + " , " +
                    "c." + "CropTypeDesc" + " " +
                    "From " + "TagCropTypeMapping" + " tcm JOIN " +
                    "Crops" + " c on " + " c." + "CropTypeId" + " = tcm." + TC_CROP_TYPE_ID + " " +
                    "Where tcm." + TC_TAG_SERVER_ID + " = " + tagId;
            Cursor cursor = readableDatabase.rawQuery(query, null);
            while (cursor.moveToNext()) {
                Crops cropTypeWrapper = new Crops();
                // Column 0 is CropTypeId and column 1 is CropTypeDesc, following the order of the
                // SELECT list; each Crops object holds only these two values.
                cropTypeWrapper.setCropTypeId(cursor.getInt(0));
                cropTypeWrapper.setCropTypeDesc(cursor.getString(1));
                cropsList.add(cropTypeWrapper);
            }
            cursor.close();
        }
        return cropsList;
    }

    /**
     * As in SynchTable, rows report synced unconditionally and setSynced has no effect.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {
    }

    public String getClientId() {
        return clientId;
    }

    public String getCropTypeDesc() {
        return cropTypeDesc;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public Integer getTagCropTypeMappingId() {
        return tagCropTypeMappingId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setTagCropTypeMappingId(Integer tagTypeMappingId) {
        this.tagCropTypeMappingId = tagTypeMappingId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    /**
     * Looks up the stored row that matches this object's cropTypeId and tagId, reads only the
     * first such row, and returns a new object with that row's mapping id, client id and active
     * flag. With no match, the result is a fresh instance with its fields at their defaults, not
     * null. If tagId is null, the clause becomes TagId = null, which matches no row in SQL, so the
     * empty instance is returned.
     */
    public TagCropTypeMapping getTagCropTypeMappingId(SQLiteDatabase readableDatabase) {
        String query = "SELECT " + TC_TAG_CROP_TYPE_MAPPING_SERVER_ID +
                " , " + TC_CLIENT_ID +
                " , " + "Active" +
                " FROM " + "TagCropTypeMapping" +
                " where " + TC_CROP_TYPE_ID +
                " = " + getCropTypeId() +
                " And " + TC_TAG_SERVER_ID + " = " + getTagId();

        TagCropTypeMapping tagCropTypeMapping = new TagCropTypeMapping();
        Cursor cursor = readableDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            tagCropTypeMapping.setTagCropTypeMappingId(cursor.getInt(0));
            tagCropTypeMapping.setClientId(cursor.getString(1));
            // Active is stored as an integer, and only the value 1 counts as true.
            tagCropTypeMapping.setActive(cursor.getInt(2) == 1);
        }
        cursor.close();
        return tagCropTypeMapping;
    }
}
