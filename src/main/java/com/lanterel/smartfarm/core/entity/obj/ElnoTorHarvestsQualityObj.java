/*
 * Mutable holder pairing an ElnoTorHarvestsQuality record with a final bag count, a final quantity
 * and a flag for whether the SKU quantity changed. Every field is public and also reachable
 * through a getter and setter, and because all are boxed types each reads as null until set.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;

public class ElnoTorHarvestsQualityObj {
    public ElnoTorHarvestsQuality elnoTorHarvestsQuality;
    public Double finalbags;
    public Boolean skuQtyChanged;

    public ElnoTorHarvestsQuality getElnoTorHarvestsQuality() {
        return elnoTorHarvestsQuality;
    }

    public Double getFinalbags() {
        return finalbags;
    }

    public Double getFinalqantity() {
        return finalqantity;
    }

    /**
     * Declared after its getter, which Java allows, since field order inside a class does not
     * affect access.
     */
    public Double finalqantity;

    public Boolean getSkuQtyChanged() {
        return skuQtyChanged;
    }

    public void setElnoTorHarvestsQuality(ElnoTorHarvestsQuality elnoTorHarvestsQuality) {
        this.elnoTorHarvestsQuality = elnoTorHarvestsQuality;
    }

    public void setFinalbags(Double finalbags) {
        this.finalbags = finalbags;
    }

    public void setFinalqantity(Double finalqantity) {
        this.finalqantity = finalqantity;
    }

    public void setSkuQtyChanged(Boolean skuQtyChanged) {
        this.skuQtyChanged = skuQtyChanged;
    }
}
