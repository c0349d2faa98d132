/*
 * Copies QualityMasterDTO fields into a new QualityMaster, covering audit data, quality and crop
 * type ids, description texts and harvest grade code; the list overload passes each element to the
 * single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.QualityMasterDTO;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;

import java.util.ArrayList;
import java.util.List;

public class IQualityMasterDTOToModelImpl implements IQualityMasterDTOToModel {

    @Override
    public QualityMaster mapToModel(QualityMasterDTO dto) {
        // Returns null at once for a null DTO.
        if ( dto == null ) {
            return null;
        }

        QualityMaster qualityMaster = new QualityMaster();

        // lastModifiedDate and createdDate are copied straight across, null or not, unlike the two
        // user fields guarded below.
        qualityMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            qualityMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            qualityMaster.setCreatedBy( dto.getCreatedBy() );
        }
        qualityMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            qualityMaster.setActive( dto.getActive() );
        }
        // The three ids are each guarded, so a null id keeps the model's constructed value;
        // qualityDescTrn, qualityDesc and harvestGradeCode are set unconditionally, null included.
        if ( dto.getCropTypeQualityMappingId() != null ) {
            qualityMaster.setCropTypeQualityMappingId( dto.getCropTypeQualityMappingId() );
        }
        qualityMaster.setQualityDescTrn( dto.getQualityDescTrn() );
        if ( dto.getQualityId() != null ) {
            qualityMaster.setQualityId( dto.getQualityId() );
        }
        if ( dto.getCropTypeId() != null ) {
            qualityMaster.setCropTypeId( dto.getCropTypeId() );
        }
        qualityMaster.setQualityDesc( dto.getQualityDesc() );
        qualityMaster.setHarvestGradeCode( dto.getHarvestGradeCode() );

        return qualityMaster;
    }

    @Override
    public List<QualityMaster> mapToModel(List<QualityMasterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Given [a, null], the result is [A, null]: same size and order, and a null list yields
        // null.
        List<QualityMaster> list = new ArrayList<QualityMaster>( dtoList.size() );
        for ( QualityMasterDTO qualityMasterDTO : dtoList ) {
            list.add( mapToModel( qualityMasterDTO ) );
        }

        return list;
    }

}
