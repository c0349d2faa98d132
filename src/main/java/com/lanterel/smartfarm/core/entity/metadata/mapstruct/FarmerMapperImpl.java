/*
 * Converts farmer DTOs into new Farmers entities. farmerDTOToFarmers handles one DTO, and
 * mapToModel handles a whole list by looping over that single-item method. Each call builds a
 * fresh Farmers, so calls share no state with one another or with the input. Conversion here goes
 * only from DTO to entity; nothing maps an entity back to a DTO.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.ArrayList;
import java.util.List;

public class FarmerMapperImpl extends FarmerMapper {

    /**
     * Returns null for a null DTO. Fields wrapped in a null check are set only when the DTO holds
     * a value: a DTO whose getSynced() is null leaves the new entity's synced at whatever Farmers
     * starts with. The remaining fields are copied straight across, nulls included.
     */
    public Farmers farmerDTOToFarmers(FarmerDTO farmerDTO) {
        if (farmerDTO == null) {
            return null;
        }

        Farmers farmers = new Farmers();

        // Dates are copied without a guard, so a null date on the DTO becomes a null date on the
        // entity.
        farmers.setLastModifiedDate(farmerDTO.getLastModifiedDate());
        if (farmerDTO.getLastModifiedBy() != null) {
            farmers.setLastModifiedBy(farmerDTO.getLastModifiedBy());
        }
        if (farmerDTO.getCreatedBy() != null) {
            farmers.setCreatedBy(farmerDTO.getCreatedBy());
        }
        farmers.setCreatedDate(farmerDTO.getCreatedDate());
        if (farmerDTO.getActive() != null) {
            farmers.setActive(farmerDTO.getActive());
        }
        if (farmerDTO.getLastModifiedDateOfTransaction() != null) {
            farmers.setLastModifiedDateOfTransaction(farmerDTO.getLastModifiedDateOfTransaction());
        }
        farmers.setGdprConsent(farmerDTO.getGdprConsent());
        farmers.setFirstName(farmerDTO.getFirstName());
        farmers.setAddress1(farmerDTO.getAddress1());
        farmers.setAddress2(farmerDTO.getAddress2());
        farmers.setVillage(farmerDTO.getVillage());
        farmers.setTaluka(farmerDTO.getTaluka());
        farmers.setPhoto(farmerDTO.getPhoto());
        if (farmerDTO.getAcarage() != null) {
            farmers.setAcarage(farmerDTO.getAcarage());
        }
        // farmerCode, farmerId and the other codes are copied as plain values, and no lookup
        // resolves them against stored records here.
        farmers.setFarmerCode(farmerDTO.getFarmerCode());
        farmers.setMobileNumber(farmerDTO.getMobileNumber());
        farmers.setFarmerId(farmerDTO.getFarmerId());
        farmers.setCropexFarmerCode(farmerDTO.getCropexFarmerCode());
        if (farmerDTO.getSynced() != null) {
            farmers.setSynced(farmerDTO.getSynced());
        }
        if (farmerDTO.getSex() != null) {
            farmers.setSex(farmerDTO.getSex());
        }
        if (farmerDTO.getPhotoUploaded() != null) {
            farmers.setPhotoUploaded(farmerDTO.getPhotoUploaded());
        }
        if (farmerDTO.getMobileSynced() != null) {
            farmers.setMobileSynced(farmerDTO.getMobileSynced());
        }
        farmers.setFatherName(farmerDTO.getFatherName());
        farmers.setLatLong(farmerDTO.getLatLong());
        if (farmerDTO.getImageCaptured() != null) {
            farmers.setImageCaptured(farmerDTO.getImageCaptured());
        }
        farmers.setDateOfBirth(farmerDTO.getDateOfBirth());
        if (farmerDTO.getImageAvailable() != null) {
            farmers.setImageAvailable(farmerDTO.getImageAvailable());
        }
        if (farmerDTO.getNewTransactionsFound() != null) {
            farmers.setNewTransactionsFound(farmerDTO.getNewTransactionsFound());
        }
        farmers.setClientId(farmerDTO.getClientId());
        farmers.setAttribute1(farmerDTO.getAttribute1());
        farmers.setAttribute2(farmerDTO.getAttribute2());
        farmers.setAttribute3(farmerDTO.getAttribute3());
        farmers.setAttribute4(farmerDTO.getAttribute4());
        farmers.setAttribute5(farmerDTO.getAttribute5());
        farmers.setAttribute6(farmerDTO.getAttribute6());
        farmers.setAttribute7(farmerDTO.getAttribute7());
        farmers.setAttribute8(farmerDTO.getAttribute8());
        farmers.setAttribute9(farmerDTO.getAttribute9());
        farmers.setAttribute10(farmerDTO.getAttribute10());
        if (farmerDTO.getGeoId() != null) {
            farmers.setGeoId(farmerDTO.getGeoId());
        }
        farmers.setFarmerLoginId(farmerDTO.getFarmerLoginId());
        if (farmerDTO.getUserCreated() != null) {
            farmers.setUserCreated(farmerDTO.getUserCreated());
        }
        if (farmerDTO.getActivePlotCount() != null) {
            farmers.setActivePlotCount(farmerDTO.getActivePlotCount());
        }
        // aadharNo and age pass through unchecked; nothing here validates their format or range.
        farmers.setAadharNo(farmerDTO.getAadharNo());
        farmers.setAge(farmerDTO.getAge());
        if (farmerDTO.getDirectAssignment() != null) {
            farmers.setDirectAssignment(farmerDTO.getDirectAssignment());
        }
        farmers.setLandHolding(farmerDTO.getLandHolding());
        farmers.setAgricultureLandHolding(farmerDTO.getAgricultureLandHolding());
        farmers.setIsdCode(farmerDTO.getIsdCode());

        return farmers;
    }

    /**
     * Keeps input order and size: a list of three DTOs whose second element is null yields three
     * entries with null in the middle, because farmerDTOToFarmers returns null for it. A null list
     * gives null, not an empty list.
     */
    @Override
    public List<Farmers> mapToModel(List<FarmerDTO> farmerDTOList) {
        if (farmerDTOList == null) {
            return null;
        }

        // Sized to the input so the list does not have to grow while it fills.
        List<Farmers> list = new ArrayList<Farmers>(farmerDTOList.size());
        for (FarmerDTO farmerDTO : farmerDTOList) {
            list.add(farmerDTOToFarmers(farmerDTO));
        }

        return list;
    }
}
