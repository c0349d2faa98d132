/*
 * Declares the IssueKMDBDTO to IssueKMDB conversions. The shared instance comes from MapStruct's
 * Mappers.getMapper, which loads the class named after this interface with an Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.IssueKMDBDTO;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IIssueKMDBDTOToModel {
    IIssueKMDBDTOToModel instance = Mappers.getMapper(IIssueKMDBDTOToModel.class);

    IssueKMDB mapToModel(IssueKMDBDTO mapCount);

    List<IssueKMDB> mapToModel(List<IssueKMDBDTO> mapCount);
}
