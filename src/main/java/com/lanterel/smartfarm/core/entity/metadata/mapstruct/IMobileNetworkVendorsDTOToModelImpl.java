/*
 * Maps MobileNetworkVendorsDTO objects onto new MobileNetworkVendors models with vendor id, name,
 * company id and audit fields; the list method feeds every element through the single-object
 * method, so a rule changed there applies to lists too.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MobileNetworkVendorsDTO;
import com.lanterel.smartfarm.core.entity.models.MobileNetworkVendors;

import java.util.ArrayList;
import java.util.List;

public class IMobileNetworkVendorsDTOToModelImpl implements IMobileNetworkVendorsDTOToModel {

    @Override
    public MobileNetworkVendors mapToModel(MobileNetworkVendorsDTO dto) {
        // Returns null for a null DTO instead of an empty model.
        if ( dto == null ) {
            return null;
        }

        MobileNetworkVendors mobileNetworkVendors = new MobileNetworkVendors();

        mobileNetworkVendors.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            mobileNetworkVendors.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            mobileNetworkVendors.setCreatedBy( dto.getCreatedBy() );
        }
        mobileNetworkVendors.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            mobileNetworkVendors.setActive( dto.getActive() );
        }
        // vendorId and companyId are guarded, so a null leaves the model's constructed value,
        // while vendorName is set unconditionally, even to null.
        if ( dto.getVendorId() != null ) {
            mobileNetworkVendors.setVendorId( dto.getVendorId() );
        }
        mobileNetworkVendors.setVendorName( dto.getVendorName() );
        if ( dto.getCompanyId() != null ) {
            mobileNetworkVendors.setCompanyId( dto.getCompanyId() );
        }

        return mobileNetworkVendors;
    }

    @Override
    public List<MobileNetworkVendors> mapToModel(List<MobileNetworkVendorsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // A null list gives null, an empty list gives an empty list, and a null element becomes a
        // null entry in the same position.
        List<MobileNetworkVendors> list = new ArrayList<MobileNetworkVendors>( dtoList.size() );
        for ( MobileNetworkVendorsDTO mobileNetworkVendorsDTO : dtoList ) {
            list.add( mapToModel( mobileNetworkVendorsDTO ) );
        }

        return list;
    }

}
