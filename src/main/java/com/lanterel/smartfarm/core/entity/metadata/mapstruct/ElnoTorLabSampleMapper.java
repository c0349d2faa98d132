package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;

import java.util.List;

public abstract class ElnoTorLabSampleMapper extends BaseMapper{


    /**
     * Only a positive elnoTor_id triggers the lookup; otherwise target keeps its elnoTorId.
     * A non-null source needs a non-null target and a non-null result from P, or this throws
     * NullPointerException.
     */
    public void calledWithSourceAndTarget(final ElnoTorLabSample elnoTorLabSample, final ElnoTorLabSampleDTO target) {

        if (elnoTorLabSample != null && elnoTorLabSample.getElnoTor_id()>0) {
            int elnoTor_id = elnoTorLabSample.getElnoTor_id();
            if(elnoTor_id>0){
                // Local farmer crop row gives the cloud farmer crop id
                target.setElnoTorId(getmDbHelper().getElnoTorByRowId(elnoTor_id).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorLabSampleDTO mapModelDToTO(ElnoTorLabSample elnoTorLabSample);

    public abstract ElnoTorLabSample mapToModel(ElnoTorLabSampleDTO elnoTorLabSampleDTO);

    public abstract List<ElnoTorLabSample> mapToModel(List<ElnoTorLabSampleDTO> elnoTorLabSampleDTO);

 }
