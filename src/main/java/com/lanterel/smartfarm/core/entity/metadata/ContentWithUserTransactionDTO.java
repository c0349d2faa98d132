/*
 * Generic wrapper that pairs one entity of type T with one UserTransactionsDTO, read and written
 * by its companion mapper.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContentWithUserTransactionDTO<T> {
    /**
     * Typed by T, so its JSON form depends on the mapper built for the concrete type.
     */
    public T entity;
    public UserTransactionsDTO userTransaction;

    public T getEntity() {
        return entity;
    }

    public UserTransactionsDTO getUserTransaction() {
        return userTransaction;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setUserTransaction(UserTransactionsDTO userTransaction) {
        this.userTransaction = userTransaction;
    }

}
