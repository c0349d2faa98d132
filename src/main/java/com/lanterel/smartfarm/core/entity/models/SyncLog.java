/*
 * Stores one SyncLog table row per baseEntity value, with a page count and a last-modified time,
 * and maps the same data to JSON. The synced state is fixed rather than stored.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "SyncLog")
public class SyncLog extends TransactionEntity {

    /**
     * Unique, so the table holds at most one row per baseEntity value.
     */
    @Column(dataType = "text", name = "BaseEntity", unique = true)
    public String baseEntity;

    @Column(dataType = "integer", name = "PageCount")
    public int pageCount;

    /**
     * Kept as text; nothing in this class parses or checks its format.
     */
    @Column(dataType = "text", name = "UtcLastModifiedDateTime")
    public String utcLastModifiedDateTime;

    public SyncLog() {
    }

    public String getBaseEntity() {
        return baseEntity;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getUtcLastModifiedDateTime() {
        return utcLastModifiedDateTime;
    }

    public void setBaseEntity(String baseEntity) {
        this.baseEntity = baseEntity;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setUtcLastModifiedDateTime(String utcLastModifiedDateTime) {
        this.utcLastModifiedDateTime = utcLastModifiedDateTime;
    }

    /**
     * Always true, and setSynced below ignores its argument, so a SyncLog never reports itself
     * unsynced, whatever callers set.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    @Override
    public void setSynced(boolean synced) {

    }

    /**
     * Database column names of this table.
     */
    public static final String TC_ENTITY = "BaseEntity";
    public static final String TC_ENTITY_PULL_PAGE_COUNT = "PageCount";
    public static final String TC_UTC_LASTMODIFIED_DATE_TIME = "UtcLastModifiedDateTime";
}
