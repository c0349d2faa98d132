package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LedgerHeadsDTO;
import com.lanterel.smartfarm.core.entity.models.LedgerHeads;

import java.util.List;

/**
 * Base for LedgerHeads mapping. The two hooks do nothing here and exist for subclasses to
 * override.
 */
public abstract class LedgerHeadsMapper extends BaseMapper {

    public abstract List<LedgerHeadsDTO> mapToDTO(List<LedgerHeads> ledgerHeads); // List Mapper

    public abstract LedgerHeadsDTO mapToDTO(LedgerHeads ledgerHeads);              // Data Mapper

    public abstract List<LedgerHeads> mapToModel(List<LedgerHeadsDTO> ledgerHeadsDto); // List Mapper

    /**
     * The list forms delegate to these per-item methods, so hooks fire once per element.
     */
    public abstract LedgerHeads mapToModel(LedgerHeadsDTO ledgerHeadsDto);             // Data Mapper

    /**
     * Hook invoked after an entity has been mapped to a DTO.
     *
     * @param entity
     * @param dto
     */
    public void calledWithSourceAndTarget(LedgerHeads entity, LedgerHeadsDTO dto) {

    }

    /**
     * Hook invoked after a DTO has been mapped to an entity.
     *
     * @param dto
     * @param entity
     */
    public void calledWithSourceAndTarget(LedgerHeadsDTO dto, LedgerHeads entity) {

    }
}
