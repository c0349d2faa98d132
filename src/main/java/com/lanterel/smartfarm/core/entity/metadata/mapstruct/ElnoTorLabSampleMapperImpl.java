/*
 * Converts lab sample records between ElnoTorLabSample and ElnoTorLabSampleDTO as the
 * implementation of ElnoTorLabSampleMapper. mapModelDToTO copies each field directly and then
 * passes the model and the new DTO to the inherited calledWithSourceAndTarget, so that anything it
 * writes takes precedence. mapToModel maps back without that hook and sets several fields only
 * when the DTO holds a non-null value. The list overload runs mapToModel on each element in order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Field copying matches ElnoTorLabSampleMapperExternalImpl; only the inherited
 * calledWithSourceAndTarget differs.
 */
public class ElnoTorLabSampleMapperImpl extends ElnoTorLabSampleMapper {
   /**
    * Returns null for a null model without calling the hook. Every field is copied without a
    * check, so a null in the model reaches the DTO unchanged.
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
         // The DTO carries both ids. The hook's source is the model, so its decision rests on the
         // model's ElnoTor_id, not on anything written into the DTO.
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
         // Kept last so anything the hook writes into the DTO wins over the direct copies above,
         // elnoTorId included.
         this.calledWithSourceAndTarget(model, elnoTorLabSampleDTO);
         return elnoTorLabSampleDTO;
      }
   }

   /**
    * The reverse direction never calls the hook, so elnoTorId and ElnoTor_id go over exactly
    * as the DTO holds them.
    */
   public ElnoTorLabSample mapToModel(ElnoTorLabSampleDTO model) {
      if (model == null) {
         return null;
      } else {
         ElnoTorLabSample elnoTorLabSample = new ElnoTorLabSample();
         // lastModifiedDate, createdDate, elnoTorLabSampleId, samplingDate, sentToLabDate,
         // resultsReceivedDate, resultRemarks, clientId, sealNumber and labReportNumber are set
         // with no null check. A null DTO value therefore replaces the new object's default.
         elnoTorLabSample.setLastModifiedDate(model.getLastModifiedDate());
         // When the DTO value is null, a guarded field is left at the default of a fresh
         // ElnoTorLabSample instead of being overwritten with null.
         if (model.getLastModifiedBy() != null) {
            elnoTorLabSample.setLastModifiedBy(model.getLastModifiedBy());
         }

         if (model.getCreatedBy() != null) {
            elnoTorLabSample.setCreatedBy(model.getCreatedBy());
         }

         elnoTorLabSample.setCreatedDate(model.getCreatedDate());
         if (model.getActive() != null) {
            elnoTorLabSample.setActive(model.getActive());
         }

         elnoTorLabSample.setElnoTorLabSampleId(model.getElnoTorLabSampleId());
         // For example, a DTO with elnoTorId null and ElnoTor_id 5 yields a model whose elnoTorId
         // keeps its constructor value while ElnoTor_id becomes 5.
         if (model.getElnoTorId() != null) {
            elnoTorLabSample.setElnoTorId(model.getElnoTorId());
         }

         if (model.getElnoTor_id() != null) {
            elnoTorLabSample.setElnoTor_id(model.getElnoTor_id());
         }

         elnoTorLabSample.setSamplingDate(model.getSamplingDate());
         if (model.getSampleQuantity() != null) {
            elnoTorLabSample.setSampleQuantity(model.getSampleQuantity());
         }

         if (model.getSampleUnitId() != null) {
            elnoTorLabSample.setSampleUnitId(model.getSampleUnitId());
         }

         elnoTorLabSample.setSentToLabDate(model.getSentToLabDate());
         if (model.getLabResultsReceived() != null) {
            elnoTorLabSample.setLabResultsReceived(model.getLabResultsReceived());
         }

         elnoTorLabSample.setResultsReceivedDate(model.getResultsReceivedDate());
         if (model.getFileUploaded() != null) {
            elnoTorLabSample.setFileUploaded(model.getFileUploaded());
         }

         elnoTorLabSample.setResultRemarks(model.getResultRemarks());
         elnoTorLabSample.setClientId(model.getClientId());
         if (model.getSynced() != null) {
            elnoTorLabSample.setSynced(model.getSynced());
         }

         elnoTorLabSample.setSealNumber(model.getSealNumber());
         elnoTorLabSample.setLabReportNumber(model.getLabReportNumber());
         return elnoTorLabSample;
      }
   }

   /**
    * A null list gives null. Otherwise the result has one entry per input element in the same
    * order, with null elements mapped to null entries.
    */
   public List<ElnoTorLabSample> mapToModel(List<ElnoTorLabSampleDTO> model) {
      if (model == null) {
         return null;
      } else {
         // Sized to the input so the loop never has to grow the list.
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
