/*
 * Describes one tag row of the TagMaster table for both the local database and JSON, and holds the
 * static queries that read tags for list, filter and selection screens. Column annotations map
 * each field to a column; synced starts as true. Several readers run raw SQL joined with
 * LookupValues rows of table 'TagType', matched on ShortCode, to get the tag type text. They copy
 * each cursor row into a TagMaster wrapped by a TagMasterObj and set its past-date flag from
 * DateUtils.compareWithNow on validTo. Where a farmer or ElnoTor record is given, the link table's
 * tagId comes back in a column that sets the selected flag.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@EntityName(name = TagMaster.TABLE_NAME)
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TagMaster extends TransactionEntity {
    public static final String TAG = TagMaster.class.getSimpleName();

    public static final String TABLE_NAME = "TagMaster";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_TAG_SERVER_ID = "TagId";
    public static final String TC_TAG_NAME = "TagName";
    public static final String TC_TAG_DESCRIPTION = "TagDescription";
    public static final String TC_TAG_DESCRIPTION_TRANSLATED = "TagDescriptionTrn";
    public static final String TC_TAG_NAME_TRANSLATED = "TagNameTrn";
    public static final String TC_VALID_FROM = "ValidFrom";
    public static final String TC_VALID_TO  = "ValidTo";
    public static final String TC_TAG_TYPE_ID = "TagTypeId";
    public static final String TC_PARENT_TAG_ID = "ParentTagId";
    public static final String TC_READ_ONLY = "ReadOnly";
    public static final String TC_NAME_TO_ROOT = "NameToRoot";

    /**
     * Tag type codes matched against TagTypeId: type 1 restricts location filters and the
     * TAG_LOCATION query, type 2 restricts crop-variety filters.
     */
    public static final int TYPE_FARMER_TAG = 1;
    public static final int TYPE_FARMER_CROP_TAG = 2;

    /**
     * Declared unique, so two rows cannot share a clientId in the local table.
     */
    @Column(name=TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;


    /**
     * New objects count as synced until the JSON mapper or select sets the value from data.
     */
    @Column(name=TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;


    /**
     * Boxed so that a missing id can stay null, which the JSON mapper keeps when it reads an
     * explicit null.
     */
    @Column(name=TC_TAG_SERVER_ID, dataType = "integer")
    public Integer tagId;


    @Column(name=TC_TAG_NAME, dataType = "text")
    public String tagName;


    @Column(name=TC_TAG_DESCRIPTION, dataType = "text")
    public String tagDescription;


    @Column(name=TC_VALID_FROM, dataType = "text")
    public String validFrom;


    @Column(name=TC_TAG_DESCRIPTION_TRANSLATED, dataType = "text")
    public String tagDescriptionTrn;


    @Column(name=TC_VALID_TO, dataType = "text")
    public String validTo;


    /**
     * Matches LookupValues.ShortCode of TagType rows; every join to LookupValues in this class
     * goes through this value.
     */
    @Column(name=TC_TAG_TYPE_ID, dataType = "integer")
    public int tagTypeId;


    /**
     * TagId of the parent tag; the self-joins match it against tm1.TagId to read the parent's
     * NameToRoot.
     */
    @Column(name=TC_PARENT_TAG_ID, dataType = "integer")
    public int parentTagId;


    @Column(name=TC_TAG_NAME_TRANSLATED, dataType = "text")
    public String tagNameTrn;


    /**
     * Many of the queries here keep only rows where ReadOnly = 0.
     */
    @Column(name=TC_READ_ONLY, dataType = "integer")
    public boolean readOnly;

    /**
     * Path text of the tag; getTag strips trailing commas from it, and the parent-tag and
     * hierarchical lookups match on it.
     */
    @Column(name=TC_NAME_TO_ROOT, dataType = "text")
    public String nameToRoot;

    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Loads TagMaster entities through the content store for one tag type, with a condition that
     * Active equals 1. The conditions are added to the builder before findAll runs; an
     * IllegalAccessException from the builder is caught without action, so findAll then runs with
     * whatever conditions were added before it.
     */
    public static List<TagMaster> getFarmerTagListForFilter(Context context, int tagTypeId) {
        LocalDataRepository contentTransactionStore = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = new SelectQuery().addTable(TagMaster.class);
        QueryBuilder builder = new QueryBuilder(selectQuery);
        try {
            builder.equalTo(TagMaster.TC_TAG_TYPE_ID, tagTypeId);
            builder.equalTo("Active", 1);
            builder.and(builder, builder);
        }catch (IllegalAccessException ex){
        }
        return (List<TagMaster>) contentTransactionStore.findAll( TagMaster.class, builder);
    }

    /**
     * Default query of getTagListForTagType: every tag joined to each LookupValues row whose
     * ShortCode equals its type, with a literal 0 in column 9 so no row comes back selected, and
     * _id last. The cursor reader there depends on this column order by index.
     */
    public static String select_query_TagType = "Select tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo"
            + ",tm.clientId,tm.NameToRoot,lv.[Values] ,0 ,tm.tagName,tm._id FROM tagmaster tm "
            + "join lookupvalues lv on tm.tagTypeId=lv.ShortCode ";

    /**
     * Base query of getFilteredTagListfromBundle: active, editable tags of TagType lookups, each
     * with its parent's NameToRoot from the self-join and a farmerTag tagId that is non-null only
     * when the farmer bound to the single ? has an active link. Its twelve columns must line up
     * with getTagHierchicalQuery's, because the two are combined with INTERSECT.
     */
    public static String select_query = "Select distinct tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo"
            + ",tm.clientId,tm.NameToRoot,lv.[Values] ,ft.tagId,tm.tagName , tm1.NameToRoot "
            + "FROM tagmaster tm "
            + "Left join TagMaster tm1 on tm.ParentTagId = tm1.TagId "
            + "join lookupvalues lv on tm.tagTypeId=lv.ShortCode "
            + "left join "
            + " farmerTag ft on tm.tagId=ft.tagId and ft.Farmer_Id=? and ft.Active=1 "
            + "where lv.tableName='TagType'"
            + " and tm.Active=1 and tm.ReadOnly = 0";



    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagDescription() {
        return tagDescription;
    }

    public void setTagDescription(String tagDescription) {
        this.tagDescription = tagDescription;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Because of the fallback, serialize may write the untranslated description under the
     * tagDescriptionTrn key.
     */
    public String getTagDescriptionTrn() {// Checks for null and empty string
        return (tagDescriptionTrn==null || tagDescriptionTrn.isEmpty())? tagDescription : tagDescriptionTrn;
    }

    public void setTagDescriptionTrn(String tagDescriptionTrn) {
        this.tagDescriptionTrn = tagDescriptionTrn;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public int getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(int tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public int getParentTagId() {
        return parentTagId;
    }

    public void setParentTagId(int parentTagId) {
        this.parentTagId = parentTagId;
    }

    /**
     * Example: tagNameTrn "" and tagName "Maize" returns "Maize", and serialize then writes
     * "Maize" under tagNameTrn as well.
     */
    public String getTagNameTrn() {
        return (tagNameTrn==null || tagNameTrn.isEmpty()) ? tagName : tagNameTrn;
    }

    public void setTagNameTrn(String tagNameTrn) {
        this.tagNameTrn = tagNameTrn;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getNameToRoot() {
        return nameToRoot;
    }

    public void setNameToRoot(String nameToRoot) {
        this.nameToRoot = nameToRoot;
    }

    /**
     * Picks one of four queries from the TagFilterBy argument and maps its rows to TagMasterObj.
     * Null or empty arguments leave source empty and all ids 0, which selects the default query.
     * Every branch must return twelve columns in one order: the tag fields, the type text, a link
     * tagId or 0 that sets selected when above 0, then tagName and _id.
     */
    public static List<TagMasterObj> getTagListForTagType(SQLiteDatabase database, Bundle arguments, Context context) {

        String query = select_query_TagType;

        String source = "";
        int sourceId = 0;
        int locationId = 0;
        int cropTypeId= 0;

        if (arguments != null && !arguments.isEmpty()) {
            source = arguments.getString("TagFilterBy", "");
            sourceId = arguments.getInt("SourceId",0);
            locationId = arguments.getInt("selectedGeoId", 0);
            cropTypeId = arguments.getInt("selectedCropTypeId", 0);
        }

        switch (source){
            // ElnoTor tags: the first half keeps tags not mapped to any active crop type, plus
            // those the ElnoTor record sourceId already links to; the UNION adds tags mapped to
            // cropTypeId and drops duplicate rows. The left join to elnoTorTag marks tags linked
            // to sourceId as selected.
            case "TAG_CROP_TYPE" :
                query = "Select tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo"
                        + ",tm.clientId,tm.NameToRoot,lv.[Values] ,ft.tagId,tm.tagName,tm._id FROM tagmaster tm "
                        + "join lookupvalues lv on tm.tagTypeId=lv.ShortCode "
                        + "And lv.tableName='TagType' And lv.LongCode= 'ElnoTorTag'\n"
                + "left join  elnoTorTag ft on tm.tagId=ft.tagId and ft.elnoTor_Id= " + sourceId + " and ft.Active=1  \n"
                + "Where (tm.TagId not in("
                        + "Select TagId From TagCropTypeMapping where Active = 1 "
                        + ") Or tm.TagId in("
                        + "Select TagId From ElnoTorTag Where Active = 1 and elnoTor_Id= "+ sourceId +""
                        + ")) and tm.Active=1 AND tm.ReadOnly = 0 "
                + "\nunion "
                + "\nSelect tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo,tm.clientId,tm.NameToRoot,lv.[Values] ,ft.tagId,tm.tagName,tm._id FROM tagmaster tm \n" +
                "join lookupvalues lv on tm.tagTypeId=lv.ShortCode And lv.tableName='TagType' And lv.LongCode= 'ElnoTorTag'\n" +
                "left join  elnoTorTag ft on tm.tagId=ft.tagId and ft.elnoTor_Id= "+ sourceId +" and ft.Active=1  \n" +
                "join  TagCropTypeMapping tlm on tlm.tagId=tm.tagId and tlm.Active=1 and tlm.CropTypeId=  "+ cropTypeId +" " +
                "where  tm.Active=1 AND tm.ReadOnly = 0 ";

                break;


            // Union of three sets: tags of any type with neither an active crop mapping nor an
            // active location mapping, ElnoTor tags mapped to cropTypeId, and farmer tags mapped
            // to locationId. Selection comes from elnoTorTag for the first two sets and from
            // farmerTag for the third, all keyed by sourceId.
            case "ALL_TAG":
                query = "Select tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo"
                        + ",tm.clientId,tm.NameToRoot,lv.[Values] ,ft.tagId,tm.tagName,tm._id  FROM tagmaster tm "
                        + " join lookupvalues lv on tm.tagTypeId=lv.ShortCode And lv.tableName='TagType'"
                        + "\nleft join  elnoTorTag ft on tm.tagId=ft.tagId and ft.elnoTor_Id= " + sourceId + " and ft.Active=1  "
                        + "\nWhere tm.TagId not in(  Select TagId From TagCropTypeMapping where Active = 1 )"
                        + "\nAnd tm.TagId not in(Select TagId From TagLocationmapping where Active = 1 ) and tm.Active=1 AND tm.ReadOnly = 0 "
                        + "\nunion "
                        + "\nSelect tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo,tm.clientId,tm.NameToRoot,lv.[Values] ,ft.tagId,tm.tagName,tm._id FROM tagmaster tm " +
                        "\njoin lookupvalues lv on tm.tagTypeId=lv.ShortCode And lv.tableName='TagType' And lv.LongCode= 'ElnoTorTag'\n" +
                        "left join  elnoTorTag ft on tm.tagId=ft.tagId and ft.elnoTor_Id= "+ sourceId +" and ft.Active=1  \n" +
                        "join  TagCropTypeMapping tlm on tlm.tagId=tm.tagId and tlm.Active=1 and tlm.CropTypeId=  "+ cropTypeId +" " +
                        "where  tm.Active=1 AND tm.ReadOnly = 0 " +
                        "\nunion " +
                        "\nSelect tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo,tm.clientId,tm.NameToRoot,lv.[Values] ,ft.tagId,tm.tagName,tm._id FROM tagmaster tm " +
                        "\njoin lookupvalues lv on tm.tagTypeId=lv.ShortCode And lv.tableName='TagType' And lv.LongCode= 'FarmerTag'\n" +
                        "left join  farmerTag ft on tm.tagId=ft.tagId and ft.farmer_Id="+ sourceId +" and ft.Active=1  \n" +
                        "join  TagLocationMapping tlm on tlm.tagId=tm.tagId and tlm.Active=1 and tlm.GeoId =  "+ locationId +" " +
                        "where  tm.Active=1 AND tm.ReadOnly = 0 \n"
                ;

                break;
            // Type 1 farmer tags with no active location mapping, united with those mapped to
            // locationId. With sourceId 0 the farmerTag join is left out and the link column is a
            // literal 0, so nothing is selected; with sourceId 5 the join is added with farmer_Id
            // = 5 and ft.tagId drives selection.
            case "TAG_LOCATION":
                query = "Select tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo,tm.clientId,\n" +
                        "tm.NameToRoot,lv.[Values] \n" +
                        ","+ (sourceId > 0 ? "ft.tagId " :
                        "0 " ) +",tm.tagName,tm._id from \n" +
                        "(select tm.*\n" +
                        "FROM tagmaster tm\n" +
                        "where " +
                        "tm.Active=1 AND\n"+
                        " tm.ReadOnly = 0 and tm.tagtypeid = 1 "+
                        "and tm.tagId not in (select tagid from TagLocationMapping where active = 1) "+
                        ") tm\n" +
                        "inner join lookupvalues lv on tm.tagTypeId=lv.ShortCode " +
                        "And lv.tableName='TagType' " +
                        "And lv.LongCode= 'FarmerTag' \n" +
                        (sourceId > 0 ? " left join  farmerTag ft on tm.tagId=ft.tagId and ft.Active=1  and ft.farmer_Id = "+sourceId : " ") +
                        " UNION\n" +
                        "Select tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo,tm.clientId,tm.NameToRoot\n" +
                        ",lv.[Values] ,\n" +
                        (sourceId <= 0 ? "0 " : "ft.tagId " ) + ",tm.tagName,tm._id FROM tagmaster tm \n" +
                        "inner join  TagLocationMapping tlm on tlm.tagId=tm.tagId and tlm.Active=1 and " +
                        "tm.tagTypeId = "+TYPE_FARMER_TAG+" and tlm.geoid =  "+locationId + " and tm.Active=1 AND tm.ReadOnly = 0 \n" +
                        "inner join lookupvalues lv on tm.tagTypeId=lv.ShortCode " +
                        "And lv.tableName='TagType' " +
                        "And lv.LongCode= 'FarmerTag'\n" +
                        (sourceId > 0 ? " left join  farmerTag ft on tm.tagId=ft.tagId and ft.Active=1" +
                                "  and ft.farmer_Id = "+sourceId : " ");
                break;

            default: query = select_query_TagType;
        }

        // All values are already written into the SQL text, so no bind arguments are passed.
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<TagMasterObj> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            TagMaster obj = new TagMaster();
            TagMasterObj obj1 = new TagMasterObj();
            // Indexes follow the twelve-column select list that all four queries share.
            obj.setTagId(cursor.getInt(0));
            obj.setTagDescription(cursor.getString(1));
            obj.setTagTypeId(cursor.getInt(2));
            obj.setParentTagId(cursor.getInt(3));
            obj.setValidFrom(cursor.getString(4));
            obj.setValidTo(cursor.getString(5));
            obj.setClientId(cursor.getString(6));
            obj.setNameToRoot(cursor.getString(7));
            obj1.setTagType(cursor.getString(8));
            obj1.setValidToPastDate(DateUtils.compareWithNow(context, obj.getValidTo()) > 0);
            // Column 9 is the link table's tagId or a literal 0; a missing link is NULL, which
            // SQLite reads as 0, so unlinked tags stay unselected.
            obj1.setSelected(cursor.getInt(9)>0);
            obj.setTagName(cursor.getString(10));
            obj.set_id(cursor.getInt(11));
            obj1.setTagMaster(obj);

            list.add(obj1);
        }
        cursor.close();
        return list;
    }

    /**
     * Runs one bound query per NameToRoot value and appends all matches in list order, so a value
     * given twice returns its rows twice and a value shared by several tags returns each of them.
     * A null or empty list returns an empty list without touching the database. Column 8 is the
     * type text and column 9 the name; no _id or link column is read.
     */
    public static List<TagMasterObj> getTagMasterFromNameToRoot(SQLiteDatabase database, Context context,
                                                                List<String> nameToRootList){
        String sQuery = "Select distinct tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo"
                + ",tm.clientId,tm.NameToRoot,lv.[Values],tm.tagName " +
                " from TagMaster tm "
                + "inner join lookupValues lv on tm.tagTypeId=lv.shortcode\n"
                + "where tm.NameToRoot = ?";

        ArrayList<TagMasterObj> list = new ArrayList<>();
        if(nameToRootList != null && !nameToRootList.isEmpty()) {
            for (String nameToRoot : nameToRootList) {
                // The TagType condition follows the placeholder, so the path stays the only bound
                // argument; a null entry is bound as the text "null".
                String query = sQuery + " AND lv.tableName='TagType' ";
                Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(nameToRoot)});

                while (cursor.moveToNext()) {
                    TagMaster obj = new TagMaster();
                    TagMasterObj obj1 = new TagMasterObj();
                    obj.setTagId(cursor.getInt(0));
                    obj.setTagDescription(cursor.getString(1));
                    obj.setTagTypeId(cursor.getInt(2));
                    obj.setParentTagId(cursor.getInt(3));
                    obj.setValidFrom(cursor.getString(4));
                    obj.setValidTo(cursor.getString(5));
                    obj.setClientId(cursor.getString(6));
                    obj.setNameToRoot(cursor.getString(7));
                    obj1.setTagType(cursor.getString(8));
                    obj1.setValidToPastDate(DateUtils.compareWithNow(context, obj.getValidTo()) > 0);
                    obj.setTagName(cursor.getString(9));
                    obj1.setTagMaster(obj);

                    list.add(obj1);
                }
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Active farmer tags that farmerId has an active farmerTag link to; the inner join drops all
     * other tags. ReadOnly is not checked here and no type text is read, so the TagMasterObj type
     * is not set.
     */
    public static List<TagMasterObj> getTagMasterListForFarmer(Context context, SQLiteDatabase database, int farmerId) {
        String queryTagName = "Select   tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo,"
                + "tm.clientId,tm.NameToRoot ,tm.tagName,tm._id "
                + "FROM tagmaster tm \n"
                + "inner join lookupvalues lv on tm.tagTypeId=lv.ShortCode \n"
                + "inner join  farmerTag ft on tm.tagId=ft.tagId "
                + "and ft.farmer_Id="+farmerId+" and ft.Active=1 \n"
                + "where lv.tableName='TagType' "
                + "and tm.Active=1 and lv.LongCode ='FarmerTag'";
        Cursor cursor = database.rawQuery(queryTagName, null);
        ArrayList<TagMasterObj> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TagMaster obj = new TagMaster();
            TagMasterObj obj1 = new TagMasterObj();
            obj.setTagId(cursor.getInt(0));
            obj.setTagDescription(cursor.getString(1));
            obj.setTagTypeId(cursor.getInt(2));
            obj.setParentTagId(cursor.getInt(3));
            obj.setValidFrom(cursor.getString(4));
            obj.setValidTo(cursor.getString(5));
            obj.setClientId(cursor.getString(6));
            obj.setNameToRoot(cursor.getString(7));
            obj1.setValidToPastDate(DateUtils.compareWithNow(context, obj.getValidTo()) > 0);
            obj.setTagName(cursor.getString(8));
            obj.set_id(cursor.getInt(9));
            obj1.setTagMaster(obj);

            list.add(obj1);
        }
        cursor.close();
        return list;

    }

    /**
     * Returns the NameToRoot (column 1) of active ElnoTor tags linked to elnoTorId. DISTINCT
     * applies to tagId and NameToRoot together, so two tags with the same path both appear.
     */
    public static List<String> getTagListStringForElnoTor(SQLiteDatabase database, int elnoTorId) {
        String queryTagName = "Select distinct tm.tagId,tm.NameToRoot "
                + "FROM tagmaster tm \n"
                + "inner join lookupvalues lv on tm.tagTypeId=lv.ShortCode \n"
                + "inner join  elnoTorTag ft on tm.tagId=ft.tagId "
                + "and ft.elnoTor_Id=" + elnoTorId + " and ft.Active=1 \n"
                + "where lv.tableName='TagType' "
                + "and tm.Active=1 and lv.LongCode ='ElnoTorTag'";

        Cursor cursor = database.rawQuery(queryTagName, null);
        ArrayList<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(1));
        }
        cursor.close();
        return list;
    }

    /**
     * Parent candidates: every active, editable tag as its NameToRoot, kept as the TagMasterObj's
     * parent-tag text, plus a TagMaster holding only tagId.
     */
    public static List<TagMasterObj> getParentTagNameList(SQLiteDatabase database) {
        String query = " Select NameToRoot , TagId from TagMaster Where ReadOnly = 0 And Active = 1";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<TagMasterObj> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TagMaster obj = new TagMaster();
            TagMasterObj obj1 = new TagMasterObj();
            obj1.setParentTag(cursor.getString(0));
            obj.setTagId(cursor.getInt(1));
            obj1.setTagMaster(obj);
            list.add(obj1);
        }
        cursor.close();
        return list;
    }

    /**
     * Same as getParentTagNameList but limited to one tag type, and the tag with tagId is left out
     * of its own candidates.
     */
    public static List<TagMasterObj> getParentTagNameListFromSelectedTagType(SQLiteDatabase database, int tagTypeId,
                                                                             int tagId) {
        String query = " Select NameToRoot , TagId from TagMaster Where ReadOnly = 0 And Active = 1 And TagTypeId = "
                + tagTypeId + " And  TagId != " + tagId;
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<TagMasterObj> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TagMaster obj = new TagMaster();
            TagMasterObj obj1 = new TagMasterObj();
            obj1.setParentTag(cursor.getString(0));
            obj.setTagId(cursor.getInt(1));
            obj1.setTagMaster(obj);
            list.add(obj1);
        }
        cursor.close();
        return list;
    }

    // Returns the first column of the rows listed for the given tag filter type.
    public static List<String> getTag(SQLiteDatabase database, String tagType) {
        String query ="";
        // TAG_NAME returns each active, editable path with trailing commas stripped;
        // TAG_PARENT_TAG returns the paths of tags that an active, editable tag names as its
        // parent; TAG_TYPE returns the active type texts.
        switch (tagType){
            case "TAG_NAME" : query = "SELECT rtrim((NameToRoot),',')  " +
                    "FROM TagMaster WHERE Active = 1 And ReadOnly = 0";
                break;
            case "TAG_PARENT_TAG" : query = " select NameToRoot from TagMaster where TagId in(" +
                    "select distinct ParentTagId from TagMaster WHERE Active = 1 And ReadOnly = 0 )";
                break;
            case "TAG_TYPE" :      query ="select [Values] from LookUpValues " +
                    "where tableName ='TagType' And Active = 1 " ;
                break;
        }

        Cursor cursor = database.rawQuery(query, null);
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * Returns null when arguments are null or empty, otherwise a list that may be empty. The query
     * starts from select_query and adds LIKE, date and type conditions for each filter given. It
     * then INTERSECTs with hierarchical queries for location and variety, so only tags present in
     * every set remain.
     */
    public static List<TagMasterObj> getFilteredTagListfromBundle
            (DatabaseHelper databaseHelper, Bundle arguments){
        ArrayList<TagMasterObj> list = null;
        if(arguments != null && !arguments.isEmpty()) {
            String tagName = arguments.getString("tagName", "");
            String tagType = arguments.getString("tagType", "");
            String parentTag = arguments.getString("parentTag", null);
            String tagLocation = arguments.getString("location", null);
            String tagVariety = arguments.getString("variety", null);
            String tagDate = arguments.getString("tagDate");
            String tagFilterBy = arguments.getString("tagFilterBy");
            // The farmer (local id) whose linked tags come back selected, as in getTagListForTagType.
            String sourceId = String.valueOf(arguments.getInt("SourceId", 0));
            String tagSearchQuery = "";
            String locationSearchQuery = null;
            String varietySearchQuery = null;

            // 0 means no TagTypeId condition is added.
            int filterType = 0;

            if(tagFilterBy != null && !tagFilterBy.isEmpty()){
                // TAG_CROP_TYPE and TAG_LOCATION resolve to a lookup whose ShortCode becomes the
                // TagTypeId filter; any other value gives null and no filter.
                LookupValues lookupValues = TagMaster.getTagLookUpFromFilterType(databaseHelper,tagFilterBy);
                if(lookupValues != null)
                    filterType = Integer.parseInt(lookupValues.getShortCode());
            }

            // A location path resolves to a geo, and the tag ids mapped to that geo feed a
            // hierarchical query restricted to type 1.
            if(tagLocation != null && !tagLocation.isEmpty()) {
                GeoMaster geoMaster = GeoMaster.getGeoListFromNameToRoot
                        (databaseHelper.appController,tagLocation);
                if(geoMaster != null){
                    ArrayList<String> tagLocationList = TagLocationMapping
                            .getTagIdsFromGeoId(databaseHelper.openDatabase(), geoMaster.getGeoId());
                    locationSearchQuery = getTagHierchicalQuery
                            (tagLocationList, TYPE_FARMER_TAG);
                }
            }

            // A variety name resolves to a crop, and the tag ids mapped to its crop type feed a
            // hierarchical query restricted to type 2.
            if(tagVariety != null && !tagVariety.isEmpty()) {
                Crops crops = Crops.getCropsListFromName(databaseHelper.appController,tagVariety);
                if(crops != null){
                    ArrayList<String> tagCropsList = TagCropTypeMapping
                            .getTagIdsFromCropId(databaseHelper.openDatabase(), crops.getCropTypeId());
                    varietySearchQuery = getTagHierchicalQuery
                            (tagCropsList, TYPE_FARMER_CROP_TAG);
                }
            }

            boolean hasParentTag = parentTag != null && !parentTag.isEmpty();
            boolean hasTagDate = tagDate != null && !tagDate.isEmpty();

            // Filter texts are bound as arguments, in the order of their placeholders
            List<String> queryArgs = new ArrayList<>();
            // Order matters: select_query's farmer placeholder comes first, then one value per
            // condition in the order tagSearchQuery appends them, then one farmer id for each
            // INTERSECT query. Example: SourceId 7, tagName "ab" and a location give ["7", "%ab%",
            // "7"].
            queryArgs.add(sourceId);
            if (!tagName.isEmpty()) queryArgs.add("%" + tagName + "%");
            if (!tagType.isEmpty()) queryArgs.add("%" + tagType + "%");
            // The date is bound after DateUtils formats it and is compared as text; BETWEEN
            // includes both ValidFrom and ValidTo.
            if (hasTagDate) queryArgs.add(DateUtils.formatDateString(databaseHelper.appController,tagDate));
            if (hasParentTag) queryArgs.add("%" + parentTag + "%");
            if (locationSearchQuery != null && !locationSearchQuery.isEmpty()) queryArgs.add(sourceId);
            if (varietySearchQuery != null && !varietySearchQuery.isEmpty()) queryArgs.add(sourceId);

            tagSearchQuery += (!tagName.isEmpty() ? " And rtrim(tm.TagName) like ? " : "")
                    + (!tagType.isEmpty() ? " And lv.[VALUES] like ? " : "")
                    + (hasTagDate ? "  And ? Between tm." + TC_VALID_FROM + " And tm." + TC_VALID_TO + "" : "")
                    + (hasParentTag ? " AND tm.NameToRoot LIKE ? " : "")
                    + (filterType != 0 ? " AND tm.TagTypeId = " + filterType
                    : "");

            // INTERSECT needs equal column lists; both hierarchical queries return select_query's
            // twelve columns in the same order.
            String query = select_query + tagSearchQuery
                    + (( locationSearchQuery != null && !locationSearchQuery.isEmpty() ) ?
                    " INTERSECT " + locationSearchQuery : "")
                    + ((varietySearchQuery != null && !varietySearchQuery.isEmpty()) ?
                    " INTERSECT " + varietySearchQuery : "");

            Cursor cursor = databaseHelper.openDatabase().rawQuery(query, queryArgs.toArray(new String[0]));
            list = new ArrayList<>();

            while (cursor.moveToNext()) {
                TagMaster obj = new TagMaster();
                TagMasterObj obj1 = new TagMasterObj();
                obj.setTagId(cursor.getInt(0));
                obj.setTagDescription(cursor.getString(1));
                obj.setTagTypeId(cursor.getInt(2));
                obj.setParentTagId(cursor.getInt(3));
                obj.setValidFrom(cursor.getString(4));
                obj.setValidTo(cursor.getString(5));
                obj.setClientId(cursor.getString(6));
                obj.setNameToRoot(cursor.getString(7));
                obj1.setTagType(cursor.getString(8));
                // Column 9 is the farmerTag link's tagId, NULL and therefore 0 when the farmer has
                // no active link.
                obj1.setSelected(cursor.getInt(9)>0);
                obj.setTagName(cursor.getString(10));
                // Column 11 is the parent's path from the self-join, null when no tag has TagId
                // equal to parentTagId.
                obj1.setParentTag(cursor.getString(11));
                obj1.setValidToPastDate(DateUtils.compareWithNow(databaseHelper.appController, obj.getValidTo()) > 0);
                obj1.setTagMaster(obj);
                list.add(obj1);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the TagName of every active tag, read-only ones included.
     */
    public static List<String> selectActiveTagList(SQLiteDatabase database) {
        String query = "SELECT " + TC_TAG_NAME + " from " + TABLE_NAME + " Where Active = 1";
        Cursor cursor = database.rawQuery(query, null);
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
    /**
     * Unlike the other readers, this one reads Synced and Active, takes the type id from
     * lv.ShortCode in column 9, and gets the LookupValues table name from a string resource. The
     * tm1 self-join adds no columns; DISTINCT collapses any rows it repeats.
     */
    public static List<TagMasterObj> select(Context context,SQLiteDatabase database) {
        String query = "SELECT distinct tm." +
                TC_TAG_SERVER_ID + " ,tm." +
                TC_TAG_NAME + " ,tm." +
                TC_TAG_DESCRIPTION + " ,tm." +
                TC_VALID_FROM + " ,tm." +
                TC_VALID_TO + " ,tm." +
                TC_IS_SYNCED + " , tm." +
                "Active , tm." +
                TC_CLIENT_ID + " , tm." +
                TC_PARENT_TAG_ID + " , lv." +
                "ShortCode , lv." +
                "[Values] , tm." +
                "_id" +
                " FROM " + TABLE_NAME + " tm Join LookupValues lv on tm." + TC_TAG_TYPE_ID + " = lv." +
                "ShortCode " +
                " LEFT JOIN " + TABLE_NAME + " tm1 " +
                "On tm." + TC_PARENT_TAG_ID + " = tm1." + TC_TAG_SERVER_ID +
                " Where lv.TableName = '" + context.getString(R.string.lookUpValues_tag_tagType_tableName) + "'" +
                " And tm.Active = 1 And tm." + TC_READ_ONLY + " = 0";

        Cursor cursor = database.rawQuery(query, null);
        ArrayList<TagMasterObj> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            TagMaster obj = new TagMaster();
            TagMasterObj obj1 = new TagMasterObj();
            obj.setTagId(cursor.getInt(0));
            obj.setTagName(cursor.getString(1));
            obj.setTagDescription(cursor.getString(2));
            obj.setValidFrom(cursor.getString(3));
            obj.setValidTo(cursor.getString(4));
            // Only a stored 1 counts as true for Synced and Active.
            obj.setSynced((cursor.getInt(5)==1)?true:false);
            obj.setActive((cursor.getInt(6)==1)?true:false);
            obj.setClientId(cursor.getString(7));
            obj.setParentTagId(cursor.getInt(8));
            obj.setTagTypeId(cursor.getInt(9));
            obj1.setTagType(cursor.getString(10));
            obj.set_id(cursor.getInt(11));
            obj1.setValidToPastDate(DateUtils.compareWithNow(context, obj.getValidTo()) > 0);
            obj1.setTagMaster(obj);
            list.add(obj1);
        }
        cursor.close();
        return list;
    }

    /**
     * Maps a filter name to a TagType lookup row through string resources: TAG_CROP_TYPE to the
     * ElnoTor tag entry, TAG_LOCATION to the farmer tag entry, and any other name to null. A null
     * tagFilterBy throws in the switch, so callers check it first.
     */
    public static LookupValues getTagLookUpFromFilterType
            (DatabaseHelper databaseHelper, String tagFilterBy) {
        LookupValues lookupValues = null;
        switch (tagFilterBy){
            case "TAG_CROP_TYPE" : lookupValues =  databaseHelper.getLookupValue
                    (databaseHelper.appController.getString
                            (R.string.lookup_tagManagement_elnoTorTag),
                            databaseHelper.appController.getString
                                    (R.string.lookUpValues_tag_tagType_tableName));
                break;
            case "TAG_LOCATION" :   lookupValues =  databaseHelper.getLookupValue
                    (databaseHelper.appController.getString
                            (R.string.lookup_tagManagement_farmerTag),
                            databaseHelper.appController.getString
                                    (R.string.lookUpValues_tag_tagType_tableName));
                break;
        }
        return lookupValues;
    }

    /**
     * Builds a query with select_query's twelve columns for every tag whose NameToRoot equals that
     * of one of the given tag ids, so tags sharing a path with a mapped tag are included. The ids
     * are joined with commas, so ["3","8"] becomes in(3,8), and the single ? takes the farmer id.
     * A tagTypeId above 0 adds a ShortCode condition; 0 or less keeps all types.
     */
    public static String getTagHierchicalQuery
            (ArrayList<String> selectTagList, int tagTypeId) {
        String tagAsc = "Select distinct tm.tagId,tm.tagDescription,tm.tagTypeId,tm.parentTagId,tm.validFrom,tm.validTo"
                + ",tm.clientId,tm.NameToRoot,lv.[Values],ft.tagId,tm.tagName , tm1.NameToRoot from TagMaster tm "
                + "Left join TagMaster tm1 on tm.ParentTagId = tm1.TagId \n"
                + "inner join lookupValues lv on tm.tagTypeId=lv.shortcode\n"
                + "left join farmerTag ft on tm.tagId=ft.tagId and ft.Farmer_Id=? and ft.Active=1 \n"
                + "where tm.NameToRoot in(\n"
                + "select NameToRoot from TagMaster where tagId in("
                + TextUtils.join(",", selectTagList)
                + ")\n) AND lv.tableName='TagType' ";
        return tagTypeId > 0 ? tagAsc + "and lv.shortcode=" + tagTypeId : tagAsc;
    }
}
