/*
 * Declares single and list SignedUser mappings. The instance constant is the
 * ISignedUserDTOToModelImpl that MapStruct's Mappers.getMapper loads by the Impl naming suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SignedUserDTO;
import com.lanterel.smartfarm.core.entity.models.SignedUser;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISignedUserDTOToModel {

    ISignedUserDTOToModel instance = Mappers.getMapper(ISignedUserDTOToModel.class);

    SignedUser mapToModel(SignedUserDTO signedUserDTO);

    List<SignedUser> mapToModel(List<SignedUserDTO> signedUserDTO);
}
