/*
 * Converts issue actions between model and DTO, in both directions and for lists. mapToDTO copies
 * each field and then calls the inherited calledWithSourceAndTarget. That hook replaces
 * issueMapperId with the value on the alert the database helper returns for alert_id, so
 * setmDbHelper has to be called before mapping any action whose alert_id is positive. mapToModel
 * does no lookup and copies issueMapperId straight from the DTO.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.models.IssueAction;

import java.util.ArrayList;
import java.util.List;

public class IssueActionMapperImpl extends IssueActionMapper {

    /**
     * A null action returns null before the hook is reached, so no database call happens for it.
     */
    @Override
    public IssueActionDTO mapToDTO(IssueAction issueAction) {
        if ( issueAction == null ) {
            return null;
        }

        IssueActionDTO issueActionDTO = new IssueActionDTO();

        issueActionDTO.setLastModifiedDate( issueAction.getLastModifiedDate() );
        issueActionDTO.setLastModifiedBy( issueAction.getLastModifiedBy() );
        issueActionDTO.setCreatedBy( issueAction.getCreatedBy() );
        issueActionDTO.setCreatedDate( issueAction.getCreatedDate() );
        issueActionDTO.setActive( issueAction.isActive() );
        issueActionDTO.setIssueActionId( issueAction.getIssueActionId() );
        // This value is kept only when alert_id is zero or negative. For alert_id 7, the hook
        // overwrites it with the issue mapper id of alert 7. A SQLException during that lookup
        // surfaces as an IllegalStateException.
        issueActionDTO.setIssueMapperId( issueAction.getIssueMapperId() );
        issueActionDTO.setAlert_id( issueAction.getAlert_id() );
        issueActionDTO.setActionDate( issueAction.getActionDate() );
        issueActionDTO.setDone( issueAction.isDone() );
        issueActionDTO.setAction( issueAction.getAction() );
        issueActionDTO.setClientId( issueAction.getClientId() );
        issueActionDTO.setRemark( issueAction.getRemark() );
        issueActionDTO.setSynced( issueAction.isSynced() );

        // Runs after every copy, so its looked-up issueMapperId is the one the DTO ends with.
        calledWithSourceAndTarget( issueAction, issueActionDTO );

        return issueActionDTO;
    }

    /**
     * Checked fields such as issueActionId, alert_id, done and synced are skipped when the DTO
     * holds null, so the model keeps its constructor value. actionDate, action, clientId, remark
     * and issueMapperId are copied even when null.
     */
    @Override
    public IssueAction mapToModel(IssueActionDTO issueActionDTO) {
        if ( issueActionDTO == null ) {
            return null;
        }

        IssueAction issueAction = new IssueAction();

        issueAction.setLastModifiedDate( issueActionDTO.getLastModifiedDate() );
        if ( issueActionDTO.getLastModifiedBy() != null ) {
            issueAction.setLastModifiedBy( issueActionDTO.getLastModifiedBy() );
        }
        if ( issueActionDTO.getCreatedBy() != null ) {
            issueAction.setCreatedBy( issueActionDTO.getCreatedBy() );
        }
        issueAction.setCreatedDate( issueActionDTO.getCreatedDate() );
        if ( issueActionDTO.getActive() != null ) {
            issueAction.setActive( issueActionDTO.getActive() );
        }
        if ( issueActionDTO.getIssueActionId() != null ) {
            issueAction.setIssueActionId( issueActionDTO.getIssueActionId() );
        }
        if ( issueActionDTO.getAlert_id() != null ) {
            issueAction.setAlert_id( issueActionDTO.getAlert_id() );
        }
        issueAction.setActionDate( issueActionDTO.getActionDate() );
        issueAction.setAction( issueActionDTO.getAction() );
        issueAction.setClientId( issueActionDTO.getClientId() );
        issueAction.setRemark( issueActionDTO.getRemark() );
        if ( issueActionDTO.getDone() != null ) {
            issueAction.setDone( issueActionDTO.getDone() );
        }
        if ( issueActionDTO.getSynced() != null ) {
            issueAction.setSynced( issueActionDTO.getSynced() );
        }
        issueAction.setIssueMapperId( issueActionDTO.getIssueMapperId() );

        return issueAction;
    }

    /**
     * Every element goes through mapToDTO, so a list can trigger one alert lookup per action with
     * a positive alert_id. A null list returns null.
     */
    @Override
    public List<IssueActionDTO> mapToDTO(List<IssueAction> list) {
        if ( list == null ) {
            return null;
        }

        List<IssueActionDTO> list1 = new ArrayList<IssueActionDTO>( list.size() );
        for ( IssueAction issueAction : list ) {
            list1.add( mapToDTO( issueAction ) );
        }

        return list1;
    }

    @Override
    public List<IssueAction> mapToModel(List<IssueActionDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<IssueAction> list1 = new ArrayList<IssueAction>( list.size() );
        for ( IssueActionDTO issueActionDTO : list ) {
            list1.add( mapToModel( issueActionDTO ) );
        }

        return list1;
    }
}
