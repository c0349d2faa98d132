/*
 * Implements SupplierMapper by copying supplier fields directly between Suppliers and
 * SuppliersDTO, with no database lookups. The list conversion repeats the single-entry DTO-to-row
 * conversion for each element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SuppliersDTO;
import com.lanterel.smartfarm.core.entity.models.Suppliers;

import java.util.ArrayList;
import java.util.List;

public class SupplierMapperImpl extends SupplierMapper {

    /**
     * Returns null for a null DTO; otherwise builds a new row. Its boxed fields lastModifiedBy,
     * createdBy, active and synced are set only when the DTO supplies them, so a null keeps the
     * row's default.
     */
    @Override
    public Suppliers mapToModel(SuppliersDTO suppliersDTO) {
        if ( suppliersDTO == null ) {
            return null;
        }

        Suppliers suppliers = new Suppliers();

        suppliers.setLastModifiedDate( suppliersDTO.getLastModifiedDate() );
        if ( suppliersDTO.getLastModifiedBy() != null ) {
            suppliers.setLastModifiedBy( suppliersDTO.getLastModifiedBy() );
        }
        if ( suppliersDTO.getCreatedBy() != null ) {
            suppliers.setCreatedBy( suppliersDTO.getCreatedBy() );
        }
        suppliers.setCreatedDate( suppliersDTO.getCreatedDate() );
        if ( suppliersDTO.getActive() != null ) {
            suppliers.setActive( suppliersDTO.getActive() );
        }
        suppliers.setSupplierTypeId( suppliersDTO.getSupplierTypeId() );
        // supplierId and farmerId are copied as-is; nothing here looks up a farmer or supplier
        // with these ids.
        suppliers.setSupplierId( suppliersDTO.getSupplierId() );
        suppliers.setFarmerId( suppliersDTO.getFarmerId() );
        if ( suppliersDTO.getSynced() != null ) {
            suppliers.setSynced( suppliersDTO.getSynced() );
        }
        suppliers.setClientId( suppliersDTO.getClientId() );
        suppliers.setSupplierName( suppliersDTO.getSupplierName() );
        suppliers.setContactNo( suppliersDTO.getContactNo() );
        suppliers.setGeoId( suppliersDTO.getGeoId() );

        return suppliers;
    }

    /**
     * Returns null for a null row; otherwise copies each listed field onto a new DTO without null
     * checks, passing each value straight to its setter. The row's local _id is not carried over.
     */
    @Override
    public SuppliersDTO modelToDTO(Suppliers suppliers) {
        if ( suppliers == null ) {
            return null;
        }

        SuppliersDTO suppliersDTO = new SuppliersDTO();

        suppliersDTO.setLastModifiedDate( suppliers.getLastModifiedDate() );
        suppliersDTO.setLastModifiedBy( suppliers.getLastModifiedBy() );
        suppliersDTO.setCreatedBy( suppliers.getCreatedBy() );
        suppliersDTO.setCreatedDate( suppliers.getCreatedDate() );
        suppliersDTO.setActive( suppliers.isActive() );
        suppliersDTO.setClientId( suppliers.getClientId() );
        suppliersDTO.setSynced( suppliers.isSynced() );
        suppliersDTO.setSupplierId( suppliers.getSupplierId() );
        suppliersDTO.setFarmerId( suppliers.getFarmerId() );
        suppliersDTO.setSupplierTypeId( suppliers.getSupplierTypeId() );
        suppliersDTO.setSupplierName( suppliers.getSupplierName() );
        suppliersDTO.setContactNo( suppliers.getContactNo() );
        suppliersDTO.setGeoId( suppliers.getGeoId() );

        return suppliersDTO;
    }

    /**
     * A null list gives null; otherwise the output matches the input's size and order, and null
     * DTO elements become null entries.
     */
    @Override
    public List<Suppliers> mapToModel(List<SuppliersDTO> suppliersDTOS) {
        if ( suppliersDTOS == null ) {
            return null;
        }

        List<Suppliers> list = new ArrayList<Suppliers>( suppliersDTOS.size() );
        for ( SuppliersDTO suppliersDTO : suppliersDTOS ) {
            list.add( mapToModel( suppliersDTO ) );
        }

        return list;
    }
}
