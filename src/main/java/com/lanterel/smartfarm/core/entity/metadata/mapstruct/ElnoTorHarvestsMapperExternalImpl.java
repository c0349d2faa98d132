/*
 * Converts harvest records between their model and DTO forms in both directions, including the
 * nested lists of quality entries and additional charges. The two top-level methods, mapToDTO and
 * mapToModel, copy the flat harvest fields one setter at a time. They hand each nested list to a
 * list helper, which loops over it and calls the matching per-element converter. Every converter
 * returns null for a null argument, and each list helper builds a new list of the same size and
 * order. Model-to-DTO copies every value straight through, while DTO-to-model skips some values
 * when they are null, leaving the new model object's starting value in place.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestAdditionalChargeDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete subclass that supplies the bodies for the abstract mapToDTO and mapToModel of
 * ElnoTorHarvestsMapperExternal, plus public helpers for the nested types that those two methods
 * rely on.
 */
public class ElnoTorHarvestsMapperExternalImpl extends ElnoTorHarvestsMapperExternal {

  /**
   * Used by mapToModel for a harvest's additional charges; a null list gives null rather than an
   * empty list, so the model's field ends up null too.
   */
  public List<ElnoTorHarvestAdditionalCharge> elnoTorHarvestAdditionalChargeDTOListToElnoTorHarvestAdditionalChargeList(
      List<ElnoTorHarvestAdditionalChargeDTO> list) {
    if (list == null) {
      return null;
    }

    // Sized to the input so the list holds exactly one output per input element, with no growth
    // while filling; an empty input yields a new empty list.
    List<ElnoTorHarvestAdditionalCharge> list1 = new ArrayList<ElnoTorHarvestAdditionalCharge>(
        list.size());
    // A null element is passed to the single-item converter, which returns null, so the output
    // keeps a null at the same position; for example, three inputs with a null in the middle give
    // three outputs with a null in the middle.
    for (ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO : list) {
      list1.add(
          elnoTorHarvestAdditionalChargeDTOToElnoTorHarvestAdditionalCharge(
              elnoTorHarvestAdditionalChargeDTO));
    }

    return list1;
  }

  /**
   * Builds a fresh model object and copies each charge field across; the source DTO is only read,
   * never changed.
   */
  public ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalChargeDTOToElnoTorHarvestAdditionalCharge(
      ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO) {
    if (elnoTorHarvestAdditionalChargeDTO == null) {
      return null;
    }

    // Starts from a newly constructed model, so any field left unset below keeps whatever that
    // constructor gives it.
    ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge = new ElnoTorHarvestAdditionalCharge();

    // The dates are copied even when null, unlike the author fields and the active flag below,
    // which are skipped on null.
    elnoTorHarvestAdditionalCharge.setLastModifiedDate(
        elnoTorHarvestAdditionalChargeDTO.getLastModifiedDate());
    // When the DTO's value is null the setter is not called, so the model keeps its starting value
    // instead of being set to null.
    if (elnoTorHarvestAdditionalChargeDTO.getLastModifiedBy() != null) {
      elnoTorHarvestAdditionalCharge.setLastModifiedBy(
          elnoTorHarvestAdditionalChargeDTO.getLastModifiedBy());
    }
    if (elnoTorHarvestAdditionalChargeDTO.getCreatedBy() != null) {
      elnoTorHarvestAdditionalCharge.setCreatedBy(
          elnoTorHarvestAdditionalChargeDTO.getCreatedBy());
    }
    elnoTorHarvestAdditionalCharge.setCreatedDate(
        elnoTorHarvestAdditionalChargeDTO.getCreatedDate());
    // The DTO exposes active through getActive while the model is read back with isActive, and the
    // null check means a null here never reaches the model's setter.
    if (elnoTorHarvestAdditionalChargeDTO.getActive() != null) {
      elnoTorHarvestAdditionalCharge.setActive(
          elnoTorHarvestAdditionalChargeDTO.getActive());
    }
    // Identifiers, prices, transaction number and client id are copied as-is, nulls included.
    elnoTorHarvestAdditionalCharge.setFchAdditionalChargeId(
        elnoTorHarvestAdditionalChargeDTO.getFchAdditionalChargeId());
    elnoTorHarvestAdditionalCharge.setAdditionalChargeId(
        elnoTorHarvestAdditionalChargeDTO.getAdditionalChargeId());
    elnoTorHarvestAdditionalCharge.setUnitPrice(
        elnoTorHarvestAdditionalChargeDTO.getUnitPrice());
    elnoTorHarvestAdditionalCharge.setTotalPrice(
        elnoTorHarvestAdditionalChargeDTO.getTotalPrice());
    elnoTorHarvestAdditionalCharge.setFchTransactionNumber(
        elnoTorHarvestAdditionalChargeDTO.getFchTransactionNumber());
    elnoTorHarvestAdditionalCharge.setClientId(
        elnoTorHarvestAdditionalChargeDTO.getClientId());

    return elnoTorHarvestAdditionalCharge;
  }

  /**
   * Used by mapToDTO; mirrors the DTO-to-model list helper, with the same null, size and ordering
   * rules.
   */
  public List<ElnoTorHarvestAdditionalChargeDTO> elnoTorHarvestAdditionalChargeListToElnoTorHarvestAdditionalChargeDTOList(
      List<ElnoTorHarvestAdditionalCharge> list) {
    if (list == null) {
      return null;
    }

    List<ElnoTorHarvestAdditionalChargeDTO> list1 = new ArrayList<ElnoTorHarvestAdditionalChargeDTO>(
        list.size());
    for (ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge : list) {
      list1.add(
          elnoTorHarvestAdditionalChargeToElnoTorHarvestAdditionalChargeDTO(
              elnoTorHarvestAdditionalCharge));
    }

    return list1;
  }

  /**
   * Copies every charge field with no null checks, so nulls in the model become nulls in the DTO;
   * it sets the same eleven fields that the reverse converter reads.
   */
  public ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeToElnoTorHarvestAdditionalChargeDTO(
      ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge) {
    if (elnoTorHarvestAdditionalCharge == null) {
      return null;
    }

    ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO = new ElnoTorHarvestAdditionalChargeDTO();

    // Order of these setters carries no meaning; each reads one getter and writes one independent
    // field.
    elnoTorHarvestAdditionalChargeDTO.setLastModifiedDate(
        elnoTorHarvestAdditionalCharge.getLastModifiedDate());
    elnoTorHarvestAdditionalChargeDTO.setLastModifiedBy(
        elnoTorHarvestAdditionalCharge.getLastModifiedBy());
    elnoTorHarvestAdditionalChargeDTO.setCreatedBy(
        elnoTorHarvestAdditionalCharge.getCreatedBy());
    elnoTorHarvestAdditionalChargeDTO.setCreatedDate(
        elnoTorHarvestAdditionalCharge.getCreatedDate());
    // Reads the flag through isActive and passes the result to the DTO's setter without any null
    // check.
    elnoTorHarvestAdditionalChargeDTO.setActive(
        elnoTorHarvestAdditionalCharge.isActive());
    elnoTorHarvestAdditionalChargeDTO.setAdditionalChargeId(
        elnoTorHarvestAdditionalCharge.getAdditionalChargeId());
    elnoTorHarvestAdditionalChargeDTO.setUnitPrice(
        elnoTorHarvestAdditionalCharge.getUnitPrice());
    elnoTorHarvestAdditionalChargeDTO.setTotalPrice(
        elnoTorHarvestAdditionalCharge.getTotalPrice());
    elnoTorHarvestAdditionalChargeDTO.setFchAdditionalChargeId(
        elnoTorHarvestAdditionalCharge.getFchAdditionalChargeId());
    elnoTorHarvestAdditionalChargeDTO.setFchTransactionNumber(
        elnoTorHarvestAdditionalCharge.getFchTransactionNumber());
    elnoTorHarvestAdditionalChargeDTO.setClientId(
        elnoTorHarvestAdditionalCharge.getClientId());

    return elnoTorHarvestAdditionalChargeDTO;
  }

  /**
   * Used by mapToModel for the harvest's quality entries; a null list gives null and each element
   * goes through the single-item converter, keeping size and order.
   */
  public List<ElnoTorHarvestsQuality> elnoTorHarvestsQualityDTOListToElnoTorHarvestsQualityList(
      List<ElnoTorHarvestsQualityDTO> list) {
    if (list == null) {
      return null;
    }

    List<ElnoTorHarvestsQuality> list1 = new ArrayList<>(list.size());
    for (ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO : list) {
      list1.add(elnoTorHarvestsQualityDTOToElnoTorHarvestsQuality(elnoTorHarvestsQualityDTO));
    }

    return list1;
  }

  /**
   * Unlike the reverse direction, several numeric fields here are copied only when non-null, so a
   * partially filled DTO leaves those model fields at their starting values rather than nulling
   * them.
   */
  public ElnoTorHarvestsQuality elnoTorHarvestsQualityDTOToElnoTorHarvestsQuality(
      ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO) {
    if (elnoTorHarvestsQualityDTO == null) {
      return null;
    }

    ElnoTorHarvestsQuality elnoTorHarvestsQuality = new ElnoTorHarvestsQuality();

    elnoTorHarvestsQuality.setLastModifiedDate(
        elnoTorHarvestsQualityDTO.getLastModifiedDate());
    if (elnoTorHarvestsQualityDTO.getLastModifiedBy() != null) {
      elnoTorHarvestsQuality.setLastModifiedBy(
          elnoTorHarvestsQualityDTO.getLastModifiedBy());
    }
    if (elnoTorHarvestsQualityDTO.getCreatedBy() != null) {
      elnoTorHarvestsQuality.setCreatedBy(
          elnoTorHarvestsQualityDTO.getCreatedBy());
    }
    elnoTorHarvestsQuality.setCreatedDate(elnoTorHarvestsQualityDTO.getCreatedDate());
    // From here, active, used quantity, actual quantity and bags, total price, price per unit,
    // received quantity and standard deduction percentage are each guarded by a null check.
    if (elnoTorHarvestsQualityDTO.getActive() != null) {
      elnoTorHarvestsQuality.setActive(elnoTorHarvestsQualityDTO.getActive());
    }
    if (elnoTorHarvestsQualityDTO.getUsedQuantity() != null) {
      elnoTorHarvestsQuality.setUsedQuantity(
          elnoTorHarvestsQualityDTO.getUsedQuantity());
    }
    // Used bags is copied without a null check, so a null here is written to the model
    // unconditionally.
    elnoTorHarvestsQuality.setUsedBags(elnoTorHarvestsQualityDTO.getUsedBags());
    if (elnoTorHarvestsQualityDTO.getActualQuantity() != null) {
      elnoTorHarvestsQuality.setActualQuantity(
          elnoTorHarvestsQualityDTO.getActualQuantity());
    }
    if (elnoTorHarvestsQualityDTO.getActualBags() != null) {
      elnoTorHarvestsQuality.setActualBags(
          elnoTorHarvestsQualityDTO.getActualBags());
    }
    elnoTorHarvestsQuality.setElnoTorHarvestQualityId(
        elnoTorHarvestsQualityDTO.getElnoTorHarvestQualityId());
    elnoTorHarvestsQuality.setQualityId(elnoTorHarvestsQualityDTO.getQualityId());
    elnoTorHarvestsQuality.setElnoTorHarvest_id(
        elnoTorHarvestsQualityDTO.getElnoTorHarvest_id());
    elnoTorHarvestsQuality.setClientId(elnoTorHarvestsQualityDTO.getClientId());
    if (elnoTorHarvestsQualityDTO.getTotalPrice() != null) {
      elnoTorHarvestsQuality.setTotalPrice(
          elnoTorHarvestsQualityDTO.getTotalPrice());
    }
    if (elnoTorHarvestsQualityDTO.getPricePerUnit() != null) {
      elnoTorHarvestsQuality.setPricePerUnit(
          elnoTorHarvestsQualityDTO.getPricePerUnit());
    }
    if (elnoTorHarvestsQualityDTO.getReceivedQuantity() != null) {
      elnoTorHarvestsQuality.setReceivedQuantity(
          elnoTorHarvestsQualityDTO.getReceivedQuantity());
    }
    if (elnoTorHarvestsQualityDTO.getStandardDeductionPercentage() != null) {
      elnoTorHarvestsQuality.setStandardDeductionPercentage(
          elnoTorHarvestsQualityDTO.getStandardDeductionPercentage());
    }
    // Final quantity, batch number and batch creation date are copied as-is, nulls included, in
    // contrast to the guarded fields above.
    elnoTorHarvestsQuality.setFinalQuantity(
        elnoTorHarvestsQualityDTO.getFinalQuantity());
    elnoTorHarvestsQuality.setBatchNumber(elnoTorHarvestsQualityDTO.getBatchNumber());
    elnoTorHarvestsQuality.setBatchCreationDate(
        elnoTorHarvestsQualityDTO.getBatchCreationDate());

    return elnoTorHarvestsQuality;
  }

  /**
   * Used by mapToDTO to convert the model's quality list; same null, size and ordering rules as
   * the other list helpers.
   */
  public List<ElnoTorHarvestsQualityDTO> elnoTorHarvestsQualityListToElnoTorHarvestsQualityDTOList(
      List<ElnoTorHarvestsQuality> list) {
    if (list == null) {
      return null;
    }

    List<ElnoTorHarvestsQualityDTO> list1 = new ArrayList<ElnoTorHarvestsQualityDTO>(
        list.size());
    for (ElnoTorHarvestsQuality elnoTorHarvestsQuality : list) {
      list1.add(
          elnoTorHarvestsQualityToElnoTorHarvestsQualityDTO(
              elnoTorHarvestsQuality));
    }

    return list1;
  }

  /**
   * Copies every quality field straight across with no null checks; the order of setters differs
   * from the reverse converter but each field is independent.
   */
  public ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityToElnoTorHarvestsQualityDTO(
      ElnoTorHarvestsQuality elnoTorHarvestsQuality) {
    if (elnoTorHarvestsQuality == null) {
      return null;
    }

    ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO = new ElnoTorHarvestsQualityDTO();

    elnoTorHarvestsQualityDTO.setLastModifiedDate(
        elnoTorHarvestsQuality.getLastModifiedDate());
    elnoTorHarvestsQualityDTO.setLastModifiedBy(
        elnoTorHarvestsQuality.getLastModifiedBy());
    elnoTorHarvestsQualityDTO.setCreatedBy(elnoTorHarvestsQuality.getCreatedBy());
    elnoTorHarvestsQualityDTO.setCreatedDate(elnoTorHarvestsQuality.getCreatedDate());
    // The active flag is read through isActive on the model and passed on without any null check.
    elnoTorHarvestsQualityDTO.setActive(elnoTorHarvestsQuality.isActive());
    elnoTorHarvestsQualityDTO.setFinalQuantity(
        elnoTorHarvestsQuality.getFinalQuantity());
    elnoTorHarvestsQualityDTO.setUsedQuantity(
        elnoTorHarvestsQuality.getUsedQuantity());
    elnoTorHarvestsQualityDTO.setUsedBags(elnoTorHarvestsQuality.getUsedBags());
    elnoTorHarvestsQualityDTO.setActualQuantity(
        elnoTorHarvestsQuality.getActualQuantity());
    elnoTorHarvestsQualityDTO.setActualBags(elnoTorHarvestsQuality.getActualBags());
    elnoTorHarvestsQualityDTO.setElnoTorHarvestQualityId(
        elnoTorHarvestsQuality.getElnoTorHarvestQualityId());
    elnoTorHarvestsQualityDTO.setQualityId(elnoTorHarvestsQuality.getQualityId());
    elnoTorHarvestsQualityDTO.setElnoTorHarvest_id(
        elnoTorHarvestsQuality.getElnoTorHarvest_id());
    elnoTorHarvestsQualityDTO.setClientId(elnoTorHarvestsQuality.getClientId());
    elnoTorHarvestsQualityDTO.setTotalPrice(elnoTorHarvestsQuality.getTotalPrice());
    elnoTorHarvestsQualityDTO.setPricePerUnit(
        elnoTorHarvestsQuality.getPricePerUnit());
    elnoTorHarvestsQualityDTO.setReceivedQuantity(
        elnoTorHarvestsQuality.getReceivedQuantity());
    elnoTorHarvestsQualityDTO.setStandardDeductionPercentage(
        elnoTorHarvestsQuality.getStandardDeductionPercentage());
    elnoTorHarvestsQualityDTO.setBatchNumber(
        elnoTorHarvestsQuality.getBatchNumber());
    elnoTorHarvestsQualityDTO.setBatchCreationDate(
        elnoTorHarvestsQuality.getBatchCreationDate());

    return elnoTorHarvestsQualityDTO;
  }

  /**
   * Fills the DTO from the model field by field, converts both nested lists through the list
   * helpers, then calls the superclass hook with source and target; a null model returns null and
   * the hook is not called.
   */
  @Override
  public ElnoTorHarvestDTO mapToDTO(ElnoTorHarvests elnoTorHarvests) {
    if (elnoTorHarvests == null) {
      return null;
    }

    ElnoTorHarvestDTO elnoTorHarvestDTO = new ElnoTorHarvestDTO();

    elnoTorHarvestDTO.setLastModifiedDate(elnoTorHarvests.getLastModifiedDate());
    elnoTorHarvestDTO.setLastModifiedBy(elnoTorHarvests.getLastModifiedBy());
    elnoTorHarvestDTO.setCreatedBy(elnoTorHarvests.getCreatedBy());
    elnoTorHarvestDTO.setCreatedDate(elnoTorHarvests.getCreatedDate());
    // The model is read through isActive, isSynced and isReceived here, while mapToModel reads the
    // DTO through getActive, getSynced and getReceived with null checks.
    elnoTorHarvestDTO.setActive(elnoTorHarvests.isActive());
    elnoTorHarvestDTO.setFinalQuantity(elnoTorHarvests.getFinalQuantity());
    elnoTorHarvestDTO.setTransactionNumber(elnoTorHarvests.getTransactionNumber());
    elnoTorHarvestDTO.setLocation_id(elnoTorHarvests.getLocation_id());
    elnoTorHarvestDTO.setElnoTor_id(elnoTorHarvests.getElnoTor_id());
    elnoTorHarvestDTO.setElnoTorHarvestId(elnoTorHarvests.getElnoTorHarvestId());
    elnoTorHarvestDTO.setHarvestDate(elnoTorHarvests.getHarvestDate());
    elnoTorHarvestDTO.setHarvestQuantity(elnoTorHarvests.getHarvestQuantity());
    elnoTorHarvestDTO.setSynced(elnoTorHarvests.isSynced());
    elnoTorHarvestDTO.setHarvestKey(elnoTorHarvests.getHarvestKey());
    elnoTorHarvestDTO.setSta(elnoTorHarvests.getSta());
    elnoTorHarvestDTO.setStaDate(elnoTorHarvests.getStaDate());
    elnoTorHarvestDTO.setTotalPrice(elnoTorHarvests.getTotalPrice());
    elnoTorHarvestDTO.setHarvestPrice(elnoTorHarvests.getHarvestPrice());
    elnoTorHarvestDTO.setTotalHarvestPrice(elnoTorHarvests.getTotalHarvestPrice());
    elnoTorHarvestDTO.setAttribute1(elnoTorHarvests.getAttribute1());
    elnoTorHarvestDTO.setAttribute2(elnoTorHarvests.getAttribute2());
    elnoTorHarvestDTO.setAttribute3(elnoTorHarvests.getAttribute3());
    elnoTorHarvestDTO.setVehicleId(elnoTorHarvests.getVehicleId());
    elnoTorHarvestDTO.setScanKey(elnoTorHarvests.getScanKey());
    elnoTorHarvestDTO.setStandardDeductionPercentage(
        elnoTorHarvests.getStandardDeductionPercentage());
    elnoTorHarvestDTO.setClientId(elnoTorHarvests.getClientId());
    elnoTorHarvestDTO.setSkuTypeId(elnoTorHarvests.getSkuTypeId());
    elnoTorHarvestDTO.setReceived(elnoTorHarvests.isReceived());
    elnoTorHarvestDTO.setInventoryId(elnoTorHarvests.getInventoryId());
    elnoTorHarvestDTO.setReceivedQuantity(elnoTorHarvests.getReceivedQuantity());
    elnoTorHarvestDTO.setReceivedHarvestSync(elnoTorHarvests.getReceivedHarvestSync());
    elnoTorHarvestDTO.setLocationId(elnoTorHarvests.getLocationId());
    elnoTorHarvestDTO.setElnoTorId(elnoTorHarvests.getElnoTorId());
    // A null quality list on the model gives a null list on the DTO, not an empty one, because the
    // helper returns null for null input.
    elnoTorHarvestDTO.setElnoTorHarvestQualityList(
        elnoTorHarvestsQualityListToElnoTorHarvestsQualityDTOList(
            elnoTorHarvests.getElnoTorHarvestQualityList()));
    elnoTorHarvestDTO.setNoOfSacks(elnoTorHarvests.getNoOfSacks());
    elnoTorHarvestDTO.setUsedQuantity(elnoTorHarvests.getUsedQuantity());
    elnoTorHarvestDTO.setUsedSacks(elnoTorHarvests.getUsedSacks());
    elnoTorHarvestDTO.setElnoTorHarvestScheduleId(
        elnoTorHarvests.getElnoTorHarvestScheduleId());
    elnoTorHarvestDTO.setElnoTorHarvestBatchGroupId(
        elnoTorHarvests.getElnoTorHarvestBatchGroupId());
    elnoTorHarvestDTO.setNoOfLabourers(elnoTorHarvests.getNoOfLabourers());
    elnoTorHarvestDTO.setBatchNumber(elnoTorHarvests.getBatchNumber());
    elnoTorHarvestDTO.setBatchCreationDate(elnoTorHarvests.getBatchCreationDate());
    elnoTorHarvestDTO.setScheduleDateTime(elnoTorHarvests.getScheduleDateTime());
    elnoTorHarvestDTO.setHarvestSettled(elnoTorHarvests.getHarvestSettled());
    // The additional charges are converted last among the fields, the same way as the quality
    // list, so a null model list again gives null.
    elnoTorHarvestDTO.setElnoTorHarvestAdditionalCharge(
        elnoTorHarvestAdditionalChargeListToElnoTorHarvestAdditionalChargeDTOList(
            elnoTorHarvests.getElnoTorHarvestAdditionalCharge()));

    // Runs after every field and both nested lists are set, so it sees the finished DTO and
    // anything it writes to the DTO stays; moving it earlier would let the setters that follow
    // overwrite its changes. mapToModel makes no matching call.
    calledWithSourceAndTarget(elnoTorHarvests, elnoTorHarvestDTO);

    return elnoTorHarvestDTO;
  }

  /**
   * Builds a new model from a DTO, converting both nested lists through the DTO-to-model helpers;
   * a null DTO returns null.
   */
  @Override
  public ElnoTorHarvests mapToModel(ElnoTorHarvestDTO elnoTorHarvestDTO) {
    if (elnoTorHarvestDTO == null) {
      return null;
    }

    ElnoTorHarvests elnoTorHarvests = new ElnoTorHarvests();

    elnoTorHarvests.setLastModifiedDate(elnoTorHarvestDTO.getLastModifiedDate());
    // Author fields, active, synced and received are set only when non-null; the remaining fields
    // are copied as-is, nulls included.
    if (elnoTorHarvestDTO.getLastModifiedBy() != null) {
      elnoTorHarvests.setLastModifiedBy(elnoTorHarvestDTO.getLastModifiedBy());
    }
    if (elnoTorHarvestDTO.getCreatedBy() != null) {
      elnoTorHarvests.setCreatedBy(elnoTorHarvestDTO.getCreatedBy());
    }
    elnoTorHarvests.setCreatedDate(elnoTorHarvestDTO.getCreatedDate());
    if (elnoTorHarvestDTO.getActive() != null) {
      elnoTorHarvests.setActive(elnoTorHarvestDTO.getActive());
    }
    // The nested charges and quality entries each become new lists of new model objects, so the
    // returned model shares no element objects with the DTO.
    elnoTorHarvests.setElnoTorHarvestAdditionalCharge(
        elnoTorHarvestAdditionalChargeDTOListToElnoTorHarvestAdditionalChargeList(
            elnoTorHarvestDTO.getElnoTorHarvestAdditionalCharge()));
    elnoTorHarvests.setTransactionNumber(elnoTorHarvestDTO.getTransactionNumber());
    // Each quality DTO goes through the single-item converter, so its own null-skipping rules
    // apply per element.
    elnoTorHarvests.setElnoTorHarvestQualityList(
        elnoTorHarvestsQualityDTOListToElnoTorHarvestsQualityList(
            elnoTorHarvestDTO.getElnoTorHarvestQualityList()));
    elnoTorHarvests.setFinalQuantity(elnoTorHarvestDTO.getFinalQuantity());
    elnoTorHarvests.setElnoTorHarvestId(elnoTorHarvestDTO.getElnoTorHarvestId());
    elnoTorHarvests.setHarvestDate(elnoTorHarvestDTO.getHarvestDate());
    elnoTorHarvests.setHarvestQuantity(elnoTorHarvestDTO.getHarvestQuantity());
    elnoTorHarvests.setElnoTor_id(elnoTorHarvestDTO.getElnoTor_id());
    // A null synced value leaves the model's starting value in place instead of being passed to
    // the setter.
    if (elnoTorHarvestDTO.getSynced() != null) {
      elnoTorHarvests.setSynced(elnoTorHarvestDTO.getSynced());
    }
    elnoTorHarvests.setHarvestKey(elnoTorHarvestDTO.getHarvestKey());
    elnoTorHarvests.setSta(elnoTorHarvestDTO.getSta());
    elnoTorHarvests.setStaDate(elnoTorHarvestDTO.getStaDate());
    elnoTorHarvests.setTotalPrice(elnoTorHarvestDTO.getTotalPrice());
    elnoTorHarvests.setHarvestPrice(elnoTorHarvestDTO.getHarvestPrice());
    elnoTorHarvests.setTotalHarvestPrice(elnoTorHarvestDTO.getTotalHarvestPrice());
    elnoTorHarvests.setAttribute1(elnoTorHarvestDTO.getAttribute1());
    elnoTorHarvests.setAttribute2(elnoTorHarvestDTO.getAttribute2());
    elnoTorHarvests.setAttribute3(elnoTorHarvestDTO.getAttribute3());
    elnoTorHarvests.setVehicleId(elnoTorHarvestDTO.getVehicleId());
    elnoTorHarvests.setScanKey(elnoTorHarvestDTO.getScanKey());
    elnoTorHarvests.setClientId(elnoTorHarvestDTO.getClientId());
    elnoTorHarvests.setSkuTypeId(elnoTorHarvestDTO.getSkuTypeId());
    // Same rule as synced: a null received value is skipped, keeping the new model's starting
    // value.
    if (elnoTorHarvestDTO.getReceived() != null) {
      elnoTorHarvests.setReceived(elnoTorHarvestDTO.getReceived());
    }
    elnoTorHarvests.setInventoryId(elnoTorHarvestDTO.getInventoryId());
    elnoTorHarvests.setNoOfSacks(elnoTorHarvestDTO.getNoOfSacks());
    elnoTorHarvests.setReceivedQuantity(elnoTorHarvestDTO.getReceivedQuantity());
    elnoTorHarvests.setLocation_id(elnoTorHarvestDTO.getLocation_id());
    elnoTorHarvests.setLocationId(elnoTorHarvestDTO.getLocationId());
    elnoTorHarvests.setStandardDeductionPercentage(
        elnoTorHarvestDTO.getStandardDeductionPercentage());
    elnoTorHarvests.setElnoTorId(elnoTorHarvestDTO.getElnoTorId());
    elnoTorHarvests.setElnoTorHarvestScheduleId(
        elnoTorHarvestDTO.getElnoTorHarvestScheduleId());
    elnoTorHarvests.setElnoTorHarvestBatchGroupId(
        elnoTorHarvestDTO.getElnoTorHarvestBatchGroupId());
    elnoTorHarvests.setNoOfLabourers(elnoTorHarvestDTO.getNoOfLabourers());
    elnoTorHarvests.setBatchNumber(elnoTorHarvestDTO.getBatchNumber());
    elnoTorHarvests.setBatchCreationDate(elnoTorHarvestDTO.getBatchCreationDate());
    elnoTorHarvests.setScheduleDateTime(elnoTorHarvestDTO.getScheduleDateTime());
    elnoTorHarvests.setUsedQuantity(elnoTorHarvestDTO.getUsedQuantity());
    elnoTorHarvests.setUsedSacks(elnoTorHarvestDTO.getUsedSacks());
    elnoTorHarvests.setHarvestSettled(elnoTorHarvestDTO.getHarvestSettled());
    elnoTorHarvests.setReceivedHarvestSync(elnoTorHarvestDTO.getReceivedHarvestSync());

    return elnoTorHarvests;
  }

  /**
   * List form of mapToModel; each element goes through the single-item mapToModel, so the
   * per-field null rules apply to every harvest.
   */
  @Override
  public List<ElnoTorHarvests> mapToModel(
      List<ElnoTorHarvestDTO> elnoTorHarvestDTOS) {
    if (elnoTorHarvestDTOS == null) {
      return null;
    }

    // Sized to the input, giving one output per input element in the same order; an empty input
    // returns a new empty list.
    List<ElnoTorHarvests> list = new ArrayList<ElnoTorHarvests>(
        elnoTorHarvestDTOS.size());
    for (ElnoTorHarvestDTO elnoTorHarvestDTO : elnoTorHarvestDTOS) {
      // A null element maps to a null entry, because the single-item mapToModel returns null for
      // null input.
      list.add(mapToModel(elnoTorHarvestDTO));
    }

    return list;
  }
}
