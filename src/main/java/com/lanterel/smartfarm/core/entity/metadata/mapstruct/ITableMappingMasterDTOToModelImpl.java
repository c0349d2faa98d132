/*
 * Creates a TableMappingMaster from a TableMappingMasterDTO by copying the audit fields, the
 * active flag, the table type id and name, the description, and the photo and visibility flags.
 * The list overload reuses the single mapper for each element. Guarded fields keep the model's
 * initial value when the DTO holds null. A null DTO or a null list yields null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TableMappingMasterDTO;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;

import java.util.ArrayList;
import java.util.List;

public class ITableMappingMasterDTOToModelImpl implements ITableMappingMasterDTOToModel {

    public ITableMappingMasterDTOToModelImpl() {
    }

    @Override
    public TableMappingMaster mapToModel(TableMappingMasterDTO tableMappingMasterDTO) {
        // A null DTO returns null, which also lets the list method pass null elements through as
        // null entries.
        if ( tableMappingMasterDTO == null ) {
            return null;
        }

        TableMappingMaster tableMappingMaster = new TableMappingMaster();

        tableMappingMaster.setLastModifiedDate( tableMappingMasterDTO.getLastModifiedDate() );
        if ( tableMappingMasterDTO.getLastModifiedBy() != null ) {
            tableMappingMaster.setLastModifiedBy( tableMappingMasterDTO.getLastModifiedBy() );
        }
        if ( tableMappingMasterDTO.getCreatedBy() != null ) {
            tableMappingMaster.setCreatedBy( tableMappingMasterDTO.getCreatedBy() );
        }
        tableMappingMaster.setCreatedDate( tableMappingMasterDTO.getCreatedDate() );
        if ( tableMappingMasterDTO.getActive() != null ) {
            tableMappingMaster.setActive( tableMappingMasterDTO.getActive() );
        }
        // tableTypeId is set only when non-null, while tableType and description below are copied
        // even if null. A DTO with only a name therefore still overwrites the text fields but
        // leaves the id at its initial value.
        if ( tableMappingMasterDTO.getTableTypeId() != null ) {
            tableMappingMaster.setTableTypeId( tableMappingMasterDTO.getTableTypeId() );
        }
        tableMappingMaster.setTableType( tableMappingMasterDTO.getTableType() );
        tableMappingMaster.setDescription( tableMappingMasterDTO.getDescription() );
        if ( tableMappingMasterDTO.getPhotoRequired() != null ) {
            tableMappingMaster.setPhotoRequired( tableMappingMasterDTO.getPhotoRequired() );
        }
        // A null visible value skips the setter, so the model's own starting value for visible is
        // kept.
        if ( tableMappingMasterDTO.getVisible() != null ) {
            tableMappingMaster.setVisible( tableMappingMasterDTO.getVisible() );
        }

        return tableMappingMaster;
    }

    @Override
    public List<TableMappingMaster> mapToModel(List<TableMappingMasterDTO> tableMappingMasterDTOList) {
        if ( tableMappingMasterDTOList == null ) {
            return null;
        }

        // The list is presized to the input's size and preserves input order. An empty list in
        // gives an empty list out.
        List<TableMappingMaster> list = new ArrayList<TableMappingMaster>( tableMappingMasterDTOList.size() );
        for ( TableMappingMasterDTO tableMappingMasterDTO : tableMappingMasterDTOList ) {
            list.add( mapToModel( tableMappingMasterDTO ) );
        }

        return list;
    }
}
