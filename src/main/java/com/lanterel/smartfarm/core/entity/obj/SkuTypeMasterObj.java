/*
 * Serializable pair of an SKUTypeMaster and a filter string, with plain getters and setters;
 * serializing it also serializes the referenced SKUTypeMaster, so that object must be Serializable
 * too.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;

import java.io.Serializable;

public class SkuTypeMasterObj implements Serializable {

    public String filterText;

    public SKUTypeMaster skuTypeMaster;

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public SKUTypeMaster getSkuTypeMaster() {
        return skuTypeMaster;
    }

    public void setSkuTypeMaster(SKUTypeMaster skuTypeMaster) {
        this.skuTypeMaster = skuTypeMaster;
    }
}
