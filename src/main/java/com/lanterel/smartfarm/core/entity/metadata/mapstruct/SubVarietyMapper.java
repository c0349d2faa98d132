/*
 * Declares SubVariety mapping in both directions, for single objects and lists, extending
 * BaseMapper. The entity parameters of both mapToDTO methods carry @EntityName from app.db.schema.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SubVarietyDTO;
import com.lanterel.smartfarm.core.entity.models.SubVariety;

import app.db.schema.EntityName;

import java.util.List;

public abstract class SubVarietyMapper extends BaseMapper {

    public abstract List<SubVarietyDTO> mapToDTO(@EntityName List<SubVariety> subVarietyList); // List Mapper

    public abstract SubVarietyDTO mapToDTO(@EntityName SubVariety subVariety);              // Data Mapper

    public abstract List<SubVariety> mapToModel(List<SubVarietyDTO> subVarietyDtoList); // List Mapper

    public abstract SubVariety mapToModel(SubVarietyDTO subVariety);             // Data Mapper

}
