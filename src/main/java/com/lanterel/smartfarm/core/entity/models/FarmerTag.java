/*
 * Defines the FarmerTag row, a link between a farmer and a tag, stored in the FarmerTag table and
 * turned into JSON through its accessors. getFarmerTag looks one link up through
 * ContentTransactionStore. removeLinks deactivates a farmer's links outside a kept set, using raw
 * SQL on a given SQLiteDatabase. selectLocalFarmerTagId finds the row _id for this instance's tag
 * and farmer.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "FarmerTag")
public class FarmerTag extends TransactionEntity {

    public static final String TC_CLIENT_ID = "ClientId";

    public static final String TC_FARMER_SERVER_ID = "FarmerId";

    public static final String TC_FARMER_LOCAL_ID = "Farmer_id";

    public static final String TC_FARMER_TAG_ID = "FarmerTagId";

    public static final String TC_TAG_ID = "TagId";

    public static final String TC_IS_SYNCED = "Synced";

    public static final String TAG = FarmerTag.class.getSimpleName();

    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = TC_FARMER_SERVER_ID)
    public Integer farmerId;

    @Column(dataType = "integer", name = TC_FARMER_TAG_ID)
    public Integer farmerTagId;

    /**
     * Primitive, so it is 0 when unset. It is separate from the boxed farmerId, which is held in
     * the column named by TC_FARMER_SERVER_ID.
     */
    @Column(dataType = "integer", name = TC_FARMER_LOCAL_ID)
    public int farmer_id;

    @Column(dataType = "integer", name = TC_TAG_ID)
    public Integer tagId;

    /**
     * Defaults to true, so a new object counts as synced until setSynced(false) is called.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public Integer getFarmerTagId() {
        return farmerTagId;
    }

    public void setFarmerTagId(Integer farmerTagId) {
        this.farmerTagId = farmerTagId;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean isSynced) {
        this.synced = isSynced;
    }


    /**
     * Returns the first FarmerTag whose TagId equals tagId and whose Farmer_id column equals
     * farmerId, through the store's findFirst. The result is cast to FarmerTag.
     */
    public static FarmerTag getFarmerTag(Context context, int tagId, int farmerId) {

        ContentTransactionStore<FarmerTag> farmerTagStore = new ContentTransactionStore<>(context);

        SelectQuery query = new SelectQuery().addTable(FarmerTag.class);

        QueryBuilder qb = new QueryBuilder(query);
        try {
            qb.equalTo(TC_TAG_ID, tagId);
            qb.equalTo(TC_FARMER_LOCAL_ID, farmerId);
            qb.and(qb, qb);
        } catch (IllegalAccessException e) {

        }

        return (FarmerTag) farmerTagStore.findFirst(FarmerTag.class, qb);

    }


    public static void removeLinks(SQLiteDatabase database, ArrayList<Integer> tagIds, int farmerId) {

        StringBuilder query = new StringBuilder();

        // Soft-deletes each link of the farmer whose tag is not listed, clearing Active and Synced
        // instead of removing rows. For example, farmerId 5 and tagIds [1, 2] run Update FarmerTag
        // Set Active = 0 ,Synced = 0 Where Farmer_id = 5 AND TagId NOT  IN (1,2).
        query.append("Update FarmerTag Set Active = 0 ,Synced = 0 Where ").append(TC_FARMER_LOCAL_ID)
                .append(" = ").append(farmerId).append(" AND ").append(TC_TAG_ID).append(" NOT ")
                .append(" IN (").append(TextUtils.join(",", tagIds)). append(")");

        database.execSQL(query.toString());

    }



    public int selectLocalFarmerTagId (SQLiteDatabase database){

        StringBuilder sb = new StringBuilder();
        // For tagId 3 and farmer_id 5 this builds SELECT  _id FROM FarmerTag Where TagId = 3  AND
        // Farmer_id= 5.
        sb.append("SELECT ").append(" _id FROM FarmerTag").append(" Where ").append(TC_TAG_ID).append(" = ").append(getTagId())
        .append("  ").append("AND" ).append(" ").append(TC_FARMER_LOCAL_ID).append("= ").append(getFarmer_id());

        Cursor c = database.rawQuery(sb.toString(), null);

        // This 0 is what is returned when no row matches.
        int tagTransactionValue = 0;

        if(c.moveToFirst()){
            tagTransactionValue = c.getInt(0);
        }

        // Only the first row's _id is read, and the cursor is closed before returning.
        c.close();

        return tagTransactionValue;

    }
}
