/*
 * Holds one screen's id and name and its list of ScreenFunctionalityMappingDTO entries on top of
 * BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy =
        JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)public class ScreenMasterDTO extends BaseDTO {
    public List<ScreenFunctionalityMappingDTO> screenFunctionalityMappingDTOList;
    /**
     * A primitive int, so it defaults to 0 and can never be null; the mapper always writes it and
     * reads JSON null as 0.
     */
    public int screenId;
    public String screenName;

    public List<ScreenFunctionalityMappingDTO> getScreenFunctionalityMappingDTOList() {
        return screenFunctionalityMappingDTOList;
    }

    /**
     * Keeps the given list itself, without copying; after parsing it may hold null entries.
     */
    public void setScreenFunctionalityMappingDTOList(List<ScreenFunctionalityMappingDTO> screenFunctionalityMappingDTOList) {
        this.screenFunctionalityMappingDTOList = screenFunctionalityMappingDTOList;
    }

    public int getScreenId() {
        return screenId;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
