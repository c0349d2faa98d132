/*
 * Converts lab sample records between the ElnoTorLabSample model and ElnoTorLabSampleDTO, either
 * one object at a time or as a list. mapModelDToTO copies every field straight across. It then
 * passes both objects to the inherited calledWithSourceAndTarget, which may swap elnoTorId for the
 * one held by the crop that EntityQueries finds. mapToModel goes the other way with no lookup. It
 * copies some fields unconditionally and others only when the DTO value is non-null. The list
 * overload applies the single-object mapToModel to each element in iteration order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorLabSampleMapperExternalImpl extends ElnoTorLabSampleMapperExternal {
    public ElnoTorLabSampleMapperExternalImpl() {
    }

    /**
     * A null model yields null before the hook is reached. Otherwise no field is null-checked, so
     * nulls in the model pass into the DTO before the hook runs.
     */
    public ElnoTorLabSampleDTO mapModelDToTO(ElnoTorLabSample model) {
        if (model == null) {
            return null;
        } else {
            ElnoTorLabSampleDTO elnoTorLabSampleDTO = new ElnoTorLabSampleDTO();
            elnoTorLabSampleDTO.setLastModifiedDate(model.getLastModifiedDate());
            elnoTorLabSampleDTO.setLastModifiedBy(model.getLastModifiedBy());
            elnoTorLabSampleDTO.setCreatedBy(model.getCreatedBy());
            elnoTorLabSampleDTO.setCreatedDate(model.getCreatedDate());
            elnoTorLabSampleDTO.setActive(model.isActive());
            elnoTorLabSampleDTO.setSamplingDate(model.getSamplingDate());
            elnoTorLabSampleDTO.setSentToLabDate(model.getSentToLabDate());
            elnoTorLabSampleDTO.setResultsReceivedDate(model.getResultsReceivedDate());
            elnoTorLabSampleDTO.setElnoTorLabSampleId(model.getElnoTorLabSampleId());
            elnoTorLabSampleDTO.setElnoTorId(model.getElnoTorId());
            // Both ids are copied because the hook reads ElnoTor_id from the model and may replace
            // elnoTorId in the DTO. For example, ElnoTor_id 7 makes the DTO carry the elnoTorId of
            // the crop found for 7. ElnoTor_id 0 leaves the elnoTorId copied here.
            elnoTorLabSampleDTO.setElnoTor_id(model.getElnoTor_id());
            elnoTorLabSampleDTO.setSampleQuantity(model.getSampleQuantity());
            elnoTorLabSampleDTO.setSampleUnitId(model.getSampleUnitId());
            elnoTorLabSampleDTO.setLabResultsReceived(model.isLabResultsReceived());
            elnoTorLabSampleDTO.setFileUploaded(model.isFileUploaded());
            elnoTorLabSampleDTO.setResultRemarks(model.getResultRemarks());
            elnoTorLabSampleDTO.setClientId(model.getClientId());
            elnoTorLabSampleDTO.setSynced(model.isSynced());
            elnoTorLabSampleDTO.setSealNumber(model.getSealNumber());
            elnoTorLabSampleDTO.setLabReportNumber(model.getLabReportNumber());
            // Must stay after the plain copies. The hook may overwrite elnoTorId, and a later
            // setElnoTorId would undo the lookup.
            this.calledWithSourceAndTarget( model, elnoTorLabSampleDTO);
            return elnoTorLabSampleDTO;
        }
    }

    /**
     * No crop lookup happens in this direction, so elnoTorId is taken from the DTO as sent.
     */
    public ElnoTorLabSample mapToModel(ElnoTorLabSampleDTO dto) {
        if (dto == null) {
            return null;
        } else {
            ElnoTorLabSample elnoTorLabSample = new ElnoTorLabSample();
            // The unguarded fields here are the dates, elnoTorLabSampleId, resultRemarks,
            // clientId, sealNumber and labReportNumber. They take the DTO value even when it is
            // null, replacing whatever the new model held.
            elnoTorLabSample.setLastModifiedDate(dto.getLastModifiedDate());
            // When the DTO value is null, a null-checked field keeps whatever new
            // ElnoTorLabSample() gave it. For example, a DTO with active null does not clear
            // active on the model.
            if (dto.getLastModifiedBy() != null) {
                elnoTorLabSample.setLastModifiedBy(dto.getLastModifiedBy());
            }

            if (dto.getCreatedBy() != null) {
                elnoTorLabSample.setCreatedBy(dto.getCreatedBy());
            }

            elnoTorLabSample.setCreatedDate(dto.getCreatedDate());
            if (dto.getActive() != null) {
                elnoTorLabSample.setActive(dto.getActive());
            }

            elnoTorLabSample.setElnoTorLabSampleId(dto.getElnoTorLabSampleId());
            // For example, a DTO with elnoTorId null and ElnoTor_id 5 gives a model whose
            // elnoTorId keeps its constructor value and whose ElnoTor_id is 5.
            if (dto.getElnoTorId() != null) {
                elnoTorLabSample.setElnoTorId(dto.getElnoTorId());
            }

            if (dto.getElnoTor_id() != null) {
                elnoTorLabSample.setElnoTor_id(dto.getElnoTor_id());
            }

            elnoTorLabSample.setSamplingDate(dto.getSamplingDate());
            if (dto.getSampleQuantity() != null) {
                elnoTorLabSample.setSampleQuantity(dto.getSampleQuantity());
            }

            if (dto.getSampleUnitId() != null) {
                elnoTorLabSample.setSampleUnitId(dto.getSampleUnitId());
            }

            elnoTorLabSample.setSentToLabDate(dto.getSentToLabDate());
            if (dto.getLabResultsReceived() != null) {
                elnoTorLabSample.setLabResultsReceived(dto.getLabResultsReceived());
            }

            elnoTorLabSample.setResultsReceivedDate(dto.getResultsReceivedDate());
            if (dto.getFileUploaded() != null) {
                elnoTorLabSample.setFileUploaded(dto.getFileUploaded());
            }

            elnoTorLabSample.setResultRemarks(dto.getResultRemarks());
            elnoTorLabSample.setClientId(dto.getClientId());
            if (dto.getSynced() != null) {
                elnoTorLabSample.setSynced(dto.getSynced());
            }

            elnoTorLabSample.setSealNumber(dto.getSealNumber());
            elnoTorLabSample.setLabReportNumber(dto.getLabReportNumber());
            return elnoTorLabSample;
        }
    }

    /**
     * Returns null for a null list. Otherwise it returns a new list of the same size and order. A
     * null element becomes a null entry because mapToModel returns null for it, so [a, null, b]
     * maps to [A, null, B].
     */
    public List<ElnoTorLabSample> mapToModel(List<ElnoTorLabSampleDTO> model) {
        if (model == null) {
            return null;
        } else {
            // Presized to the input size, so adding every element needs no regrowth.
            List<ElnoTorLabSample> list = new ArrayList(model.size());
            Iterator iterator = model.iterator();

            while(iterator.hasNext()) {
                ElnoTorLabSampleDTO elnoTorLabSampleDTO = (ElnoTorLabSampleDTO)iterator.next();
                list.add(this.mapToModel(elnoTorLabSampleDTO));
            }

            return list;
        }
    }
}
