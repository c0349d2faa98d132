/*
 * Serializable holder that pairs a QualityMaster with a batch number and date, bag and quantity
 * counts, price figures and a filter string. It does no arithmetic: totalprice and the previous
 * and actual figures are stored exactly as callers set them. Most Double fields start at 0.0, so
 * they can be unboxed at once; actualBags and actualQuantity start as null.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.QualityMaster;

import java.io.Serializable;

public class QualityMasterObj implements Serializable {

    /**
     * Java serialization of this object also serializes the referenced QualityMaster, which must
     * then be Serializable or writing fails with NotSerializableException.
     */
    public QualityMaster qualityMaster;

    public String batchNumber;

    public String batchCreationDate;

    /**
     * Boxed Double starting at 0.0; if a setter stores null, unboxing it in arithmetic afterwards
     * throws NullPointerException.
     */
    public Double noofbags = 0.0;

    public Double quantity = 0.0;

    public Double price = 0.0;

    public Double totalprice = 0.0;

    public String filterText;

    public Double previousQuantity = 0.0;

    public Double previousBags = 0.0;

    /**
     * Unlike the counts above it has no starting value, so it is null until set and must be
     * checked before unboxing.
     */
    public Double actualBags;

    public Double actualQuantity;

    public Double getActualBags() {
        return actualBags;
    }

    public void setActualBags(Double actualBags) {
        this.actualBags = actualBags;
    }

    public Double getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(Double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getBatchCreationDate() {
        return batchCreationDate;
    }

    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public Double getNoofbags() {
        return noofbags;
    }

    public void setNoofbags(Double noofbags) {
        this.noofbags = noofbags;
    }

    public Double getPreviousBags() {
        return previousBags;
    }

    public void setPreviousBags(Double previousBags) {
        this.previousBags = previousBags;
    }

    public Double getPreviousQuantity() {
        return previousQuantity;
    }

    public void setPreviousQuantity(Double previousQuantity) {
        this.previousQuantity = previousQuantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public QualityMaster getQualityMaster() {
        return qualityMaster;
    }

    public void setQualityMaster(QualityMaster qualityMaster) {
        this.qualityMaster = qualityMaster;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(Double totalprice) {
        this.totalprice = totalprice;
    }
}
