/*
 * Holds one satellite reading for a plot as a Serializable bean, filled and written by its JSON
 * mapper. parseDate shortens the stored date text to a day.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorSatelliteDataDTO implements Serializable {
    public static final String TAG = ElnoTorSatelliteDataDTO.class.getSimpleName();
    public Double cloudCover;
    /**
     * Raw date text from JSON. parseDate derives the short form without changing this field.
     */
    public String date;
    public Integer id;
    public Double meanNdvi;
    public SatelliteDataPlotHealthDTO plotHealth;
    public Integer plotId;

    public Double getCloudCover() {
        return this.cloudCover;
    }

    public String getDate() {
        return this.date;
    }

    public Integer getId() {
        return this.id;
    }

    public Double getMeanNdvi() {
        return this.meanNdvi;
    }

    public SatelliteDataPlotHealthDTO getPlotHealth() {
        return this.plotHealth;
    }

    public Integer getPlotId() {
        return this.plotId;
    }

    /**
     * Reads date with the long timestamp pattern and reformats it as year-month-day. Text that
     * does not match, such as a value already in short form, comes back unchanged. parse reads
     * from the start of the text, so any suffix after the milliseconds is ignored. Both formatters
     * use the default time zone, so the day is not shifted. New formatters are made on each call,
     * so no SimpleDateFormat instance is shared between threads.
     */
    public String parseDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNew = null;
        try {
            dateNew = sdf.parse(getDate());
        } catch (ParseException e) {
            return getDate();
        }
        return sdf2.format(dateNew);
    }

    public void setCloudCover(Double cloudCover) {
        this.cloudCover = cloudCover;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMeanNdvi(Double meanNdvi) {
        this.meanNdvi = meanNdvi;
    }

    public void setPlotHealth(SatelliteDataPlotHealthDTO plotHealth) {
        this.plotHealth = plotHealth;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }
}
