package app.main.common.ui.modules.farmers.model;

import app.harvest.model.QualityText;

import java.util.List;

/** One farmer's harvest row as LinkedHarvestFarmerAdapter shows it (texts already formatted). */
public class FarmerListItem {
    public String name;
    public String farmerId;
    public String address;
    public String harvestQuantity;
    public String harvestDate;
    public String plot;
    public String skuType;
    public String skuCount;
    public String photoPath;
    public List<QualityText> qualities;
}
