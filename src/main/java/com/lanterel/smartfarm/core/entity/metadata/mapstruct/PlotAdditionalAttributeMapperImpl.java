/*
 * Implements PlotAdditionalAttributeMapper by building a new PlotAdditionalAttribute from each
 * DTO. The list method runs every element through the single-item method, keeping order and
 * turning null elements into null entries.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.PlotAdditionalAttributeDTO;
import com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute;

import java.util.ArrayList;
import java.util.List;

public class PlotAdditionalAttributeMapperImpl extends PlotAdditionalAttributeMapper {

    /**
     * Returns null for a null DTO. Only lastModifiedBy, createdBy and active are null-guarded, so
     * the entity keeps its own value for those. The dates and the attribute fields, including
     * elnoTorId, sequence, companyId and clientId, are copied even when null.
     */
    @Override
    public PlotAdditionalAttribute mapToModel(PlotAdditionalAttributeDTO dto) {
        if ( dto == null ) {
            return null;
        }

        PlotAdditionalAttribute plotAdditionalAttribute = new PlotAdditionalAttribute();

        plotAdditionalAttribute.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            plotAdditionalAttribute.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            plotAdditionalAttribute.setCreatedBy( dto.getCreatedBy() );
        }
        plotAdditionalAttribute.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            plotAdditionalAttribute.setActive( dto.getActive() );
        }
        plotAdditionalAttribute.setPlotAttributeId( dto.getPlotAttributeId() );
        plotAdditionalAttribute.setElnoTorId( dto.getElnoTorId() );
        plotAdditionalAttribute.setSequence( dto.getSequence() );
        plotAdditionalAttribute.setAttributeName( dto.getAttributeName() );
        plotAdditionalAttribute.setAttributeValue( dto.getAttributeValue() );
        plotAdditionalAttribute.setCompanyId( dto.getCompanyId() );
        plotAdditionalAttribute.setClientId( dto.getClientId() );

        return plotAdditionalAttribute;
    }

    /**
     * A null list gives null, and an empty list gives an empty list. The result is presized from
     * dto.size().
     */
    @Override
    public List<PlotAdditionalAttribute> mapToModel(List<PlotAdditionalAttributeDTO> dto) {
        if ( dto == null ) {
            return null;
        }

        List<PlotAdditionalAttribute> list = new ArrayList<PlotAdditionalAttribute>( dto.size() );
        for ( PlotAdditionalAttributeDTO plotAdditionalAttributeDTO : dto ) {
            list.add( mapToModel( plotAdditionalAttributeDTO ) );
        }

        return list;
    }
}
