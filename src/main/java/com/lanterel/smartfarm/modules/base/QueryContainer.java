/*
 * Holds the SQL text used against the app's local database, one string constant per query. The
 * groups are: crop-cloning farmer and tag filters, event lists, harvest batches and receipts,
 * harvest schedules, disbursement and ledger accounts, and chemical application history. The four
 * methods implement QueryExecutor by passing this instance and their arguments to QueryHelper; the
 * class keeps no state. Placeholders appear as bare ?, as ? inside in(...) lists, and as quoted
 * '?', and arguments must follow their order in the text. Many constants form families that differ
 * by one clause: GEOTAG forms drop the crop type filter, EDIT_CROP forms drop the sowing date
 * test, and TAG forms add EXISTS checks.
 */
package com.lanterel.smartfarm.modules.base;

import android.content.Context;

import com.lanterel.smartfarm.core.entity.models.BaseEntity;
import com.lanterel.smartfarm.core.entity.models.ExtendedQuery;

import app.data.query.QueryHelper;
import app.data.query.QueryCache;
import app.data.query.QueryExecutor;
import app.db.schema.FieldName;

import java.util.List;

/**
 * Declares no instance fields, so any two instances behave the same and callers can share or
 * recreate them freely. The type parameter is bounded by BaseEntity, and the executor type
 * argument fixes QueryCache for the QueryExecutor contract. Every query below is a static final
 * String built only from literals, which makes it a compile-time constant. Java copies such
 * constants into the classes that read them, so editing a query's text means recompiling those
 * classes as well as this one.
 */
public class QueryContainer<T extends BaseEntity> implements QueryExecutor<QueryCache> {

    /**
     * Satisfies the registration step of QueryExecutor by passing this instance to QueryHelper.
     * Nothing here catches exceptions, so any failure raised by the helper reaches the caller
     * unchanged. The throws clause names an unchecked type, so it documents that possibility
     * without forcing callers to handle it.
     */
    @Override
    public void registerQueryFields() throws RuntimeException {
        // Passes this container rather than a class literal, so the helper receives the live
        // instance on which the method was called.
        QueryHelper.registerQueryFields(this);
    }

    /**
     * Looks up an ExtendedQuery for the given position by handing the context, the position string
     * and this instance to QueryHelper. The helper's return value comes back without any check or
     * wrapping, so callers see exactly what the helper produced, including a null result if it
     * gives one.
     */
    @Override
    public ExtendedQuery findQuery(Context context, String position) {
        // The Context is forwarded untouched; this method neither stores it nor reads from it.
        return QueryHelper.findQuery(this, context, position);
    }

    /**
     * Produces final query text from a query string and a parameter array through QueryHelper.
     * Callers must order params to match the placeholders as they appear in the text. For example,
     * CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID needs four values in the order tag ids, crop types,
     * tag ids, crop types.
     */
    @Override
    public String bindArguments(String queryString, String[] params) {
        // Both inputs go to the helper as received; an empty or null array is not checked here.
        return QueryHelper.bindArguments(this, queryString, params);
    }

    /**
     * Runs a query and returns rows mapped to entityClass, all through QueryHelper. The element
     * type E is separate from the class parameter, so one container can return rows of any entity
     * type. Callers choose E by the class literal they pass.
     */
    @Override
    public <E> List<E> runQuery(Context context, String query, String[] args, Class<E> entityClass) {
        // The cast to List<E> is unchecked, and erasure removes the element type at run time. If
        // the helper's list holds objects of another class, no error appears here; a
        // ClassCastException surfaces later, when an element is used as E.
        return (List<E>) QueryHelper.runQuery(this, context, query, args, entityClass);
    }



    /**
     * Returns tag rows labelled 'Plot Tag' for tags attached through ElnoTorTag to active
     * farmercrops rows whose crop type is in the given list, owned by active farmers. A tag also
     * needs active = 1, ReadOnly = 0 and its ValidFrom..ValidTo range to cover the quoted '?'
     * value. Arguments go in the order date, then the crop type list.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_PLOT_TAGS = "select 'Plot Tag' tagType ,tagId ,nameToRoot, tagName  from tagmaster  where\n" +
            "    '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct tagId from ElnoTorTag fct\n" +
            "inner join farmercrops fc on fct.elnotor_id = fc._id and fc.cropTypeId in (?)\n" +
            "inner join Farmers f on fc.farmer_id = f._id \n" +
            "where fc.active = 1 and fct.active = 1  and f.active =1 ) and active = 1 and ReadOnly = 0";

    /**
     * Same plot-tag list as CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_PLOT_TAGS but with no crop
     * type condition on the join. Any active crop of an active farmer can contribute its tags.
     * Only one placeholder remains: the quoted '?' compared against ValidFrom and ValidTo.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_PLOT_TAGS_GEOTAG = "select 'Plot Tag' tagType ,tagId ,nameToRoot, tagName  from tagmaster  where '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct tagId from ElnoTorTag fct\n" +
            "inner join farmercrops fc on fct.elnotor_id = fc._id\n" +
            "inner join Farmers f on fc.farmer_id = f._id \n" +
            "where fc.active = 1 and fct.active = 1  and f.active =1 ) and active = 1 and ReadOnly = 0";

    /**
     * Concatenates two tag lists with UNION ALL: first the farmer tags of active farmers who grow
     * one of the given crop types, then the plot tags of such crops. Every row carries a tagType
     * label of 'Farmer tag' or 'Plot Tag'. A tag present on both sides therefore appears twice,
     * once under each label. There are four placeholders in the order date, crop types, date, crop
     * types, so the date and the crop list must each be supplied twice.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_TAGS = "select 'Farmer tag' tagType, tagId ,nameToRoot, tagName from tagmaster  where\n" +
            "    '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct ft.tagId from FarmerTag ft \n" +
            "inner join Farmers f on ft.farmer_id = f._id \n" +
            "inner join farmercrops fc on f._id = fc.farmer_id and fc.cropTypeId in (?)\n" +
            "where ft.active = 1 and f.active = 1 ) and active = 1 and ReadOnly = 0 union all select 'Plot Tag' tagType ,tagId ,nameToRoot, tagName  from tagmaster  where\n" +
            "    '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct tagId from ElnoTorTag fct\n" +
            "inner join farmercrops fc on fct.elnotor_id = fc._id and fc.cropTypeId in (?)\n" +
            "inner join Farmers f on fc.farmer_id = f._id \n" +
            "where fc.active = 1 and fct.active = 1  and f.active =1 ) and active = 1 and ReadOnly = 0";

    /**
     * Crop-independent form of the combined farmer-tag and plot-tag list. Two placeholders remain,
     * both the quoted date checked against each tag's ValidFrom..ValidTo range, one per UNION ALL
     * branch.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_TAGS_GEOTAG = "select 'Farmer tag' tagType, tagId ,nameToRoot, tagName from tagmaster  where '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct ft.tagId from FarmerTag ft \n" +
            "inner join Farmers f on ft.farmer_id = f._id \n" +
            "inner join farmercrops fc on f._id = fc.farmer_id \n" +
            "where ft.active = 1 and f.active = 1 ) and active = 1 and ReadOnly = 0 union all select 'Plot Tag' tagType ,tagId ,nameToRoot, tagName  from tagmaster  where '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct tagId from ElnoTorTag fct\n" +
            "inner join farmercrops fc on fct.elnotor_id = fc._id\n" +
            "inner join Farmers f on fc.farmer_id = f._id \n" +
            "where fc.active = 1 and fct.active = 1  and f.active =1 ) and active = 1 and ReadOnly = 0";

    /**
     * Lists active crops whose cropTypeId appears in at least one active farmerCrops row, so crop
     * types with no planting are not offered. It takes no arguments. The subquery only tests
     * membership, so a crop type planted by many farmers still produces a single row from crops.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_VARIETY = "select cropName ,cropTypeDesc, cropTypeId  from crops where cropTypeId in \n" +
            "(select cropTypeId from farmerCrops where active = 1)\n" +
            "and active = 1";

    /**
     * Returns 'Farmer tag' rows for valid, active, editable tags held in FarmerTag by active
     * farmers who grow one of the given crop types. Arguments go in the order date, crop type
     * list. The DISTINCT in the subquery does not affect the result count, because the outer query
     * selects from tagmaster once per matching tagId anyway.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_FARMER_TAGS = "select 'Farmer tag' tagType, tagId ,nameToRoot, tagName from tagmaster  where\n" +
            "    '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct ft.tagId from FarmerTag ft \n" +
            "inner join Farmers f on ft.farmer_id = f._id \n" +
            "inner join farmercrops fc on f._id = fc.farmer_id and fc.cropTypeId in (?)\n" +
            "where ft.active = 1 and f.active = 1 ) and active = 1 and ReadOnly = 0";

    /**
     * Crop-independent form of the farmer-tag list. Any active farmer with at least one
     * farmercrops row contributes tags. The single placeholder is the quoted date.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_FARMER_TAGS_GEOTAG = "select 'Farmer tag' tagType, tagId ,nameToRoot, tagName from tagmaster  where '?' BETWEEN ValidFrom and ValidTo and tagId in(\n" +
            "select distinct ft.tagId from FarmerTag ft \n" +
            "inner join Farmers f on ft.farmer_id = f._id \n" +
            "inner join farmercrops fc on f._id = fc.farmer_id \n" +
            "where ft.active = 1 and f.active = 1 ) and active = 1 and ReadOnly = 0";

    /**
     * Collects farmer ids from two routes joined by UNION: farmers directly tagged with one of the
     * tag ids and growing an active crop of a listed type, and owners of active crops of a listed
     * type whose plot carries one of the tags. UNION removes duplicates, so farmer 7 matched on
     * both routes appears once. Arguments go in the order tag ids, crop types, tag ids, crop
     * types.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID = "select DISTINCT ft.farmer_id as farmerId from (select distinct ft.farmer_Id from farmerTag ft \n" +
            " where ft.tagId in(?) and ft.active = 1 ) ft\n" +
            " inner join farmers f on ft.farmer_id = f._id and f.active = 1\n" +
            " inner join farmercrops fc on f._id = fc.farmer_id and fc.cropTypeId in(?) and fc.active = 1 union\n" +
            "select distinct farmer_id as farmerId from FarmerCrops fc where fc._id in\n" +
            "(select distinct elnotor_Id elnoTorLocalId from elnoTorTag\n" +
            "  where tagId in (?) and active = 1 )\n" +
            "and active = 1 and fc.cropTypeId in(?)";

    /**
     * Plot-tag route only: farmer ids of active farmercrops rows of the listed crop types whose
     * ElnoTorTag link to one of the tags is active. Arguments are tag ids, then crop types. Unlike
     * the farmer-tag route, the farmer's own active flag is not consulted.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_PLOT_TAG = "select distinct farmer_id as farmerId from FarmerCrops fc where fc._id in\n" +
            "(select distinct elnotor_Id elnoTorLocalId from elnoTorTag\n" +
            "  where tagId in (?) and active = 1 )\n" +
            "and active = 1 and fc.cropTypeId in(?)";

    /**
     * Plot-tag route without crop filtering, returning owners of any active crop whose plot
     * carries one of the listed tags. It takes a single tag-id list argument.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_PLOT_TAG_GEOTAG = "select distinct farmer_id as farmerId from FarmerCrops fc where fc._id in\n" +
            "(select distinct elnotor_Id elnoTorLocalId from elnoTorTag\n" +
            "  where tagId in (?) and active = 1 )\n" +
            "and active = 1";

    /**
     * Farmer-tag route only: a tagged farmer counts when active and holding at least one active
     * crop of a listed type. Arguments are tag ids, then crop types. The inner DISTINCT collapses
     * repeated tag rows before the joins, and the outer DISTINCT collapses the extra rows produced
     * by a farmer's several matching crops.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_FARMER_TAG = "select DISTINCT ft.farmer_id as farmerId from (select distinct ft.farmer_Id from farmerTag ft \n" +
            " where ft.tagId in(?) and ft.active = 1 ) ft\n" +
            " inner join farmers f on ft.farmer_id = f._id and f.active = 1\n" +
            " inner join farmercrops fc on f._id = fc.farmer_id and fc.cropTypeId in(?) and fc.active = 1";

    /**
     * Farmer-tag route without crop filtering; any active crop qualifies the tagged, active
     * farmer. It takes one argument, the tag-id list.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_FARMER_TAG_GEOTAG = "select DISTINCT ft.farmer_id as farmerId from (select distinct ft.farmer_Id from farmerTag ft \n" +
            " where ft.tagId in(?) and ft.active = 1 ) ft\n" +
            " inner join farmers f on ft.farmer_id = f._id and f.active = 1\n" +
            " inner join farmercrops fc on f._id = fc.farmer_id and  fc.active = 1";

    /**
     * Both routes without crop filtering, merged by UNION so each farmer id appears once. The two
     * placeholders are the same tag-id list repeated, first for FarmerTag and then for elnoTorTag.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_GEOTAG = "select DISTINCT ft.farmer_id as farmerId from (select distinct ft.farmer_Id from farmerTag ft \n" +
            " where ft.tagId in(?) and ft.active = 1 ) ft\n" +
            " inner join farmers f on ft.farmer_id = f._id and f.active = 1\n" +
            " inner join farmercrops fc on f._id = fc.farmer_id and  fc.active = 1 union\n" +
            "select distinct farmer_id as farmerId from FarmerCrops fc where fc._id in\n" +
            "(select distinct elnotor_Id elnoTorLocalId from elnoTorTag\n" +
            "  where tagId in (?) and active = 1 )\n" +
            "and active = 1";

    /**
     * Returns one id per farmer holding an active crop of exactly one crop type on an active land.
     * The farmer must be active too. Rows sort by first name with surrounding spaces trimmed and
     * case ignored, so " alice" comes before "Bob". The crop type is compared with =, so a single
     * value is expected here, not a list.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_BY_CROP_TYPE = " SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            " INNER JOIN Lands l ON fc.land_id = l._id \n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id \n" +
            " WHERE fc.CropTypeId = ?  AND f.active = 1 AND fc.active = 1 AND l.active=1 ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * List form of CLONING_GET_DISTINCT_FARMER_ID_BY_CROP_TYPE: the crop type is tested with in (
     * ? ), so one argument may carry several crop types. It keeps the same active checks on
     * farmer, crop and land and the same trimmed, case-insensitive ordering.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE = " SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            " INNER JOIN Lands l ON fc.land_id = l._id \n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id \n" +
            " WHERE fc.CropTypeId in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1  ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * The text is character for character the same as
     * CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE, so both constants return the same farmer
     * ids for the same crop type list.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_EDIT_CROP = " SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            " INNER JOIN Lands l ON fc.land_id = l._id \n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id \n" +
            " WHERE fc.CropTypeId in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1  ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * Takes no arguments and applies no WHERE clause. It returns the id of every farmer who has a
     * farmercrops row joined to an existing land and farmer, with no crop type or active-flag
     * test. The ordering by trimmed first name, ignoring case, matches the other farmer id lists.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_GEO_TAG = " SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            " INNER JOIN Lands l ON fc.land_id = l._id \n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id  ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * Same text as CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_GEO_TAG, without arguments or
     * filters.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_GEO_TAG_EDIT_CROP = " SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            " INNER JOIN Lands l ON fc.land_id = l._id \n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id  ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * Adds one condition to the listed-crop-type farmer id query: the crop's type must have at
     * least one active row in CropTypeChemicalMapping. A farmer growing only unmapped crop types
     * is left out. The single placeholder is the crop type list.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_FOR_UNSCHEDULED = "SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id \n" +
            "WHERE fc.CropTypeId in (?) AND f.active = 1 AND fc.active = 1 AND l.active=1\n " +
            "and exists \n" +
            "(select 1 from CropTypeChemicalMapping ctcm  where  fc.cropTypeId = ctcm.cropTypeId and active = 1) ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * Keeps farmers whose active crops of a listed type have at least one active
     * ElnoTorApplications row with a positive ApplicationScheduleId and applied = 0. DISTINCT
     * folds several such pending applications back to one farmer id. The single placeholder is the
     * crop type list.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_FOR_SCHEDULED = "SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id \n" +
            "inner JOIN ElnoTorApplications fca on fc._id = fca.elnotor_id and fca.ApplicationScheduleId  > 0 \n" +
            "and fca.active = 1  and fca.applied = 0\n" +
            "WHERE fc.CropTypeId in (?) AND f.active = 1 AND fc.active = 1 AND l.active=1 ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * Keeps farmers whose listed-type active crops have an active CustomFormMapping for the crop
     * type that points to an active ActivityMaster entry. A crop type mapped to several forms
     * would repeat the farmer, but DISTINCT returns the id once.
     */
    @FieldName
    public static final String CLONING_GET_DISTINCT_FARMER_ID_FOR_CUSTOM_FORM = "SELECT DISTINCT fc.farmer_id as farmerLocalId from farmercrops fc \n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id \n" +
            "Inner join CustomFormMapping cfm on fc.cropTypeId = cfm.cropTypeId and cfm.active = 1 \n" +
            "inner JOIN ActivityMaster am on cfm.activityId = am.activityId and am.active = 1\n" +
            "  and am.active = 1\n" +
            "WHERE fc.CropTypeId in (?) AND f.active = 1 AND fc.active = 1 AND l.active=1 ORDER BY trim( F.FirstName ) COLLATE NOCASE ";

    /**
     * Returns one row per active crop of the listed farmers, on active lands, with farmer name,
     * code, server and local ids, land name and local id, and the crop's ElnoTorId and local _id.
     * A crop counts only if SowingDate is neither NULL nor an empty string. Crop type is not
     * filtered, and the single placeholder is the farmer local id list.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_LOCAL_ID = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1  AND fc.SowingDate IS NOT NULL AND fc.SowingDate <> '' and  fc.active = 1 AND l.active=1";

    /**
     * Same rows as CLONING_GET_FARMER_CROP_BY_FARMER_LOCAL_ID without the SowingDate test, so
     * crops never sown are listed too. It still has one placeholder for the farmer local ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_LOCAL_ID_EDIT_CROP = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 and  fc.active = 1 AND l.active=1";

    /**
     * Restricts the sown-crop rows to listed crop types and to farmers holding an active FarmerTag
     * with one of the tag ids. Because the tag check is an EXISTS, a farmer with two matching tags
     * still yields each crop once. Arguments go in the order farmer ids, crop types, tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1  AND fc.SowingDate IS NOT NULL AND fc.SowingDate <> '' and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Farmer-tag filtered crop rows without the sowing date requirement. It keeps three
     * placeholders: farmer ids, crop types, tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_EDIT_CROP = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Needs both tag conditions on a sown crop of a listed type: its row in farmerCroptag must
     * carry one of the first tag list, and its farmer's FarmerTag must carry one of the second. A
     * crop failing either EXISTS is dropped. Arguments go in the order farmer ids, crop types,
     * crop tag ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1  AND fc.SowingDate IS NOT NULL AND fc.SowingDate <> '' and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?)and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Both-tag filtered crop rows without the sowing date requirement, still with four
     * placeholders in the order farmer ids, crop types, crop tag ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_EDIT_CROP = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?)and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Keeps sown crops of a listed type whose farmerCroptag has an active row with one of the tag
     * ids; the farmer's own tags are not consulted. Arguments go in the order farmer ids, crop
     * types, crop tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1  AND fc.SowingDate IS NOT NULL AND fc.SowingDate <> '' and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Crop-tag filtered rows without the sowing date requirement, with three placeholders: farmer
     * ids, crop types, crop tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_EDIT_CROP = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Sown active crops of the listed farmers on active lands, with no crop type condition. The
     * single placeholder is the farmer id list, and the columns match the other non-geotag row
     * queries.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEO = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1  AND fc.SowingDate IS NOT NULL AND fc.SowingDate <> '' and  fc.active = 1 AND l.active=1";

    /**
     * Adds a derived geoStatus column. A crop with cropAudited = 1 reads 'audited'. With
     * cropAudited = 0 and a land latitude and longitude that are both non-null and non-zero, it
     * reads 'geotagged'. Anything else reads 'not geoTaged': a land with latitude 0, or a crop
     * whose cropAudited is NULL, falls to the else branch. Filters are farmer ids and farmer tag
     * ids, with no crop type or sowing test.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            "AND f.active = 1 AND fc .active = 1 AND l.active=1 and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Same query as CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG apart from
     * whitespace. It has the same geoStatus derivation and the same two placeholders, farmer ids
     * then farmer tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG_EDIT_CROP = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            " AND f.active = 1 AND fc .active = 1 AND l.active=1 and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * geoStatus rows that need both a matching farmerCroptag tag on the crop and a matching
     * FarmerTag tag on the farmer. Arguments go in the order farmer ids, crop tag ids, farmer tag
     * ids; crop type and sowing date are not filtered.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_GEOTAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            "AND f.active = 1 AND fc .active = 1 AND l.active=1 and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Same query as CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_GEOTAG apart from
     * whitespace, with three placeholders.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_GEOTAG_EDIT_CROP = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            " AND f.active = 1 AND fc .active = 1 AND l.active=1 and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * geoStatus rows filtered by crop tag only: the crop needs an active farmerCroptag row with
     * one of the tag ids. Arguments go in the order farmer ids, crop tag ids.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            "AND f.active = 1 AND fc .active = 1 AND l.active=1  and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Same query as CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG apart from
     * whitespace, with two placeholders.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG_EDIT_CROP = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            " AND f.active = 1 AND fc .active = 1 AND l.active=1  and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * The plain geoStatus list: every active crop of the listed active farmers on active lands,
     * with its 'audited', 'geotagged' or 'not geoTaged' status. It takes one argument, the farmer
     * id list.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            "AND f.active = 1 AND fc .active = 1 AND l.active=1 ";

    /**
     * Same query as CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG apart from whitespace.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG_EDIT_CROP = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            "   l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId ,\n" +
            "   case  \n" +
            "when fc.cropAudited = 1 then 'audited'\n" +
            "when fc.cropAudited = 0 AND (l.latitude is not null and  l.latitude <> 0) AND (l.longitude is not null and l.longitude <> 0) then 'geotagged'\n" +
            "else 'not geoTaged' end as geoStatus    from farmercrops fc\n" +
            "   INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "   INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "   WHERE  fc.farmer_id in ( ? ) \n" +
            " AND f.active = 1 AND fc .active = 1 AND l.active=1 ";

    /**
     * Fallback row query used when no tag filter applies: sown active crops of the listed farmers
     * restricted to the listed crop types. Arguments go in the order farmer ids, crop types.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1  AND fc.SowingDate IS NOT NULL AND fc.SowingDate <> '' and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?)";


    /**
     * Fallback row query without the sowing date test. It has two placeholders, farmer ids then
     * crop types.
     */
    @FieldName
    public static final String CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT_EDIT_CROP = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as  farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId, fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId  \n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 and  fc.active = 1 AND l.active=1 and fc.CropTypeId in (?)";

    /**
     * Pages one farmer's active crops on active lands, sorted by land name ignoring case.
     * Arguments go in the order farmer local id, LIMIT, OFFSET; page 3 at 20 rows is LIMIT 20
     * OFFSET 40. The inner joins to Crops and UnitMaster drop crops lacking those rows. Management
     * type and sub-variety are left joins, so missing lookups give NULL columns rather than losing
     * the crop. The brackets around Values quote that column name for SQLite.
     */
    @FieldName
    public static final String FARMER_CROP_LIST_FARMER_LOCAL_ID = " Select l.landname ,c.cropTypeDescTrn,c.cropTypeDesc, fc.sowingdate , fc.Area , fc.AuditedArea , l.latitude , l.longitude ," +
            "um.UnitName  , fc.areaunitid , fc.CropAudited , fc._id, fc.croptypeid, c.cropNameTrn,c.cropName, sv.SubVarietyName,sv.SubVarietyNameTrn , " +
            "c.cropImage ,c.cropId,lv.[Values] as managementType  From FarmerCrops fc Join Lands l on fc.land_id = l._id join Crops c on fc.croptypeid = c.croptypeid  " +
            " join UnitMaster um on fc.AreaUnitId = um.unitId LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode AND lv.TableName='ManagementType' " +
            "  LEFT JOIN SubVariety sv on fc.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1  where fc.active =  1 and l.active = 1 and fc.farmer_id = ? order by l.landname  COLLATE NOCASE ASC  LIMIT ? OFFSET ? ";

    /**
     * Lists open scheduled activity entries (ActivityScheduleId > 0, mapped, active, closed = 0)
     * of one activity on listed farmers' active crops. totalFilled counts active attribute rows
     * with a non-empty reading, and totalAttributes counts the activity's active attribute types.
     * An entry stays while those counts differ or its ApprovalStatusId is 4: 5 types with 3 filled
     * is kept, while 5 with 5 filled and another status is dropped. SQLite resolves these result
     * aliases inside WHERE. Arguments: activity id, farmer ids, crop types.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_ACTIVITY = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            "     farmerId, f._id as farmerLocalId,\n" +
            "    l.LandName as landName ,l._id as landLocalId,\n" +
            "    fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.activityId,fca.activityname,fca.ApprovalStatusId,\t\n" +
            "\t(select count(fcaa._id) from ElnoTorActivityAttributes fcaa where fcaa.elnotorActivity_id = fca._id and  fcaa.active = 1 and fcaa.reading <> '' and fcaa.reading is not null ) totalFilled ,\n" +
            "    (select count(aadt.AttributeDatatypeId) from ActivityAttributeDataType aadt where aadt.activityId = fca.activityId and aadt.active = 1) totalAttributes\t\n" +
            "    from farmercrops fc\n" +
            "    INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "    INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "    inner JOIN ElnoTorActivities fca on fc._id = fca.elnotor_id and fca.ActivityScheduleId  > 0 \n" +
            "\tinner JOIN ActivityMaster am on fca.activityId = am.activityId and am.active = 1\n" +
            "    and fca.activitymapped = 1 and fca.active = 1 and fca.activityId = ? and fca.closed = 0 \n" +
            "    WHERE  fc.farmer_id in ( ? )    \n" +
            "\t AND fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and (totalAttributes <> totalfilled and totalAttributes <> totalfilled or fca.ApprovalStatusId = 4) \n";

    /**
     * Open activity entries as in CLONNING_GET_FARMER_CROPS_ACTIVITY, further limited to crops
     * with an active farmerCroptag row carrying one of the tag ids. It has four placeholders:
     * activity id, farmer ids, crop types, crop tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_ACTIVITY_PLOT_TAG = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            "     farmerId, f._id as farmerLocalId,\n" +
            "    l.LandName as landName ,l._id as landLocalId,\n" +
            "    fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.activityId,fca.activityname,fca.ApprovalStatusId,\t\n" +
            "\t(select count(fcaa._id) from ElnoTorActivityAttributes fcaa where fcaa.elnotorActivity_id = fca._id and  fcaa.active = 1 and fcaa.reading <> '' and fcaa.reading is not null ) totalFilled ,\n" +
            "    (select count(aadt.AttributeDatatypeId) from ActivityAttributeDataType aadt where aadt.activityId = fca.activityId and aadt.active = 1) totalAttributes\t\n" +
            "    from farmercrops fc\n" +
            "    INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "    INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "    inner JOIN ElnoTorActivities fca on fc._id = fca.elnotor_id and fca.ActivityScheduleId  > 0 \n" +
            "\tinner JOIN ActivityMaster am on fca.activityId = am.activityId and am.active = 1\n" +
            "    and fca.activitymapped = 1 and fca.active = 1 and fca.activityId = ? and fca.closed = 0 \n" +
            "    WHERE  fc.farmer_id in ( ? )    \n" +
            "\t AND fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and (totalAttributes <> totalfilled and totalAttributes <> totalfilled or fca.ApprovalStatusId = 4) \n" +
            "and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Open activity entries needing both a matching crop tag and a matching farmer tag. It has
     * five placeholders in the order activity id, farmer ids, crop types, crop tag ids, farmer tag
     * ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_ACTIVITY_BOTH_TAG = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            "     farmerId, f._id as farmerLocalId,\n" +
            "    l.LandName as landName ,l._id as landLocalId,\n" +
            "    fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.activityId,fca.activityname,fca.ApprovalStatusId,\t\n" +
            "\t(select count(fcaa._id) from ElnoTorActivityAttributes fcaa where fcaa.elnotorActivity_id = fca._id and  fcaa.active = 1 and fcaa.reading <> '' and fcaa.reading is not null ) totalFilled ,\n" +
            "    (select count(aadt.AttributeDatatypeId) from ActivityAttributeDataType aadt where aadt.activityId = fca.activityId and aadt.active = 1) totalAttributes\t\n" +
            "    from farmercrops fc\n" +
            "    INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "    INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "    inner JOIN ElnoTorActivities fca on fc._id = fca.elnotor_id and fca.ActivityScheduleId  > 0 \n" +
            "\tinner JOIN ActivityMaster am on fca.activityId = am.activityId and am.active = 1\n" +
            "    and fca.activitymapped = 1 and fca.active = 1 and fca.activityId = ? and fca.closed = 0 \n" +
            "    WHERE  fc.farmer_id in ( ? )    \n" +
            "\t AND fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and (totalAttributes <> totalfilled and totalAttributes <> totalfilled or fca.ApprovalStatusId = 4) \n" +
            "and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Open activity entries limited to farmers holding an active FarmerTag with one of the tag
     * ids. It has four placeholders: activity id, farmer ids, crop types, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_ACTIVITY_FARMER_TAG = " SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            "     farmerId, f._id as farmerLocalId,\n" +
            "    l.LandName as landName ,l._id as landLocalId,\n" +
            "    fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.activityId,fca.activityname,fca.ApprovalStatusId,\t\n" +
            "\t(select count(fcaa._id) from ElnoTorActivityAttributes fcaa where fcaa.elnotorActivity_id = fca._id and  fcaa.active = 1 and fcaa.reading <> '' and fcaa.reading is not null ) totalFilled ,\n" +
            "    (select count(aadt.AttributeDatatypeId) from ActivityAttributeDataType aadt where aadt.activityId = fca.activityId and aadt.active = 1) totalAttributes\t\n" +
            "    from farmercrops fc\n" +
            "    INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "    INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "    inner JOIN ElnoTorActivities fca on fc._id = fca.elnotor_id and fca.ActivityScheduleId  > 0 \n" +
            "\tinner JOIN ActivityMaster am on fca.activityId = am.activityId and am.active = 1\n" +
            "    and fca.activitymapped = 1 and fca.active = 1 and fca.activityId = ? and fca.closed = 0 \n" +
            "    WHERE  fc.farmer_id in ( ? )    \n" +
            "\t AND fc.active = 1 AND l.active=1 and fc.CropTypeId in (?) and (totalAttributes <> totalfilled and totalAttributes <> totalfilled or fca.ApprovalStatusId = 4) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Returns one row per pending application (active, applied = 0, positive schedule id) for a
     * given application schedule, on listed-type active crops of listed active farmers. Two
     * pending rows of the same schedule on one crop give two result rows. The first two
     * placeholders sit in the join condition, so arguments go in the order schedule id, crop
     * types, farmer ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_SCHEDULED = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.farmerCropapplicationId, fca.applicationscheduleId \n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "inner JOIN ElnoTorApplications fca on fc._id = fca.elnotor_id and fca.ApplicationScheduleId  > 0 \n" +
            "and fca.active = 1  and fca.applied = 0 and fca.applicationscheduleId = ? and fc.cropTypeId in( ? )\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 ";

    /**
     * Pending scheduled applications further limited by an EXISTS on farmerCroptag. It has four
     * placeholders: schedule id, crop types, farmer ids, crop tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_SCHEDULED_PLOT_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.farmerCropapplicationId, fca.applicationscheduleId \n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "inner JOIN ElnoTorApplications fca on fc._id = fca.elnotor_id and fca.ApplicationScheduleId  > 0 \n" +
            "and fca.active = 1  and fca.applied = 0 and fca.applicationscheduleId = ? and fc.cropTypeId in( ? )\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Pending scheduled applications that need both a matching crop tag and a matching farmer tag.
     * It has five placeholders: schedule id, crop types, farmer ids, crop tag ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_SCHEDULED_BOTH_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.farmerCropapplicationId, fca.applicationscheduleId \n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "inner JOIN ElnoTorApplications fca on fc._id = fca.elnotor_id and fca.ApplicationScheduleId  > 0 \n" +
            "and fca.active = 1  and fca.applied = 0 and fca.applicationscheduleId = ? and fc.cropTypeId in( ? )\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Pending scheduled applications limited by farmer tag. It has four placeholders: schedule id,
     * crop types, farmer ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_SCHEDULED_FARMER_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,fca.farmerCropapplicationId, fca.applicationscheduleId \n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "inner JOIN ElnoTorApplications fca on fc._id = fca.elnotor_id and fca.ApplicationScheduleId  > 0 \n" +
            "and fca.active = 1  and fca.applied = 0 and fca.applicationscheduleId = ? and fc.cropTypeId in( ? )\n" +
            " WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Lists active crops whose type has an active chemical mapping, so unscheduled inputs can be
     * recorded against them. Here the crop type list comes first in the text, so arguments go in
     * the order crop types, farmer ids, the reverse of most row queries above.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_UNSCHEDULED = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId,\n" +
            " fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId\n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id WHERE  fc.cropTypeId in(?) and  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1\n" +
            " and exists \n" +
            " (select 1 from CropTypeChemicalMapping ctcm  where  fc.cropTypeId = ctcm.cropTypeId AND  fc.cropTypeId and active = 1)";

    /**
     * Unscheduled-input crop rows also requiring a matching active farmerCroptag tag. It has three
     * placeholders: crop types, farmer ids, crop tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_UNSCHEDULED_PLOT_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId,\n" +
            " fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId\n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id WHERE  fc.cropTypeId in(?) and  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1\n" +
            " and exists \n" +
            " (select 1 from CropTypeChemicalMapping ctcm  where  fc.cropTypeId = ctcm.cropTypeId AND  fc.cropTypeId and active = 1)and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Unscheduled-input crop rows requiring both a crop tag and a farmer tag. It has four
     * placeholders: crop types, farmer ids, crop tag ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_UNSCHEDULED_BOTH_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId,\n" +
            " fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId\n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id WHERE  fc.cropTypeId in(?) and  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1\n" +
            " and exists \n" +
            " (select 1 from CropTypeChemicalMapping ctcm  where  fc.cropTypeId = ctcm.cropTypeId AND  fc.cropTypeId and active = 1)and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Unscheduled-input crop rows requiring a matching farmer tag. It has three placeholders: crop
     * types, farmer ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_UNSCHEDULED_FARMER_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            " l.LandName as landName ,l._id as landLocalId,\n" +
            " fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId\n" +
            " from farmercrops fc\n" +
            " INNER JOIN Lands l ON fc.land_id = l._id\n" +
            " INNER JOIN farmers f ON fc.Farmer_id = f._id WHERE  fc.cropTypeId in(?) and  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1\n" +
            " and exists \n" +
            " (select 1 from CropTypeChemicalMapping ctcm  where  fc.cropTypeId = ctcm.cropTypeId AND  fc.cropTypeId and active = 1)and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Returns one row per crop and mapped custom-form activity. Two counts cover the crop's
     * unscheduled entries of that activity (ActivityScheduleId NULL or 0): totalDraft counts
     * approval status 4, and totalSubmitted counts statuses 1, 2 and 3. A crop with one draft and
     * two submitted entries reads 1 and 2. Arguments go in the order farmer ids, activity id, crop
     * types.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_CUSTOM_FORM = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,am.activityId,am.activityname,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid = 4  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0) ) totalDraft,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid in(1,2,3)  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0)) totalSubmitted\n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "Inner join CustomFormMapping cfm on fc.cropTypeId = cfm.cropTypeId and cfm.active = 1 \n" +
            "inner JOIN ActivityMaster am on cfm.activityId = am.activityId and am.active = 1\n" +
            "and am.active = 1\n" +
            "WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and cfm.activityId = ? and fc.CropTypeId in (?)";

    /**
     * Custom-form rows with the crop-tag EXISTS added. It has four placeholders: farmer ids,
     * activity id, crop types, crop tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_PLOT_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,am.activityId,am.activityname,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid = 4  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0) ) totalDraft,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid in(1,2,3)  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0)) totalSubmitted\n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "Inner join CustomFormMapping cfm on fc.cropTypeId = cfm.cropTypeId and cfm.active = 1 \n" +
            "inner JOIN ActivityMaster am on cfm.activityId = am.activityId and am.active = 1\n" +
            "and am.active = 1\n" +
            "WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and cfm.activityId = ? and fc.CropTypeId in (?)and exists ( \n" +
            "  select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "  AND fct.tagId in (?))";

    /**
     * Custom-form rows needing both tag checks. It has five placeholders: farmer ids, activity id,
     * crop types, crop tag ids, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_BOTH_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,am.activityId,am.activityname,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid = 4  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0) ) totalDraft,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid in(1,2,3)  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0)) totalSubmitted\n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "Inner join CustomFormMapping cfm on fc.cropTypeId = cfm.cropTypeId and cfm.active = 1 \n" +
            "inner JOIN ActivityMaster am on cfm.activityId = am.activityId and am.active = 1\n" +
            "and am.active = 1\n" +
            "WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and cfm.activityId = ? and fc.CropTypeId in (?)and exists ( \n" +
            "select 1 from farmerCroptag fct where fc._id = fct.elnotor_id and fct.active = 1 \n" +
            "AND fct.tagId in (?)) \n" +
            "and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Custom-form rows with the farmer-tag EXISTS added. It has four placeholders: farmer ids,
     * activity id, crop types, farmer tag ids.
     */
    @FieldName
    public static final String CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_FARMER_TAG = "SELECT  f.FirstName as farmerName,f.FarmerCode as farmerCode,f.FarmerId as\n" +
            " farmerId, f._id as farmerLocalId,\n" +
            "l.LandName as landName ,l._id as landLocalId,\n" +
            "fc.ElnoTorId as elnoTorId,fc._id as elnoTorLocalId,am.activityId,am.activityname,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid = 4  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0) ) totalDraft,\n" +
            "(select count(1) from ElnoTorActivities where activityId = cfm.activityId and active = 1 and approvalStatusid in(1,2,3)  and elnoTor_id = fc._id and (ActivityScheduleId IS NULL or ActivityScheduleId = 0)) totalSubmitted\n" +
            "from farmercrops fc\n" +
            "INNER JOIN Lands l ON fc.land_id = l._id\n" +
            "INNER JOIN farmers f ON fc.Farmer_id = f._id\n" +
            "Inner join CustomFormMapping cfm on fc.cropTypeId = cfm.cropTypeId and cfm.active = 1 \n" +
            "inner JOIN ActivityMaster am on cfm.activityId = am.activityId and am.active = 1\n" +
            "and am.active = 1\n" +
            "WHERE  fc.farmer_id in ( ? )  AND f.active = 1 AND fc.active = 1 AND l.active=1 and cfm.activityId = ? and fc.CropTypeId in (?)and exists (\n" +
            "select 1 from farmerTag ft where f._id = ft.farmer_id and ft.active = 1\n" +
            "and ft.tagId in (?))";

    /**
     * Lists active events not in status 2 that have non-empty start and end values, newest start
     * first. Type and status names come from LookupValues by table name; currency is a left join,
     * and the GeoMaster join is required. All three quoted '?' stand for one reference value D. An
     * event from S to E is kept when S ≤ D ≤ E or when D is on or after both, which amounts to D
     * having reached S. The values compare as stored, so D must use the format of startdate and
     * enddate.
     */
    @FieldName
    public static final String EVENT_GET_EVENT_BY_STATUS = "SELECT evt.eventStatusId,lv1.[Values] as eventType,lv1.ValuesTrn as eventTypeTrn,lv2.[Values] as eventStatus, lv2.valuesTrn as  eventStatusTrn, evt.synced,evt._id,evt.eventId, evt.eventName,evt.description,evt.actualParticipantCount,evt.eventStatusId,evt.geoId, evt.address,evt.das,evt.demoPlotId,evt.feedback,evt.fileName,evt.totalCost,evt.eventTypeId,evt.completionDate,evt.latitude,evt.longitude, gm.NametoRoot,gm.NametoRootTrn,evt.startDate,evt.endDate,um.unitname as currencyName from Event evt JOIN LookupValues lv1 ON lv1.shortCode = evt.eventTypeId AND lv1.tableName = 'EventTypes' join LookupValues lv2 on lv2.shortCode = evt.eventStatusId And lv2.tableName = 'EventStatus' left join unitmaster um on um.unitId = evt.currencyUnitid AND um.unittype = 'Currency' JOIN GeoMaster gm ON gm.GeoId = evt.geoId where evt.eventStatusId != 2 AND evt.active = 1 AND  (( '?'  between evt.startdate and evt.enddate) OR ('?' >= evt.startdate AND '?' >= evt.enddate)) and evt.startdate != '' and evt.enddate != '' order by evt.startdate DESC";


    public static final String GET_BATCH_NUMBER_INFO_FROM_FCH = "select fch.BatchNumber,fch.BatchCreationDate,fch.HarvestQuantity,fch.NoOfSacks,fch.HarvestDate,fch.HarvestPrice,c.CropTypeDesc,c.CropTypeDescTrn,c.CropName,c.CropNameTrn,\n" +
            " f.FirstName,f.CropexFarmerCode,sv.SubVarietyName,sv.SubVarietyNameTrn,f._id as farmerLocalId,fch.LastModifiedDate,gm.NametoRoot,l.LandName,stm.SkuTypeName,stm.Capacity,um.UnitName,gm.GeoId\n" +
            " from elnoTorHArvests \n" +
            " fch left join farmerCrops fc on fch.ElnoTorId = fc.ElnoTorId and fc.active = 1\n" +
            " left join crops c on fc.CropTypeId  = c.CropTypeId\n" +
            " left join farmers f on f._id = fc.farmer_id\n" +
            " left join GeoMaster gm on gm.GeoId = f.GeoId\n" +
            " left join lands l on fc.landid = l.LandId\n" +
            " left join SKUTypeMaster stm on stm.SkuTypeId = fch.SkuTypeId\n" +
            " left join UnitMaster um on um.UnitId = stm.UnitId  left join SubVariety sv on fc.SubVarietyId = sv.SubVarietyId\n" +
            " where BatchNumber = '?' order by fch.LastModifiedDate desc";

    /**
     * Quality-side counterpart of GET_BATCH_NUMBER_INFO_FROM_FCH. It renames ActualQuantity,
     * ActualBags and TotalPrice to HarvestQuantity, NoOfSacks and HarvestPrice, so both queries
     * expose the same column names. The batch is matched on the quality row, and rows sort by the
     * quality row's modification time.
     */
    public static final String GET_BATCH_NUMBER_INFO_FROM_FCHQ = "select fchq.BatchNumber,fchq.BatchCreationDate,ActualQuantity as HarvestQuantity,ActualBags as\n" +
            " NoOfSacks,fch.HarvestDate,sv.SubVarietyName,f._id as farmerLocalId,sv.SubVarietyNameTrn,fchq.TotalPrice as HarvestPrice,c.CropTypeDesc,c.CropTypeDescTrn,\n" +
            " c.CropName,c.CropNameTrn,f.FirstName,f.CropexFarmerCode,fchq.LastModifiedDate,gm.NametoRoot,l.LandName,\n" +
            " stm.SkuTypeName,stm.Capacity,um.UnitName,gm.GeoId from ElnoTorHarvestsQuality fchq \n" +
            " left join elnoTorHarvests fch on fchq.ElnoTorHarvest_id = fch._id\n" +
            " left join farmerCrops fc on fch.ElnoTorId = fc.ElnoTorId and fc.active = 1\n" +
            " left join crops c on fc.CropTypeId  = c.CropTypeId\n" +
            " left join farmers f on f._id = fc.farmer_id\n" +
            " left join GeoMaster gm on gm.GeoId = f.GeoId\n" +
            " left join lands l on fc.landid = l.LandId\n" +
            " left join SKUTypeMaster stm on stm.SkuTypeId = fch.SkuTypeId\n" +
            " left join UnitMaster um on um.UnitId = stm.UnitId  left join SubVariety sv on fc.SubVarietyId = sv.SubVarietyId\n" +
            " where fchq.BatchNumber = '?' order by fchq.LastModifiedDate desc";

    /**
     * Reads the currency unit name of one Company row. The subquery's limit 1 has no ORDER BY, so
     * with several company rows which one supplies currencyId is not fixed. The outer query
     * returns nothing when that id has no unit of type 'Currency'.
     */
    @FieldName
    public static final String GET_COMPANY_CURRENCY_UNIT = "select unitName from UnitMaster where unitType = 'Currency'  and unitId in ( select currencyId from Company limit 1 )";

    /**
     * Lists batch numbers of harvests on active crops of one crop type, one row per non-empty
     * batch with its summed quantity. Batch B1 made of harvests of 40 and 60 reads 100. SQLite
     * fills the ungrouped columns, such as fch._id and the crop names, from one row of the group.
     */
    @FieldName
    public static final String GET_EXISTING_BATCH_NUMBER_FROM_FCH = "select fch._id,batchNumber,batchCreationDate,SUM(harvestQuantity) as harvestQuantity,cs.CropNameTrn,cs.CropTypeDescTrn,cs.CropName,cs.CropTypeDesc \n" +
            "from elnoTorHarvests fch inner join farmerCrops fc \n" +
            "on fc._id = fch.ElnoTor_id and fc.active = 1 inner JOIN Crops cs on fc.CropTypeId = cs.CropTypeId where BatchNumber is NOT NULL And BatchNumber != '' and fc.cropTypeId = ?  GROUP BY BatchNumber \n" +
            "order by BatchNumber";

    public static final String GET_BATCH_POOL = "Select * from BatchPool";

    /**
     * Lists non-empty batch numbers of quality rows for one quality id, summing ActualQuantity per
     * batch and exposing it as HarvestQuantity. The harvest must belong to an active crop, and the
     * ungrouped fch._id comes from one row of each batch.
     */
    @FieldName
    public static final String GET_EXISTING_BATCH_NUMBER_FROM_FCHQ = "select fchq.batchNumber,fchq.BatchCreationDate,SUM(fchq.ActualQuantity) as HarvestQuantity\n" +
            ",cs.CropNameTrn,cs.CropTypeDescTrn,cs.CropName,cs.CropTypeDesc,fch._id \n" +
            "from ElnoTorHarvestsQuality fchq inner join ElnoTorHarvests fch on \n" +
            "fchq.ElnoTorHarvest_id = fch._id inner join farmerCrops fc \n" +
            "on fc._id = fch.ElnoTor_id and fc.active = 1 inner JOIN Crops cs on fc.CropTypeId = cs.CropTypeId " +
            " where fchq.qualityId = ? and  fchq.BatchNumber is NOT NULL And fchq.BatchNumber != '' " +
            " GROUP BY fchq.BatchNumber order by fchq.BatchNumber ";

    /**
     * Fetches active, not yet received harvest rows for a batch and a local harvest id. Arguments
     * go in the order quoted batch value, then _id.
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_FROM_BATCH_NUMBER_FARMER_CROP_LOCAL_ID = "SELECT * from ElnoTorHarvests where BatchNumber = '?' AND _id = ? and Received = 0 AND active = 1";
    /**
     * Fetches active, unreceived harvest rows for a SKU type within a batch. The SKU type comes
     * first in the text, so arguments go in the order SkuTypeId, then the quoted batch value, the
     * reverse of the previous query.
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_FROM_SKUTYPEID = "SELECT * from ElnoTorHarvests where SkuTypeId = ? AND BatchNumber = '?' and Received = 0 AND active = 1";

    /**
     * Returns one row per quality record (GROUP BY fchq._id) in the listed batches, covering
     * unreceived active harvests of active crops and farmers, sorted by first name ignoring case.
     * The survey-data left join yields one row per attribute, and the grouping folds them back.
     * Values join with ';' and names with SQLite's default ',', so two attributes read like "5;7"
     * and "Moisture,Weight". The farmer file join picks an active primary file whose name lacks
     * "Signature".
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_LINKED_INFO_QUALITY ="SELECT f.FirstName,f.FarmerCode,l.LandName,fc.SubVarietyId,sv.SubVarietyNameTrn,sv.SubVarietyName,cs.CropNameTrn,cs.CropName,\n" +
            "    cs.CropTypeDescTrn,cs.CropTypeDesc,fch.HarvestDate,fch.HarvestQuantity,um.UnitNameTrn,um.UnitName, fch.NoOfSacks as numberOfSKUs,\n" +
            "    fch._id as ElnoTorHarvestLocalId,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,\n" +
            "    sktm.SkuTypeName,fc._id as ElnoTorLocalId,cs.HarvestUnitId ,fch.receivedQuantity,fch.standardDeductionPercentage,\n" +
            "    fchq.BatchNumber,fchq.BatchCreationDate,sktm.SkuTypeId,cs.ProcessStandardDeduction,sktm.SkuTypeName,\n" +
            "    fm.fileName,GROUP_CONCAT(fchsd.AttributeValue,';') as attributeValueListString,GROUP_CONCAT(aam.AttributeName) as attributeNameListString, qm.QualityDesc  \n" +
            "    FROM ElnoTorHarvestsQuality fchq\n" +
            "    INNER JOIN ElnoTorHarvests fch on fch._id = fchq.ElnoTorHarvest_id \t\n" +
            "    INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1  \n" +
            "     INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId    \n" +
            "     INNER JOIN Farmers f on fc.Farmer_id = f._id   \n" +
            "     INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   \n" +
            "     INNER JOIN Lands l on l.LandId = fc.LandId  \n" +
            "      INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.cropTypeId = fc.cropTypeId \n" +
            "     LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active = 1 AND fm.[Primary] = 1 \n" +
            "     AND  fm.fileName NOT like '%Signature%' LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  \n" +
            "     LEFT JOIN ElnoTorHarvestSurveyData fchsd on fchsd.ElnoTorHarvest_id = fch._id\n" +
            "     LEFT JOIN ActivityAttributeDataType aadt on fchsd.AttributeDatatypeId = aadt.AttributeDatatypeId\n" +
            "     LEFT JOIN ActivityAttributesMaster aam on aadt.AttributeId = aam.AttributeId\n" +
            "     LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId  \n" +
            "     WHERE fchq.BatchNumber in ( ? ) AND fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1  \n" +
            "     GROUP BY fchq._id\n" +
            "     ORDER BY f.FirstName COLLATE NOCASE ASC  ";

    /**
     * Harvest-level form of GET_FARMER_CROP_HARVEST_LINKED_INFO_QUALITY: rows come from
     * ElnoTorHarvests, group by harvest _id, and the batch is matched on the harvest row itself.
     * It uses the same attribute concatenation, separators and file selection, and has no quality
     * description column.
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_LINKED_INFO ="SELECT f.FirstName,f.FarmerCode,l.LandName,fc.SubVarietyId,sv.SubVarietyNameTrn,sv.SubVarietyName,cs.CropNameTrn,cs.CropName,\n" +
            "cs.CropTypeDescTrn,cs.CropTypeDesc,fch.HarvestDate,fch.HarvestQuantity,um.UnitNameTrn,um.UnitName, fch.NoOfSacks as numberOfSKUs,\n" +
            "fch._id as ElnoTorHarvestLocalId,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,\n" +
            "sktm.SkuTypeName,fc._id as ElnoTorLocalId,cs.HarvestUnitId ,fch.receivedQuantity,fch.standardDeductionPercentage,\n" +
            "fch.BatchNumber,fch.BatchCreationDate,sktm.SkuTypeId,cs.ProcessStandardDeduction,sktm.SkuTypeName,\n" +
            "fm.fileName,GROUP_CONCAT(fchsd.AttributeValue,';') as attributeValueListString,GROUP_CONCAT(aam.AttributeName) as attributeNameListString  \n" +
            "FROM ElnoTorHarvests fch  \n" +
            "INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1  \n" +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId    \n" +
            " INNER JOIN Farmers f on fc.Farmer_id = f._id   \n" +
            " INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   \n" +
            " INNER JOIN Lands l on l.LandId = fc.LandId  \n" +
            " LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active = 1 AND fm.[Primary] = 1 \n" +
            " AND  fm.fileName NOT like '%Signature%' LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  \n" +
            " LEFT JOIN ElnoTorHarvestSurveyData fchsd on fchsd.ElnoTorHarvest_id = fch._id\n" +
            " LEFT JOIN ActivityAttributeDataType aadt on fchsd.AttributeDatatypeId = aadt.AttributeDatatypeId\n" +
            " LEFT JOIN ActivityAttributesMaster aam on aadt.AttributeId = aam.AttributeId\n" +
            " LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId  \n" +
            " WHERE fch.BatchNumber in (? ) AND fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1  \n" +
            " GROUP BY fch._id\n" +
            " ORDER BY f.FirstName COLLATE NOCASE ASC ";



    public static final String RECEIVE_HARVEST_BATCH_TOTAL_FILTER = "select count(batchnumber) as totalCount from (SELECT fch.BatchNumber \n" +
            "         FROM ElnoTorHarvests fch  \n" +
            "         INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   \n" +
            "         INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   \n" +
            "         INNER JOIN Farmers f on fc.Farmer_id = f._id   \n" +
            "         INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId     \n" +
            "         LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1 \n" +
            "         LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId    \n" +
            "         WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 AND\n" +
            "         fch.BatchNumber NOT NULL AND fch.BatchNumber <> '' and (lower(fch.batchnumber) like ? OR lower(cs.CropName) like ? or lower(cs.CropTypeDesc) like ? ) \n" +
            "         GROUP BY fch.BatchNumber\n" +
            "\t\t union all\n" +
            "SELECT fchq.BatchNumber\n" +
            "               FROM ElnoTorHarvestsQuality fchq \n" +
            "               INNER JOIN ElnoTorHarvests fch on fchq.farmercropharvest_Id = fch._id \n" +
            "               INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   \n" +
            "               INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   \n" +
            "               INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.active = 1\n" +
            "\t\t\t   AND qm.cropTypeId = fc.cropTypeId\n" +
            "               INNER JOIN Farmers f on fc.Farmer_id = f._id   \n" +
            "               INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId     \n" +
            "               LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1   \n" +
            "               LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId    \n" +
            "               WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 \n" +
            "\t\t\t   AND fchq.BatchNumber NOT NULL AND fchq.BatchNumber <> '' and (lower(fchq.batchnumber) like ? OR lower(cs.CropName) like ? or lower(cs.CropTypeDesc) like ? )\n" +
            "              GROUP BY fchq.BatchNumber\t\t\n" +
            "\t\n" +
            "\t)\n";

    /**
     * Unfiltered form of RECEIVE_HARVEST_BATCH_TOTAL_FILTER: it counts grouped batch numbers from
     * harvest rows plus those from quality rows, with no placeholders. A batch present in both
     * sources again adds 2 to totalCount.
     */
    public static final String RECEIVE_HARVEST_BATCH_TOTAL = "select count(batchnumber) as totalCount from (SELECT fch.BatchNumber \n" +
            "         FROM ElnoTorHarvests fch  \n" +
            "         INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   \n" +
            "         INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   \n" +
            "         INNER JOIN Farmers f on fc.Farmer_id = f._id   \n" +
            "         INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId     \n" +
            "         LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1 \n" +
            "         LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId    \n" +
            "         WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 AND\n" +
            "         fch.BatchNumber NOT NULL AND fch.BatchNumber <> '' \n" +
            "         GROUP BY fch.BatchNumber\n" +
            "\t\t union all\n" +
            "SELECT fchq.BatchNumber\n" +
            "               FROM ElnoTorHarvestsQuality fchq \n" +
            "               INNER JOIN ElnoTorHarvests fch on fchq.farmercropharvest_Id = fch._id \n" +
            "               INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   \n" +
            "               INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   \n" +
            "               INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.active = 1\n" +
            "\t\t\t   AND qm.cropTypeId = fc.cropTypeId\n" +
            "               INNER JOIN Farmers f on fc.Farmer_id = f._id   \n" +
            "               INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId     \n" +
            "               LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1   \n" +
            "               LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId    \n" +
            "               WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 \n" +
            "\t\t\t   AND fchq.BatchNumber NOT NULL AND fchq.BatchNumber <> '' \n" +
            "\t\t\t   \n" +
            "              GROUP BY fchq.BatchNumber\t\t\n" +
            "\t\n" +
            "\t)\n";

    /**
     * Aggregates unreceived active harvests into one row: totalCount counts joined rows, so a
     * farmer with three such harvests adds 3, and totalHarvestQty sums their quantities. With no
     * rows left after the joins, COUNT reads 0 and SUM reads NULL. It takes no arguments.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_TOTAL_DATA = " SELECT  COUNT(f._id) as totalCount, SUM(fch.HarvestQuantity) as totalHarvestQty FROM ElnoTorHarvests fch " +
            "INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1 INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId INNER JOIN Farmers f on fc.Farmer_id = f._id INNER " +
            "JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId INNER JOIN Lands l on l.LandId = fc.LandId LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1 " +
            "LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active = 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%' " +
            "LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId  WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1  ORDER BY f.FirstName COLLATE NOCASE ASC ";

    /**
     * Pages unreceived harvest batches, one row per non-empty batch number, with HarvestQuantity
     * summed over the batch. The two placeholders are LIMIT then OFFSET. Ungrouped columns such as
     * the local harvest id come from one row of each batch.
     */
    public static final String RECEIVE_HARVEST_LIST_BATCH ="SELECT fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,SUM(fch.HarvestQuantity) as HarvestQuantity," +
            "um.UnitNameTrn,um.UnitName, fch._id as elnoTorHarvestLocalId,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName, sv.SubVarietyName," +
            "cs.CropName,cs.CropTypeDesc,fch.receivedQuantity,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id " +
            "AND fc.Active = 1  " +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId    " +
            " LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1 LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   " +
            " WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 AND fch.BatchNumber NOT NULL AND fch.BatchNumber <> '' GROUP BY fch.BatchNumber LIMIT ? OFFSET ?";

    /**
     * Joins harvests to crop, farmer, unit, land, SKU, primary farmer file, geo, sub-variety and
     * location details. It has no WHERE, GROUP BY or placeholders of its own, while its select
     * list sums quantities, sacks and received amounts. Run unchanged, those sums collapse all
     * joined rows into one result row.
     */
    public static final String RECEIVE_HARVEST_LIST_DATA_BATCH ="SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea,fc.Area," +
            "fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,sum(fch.HarvestQuantity) as HarvestQuantity ,um.UnitNameTrn,um.UnitName, sum(fch" +
            ".NoOfSacks)  as numberOfSKUs,fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID," +
            "sktm.SkuTypeName,fc._id as ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc," +
            "lm.Name as locationName,   sum(fch.receivedQuantity) as receivedQuantity ,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   " +
            "INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   " +
            "INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId =" +
            " f._id AND fm.TableType = 'FarmerMaster' AND fm.Active = 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId   " +
            " LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1 ";

    /**
     * Per-harvest detail select over the same joins as RECEIVE_HARVEST_LIST_DATA_BATCH but without
     * sums, giving one row per joined harvest. It carries no WHERE, ordering or placeholders, so
     * received and inactive rows are not excluded by this text alone.
     */
    public static final String RECEIVE_HARVEST_LIST_DATA ="SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea,fc.Area," +
            "fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,fch.HarvestQuantity,um.UnitNameTrn,um.UnitName, fch.NoOfSacks as numberOfSKUs," +
            "fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName,fc._id as " +
            "ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc,lm.Name as locationName,   " +
            "fch.receivedQuantity,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            "INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN " +
            "SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active " +
            "= 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId    LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   " +
            "LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1 ";

    /**
     * Per-harvest detail select matching RECEIVE_HARVEST_LIST_DATA, with HarvestQuantity and
     * receivedQuantity aliased explicitly. It has no WHERE, ordering or placeholders.
     */
    public static final String RECEIVE_HARVEST_LIST_DATA_WITHOUT_BATCH ="SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea," +
            "fc.Area,fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,fch.HarvestQuantity as HarvestQuantity ,um.UnitNameTrn,um.UnitName, " +
            "fch.NoOfSacks  as numberOfSKUs,fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID," +
            "sktm.SkuTypeName,fc._id as ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc,lm.Name as" +
            " locationName,   fch.receivedQuantity as receivedQuantity ,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id " +
            "AND fc.Active = 1  " +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   " +
            "INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId = " +
            "f._id AND fm.TableType = 'FarmerMaster' AND fm.Active = 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId    " +
            "LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1 ";


    /**
     * Pages batches taken from quality rows, one row per non-empty quality batch number, where the
     * quality grade belongs to the crop's type and is active. HarvestQuantity sums the joined
     * harvest rows. It carries the quality description columns and takes LIMIT then OFFSET.
     */
    public static final String RECEIVE_HARVEST_QUALITY_LIST_BATCH = "SELECT fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,SUM(fch.HarvestQuantity) as HarvestQuantity," +
            "   " +
            " um.UnitNameTrn,um.UnitName, fch._id as elnoTorHarvestLocalId,   " +
            " fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName,    " +
            " sv.SubVarietyName,cs.CropName,cs.CropTypeDesc,   " +
            " fchq.receivedQuantity,fchq.standardDeductionPercentage,  fchq.BatchNumber, fchq.BatchCreationDate, qm.QualityDesc,qm.QualityDescTrn     " +
            " FROM ElnoTorHarvestsQuality fchq    " +
            " INNER JOIN ElnoTorHarvests fch on fchq.farmercropharvest_Id = fch._id    " +
            " INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1      " +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId      " +
            " INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.active = 1 AND qm.cropTypeId = fc.cropTypeId   " +
            " INNER JOIN Farmers f on fc.Farmer_id = f._id      " +
            " INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId        " +
            " LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1      " +
            " LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId       " +
            " WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 AND fchq.BatchNumber NOT NULL AND fchq.BatchNumber <> ''    " +
            " GROUP BY fchq.BatchNumber LIMIT ? OFFSET ?";


    /**
     * For the listed harvest local ids and a given Received flag, returns one row per SKU type
     * with quantities, sacks and received amounts summed. Harvests 4, 5 and 6, with 4 and 5 on SKU
     * type A, give two rows, A holding the sum of 4 and 5. Arguments go in the order harvest id
     * list, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_LIST_FILTER ="SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea,fc.Area," +
            "fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,sum(fch.HarvestQuantity) as HarvestQuantity ,um.UnitNameTrn,um.UnitName, sum(fch.NoOfSacks)" +
            "  as numberOfSKUs,fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName," +
            "fc._id as ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc,lm.Name as locationName,   " +
            "sum(fch.receivedQuantity) as receivedQuantity ,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            "INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN " +
            "SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active " +
            "= 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId    LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   " +
            "LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1  WHERE fch._id in ( ? ) AND fc.active = 1 and f.active = 1 and fch" +
            ".Received = ?  AND fch.Active = 1  GROUP BY sktm.SkuTypeId   ORDER BY f.FirstName COLLATE NOCASE ASC ";

    /**
     * SKU-grouped harvest summary further restricted to one batch. Arguments go in the order
     * harvest id list, quoted batch value, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_LIST_FILTER_BATCH ="SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea,fc.Area," +
            "fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,sum(fch.HarvestQuantity) as HarvestQuantity ,um.UnitNameTrn,um.UnitName, sum(fch.NoOfSacks)" +
            "  as numberOfSKUs,fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName," +
            "fc._id as ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc,lm.Name as locationName,   " +
            "sum(fch.receivedQuantity) as receivedQuantity ,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            "INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN " +
            "SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active " +
            "= 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId    LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   " +
            "LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1  WHERE fch._id in ( ? ) AND fch.BatchNumber = '?'  AND fc.active = 1 and f.active = 1 and fch" +
            ".Received = ?  AND fch.Active = 1  GROUP BY sktm.SkuTypeId   ORDER BY f.FirstName COLLATE NOCASE ASC ";

    /**
     * Searchable, paged form of RECEIVE_HARVEST_QUALITY_LIST_BATCH. The search term is matched
     * against the lowercased quality batch number, crop name and crop type, each needing its own
     * wildcards. Arguments are the three terms, then LIMIT and OFFSET, five values in all.
     */
    public static final String RECEIVE_HARVEST_QUALITY_LIST_BATCH_FILTER = "SELECT fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,SUM(fch.HarvestQuantity) as HarvestQuantity," +
            "   " +
            " um.UnitNameTrn,um.UnitName, fch._id as elnoTorHarvestLocalId,   " +
            " fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName,    " +
            " sv.SubVarietyName,cs.CropName,cs.CropTypeDesc,   " +
            " fchq.receivedQuantity,fchq.standardDeductionPercentage,  fchq.BatchNumber, fchq.BatchCreationDate, qm.QualityDesc,qm.QualityDescTrn     " +
            " FROM ElnoTorHarvestsQuality fchq    " +
            " INNER JOIN ElnoTorHarvests fch on fchq.farmercropharvest_Id = fch._id    " +
            " INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1      " +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId      " +
            " INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.active = 1 AND qm.cropTypeId = fc.cropTypeId   " +
            " INNER JOIN Farmers f on fc.Farmer_id = f._id      " +
            " INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId        " +
            " LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1      " +
            " LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId       " +
            " WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 AND  fchq.BatchNumber NOT NULL AND fchq.BatchNumber <> '' " +
            "AND (lower(fchq.batchNumber) like ? OR lower(cs.cropName) like ? OR lower(cs.cropTypeDesc) like ? ) " +
            "  " +
            " GROUP BY fchq.BatchNumber LIMIT ? OFFSET ?";

    /**
     * Reads the active quality rows of one harvest, given by local id.
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_QUALITY = "SELECT * from ElnoTorHarvestsQuality where ElnoTorHarvest_id = ? and Active = 1";

    /**
     * Per-harvest rows, not grouped, for the listed harvest local ids and a Received flag, sorted
     * by farmer first name ignoring case. Arguments go in the order id list, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_WITHOUT_BATCH_LIST_FILTER = "SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea," +
            "fc.Area,fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,fch.HarvestQuantity as HarvestQuantity ,um.UnitNameTrn,um.UnitName, fch.NoOfSacks " +
            " as numberOfSKUs,fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName," +
            "fc._id as ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc,lm.Name as locationName,   " +
            "fch.receivedQuantity as receivedQuantity ,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            "INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN SKUTypeMaster sktm " +
            "on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active = 1 AND fm.[Primary] = " +
            "1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId    LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   LEFT JOIN LocationMaster lm " +
            "ON fch.locationId=lm.locationId AND lm.active = 1  WHERE fch._id in ( ? ) AND fc.active = 1 and f.active = 1 and fch.Received = ?  AND fch.Active = 1  ORDER BY f.FirstName " +
            "COLLATE NOCASE ASC ";

    /**
     * Searchable, paged form of RECEIVE_HARVEST_LIST_BATCH. The three LIKE terms match the
     * lowercased batch number, crop name and crop type of unreceived harvest batches, then LIMIT
     * and OFFSET follow, five arguments in all.
     */
    public static final String RECEIVE_HARVEST_LIST_BATCH_FILTER = "SELECT fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,SUM(fch.HarvestQuantity) as HarvestQuantity,um.UnitNameTrn," +
            "um.UnitName, fch._id as elnoTorHarvestLocalId,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName, sv.SubVarietyName," +
            "cs.CropName,cs.CropTypeDesc,fch.receivedQuantity,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            "INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId     LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND " +
            "sktm.Active = 1 LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId    WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1 AND fch.BatchNumber" +
            " NOT NULL AND fch.BatchNumber <> '' AND (lower(fch.batchNumber) like ? OR lower(cs.cropName) like ?  OR lower(cs.cropTypeDesc) like ? ) GROUP BY fch.BatchNumber LIMIT " +
            "? OFFSET ?";


    /**
     * Pages unreceived active harvests of active crops and farmers, one row per harvest, sorted by
     * farmer first name ignoring case. Arguments go in the order LIMIT, OFFSET.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_LIST ="SELECT f._id as FarmerLocalId,f.FirstName,f.FarmerCode,f.Address1,f.Photo,l.LandName,fc.CropAudited,fc.AuditedArea," +
            "fc.Area,fc.SubVarietyId,sv.SubVarietyNameTrn,cs.CropNameTrn,  cs.CropTypeDescTrn,fch.HarvestDate,fch.HarvestQuantity,um.UnitNameTrn,um.UnitName, fch.NoOfSacks as numberOfSKUs," +
            "fch._id as elnoTorHarvestLocalId,cs.ProcessStandardDeduction,fch.ElnoTorHarvestId, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID,sktm.SkuTypeName,fc._id as " +
            "ElnoTorLocalId, cs.HarvestUnitId,fm.fileName,sv.SubVarietyName,gm.GeoName,gm.geoNameTrn,f.Village, f.Taluka,cs.CropName,cs.CropTypeDesc,lm.Name as locationName,   " +
            "fch.receivedQuantity,fch.standardDeductionPercentage,  fch.BatchNumber, fch.BatchCreationDate  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            "INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN " +
            "SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN FileMaster fm on fm.TableLocalId = f._id AND fm.TableType = 'FarmerMaster' AND fm.Active " +
            "= 1 AND fm.[Primary] = 1  AND  fm.fileName NOT like '%Signature%'  LEFT JOIN GeoMaster gm on gm.geoId = f.geoId    LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId" +
            "   LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1  WHERE  fc.active = 1 and f.active = 1 and fch.Received = 0  AND fch.Active = 1    ORDER BY f" +
            ".FirstName COLLATE NOCASE ASC LIMIT ? OFFSET ?";

    /**
     * Groups the listed harvests by SkuTypeId. Quantities, sacks and received amounts are summed,
     * and the ids are joined with commas: harvests 11 and 12 on one SKU type give "11,12" and
     * quantities 30 and 20 give 50. SQLite places harvests with a NULL SkuTypeId in one shared
     * group. Arguments go in the order harvest id list, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_FARMER_CROP_HARVEST_LOCAL_ID ="SELECT f.FirstName,f.FarmerCode,l.LandName,fc.SubVarietyId,sv.SubVarietyNameTrn,sv.SubVarietyName,cs.CropNameTrn," +
            "cs.CropName,cs.CropTypeDescTrn,cs.CropTypeDesc,fch.HarvestDate,SUM(fch.HarvestQuantity) as HarvestQuantity,um.UnitNameTrn,um.UnitName, SUM(fch.NoOfSacks) as numberOfSKUs," +
            "GROUP_CONCAT(fch._id) as ElnoTorHarvestLocalIdList,GROUP_CONCAT(fch.ElnoTorHarvestId) as ElnoTorHarvestIdList, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID," +
            "sktm.SkuTypeName,GROUP_CONCAT(fc._id) as ElnoTorLocalIdList,GROUP_CONCAT(cs.HarvestUnitId) as HarvestUnitIdList ,SUM(fch.receivedQuantity) as ReceivedQuantity," +
            "fch.standardDeductionPercentage,fch.BatchNumber,fch.BatchCreationDate,sktm.SkuTypeId,cs.ProcessStandardDeduction  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId  " +
            " INNER JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN SKUTypeMaster " +
            "sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId   WHERE fch._id in ( ? ) AND fc.active = 1 and f" +
            ".active = 1 and fch.Received = ?  AND fch.Active = 1  GROUP BY fch.SkuTypeId   ORDER BY f.FirstName COLLATE NOCASE ASC ";

    /**
     * Batch form of RECEIVE_HARVEST_FARMER_CROP_HARVEST_LOCAL_ID: harvests are selected by batch
     * number list instead of local id, then grouped by SKU type in the same way. Arguments go in
     * the order batch list, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_FARMER_CROP_HARVEST_BATCH ="SELECT f.FirstName,f.FarmerCode,l.LandName,fc.SubVarietyId,sv.SubVarietyNameTrn,sv.SubVarietyName,cs.CropNameTrn," +
            "cs.CropName,cs.CropTypeDescTrn,cs.CropTypeDesc,fch.HarvestDate,SUM(fch.HarvestQuantity) as HarvestQuantity,um.UnitNameTrn,um.UnitName, SUM(fch.NoOfSacks) as numberOfSKUs," +
            "GROUP_CONCAT(fch._id) as ElnoTorHarvestLocalIdList,GROUP_CONCAT(fch.ElnoTorHarvestId) as ElnoTorHarvestIdList, sktm.Capacity as skuCapacity,sktm.UnitId as skuUnitID," +
            "sktm.SkuTypeName,GROUP_CONCAT(fc._id) as ElnoTorLocalIdList,GROUP_CONCAT(cs.HarvestUnitId) as HarvestUnitIdList ,SUM(fch.receivedQuantity) as ReceivedQuantity," +
            "fch.standardDeductionPercentage,fch.BatchNumber,fch.BatchCreationDate,sktm.SkuTypeId,cs.ProcessStandardDeduction  " +
            " FROM ElnoTorHarvests fch  INNER JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1   INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   " +
            " INNER JOIN Farmers f on fc.Farmer_id = f._id    INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId    INNER JOIN Lands l on l.LandId = fc.LandId   LEFT JOIN SKUTypeMaster " +
            "sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId  WHERE fch.BatchNumber in ( ? ) AND fc.active = 1 " +
            "and f.active = 1 and fch" +
            ".Received = ?  AND fch.Active = 1   GROUP BY fch.SkuTypeId   ORDER BY f.FirstName COLLATE NOCASE ASC  ";

    /**
     * Groups quality rows of the listed harvests by quality grade, summing received, inventory,
     * used bags and used quantities and concatenating harvest, crop and quality ids. Here
     * skuUnitID comes from the crop's harvest unit rather than from the SKU type. The grade must
     * be active and belong to the crop's type. Arguments go in the order harvest id list, received
     * flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_GRADE_FARMER_CROP_HARVEST_LOCAL_ID ="SELECT f.FirstName,f.FarmerCode,l.LandName,fc.SubVarietyId,sv.SubVarietyNameTrn,sv.SubVarietyName,cs.CropNameTrn" +
            "," +
            "cs.CropName,cs.CropTypeDescTrn,cs.CropTypeDesc,fch.HarvestDate,SUM(fch.HarvestQuantity) as HarvestQuantity,um.UnitNameTrn,um.UnitName, SUM(fch.NoOfSacks) as numberOfSKUs," +
            "GROUP_CONCAT(fchq.ElnoTorHarvest_id) as ElnoTorHarvestLocalIdList,GROUP_CONCAT(fch.ElnoTorHarvestId) as ElnoTorHarvestIdList, sktm.Capacity as skuCapacity," +
            "um.UnitId as skuUnitID,sktm.SkuTypeName,GROUP_CONCAT(fc._id) as ElnoTorLocalIdList,GROUP_CONCAT(cs.HarvestUnitId) as HarvestUnitIdList ,SUM(fchq.receivedQuantity) as " +
            "ReceivedQuantity,fch.standardDeductionPercentage,fchq.BatchNumber,fchq.BatchCreationDate,sktm.SkuTypeId,qm.QualityDesc,qm.QualityId,fchq.ActualBags,fchq.ActualQuantity, GROUP_CONCAT(fchq.ElnoTorHarvestQualityId) as ElnoTorHarvestQualityIdList, SUM(fchq.NoOfBagsInventoryReceived) as NoOfBagsInventoryReceived, SUM(fchq.UsedBags) UsedBags,SUM(fchq.UsedQuantity) as UsedQuantity, fchq.StandardDeductionPercentage as GradeStandardDeductionPercentage,cs.ProcessStandardDeduction FROM ElnoTorHarvestsQuality fchq INNER JOIN ElnoTorHarvests fch on fch._id = fchq.ElnoTorHarvest_id LEFT JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1  INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId   LEFT JOIN Farmers f on fc.Farmer_id = f._id   INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   LEFT JOIN Lands l on l.LandId = fc.LandId  LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1       LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.active = 1  AND qm.cropTypeId = fc.cropTypeId WHERE fchq.ElnoTorHarvest_id in ( ? ) AND fc.active = 1 and f.active = 1 and fch.Received = ?  AND fch.Active = 1  GROUP BY qm.QualityId  ORDER BY f.FirstName COLLATE NOCASE ASC ";

    /**
     * Grade-grouped quality summary selected by quality batch numbers. It also sums ActualBags and
     * ActualQuantity per grade, which the local-id form reads from a single row. Arguments go in
     * the order batch list, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_GRADE_FARMER_BATCH ="SELECT f.FirstName,f.FarmerCode,l.LandName,fc.SubVarietyId,sv.SubVarietyNameTrn,sv.SubVarietyName,cs.CropNameTrn," +
            "cs.CropName,cs.CropTypeDescTrn,cs.CropTypeDesc,fch.HarvestDate,SUM(fch.HarvestQuantity) as HarvestQuantity,um.UnitNameTrn,um.UnitName, SUM(fch.NoOfSacks) as numberOfSKUs," +
            "GROUP_CONCAT(fchq.ElnoTorHarvest_id) as ElnoTorHarvestLocalIdList,GROUP_CONCAT(fch.ElnoTorHarvestId) as ElnoTorHarvestIdList, sktm.Capacity as skuCapacity,um.UnitId as skuUnitID," +
            "sktm.SkuTypeName,GROUP_CONCAT(fc._id) as ElnoTorLocalIdList,GROUP_CONCAT(cs.HarvestUnitId) as HarvestUnitIdList ,SUM(fchq.receivedQuantity) as ReceivedQuantity," +
            "fch.standardDeductionPercentage,fchq.BatchNumber,fchq.BatchCreationDate,sktm.SkuTypeId,qm.QualityDesc,qm.QualityId,SUM(fchq.ActualBags) as ActualBags,SUM(fchq.ActualQuantity) as ActualQuantity," +
            " GROUP_CONCAT(fchq.ElnoTorHarvestQualityId) as ElnoTorHarvestQualityIdList, SUM(fchq.NoOfBagsInventoryReceived) as NoOfBagsInventoryReceived, SUM(fchq.UsedBags) UsedBags," +
            "SUM(fchq.UsedQuantity) as UsedQuantity, fchq.StandardDeductionPercentage as GradeStandardDeductionPercentage,cs.ProcessStandardDeduction " +
            "FROM ElnoTorHarvestsQuality fchq INNER JOIN ElnoTorHarvests fch on fch._id = fchq.ElnoTorHarvest_id LEFT JOIN FarmerCrops fc on fch.ElnoTor_id = fc._id AND fc.Active = 1 " +
            "INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId  LEFT JOIN Farmers f on fc.Farmer_id = f._id  INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId  " +
            "LEFT JOIN Lands l on l.LandId = fc.LandId LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  " +
            "LEFT JOIN SubVariety sv on sv.SubVarietyId = fc.SubVarietyId INNER JOIN QualityMaster qm on qm.QualityId = fchq.QualityId AND qm.active = 1 AND qm.cropTypeId = fc.cropTypeId  " +
            "WHERE fchq.BatchNumber in ( ?  ) AND fc.active = 1 and f.active = 1 and fch.Received = ?  AND fch.Active = 1  GROUP BY qm.QualityId  ORDER BY f.FirstName COLLATE NOCASE ASC   ";

    /**
     * Returns one row per ElnoTorHarvestQualityId among the active quality rows of the listed
     * harvests. Bag, quantity, price and usage figures are summed, and grade and crop names are
     * attached. The grade must be active and match the crop type. Arguments go in the order
     * harvest id list, received flag.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_FARMER_CROP_HARVEST_QUALITY = "SELECT SUM(fcq.ActualBags) as ActualBags ,SUM(fcq.ActualQuantity) as ActualQuantity ,\n" +
            " fcq.ElnoTorHarvestQualityId, SUM(fcq.NoOfBagsInventoryReceived) as NoOfBagsInventoryReceived,\n" +
            " fcq.PricePerUnit, SUM(fcq.ReceivedQuantity) as ReceivedQuantity ,\n" +
            " fcq.StandardDeductionPercentage,SUM(fcq.TotalPrice) as TotalPrice  ,\n" +
            " SUM(fcq.UsedBags) as UsedBags ,SUM(fcq.UsedQuantity) as UsedQuantity ,\n" +
            " fcq._id as ElnoTorHarvestQualityLocalId, qm.QualityDesc,fcq.QualityId,\n" +
            " fcq.ClientId, fcq.QualityId, fcq.Active, fcq.CreatedBy,um.UnitNameTrn,um.UnitName,\n" +
            " fcq.CreatedDate, fcq.LastModifiedBy, fcq.LastModifiedDate,fcq.ElnoTorHarvest_id\n" +
            " as elnoTorHarvestLocalId,  fcq.batchNumber,cs.cropName,cs.cropNameTrn,cs.cropTypeDesc,cs.cropTypeDescTrn   FROM ElnoTorHarvestsQuality fcq\n" +
            " INNER JOIN elnoTorHarvests fch on fcq.farmercropharvest_Id = fch._id AND\n" +
            " fch.Active = 1  INNER JOIN farmerCrops fc on fch.elnotor_Id = fc._id AND\n" +
            " fc.Active = 1  INNER JOIN QualityMaster qm on qm.QualityId = fcq.QualityId AND\n" +
            " qm.active = 1 \n" +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId\n" +
            " INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId\n" +
            " AND qm.cropTypeId = fc.cropTypeId  where fcq.ElnoTorHarvest_id IN ( ? ) AND fch.received = ? AND  fcq.active =  1 GROUP BY fcq.ElnoTorHarvestQualityId ";

    /**
     * Batch-level quality summary, one row per batch number for the listed harvests. Only received
     * harvests qualify, since received is fixed at 1 in the text, unlike
     * RECEIVE_HARVEST_FARMER_CROP_HARVEST_QUALITY. SKU and location come through left joins.
     * Arguments go in the order harvest id list, quoted batch value.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_FARMER_CROP_HARVEST_QUALITY_BATCH = "SELECT SUM(fcq.ActualBags) as ActualBags ,SUM(fcq.ActualQuantity) as ActualQuantity ,\n" +
            " fcq.ElnoTorHarvestQualityId, SUM(fcq.NoOfBagsInventoryReceived) as NoOfBagsInventoryReceived,\n" +
            " fcq.PricePerUnit, SUM(fcq.ReceivedQuantity) as ReceivedQuantity ,\n" +
            " fch.StandardDeductionPercentage as standardDeductionPercentage,SUM(fcq.TotalPrice) as TotalPrice  ,\n" +
            " SUM(fcq.UsedBags) as UsedBags ,SUM(fcq.UsedQuantity) as UsedQuantity ,\n" +
            " fcq._id as ElnoTorHarvestQualityLocalId, qm.QualityDesc,fcq.QualityId,\n" +
            " fcq.ClientId, fcq.QualityId, fcq.Active, fcq.CreatedBy,um.UnitNameTrn,um.UnitName,\n" +
            " fcq.CreatedDate, fcq.LastModifiedBy, fcq.LastModifiedDate,fcq.ElnoTorHarvest_id\n" +
            " as elnoTorHarvestLocalId,  fcq.batchNumber,sktm.Capacity as skuCapacity,sktm.SkuTypeName,lm.Name  as locationName,SUM(fch.HarvestQuantity) as harvestQuantity,cs.cropName,cs.cropNameTrn,cs.cropTypeDesc,cs.cropTypeDescTrn     FROM ElnoTorHarvestsQuality fcq\n" +
            " INNER JOIN elnoTorHarvests fch on fcq.farmercropharvest_Id = fch._id AND\n" +
            " fch.Active = 1  INNER JOIN farmerCrops fc on fch.elnotor_Id = fc._id AND\n" +
            " fc.Active = 1  INNER JOIN QualityMaster qm on qm.QualityId = fcq.QualityId AND\n" +
            " qm.active = 1 \n" +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId\n" +
            " INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId\n" +
            " AND qm.cropTypeId = fc.cropTypeId   LEFT JOIN SKUTypeMaster sktm on sktm.SkuTypeId = fch.SkuTypeId AND sktm.Active = 1  LEFT JOIN LocationMaster lm ON fch.locationId=lm.locationId AND lm.active = 1  where fcq.ElnoTorHarvest_id IN ( ? ) AND fcq.BatchNumber = '?' AND fch.received = 1 AND fcq.active = 1 GROUP BY fcq.BatchNumber ";

    /**
     * Pairs each survey value of one harvest with its attribute name. The inner joins drop values
     * whose data type or attribute master row is missing. It takes one argument, the harvest local
     * id.
     */
    @FieldName
    public static final String RECEIVE_HARVEST_ATTRIBUTE_DATA = "SELECT fchsd.AttributeValue,aam.AttributeName\n" +
            " FROM ElnoTorHarvestSurveyData fchsd\n" +
            " INNER JOIN ActivityAttributeDataType aadt on fchsd.AttributeDatatypeId = aadt.AttributeDatatypeId\n" +
            " INNER JOIN ActivityAttributesMaster aam on aadt.AttributeId = aam.AttributeId\n" +
            " WHERE fchsd.ElnoTorHarvest_id = ? ";


    /**
     * Fetches UserOperation rows whose FunctionalityName is in the given list.
     */
    @FieldName
    public static final String GET_USER_OPERATION_ADD_HARVEST = "SELECT * FROM UserOperation where FunctionalityName IN ( ? )";

    /**
     * Fetches a harvest schedule by its server id.
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID = "SELECT * from ElnoTorHarvestSchedule where ElnoTorHarvestScheduleId = ?";


    /**
     * Returns an active schedule with crop type, harvest unit, farmer, supplier and SKU capacity,
     * provided its crop's harvestStatusId is not 4. Any harvest recorded against the schedule
     * comes through a left join. Several such harvests would give several rows, and none gives a
     * NULL ElnoTorHarvestId. It has one placeholder, the schedule id.
     */
    @FieldName
    public static final String GET_FARMER_CROP_HARVEST_SCHEDULE_FOR_SCHEDULE_ID_JOINED = "SELECT fchs.batchCreationDate,fchs.batchNumber,fchs.elnoTorHarvestScheduleId, fchs.deliveryDate,fchs.expectedQuantity,\n" +
            "fchs.elnoTorId,fchs.elnoTor_id as ElnoTorLocalId,fchs.harvestDate,   fchs.noOfLabourers,fchs.noOfSkus,fchs.scheduleDate," +
            "cs.CropTypeId,um.UnitNameTrn,um.UnitName,f.FarmerId,fch.ElnoTorHarvestId,f.FirstName as " +
            "farmerFirstName,su.SupplierId,sktm.Capacity as skuCapacity,cs.HarvestUnitId" +
            "  from ElnoTorHarvestSchedule fchs INNER Join farmerCrops fc on fchs.ElnoTorId = fc.ElnoTorId and fc.harvestStatusId <> 4 INNER JOIN Crops cs on fc.CropTypeId = cs" +
            ".CropTypeId INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId   INNER JOIN Farmers f on fc.Farmer_id = f._id  LEFT JOIN Suppliers su on su.FarmerId = f.FarmerId  LEFT JOIN " +
            "SKUTypeMaster sktm on fchs.SkuTypeId = sktm.SkuTypeId AND sktm.Active = 1  LEFT JOIN ElnoTorHarvests fch on fch.ElnoTorHarvestScheduleId = fchs.ElnoTorHarvestScheduleId where fchs.active = 1 " +
            "AND fchs.ElnoTorHarvestScheduleId = ?  and (( fchs.HarvestDate is not null and fchs.HarvestDate <> '' ) ||\n" +
            "\t(fchs.scheduledate is not null and fchs.scheduleDate <> '' )) ";

    /**
     * Returns the active grade-wise entries of one schedule joined to QualityMaster, keeping only
     * grades whose crop type matches the schedule's active crop. SELECT * over four tables returns
     * same-named columns, such as QualityId, more than once, so readers must not rely on name
     * lookups returning a particular table's copy.
     */
    @FieldName
    public static final String GET_HARVEST_SCHEDULE_QUALITY = "SELECT * from QualityMaster qm INNER JOIN ElnoTorHarvestScheduleGradeWise fchsg on qm" +
            ".QualityId = fchsg.QualityId INNER JOIN ElnoTorHarvestSchedule fchs on fchsg.ElnoTorHarvestScheduleId = fchs.ElnoTorHarvestScheduleId INNER JOIN farmerCrops fc on fchs" +
            ".ElnoTorId = fc.ElnoTorId AND fc.Active = 1 where fchsg.ElnoTorHarvestScheduleId = ?  And qm.cropTypeId = fc.cropTypeId AND fchsg.Active = 1";

    /**
     * Lists the active grade-wise entries of one schedule with batch data, expected quantity and
     * grade names, where GradeName repeats QualityDesc under a second alias. Grades must match the
     * crop type of the schedule's active crop. It takes the schedule id.
     */
    @FieldName
    public static final String GET_HARVEST_SCHEDULE_GRADEWISE_DATA = "SELECT fchsg.BatchCreationDate,fchsg.BatchNumber, fchsg.ExpectedQuantity, " +
            "fchsg.ElnoTorHarvestScheduleGradeWiseId, qm.QualityDesc as GradeName, qm.QualityDesc,qm.QualityDescTrn,qm.QualityId,    qm.CropTypeId,qm.CropTypeQualityMappingId  from ElnoTorHarvestScheduleGradeWise fchsg " +
            " INNER JOIN ElnoTorHarvestSchedule fchs on fchsg.ElnoTorHarvestScheduleId =  fchs.ElnoTorHarvestScheduleId  INNER JOIN farmerCrops fc on fchs.ElnoTorId = fc.ElnoTorId AND fc.Active = 1 LEFT JOIN  QualityMaster qm on fchsg.QualityId = qm.QualityId and qm.Active = 1  where fchsg.ElnoTorHarvestScheduleId = ?  And qm.cropTypeId = fc.cropTypeId AND fchsg.Active = 1 ";

    /**
     * Pages one crop's active, positively numbered schedules that carry a harvest or schedule
     * date, skipping crops whose harvestStatusId is 4. The outer NOT EXISTS removes schedules
     * already referenced by a harvest, before LIMIT and OFFSET apply, so pages count only open
     * schedules. Arguments go in the order crop ElnoTorId, LIMIT, OFFSET.
     */
    public static final String SCHEDULED_HARVEST_LIST = "select * from (select batchCreationDate,batchNumber,fchs.clientId,deletedReason,deliveryDate,\n" +
            "fchs.expectedQuantity, elnoTorHarvestScheduleId ,fchs.elnoTorId, fc._id as elnoTor_id,\n" +
            "gatePassNo, harvestDate,harvestorUserId,noOfLabourers,noOfSkus,referenceId,\n" +
            "referenceTableId,scheduleDate,skuTypeId,fchs.vehicleId,fchs._id,fchs.active,\n" +
            "fchs.createdBy,fchs.createdDate,fchs.lastModifiedBy,fchs.lastModifiedDate,fc.CropTypeId,\n" +
            "cs.HarvestUnitId,um.UnitName,tripNumber,fchs.ReferenceId,fchs.harvestScheduleName from ElnoTorHarvestSchedule fchs \n" +
            "inner Join farmerCrops fc on fchs.ElnoTorId = fc.ElnoTorId  and fc.harvestStatusId <> 4 and fc.active = 1 inner JOIN Crops cs on fc.CropTypeId = cs.CropTypeId \n" +
            "Left Join VehicleMaster vm on fchs.VehicleId = vm.VehicleId \n" +
            "Left JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId where fchs.ElnoTorHarvestScheduleId > 0  and fchs.elnoTorId = ? and fchs.active = 1  and " +
            "(( fchs.HarvestDate is not null and fchs.HarvestDate <> '' ) ||\n" +
            "\t(fchs.scheduledate is not null and fchs.scheduleDate <> '' ))   )harvestSchedule where  not  \n" +
            "exists( select 1 from elnotorHarvests fch where fch.ElnoTorHarvestScheduleId\n" +
            " = harvestSchedule.elnoTorHarvestScheduleId) order by harvestSchedule.harvestDate COLLATE NOCASE ASC LIMIT ?  OFFSET ? ";

    /**
     * Across all active crops, pages the open schedules with no recorded harvest, adding farmer,
     * mobile, land position and crop names. Inner joins to farmers, lands and the harvest unit
     * drop schedules missing any of them. Rows sort by harvest date ignoring case, and the
     * arguments are LIMIT then OFFSET.
     */
    public static final String SCHEDULED_HARVEST_LIST_WITHOUT_FILTER = "select * from (select batchCreationDate,batchNumber,fchs.clientId,deletedReason,deliveryDate," +
            "\n" +
            "fchs.expectedQuantity,elnoTorHarvestScheduleId ,fchs.elnoTorId,fc._id  as elnoTor_id,\n" +
            " gatePassNo, harvestDate,harvestorUserId,noOfLabourers,noOfSkus,referenceId,\n" +
            " referenceTableId,scheduleDate,skuTypeId,tripNumber,fchs.vehicleId,fchs._id,\n" +
            " fchs.active,fchs.createdBy,fchs.createdDate,fchs.lastModifiedBy,fchs.lastModifiedDate,\n" +
            " fc.CropTypeId,cs.HarvestUnitId,um.UnitName,f._id as farmerLocalId,f.FirstName,f.MobileNumber,f.CropexFarmerCode as farmerCode,\n" +
            " l.LandName,l.latitude,l.longitude,cs.CropName,cs.CropNameTrn,cs.CropTypeDesc,cs.CropTypeDescTrn,fc.area,f._id as FarmerLocalId,fchs.harvestScheduleName" +
            " from ElnoTorHarvestSchedule fchs inner Join farmerCrops fc on fchs.ElnoTorId = fc.ElnoTorId and fc.harvestStatusId <> 4   and fc.active = 1 \n" +
            "inner JOIN Crops cs on fc.CropTypeId = cs.CropTypeId\n" +
            "inner Join farmers f on fc.Farmer_Id = f._id\n" +
            "inner join lands l on fc.LandId = l.LandId\n" +
            "Left Join VehicleMaster vm on fchs.VehicleId = vm.VehicleId\n" +
            "inner JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId where fchs.ElnoTorHarvestScheduleId > 0 and fchs.active = 1  and (( fchs.HarvestDate is not null and fchs.HarvestDate" +
            " <> '' ) ||\n" +
            "\t(fchs.scheduledate is not null and fchs.scheduleDate <> '' ))  )harvestSchedule where not exists (select 1 from elnotorHarvests fch where fch" +
            ".ElnoTorHarvestScheduleId = harvestSchedule.elnoTorHarvestScheduleId ) order by harvestSchedule.harvestDate COLLATE NOCASE ASC LIMIT ?  OFFSET ? ";

    /**
     * Pages the active harvests recorded on one crop, oldest modification first, with SKU type
     * name, harvest unit name and owner farmer id. Arguments go in the order crop local id, LIMIT,
     * OFFSET.
     */
    @FieldName
    public static final String SCHEDULED_HARVEST_HISTORY_LIST = "select fch._id,harvestDate,fch.SkuTypeId,NoOfSacks,harvestQuantity,batchNumber,\n" +
            "stm.SkuTypeName,fc.CropTypeId,um.UnitNameTrn,um.UnitName,fch.TransactionNumber,fc.farmer_id as farmerLocalId from ElnoTorHarvests \n" +
            "fch Left join SKUTypeMaster stm on fch.SkuTypeId = stm.SkuTypeId\n" +
            " INNER JOIN farmerCrops fc on fch.ElnoTorId = fc.ElnoTorId and fc.active = 1 \n" +
            " INNER JOIN Crops cs on fc.CropTypeId = cs.CropTypeId\n" +
            " INNER JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId where fch.elnoTor_Id = ? and fch.active = 1 \n" +
            " order by fch.LastModifiedDate COLLATE NOCASE ASC LIMIT  ?  OFFSET ?";

    /**
     * Same open-schedule selection as SCHEDULED_HARVEST_LIST, but keyed by the schedule's local
     * crop id and not paged. The only ORDER BY sits inside the derived table; the outer query adds
     * none. It takes one argument.
     */
    public static final String SCHEDULED_HARVEST_LIST_BY_FARMER_CROP_ID = " select * from (select batchCreationDate,batchNumber,fchs.clientId,deletedReason,deliveryDate,\n" +
            "fchs.expectedQuantity, elnoTorHarvestScheduleId ,fchs.elnoTorId,fc._id as elnoTor_id,\n" +
            "gatePassNo, harvestDate,harvestorUserId,noOfLabourers,noOfSkus,referenceId,\n" +
            "referenceTableId,scheduleDate,skuTypeId,fchs.vehicleId,fchs._id,fchs.active,\n" +
            "fchs.createdBy,fchs.createdDate,fchs.lastModifiedBy,fchs.lastModifiedDate,fc.CropTypeId,\n" +
            "cs.HarvestUnitId,um.UnitName,tripNumber,fchs.ReferenceId,fchs.harvestScheduleName from ElnoTorHarvestSchedule fchs \n" +
            "inner Join farmerCrops fc on fchs.ElnoTorId = fc.ElnoTorId and fc.harvestStatusId <> 4   and fc.active = 1 \n" +
            "inner JOIN Crops cs on fc.CropTypeId = cs.CropTypeId \n" +
            "Left Join VehicleMaster vm on fchs.VehicleId = vm.VehicleId \n" +
            "Left JOIN UnitMaster um on cs.HarvestUnitId = um.UnitId where fchs.elnoTor_id = ? and fchs.active = 1  and (( fchs.HarvestDate is not null and fchs.HarvestDate <> '' )" +
            " ||\n" +
            "\t(fchs.scheduledate is not null and fchs.scheduleDate <> '' )) order by fchs.lastModifiedDate )harvestSchedule where  not  \n" +
            "exists( select 1 from elnotorHarvests fch where fch.ElnoTorHarvestScheduleId\n" +
            "= harvestSchedule.elnoTorHarvestScheduleId) ";


    /**
     * Lists active item types with the description of their mapped reference table; an item type
     * without a TableMappingMaster row is dropped by the inner join.
     */
    @FieldName
    public static final String GET_ITEM_TYPES_LIST = "select itm.itemTypeDescTrn,itm.itemTypeDesc,tmm.description,itm.ItemTypeId from ItemTypeMaster itm \n" +
            "inner join TableMappingMaster tmm on itm.ReferenceTableTypeId = tmm.TableTypeId  where itm.active = 1 ";

    /**
     * Returns each distinct calendar day on which an active disbursement request with one of the
     * listed statuses was created. DATE() drops the time, so two requests at different hours of
     * one day give one row. The status row must be active, and no order is applied.
     */
    @FieldName
    public static final String ACCOUNTS_GET_DISBURSEMENT_REQUEST_CREATED_DATES = " SELECT DISTINCT DATE ( dr.createdDate) as createdDate"
            + " FROM DisbursementRequest "
            + " dr "
            + " "
            + " INNER JOIN DisbursementRequestStatus DRS ON "
            + "dr.StatusId =DRS "
            + " .DisbursementRequestStatusId AND DRS.Active=1 "
            + " WHERE "
            + " dr.Active= 1 AND DRS.Status IN ( ? ) ";



    /**
     * Distinct creation days of active requests with listed statuses, created on or after a lower
     * bound, newest first. Arguments go in the order status list, lower bound. The bound is
     * compared with the full CreatedDate value, not its DATE() part.
     */
    @FieldName
    public static final String ACCOUNTS_GET_DISBURSEMENT_REQUEST_LAST_CREATED_DATES = " SELECT DISTINCT DATE ( dr.createdDate) as createdDate"
            + " FROM DisbursementRequest "
            + " dr "
            + " "
            + " INNER JOIN DisbursementRequestStatus DRS ON "
            + "dr.StatusId =DRS "
            + " .DisbursementRequestStatusId AND DRS.Active=1 "
            + " WHERE "
            + " dr.Active= 1 AND DRS.Status IN ( ? )  AND dr.CreatedDate >= ? "
            + " ORDER BY dr.createdDate DESC ";

    /**
     * Distinct creation days of active requests with listed statuses, newest first, with no lower
     * bound. It takes one argument, the status list.
     */
    @FieldName
    public static final String ACCOUNTS_GET_DISBURSEMENT_REQUEST_PENDING_CREATED_DATES = " SELECT DISTINCT DATE ( dr.createdDate) as createdDate"
            + " FROM DisbursementRequest "
            + " dr "
            + " "
            + " INNER JOIN DisbursementRequestStatus DRS ON "
            + "dr.StatusId =DRS "
            + " .DisbursementRequestStatusId AND DRS.Active=1 "
            + " WHERE "
            + " dr.Active= 1 AND DRS.Status IN ( ? ) "
            + " ORDER BY dr.createdDate DESC ";

    /**
     * Joins two request sets with UNION, which also removes duplicate rows. Farmer suppliers (type
     * 1) show farmer name and contact; type-2 suppliers show 'UnAssigned' with empty mobile and
     * local id. unitName is the approved unit when status is 'approved', otherwise the requested
     * one. rejectedReason takes the delivery failure reason for 'Disburse Fail'. The outer filter
     * keeps a row when any of farmer name, item type or money type matches. Nine placeholders:
     * from, to, statuses; the same three again; then three quoted '%?%' terms.
     */
    @FieldName
    public static final String ACCOUNT_GET_DISBURSEMENT_REQUEST_BY_DATES = " select farmerName as farmerName , itemType, unitName,moneyTypeId,itemTypeId, requestedAmount,approvedAmount,requestedQuantity,\n"
            + "approvedQuantity,requestedQuantity,approvedAmount,comment,createdDate,moneyTypeName,status,disbursementRequestId,\n"
            + "rejectedReason,disbursementRequest_id,farmerMobileNumber,farmerLocal_Id,managerFirstName,managerLastName,managerMobileNumber\n"
            + " from\n"
            + "(SELECT  F.FirstName as farmerName , ITM.ItemTypeDesc as itemType ,CASE WHEN DRS.Status = 'approved' \n"
            + " THEN  LUM.UnitName  ELSE UM.UnitName  END as unitName ,\n"
            + " DR.MoneyTypeId as moneyTypeId, DR.ItemTypeId as itemTypeId , DR.RequestedAmount \n"
            + " as requestedAmount ,DR.ApprovedAmount as approvedAmount,DR.RequestedQuantity as \n"
            + " requestedQuantity ,DR.ApprovedQuantity as approvedQuantity, \n"
            + " DR.Comments as comment, DR.CreatedDate as createdDate, MTM.MoneyTypeName as \n"
            + " moneyTypeName , DRS.Status as status ,DR.DisbursementRequestId as \n"
            + " disbursementRequestId,  case when drs.status = 'Disburse Fail' Then dd.FailureReason else DR.RejectedReason end as rejectedReason ,\n"
            + " DR._id as disbursementRequest_id, F.MobileNumber as farmerMobileNumber , \n"
            + " F._id as farmerLocal_Id,\n"
            + " U.FirstName as managerFirstName , U.LastName as managerLastName ,U.Phone as \n"
            + " managerMobileNumber \n"
            + " FROM DisbursementRequest DR  \n"
            + " INNER JOIN Suppliers S  ON \n"
            + " DR.Supplier_id=S._id  AND S.Active= 1 and s.supplierTypeId = 1  \n"
            + " inner JOIN  Farmers F  ON F.FarmerId= S.FarmerId AND F.Active= 1  \n"
            + " INNER JOIN DisbursementRequestStatus DRS ON DR.StatusId =DRS\n"
            + " .DisbursementRequestStatusId AND DRS.Active=1 \n"
            + " LEFT JOIN ItemTypeMaster ITM  ON ITM.ItemTypeId=DR.ItemTypeId AND ITM.Active= 1 \n"
            + " LEFT JOIN MoneyTypeMaster MTM  ON MTM.MoneyTypeId=DR.MoneyTypeId AND MTM.Active= 1 \n"
            + " LEFT JOIN UnitMaster UM ON  UM.UnitId =DR.RequestedUnitId  AND UM.Active= 1\n"
            + " LEFT JOIN UnitMaster LUM ON  LUM.UnitId =DR.ApprovedUnitId  AND LUM.Active= 1\n"
            + " LEFT JOIN Users U ON DR.ActionedBy = U.UserId AND U.Active=1  left join DisbursementDelivery dd on dr.DisbursementDetailsId = dd.DisbursementDetailsId \n"
            + " and dd.DeliveryStatusId = 3 \n"
            + " WHERE DR.Active=1 AND DATE (DR.CreatedDate) BETWEEN   ?  AND ? \n"
            + " AND  DRS.Status IN  ( ? )  UNION  SELECT  'UnAssigned' as farmerName\n"
            + " , ITM.ItemTypeDesc as itemType ,CASE WHEN DRS.Status = 'approved'   THEN  LUM.UnitName  ELSE UM.UnitName  END as unitName ,\n"
            + "  DR.MoneyTypeId as moneyTypeId, DR.ItemTypeId as itemTypeId , DR.RequestedAmount \n"
            + "  as requestedAmount ,DR.ApprovedAmount as approvedAmount,DR.RequestedQuantity as \n"
            + "  requestedQuantity ,DR.ApprovedQuantity as approvedQuantity, \n"
            + "  DR.Comments as comment, DR.CreatedDate as createdDate, MTM.MoneyTypeName as \n"
            + "  moneyTypeName , DRS.Status as status ,DR.DisbursementRequestId as \n"
            + "  disbursementRequestId,  case when drs.status = 'Disburse Fail' Then dd.FailureReason else DR.RejectedReason end as rejectedReason ,\n"
            + "  DR._id as disbursementRequest_id, ''  as farmerMobileNumber , \n"
            + "  '' as farmerLocal_Id,\n"
            + "  U.FirstName as managerFirstName , U.LastName as managerLastName ,U.Phone as \n"
            + "  managerMobileNumber\n"
            + "  FROM DisbursementRequest DR  \n"
            + "  inner JOIN Suppliers S  ON  DR.Supplier_id=S._id  AND S.Active= 1   and s.SupplierTypeId = 2\n"
            + "  INNER JOIN DisbursementRequestStatus DRS ON DR.StatusId =DRS.DisbursementRequestStatusId AND DRS.Active=1 \n"
            + "  LEFT JOIN ItemTypeMaster ITM  ON ITM.ItemTypeId=DR.ItemTypeId AND ITM.Active= 1 \n"
            + "  LEFT JOIN MoneyTypeMaster MTM  ON MTM.MoneyTypeId=DR.MoneyTypeId AND MTM.Active= 1 \n"
            + "  LEFT JOIN UnitMaster UM ON  UM.UnitId =DR.RequestedUnitId  AND UM.Active= 1\n"
            + "  LEFT JOIN UnitMaster LUM ON  LUM.UnitId =DR.ApprovedUnitId  AND LUM.Active= 1\n"
            + "  LEFT JOIN Users U ON DR.ActionedBy = U.UserId AND U.Active=1  left join DisbursementDelivery dd on dr.DisbursementDetailsId = dd.DisbursementDetailsId \n"
            + " and dd.DeliveryStatusId = 3 \n"
            + "  WHERE DR.Active=1 AND DATE (DR.CreatedDate) BETWEEN   ?  AND ? \n"
            + "  AND  DRS.Status IN  ( ? )\n"
            + " ) DET\n"
            + " where DET.farmerName LIKE '%?%'  OR DET.itemType LIKE '%?%' OR  DET\n"
            + ".MoneyTypeName LIKE '%?%' ";


    /**
     * Returns the same columns and filter as GET_ITEM_TYPES_LIST, sorted by item type description
     * in descending order.
     */
    @FieldName
    public static final String ACCOUNT_GET_ITEM_TYPE_FOR_DISBURSEMENT_REQUEST =
            "select itm.itemTypeDescTrn,itm.itemTypeDesc,tmm.description,itm.ItemTypeId from ItemTypeMaster itm \n"
                    + "inner join TableMappingMaster tmm on itm.ReferenceTableTypeId = tmm.TableTypeId  where itm.active = 1  order by itm.ItemTypeDesc desc " ;

    /**
     * Lists active units referenced by at least one active SKU type, with translated names; units
     * used by no active SKU type are excluded.
     */
    @FieldName
    public static final String ACCOUNT_GET_UNIT_MASTER_LIST = "select UnitNameTrn,UnitName,UnitId from unitMaster where unitId in (\n" +
            "select distinct unitId from skutypeMaster where active = 1) and active = 1";

    /**
     * Lists every money type id and name with no active filter or order.
     */
    @FieldName
    public static final String ACCOUNT_GET_MONET_TYPE_MASTER = "select MoneyTypeName,MoneyTypeId from MoneyTypeMaster ";

    /**
     * Returns visible, active user operations described as 'Receive Harvest' whose functionality
     * is mapped to a screen named 'HomeScreen'. The subquery reads uo.Description from the outer
     * row, so it is evaluated per operation. LIKE without wildcards acts as an equality test that
     * ignores ASCII case. An empty result means no such operation exists.
     */
    @FieldName
    public static final String IS_RECEIVE_HARVEST_ENABLED ="Select * from useroperation uo where Visible = 1 AND Active = 1 AND functionalityId in\n" +
            "(SELECT sfm.functionalityId FROM screenfunctionalitymapping  sfm \n" +
            "join screenmaster sm on sfm.screenId = sm.screenid\n" +
            "where sm.screenname like 'HomeScreen' and  uo.Description = 'Receive Harvest') ";


    /**
     * Distinct calendar days of active ledger entries under the listed ledger heads, created on or
     * after a lower bound, newest first. Arguments go in the order head id list, lower bound.
     */
    @FieldName
    public static final String ACCOUNT_GET_USER_LEDGER_CREATED_DATE= " SELECT DISTINCT DATE (UL.CreatedDate) as CreatedDate "
            + " FROM UserLedger UL "
            + " WHERE UL.Active= 1 AND UL.LedgerHeadId IN ( ? ) "
            + " AND CreatedDate >= ?  ORDER BY createdDate DESC ";


    /**
     * Lists active ledger entries under the listed heads within a date range that carry an item or
     * a money type, with supplier, farmer, item and delivery details through left joins. A missing
     * farmer shows as 'UnAssigned' via ifnull, but its NULL FirstName cannot satisfy the
     * farmer-name LIKE. Such a row survives only if money type or item name matches. Arguments:
     * head ids, from date, to date, then three quoted '%?%' terms.
     */
    @FieldName
    public static final String ACCOUNT_GET_USER_LEDGER_BY_LEDGER_HEAD_ID_AND_CREATED_DATES =
            " SELECT ifnull(F.FirstName,'UnAssigned') as farmerName , IM.Name as itemName, UL.Quantity as quantity, "
                    + " UL.CreditAmount as creditAmount , UL.DebitAmount as debitAmount,  F.MobileNumber as mobileNumber,F._id as farmerLocalId,UL.ItemId as itemId,   MTM.MoneyTypeName as moneyType ,  UL.Comment as comments , DD.FailureReason as failedReason, DD.DeliveryComments as deliveryComments, "
                    + " UL.CreatedDate as createdDate , UL.MoneyTypeId as moneyTypeId, UL.LedgerHeadId as ledgerHeadId "
                    + " FROM UserLedger UL LEFT JOIN Suppliers S  ON "
                    + " UL.Supplier_Id=S._id" + " AND S.Active=1 " + " LEFT JOIN Farmers F ON F.FarmerId=S.FarmerId AND "
                    + " F.Active=1 " + " LEFT JOIN MoneyTypeMaster MTM ON MTM.MoneyTypeId=UL.MoneyTypeId AND MTM.Active=1 "
                    + " LEFT JOIN ItemMaster IM ON IM.ItemId=UL.ItemId AND IM.Active=1  "+
                    " LEFT JOIN DisbursementDelivery DD " +
                    " ON UL._id = DD.UserLedger_id AND DD.Active=1 "

                    + " WHERE UL.LedgerHeadId IN ( ? ) AND DATE (UL.CreatedDate) BETWEEN  ? AND ? "
                    + " AND (UL.ItemId >0 OR UL.MoneyTypeId >0 )  AND UL.ACTIVE=1  AND ( F.FirstName LIKE '%?%' OR MTM.MoneyTypeName LIKE '%?%'  OR IM.Name LIKE '%?%' ) ";



    /**
     * Sums item quantities of active ledger rows under one head whose item is active. SUM over no
     * rows gives NULL rather than 0, so callers must handle a null total.
     */
    @FieldName
    public static final String  ACCOUNT_GET_TOTAL_ITEM_QUANTITY = " select sum(ul.quantity) from userLedger ul\n" +
            " inner join ItemMaster im on ul.itemId = im.itemId\n" +
            " where ul.ledgerHeadId = ?  and  ul.itemId > 0 and im.Active = 1  and ul.active =1 ";

    /**
     * Item quantity total limited to items whose name matches a LIKE pattern. Arguments go in the
     * order ledger head id, pattern, and the pattern must carry its own wildcards. No match gives
     * NULL.
     */
    @FieldName
    public static final String  ACCOUNT_GET_TOTAL_ITEM_QUANTITY_BY_NAME = " select sum(ul.quantity) from userLedger ul\n" +
            " inner join ItemMaster im on ul.itemId = im.itemId\n" +
            " where ul.ledgerHeadId = ?  and  ul.itemId > 0 and im.Active = 1  and ul.active =1  and im.name like ? ";


    /**
     * Totals active ledger rows per supplier, item and money type for disbursement requests whose
     * deliveryStatusId is 1 and whose supplier id is listed. ifnull turns a missing sum into 0,
     * and two rows of quantity 5 and 3 for one item read 8. The totals are joined to active
     * suppliers and their active farmers, so suppliers without a farmer are dropped. It takes one
     * argument, the supplier id list.
     */
    @FieldName
    public static final String ACCOUNT_GET_USER_LEDGER_BY_LEDGER_HEAD_ID =
            "select inv.disbursementRequestLocalId, inv.itemId,im.name as itemName, inv.moneyTypeId,mtm.moneyTypename moneyType , inv.quantity,inv.creditAmount,\n" +
                    " inv.debitAmount,inv.supplierId,fs._id farmerLocalId , fs.firstname as farmerName,fs.mobileNumber,sup._id supplierLocalId,inv.disbursementDetailsId from\n" +
                    "(select ul.itemId,ul.moneyTypeId, ifnull(sum(ul.quantity),0) quantity,ifnull(sum(ul.creditAmount),0) creditAmount,\n" +
                    "ifnull(sum(ul.debitAmount),0) debitAmount ,dr.supplierId,dr._id as disbursementRequestLocalId, dr.disbursementDetailsId from DisbursementRequest  dr\n" +
                    "inner join userLedger ul on dr.disbursementDetailsId = ul.disbursementDetailsId and ul.active = 1\n" +
                    "where dr.deliveryStatusId in(1) and dr.supplierId in(?) \n" +
                    "group By dr.supplierId,ul.itemId,ul.moneyTypeId) inv left join ItemMaster im on inv.itemId = im.itemId and im.active = 1\n" +
                    "left join MoneyTypeMaster mtm on inv.moneyTypeId =  mtm.moneyTypeId\n" +
                    "inner join Suppliers sup on inv.supplierId = sup.supplierId and sup.active = 1 \n" +
                    "inner join farmers fs on sup.farmerId = fs.farmerId and fs.active = 1 ";

    /**
     * Lists the chemicals mapped to one crop type with their chemical type names, ordered by
     * chemical type id so items of one type sit together. It takes one argument, the crop type id.
     */
    @FieldName
    public static final String GET_UNSCHEDULED_INPUT_PLAN_FILTER_DATA = "SELECT acd.AgroChemicalId,acd.NameTrn,acd.Name,act" +
            ".AgroChemicalTypeName,act.AgroChemicalTypeNameTrn,act.AgroChemicalTypeId  " +
            "FROM CropTypeChemicalMapping ctm  INNER JOIN AgroChemicalDetails acd on ctm.AgroChemicalId = acd.AgroChemicalId  " +
            "INNER JOIN AgroChemicalTypes act on acd.AgroChemicalTypeId = act.AgroChemicalTypeId  " +
            "LEFT JOIN UnitMaster um on ctm.ConcentrationUnitId = um.UnitId  " +
            "where ctm.CropTypeId = ? and ctm.Active = 1 order by act.AgroChemicalTypeId";

    /**
     * Returns the standard quantity, concentration and units for one chemical within one crop
     * type's active mapping. Concentration unit and standard quantity unit come from two separate
     * UnitMaster joins. Arguments go in the order chemical id, crop type id.
     */
    @FieldName
    public static final String GET_UNSCHEDULED_INPUT_PLAN_SELECTED_DATA = "SELECT acd.AgroChemicalId,acd.NameTrn,acd.Name,act.AgroChemicalTypeName,act.AgroChemicalTypeNameTrn,ctm.StandardQuantity, \n" +
            "ctm.Concentration,ctm.ConcentrationUnitId,umc.UnitName,umc.UnitNameTrn,umc.UnitId,\n" +
            "acd.StandardQuantity as applicationDetailStandardQuantity, umaq.UnitName as standardQuantityUnitName,\n" +
            "umaq.UnitNameTrn as standardQuantityUnitNameTrn\n" +
            "FROM CropTypeChemicalMapping ctm \n" +
            "INNER JOIN AgroChemicalDetails acd on ctm.AgroChemicalId = acd.AgroChemicalId \n" +
            "INNER JOIN AgroChemicalTypes act on acd.AgroChemicalTypeId = act.AgroChemicalTypeId \n" +
            "LEFT JOIN UnitMaster umc on ctm.ConcentrationUnitId = umc.UnitId\n" +
            "LEFT JOIN UnitMaster umaq on ctm.UnitId = umaq.UnitId \n" +
            "where acd.AgroChemicalId = ? and acd.Active = 1 and ctm.Active = 1 and ctm.CropTypeId = ? ";

    /**
     * Lists the distinct survey forms filled for one applied, active application. It pairs each
     * form with the application and survey local ids. It takes one argument, the application's
     * local id.
     */
    @FieldName
    public static final String GET_UNSCHEDULED_INPUT_PLAN_HISTORY_FORMS = "     SELECT DISTINCT sfm.SurveyFormId , sfm.FormDisplayName,sfm.FormDisplayNameTrn,fca._id as elnoTorApplicationId,fcas._id as elnoTorApplicationSurveyLocalId\n"+
            "     From ElnoTorApplications fca\n"+
            "     LEFT JOIN ElnoTorApplicationChemicals fcac on fca._id = fcac.ElnoTorApplications_id\n"+
            "     LEFT JOIN ElnoTorApplicationSurvey fcas on fcac.ElnoTorApplications_Id = fcas.ElnoTorApplication_Id\n"+
            "     LEFT JOIN SurveyFormMaster sfm on fcas.SurveyFormId = sfm.SurveyFormId\n"+
            "     Where  fca._id = ? and fca.Active = 1 and fca.Applied = 1 and fcac.Active = 1\n"+
            "     and sfm.FormValid = 1 and sfm.Active = 1 ";

    /**
     * Lists the distinct attribute labels and values of one survey on one applied application, in
     * attribute Sequence order. Arguments go in the order application local id, survey local id.
     */
    @FieldName
    public static final String GET_UNSCHEDULED_INPUT_PLAN_HISTORY_ATTRIBUTES= "SELECT DISTINCT sfam.AttributeDisplayName, sfam.AttributeDisplayNameTrn, fcasd.AttributeValue\n"+
            "From ElnoTorApplications fca\n"+
            "LEFT JOIN ElnoTorApplicationChemicals fcac on fca._id = fcac.ElnoTorApplications_id\n"+
            "LEFT JOIN ElnoTorApplicationSurvey fcas on fcac.ElnoTorApplications_Id = fcas.ElnoTorApplication_Id\n"+
            "LEFT JOIN ElnoTorApplicationSurveyData fcasd on fcas._id = fcasd.ElnoTorApplicationSurvey_Id\n"+
            "LEFT JOIN SurveyFormAttributeMaster sfam on fcasd.SurveyFormAttributeId = sfam.SurveyFormAttributeId\n"+
            "LEFT JOIN SurveyFormMaster sfm on fcas.SurveyFormId = sfm.SurveyFormId\n"+
            "Where  fca._id = ? and fcas._id = ? and fca.Active = 1 and \n"+
            "fca.Applied = 1 and fcac.Active = 1\n"+
            "ORDER By sfam.Sequence ASC   ";

    /**
     * Returns one row per applied, active application on a crop, newest applied first, with
     * chemical, type, unit and applied quantity lists joined by commas. ScheduledUnitNameList
     * takes the schedule's quantity unit when set and otherwise the crop mapping's unit: a NULL
     * schedule unit with mapping unit "ml" contributes "ml". It takes one argument, the crop's
     * local id.
     */
    @FieldName
    public static final String GET_APPLICATION_PLAN_HISTORY="    SELECT amm.ApplicationMethodName,amm.ApplicationMethodNameTrn,ass    .ApplicationScheduleName,ass.ApplicationScheduleNameTrn,\n"+
            "    fca.AppliedDate,fca.ChemicalsMixed,\n"+
            "    GROUP_CONCAT(acd.Name) as NameList,\n"+
            "    GROUP_CONCAT(acd.NameTrn) as NameTrnList, \n"+
            "    GROUP_CONCAT(act.AgroChemicalTypeName ) as AgroChemicalTypeNameList,\n"+
            "    GROUP_CONCAT(act.AgroChemicalTypeNameTrn) as AgroChemicalTypeNameTrnList,\n"+
            "    GROUP_CONCAT(ifnull(umaq.UnitName,umac.UnitName)) as ScheduledUnitNameList,\n"+
            "    GROUP_CONCAT(ifnull(umaq.UnitNameTrn,umac.UnitNameTrn)) as     ScheduledUnitNameTrnList,\n"+
            "    GROUP_CONCAT(umac.UnitName) as UnitNameList,\n"+
            "    GROUP_CONCAT(umac.UnitNameTrn) as UnitNameTrnList,\n"+
            "    GROUP_CONCAT(fcac.AppliedQuantity) as AppliedQuantityList,\n"+
            "    fca._id as elnoTorApplicationLocalId    From ElnoTorApplications fca\n"+
            "    LEFT JOIN ApplicationMethodMaster amm on fca.MethodOfApplicationId = amm.ApplicationMethodId\n"+
            "    LEFT JOIN ApplicationSchedule ass on fca.ApplicationScheduleId = ass.ApplicationScheduleId\n"+
            "    LEFT JOIN ElnoTorApplicationChemicals fcac on fca._id = fcac.ElnoTorApplications_id\n"+
            "    LEFT JOIN AgroChemicalDetails acd on fcac.AgroChemicalId = acd.AgroChemicalId\n"+
            "    LEFT JOIN AgroChemicalTypes act on acd.AgroChemicalTypeId = act.AgroChemicalTypeId\n"+
            "    LEFT JOIN FarmerCrops fc on fca.ElnoTor_id = fc._id\n"+
            "    LEFT JOIN CropTypeChemicalMapping ctcm on acd.AgroChemicalId = ctcm.AgroChemicalId and fc.CropTypeId = ctcm.CropTypeId\n"+
            "    LEFT JOIN ApplicationChemical ac on ac.AgroChemicalId = fcac.AgroChemicalId and ass.ApplicationScheduleId = ac.ApplicationScheduleId\n"+
            "    LEFT JOIN UnitMaster umaq on ac.QuantityUnitid = umaq.UnitId\n"+
            "    LEFT JOIN UnitMaster umac on ctcm.UnitId = umac.UnitId \n"+
            "    Where  fca.ElnoTor_id = ? and fca.Active = 1 and fca.Applied = 1 and fcac    .Active = 1 and ctcm.Active = 1\n"+
            "    GROUP By fca._id \n"+
            "    ORDER By fca.AppliedDate DESC ";



}
