/*
 * Plain data holder that groups a farmer's id, code and name with one crop, plot and land record
 * and the related Users object. It has no JSON or column annotations, unlike the entity classes
 * beside it. Every field is public and also has a get/set pair, so callers can use either.
 */
package com.lanterel.smartfarm.core.entity.models;

public class UnsyncedFarmer {

    /**
     * Boxed, so an unknown farmer id is null. By contrast, plot_id below is a primitive int and
     * defaults to 0.
     */
    public Integer farmerId;

    public String farmercode;

    public String farmerName;

    public String cropName;

    public int plot_id;

    public Users user;
    public Integer cropId;

    /**
     * Accessor pair for the isPlantation field. The setter is named setPlantation, which makes the
     * bean property name "plantation".
     */
    public boolean isPlantation() {
        return isPlantation;
    }

    public void setPlantation(boolean plantation) {
        isPlantation = plantation;
    }


    /**
     * A field can share its name with the isPlantation() method, because Java keeps fields and
     * methods in separate namespaces.
     */
    public boolean isPlantation;


    /**
     * Boxed Double, so null means no area was recorded rather than an area of 0.
     */
    public Double area;

    public Integer landId;

    public String plotNo;

    public Integer elnoTorRemoteId;

    public Integer getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmercode() {
        return farmercode;
    }

    public void setFarmercode(String farmercode) {
        this.farmercode = farmercode;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public Users getUser() {
        return user;
    }

    public void setUser(Users user) {
        this.user = user;
    }

    public Integer getCropId() {
        return cropId;
    }

    public void setCropId(Integer cropId) {
        this.cropId = cropId;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public Integer getLandId() {
        return landId;
    }

    public void setLandId(Integer landId) {
        this.landId = landId;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public Integer getElnoTorRemoteId() {
        return elnoTorRemoteId;
    }

    public void setElnoTorRemoteId(Integer elnoTorRemoteId) {
        this.elnoTorRemoteId = elnoTorRemoteId;
    }
}
