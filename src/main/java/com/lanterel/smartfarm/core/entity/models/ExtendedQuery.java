/*
 * Holds a named query string with its type, stored in the Query table and read from JSON. The
 * static check decides from a map of values whether a received query targets this app build, and
 * isValid rejects a query with no text.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.R;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.db.schema.Table;

import java.util.Map;

/**
 * The JSON key name maps to the column queryName, and the table annotation pairs that column with
 * a REPLACE resolution strategy.
 */
@EntityName(name = "Query")
@Table(resolutionStrategy = " REPLACE ", columnsNames = ExtendedQuery.TC_QUERY_NAME)
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExtendedQuery extends BaseEntity {

    /**
     * Keys looked up in the map given to isValidUpdateQuery, not column names.
     */
    public static final String APK_DB_VERSION = "dbVersion";
    public static final String APK_VERSION = "apkVersion";
    public static final String APP_NAME = "appName";
    public static final String TC_QUERY = "query";
    public static final String TC_QUERY_NAME = "queryName";
    public static final String TC_TYPE = "type";
    @Column(dataType = "text", name = TC_QUERY_NAME)
    public String name;
    @Column(dataType = "text", name = TC_QUERY)
    public String query;
    @Column(dataType = "text", name = TC_TYPE)
    public String type;

    // The query applies only to this app and apk version; a db version, when given, must match too.
    public static boolean isValidUpdateQuery(final Context context, final Map<String, Object> modelMap) {
        // equals is called on the map value, so a value stored as a non-String, such as the
        // Integer 99 for dbVersion, fails; the app name must also appear already lowercased.
        return modelMap != null
                && modelMap.get(APP_NAME) != null
                && modelMap.get(APP_NAME).equals(context.getString(R.string.app_name).toLowerCase())
                && (modelMap.get(APK_VERSION) != null
                && modelMap.get(APK_VERSION).equals("8.9")
                && (modelMap.get(APK_DB_VERSION) == null
                || modelMap.get(APK_DB_VERSION).equals("99")));
    }

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }

    public String getType() {
        return type;
    }

    /**
     * A query made only of spaces still passes, since only null and the empty string are rejected.
     */
    public boolean isValid() {
        return getQuery() != null && !getQuery().isEmpty();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setType(String type) {
        this.type = type;
    }

}
