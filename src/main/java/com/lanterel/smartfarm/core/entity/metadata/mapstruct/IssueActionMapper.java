package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.IssueActionDTO;
import com.lanterel.smartfarm.core.entity.models.IssueAction;

import app.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public abstract class IssueActionMapper {

    /**
     * Must be set before mapping any action whose alert_id is above zero, since the alert lookup
     * dereferences it.
     */
    public DatabaseHelper mDbHelper;

    public void setmDbHelper(DatabaseHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

    public abstract IssueActionDTO mapToDTO(IssueAction source);

    public abstract IssueAction mapToModel(IssueActionDTO source);

    public abstract List<IssueActionDTO> mapToDTO(List<IssueAction> source);

    public abstract List<IssueAction> mapToModel(List<IssueActionDTO> source);

    // Copies the issue mapper id of the linked local alert into the DTO
    public void calledWithSourceAndTarget(IssueAction source, IssueActionDTO target) {
        try {
            // An alert_id of zero or less counts as no linked alert, and the DTO is left as it is.
            if(source != null && source.getAlert_id()>0){
                target.setIssueMapperId(mDbHelper.getAlert(source.getAlert_id()).getIssueMapperId());
            }
        } catch (SQLException e) {
            // On SQLException the lookup failure is passed on to the caller.
            String error="" +e;
            throw new IllegalStateException(error, e);
        }

    }
}
