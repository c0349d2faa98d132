/*
 * An item type record kept as a database row named ItemTypeMaster and as a LoganSquare JSON
 * object, holding a description, its Trn counterpart, a remarksTrn text and three integer ids. The
 * only logic is in getItemTypeDescTrn, which returns the plain description when the Trn text is
 * absent; the JSON mapper uses that getter when writing.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ItemTypeMaster")
public class ItemTypeMaster extends BaseEntity {
    /**
     * Column names for the annotations below; TC_ITEM_TYPE_SERVER_ID holds "ItemTypeId", the
     * primary key column.
     */
    public static final String TC_ITEM_TYPE_DESC = "ItemTypeDesc";
    public static final String TC_ITEM_TYPE_DESCRIPTION_TRANSLATED = "ItemTypeDescTrn";
    public static final String TC_ITEM_TYPE_SERVER_ID = "ItemTypeId";
    public static final String TC_REFERENCE__ID = "ReferenceId";
    public static final String TC_REFERENCE_TABLE_TYPE_ID = "ReferenceTableTypeId";
    public static final String TC_REMARK_TRANSLATED = "RemarksTrn";

    @Column(dataType = "text", name = TC_ITEM_TYPE_DESC)
    public String itemTypeDesc;

    @Column(dataType = "text", name = TC_ITEM_TYPE_DESCRIPTION_TRANSLATED)
    public String itemTypeDescTrn;

    /**
     * Primary key and unique, so it is the row's identity; referenceId and referenceTableTypeId
     * are unconstrained ints.
     */
    @Column(name = TC_ITEM_TYPE_SERVER_ID, primaryKey = true, dataType = "integer", unique = true)
    public int itemTypeId;

    @Column(dataType = "integer", name = TC_REFERENCE__ID)
    public int referenceId;

    @Column(dataType = "integer", name = TC_REFERENCE_TABLE_TYPE_ID)
    public int referenceTableTypeId;

    @Column(dataType = "text", name = TC_REMARK_TRANSLATED)
    public String remarksTrn;

    public String getItemTypeDesc() {
        return itemTypeDesc;
    }

    /**
     * Returns itemTypeDescTrn when it has text, otherwise itemTypeDesc. For example, Trn "" with
     * desc "Seed" gives "Seed", and the result is null only when itemTypeDesc is null too. This
     * getter cannot show whether a Trn value was stored; read the field for that.
     */
    public String getItemTypeDescTrn() {

        if(itemTypeDescTrn == null || itemTypeDescTrn.isEmpty()) {
            return itemTypeDesc;
        }
        return itemTypeDescTrn;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getReferenceTableTypeId() {
        return referenceTableTypeId;
    }

    /**
     * remarksTrn has no fallback and may return null.
     */
    public String getRemarksTrn() {
        return remarksTrn;
    }

    public void setItemTypeDesc(String itemTypeDesc) {
        this.itemTypeDesc = itemTypeDesc;
    }

    /**
     * Stores the value unchanged, empty strings included; the fallback happens only on read.
     */
    public void setItemTypeDescTrn(String itemTypeDescTrn) {
        this.itemTypeDescTrn = itemTypeDescTrn;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceTableTypeId(int referenceTableTypeId) {
        this.referenceTableTypeId = referenceTableTypeId;
    }

    public void setRemarksTrn(String remarksTrn) {
        this.remarksTrn = remarksTrn;
    }
}
