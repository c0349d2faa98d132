/*
 * Declares conversion of CustomerCareDTO into CustomerCare, for one object or a list, with an
 * instance constant resolved once through MapStruct's Mappers factory.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomerCareDTO;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICustomerCareDTOToModel {
	
	ICustomerCareDTOToModel instance = Mappers.getMapper(ICustomerCareDTOToModel.class);
	
	CustomerCare mapToModel(CustomerCareDTO objproxy);
	List<CustomerCare> mapToModel(List<CustomerCareDTO> objproxyList);
	
}
