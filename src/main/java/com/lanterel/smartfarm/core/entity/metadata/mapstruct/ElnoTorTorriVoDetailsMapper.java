/*
 * Declares the mapping between strip test detail models and their DTOs, and holds a parent strip
 * test set in a public field that the DTO-to-model hook stamps onto each mapped detail. Callers
 * set the parent with setElnoTorStripTests before mapping, and it stays on the instance across
 * later calls until it is replaced.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;

import java.util.List;

public abstract class ElnoTorTorriVoDetailsMapper extends BaseMapper {
    public ElnoTorStripTests elnoTorStripTests;

    public abstract ElnoTorStripTestsDetails mapToModel(ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO);

    public abstract List<ElnoTorStripTestsDetailsDTO> mapToDTO(List<ElnoTorStripTestsDetails> elnoTorStripTestsDetailsList);

    public abstract ElnoTorStripTestsDetailsDTO mapToDTO(ElnoTorStripTestsDetails elnoTorStripTestsDetails);

    public abstract List<ElnoTorStripTestsDetails> mapToModel(List<ElnoTorStripTestsDetailsDTO> elnoTorStripTestsDetailsDTOList);

    public void setElnoTorStripTests(
            ElnoTorStripTests elnoTorStripTests
    ) {
        this.elnoTorStripTests = elnoTorStripTests;
    }

    // Links the mapped details to the parent strip test set, if one was given.
    public void calledWithSourceAndTarget(
            ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO,
            ElnoTorStripTestsDetails elnoTorStripTestsDetails
    ) {
        // With no parent, or a parent whose _id is zero or below, the detail keeps the ids copied
        // from its DTO. For example, a parent with _id 7 overwrites a DTO-supplied strip test id
        // of 3 with 7, and also replaces FarmerTorriVoId with the parent's value.
        if (elnoTorStripTests != null) {
            if (elnoTorStripTests.get_id() > 0) {
                elnoTorStripTestsDetails.setElnoTorStripTests_id(elnoTorStripTests.get_id());
                elnoTorStripTestsDetails.setFarmerTorriVoId(elnoTorStripTests.getFarmerTorriVoId());
            }
        }
    }
}
