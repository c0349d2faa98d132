/*
 * Declares the conversions between a user transaction model and its DTO, for one record or a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUserTransactionsDTOToModel {

    /**
     * Mappers.getMapper loads the implementation named after this interface plus the Impl suffix,
     * once, when the interface is initialised.
     */
    IUserTransactionsDTOToModel instance = Mappers.getMapper(IUserTransactionsDTOToModel.class);

    UserTransactionsDTO mapToDTO(UserTransactions source);
    UserTransactions mapToModel(UserTransactionsDTO source);

    List<UserTransactionsDTO> mapToDTO(List<UserTransactions> source);
    List<UserTransactions> mapToModel(List<UserTransactionsDTO> source);
}
