/*
 * Declares strip-test-details conversions in both directions, for one object and for a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorStripTestsDetailsDTOToModel {
    /**
     * Mappers.getMapper finds the same-package class named after this interface plus Impl and
     * instantiates it once for all callers.
     */
    IElnoTorStripTestsDetailsDTOToModel instance= Mappers.getMapper(IElnoTorStripTestsDetailsDTOToModel.class);


    ElnoTorStripTestsDetailsDTO mapToDTO(ElnoTorStripTestsDetails from);

    List<ElnoTorStripTestsDetailsDTO> mapToDTO(List<ElnoTorStripTestsDetails> from);

    ElnoTorStripTestsDetails mapToModel(ElnoTorStripTestsDetailsDTO to);

    List<ElnoTorStripTestsDetails> mapToModel(List<ElnoTorStripTestsDetailsDTO> to);
}
