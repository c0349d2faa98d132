/*
 * Converts quality sample records between ElnoTorQualitySample and ElnoTorQualitySampleDTO as the
 * implementation of ElnoTorQualitySampleMapper. mapToDTO copies all fields. The inherited
 * calledWithSourceAndTarget then replaces elnoTorId with the elnoTorId of the crop that
 * getmDbHelper().findElnoTor returns, whenever ElnoTor_id is positive. mapToModel maps the other
 * way with no lookup and copies several fields only when non-null. The list overload maps each
 * element with mapToModel, preserving order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Field copying matches ElnoTorQualitySampleMapperExternalImpl; only the lookup in the
 * inherited hook differs.
 */
public class ElnoTorQualitySampleMapperImpl extends ElnoTorQualitySampleMapper {
   /**
    * Returns null for a null model without calling the hook. Otherwise nulls in the model are
    * copied into the DTO as they are.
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
         // For example, ElnoTor_id 4 makes the hook look up crop 4 and put that crop's elnoTorId
         // in the DTO. With ElnoTor_id 0 the value copied just above stays.
         elnoTorQualitySampleDTO.setElnoTor_id(model.getElnoTor_id());
         elnoTorQualitySampleDTO.setSamplingDate(model.getSamplingDate());
         elnoTorQualitySampleDTO.setSampleQuantity(model.getSampleQuantity());
         elnoTorQualitySampleDTO.setSampleUnitId(model.getSampleUnitId());
         elnoTorQualitySampleDTO.setPredictedCropTypeQualityId(model.getPredictedCropTypeQualityId());
         elnoTorQualitySampleDTO.setClientId(model.getClientId());
         // Must follow the direct elnoTorId copy, or that copy would replace the looked-up
         // value.
         this.calledWithSourceAndTarget(model, elnoTorQualitySampleDTO);
         return elnoTorQualitySampleDTO;
      }
   }

   /**
    * No lookup happens here; the DTO's elnoTorId is kept.
    */
   public ElnoTorQualitySample mapToModel(ElnoTorQualitySampleDTO model) {
      if (model == null) {
         return null;
      } else {
         ElnoTorQualitySample elnoTorQualitySample = new ElnoTorQualitySample();
         elnoTorQualitySample.setLastModifiedDate(model.getLastModifiedDate());
         // A null lastModifiedBy, createdBy, active, sampleQuantity, sampleUnitId,
         // predictedCropTypeQualityId or synced leaves the new model's default. The other fields
         // take the DTO value, null included.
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
         // elnoTorId is copied unguarded, null included; ElnoTor_id below is set only when
         // present.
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
    * A null list gives null. Otherwise there is one entry per element in the same order, and a
    * null element maps to a null entry.
    */
   public List<ElnoTorQualitySample> mapToModel(List<ElnoTorQualitySampleDTO> model) {
      if (model == null) {
         return null;
      } else {
         // Sized to the input so the loop never grows the list.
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
