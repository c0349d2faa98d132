package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropsDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;

import java.util.List;

import p.a.a.a;

public interface ICropsDTOToModel {
	
	/**
	 * Interface fields are implicitly public static final, so this mapper is set once and shared
	 * by all callers.
	 */
	ICropsDTOToModel instance = a.a(ICropsDTOToModel.class);
	
	Crops mapToModel(CropsDTO objproxy);
	List<Crops> mapToModel(List<CropsDTO> objproxyList);
	
}
