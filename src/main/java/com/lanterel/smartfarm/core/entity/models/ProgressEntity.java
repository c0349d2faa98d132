/*
 * Plain holder for a progress report: a current count, a total count and a message, accessed
 * through getters and setters, with nothing relating currentValue to totalValue.
 */
package com.lanterel.smartfarm.core.entity.models;

public class ProgressEntity {

    public int currentValue;
    public int totalValue;
    public String message;

    public int getCurrentValue() {
        return currentValue;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }
}
