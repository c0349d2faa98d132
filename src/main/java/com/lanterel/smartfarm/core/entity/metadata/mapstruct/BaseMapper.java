/*
 * Base of every mapper here: it holds a shared DatabaseHelper, and its setter returns this so
 * calls can be chained.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import app.database.DatabaseHelper;

public abstract class BaseMapper {
    public DatabaseHelper mDbHelper;

    public DatabaseHelper getmDbHelper() {
        return mDbHelper;
    }

    public BaseMapper setmDbHelper(DatabaseHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
        return this;
    }
}
