package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MobileNetworkVendorsDTO;
import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IMobileNetworkVendorsDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises. Use it
	 * rather than building a mapper.
	 */
	public static final IMobileNetworkVendorsDTOToModel instance = Mappers.getMapper(IMobileNetworkVendorsDTOToModel.class);
	
	public MobileNetworkVendors mapToModel(MobileNetworkVendorsDTO mobileNetworkVendorsDTO);
	
	public List<MobileNetworkVendors> mapToModel(List<MobileNetworkVendorsDTO> mobileNetworkVendorsDTOList);

}
