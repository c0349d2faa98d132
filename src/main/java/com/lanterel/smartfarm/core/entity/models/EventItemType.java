/*
 * Describes one row of the EventItemType table, linking an event to an item type and a reference,
 * and doubles as the JSON model for its mapper. Each @Column field names the table column it is
 * stored in. select reads the active rows of one event through the local repository.
 * updateIsActive rewrites the Active flags of an event's rows inside one database transaction, so
 * that the active rows match a given list.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@EntityName(name = EventItemType.TC_TABLE_NAME)
@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class EventItemType extends TransactionEntity {

    public static final String TC_TABLE_NAME = "EventItemType";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_EVENT_ITEM_TYPE_ID = "EventItemTypeId";
    /**
     * Column that both select and updateIsActive filter on to find an event's rows; it backs
     * event_id, not eventId.
     */
    public static final String TC_EVENT_LOCAL_ID = "EventLocal_id";
    public static final String TC_EVENT_ID = "EventId";
    public static final String TC_ITEM_TYPE_ID = "ItemTypeId";
    public static final String TC_REFERENCE_ID = "ReferenceId";
    public static final String TC_REFERENCE_TABLE_TYPE_ID = "ReferenceTableTypeId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TAG = EventItemType.class.getSimpleName();

    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * Starts as true for a newly constructed object; the JSON mapper overwrites it when a "synced"
     * field is present.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    @Column(name = TC_EVENT_ITEM_TYPE_ID, dataType = "integer")
    public int eventItemTypeId;

    /**
     * Stored under EventLocal_id, separate from eventId in the EventId column. The queries in this
     * class compare against this column, not EventId.
     */
    @Column(name = TC_EVENT_LOCAL_ID, dataType = "integer")
    public int event_id;

    @Column(name = TC_EVENT_ID, dataType = "integer")
    public int eventId;

    @Column(name = TC_ITEM_TYPE_ID, dataType = "integer")
    public int itemTypeId;

    @Column(name = TC_REFERENCE_ID, dataType = "integer")
    public int referenceId;

    @Column(name = TC_REFERENCE_TABLE_TYPE_ID, dataType = "integer")
    public int referenceTableTypeId;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    public EventItemType() {
    }

    /**
     * Returns the rows whose Active column is 1 and whose EventLocal_id equals eventId. The
     * argument is therefore matched against event_id values, not eventId.
     */
    public static List<EventItemType> select(Context context, int eventId) {
        LocalDataRepository<EventItemType> repository = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(EventItemType.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            queryBuilder.equalTo("Active", 1);
            queryBuilder.equalTo(TC_EVENT_LOCAL_ID, eventId);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return repository.findAll(EventItemType.class, queryBuilder);
    }

    // Deactivates every item type of the event, then reactivates the ones in the list.
    public static void updateIsActive(SQLiteDatabase sqLiteDatabase, List<EventItemType> modifiedList, int eventId) {

        // First statement: sets Active to 0 on every row of the event, with eventId inlined as a
        // number. Example: for eventId 12, every row with EventLocal_id = 12 becomes inactive,
        // whether or not it is in the list.
        String eventIdAttachedSQL = "Update "
                + EventItemType.TC_TABLE_NAME
                + " Set "
                + "Active"
                + " =0 "
                + " Where "
                + EventItemType.TC_EVENT_LOCAL_ID
                + " = "
                + eventId;

        // The reset and the reactivations run in one transaction, so they are committed together.
        sqLiteDatabase.beginTransaction();
        sqLiteDatabase.execSQL(eventIdAttachedSQL);
        // With a null or empty list only the reset runs, leaving every row of the event inactive.
        if (modifiedList != null) {
            for (EventItemType eventItemType : modifiedList) {
                // A row is reactivated only when both its ItemTypeId and ReferenceId match a list
                // item, and the eventId argument is used instead of the item's own event_id.
                // Example: an item with itemTypeId 3 and referenceId 7 sets Active = 1 on rows
                // with EventLocal_id = 12, ItemTypeId = 3 and ReferenceId = 7. An item with no
                // such row changes nothing, and a duplicate item repeats the same update.
                String activeEventItemTypeSQL = "Update "
                        + EventItemType.TC_TABLE_NAME
                        + " Set "
                        + "Active"
                        + " = 1 "
                        + " Where "
                        + EventItemType.TC_EVENT_LOCAL_ID
                        + " = "
                        + eventId
                        + " AND "
                        + EventItemType.TC_ITEM_TYPE_ID
                        + " = "
                        + eventItemType.getItemTypeId()

                        + "  AND " + EventItemType.TC_REFERENCE_ID + "=" + eventItemType.getReferenceId();
                sqLiteDatabase.execSQL(activeEventItemTypeSQL);
            }
        }
        // Marking success before endTransaction is what makes the updates commit; without it,
        // endTransaction would roll them back.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getEventItemTypeId() {
        return eventItemTypeId;
    }

    public void setEventItemTypeId(int eventItemTypeId) {
        this.eventItemTypeId = eventItemTypeId;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceTableTypeId() {
        return referenceTableTypeId;
    }

    public void setReferenceTableTypeId(int referenceTableTypeId) {
        this.referenceTableTypeId = referenceTableTypeId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
