/*
 * Carries a set of nullable Integer, Boolean and String properties on top of what BaseDTO holds,
 * each as a public field with a getter and a setter. GeoMasterDTO$$JsonObjectMapper fills an
 * instance through the setters while parsing and reads it through the getters while serializing,
 * leaving out every property that is null. BaseDTO's own properties are handled by the BaseDTO
 * mapper in both directions.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS has LoganSquare pick up non-private fields and their accessors.
 * Every field here is public and has a matching get/set pair, and the mapper's parse and serialize
 * work through those accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GeoMasterDTO extends BaseDTO{

    /**
     * Every property is a boxed type, so null stands for a key that was missing or held JSON null
     * on input. The mapper writes no key at all for a null property.
     */
    public Integer geoId;

    public String geoName;

    public String geoNameTrn;

    public Integer geoTypeId;

    public String geoTypeName;

    public String geoTypeNameTrn;

    public Integer parentGeoId;

    public String isoCode;

    public String isdCode;

    /**
     * Parsed with getValueAsInt(), so a JSON string holding digits is accepted and converted. The
     * value is kept and written back as a plain integer.
     */
    public Integer defaultTimeZone;

    /**
     * Boolean rather than boolean, so three states survive a round trip: true, false, and null,
     * which is left out of the JSON.
     */
    public Boolean leafNode;

    public Integer geoLevel;

    public String preferredLanguageCode;

    public String idToRoot;

    public String idToRootTrn;

    /**
     * Spelled with a lower-case t in the field, getter, setter and JSON key alike, unlike its
     * companion nameToRootTrn. Input written as nameToRoot is therefore not stored here.
     */
    public String nametoRoot;

    public String nameToRootTrn;

    /**
     * Ten String properties, attribute1 to attribute5, each with a Trn companion. All are read
     * with getValueAsString(null) and written as JSON strings under their own names.
     */
    public String attribute1;
    public String attribute1Trn;
    public String attribute2;
    public String attribute2Trn;
    public String attribute3;
    public String attribute3Trn;
    public String attribute4;
    public String attribute4Trn;
    public String attribute5;
    public String attribute5Trn;

    /**
     * Getters return the field itself. The mapper calls each one twice during serialize, once for
     * the null check and once for the value.
     */
    public String getAttribute1() {
        return attribute1;
    }

    public String getAttribute1Trn() {
        return attribute1Trn;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public String getAttribute2Trn() {
        return attribute2Trn;
    }

    public String getAttribute3() {
        return attribute3;
    }

    public String getAttribute3Trn() {
        return attribute3Trn;
    }

    public String getAttribute4() {
        return attribute4;
    }

    public String getAttribute4Trn() {
        return attribute4Trn;
    }

    public String getAttribute5() {
        return attribute5;
    }

    public String getAttribute5Trn() {
        return attribute5Trn;
    }

    public Integer getDefaultTimeZone() {
        return defaultTimeZone;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Integer getGeoLevel() {
        return geoLevel;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getGeoNameTrn() {
        return geoNameTrn;
    }

    public Integer getGeoTypeId() {
        return geoTypeId;
    }

    public String getGeoTypeName() {
        return geoTypeName;
    }

    public String getGeoTypeNameTrn() {
        return geoTypeNameTrn;
    }

    public String getIdToRoot() {
        return idToRoot;
    }

    public String getIdToRootTrn() {
        return idToRootTrn;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public Boolean getLeafNode() {
        return leafNode;
    }

    public String getNameToRootTrn() {
        return nameToRootTrn;
    }

    public String getNametoRoot() {
        return nametoRoot;
    }

    public Integer getParentGeoId() {
        return parentGeoId;
    }

    public String getPreferredLanguageCode() {
        return preferredLanguageCode;
    }

    /**
     * Setters assign the argument directly, with no validation. The mapper passes null for JSON
     * null on every property, and for object or array values on String properties.
     */
    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public void setAttribute1Trn(String attribute1Trn) {
        this.attribute1Trn = attribute1Trn;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public void setAttribute2Trn(String attribute2Trn) {
        this.attribute2Trn = attribute2Trn;
    }

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public void setAttribute3Trn(String attribute3Trn) {
        this.attribute3Trn = attribute3Trn;
    }

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public void setAttribute4Trn(String attribute4Trn) {
        this.attribute4Trn = attribute4Trn;
    }

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }

    public void setAttribute5Trn(String attribute5Trn) {
        this.attribute5Trn = attribute5Trn;
    }

    public void setDefaultTimeZone(Integer defaultTimeZone) {
        this.defaultTimeZone = defaultTimeZone;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setGeoLevel(Integer geoLevel) {
        this.geoLevel = geoLevel;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setGeoNameTrn(String geoNameTrn) {
        this.geoNameTrn = geoNameTrn;
    }

    public void setGeoTypeId(Integer geoTypeId) {
        this.geoTypeId = geoTypeId;
    }

    public void setGeoTypeName(String geoTypeName) {
        this.geoTypeName = geoTypeName;
    }

    public void setGeoTypeNameTrn(String geoTypeNameTrn) {
        this.geoTypeNameTrn = geoTypeNameTrn;
    }

    public void setIdToRoot(String idToRoot) {
        this.idToRoot = idToRoot;
    }

    public void setIdToRootTrn(String idToRootTrn) {
        this.idToRootTrn = idToRootTrn;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setLeafNode(Boolean leafNode) {
        this.leafNode = leafNode;
    }

    public void setNameToRootTrn(String nameToRootTrn) {
        this.nameToRootTrn = nameToRootTrn;
    }

    public void setNametoRoot(String nametoRoot) {
        this.nametoRoot = nametoRoot;
    }

    public void setParentGeoId(Integer parentGeoId) {
        this.parentGeoId = parentGeoId;
    }

    public void setPreferredLanguageCode(String preferredLanguageCode) {
        this.preferredLanguageCode = preferredLanguageCode;
    }

}
