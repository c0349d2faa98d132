/*
 * Holds seventeen nullable values, one of them a nested BoundsDTO, that its JSON mapper fills
 * through the setters and reads back through the getters. Field names match the mapper's JSON keys
 * exactly, including their mixed casing: all capitals for most, and capitalised words for
 * Harvesting, High, Low, Medium and NotGerminated.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SatelliteImageDataDTO {

    /**
     * Null when the key is absent or its value is not a JSON object; the mapper then writes no
     * BOUNDS key.
     */
    public BoundsDTO BOUNDS;
    public String DATE;
    public Integer EXPECTEDHARVEST;
    /**
     * A Boolean rather than a boolean, so an absent value stays null and is left out on output
     * instead of reading as false.
     */
    public Boolean FINALPREDICTION;
    public Double GROWTH;
    public Double HARVESTEDAREA;
    public Integer Harvesting;
    public Double High;
    public Integer KEY;
    public String LINK;
    public Double Low;
    public Double Medium;
    public Integer NotGerminated;
    public Integer RANK;
    public String SCORE;
    public String STAGE;
    public String VEGETATION;

    public BoundsDTO getBOUNDS() {
        return BOUNDS;
    }

    public String getDATE() {
        return DATE;
    }

    public Integer getEXPECTEDHARVEST() {
        return EXPECTEDHARVEST;
    }

    public Boolean getFINALPREDICTION() {
        return FINALPREDICTION;
    }

    public Double getGROWTH() {
        return GROWTH;
    }

    public Double getHARVESTEDAREA() {
        return HARVESTEDAREA;
    }

    public Integer getHarvesting() {
        return Harvesting;
    }

    public Double getHigh() {
        return High;
    }

    public Integer getKEY() {
        return KEY;
    }

    public String getLINK() {
        return LINK;
    }

    public Double getLow() {
        return Low;
    }

    public Double getMedium() {
        return Medium;
    }

    public Integer getNotGerminated() {
        return NotGerminated;
    }

    public Integer getRANK() {
        return RANK;
    }

    public String getSCORE() {
        return SCORE;
    }

    public String getSTAGE() {
        return STAGE;
    }

    public String getVEGETATION() {
        return VEGETATION;
    }

    public void setBOUNDS(BoundsDTO BOUNDS) {
        this.BOUNDS = BOUNDS;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public void setEXPECTEDHARVEST(Integer EXPECTEDHARVEST) {
        this.EXPECTEDHARVEST = EXPECTEDHARVEST;
    }

    public void setFINALPREDICTION(Boolean FINALPREDICTION) {
        this.FINALPREDICTION = FINALPREDICTION;
    }

    public void setGROWTH(Double GROWTH) {
        this.GROWTH = GROWTH;
    }

    public void setHARVESTEDAREA(Double HARVESTEDAREA) {
        this.HARVESTEDAREA = HARVESTEDAREA;
    }

    /**
     * Assigns without "this." because the parameter differs from the field only in case. Giving
     * the parameter the field's exact name would turn this into a self-assignment that leaves the
     * field unchanged. The same holds for setHigh, setLow, setMedium and setNotGerminated.
     */
    public void setHarvesting(Integer harvesting) {
        Harvesting = harvesting;
    }

    public void setHigh(Double high) {
        High = high;
    }

    public void setKEY(Integer KEY) {
        this.KEY = KEY;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }

    public void setLow(Double low) {
        Low = low;
    }

    public void setMedium(Double medium) {
        Medium = medium;
    }

    public void setNotGerminated(Integer notGerminated) {
        NotGerminated = notGerminated;
    }

    public void setRANK(Integer RANK) {
        this.RANK = RANK;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public void setSTAGE(String STAGE) {
        this.STAGE = STAGE;
    }

    public void setVEGETATION(String VEGETATION) {
        this.VEGETATION = VEGETATION;
    }
}
