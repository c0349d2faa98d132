/*
 * Defines the GeoMaster record, a row keyed by geoId that also holds a parent ID, a level, a leaf
 * flag, ID and name path strings with the ID path split on slashes, and translated (Trn) copies of
 * several texts. Each @Column field maps to a column of the GeoMaster table, and the JSON policy
 * covers non-private fields and accessors, so the same public fields serve the local database and
 * GeoMaster$$JsonObjectMapper. Three static helpers build a LocalDataRepository from a Context and
 * query the table by name path, by geoId, or for active leaf rows. Two translated getters fall
 * back to the untranslated value, which also shapes the JSON they produce.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This table is used to store all geographic information.
 */

@EntityName(name = "GeoMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GeoMaster extends BaseEntity {

    public static final String TAG = GeoMaster.class.getSimpleName();
    // column list constants
    public static final String TC_GEO_SERVER_ID = "GeoId";
    public static final String TC_GEO_NAME = "GeoName";
    public static final String TC_GEO_NAME_TRANSLATED = "geoNameTrn";
    public static final String TC_GEO_TYPE_ID = "GeoTypeId";
    public static final String TC_GEO_TYPE_NAME = "GeoTypeName";
    public static final String TC_GEO_TYPE_NAME_TRANSLATED = "GeoTypeNameTrn";
    public static final String TC_ID_TO_ROOT_TRANSLATED = "IdToRootTrn";
    /**
     * The column is NametoRootTrn while the field and JSON key are nameToRootTrn; each spelling
     * belongs to its own layer, so they are not interchangeable.
     */
    public static final String TC_NAME_TO_ROOT_TRANSLATED = "NametoRootTrn";
    public static final String TC_IS_LEAF_NODE = "LeafNode";
    public static final String TC_PARENT_GEO_ID = "ParentGeoId";
    public static final String TC_GEO_LEVEL = "GeoLevel";
    public static final String TC_PREFERRED_LANG_CODE = "PreferredLanguageCode";
    public static final String TC_DEFAULT_TIMEZONE = "DefaultTimeZone";

    public static final String TC_ISD_CODE = "IsdCode";
    public static final String TC_ISO_CODE = "IsoCode";
    public static final String TC_ID_TO_ROOT = "IdToRoot";
    public static final String TC_NAME_TO_ROOT = "NametoRoot";

    public static final String TC_ATTRIBUTE1 = "Attribute1";
    public static final String TC_ATTRIBUTE1_TRANSLATED = "Attribute1Trn";
    public static final String TC_ATTRIBUTE2 = "Attribute2";
    public static final String TC_ATTRIBUTE2_TRANSLATED = "Attribute2Trn";
    public static final String TC_ATTRIBUTE3 = "Attribute3";
    public static final String TC_ATTRIBUTE3_TRANSLATED = "Attribute3Trn";
    public static final String TC_ATTRIBUTE4 = "Attribute4";
    public static final String TC_ATTRIBUTE4_TRANSLATED = "Attribute4Trn";
    public static final String TC_ATTRIBUTE5 = "Attribute5";
    public static final String TC_ATTRIBUTE5_TRANSLATED = "Attribute5Trn";
    /**
     * Primary key; getIdToRootFromGeoId looks rows up by this column, and the JSON mapper reads
     * and writes it under the key geoId.
     */
    @Column(name = TC_GEO_SERVER_ID, dataType = "integer", unique = true, primaryKey = true)
    public int geoId;
    @Column(name = TC_GEO_NAME, dataType = "text")
    public String geoName;
    @Column(name = TC_GEO_TYPE_ID, dataType = "integer")
    public int geoTypeId;
    @Column(name = TC_GEO_TYPE_NAME, dataType = "text")
    public String geoTypeName;
    @Column(name = TC_GEO_NAME_TRANSLATED, dataType = "text")
    public String geoNameTrn;
    @Column(name = TC_GEO_TYPE_NAME_TRANSLATED, dataType = "text")
    public String geoTypeNameTrn;
    @Column(name = TC_PARENT_GEO_ID, dataType = "integer")
    public int parentGeoId;
    @Column(name = TC_GEO_LEVEL, dataType = "integer")
    public int geoLevel;
    @Column(name = TC_PREFERRED_LANG_CODE, dataType = "text")
    public String preferredLanguageCode;
    @Column(name = TC_DEFAULT_TIMEZONE, dataType = "integer")
    public int defaultTimeZone;

    @Column(name = TC_ISD_CODE, dataType = "text")
    public String isdCode;
    @Column(name = TC_ISO_CODE, dataType = "text")
    public String isoCode;
    @Column(name = TC_ID_TO_ROOT, dataType = "text")
    public String idToRoot;
    @Column(name = TC_ID_TO_ROOT_TRANSLATED, dataType = "text")
    public String idToRootTrn;

    /**
     * Spelled nametoRoot, and its accessors getNametoRoot and setNametoRoot follow that spelling;
     * the JSON mapper calls those exact names and uses the key nametoRoot, so renaming any of them
     * breaks parsing and serialization.
     */
    @Column(name = TC_NAME_TO_ROOT, dataType = "text")
    public String nametoRoot;

    @Column(name = TC_NAME_TO_ROOT_TRANSLATED, dataType = "text")
    public String nameToRootTrn;

    /**
     * Declared boolean but stored in an integer column; getGeoNames filters on it by comparing the
     * column with 1.
     */
    @Column(name = TC_IS_LEAF_NODE, dataType = "integer")
    public boolean leafNode;
    @Column(name = TC_ATTRIBUTE1, dataType = "text")
    public String attribute1;
    @Column(name = TC_ATTRIBUTE1_TRANSLATED, dataType = "text")
    public String attribute1Trn;
    @Column(name = TC_ATTRIBUTE2, dataType = "text")
    public String attribute2;
    @Column(name = TC_ATTRIBUTE2_TRANSLATED, dataType = "text")
    public String attribute2Trn;
    @Column(name = TC_ATTRIBUTE3, dataType = "text")
    public String attribute3;
    @Column(name = TC_ATTRIBUTE3_TRANSLATED, dataType = "text")
    public String attribute3Trn;
    @Column(name = TC_ATTRIBUTE4, dataType = "text")
    public String attribute4;
    @Column(name = TC_ATTRIBUTE4_TRANSLATED, dataType = "text")
    public String attribute4Trn;
    @Column(name = TC_ATTRIBUTE5, dataType = "text")
    public String attribute5;
    @Column(name = TC_ATTRIBUTE5_TRANSLATED, dataType = "text")
    public String attribute5Trn;

    /**
     * Despite the name it returns a single record: the first row whose NametoRoot column equals
     * key, exactly as findFirstBy reports it; a new repository is created on each call.
     */
    public static GeoMaster getGeoListFromNameToRoot(Context context, String key) {
        LocalDataRepository<GeoMaster> repository = new LocalDataRepository<>(context);
        GeoMaster geoMaster = repository.findFirstBy(GeoMaster.class, TC_NAME_TO_ROOT, key);
        return geoMaster;
    }

    /**
     * Returns the nametoRoot path of each row where Active and LeafNode both equal 1, in the order
     * findAll returns them; a null or empty result gives an empty list, and a row with no path
     * adds a null entry.
     */
    public static List<String> getGeoNames(Context context) {
        List<String> geoNameList = new ArrayList<>();
        List<GeoMaster> geoMasterList = new ArrayList<>();
        LocalDataRepository<GeoMaster> repository = new LocalDataRepository<>(context);
        SelectQuery query = FormTextUtils.createItem(GeoMaster.class);
        QueryBuilder queryBuilder = new QueryBuilder(query);
        // If an equalTo call throws IllegalAccessException, the exception is discarded and findAll
        // still runs with whatever conditions were added before the throw.
        try {
            queryBuilder.equalTo("Active", 1);
            queryBuilder.equalTo(TC_IS_LEAF_NODE, 1);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }
        geoMasterList = repository.findAll(GeoMaster.class, queryBuilder);
        if (geoMasterList != null && !geoMasterList.isEmpty()) {
            for (GeoMaster geoMaster : geoMasterList) {
                geoNameList.add(geoMaster.getNametoRoot());

            }
        }

        return geoNameList;
    }

    /**
     * Looks up the row by geoId and returns its idToRoot cut just after the last slash, keeping
     * that slash: "1/5/23" gives "1/5/". It returns null when no row is found or the path is null
     * or empty.
     */
    public static String getIdToRootFromGeoId(Context context, int geoId) {
        LocalDataRepository<GeoMaster> repository = new LocalDataRepository<>(context);
        GeoMaster geoMaster = repository.findFirstBy(GeoMaster.class, TC_GEO_SERVER_ID, geoId);
        String idToRootFromDB = geoMaster != null ? geoMaster.getIdToRoot() : null;
        if (idToRootFromDB != null && !idToRootFromDB.isEmpty()) {
            // With no slash at all, lastIndexOf gives -1, so substring(0, 0) returns an empty
            // string rather than null.
            return idToRootFromDB.substring(0, idToRootFromDB.lastIndexOf("/") + 1);
        } else {
            return null;
        }
    }

    public String getAttribute1() {
        return attribute1;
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


    public String getAttribute1Trn() {
        return attribute1Trn;
    }


    public String getAttribute2Trn() {
        return attribute2Trn;
    }


    public String getAttribute3Trn() {
        return attribute3Trn;
    }


    public String getAttribute4Trn() {
        return attribute4Trn;
    }


    public String getAttribute5Trn() {
        return attribute5Trn;
    }


    public int getDefaultTimeZone() {
        return defaultTimeZone;
    }

    public int getGeoId() {
        return geoId;
    }

    public int getGeoLevel() {
        return geoLevel;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getGeoNameTrn() {
        return geoNameTrn;
    }

    public int getGeoTypeId() {
        return geoTypeId;
    }

    public String getGeoTypeName() {
        return geoTypeName;
    }

    /**
     * Returns geoTypeNameTrn only when it is non-null and non-empty, otherwise geoTypeName, which
     * may itself be null. The JSON mapper serializes through this getter, so the fallback value is
     * written under geoTypeNameTrn.
     */
    public String getGeoTypeNameTrn() {
        if (geoTypeNameTrn != null && !geoTypeNameTrn.isEmpty())
            return geoTypeNameTrn;
        else return geoTypeName;
    }

    public String getIdToRoot() {
        return idToRoot;
    }

    /**
     * Unlike getNameToRootTrn, this returns the stored translation as is, with no fallback to
     * idToRoot.
     */
    public String getIdToRootTrn() {
        return idToRootTrn;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    /**
     * Same fallback rule as getGeoTypeNameTrn, with nametoRoot as the fallback; from the result
     * alone a caller cannot tell whether a translation was stored.
     */
    public String getNameToRootTrn() {
        if (nameToRootTrn != null && !nameToRootTrn.isEmpty())
            return nameToRootTrn;
        else return nametoRoot;
    }

    public String getNametoRoot() {
        return nametoRoot;
    }

    public int getParentGeoId() {
        return parentGeoId;
    }

    public String getPreferredLanguageCode() {
        return preferredLanguageCode;
    }

    public boolean isLeafNode() {
        return leafNode;
    }


    /**
     * Setters are plain assignments with no checks; the JSON mapper calls them while parsing and
     * passes null for JSON null string values.
     */
    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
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


    public void setAttribute1Trn(String attribute1Trn) {
        this.attribute1Trn = attribute1Trn;
    }


    public void setAttribute2Trn(String attribute2Trn) {
        this.attribute2Trn = attribute2Trn;
    }


    public void setAttribute3Trn(String attribute3Trn) {
        this.attribute3Trn = attribute3Trn;
    }


    public void setAttribute4Trn(String attribute4Trn) {
        this.attribute4Trn = attribute4Trn;
    }


    public void setAttribute5Trn(String attribute5Trn) {
        this.attribute5Trn = attribute5Trn;
    }


    public void setDefaultTimeZone(int defaultTimeZone) {
        this.defaultTimeZone = defaultTimeZone;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setGeoLevel(int geoLevel) {
        this.geoLevel = geoLevel;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public void setGeoNameTrn(String geoNameTrn) {
        this.geoNameTrn = geoNameTrn;
    }

    public void setGeoTypeId(int geoTypeId) {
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

    public void setLeafNode(boolean leafNode) {
        this.leafNode = leafNode;
    }

    public void setNameToRootTrn(String nameToRootTrn) {
        this.nameToRootTrn = nameToRootTrn;
    }

    public void setNametoRoot(String nametoRoot) {
        this.nametoRoot = nametoRoot;
    }

    public void setParentGeoId(int parentGeoId) {
        this.parentGeoId = parentGeoId;
    }

    public void setPreferredLanguageCode(String preferredLanguageCode) {
        this.preferredLanguageCode = preferredLanguageCode;
    }

    /**
     * Returns the name path, so any code that prints or lists a GeoMaster shows nametoRoot; the
     * result is null when that field is unset.
     */
    @Override
    public String toString() {
        return getNametoRoot();
    }


}
