/*
 * Describes one row of the local ElnoTorActivityAttributes table, which stores a reading string
 * for an activity under an attribute data type, referenced by both a local and a server activity
 * id. The public fields and accessors also feed the LoganSquare JSON mapper. Two static helpers
 * open a ContentTransactionStore per call: one removes all rows for a server activity id, the
 * other finds a local row id by local activity id and data type. Sync status is fixed rather than
 * stored.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.SelectQuery;
import db.query.QueryBuilder;
import app.db.schema.EntityName;
import app.db.schema.Column;
import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets the mapper use the public fields and getters and setters,
 * which is why the JSON keys are the camelCase field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorActivityAttributes")
public class ElnoTorActivityAttributes extends TransactionEntity {

    public static final String TAG = ElnoTorActivityAttributes.class.getSimpleName();
    /**
     * ElnoTorActivity_id and ElnoTorActivityId are separate columns that differ only by an
     * underscore. selectIdFromAttributes filters on the first and
     * deleteElnoTorActivityAttributeForActivity on the second, so pick the constant with care.
     */
    public static final String TC_ELNOTOR_ACTIVITY_LOCAL_ID = "ElnoTorActivity_id";
    public static final String TC_ELNOTOR_ACTIVITY_SERVER_ID = "ElnoTorActivityId";
    /**
     * Holds the ElnoTorActivityAttributeId column name despite the constant's own name.
     */
    public static final String TC_FARMERCROPACTIVITY_ATTRIBUTES_SERVER_ID = "ElnoTorActivityAttributeId";
    public static final String TC_ATTRIBUTE_DATATYPE_SERVER_ID = "AttributeDataTypeId";
    public static final String TC_READING = "Reading";
    public static final String TC_CLIENT_ID = "ClientId";
    /**
     * Primitive, so a JSON object without this key, or with a null value, gives 0.
     */
    @Column(name = TC_ELNOTOR_ACTIVITY_LOCAL_ID, dataType = "integer")
    public int elnoTorActivity_id;
    /**
     * Boxed so a missing server id can stay null; the JSON mapper omits the key when it is null.
     */
    @Column(name = TC_ELNOTOR_ACTIVITY_SERVER_ID, dataType = "integer")
    public Integer elnoTorActivityId;
    @Column(name = TC_FARMERCROPACTIVITY_ATTRIBUTES_SERVER_ID, dataType = "integer")
    public Integer elnoTorActivityAttributeId;
    @Column(name = TC_ATTRIBUTE_DATATYPE_SERVER_ID, dataType = "integer")
    public int attributeDataTypeId;
    /**
     * The only column here declared unique, so two rows cannot share a clientId.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;
    @Column(name = TC_READING, dataType = "text")
    public String reading;

    /**
     * Deletes every row whose ElnoTorActivityId column equals the argument, one delete call per
     * row. If nothing matches, nothing happens.
     */
    public static void deleteElnoTorActivityAttributeForActivity(Context context, int farmerId) {
        ContentTransactionStore<ElnoTorActivityAttributes> repository = new ContentTransactionStore<ElnoTorActivityAttributes>(context);
        List<ElnoTorActivityAttributes> attributes = repository.findAllBy(ElnoTorActivityAttributes.class, ElnoTorActivityAttributes.TC_ELNOTOR_ACTIVITY_SERVER_ID, farmerId);
        if (!attributes.isEmpty()) {
            for (ElnoTorActivityAttributes elnoTorActivityAttributes : attributes) {
                repository.delete2(elnoTorActivityAttributes);
            }
        }
    }

    /**
     * Returns the local _id of the first row matching both the attribute data type and
     * ElnoTorActivity_id, or 0 when no row matches.
     */
    public static int selectIdFromAttributes(Context context, int elnoTorId, int attributeDatatype) {
        final LocalDataRepository repository = new ContentTransactionStore<ElnoTorActivityAttributes>(context);
        final SelectQuery selectQuery = FormTextUtils.createItemWithType(ElnoTorActivityAttributes.class, 1);
        QueryBuilder query = new QueryBuilder(selectQuery);
        try {
            // Both filters are added to the same builder that findFirst later receives, so a row
            // must match the data type and the local activity id.
            query.equalTo(TC_ATTRIBUTE_DATATYPE_SERVER_ID, attributeDatatype);
            query.equalTo(ElnoTorActivityAttributes.TC_ELNOTOR_ACTIVITY_LOCAL_ID, elnoTorId);
            query.and(query, query);
        } catch (IllegalAccessException e) {
        }


        // 0 is the not-found result; only positive ids are returned, so 0 never stands for a real
        // row. For example a match with _id 7 returns 7, no match returns 0.
        int _id = 0;
        ElnoTorActivityAttributes attributes = (ElnoTorActivityAttributes) repository.findFirst(ElnoTorActivityAttributes.class, query);
        if (attributes != null && attributes.get_id() > 0) {
            _id = attributes.get_id();
        }
        return _id;
    }

    public int getElnoTorActivity_id() {
        return elnoTorActivity_id;
    }

    public void setElnoTorActivity_id(int elnoTorActivity_id) {
        this.elnoTorActivity_id = elnoTorActivity_id;
    }

    public Integer getElnoTorActivityId() {
        return elnoTorActivityId;
    }

    public void setElnoTorActivityId(Integer elnoTorActivityId) {
        this.elnoTorActivityId = elnoTorActivityId;
    }

    public Integer getElnoTorActivityAttributeId() {
        return elnoTorActivityAttributeId;
    }

    public void setElnoTorActivityAttributeId(Integer elnoTorActivityAttributeId) {
        this.elnoTorActivityAttributeId = elnoTorActivityAttributeId;
    }

    public int getAttributeDataTypeId() {
        return attributeDataTypeId;
    }

    public void setAttributeDataTypeId(int attributeDataTypeId) {
        this.attributeDataTypeId = attributeDataTypeId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getReading() {
        return this.reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    /**
     * Always true, and setSynced below discards its argument, so every instance counts as synced;
     * the JSON mapper writes no synced key for this class.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean isSynced) {

    }
}
