/*
 * Item type record on top of BaseEntity whose public fields are filled and written by its JSON
 * mapper.
 */
package com.lanterel.smartfarm.modules.accounts;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItemTypeObj extends BaseEntity {
    public int itemTypeId;
    public String itemTypeDesc;
    public String description;
    public String itemTypeDescTrn;

    /**
     * Prefers the translated text, so itemTypeDescTrn "" or null falls back to itemTypeDesc, which
     * may itself be null.
     */
    public String getItemTypeDesc() {
        if (itemTypeDescTrn != null && !itemTypeDescTrn.isEmpty())
            return itemTypeDescTrn;
        else
            return itemTypeDesc;
    }

}
