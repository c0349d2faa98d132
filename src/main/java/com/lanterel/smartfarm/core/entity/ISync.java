/*
 * Contract for objects exposing a boolean synced flag through a getter and setter.
 */
package com.lanterel.smartfarm.core.entity;

public interface ISync {

    public boolean isSynced();

    public void setSynced(boolean synced);

}
