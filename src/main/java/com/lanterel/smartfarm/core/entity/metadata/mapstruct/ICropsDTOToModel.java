/*
 * Declares conversion of CropsDTO objects into Crops models, singly or per list, and exposes a
 * shared instance obtained through MapStruct's Mappers factory.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropsDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICropsDTOToModel {
	
	ICropsDTOToModel instance = Mappers.getMapper(ICropsDTOToModel.class);
	
	Crops mapToModel(CropsDTO objproxy);
	List<Crops> mapToModel(List<CropsDTO> objproxyList);
	
}
