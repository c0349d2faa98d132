/*
 * Declares how CompanyDTO objects, alone or in lists, become Company models, plus a shared
 * instance from Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CompanyDTO;
import com.lanterel.smartfarm.core.entity.models.Company;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICompanyDTOToModel {

	ICompanyDTOToModel instance = Mappers.getMapper(ICompanyDTOToModel.class);

	Company mapToModel(CompanyDTO from);

	List<Company> mapToModel(List<CompanyDTO> from);

}
