/*
 * Models one farmer record for two uses. Each @Column field is a column of the Farmers database
 * entity, named by a TC_ string constant with a declared SQL type. LoganSquare turns the same
 * non-private fields and accessors into JSON through the generated Farmers mapper. Properties are
 * public fields with getters and setters that do no checking. The class extends TransactionEntity
 * and overrides isSynced, setSynced and isHavingChildTable, so parent code reading sync state sees
 * this class's own synced field. updateSync changes the Synced column of one stored row directly
 * through SQL.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Under NONPRIVATE_FIELDS_AND_ACCESSORS, JSON keys follow the Java names, not the column names.
 * The field acarage is the JSON key "acarage" but the column "Acrage", so renaming a field changes
 * the JSON key while leaving the column alone, and changing a TC_ value moves the column without
 * touching JSON.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "Farmers")
public class Farmers extends TransactionEntity {
    /** Column names */
    public static final String TC_NAME = "FirstName";
    public static final String TC_FATHER_NAME = "FatherName";
    public static final String TC_GEOID = "GeoId";
    public static final String TC_DATE_OF_BIRTH = "DateOfBirth";
    public static final String TC_AGE = "Age";
    public static final String TC_GENDER = "Sex";
    public static final String TC_PHOTO = "Photo";
    public static final String TC_FARMER_ID_REMOTE = "FarmerId";
    public static final String TC_TALUKA = "Taluka";
    public static final String TC_VILLAGE = "Village";
    public static final String TC_MOBILE_NUMBER = "MobileNumber";
    public static final String TC_ADDRESS = "Address1";
    public static final String TC_ADDRESS2 = "Address2";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_CROPEX_FARMER_CODE = "CropexFarmerCode";
    public static final String TC_AADHAR_NUMBER = "AadharNo";
    public static final String TC_LAT_LONG = "LatLong";
    public static final String TC_FARMER_LOGIN_ID = "FarmerLoginId";
    public static final String TC_LAST_MODIFIED_TRANSACTION_DATE = "LastModifiedDateOfTransaction";
    public static final String TC_FARMER_CODE = "FarmerCode";
    public static final String TC_ACRAGE = "Acrage";
    public static final String TC_IS_IMAGE_CAPTURED = "ImageCaptured";
    public static final String TC_IS_PHOTO_UPLOADED = "PhotoUploaded";
    public static final String TC_IS_USER_CREATED = "UserCreated";
    public static final String TC_IS_IMAGE_AVAILABLE = "ImageAvailable";
    public static final String TC_IS_NEW_TRANSACTION_FOUND = "NewTransactionsFound";
    public static final String TC_DIRECT_ASSIGNMENT ="DirectAssignment";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_IS_MOBILE_SYNCED="MobileSynced";
    public static final String TC_ATTRIBUTE1 = "Attribute1";
    public static final String TC_ATTRIBUTE2 = "Attribute2";
    public static final String TC_ATTRIBUTE3 = "Attribute3";
    public static final String TC_ATTRIBUTE4 = "Attribute4";
    public static final String TC_ATTRIBUTE5 = "Attribute5";
    public static final String TC_ATTRIBUTE6 = "Attribute6";
    public static final String TC_ATTRIBUTE7 = "Attribute7";
    public static final String TC_ATTRIBUTE8 = "Attribute8";
    public static final String TC_ATTRIBUTE9 = "Attribute9";
    public static final String TC_ATTRIBUTE10 = "Attribute10";
    public static final String TC_ACTIVE_PLOT_COUNT = "ActivePlotCount";
    public static final String TC_LAND_HOLDING="LandHolding";
    /**
     * Unlike the other values, this one starts lowercase, so it is the one column spelled exactly
     * like its field and JSON key.
     */
    public static final String TC_AGRICULTURE_LAND_HOLDING ="agricultureLandHolding";
    public static final String TC_GDPR ="GdprConsent";
    public static final String TC_ISD_CODE="IsdCode";
    /**
     * Farmers information
     */
    @Column(name = Farmers.TC_NAME, dataType = "text")
    public String firstName;

    @Column(name = Farmers.TC_FATHER_NAME, dataType = "text")
    public String fatherName;

    /**
     * clientId is the only column here marked unique = true in its annotation.
     */
    @Column(name = Farmers.TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * A primitive int, so an unset geo id reads as 0 rather than null.
     */
    @Column(name = Farmers.TC_GEOID, dataType = "integer")
    public int geoId;

    @Column(name = Farmers.TC_DATE_OF_BIRTH, dataType = "text")
    public String dateOfBirth;

    /**
     * Boxed, unlike sex or geoId, so age can stay null; the mapper writes age only when it is
     * non-null.
     */
    @Column(name = Farmers.TC_AGE, dataType = "integer")
    public Integer age;

    /**
     * A primitive int column, so the mapper always writes it and reads a JSON null as 0; this
     * class does not define what each number means.
     */
    @Column(name = Farmers.TC_GENDER, dataType = "integer")
    public int sex;

    /**
     * Starts as the empty string rather than null, so a new Farmers serializes "photo":""; only
     * setPhoto(null) or a JSON null makes the mapper leave the key out.
     */
    @Column(name = Farmers.TC_PHOTO, dataType = "text")
    public String photo = "";

    /**
     * Boxed so it can be null, which the mapper turns into an absent key rather than 0.
     */
    @Column(name = Farmers.TC_FARMER_ID_REMOTE, dataType = "integer")
    public Integer farmerId;

    @Column(name = Farmers.TC_TALUKA, dataType = "text")
    public String taluka;

    @Column(name = Farmers.TC_VILLAGE, dataType = "text")
    public String village;

    @Column(name = Farmers.TC_MOBILE_NUMBER, dataType = "text")
    public String mobileNumber;

    @Column(name = Farmers.TC_ADDRESS, dataType = "text")
    public String address1;

    @Column(name = Farmers.TC_CROPEX_FARMER_CODE, dataType = "text")
    public String cropexFarmerCode;

    @Column(name = Farmers.TC_AADHAR_NUMBER, dataType = "text")
    public String aadharNo;

    @Column(name = Farmers.TC_LAT_LONG, dataType = "text")
    public String latLong;

    /**
     * Boxed like farmerId and age, so a JSON null stays null through the mapper's VALUE_NULL
     * check.
     */
    @Column(name = Farmers.TC_FARMER_LOGIN_ID, dataType = "integer")
    public Integer farmerLoginId;

    /**
     * Declared with dataType "long", the only column using that type string; the other whole
     * numbers use "integer".
     */
    @Column(name = Farmers.TC_LAST_MODIFIED_TRANSACTION_DATE, dataType = "long")
    public long lastModifiedDateOfTransaction;

    @Column(name = Farmers.TC_ADDRESS2, dataType = "text")
    public String address2;

    @Column(name = Farmers.TC_FARMER_CODE, dataType = "text")
    public String farmerCode;

    /**
     * Declared as "double PRECISION", the only floating-point column in this class.
     */
    @Column(name = Farmers.TC_ACRAGE, dataType = "double PRECISION")
    public double acarage;

    /**
     * Each boolean property in this class is declared as an "integer" column.
     */
    @Column(name = Farmers.TC_IS_IMAGE_CAPTURED, dataType = "integer")
    public boolean imageCaptured;

    @Column(name = Farmers.TC_DIRECT_ASSIGNMENT, dataType = "integer")
    public boolean directAssignment;

    @Column(name = Farmers.TC_IS_PHOTO_UPLOADED, dataType = "integer")
    public boolean photoUploaded;

    @Column(name = Farmers.TC_IS_IMAGE_AVAILABLE, dataType = "integer")
    public boolean imageAvailable;

    @Column(name = Farmers.TC_IS_NEW_TRANSACTION_FOUND, dataType = "integer")
    public boolean newTransactionsFound;

    @Column(name = Farmers.TC_IS_USER_CREATED, dataType = "integer")
    public boolean userCreated;

    /**
     * mobileSynced and synced are the only booleans that start true, so a newly constructed
     * Farmers counts as synced until setSynced(false) is called. updateSync instead sets a stored
     * row's Synced column to 0 without touching any object.
     */
    @Column(name = Farmers.TC_IS_MOBILE_SYNCED, dataType = "integer")
    public boolean mobileSynced=true;

    @Column(name = Farmers.TC_IS_SYNCED, dataType = "integer")
    public boolean synced=true;

    @Column(name = Farmers.TC_ATTRIBUTE1, dataType = "text")
    public String attribute1;

    @Column(name = Farmers.TC_ATTRIBUTE2, dataType = "text")
    public String attribute2;

    @Column(name = Farmers.TC_ATTRIBUTE3, dataType = "text")
    public String attribute3;

    @Column(name = Farmers.TC_ATTRIBUTE4, dataType = "text")
    public String attribute4;

    @Column(name = Farmers.TC_ATTRIBUTE5, dataType = "text")
    public String attribute5;

    @Column(name = Farmers.TC_ATTRIBUTE6, dataType = "text")
    public String attribute6;

    @Column(name = Farmers.TC_ATTRIBUTE7, dataType = "text")
    public String attribute7;

    @Column(name = Farmers.TC_ATTRIBUTE8, dataType = "text")
    public String attribute8;

    @Column(name = Farmers.TC_ATTRIBUTE9, dataType = "text")
    public String attribute9;

    @Column(name = Farmers.TC_ATTRIBUTE10, dataType = "text")
    public String attribute10;

    /**
     * A plain stored int with no link to plot data in this class; it changes only through
     * setActivePlotCount or JSON parsing.
     */
    @Column(name = Farmers.TC_ACTIVE_PLOT_COUNT, dataType = "integer")
    public int activePlotCount;

    @Column(name = Farmers.TC_LAND_HOLDING, dataType = "text")
    public String landHolding;

    @Column(name = Farmers.TC_AGRICULTURE_LAND_HOLDING, dataType = "text")
    public String agricultureLandHolding;

    /**
     * A boxed Boolean with three states: true, false or null. The mapper reads a JSON null as null
     * and leaves null out on output.
     */
    @Column(name = Farmers.TC_GDPR, dataType = "integer")
    public Boolean gdprConsent;

    @Column(name = Farmers.TC_ISD_CODE, dataType = "text")
    public String isdCode;

    public Boolean isSelected;

    /**
     * Returns the boxed field, so it yields null until setSelected is called.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    /**
     * Getters and setters return and assign the field as is. The JSON mapper calls them for every
     * key it handles, so any logic added here also runs during parsing and serializing.
     */
    public String getAadharNo() {
        return aadharNo;
    }

    public double getAcarage() {
        return acarage;
    }

    public int getActivePlotCount() {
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

    public String getFarmerCode() {
        return farmerCode;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmerLoginId() {
        return farmerLoginId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getGdprConsent() {
        return gdprConsent;
    }

    public int getGeoId() {
        return geoId;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getLandHolding() {
        return landHolding;
    }

    public long getLastModifiedDateOfTransaction() {
        return lastModifiedDateOfTransaction;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSex() {
        return sex;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getVillage() {
        return village;
    }

    public boolean isDirectAssignment() {
        return directAssignment;
    }

    /**
     * Always true for Farmers, overriding TransactionEntity. It returns a boxed Boolean, so
     * callers that unbox it never get null from this class.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public boolean isImageAvailable() {
        return imageAvailable;
    }

    public boolean isImageCaptured() {
        return imageCaptured;
    }

    public boolean isMobileSynced() {
        return mobileSynced;
    }

    public boolean isNewTransactionsFound() {
        return newTransactionsFound;
    }

    public boolean isPhotoUploaded() {
        return photoUploaded;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    public boolean isUserCreated() {
        return userCreated;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public void setAcarage(double acarage) {
        this.acarage = acarage;
    }

    public void setActivePlotCount(int activePlotCount) {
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

    public void setDirectAssignment(boolean directAssignment) {
        this.directAssignment = directAssignment;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerLoginId(Integer farmerLoginId) {
        this.farmerLoginId = farmerLoginId;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGdprConsent(Boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setImageAvailable(boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public void setImageCaptured(boolean imageCaptured) {
        this.imageCaptured = imageCaptured;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public void setLandHolding(String landHolding) {
        this.landHolding = landHolding;
    }

    public void setLastModifiedDateOfTransaction(long lastModifiedDateOfTransaction) {
        this.lastModifiedDateOfTransaction = lastModifiedDateOfTransaction;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileSynced(boolean mobileSynced) {
        this.mobileSynced = mobileSynced;
    }

    public void setNewTransactionsFound(boolean newTransactionsFound) {
        this.newTransactionsFound = newTransactionsFound;
    }


    public void setPhoto(String photo) {
        // Accepts null, replacing the empty-string default; the mapper then omits the photo key on
        // output.
        this.photo = photo;
    }

    public void setPhotoUploaded(boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public void setSynced(boolean synced) {
        // Sets only the in-memory field; unlike updateSync, it runs no SQL.
        this.synced = synced;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setUserCreated(boolean userCreated) {
        this.userCreated = userCreated;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    /**
     * Runs an UPDATE that sets Synced to 0 for the row whose _id equals the argument, so
     * updateSync(db, 7) executes "Update Farmers Set Synced = 0  Where _id = 7". The int is
     * concatenated into the SQL text. If no row has that _id, nothing changes, and no Farmers
     * object in memory is touched.
     */
    public static void updateSync(SQLiteDatabase db, int adapter_position) {
        db.execSQL("Update Farmers Set Synced = 0  Where _id = " + adapter_position);
    }
}
