/*
 * Holds one EventSubTypeMapping row: @Column ties each field to a table column, and @JsonObject
 * lets LoganSquare map it to JSON through its accessors. updateIsActive changes the table directly
 * with SQL and does not go through an instance's fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

import net.sqlcipher.database.SQLiteDatabase;

@EntityName(name = "EventSubTypeMapping")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSubTypeMapping extends TransactionEntity {

    public final static String TC_CLIENT_ID = "ClientId";
    public final static String TC_COMPANY_ID = "CompanyId";
    public final static String TC_EVENT_LOCAL_ID = "Event_id";
    public final static String TC_EVENT_REMOTE_ID = "EventId";
    public final static String TC_EVENT_SUB_TYPE_ID = "EventSubTypeId";
    public final static String TC_EVENT_SUB_TYPE_MAPPING_ID = "EventSubTypeMappingId";
    public final static String TC_IS_SYNCED = "Synced";

    /**
     * Declared unique, so two rows cannot carry the same clientId.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = TC_COMPANY_ID)
    public Integer companyId;

    @Column(dataType = "integer", name = TC_EVENT_REMOTE_ID)
    public Integer eventId;

    @Column(dataType = "integer", name = TC_EVENT_SUB_TYPE_ID)
    public int eventSubTypeId;

    @Column(dataType = "integer", name = TC_EVENT_SUB_TYPE_MAPPING_ID)
    public Integer eventSubTypeMappingId;

    @Column(dataType = "integer", name = TC_EVENT_LOCAL_ID)
    public int event_id;

    /**
     * Starts as true for every new instance. updateIsActive writes 0 to this column whenever it
     * changes a row's Active value.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;

    /**
     * Only getEventSubTypeId() is read from subTypeMapping. Its other fields play no part in
     * choosing the rows.
     */
    public static void updateIsActive(SQLiteDatabase database,
                                      EventSubTypeMapping subTypeMapping,
                                      int event_id,
                                      int isActive) {
        // The values are placed into the SQL text itself. For example, event_id 12, sub type 3 and
        // isActive 0 give "Update EventSubTypeMapping Set Active = 0 , Synced = 0 Where Event_id =
        // 12 AND EventSubTypeId = 3 ", which changes every row that has that event and sub type.
        String update = "Update "
                + "EventSubTypeMapping"
                + " Set Active = " + isActive + " , Synced = 0"
                + " Where " + EventSubTypeMapping.TC_EVENT_LOCAL_ID + " = " + event_id + " AND "
                + "" + EventSubTypeMapping.TC_EVENT_SUB_TYPE_ID + " = " + subTypeMapping.getEventSubTypeId() + " ";

        // The single statement runs inside a transaction, and setTransactionSuccessful is called
        // before endTransaction so that the change is committed and not rolled back.
        database.beginTransaction();
        database.execSQL(update);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public int getEventSubTypeId() {
        return eventSubTypeId;
    }

    public Integer getEventSubTypeMappingId() {
        return eventSubTypeMappingId;
    }

    public int getEvent_id() {
        return event_id;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventSubTypeId(int eventSubTypeId) {
        this.eventSubTypeId = eventSubTypeId;
    }

    public void setEventSubTypeMappingId(Integer eventSubTypeMappingId) {
        this.eventSubTypeMappingId = eventSubTypeMappingId;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
