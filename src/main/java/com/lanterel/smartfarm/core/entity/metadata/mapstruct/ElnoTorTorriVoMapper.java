/*
 * Declares the mapping between strip test set models and their DTOs. It also defines a hook, run
 * after model-to-DTO copying, that fills the DTO's ElnoTorId from the database helper's row for
 * the model's local ElnoTor_id.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;

import java.util.List;

public abstract class ElnoTorTorriVoMapper extends BaseMapper {

    public abstract ElnoTorStripTestsDTO mapToDTO(ElnoTorStripTests elnoTorStripTests);

    public abstract ElnoTorStripTests mapToModel(ElnoTorStripTestsDTO elnoTorStripTests);

    public abstract List<ElnoTorStripTestsDTO> mapToDTO(List<ElnoTorStripTests> elnoTorStripTestsList);

    public abstract List<ElnoTorStripTests> mapToModel(List<ElnoTorStripTestsDTO> elnoTorStripTestsDTOList);

    // Fills the DTO's farmer crop id from the locally stored farmer crop row.
    public void calledWithSourceAndTarget(
            ElnoTorStripTests elnoTorStripTests,
            ElnoTorStripTestsDTO elnoTorStripTestsDTO
    ) {
        if (elnoTorStripTests != null) {
            // Local ids of zero or below skip the lookup. For example, ElnoTor_id 12 sets
            // ElnoTorId to the value on the row fetched for 12, while 0 leaves ElnoTorId as the
            // new DTO started.
            if (elnoTorStripTests.getElnoTor_id() > 0) {
                int farmer_crop_id = elnoTorStripTests.getElnoTor_id();
                if(farmer_crop_id > 0){
                    elnoTorStripTestsDTO.setElnoTorId(getmDbHelper().getElnoTor(farmer_crop_id).getElnoTorId());
                }
            }
        }
    }
}
