package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A batch of wrapped entities (each with its own user transactions) sent in one call.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContentListWithUserTransactionListDTO<T> {
    public List<T> entityList;

    public List<T> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<T> entityList) {
        this.entityList = entityList;
    }
}
