/*
 * Represents one screen row, with an id and a name, stored under the ScreenMaster entity and
 * mapped to JSON through its public fields and accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ScreenMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ScreenMaster extends BaseEntity {
    public static final String TC_SCREEN_SERVER_ID = "ScreenId";
    public static final String TC_SCREEN_NAME = "ScreenName";
    /**
     * Primary key and unique; it is 0 until set.
     */
    @Column(name = TC_SCREEN_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int screenId;
    @Column(name = TC_SCREEN_NAME, dataType = "text")
    public String screenName;

    /**
     * No-argument constructor; the mapper calls new ScreenMaster() before filling in the fields.
     */
    public ScreenMaster() {
    }

    public int getScreenId() {
        return screenId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenId(final int screenId) {
        this.screenId = screenId;
    }

    public void setScreenName(final String screenName) {
        this.screenName = screenName;
    }
}
