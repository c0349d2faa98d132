/*
 * Declares CompanyLookupValuesDTO to CompanyLookupValues mapping for single objects and lists.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CompanyLookupValuesDTO;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICompanyLookupValuesDTOToModel {

	/**
	 * Holds the implementation loaded by Mappers.getMapper, found by appending Impl to this
	 * interface's name.
	 */
	ICompanyLookupValuesDTOToModel instance = Mappers.getMapper(ICompanyLookupValuesDTOToModel.class);

	CompanyLookupValues mapToModel(CompanyLookupValuesDTO from);

	List<CompanyLookupValues> mapToModel(List<CompanyLookupValuesDTO> from);

}
