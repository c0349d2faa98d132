/*
 * Generic wrapper that pairs one entity of type T with a list of UserTransactionsDTO, read and
 * written by its companion mapper.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContentWithUserTransactionListDTO<T> {
    public T entity;
    /**
     * null and an empty list differ: the mapper leaves a null list out and writes an empty one as
     * an array.
     */
    public List<UserTransactionsDTO> userTransactionList;

    public T getEntity() {
        return entity;
    }

    public List<UserTransactionsDTO> getUserTransactionList() {
        return userTransactionList;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setUserTransactionList(List<UserTransactionsDTO> userTransactionList) {
        this.userTransactionList = userTransactionList;
    }

}
