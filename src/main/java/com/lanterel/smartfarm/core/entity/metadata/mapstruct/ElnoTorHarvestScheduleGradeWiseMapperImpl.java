/*
 * Copies grade-wise harvest schedule rows between ElnoTorHarvestScheduleGradeWise and its DTO
 * field by field, in both directions and for lists. The single-object methods create a new target
 * per call and return null for null input. mapToModel guards only lastModifiedBy, createdBy and
 * active against null; quality, quantity, batch, company, grade name and both ids are copied
 * unguarded. The list methods delegate to the single-object ones element by element in input
 * order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleGradeWiseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorHarvestScheduleGradeWiseMapperImpl extends ElnoTorHarvestScheduleGradeWiseMapper {

    public ElnoTorHarvestScheduleGradeWiseMapperImpl() {
    }

    /**
     * Straight copy with no lookup hook, so elnoTorHarvestScheduleId in the DTO is exactly the
     * model's value, null included.
     */
    public ElnoTorHarvestScheduleGradeWiseDTO mapToDTO(ElnoTorHarvestScheduleGradeWise elnoTorHarvestScheduleGradeWise) {
        // A null entity gives null. Any other input yields a newly built DTO.
        if (elnoTorHarvestScheduleGradeWise == null) {
            return null;
        } else {
            ElnoTorHarvestScheduleGradeWiseDTO elnoTorHarvestScheduleGradeWiseDTO = new ElnoTorHarvestScheduleGradeWiseDTO();
            // Each value below is passed to the DTO setter unconditionally.
            elnoTorHarvestScheduleGradeWiseDTO.setLastModifiedDate(elnoTorHarvestScheduleGradeWise.getLastModifiedDate());
            elnoTorHarvestScheduleGradeWiseDTO.setLastModifiedBy(elnoTorHarvestScheduleGradeWise.getLastModifiedBy());
            elnoTorHarvestScheduleGradeWiseDTO.setCreatedBy(elnoTorHarvestScheduleGradeWise.getCreatedBy());
            elnoTorHarvestScheduleGradeWiseDTO.setCreatedDate(elnoTorHarvestScheduleGradeWise.getCreatedDate());
            elnoTorHarvestScheduleGradeWiseDTO.setActive(elnoTorHarvestScheduleGradeWise.isActive());
            elnoTorHarvestScheduleGradeWiseDTO.setElnoTorHarvestScheduleGradeWiseId(elnoTorHarvestScheduleGradeWise.getElnoTorHarvestScheduleGradeWiseId());
            elnoTorHarvestScheduleGradeWiseDTO.setQualityId(elnoTorHarvestScheduleGradeWise.getQualityId());
            elnoTorHarvestScheduleGradeWiseDTO.setExpectedQuantity(elnoTorHarvestScheduleGradeWise.getExpectedQuantity());
            elnoTorHarvestScheduleGradeWiseDTO.setBatchNumber(elnoTorHarvestScheduleGradeWise.getBatchNumber());
            elnoTorHarvestScheduleGradeWiseDTO.setBatchCreationDate(elnoTorHarvestScheduleGradeWise.getBatchCreationDate());
            elnoTorHarvestScheduleGradeWiseDTO.setCompanyId(elnoTorHarvestScheduleGradeWise.getCompanyId());
            elnoTorHarvestScheduleGradeWiseDTO.setElnoTorHarvestScheduleId(elnoTorHarvestScheduleGradeWise.getElnoTorHarvestScheduleId());
            elnoTorHarvestScheduleGradeWiseDTO.setGradeName(elnoTorHarvestScheduleGradeWise.getGradeName());
            return elnoTorHarvestScheduleGradeWiseDTO;
        }
    }

    /**
     * Builds a new model from the DTO, or returns null for a null DTO. Only three audit and status
     * fields are null-guarded.
     */
    public ElnoTorHarvestScheduleGradeWise mapToModel(ElnoTorHarvestScheduleGradeWiseDTO elnoTorHarvestScheduleGradeWiseDTO) {
        if (elnoTorHarvestScheduleGradeWiseDTO == null) {
            return null;
        } else {
            ElnoTorHarvestScheduleGradeWise elnoTorHarvestScheduleGradeWise = new ElnoTorHarvestScheduleGradeWise();
            elnoTorHarvestScheduleGradeWise.setLastModifiedDate(elnoTorHarvestScheduleGradeWiseDTO.getLastModifiedDate());
            // When lastModifiedBy is null in the DTO, the model keeps the value a new
            // ElnoTorHarvestScheduleGradeWise starts with. createdBy and active below behave the
            // same way.
            if (elnoTorHarvestScheduleGradeWiseDTO.getLastModifiedBy() != null) {
                elnoTorHarvestScheduleGradeWise.setLastModifiedBy(elnoTorHarvestScheduleGradeWiseDTO.getLastModifiedBy());
            }

            if (elnoTorHarvestScheduleGradeWiseDTO.getCreatedBy() != null) {
                elnoTorHarvestScheduleGradeWise.setCreatedBy(elnoTorHarvestScheduleGradeWiseDTO.getCreatedBy());
            }

            elnoTorHarvestScheduleGradeWise.setCreatedDate(elnoTorHarvestScheduleGradeWiseDTO.getCreatedDate());
            if (elnoTorHarvestScheduleGradeWiseDTO.getActive() != null) {
                elnoTorHarvestScheduleGradeWise.setActive(elnoTorHarvestScheduleGradeWiseDTO.getActive());
            }

            // Unguarded from here on: a DTO with a null qualityId, expectedQuantity, batchNumber,
            // batchCreationDate, companyId or gradeName hands that null to the model setter.
            elnoTorHarvestScheduleGradeWise.setElnoTorHarvestScheduleGradeWiseId(elnoTorHarvestScheduleGradeWiseDTO.getElnoTorHarvestScheduleGradeWiseId());
            // The parent schedule id is taken from the DTO as is. Nothing in this method checks
            // that it refers to an existing schedule.
            elnoTorHarvestScheduleGradeWise.setElnoTorHarvestScheduleId(elnoTorHarvestScheduleGradeWiseDTO.getElnoTorHarvestScheduleId());
            elnoTorHarvestScheduleGradeWise.setQualityId(elnoTorHarvestScheduleGradeWiseDTO.getQualityId());
            elnoTorHarvestScheduleGradeWise.setExpectedQuantity(elnoTorHarvestScheduleGradeWiseDTO.getExpectedQuantity());
            elnoTorHarvestScheduleGradeWise.setBatchNumber(elnoTorHarvestScheduleGradeWiseDTO.getBatchNumber());
            elnoTorHarvestScheduleGradeWise.setBatchCreationDate(elnoTorHarvestScheduleGradeWiseDTO.getBatchCreationDate());
            elnoTorHarvestScheduleGradeWise.setCompanyId(elnoTorHarvestScheduleGradeWiseDTO.getCompanyId());
            elnoTorHarvestScheduleGradeWise.setGradeName(elnoTorHarvestScheduleGradeWiseDTO.getGradeName());
            return elnoTorHarvestScheduleGradeWise;
        }
    }

    public List<ElnoTorHarvestScheduleGradeWiseDTO> mapToDTO(List<ElnoTorHarvestScheduleGradeWise> list) {
        // A null list gives null, and an empty list gives an empty ArrayList.
        if (list == null) {
            return null;
        } else {
            // Presized to the input length. Output index i holds the DTO for input index i.
            List<ElnoTorHarvestScheduleGradeWiseDTO> list1 = new ArrayList(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ElnoTorHarvestScheduleGradeWise elnoTorHarvestScheduleGradeWise = (ElnoTorHarvestScheduleGradeWise)iterator.next();
                // A null entity in the list comes back as null from mapToDTO and is still added,
                // so [g1, null, g3] maps to [d1, null, d3].
                list1.add(this.mapToDTO(elnoTorHarvestScheduleGradeWise));
            }

            return list1;
        }
    }

    /**
     * Reverse batch conversion, following the same null-list, empty-list and ordering rules as the
     * list mapToDTO above.
     */
    public List<ElnoTorHarvestScheduleGradeWise> mapToModel(List<ElnoTorHarvestScheduleGradeWiseDTO> list) {
        if (list == null) {
            return null;
        } else {
            List<ElnoTorHarvestScheduleGradeWise> list1 = new ArrayList(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ElnoTorHarvestScheduleGradeWiseDTO elnoTorHarvestScheduleGradeWiseDTO = (ElnoTorHarvestScheduleGradeWiseDTO)iterator.next();
                // Each DTO goes through the single-object mapToModel, so its three null guards
                // apply per element and null entries stay null.
                list1.add(this.mapToModel(elnoTorHarvestScheduleGradeWiseDTO));
            }

            return list1;
        }
    }
}
