/*
 * Converts quality sample records between ElnoTorQualitySample and ElnoTorQualitySampleDTO for the
 * ElnoTorQualitySampleMapperExternal base. mapToDTO copies each field straight across. It then
 * runs the inherited calledWithSourceAndTarget, which can replace elnoTorId with that of the crop
 * EntityQueries finds by ElnoTor_id. mapToModel maps back with no lookup and skips several DTO
 * fields when they are null. The list overload applies mapToModel to every element in order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorQualitySampleMapperExternalImpl extends ElnoTorQualitySampleMapperExternal {
    public ElnoTorQualitySampleMapperExternalImpl() {
    }

    /**
     * A null model returns null and the hook never runs. For example, a model with ElnoTor_id 3
     * ends with the elnoTorId of the crop found for 3. One with ElnoTor_id 0 keeps the elnoTorId
     * copied below.
     */
    public ElnoTorQualitySampleDTO mapToDTO(ElnoTorQualitySample model) {
        if (model == null) {
            return null;
        } else {
            ElnoTorQualitySampleDTO elnoTorQualitySampleDTO = new ElnoTorQualitySampleDTO();
            elnoTorQualitySampleDTO.setLastModifiedDate(model.getLastModifiedDate());
            elnoTorQualitySampleDTO.setLastModifiedBy(model.getLastModifiedBy());
            elnoTorQualitySampleDTO.setCreatedBy(model.getCreatedBy());
            elnoTorQualitySampleDTO.setCreatedDate(model.getCreatedDate());
            elnoTorQualitySampleDTO.setActive(model.isActive());
            elnoTorQualitySampleDTO.setElnoTorQualitySampleId(model.getElnoTorQualitySampleId());
            elnoTorQualitySampleDTO.setSynced(model.isSynced());
            elnoTorQualitySampleDTO.setElnoTorId(model.getElnoTorId());
            elnoTorQualitySampleDTO.setElnoTor_id(model.getElnoTor_id());
            elnoTorQualitySampleDTO.setSamplingDate(model.getSamplingDate());
            elnoTorQualitySampleDTO.setSampleQuantity(model.getSampleQuantity());
            elnoTorQualitySampleDTO.setSampleUnitId(model.getSampleUnitId());
            elnoTorQualitySampleDTO.setPredictedCropTypeQualityId(model.getPredictedCropTypeQualityId());
            elnoTorQualitySampleDTO.setClientId(model.getClientId());
            // Kept last so the looked-up elnoTorId is not overwritten by the direct copy a few
            // lines up.
            this.calledWithSourceAndTarget(model, elnoTorQualitySampleDTO);
            return elnoTorQualitySampleDTO;
        }
    }

    /**
     * No lookup runs in this direction; elnoTorId goes over as sent.
     */
    public ElnoTorQualitySample mapToModel(ElnoTorQualitySampleDTO model) {
        if (model == null) {
            return null;
        } else {
            ElnoTorQualitySample elnoTorQualitySample = new ElnoTorQualitySample();
            // lastModifiedDate, createdDate, elnoTorQualitySampleId, samplingDate and clientId are
            // written with no null check, so a null DTO value replaces the new model's default.
            elnoTorQualitySample.setLastModifiedDate(model.getLastModifiedDate());
            // When the DTO value is null, a guarded field stays as new ElnoTorQualitySample()
            // set it.
            if (model.getLastModifiedBy() != null) {
                elnoTorQualitySample.setLastModifiedBy(model.getLastModifiedBy());
            }

            if (model.getCreatedBy() != null) {
                elnoTorQualitySample.setCreatedBy(model.getCreatedBy());
            }

            elnoTorQualitySample.setCreatedDate(model.getCreatedDate());
            if (model.getActive() != null) {
                elnoTorQualitySample.setActive(model.getActive());
            }

            elnoTorQualitySample.setElnoTorQualitySampleId(model.getElnoTorQualitySampleId());
            // Unlike the lab sample mapper, elnoTorId here is copied even when null, while
            // ElnoTor_id is set only when present.
            elnoTorQualitySample.setElnoTorId(model.getElnoTorId());
            if (model.getElnoTor_id() != null) {
                elnoTorQualitySample.setElnoTor_id(model.getElnoTor_id());
            }

            elnoTorQualitySample.setSamplingDate(model.getSamplingDate());
            if (model.getSampleQuantity() != null) {
                elnoTorQualitySample.setSampleQuantity(model.getSampleQuantity());
            }

            if (model.getSampleUnitId() != null) {
                elnoTorQualitySample.setSampleUnitId(model.getSampleUnitId());
            }

            // predictedCropTypeQualityId is guarded here but copied unconditionally in mapToDTO. A
            // null in the DTO therefore leaves the model's default instead of clearing it.
            if (model.getPredictedCropTypeQualityId() != null) {
                elnoTorQualitySample.setPredictedCropTypeQualityId(model.getPredictedCropTypeQualityId());
            }

            elnoTorQualitySample.setClientId(model.getClientId());
            if (model.getSynced() != null) {
                elnoTorQualitySample.setSynced(model.getSynced());
            }

            return elnoTorQualitySample;
        }
    }

    /**
     * A null list returns null. Otherwise the result matches the input in size and order, and null
     * elements become null entries because mapToModel returns null for them.
     */
    public List<ElnoTorQualitySample> mapToModel(List<ElnoTorQualitySampleDTO> model) {
        if (model == null) {
            return null;
        } else {
            // Presized to the input size so adding every element needs no regrowth.
            List<ElnoTorQualitySample> list = new ArrayList(model.size());
            Iterator iterator = model.iterator();

            while(iterator.hasNext()) {
                ElnoTorQualitySampleDTO elnoTorQualitySampleDTO = (ElnoTorQualitySampleDTO)iterator.next();
                list.add(this.mapToModel(elnoTorQualitySampleDTO));
            }

            return list;
        }
    }
}
