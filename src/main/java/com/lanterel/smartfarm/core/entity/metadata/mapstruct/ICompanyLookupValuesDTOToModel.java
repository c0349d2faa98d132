package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CompanyLookupValuesDTO;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;

import java.util.List;

import p.a.a.a;

/**
 * Converts CompanyLookupValuesDTO objects to CompanyLookupValues models, one at a time or as a
 * list.
 */
public interface ICompanyLookupValuesDTOToModel {

	/**
	 * Held as an interface field, so it is implicitly public, static and final.
	 */
	ICompanyLookupValuesDTOToModel instance = a.a(ICompanyLookupValuesDTOToModel.class);

	CompanyLookupValues mapToModel(CompanyLookupValuesDTO from);

	List<CompanyLookupValues> mapToModel(List<CompanyLookupValuesDTO> from);

}
