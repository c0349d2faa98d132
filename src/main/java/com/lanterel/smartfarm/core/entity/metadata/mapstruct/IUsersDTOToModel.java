/*
 * Declares one-way conversion from user DTOs to user models, singly or by list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.lanterel.smartfarm.core.entity.models.Users;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUsersDTOToModel {

    /**
     * Loaded by Mappers.getMapper, which finds the Impl-suffixed class.
     */
    IUsersDTOToModel instance = Mappers.getMapper(IUsersDTOToModel.class);

    Users mapToModel(UsersDTO source);

    List<Users> mapToModel(List<UsersDTO> source);
}
