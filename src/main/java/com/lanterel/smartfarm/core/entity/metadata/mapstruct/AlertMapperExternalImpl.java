/*
 * Implements AlertMapperExternal by copying each alert property between Alerts and AlertsDTO, then
 * handing the pair to the matching calledWithSourceAndTarget hook so that ids resolved through
 * EntityQueries replace the copied ones. The model-to-DTO direction copies values as they are,
 * while the DTO-to-model direction skips most nullable wrapper values so the model keeps its
 * defaults. The list method reuses the single mapping per element, so each element also gets the
 * hook lookup.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertsDTO;
import com.lanterel.smartfarm.core.entity.models.Alerts;

import java.util.ArrayList;
import java.util.List;

public class AlertMapperExternalImpl extends AlertMapperExternal {

    @Override
    public AlertsDTO mapToDTO(Alerts alerts) {
        // Null in gives null out, and the hook is not called.
        if (alerts == null) {
            return null;
        }

        AlertsDTO alertsDTO = new AlertsDTO();

        // Every field is copied here, nulls included. The hook below may still overwrite farmerId
        // and elnoTorId.
        alertsDTO.setLastModifiedDate(alerts.getLastModifiedDate());
        alertsDTO.setLastModifiedBy(alerts.getLastModifiedBy());
        alertsDTO.setCreatedBy(alerts.getCreatedBy());
        alertsDTO.setCreatedDate(alerts.getCreatedDate());
        alertsDTO.setActive(alerts.isActive());
        alertsDTO.setAlertId(alerts.getAlertId());
        alertsDTO.setAdvisorName(alerts.getAdvisorName());
        alertsDTO.setVoiceRecord(alerts.getVoiceRecord());
        alertsDTO.setAudiosUploaded(alerts.isAudiosUploaded());
        alertsDTO.setAdvisedDate(alerts.getAdvisedDate());
        alertsDTO.setReportedDate(alerts.getReportedDate());
        // Copied as is here; when farmer_id is positive the hook replaces it with the farmerId of
        // the record that EntityQueries finds for that row.
        alertsDTO.setFarmerId(alerts.getFarmerId());
        alertsDTO.setAlertTypeId(alerts.getAlertTypeId());
        alertsDTO.setAreaAffected(alerts.getAreaAffected());
        alertsDTO.setAdvice(alerts.getAdvice());
        alertsDTO.setClosed(alerts.isClosed());
        alertsDTO.setPhotos(alerts.getPhotos());
        alertsDTO.setElnoTorId(alerts.getElnoTorId());
        alertsDTO.setInfectedArea(alerts.getInfectedArea());
        alertsDTO.setClientId(alerts.getClientId());
        alertsDTO.setLandId(alerts.getLandId());
        // Copied without change; the model-to-DTO hook does not touch alert_id.
        alertsDTO.setAlert_id(alerts.getAlert_id());
        alertsDTO.setSynced(alerts.isSynced());
        alertsDTO.setFarmer_id(alerts.getFarmer_id());
        alertsDTO.setElnoTor_id(alerts.getElnoTor_id());
        alertsDTO.setPositive(alerts.isPositive());
        alertsDTO.setPhotosUploaded(alerts.isPhotosUploaded());
        alertsDTO.setModified(alerts.isModified());
        alertsDTO.setStatus(alerts.isStatus());
        alertsDTO.setIssueMapperId(alerts.getIssueMapperId());
        alertsDTO.setAction(alerts.getAction());
        alertsDTO.setUserId(alerts.getUserId());
        alertsDTO.setClosedDate(alerts.getClosedDate());
        alertsDTO.setComments(alerts.getComments());

        // This must stay after the plain copies. Moving it earlier would let the copied farmerId
        // and elnoTorId overwrite the ids resolved from the row ids.
        calledWithSourceAndTarget(alerts, alertsDTO);

        return alertsDTO;
    }

    @Override
    public Alerts mapToModel(AlertsDTO alertsDTO) {
        // A null DTO yields null and triggers no database lookup.
        if (alertsDTO == null) {
            return null;
        }

        Alerts alerts = new Alerts();

        // Unguarded setters such as these dates copy nulls too; the guarded fields below are set
        // only when non-null, so a null there leaves the value a new Alerts starts with.
        alerts.setLastModifiedDate(alertsDTO.getLastModifiedDate());
        if (alertsDTO.getLastModifiedBy() != null) {
            alerts.setLastModifiedBy(alertsDTO.getLastModifiedBy());
        }
        if (alertsDTO.getCreatedBy() != null) {
            alerts.setCreatedBy(alertsDTO.getCreatedBy());
        }
        alerts.setCreatedDate(alertsDTO.getCreatedDate());
        if (alertsDTO.getActive() != null) {
            alerts.setActive(alertsDTO.getActive());
        }
        alerts.setAdvisorName(alertsDTO.getAdvisorName());
        alerts.setVoiceRecord(alertsDTO.getVoiceRecord());
        if (alertsDTO.getAudiosUploaded() != null) {
            alerts.setAudiosUploaded(alertsDTO.getAudiosUploaded());
        }
        alerts.setAdvisedDate(alertsDTO.getAdvisedDate());
        alerts.setReportedDate(alertsDTO.getReportedDate());
        if (alertsDTO.getAlertTypeId() != null) {
            alerts.setAlertTypeId(alertsDTO.getAlertTypeId());
        }
        if (alertsDTO.getAreaAffected() != null) {
            alerts.setAreaAffected(alertsDTO.getAreaAffected());
        }
        if (alertsDTO.getInfectedArea() != null) {
            alerts.setInfectedArea(alertsDTO.getInfectedArea());
        }
        alerts.setAdvice(alertsDTO.getAdvice());
        if (alertsDTO.getClosed() != null) {
            alerts.setClosed(alertsDTO.getClosed());
        }
        alerts.setPhotos(alertsDTO.getPhotos());
        if (alertsDTO.getElnoTorId() != null) {
            alerts.setElnoTorId(alertsDTO.getElnoTorId());
        }
        alerts.setClientId(alertsDTO.getClientId());
        if (alertsDTO.getLandId() != null) {
            alerts.setLandId(alertsDTO.getLandId());
        }
        // This alert_id is provisional: the hook at the end may replace it with the _id of a
        // stored alert that matches alertId.
        if (alertsDTO.getAlert_id() != null) {
            alerts.setAlert_id(alertsDTO.getAlert_id());
        }
        if (alertsDTO.getSynced() != null) {
            alerts.setSynced(alertsDTO.getSynced());
        }
        // Both the row id farmer_id and farmerId are carried over; unlike mapToDTO, no lookup
        // reconciles them in this direction.
        if (alertsDTO.getFarmer_id() != null) {
            alerts.setFarmer_id(alertsDTO.getFarmer_id());
        }
        if (alertsDTO.getFarmerId() != null) {
            alerts.setFarmerId(alertsDTO.getFarmerId());
        }
        if (alertsDTO.getElnoTor_id() != null) {
            alerts.setElnoTor_id(alertsDTO.getElnoTor_id());
        }
        if (alertsDTO.getPositive() != null) {
            alerts.setPositive(alertsDTO.getPositive());
        }
        if (alertsDTO.getPhotosUploaded() != null) {
            alerts.setPhotosUploaded(alertsDTO.getPhotosUploaded());
        }
        if (alertsDTO.getModified() != null) {
            alerts.setModified(alertsDTO.getModified());
        }
        if (alertsDTO.getStatus() != null) {
            alerts.setStatus(alertsDTO.getStatus());
        }
        // alertId is copied unconditionally and is the key the hook uses for its AlertId lookup; a
        // value of 0 makes the hook skip it.
        alerts.setAlertId(alertsDTO.getAlertId());
        alerts.setIssueMapperId(alertsDTO.getIssueMapperId());
        alerts.setAction(alertsDTO.getAction());
        if (alertsDTO.getUserId() != null) {
            alerts.setUserId(alertsDTO.getUserId());
        }
        alerts.setClosedDate(alertsDTO.getClosedDate());
        alerts.setComments(alertsDTO.getComments());

        // Runs after all the copies so its alert_id result is not overwritten; it does nothing
        // when mDbHelper is null or alertId is 0.
        calledWithSourceAndTarget(alertsDTO, alerts);

        return alerts;
    }

    @Override
    public List<Alerts> mapToModel(List<AlertsDTO> alertsDTOList) {
        // A null list gives null, while an empty list gives a new empty list.
        if (alertsDTOList == null) {
            return null;
        }

        List<Alerts> list = new ArrayList<Alerts>(alertsDTOList.size());
        for (AlertsDTO alertsDTO : alertsDTOList) {
            // Each element goes through the single mapping, so a list of n DTOs may run up to n
            // store queries, and null elements become null entries.
            list.add(mapToModel(alertsDTO));
        }

        return list;
    }
}
