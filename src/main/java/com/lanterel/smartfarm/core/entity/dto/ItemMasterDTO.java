/*
 * Holds one item record as plain public fields with matching getters and setters. Numbers use
 * Integer and text uses String, so "no value" stays distinct from 0. The JSON mapper reads and
 * writes the fields only through these accessors, and anything BaseDTO declares is handled by its
 * own mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * With this field detection policy, LoganSquare takes in the non-private fields and their
 * accessors, so a field made private without accessors would drop out of JSON.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItemMasterDTO extends BaseDTO {
    public String comments;
    public String commentsTrn;
    /**
     * A null Integer here means the JSON had no value or an explicit null; the serializer then
     * leaves the key out.
     */
    public Integer companyId;
    public Integer itemId;
    public Integer itemTypeId;
    public String name;
    public String nameTrn;
    public Integer skuTypeId;

    /**
     * The mapper builds instances through this no-argument constructor before filling them with
     * setters.
     */
    public ItemMasterDTO() {
    }

    public String getComments() {
        return this.comments;
    }

    public String getCommentsTrn() {
        return this.commentsTrn;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public Integer getItemId() {
        return this.itemId;
    }

    public Integer getItemTypeId() {
        return this.itemTypeId;
    }

    public String getName() {
        return this.name;
    }

    public String getNameTrn() {
        return this.nameTrn;
    }

    public Integer getSkuTypeId() {
        return this.skuTypeId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCommentsTrn(String commentsTrn) {
        this.commentsTrn = commentsTrn;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setItemTypeId(Integer itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTrn(String nameTrn) {
        this.nameTrn = nameTrn;
    }

    public void setSkuTypeId(Integer skuTypeId) {
        this.skuTypeId = skuTypeId;
    }
}
