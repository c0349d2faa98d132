/*
 * Converts CustomReportDto objects into CustomReportConfig models, singly or as a list, with the
 * list path calling the single-object path for each element. Audit fields come through getters,
 * while the report fields are read directly from the DTO's fields.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.models.CustomReportConfig;
import com.lanterel.smartfarm.modules.customreports.CustomReportDto;

import java.util.ArrayList;
import java.util.List;

public class ICustomReportDtoModelImpl implements ICustomReportDtoModel {

    @Override
    public CustomReportConfig mapToModel(CustomReportDto objproxy) {
        // A null DTO yields null.
        if ( objproxy == null ) {
            return null;
        }

        CustomReportConfig customReportConfig = new CustomReportConfig();

        customReportConfig.setLastModifiedDate( objproxy.getLastModifiedDate() );
        if ( objproxy.getLastModifiedBy() != null ) {
            customReportConfig.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            customReportConfig.setCreatedBy( objproxy.getCreatedBy() );
        }
        customReportConfig.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            customReportConfig.setActive( objproxy.getActive() );
        }
        // These five values are read directly from the DTO's fields and copied even when null.
        customReportConfig.setCompanyId( objproxy.companyId );
        customReportConfig.setDescription( objproxy.description );
        customReportConfig.setMobileReportConfigurationId( objproxy.mobileReportConfigurationId );
        customReportConfig.setReportName( objproxy.reportName );
        customReportConfig.setUrl( objproxy.url );

        return customReportConfig;
    }

    @Override
    public List<CustomReportConfig> mapToModel(List<? extends CustomReportDto> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        List<CustomReportConfig> list = new ArrayList<CustomReportConfig>( objproxyList.size() );
        for ( CustomReportDto customReportDto : objproxyList ) {
            list.add( mapToModel( customReportDto ) );
        }

        return list;
    }
}
