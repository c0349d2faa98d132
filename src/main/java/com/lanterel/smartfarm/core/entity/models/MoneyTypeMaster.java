/*
 * Holds one money type record with an integer id and a text name.
 * MoneyTypeMaster$$JsonObjectMapper converts it to and from JSON, and the annotations name its
 * table and its columns, MoneyTypeId and MoneyTypeName.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "MoneyTypeMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MoneyTypeMaster extends BaseEntity {
    public static final String TC_MONEY_TYPE_SERVER_ID = "MoneyTypeId";
    public static final String TC_MONEY_TYPE_NAME = "MoneyTypeName";

    /**
     * Primary key and unique; stays 0 when the JSON gave no id.
     */
    @Column(name = TC_MONEY_TYPE_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int moneyTypeId;

    /**
     * Null when the JSON held null or lacked the key.
     */
    @Column(name = TC_MONEY_TYPE_NAME, dataType = "text")
    public String moneyTypeName;

    /**
     * The mapper's parse builds instances with this constructor.
     */
    public MoneyTypeMaster() {
        //keep default for logan square
    }

    public int getMoneyTypeId() {
        return moneyTypeId;
    }

    public String getMoneyTypeName() {
        return moneyTypeName;
    }

    public void setMoneyTypeId(int moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setMoneyTypeName(String moneyTypeName) {
        this.moneyTypeName = moneyTypeName;
    }
}
