/*
 * Declares conversion of MoneyTypeMasterDTO into MoneyTypeMaster, singly or in lists; callers use
 * the shared instance, which Mappers.getMapper resolves to the class named after this interface
 * plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MoneyTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IMoneyTypeMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
	 */
	public static final IMoneyTypeMasterDTOToModel instance = Mappers.getMapper(IMoneyTypeMasterDTOToModel.class);
	
	public MoneyTypeMaster mapToModel(MoneyTypeMasterDTO moneyTypeMasterDTO);
	
	public List<MoneyTypeMaster> mapToModel(List<MoneyTypeMasterDTO> moneyTypeMasterDTOList);

}
