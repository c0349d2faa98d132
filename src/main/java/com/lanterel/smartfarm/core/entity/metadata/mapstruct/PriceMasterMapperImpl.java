/*
 * Builds PriceMaster entities from PriceMasterDTO objects. The list method maps each element
 * through the single-item method, and callers reach this class through PriceMasterMapper.instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.PriceMasterDTO;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;

import java.util.ArrayList;
import java.util.List;

public class PriceMasterMapperImpl implements PriceMasterMapper {
    /**
     * A null list returns null. The result keeps input order and size, and a null DTO in the list
     * becomes a null entry.
     */
    @Override
    public List<PriceMaster> mapToModel(List<PriceMasterDTO> priceMasterDtoList) {
        if ( priceMasterDtoList == null ) {
            return null;
        }

        List<PriceMaster> list = new ArrayList<PriceMaster>( priceMasterDtoList.size() );
        for ( PriceMasterDTO priceMasterDTO : priceMasterDtoList ) {
            list.add( mapToModel( priceMasterDTO ) );
        }

        return list;
    }

    /**
     * A null DTO returns null. Most fields, including price, the unit ids, the crop ids and geoId,
     * are copied only when non-null, so the new entity keeps its own value for them. The two
     * dates, validFrom, validTo, priceSource and comments are copied even when null.
     */
    @Override
    public PriceMaster mapToModel(PriceMasterDTO priceMaster) {
        if ( priceMaster == null ) {
            return null;
        }

        PriceMaster priceMaster1 = new PriceMaster();

        priceMaster1.setLastModifiedDate( priceMaster.getLastModifiedDate() );
        if ( priceMaster.getLastModifiedBy() != null ) {
            priceMaster1.setLastModifiedBy( priceMaster.getLastModifiedBy() );
        }
        if ( priceMaster.getCreatedBy() != null ) {
            priceMaster1.setCreatedBy( priceMaster.getCreatedBy() );
        }
        priceMaster1.setCreatedDate( priceMaster.getCreatedDate() );
        if ( priceMaster.getActive() != null ) {
            priceMaster1.setActive( priceMaster.getActive() );
        }
        if ( priceMaster.getPriceMasterId() != null ) {
            priceMaster1.setPriceMasterId( priceMaster.getPriceMasterId() );
        }
        if ( priceMaster.getPrice() != null ) {
            priceMaster1.setPrice( priceMaster.getPrice() );
        }
        if ( priceMaster.getCurrencyUnitId() != null ) {
            priceMaster1.setCurrencyUnitId( priceMaster.getCurrencyUnitId() );
        }
        if ( priceMaster.getPerQuantityUnitId() != null ) {
            priceMaster1.setPerQuantityUnitId( priceMaster.getPerQuantityUnitId() );
        }
        // Both bounds of the validity window pass through exactly as given. This method does not
        // compare validFrom with validTo.
        priceMaster1.setValidFrom( priceMaster.getValidFrom() );
        priceMaster1.setValidTo( priceMaster.getValidTo() );
        if ( priceMaster.getCropTypeId() != null ) {
            priceMaster1.setCropTypeId( priceMaster.getCropTypeId() );
        }
        if ( priceMaster.getCropTypeQualityMappingId() != null ) {
            priceMaster1.setCropTypeQualityMappingId( priceMaster.getCropTypeQualityMappingId() );
        }
        priceMaster1.setPriceSource( priceMaster.getPriceSource() );
        priceMaster1.setComments( priceMaster.getComments() );
        if ( priceMaster.getGeoId() != null ) {
            priceMaster1.setGeoId( priceMaster.getGeoId() );
        }

        return priceMaster1;
    }
}
