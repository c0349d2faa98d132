/*
 * Base for list rows that report their kind, header or body, through getType.
 */
package com.lanterel.smartfarm.core.entity.obj;

public abstract class ListItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_BODY = 1;

    abstract public int getType();
}
