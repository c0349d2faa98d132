/*
 * Persistent record linking a tag id to a geo location id, stored in the TagLocationMapping table
 * described by the Column annotations and mapped to JSON through its accessors. Beyond the getters
 * and setters, it runs two raw queries on the given SQLiteDatabase: one lists the tag ids under a
 * geo id, and the other fetches the stored row for this object's own geo id and tag id. setSynced
 * has no effect here.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

@EntityName(name = "TagLocationMapping")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagLocationMapping extends TransactionEntity {
    /**
     * Declared unique in the column metadata, so each client id is meant to appear on at most one
     * row.
     */
    @Column(name = "ClientId", dataType = "text", unique = true)
    public String clientId;

    @Column(name = "GeoId", dataType = "integer")
    public int geoId;

    /**
     * Uses Integer rather than int so a missing tag can stay null through JSON reading and
     * writing.
     */
    @Column(name = "TagId", dataType = "integer")
    public Integer tagId;


    /**
     * Server-side id of the mapping; the constant also serves as the column name in the query
     * below.
     */
    public static final String TC_TAG_LOCATION_MAPPING_SERVER_ID = "TagLocationMappingId";
    @Column(name = TC_TAG_LOCATION_MAPPING_SERVER_ID, dataType = "integer")
    public Integer tagLocationMappingId;
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_GEO_ID = "GeoId";

    public static final String TC_TAG_SERVER_ID = "TagId";


    // Returns the ids of all active tags mapped to the given geo location.
    public static ArrayList<String> getTagIdsFromGeoId(SQLiteDatabase database, int geoId){
        ArrayList<String> tagIds=new ArrayList<>();
        // For geoId 7 the query reads "SELECT TagId FROM TagLocationMapping Where GeoId = 7 And
        // Active = 1", so rows not marked active are filtered out.
        String query = "SELECT TagId "
                + " FROM " + "TagLocationMapping"
                + " Where " + TagLocationMapping.TC_GEO_ID+" = "+geoId
                + " And " + "Active"+" = 1" ;
        Cursor cursor = database.rawQuery(query, null);
        while (cursor.moveToNext()) {
            // TagId is read as text, so ids come back as strings such as "12"; if nothing matches,
            // the list is empty, never null.
            tagIds.add(cursor.getString(0));
        }
        cursor.close();
        return tagIds;
    }
    public String getClientId() {
        return clientId;
    }

    public int getGeoId() {
        return geoId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public Integer getTagLocationMappingId() {
        return tagLocationMappingId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagLocationMappingId(Integer tagLocationMappingId) {
        this.tagLocationMappingId = tagLocationMappingId;
    }

    // Mappings are always treated as synced.
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {

    }

    // Looks up the stored mapping for this geo id and tag id; returns an empty mapping if none exists.
    public TagLocationMapping getTagLocationMappingId(SQLiteDatabase database){
        // With geoId 7 and tagId 12 the filter becomes "Where GeoId = 7 And TagId = 12", and the
        // columns come back in the order id, client id, Active, which the cursor reads below by
        // index.
        String query = "SELECT " +
                TagLocationMapping.TC_TAG_LOCATION_MAPPING_SERVER_ID +" , "+
                TagLocationMapping.TC_CLIENT_ID +" , "+
                "Active " +
                " FROM " + "TagLocationMapping"
                + " Where " + TagLocationMapping.TC_GEO_ID+" = "+getGeoId()
                + " And " + TagLocationMapping.TC_TAG_SERVER_ID+" = "+getTagId();
        // This object is returned even when no row matches, with every field unset, so callers
        // tell a miss by getTagLocationMappingId() being null.
        TagLocationMapping tagLocationMapping=new TagLocationMapping();
        Cursor query1 = database.rawQuery(query, null);
        // If several rows share the same pair, only the first one is used.
        if (query1.moveToFirst()){
            tagLocationMapping.setTagLocationMappingId(query1.getInt(0));
            tagLocationMapping.setClientId(query1.getString(1));
            // Active is stored as an integer, and only the value 1 counts as true.
            tagLocationMapping.setActive(query1.getInt(2)==1);
        }
        query1.close();
        return tagLocationMapping;
    }
}
