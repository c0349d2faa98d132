/*
 * Serializable wrapper that adds a sequence number and a days-after-sowing count to a Stages
 * object. Both ints default to 0 until set, and serializing the wrapper also serializes the
 * referenced Stages.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.Stages;

import java.io.Serializable;

public class StagesObj implements Serializable {

    public Stages stages;

    public int sequence;

    public int daysAfterSowing;

    public int getDaysAfterSowing() {
        return daysAfterSowing;
    }

    public void setDaysAfterSowing(int daysAfterSowing) {
        this.daysAfterSowing = daysAfterSowing;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public Stages getStages() {
        return stages;
    }

    public void setStages(Stages stages) {
        this.stages = stages;
    }
}
