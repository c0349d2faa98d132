/*
 * Converts FileMaster models to FileMasterDTO objects and back, one at a time or as lists, and is
 * the implementation that IFileMasterDTOToModel.instance resolves to. Each single-object method
 * creates a new target and copies fields. Each list method walks its input in order and calls the
 * matching single-object method for every element. Model-to-DTO copying is unconditional.
 * DTO-to-model copying skips null values for the audit users, the four flags and tableLocalId.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.util.ArrayList;
import java.util.List;

public class IFileMasterDTOToModelImpl implements IFileMasterDTOToModel {

    /**
     * Returns null for a null model. Otherwise every value, including null references, is copied,
     * with the boolean flags read through is-getters.
     */
    @Override
    public FileMasterDTO mapToDTO(FileMaster master) {
        if ( master == null ) {
            return null;
        }

        FileMasterDTO fileMasterDTO = new FileMasterDTO();

        fileMasterDTO.setLastModifiedDate( master.getLastModifiedDate() );
        fileMasterDTO.setLastModifiedBy( master.getLastModifiedBy() );
        fileMasterDTO.setCreatedBy( master.getCreatedBy() );
        fileMasterDTO.setCreatedDate( master.getCreatedDate() );
        fileMasterDTO.setActive( master.isActive() );
        fileMasterDTO.setPushed( master.isPushed() );
        fileMasterDTO.setFileTypeName( master.getFileTypeName() );
        fileMasterDTO.setFileName( master.getFileName() );
        fileMasterDTO.setTableType( master.getTableType() );
        fileMasterDTO.setTableLocalId( master.getTableLocalId() );
        fileMasterDTO.setFileType( master.getFileType() );
        fileMasterDTO.setSynced( master.isSynced() );
        fileMasterDTO.setFileId( master.getFileId() );
        fileMasterDTO.setReferenceId( master.getReferenceId() );
        fileMasterDTO.setPrimary( master.isPrimary() );

        return fileMasterDTO;
    }

    /**
     * Behaves the same as the list overload of mapToDTO. A null list gives null and an empty list
     * gives an empty list. A null element gives a null entry at the same index, because mapToDTO
     * returns null for it.
     */
    @Override
    public List<FileMasterDTO> mapToDTOList(List<FileMaster> masters) {
        if ( masters == null ) {
            return null;
        }

        List<FileMasterDTO> list = new ArrayList<FileMasterDTO>( masters.size() );
        for ( FileMaster fileMaster : masters ) {
            list.add( mapToDTO( fileMaster ) );
        }

        return list;
    }

    /**
     * Guarded fields are set only when the DTO value is non-null, while the others are passed
     * through even when null. Example: a DTO with pushed null and fileName null leaves pushed at
     * the new FileMaster's initial value and hands null to setFileName.
     */
    @Override
    public FileMaster mapToModel(FileMasterDTO dto) {
        if ( dto == null ) {
            return null;
        }

        FileMaster fileMaster = new FileMaster();

        fileMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            fileMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            fileMaster.setCreatedBy( dto.getCreatedBy() );
        }
        fileMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            fileMaster.setActive( dto.getActive() );
        }
        if ( dto.getPushed() != null ) {
            fileMaster.setPushed( dto.getPushed() );
        }
        fileMaster.setFileTypeName( dto.getFileTypeName() );
        fileMaster.setFileName( dto.getFileName() );
        fileMaster.setTableType( dto.getTableType() );
        if ( dto.getTableLocalId() != null ) {
            fileMaster.setTableLocalId( dto.getTableLocalId() );
        }
        fileMaster.setFileType( dto.getFileType() );
        if ( dto.getSynced() != null ) {
            fileMaster.setSynced( dto.getSynced() );
        }
        fileMaster.setFileId( dto.getFileId() );
        fileMaster.setReferenceId( dto.getReferenceId() );
        if ( dto.getPrimary() != null ) {
            fileMaster.setPrimary( dto.getPrimary() );
        }

        return fileMaster;
    }

    @Override
    public List<FileMasterDTO> mapToDTO(List<FileMaster> masters) {
        if ( masters == null ) {
            return null;
        }

        List<FileMasterDTO> list = new ArrayList<FileMasterDTO>( masters.size() );
        for ( FileMaster fileMaster : masters ) {
            list.add( mapToDTO( fileMaster ) );
        }

        return list;
    }

    /**
     * Output keeps the input's order and size; for example, two DTOs give two models at the same
     * positions. A null list gives null.
     */
    @Override
    public List<FileMaster> mapToModel(List<FileMasterDTO> dtos) {
        if ( dtos == null ) {
            return null;
        }

        List<FileMaster> list = new ArrayList<FileMaster>( dtos.size() );
        for ( FileMasterDTO fileMasterDTO : dtos ) {
            list.add( mapToModel( fileMasterDTO ) );
        }

        return list;
    }
}
