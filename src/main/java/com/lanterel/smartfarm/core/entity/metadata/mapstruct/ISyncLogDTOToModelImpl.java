/*
 * Turns SyncLogDTO objects, alone or in a list, into new SyncLog models. It copies the audit
 * fields, the active flag, the page count and the UTC last-modified timestamp. Guarded fields are
 * set only when non-null, so a missing value leaves the model's initial value. A null DTO or a
 * null list yields null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SyncLogDTO;
import com.lanterel.smartfarm.core.entity.models.SyncLog;

import java.util.ArrayList;
import java.util.List;

public class ISyncLogDTOToModelImpl implements ISyncLogDTOToModel {

    public ISyncLogDTOToModelImpl() {
    }

    @Override
    public SyncLog mapToModel(SyncLogDTO syncLogDTO) {
        if ( syncLogDTO == null ) {
            return null;
        }

        SyncLog syncLog = new SyncLog();

        syncLog.setLastModifiedDate( syncLogDTO.getLastModifiedDate() );
        if ( syncLogDTO.getLastModifiedBy() != null ) {
            syncLog.setLastModifiedBy( syncLogDTO.getLastModifiedBy() );
        }
        if ( syncLogDTO.getCreatedBy() != null ) {
            syncLog.setCreatedBy( syncLogDTO.getCreatedBy() );
        }
        syncLog.setCreatedDate( syncLogDTO.getCreatedDate() );
        if ( syncLogDTO.getActive() != null ) {
            syncLog.setActive( syncLogDTO.getActive() );
        }
        // A null pageCount skips the setter, leaving whatever count the new SyncLog starts with.
        if ( syncLogDTO.getPageCount() != null ) {
            syncLog.setPageCount( syncLogDTO.getPageCount() );
        }
        syncLog.setUtcLastModifiedDateTime( syncLogDTO.getUtcLastModifiedDateTime() );

        return syncLog;
    }

    @Override
    public List<SyncLog> mapToModel(List<SyncLogDTO> syncLogDTOList) {
        if ( syncLogDTOList == null ) {
            return null;
        }

        // Each element is mapped in order, so a null element becomes a null entry at the same
        // position.
        List<SyncLog> list = new ArrayList<SyncLog>( syncLogDTOList.size() );
        for ( SyncLogDTO syncLogDTO : syncLogDTOList ) {
            list.add( mapToModel( syncLogDTO ) );
        }

        return list;
    }
}
