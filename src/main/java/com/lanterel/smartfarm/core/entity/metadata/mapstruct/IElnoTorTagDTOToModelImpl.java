/*
 * Converts tags between model and DTO. Single-object model-to-DTO conversion lives in the public
 * helper elnoTorTagToElnoTorTagDTO, which the interface does not declare. Code holding only the
 * interface type can therefore convert models to DTOs only as a list, through mapToDTO, which
 * calls that helper for each element. DTO-to-model works singly or as a list, and the list form
 * calls the single one.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorTagDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorTag;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorTagDTOToModelImpl implements IElnoTorTagDTOToModel {

    /**
     * A null tag gives null. Every field is copied with no null check, with active and synced read
     * through isActive and isSynced.
     */
    public ElnoTorTagDTO elnoTorTagToElnoTorTagDTO(ElnoTorTag elnoTorTag) {
        if (elnoTorTag == null) {
            return null;
        }

        ElnoTorTagDTO elnoTorTagDTO = new ElnoTorTagDTO();

        elnoTorTagDTO.setLastModifiedDate(elnoTorTag.getLastModifiedDate());
        elnoTorTagDTO.setLastModifiedBy(elnoTorTag.getLastModifiedBy());
        elnoTorTagDTO.setCreatedBy(elnoTorTag.getCreatedBy());
        elnoTorTagDTO.setCreatedDate(elnoTorTag.getCreatedDate());
        elnoTorTagDTO.setActive(elnoTorTag.isActive());
        elnoTorTagDTO.setTagId(elnoTorTag.getTagId());
        elnoTorTagDTO.setElnoTorId(elnoTorTag.getElnoTorId());
        elnoTorTagDTO.setSynced(elnoTorTag.isSynced());
        elnoTorTagDTO.setClientId(elnoTorTag.getClientId());
        elnoTorTagDTO.setElnoTorTagId(elnoTorTag.getElnoTorTagId());
        elnoTorTagDTO.setElnoTor_id(elnoTorTag.getElnoTor_id());

        return elnoTorTagDTO;
    }

    @Override
    public List<ElnoTorTagDTO> mapToDTO(List<ElnoTorTag> elnoTorTag) {
        if (elnoTorTag == null) {
            return null;
        }

        // Presized to the input. A null tag in the list becomes a null DTO entry.
        List<ElnoTorTagDTO> list = new ArrayList<ElnoTorTagDTO>(elnoTorTag.size());
        for (ElnoTorTag elnoTorTag1 : elnoTorTag) {
            list.add(elnoTorTagToElnoTorTagDTO(elnoTorTag1));
        }

        return list;
    }

    /**
     * Guards the audit users, the active flag, tagId, the underscored ElnoTor field and synced.
     * The dates, elnoTorId, clientId and the tag's own id are copied even when null.
     */
    @Override
    public ElnoTorTag mapToModel(ElnoTorTagDTO elnoTorTag) {
        if (elnoTorTag == null) {
            return null;
        }

        ElnoTorTag elnoTorTag1 = new ElnoTorTag();

        elnoTorTag1.setLastModifiedDate(elnoTorTag.getLastModifiedDate());
        if (elnoTorTag.getLastModifiedBy() != null) {
            elnoTorTag1.setLastModifiedBy(elnoTorTag.getLastModifiedBy());
        }
        if (elnoTorTag.getCreatedBy() != null) {
            elnoTorTag1.setCreatedBy(elnoTorTag.getCreatedBy());
        }
        elnoTorTag1.setCreatedDate(elnoTorTag.getCreatedDate());
        if (elnoTorTag.getActive() != null) {
            elnoTorTag1.setActive(elnoTorTag.getActive());
        }
        if (elnoTorTag.getTagId() != null) {
            elnoTorTag1.setTagId(elnoTorTag.getTagId());
        }
        elnoTorTag1.setElnoTorId(elnoTorTag.getElnoTorId());
        if (elnoTorTag.getElnoTor_id() != null) {
            elnoTorTag1.setElnoTor_id(elnoTorTag.getElnoTor_id());
        }
        if (elnoTorTag.getSynced() != null) {
            elnoTorTag1.setSynced(elnoTorTag.getSynced());
        }
        elnoTorTag1.setClientId(elnoTorTag.getClientId());
        elnoTorTag1.setElnoTorTagId(elnoTorTag.getElnoTorTagId());

        return elnoTorTag1;
    }

    @Override
    public List<ElnoTorTag> mapToModel(List<ElnoTorTagDTO> elnoTorTagDTO) {
        if (elnoTorTagDTO == null) {
            return null;
        }

        // Each DTO goes through mapToModel, so [dto, null] becomes [model, null].
        List<ElnoTorTag> list = new ArrayList<ElnoTorTag>(elnoTorTagDTO.size());
        for (ElnoTorTagDTO elnoTorTagDTO1 : elnoTorTagDTO) {
            list.add(mapToModel(elnoTorTagDTO1));
        }

        return list;
    }
}
