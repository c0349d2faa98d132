/*
 * Mutable holder for one harvest line item, used through its public fields; bags starts at 0.0 and
 * selected at false.
 */
package app.harvest.model;

public class HarvestRow {
    public Integer qualityId;
    public Double price;
    public String name;
    public Double actualQuantity;
    public Double receivedQuantity;
    public Double bags = 0.0;
    public String unit;
    public String qualityDesc;
    public Boolean selected = false;
    public Integer sortOrder;
    public Double lastQuantity;
    public Double lossPercent;
    public Double netQuantity;
}
