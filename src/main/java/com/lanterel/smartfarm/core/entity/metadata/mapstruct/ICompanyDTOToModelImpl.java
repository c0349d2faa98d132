/*
 * Fills a new Company from a CompanyDTO and maps lists by calling that method for each element in
 * order. The dates, contact details, name, code, logo, news URL, subdomain, sTA and their Trn
 * variants are copied unconditionally. The audit users, active flag, company ID, feature flags,
 * geofencing radius and currency ID are copied only when set on the DTO.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CompanyDTO;
import com.lanterel.smartfarm.core.entity.models.Company;

import java.util.ArrayList;
import java.util.List;

public class ICompanyDTOToModelImpl implements ICompanyDTOToModel {

    @Override
    public Company mapToModel(CompanyDTO from) {
        if ( from == null ) {
            return null;
        }

        // A fresh Company is created on each call; the DTO is only read through its getters, never
        // modified.
        Company company = new Company();

        company.setLastModifiedDate( from.getLastModifiedDate() );
        if ( from.getLastModifiedBy() != null ) {
            company.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            company.setCreatedBy( from.getCreatedBy() );
        }
        company.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            company.setActive( from.getActive() );
        }
        company.setCompanyAddress( from.getCompanyAddress() );
        company.setContactNumber( from.getContactNumber() );
        company.setContactEmail( from.getContactEmail() );
        company.setCompanyNameTrn( from.getCompanyNameTrn() );
        company.setCompanyPreferredSubDomainTrn( from.getCompanyPreferredSubDomainTrn() );
        // sTATrn and sTA use these exact accessor names on both the DTO and the model; renaming
        // either side breaks these calls.
        company.setsTATrn( from.getsTATrn() );
        company.setCompanyLogo( from.getCompanyLogo() );
        if ( from.getCompanyId() != null ) {
            company.setCompanyId( from.getCompanyId() );
        }
        // Each flag below is skipped when null, so a DTO that leaves, say, shareImage unset keeps
        // the model's constructor value instead of overwriting it.
        if ( from.getEnableWiFiGPSMessage() != null ) {
            company.setEnableWiFiGPSMessage( from.getEnableWiFiGPSMessage() );
        }
        if ( from.getShareImage() != null ) {
            company.setShareImage( from.getShareImage() );
        }
        company.setsTA( from.getsTA() );
        company.setNewsURL( from.getNewsURL() );
        company.setCompanyCode( from.getCompanyCode() );
        // The radius follows the same rule: a null radius leaves the model's own default
        // untouched.
        if ( from.getDefaultRadiusForGeoFencing() != null ) {
            company.setDefaultRadiusForGeoFencing( from.getDefaultRadiusForGeoFencing() );
        }
        company.setCompanyName( from.getCompanyName() );
        if ( from.getBlueToothRequired() != null ) {
            company.setBlueToothRequired( from.getBlueToothRequired() );
        }
        if ( from.getCanDoMultipleAreaAudits() != null ) {
            company.setCanDoMultipleAreaAudits( from.getCanDoMultipleAreaAudits() );
        }
        company.setCompanyPreferredSubDomain( from.getCompanyPreferredSubDomain() );
        if ( from.getGdprRequired() != null ) {
            company.setGdprRequired( from.getGdprRequired() );
        }
        if ( from.getGdprEnabled() != null ) {
            company.setGdprEnabled( from.getGdprEnabled() );
        }
        if ( from.getCurrencyId() != null ) {
            company.setCurrencyId( from.getCurrencyId() );
        }

        return company;
    }

    @Override
    public List<Company> mapToModel(List<CompanyDTO> from) {
        if ( from == null ) {
            return null;
        }

        // One output slot per input element; an empty list maps to an empty list, and a null list
        // to null.
        List<Company> list = new ArrayList<Company>( from.size() );
        for ( CompanyDTO companyDTO : from ) {
            list.add( mapToModel( companyDTO ) );
        }

        return list;
    }
}
