package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A list of entries of type T (each an entity with its own user transactions), sent and answered
 * under the key entityList.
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
