/*
 * A crop master record holding its code, image, names and scientific names with their
 * translations, plus several int ids and a translation key. The two translated getters fall back
 * to the base names, and the JSON mapper writes through those getters, so serialized translations
 * can carry base names. Plain setters store values exactly as given.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropMasterDTO
        extends BaseDTO
{
    public String cropCode;
    /**
     * The ints are primitive and default to 0, and the mapper always writes them. Neither side can
     * express "not set".
     */
    public int cropId;
    public String cropImage;
    public String cropName;
    public String cropNameTrn;
    public int masterReferenceId;
    public String scientificName;
    public String scientificNameTrn;
    public int sowingSeasonId;

    public int trnKey;

    public String getCropCode() {
        return this.cropCode;
    }

    public int getCropId() {
        return this.cropId;
    }

    public String getCropImage() {
        return this.cropImage;
    }

    public String getCropName() {
        return this.cropName;
    }

    // Falls back to the untranslated name when no translation is set
    public String getCropNameTrn() {
        String nameTrn = cropNameTrn;
        // An empty string counts as unset. For example, cropNameTrn "" and cropName "Maize" return
        // "Maize", and if both are null the result is null.
        if (cropNameTrn == null || cropNameTrn.isEmpty()) {
            nameTrn = cropName;
        }
        return nameTrn;
    }

    public int getMasterReferenceId() {
        return this.masterReferenceId;
    }

    public String getScientificName() {
        return this.scientificName;
    }

    // Falls back to the untranslated scientific name when no translation is set
    public String getScientificNameTrn() {
        String sciNameTrn = scientificNameTrn;
        // The field itself keeps whatever the setter stored. Reading the field directly and
        // calling this getter can give different results, for example "" versus "Oryza sativa".
        if (scientificNameTrn == null || scientificNameTrn.isEmpty()) {
            sciNameTrn = scientificName;
        }
        return sciNameTrn;
    }

    public int getSowingSeasonId() {
        return this.sowingSeasonId;
    }


    public int getTrnKey() {
        return this.trnKey;
    }

    public void setCropCode(String cropCode) {
        this.cropCode = cropCode;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public void setCropNameTrn(String cropNameTrn) {
        // No normalization happens here. Storing "" is what triggers the getter's fallback.
        this.cropNameTrn = cropNameTrn;
    }

    public void setMasterReferenceId(int masterReferenceId) {
        this.masterReferenceId = masterReferenceId;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public void setScientificNameTrn(String scientificNameTrn) {
        // Stored as given. Null or "" leads getScientificNameTrn to return scientificName.
        this.scientificNameTrn = scientificNameTrn;
    }

    public void setSowingSeasonId(int sowingSeasonId) {
        this.sowingSeasonId = sowingSeasonId;
    }

    public void setTrnKey(int trnKey) {
        this.trnKey = trnKey;
    }
}
