/*
 * Entity for a named data type keyed by dataTypeId, with a static lookup that loads one row from
 * the local repository by that key.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.LocalDataRepository;
import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "DataType")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DataType extends BaseEntity {

    public static final String TC_DATA_TYPE_NAME = "DataTypeName";
    /**
     * Name of the primary-key column; select filters on it.
     */
    public static final String TC_DATA_TYPE_REMOTE_ID = "DataTypeId";

    @Column(name = TC_DATA_TYPE_REMOTE_ID, primaryKey = true, dataType = "integer", unique = true)
    public int dataTypeId;

    @Column(name = TC_DATA_TYPE_NAME, dataType = "text")
    public String dataTypeName;

    /**
     * Builds a new LocalDataRepository from the given context on every call, then asks it for the
     * first DataType row whose DataTypeId column equals the argument. What comes back when no row
     * matches depends on findFirstBy.
     */
    public static DataType select(Context applicationContext, int dataTypeId) {

        LocalDataRepository<DataType> dataTypeLocalDataRepository = new LocalDataRepository<>(applicationContext);

        return dataTypeLocalDataRepository.findFirstBy(DataType.class, DataType.TC_DATA_TYPE_REMOTE_ID, dataTypeId);
    }

    public int getDataTypeId() {
        return dataTypeId;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeId(int dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

}
