/*
 * Converts LedgerHeads entities to LedgerHeadsDTO objects and back, with list overloads that map
 * element by element through the single-item methods. Each single-item method copies fields into a
 * new object and then calls the matching calledWithSourceAndTarget overload from
 * LedgerHeadsMapper. Those overloads are empty there, so they do nothing unless a subclass
 * overrides them.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LedgerHeadsDTO;
import com.lanterel.smartfarm.core.entity.models.LedgerHeads;

import java.util.ArrayList;
import java.util.List;

public class LedgerHeadsMapperImpl extends LedgerHeadsMapper {

    /**
     * Null input gives null. Every field is copied as is, nulls included, before the entity-to-DTO
     * hook runs on the finished DTO.
     */
    @Override
    public LedgerHeadsDTO mapToDTO(LedgerHeads ledgerHeads) {
        if ( ledgerHeads == null ) {
            return null;
        }

        LedgerHeadsDTO ledgerHeadsDTO = new LedgerHeadsDTO();

        ledgerHeadsDTO.setLastModifiedDate( ledgerHeads.getLastModifiedDate() );
        ledgerHeadsDTO.setLastModifiedBy( ledgerHeads.getLastModifiedBy() );
        ledgerHeadsDTO.setCreatedBy( ledgerHeads.getCreatedBy() );
        ledgerHeadsDTO.setCreatedDate( ledgerHeads.getCreatedDate() );
        ledgerHeadsDTO.setActive( ledgerHeads.isActive() );
        ledgerHeadsDTO.setLedgerName( ledgerHeads.getLedgerName() );
        ledgerHeadsDTO.setLedgerHeadId( ledgerHeads.getLedgerHeadId() );
        ledgerHeadsDTO.setDescription( ledgerHeads.getDescription() );

        calledWithSourceAndTarget(ledgerHeads, ledgerHeadsDTO);

        return ledgerHeadsDTO;
    }

    /**
     * lastModifiedBy, createdBy, active and ledgerHeadId are copied only when non-null, so the new
     * LedgerHeads keeps its own value when the DTO leaves them null. ledgerName, description and
     * the two dates are set even when null.
     */
    @Override
    public LedgerHeads mapToModel(LedgerHeadsDTO ledgerHeadsDto) {
        if ( ledgerHeadsDto == null ) {
            return null;
        }

        LedgerHeads ledgerHeads = new LedgerHeads();

        ledgerHeads.setLastModifiedDate( ledgerHeadsDto.getLastModifiedDate() );
        if ( ledgerHeadsDto.getLastModifiedBy() != null ) {
            ledgerHeads.setLastModifiedBy( ledgerHeadsDto.getLastModifiedBy() );
        }
        if ( ledgerHeadsDto.getCreatedBy() != null ) {
            ledgerHeads.setCreatedBy( ledgerHeadsDto.getCreatedBy() );
        }
        ledgerHeads.setCreatedDate( ledgerHeadsDto.getCreatedDate() );
        if ( ledgerHeadsDto.getActive() != null ) {
            ledgerHeads.setActive( ledgerHeadsDto.getActive() );
        }
        ledgerHeads.setLedgerName( ledgerHeadsDto.getLedgerName() );
        if ( ledgerHeadsDto.getLedgerHeadId() != null ) {
            ledgerHeads.setLedgerHeadId( ledgerHeadsDto.getLedgerHeadId() );
        }
        ledgerHeads.setDescription( ledgerHeadsDto.getDescription() );

        // Calls the DTO-first overload, so an override must take its arguments in the order (dto,
        // entity) to be reached here.
        calledWithSourceAndTarget(ledgerHeadsDto, ledgerHeads);

        return ledgerHeads;
    }

    /**
     * A null list returns null. Otherwise the result has the same size and order, with a null
     * entry wherever the input holds a null entity.
     */
    @Override
    public List<LedgerHeadsDTO> mapToDTO(List<LedgerHeads> ledgerHeads) {
        if ( ledgerHeads == null ) {
            return null;
        }

        List<LedgerHeadsDTO> list = new ArrayList<LedgerHeadsDTO>( ledgerHeads.size() );
        for ( LedgerHeads ledgerHeads1 : ledgerHeads ) {
            list.add( mapToDTO( ledgerHeads1 ) );
        }

        return list;
    }

    @Override
    public List<LedgerHeads> mapToModel(List<LedgerHeadsDTO> ledgerHeadsDto) {
        if ( ledgerHeadsDto == null ) {
            return null;
        }

        List<LedgerHeads> list = new ArrayList<LedgerHeads>( ledgerHeadsDto.size() );
        for ( LedgerHeadsDTO ledgerHeadsDTO : ledgerHeadsDto ) {
            list.add( mapToModel( ledgerHeadsDTO ) );
        }

        return list;
    }
}
