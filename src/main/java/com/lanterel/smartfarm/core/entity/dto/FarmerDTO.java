/*
 * Holds one farmer record as nullable public properties, plus the BaseDTO fields it inherits, for
 * LoganSquare to convert to and from JSON. The @JsonObject policy lets FarmerDTO$$JsonObjectMapper
 * use the non-private fields and accessors. That mapper fills each property through its setter
 * when reading and reads it back through its getter when writing. Every property has a reference
 * type, so null marks a value that was absent or JSON null, and such values are left out when
 * written; only photo starts non-null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * Farmer DTO class.
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerDTO extends BaseDTO {

    /**
     * Stored as text and never parsed. The mapper copies whatever string arrives, and a numeric
     * JSON value becomes its textual form.
     */
    public String aadharNo;
    /**
     * The only Double property. The mapper reads it with getValueAsDouble, so a numeric string
     * such as "1.5" is accepted and stored as 1.5.
     */
    public Double acarage;
    /**
     * Integer properties like this one, age, farmerId, farmerLoginId, geoId and sex are null when
     * the key is missing or JSON null, which keeps them apart from a real 0.
     */
    public Integer activePlotCount;
    public String address1;
    public String address2;
    public Integer age;
    public String agricultureLandHolding;
    /**
     * The ten attributeN strings are separate properties. Their keys sort as attribute1,
     * attribute10, attribute2 and so on, which only affects output order, not matching.
     */
    public String attribute1;
    public String attribute10;
    public String attribute2;
    public String attribute3;
    public String attribute4;
    public String attribute5;
    public String attribute6;
    public String attribute7;
    public String attribute8;
    public String attribute9;
    public String clientId;
    public String cropexFarmerCode;
    /**
     * Kept as a string exactly as received; no date parsing or format check happens here or in the
     * mapper.
     */
    public String dateOfBirth;
    /**
     * Boolean flags like this one have three states: true, false, or null when not supplied.
     */
    public Boolean directAssignment;
    public String farmerCode;
    public Integer farmerId;
    public Integer farmerLoginId;
    public String fatherName;
    public String firstName;
    public Boolean gdprConsent;
    public Integer geoId;
    public Boolean imageAvailable;
    public String isdCode;
    public String landHolding;
    public String latLong;
    public String mobileNumber;
    public Boolean newTransactionsFound;
    public Boolean photoUploaded;
    public Integer sex;
    public String taluka;
    public String village;
    public Boolean mobileSynced;
    public Boolean synced;
    public Boolean imageCaptured;
    public Boolean userCreated;


    /**
     * Long, so values beyond int range survive; the mapper reads it with getValueAsLong.
     */
    public Long lastModifiedDateOfTransaction;

    /**
     * The four lists default to null, which serialize omits. An empty list is written as []
     * instead, so a caller who wants an explicit empty array must set one.
     */
    public List<FarmerTagDTO> farmerTagList;
    public List<FileMasterDTO> fileDTO;

    /**
     * Holds ElnoTorDTO entries under the JSON key farmerCrops.
     */
    public List<ElnoTorDTO> farmerCrops;

    public List<FarmerSurveyDTO> farmerSurveyList;

    /**
     * The only property with an initialiser. A new FarmerDTO, including one built by parse, writes
     * "photo":"" unless something sets it; only an explicit JSON null or setPhoto(null) makes it
     * null.
     */
    public String photo = "";

    /**
     * Getters return the stored value or reference unchanged; serialize calls each scalar getter
     * twice per field.
     */
    public String getAadharNo() {
        return aadharNo;
    }

    public Double getAcarage() {
        return acarage;
    }

    public Integer getActivePlotCount() {
        return activePlotCount;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public Integer getAge() {
        return age;
    }

    public String getAgricultureLandHolding() {
        return agricultureLandHolding;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public String getAttribute10() {
        return attribute10;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public String getAttribute3() {
        return attribute3;
    }

    public String getAttribute4() {
        return attribute4;
    }

    public String getAttribute5() {
        return attribute5;
    }

    public String getAttribute6() {
        return attribute6;
    }

    public String getAttribute7() {
        return attribute7;
    }

    public String getAttribute8() {
        return attribute8;
    }

    public String getAttribute9() {
        return attribute9;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCropexFarmerCode() {
        return cropexFarmerCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Boolean getDirectAssignment() {
        return directAssignment;
    }

    public String getFarmerCode() {
        return farmerCode;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in
     * what serialize writes.
     */
    public List<ElnoTorDTO> getFarmerCrops() {
        return farmerCrops;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmerLoginId() {
        return farmerLoginId;
    }

    public List<FarmerSurveyDTO> getFarmerSurveyList() {
        return farmerSurveyList;
    }

    public List<FarmerTagDTO> getFarmerTagList() {
        return farmerTagList;
    }

    public String getFatherName() {
        return fatherName;
    }

    public List<FileMasterDTO> getFileDTO() {
        return fileDTO;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getGdprConsent() {
        return gdprConsent;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Boolean getImageAvailable() {
        return imageAvailable;
    }

    public Boolean getImageCaptured() {
        return imageCaptured;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getLandHolding() {
        return landHolding;
    }

    public Long getLastModifiedDateOfTransaction() {
        return lastModifiedDateOfTransaction;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Boolean getMobileSynced() {
        return mobileSynced;
    }

    public Boolean getNewTransactionsFound() {
        return newTransactionsFound;
    }

    /**
     * Returns "" rather than null for a fresh object, so code testing for a missing photo must
     * check both.
     */
    public String getPhoto() {
        return photo;
    }

    public Boolean getPhotoUploaded() {
        return photoUploaded;
    }

    public Integer getSex() {
        return sex;
    }

    public Boolean getSynced() {
        return synced;
    }

    public String getTaluka() {
        return taluka;
    }

    public Boolean getUserCreated() {
        return userCreated;
    }

    public String getVillage() {
        return village;
    }

    /**
     * Setters assign without validation or trimming; the mapper relies on them to accept null for
     * a JSON null.
     */
    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public void setAcarage(Double acarage) {
        this.acarage = acarage;
    }

    public void setActivePlotCount(Integer activePlotCount) {
        this.activePlotCount = activePlotCount;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAgricultureLandHolding(String agricultureLandHolding) {
        this.agricultureLandHolding = agricultureLandHolding;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public void setAttribute10(String attribute10) {
        this.attribute10 = attribute10;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }

    public void setAttribute6(String attribute6) {
        this.attribute6 = attribute6;
    }

    public void setAttribute7(String attribute7) {
        this.attribute7 = attribute7;
    }

    public void setAttribute8(String attribute8) {
        this.attribute8 = attribute8;
    }

    public void setAttribute9(String attribute9) {
        this.attribute9 = attribute9;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCropexFarmerCode(String cropexFarmerCode) {
        this.cropexFarmerCode = cropexFarmerCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDirectAssignment(Boolean directAssignment) {
        this.directAssignment = directAssignment;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    /**
     * Stores the caller's list reference as given. parse passes the list it just filled, or null
     * when the JSON value was not an array.
     */
    public void setFarmerCrops(List<ElnoTorDTO> farmerCrops) {
        this.farmerCrops = farmerCrops;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerLoginId(Integer farmerLoginId) {
        this.farmerLoginId = farmerLoginId;
    }

    public void setFarmerSurveyList(List<FarmerSurveyDTO> farmerSurveyList) {
        this.farmerSurveyList = farmerSurveyList;
    }

    public void setFarmerTagList(List<FarmerTagDTO> farmerTagList) {
        this.farmerTagList = farmerTagList;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGdprConsent(Boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setImageAvailable(Boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public void setImageCaptured(Boolean imageCaptured) {
        this.imageCaptured = imageCaptured;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public void setLandHolding(String landHolding) {
        this.landHolding = landHolding;
    }

    public void setLastModifiedDateOfTransaction(Long lastModifiedDateOfTransaction) {
        this.lastModifiedDateOfTransaction = lastModifiedDateOfTransaction;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileSynced(Boolean mobileSynced) {
        this.mobileSynced = mobileSynced;
    }

    public void setNewTransactionsFound(Boolean newTransactionsFound) {
        this.newTransactionsFound = newTransactionsFound;
    }

    /**
     * Accepts null, which replaces the "" default; serialize then omits the photo key.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUploaded(Boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setUserCreated(Boolean userCreated) {
        this.userCreated = userCreated;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
