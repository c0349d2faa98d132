/*
 * Describes one item master record both as a database row (table ItemMaster, columns from the TC_
 * constants) and as a LoganSquare JSON object detected from its non-private fields and accessors.
 * It pairs name and comments with Trn counterparts, alongside integer company, item type and SKU
 * type ids.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ItemMaster")
public class ItemMaster extends BaseEntity {

    /**
     * Database column names. They differ from the JSON keys only in the leading capital, e.g.
     * column "NameTrn" against key "nameTrn", and the constant names do not always follow the
     * field names: TC_ITEM_NAME holds "Name".
     */
    public static final  String TC_COMMENTS = "Comments";
    public static final  String TC_COMMENT_TRANSLATED = "CommentsTrn";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_ITEM_ID = "ItemId";
    public static final String TC_ITEMTYPE_ID = "ItemTypeId";
    public static final String TC_ITEM_NAME = "Name";
    public static final String TC_NAME_TRANSLATED = "NameTrn";
    public static final String TC_SKU_TYPE_ID = "SkuTypeId";

    @Column(name = TC_COMMENTS, dataType = "text")
    public String comments;

    /**
     * Unlike the ItemTypeMaster and LabourMaster getters, getCommentsTrn and getNameTrn return the
     * stored value with no fallback, so a null Trn stays null in JSON output too.
     */
    @Column(name = TC_COMMENT_TRANSLATED, dataType = "text")
    public String commentsTrn;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    /**
     * itemId is the primary key and unique, so two ItemMaster rows cannot share it; the other ints
     * carry no such constraint.
     */
    @Column(name = TC_ITEM_ID, primaryKey = true, dataType = "integer", unique = true)
    public int itemId;

    @Column(name = TC_ITEMTYPE_ID, dataType = "integer")
    public int itemTypeId;

    @Column(name = TC_ITEM_NAME, dataType = "text")
    public String name;

    @Column(name = TC_NAME_TRANSLATED, dataType = "text")
    public String nameTrn;

    @Column(name = TC_SKU_TYPE_ID, dataType = "integer")
    public int skuTypeId;

    /**
     * All accessors are plain reads and writes with no checks; the JSON mapper goes through them.
     */
    public String getComments() {
        return comments;
    }

    public String getCommentsTrn() {
        return commentsTrn;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public String getName() {
        return name;
    }

    public String getNameTrn() {
        return nameTrn;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCommentsTrn(String commentsTrn) {
        this.commentsTrn = commentsTrn;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTrn(String nameTrn) {
        this.nameTrn = nameTrn;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }
}
