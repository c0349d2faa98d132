package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;

import java.util.List;

/**
 * A list of entities sent or received in one call, with the user transactions that go with them.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContentListWithUserTransactionDTO<T> {
    public List<T> entity;
    public List<UserTransactionsDTO> userTransactionList;

    public List<T> getEntity() {
        return entity;
    }

    public List<UserTransactionsDTO> getUserTransactionList() {
        return userTransactionList;
    }

    public void setEntity(List<T> entity) {
        this.entity = entity;
    }

    public void setUserTransactionList(List<UserTransactionsDTO> userTransactionList) {
        this.userTransactionList = userTransactionList;
    }
}
