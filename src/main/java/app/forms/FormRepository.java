/*
 * Builds and runs raw SQL over the app's SQLCipher database to list forms in given approval
 * states, the users who created them and the days they were captured. getFormRecords is the main
 * entry: it takes status ids, an optional date range, optional per-type id filters and creator
 * ids. It combines up to four sub-queries from the build*Query methods with UNION, wraps them in
 * an outer SELECT ordered by capture date and maps each row to a FormItem. The sub-queries must
 * keep the same thirteen columns in the same order, since UNION lines them up by position and the
 * row mapping reads them by index. getCaptureDates yields quoted, newest-first dates in the shape
 * the builders expect, and the static helpers resolve subordinate users and activity ids by name.
 */
package app.forms;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.farmer.form.FormTextUtils;
import net.sqlcipher.database.SQLiteDatabase;

public class FormRepository {

    /**
     * Used by getFormRecords and getCaptureDates; the static methods take their database as a
     * parameter instead.
     */
    public SQLiteDatabase database;

    public FormRepository(SQLiteDatabase database) {
        this.database = database;
    }


    /**
     * Fetches the UserIds which is/are subordinate(s) to the user.
     *
     * @return ArrayList<Integer> subordinateUserIds.
     */
    public static ArrayList<Integer> getSubordinateUserIds(SQLiteDatabase database) {
        ArrayList<Integer> subordinateUserIds = new ArrayList<>();

        // Returns active users whose level is exactly one above the signed user's level, looked up
        // through the userId held in SignedUser. For example, a signed user at level 2 yields the
        // active level 3 users. If the signed user is missing or inactive, the inner select gives
        // no level and the list comes back empty.
        Cursor cursor = database.rawQuery("select userId from users where level = (select level+1 from Users where userId =(select userId from SignedUser) and active = 1) and active = 1", null);
        while (cursor.moveToNext()) {
            subordinateUserIds.add(cursor.getInt(0));
        }
        cursor.close();
        return subordinateUserIds;
    }

    public final String buildFarmerSurveyQuery(
            List<Integer> stateIds,
            List<String> datesYYYYsspMMsspDD,
            List<Integer> farmerSurveyIds,
            List<Integer> usersId,
            boolean isAnyField
    ) {
        // Starts the farmer-survey sub-query, joining the status ids with commas into the
        // approvalStatusId in(...) list. The //0, //2 markers number the output columns, which
        // must match the other three builders because getFormRecords unions them by position. A
        // survey counts only when its master form is active and valid and its farmer is active.
        String farmerSurveyQuery = FormTextUtils.appendJoinedItems(",", stateIds, FormTextUtils.startBuilder("SELECT 'FarmerSurvey' as FormType, CASE WHEN sfm.formDisplayName NOT NULL  " +//0
                "THEN sfm.formDisplayName " +

                "ELSE sfm.formName END as FormName " +

                ",f.firstName as FarmerName" +//2

                ",f.farmerCode as FarmerCode\n" +

                ", '' as PlotName" +//4

                ", '' as UserRole" +

                ", fs.comment as Comment" +//6

                ", fs.lastModifiedDate as CaptureDate" +

                ", fs.approvalStatusId as Status" +//8

                ", fs._id as ReferenceId " +
                ", u.firstname,u.phone, g.isdCode  \n" +

                "FROM FarmerSurvey fs\n" +

                "\nINNER JOIN SurveyFormMaster sfm on fs.surveyFormId= sfm.surveyFormId and sfm.active = 1 and sfm.formValid = 1" +

                "\nINNER JOIN Farmers f on f._id = fs.farmers_id LEFT JOIN users u on u.userId = fs.createdBy " +
                "inner join geoMaster g on u.geoId = g.geoId " +
                " where fs.active = 1 and u.active =1 and  f.active = 1  and fs.approvalStatusId in("), ")");

        if(isAnyField)
        {
            // When set, keeps only forms whose master has ApprovalRequired above zero.
            farmerSurveyQuery=FormTextUtils.concatTwoStrings(farmerSurveyQuery , " and sfm.ApprovalRequired > 0 ");
        }
        // A null or empty id list leaves the form type unrestricted rather than matching nothing.
        if (farmerSurveyIds != null && !farmerSurveyIds.isEmpty()) {
            farmerSurveyQuery = FormTextUtils.appendJoinedItems(",", farmerSurveyIds, FormTextUtils.newBuilderTwo(farmerSurveyQuery,
                    " and sfm.surveyFormId in("), ")"
            );
        }

        // The creator filter is appended unconditionally, so usersId must be non-null.
        // getFormRecords only calls the builders once its creator list is non-empty.
        farmerSurveyQuery = FormTextUtils.appendJoinedItems(",", usersId, FormTextUtils.newBuilderTwo(farmerSurveyQuery,
                " and fs.createdBy in("), ")");

        // Dates are inserted exactly as given, so each must already carry SQL quotes, and the list
        // is read newest first. For example, ['d3','d2','d1'] gives between 'd1' AND 'd3': the
        // last element is the lower bound and the first the upper. getCaptureDates returns dates
        // in exactly this quoted, descending form. A null or empty list adds no date condition.
        farmerSurveyQuery = FormTextUtils.concatTwoStrings(farmerSurveyQuery , datesYYYYsspMMsspDD != null && !datesYYYYsspMMsspDD.isEmpty() ? FormTextUtils.appendTwoStrings(FormTextUtils
                        .startBuilder(" AND date(fs.lastModifiedDate) between ")
                        .append(datesYYYYsspMMsspDD.get(datesYYYYsspMMsspDD.size() - 1))
                        .append(" AND "),
                datesYYYYsspMMsspDD.get(0), " ") : "");

        return farmerSurveyQuery;
    }

    public final String buildScheduledActivityQuery(
            List<Integer> stateIds,
            List<String> datesYYYYsspMMsspDD,
            List<Integer> activityIds,
            List<Integer> usersId,
            boolean isAnyField
    ) {
        // Scheduled activities are completed, mapped ElnoTorActivities rows with a positive
        // activityScheduleId. The plot comes from the crop's land and the farmer from the crop,
        // while FarmerCode is left blank to keep the shared column shape.
        String scheduledActivityQuery = FormTextUtils.appendJoinedItems(",", stateIds, FormTextUtils.startBuilder("SELECT 'ScheduledActivity' as FormType," +//0
                "am.activityName as FormName " +

                ",f.firstName as FarmerName" +//2

                ",'' as FarmerCode\n" +

                ", l.landName as PlotName" +//4

                ", '' as UserRole" +

                ", fca.comment as Comment" +//6

                ", fca.lastModifiedDate as CaptureDate" +

                ", fca.approvalStatusId as Status" +//8

                ", fca._id as ReferenceId " +
                ", u.firstName,u.phone, g.isdCode  \n" +

                "FROM ElnoTorActivities fca\n" +

                "\nINNER JOIN FarmerCrops fc on fc._id = fca.elnotor_id" +

                "\nINNER JOIN Lands l on fc.land_id = l._id" +

                "\nINNER JOIN Farmers f on f._id = fc.farmer_id " +
                "INNER JOIN ActivityMaster am on am.activityId= fca.activityId and am.active = 1 " +
                "\nLEFT JOIN users u on u.userId = fca.createdBy " +
                "inner join geoMaster g on u.geoId = g.geoId \n" +
                "WHERE fca.activitymapped = 1 and  fc.active = 1 and  fca.active  = 1 and u.active =1 and f.active = 1  and ( fca.activityScheduleId is not null AND fca.activityScheduleId>0)" +
                " AND fca.completionDate is not null  AND fca.approvalStatusId in("), " )");

        if(isAnyField)
        {
            scheduledActivityQuery=FormTextUtils.concatTwoStrings(scheduledActivityQuery , " and am.ApprovalRequired > 0 ");
        }

        // Filters by the ActivityMaster id, not by the ElnoTorActivities row id.
        if (activityIds != null && !activityIds.isEmpty()) {
            scheduledActivityQuery = FormTextUtils.appendJoinedItems(",", activityIds, FormTextUtils.newBuilderTwo(scheduledActivityQuery,
                    " and am.activityId in("), ")"
            );
        }

        scheduledActivityQuery = FormTextUtils.appendJoinedItems(",", usersId, FormTextUtils.newBuilderTwo(scheduledActivityQuery,
                " and fca.createdBy in("), ")");

        // Same newest-first date handling as the farmer-survey builder, applied to the activity's
        // lastModifiedDate.
        scheduledActivityQuery = FormTextUtils.concatTwoStrings(scheduledActivityQuery ,  datesYYYYsspMMsspDD != null && !datesYYYYsspMMsspDD.isEmpty() ? FormTextUtils.appendTwoStrings(FormTextUtils
                        .startBuilder(" AND date(fca.lastModifiedDate) between ")
                        .append(datesYYYYsspMMsspDD.get(datesYYYYsspMMsspDD.size() - 1))
                        .append(" AND "),
                datesYYYYsspMMsspDD.get(0), " ") : "");

        return scheduledActivityQuery;
    }

    public final String buildUserSurveyQuery(
            List<Integer> stateIds,
            List<String> datesYYYYsspMMsspDD,
            List<Integer> userSurveyFormIds,
            List<Integer> usersId,
            boolean isAnyFormField
    ) {
        // User surveys have no farmer or plot, so those columns are empty strings and UserRole
        // carries the creator's role instead. The creator is inner-joined, so a survey without an
        // active user row drops out.
        String userSurveyQuery = FormTextUtils.appendJoinedItems(",", stateIds, FormTextUtils.startBuilder("SELECT 'UserSurvey' as FormType," +//0
                "  CASE WHEN sfm.formDisplayName NOT NULL  THEN sfm.formDisplayName " +

                "ELSE sfm.formName END as FormName" +//1

                "   ,'' as FarmerName" +//2

                ",'' as FarmerCode\n" +

                ", '' as PlotName" +//4

                ", u.role as UserRole" +

                ", us.comment as Comment" +//6

                ", us.lastModifiedDate as CaptureDate" +

                ", us.approvalStatusId as Status" +//8

                ", us._id as ReferenceId" +
                ", u.firstName,u.phone, g.isdCode \n" +

                "FROM UserSurvey us\n" +

                "\nINNER JOIN SurveyFormMaster sfm on us.surveyFormId= sfm.surveyFormId and sfm.active = 1 and sfm.formValid = 1" +

                "\nINNER JOIN Users u on u.userId = us.createdBy inner join geoMaster g on u.geoId = g.geoId  where us.active = 1 and u.active =1 and us.approvalStatusId in("), ")");

        if(isAnyFormField)
        {
            userSurveyQuery=FormTextUtils.concatTwoStrings(userSurveyQuery , " and sfm.ApprovalRequired > 0 ");
        }

        if (userSurveyFormIds != null && !userSurveyFormIds.isEmpty()) {
            // Filters on the survey form master id, the same key the farmer-survey builder uses.
            userSurveyQuery = FormTextUtils.appendJoinedItems(",", userSurveyFormIds, FormTextUtils.newBuilderTwo(userSurveyQuery,
                    " and sfm.surveyFormId in("), ")"
            );
        }

        userSurveyQuery = FormTextUtils.appendJoinedItems(",", usersId, FormTextUtils.newBuilderTwo(userSurveyQuery,
                " and us.createdBy in("), ")");

        userSurveyQuery = FormTextUtils.concatTwoStrings(userSurveyQuery , datesYYYYsspMMsspDD != null && !datesYYYYsspMMsspDD.isEmpty() ? FormTextUtils.appendTwoStrings(FormTextUtils
                        .startBuilder(" AND date(us.lastModifiedDate) between ")
                        .append(datesYYYYsspMMsspDD.get(datesYYYYsspMMsspDD.size() - 1))
                        .append(" AND "),
                datesYYYYsspMMsspDD.get(0), " ") : "");

        return userSurveyQuery;
    }

    /**
     * Fetches the subordinate Users who created any ElnoTorActivities/UserSurvey/FarmerSurvey record in one of the given approval states.
     *
     * @return List<GeoSummary> geoSummaries.
     */
    public static List<GeoSummary> getCreatorUsers(SQLiteDatabase database, List<Integer> stateIds) {
        List<GeoSummary> geoSummaries = new ArrayList<>();
        // The subordinate ids and status ids become plain comma lists and are spliced into each of
        // the three IN clauses, one per source table. UNION removes a creator who appears in more
        // than one table.
        String subordinateUserIds = TextUtils.join(",", getSubordinateUserIds(database));
        String states = TextUtils.join(",", stateIds);
        Cursor cursor = database.rawQuery(FormTextUtils.newBuilderFive(" select 'Users' as FormType " +//0
                ", " +
                " FirstName, LastName" +//2

                ", UserId" +//3
                ", Email" +//4
                " from Users where userId in(\n" +
                " select distinct createdBy from farmerSurvey where approvalStatusId in (", states, ") " +
                "and active = 1 and createdBy IN (", subordinateUserIds, " ) \n" +
                " union\n" +

                " select distinct createdBy from ElnoTorActivities where approvalStatusId in (")
                .append(states).append(") and active = 1 and createdBy " +
                "IN (").append(subordinateUserIds).append(" ) \n" +
                " union\n select distinct createdBy from UserSurvey where approvalStatusId in (").append(states).append(") and active = 1 and createdBy " +
                "IN (").append(subordinateUserIds).append(" ) \n" +
                "    ) "
        ).toString()
                , null);
        while (cursor.moveToNext()) {
            // Column mapping: name receives the constant 'Users' from column 0, code the first
            // name and level the user id. Last name and email are read and then discarded.
            GeoSummary gs = new GeoSummary();
            gs.name = cursor.getString(0);
            gs.code = cursor.getString(1);
            cursor.getString(2);
            gs.level = cursor.getInt(3);
            cursor.getString(4);
            geoSummaries.add(gs);
        }
        cursor.close();
        return geoSummaries;
    }

    public static ArrayList<Integer> getActivityIdsByName(SQLiteDatabase database, String name) {
        // The name is bound inside the LIKE pattern, so '%' or '_' typed in it act as wildcards.
        // Only activities used by at least one active ElnoTorActivities row are returned.
        String activityNameQuery = " select am.ActivityId from activityMaster am where\n" +
                "exists (select 1 from farmercropactivities fca where fca.activityId =  am.activityid and fca.active = 1 ) \n" +
                "and  am.activityName like  '%' || ? || '%' and active = 1 ";
        ArrayList<Integer> activityIds = new ArrayList<>();
        // String.valueOf turns a null name into the text "null", so a null search matches names
        // containing that word instead of failing.
        Cursor cursor = database.rawQuery(activityNameQuery, new String[]{String.valueOf(name)});
        while (cursor.moveToNext()) {
            activityIds.add(cursor.getInt(0));
        }
        cursor.close();
        return activityIds;
    }

    public final String buildCustomFormQuery(
            List<Integer> statusIds,
            List<String> dates,
            List<Integer> activityIds,
            List<Integer> creatorIds,
            boolean isAnyForm
    ) {
        // Custom forms are the rest of the same ElnoTorActivities table: activityScheduleId null
        // or 0, completed, and matched to an active, mapped CustomFormMapping row for the same
        // activity and the crop's crop type. The output columns mirror the scheduled-activity
        // builder so both can sit in one UNION.
        String CustomFormQuery = FormTextUtils.appendJoinedItems(",", statusIds, FormTextUtils.startBuilder("SELECT 'CustomForm' as FormType," +//0
                "am.activityName as FormName " +

                ",f.firstName as FarmerName" +//2

                ",'' as FarmerCode\n" +

                ", l.landName as PlotName" +//4

                ", '' as UserRole" +

                ", fca.comment as Comment" +//6

                ", fca.lastModifiedDate as CaptureDate" +

                ", fca.approvalStatusId as Status" +//8

                ", fca._id as ReferenceId" +
                ", u.firstName,u.phone, g.isdCode  \n" +

                "FROM ElnoTorActivities fca\n" +

                "\nINNER JOIN ActivityMaster am on am.activityId= fca.activityId and am.active = 1 " +

                "\nINNER JOIN FarmerCrops fc on fc._id = fca.elnotor_id" +

                "\ninner join CustomFormMapping cfm on fca.ActivityId = cfm.ActivityId and cfm.CropTypeId = fc.croptypeid and cfm.ActivityMapped = 1 and cfm.Active = 1" +

                "\nINNER JOIN Farmers f on f._id = fc.farmer_id " +
                "INNER JOIN Lands l on fc.land_id = l._id\n" +
                "LEFT JOIN users u on u.userId = fca.createdBy " +
                "inner join geoMaster g on u.geoId = g.geoId \n" +
                "WHERE f.active = 1 and fc.active = 1 and u.active =1 and (fca.activityScheduleId is null OR fca.activityScheduleId=0 ) " +
                "AND fca.completionDate is not null  " +
                "AND fca.active = 1 " +
                "and fca.approvalStatusId in("), ")");

        if(isAnyForm)
        {
            CustomFormQuery=FormTextUtils.concatTwoStrings(CustomFormQuery , " and am.ApprovalRequired > 0 ");
        }

        if (activityIds != null && !activityIds.isEmpty()) {
            // Here activityIds holds the "CustomForm" ids from getFormRecords, compared with the
            // ActivityMaster id.
            CustomFormQuery = FormTextUtils.appendJoinedItems(",", activityIds, FormTextUtils.newBuilderTwo(CustomFormQuery,
                    " and am.activityId in("), ")"
            );
        }

        CustomFormQuery = FormTextUtils.appendJoinedItems(",", creatorIds, FormTextUtils.newBuilderTwo(CustomFormQuery,
                " and fca.createdBy in("), ")");

        // Same quoted, newest-first date range as the other builders: the last list element is the
        // lower bound.
        CustomFormQuery = FormTextUtils.concatTwoStrings(CustomFormQuery , dates != null && !dates.isEmpty() ? FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(
                        " AND date(fca.lastModifiedDate) between ")
                        .append(dates.get(dates.size() - 1))
                        .append(" AND "),
                dates.get(0), " ") : "");

        return CustomFormQuery;
    }

    /**
     * Fetches the Forms in the given approval states, newest first.
     *
     * @return List<FormItem> records, or null when no creator is given.
     */
    public List<FormItem> getFormRecords(
            List<Integer> stateIds,
            List<String> datesYYYYsspMMsspDD,
            HashMap<String, List<Integer>> formIdMap,
            ArrayList<Integer> signedUserId,
            boolean isForAnyField
    ) {
        // Stays null when no creator is known, which makes the method return null rather than an
        // empty list.
        String queryAllStatements = null;

        List<FormItem> records = new ArrayList<>();

        List<Integer> activityIds = null,
                customFormIds = null,
                farmerSurveyIds = null,
                userSurveyIds = null,
                userIds = null;

        boolean ifAnyForm = Boolean.FALSE;

        // Copying leaves the caller's list untouched; a null signedUserId throws here, so it must
        // be non-null.
        List<Integer> creatorIds = new ArrayList<>(signedUserId);

        // Expected keys are "UserSurvey", "FarmerSurvey", "CustomForm", "ScheduledActivity" and
        // "Users"; a missing key leaves its list null.
        if (formIdMap != null && !formIdMap.isEmpty()) {
            userSurveyIds = formIdMap.get("UserSurvey");
            farmerSurveyIds = formIdMap.get("FarmerSurvey");
            customFormIds = formIdMap.get("CustomForm");
            activityIds = formIdMap.get("ScheduledActivity");
            if (formIdMap.get("Users") != null) {
                userIds = new ArrayList<>(formIdMap.get("Users"));
            }

            // A non-empty "Users" filter replaces the signed user ids as the creator list.
            if (userIds != null && !userIds.isEmpty()) {
                creatorIds = new ArrayList<>(userIds);
            }

            // True when at least one filter list is non-empty; an empty map or all-empty lists
            // fall through to querying every form type.
            if ((userSurveyIds != null && !userSurveyIds.isEmpty())
                    || (farmerSurveyIds != null && !farmerSurveyIds.isEmpty())
                    || (customFormIds != null && !customFormIds.isEmpty())
                    || (activityIds != null && !activityIds.isEmpty())
                    || (userIds != null && !userIds.isEmpty())) {
                ifAnyForm = Boolean.TRUE;
            }
        }

        if (!creatorIds.isEmpty()) {
            String query = "SELECT FormType, FormName, FarmerName, FarmerCode\n" +
                    ", PlotName, UserRole, Comment, CaptureDate, Status, ReferenceId , firstName , phone, isdCode   FROM (";
            if (ifAnyForm) {
                // With a user filter all four form types are unioned, each still narrowed by its
                // own id list when one is given.
                if (userIds != null && !userIds.isEmpty()) {
                    query = FormTextUtils.startBuilder(query)
                            .append(buildScheduledActivityQuery(stateIds, datesYYYYsspMMsspDD, activityIds, creatorIds, isForAnyField))
                            .append(" UNION ")
                            .append(buildCustomFormQuery(stateIds, datesYYYYsspMMsspDD, customFormIds, creatorIds, isForAnyField))
                            .append(" UNION ")
                            .append(buildFarmerSurveyQuery(stateIds, datesYYYYsspMMsspDD, farmerSurveyIds, creatorIds, isForAnyField))
                            .append(" UNION ")
                            .append(buildUserSurveyQuery(stateIds, datesYYYYsspMMsspDD, userSurveyIds, creatorIds, isForAnyField)).toString();
                } else {
                    // Without a user filter only the form types that have ids are included, and
                    // each part except the user survey ends with " UNION ". For example, only
                    // farmer-survey ids gives "FROM (" plus that query plus " UNION ", and the
                    // trailing UNION is cut off below.
                    if (activityIds != null && !activityIds.isEmpty()) {
                        query = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(query),
                                buildScheduledActivityQuery(stateIds, datesYYYYsspMMsspDD, activityIds, creatorIds, isForAnyField), " UNION ");
                    }
                    if (customFormIds != null && !customFormIds.isEmpty()) {
                        query = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(query),
                                        buildCustomFormQuery(stateIds, datesYYYYsspMMsspDD, customFormIds, creatorIds, isForAnyField)
                                , " UNION ");
                    }
                    if (farmerSurveyIds != null && !farmerSurveyIds.isEmpty()) {
                        query = FormTextUtils.appendTwoStrings(FormTextUtils.startBuilder(query),
                                        buildFarmerSurveyQuery(stateIds, datesYYYYsspMMsspDD, farmerSurveyIds, creatorIds, isForAnyField)
                                , " UNION ");
                    }
                    // The user-survey part is always last and gets no trailing UNION, so when
                    // present the query needs no trimming.
                    if (userSurveyIds != null && !userSurveyIds.isEmpty()) {
                        query = FormTextUtils.startBuilder(query)
                                .append(buildUserSurveyQuery(stateIds, datesYYYYsspMMsspDD, userSurveyIds, creatorIds, isForAnyField)).toString();
                    }
                }
            } else {
                // No filter at all: every form type is fetched for the creator list.
                query = FormTextUtils.startBuilder(query)
                        .append(buildScheduledActivityQuery(stateIds, datesYYYYsspMMsspDD, activityIds, creatorIds, isForAnyField))
                        .append(" UNION ")
                        .append(buildCustomFormQuery(stateIds, datesYYYYsspMMsspDD, customFormIds, creatorIds, isForAnyField))
                        .append(" UNION ")
                        .append(buildFarmerSurveyQuery(stateIds, datesYYYYsspMMsspDD, farmerSurveyIds, creatorIds, isForAnyField))
                        .append(" UNION ")
                        .append(buildUserSurveyQuery(stateIds, datesYYYYsspMMsspDD, userSurveyIds, creatorIds, isForAnyField)).toString();
            }

            // Drop a trailing " UNION " left by the filtered branches before closing the sub-select.
            queryAllStatements = FormTextUtils.concatTwoStrings((query.trim().endsWith("UNION") ? query.substring(0, query.lastIndexOf("UNION") - 1) : query),")  ORDER BY captureDate desc"  );
        }

        if (queryAllStatements != null && !queryAllStatements.isEmpty()) {
            // Indexes 0 to 12 follow the outer SELECT list; status and reference id are read as
            // ints and the rest as strings.
            Cursor cursor = database.rawQuery(queryAllStatements, null);
            while (cursor.moveToNext()) {
                FormItem record = new FormItem();
                record.formType = cursor.getString(0);
                record.formName = cursor.getString(1);
                record.farmerName = cursor.getString(2);
                record.farmerCode = cursor.getString(3);
                record.plotName = cursor.getString(4);
                record.userRole = cursor.getString(5);
                record.comment = cursor.getString(6);
                record.captureDate = cursor.getString(7);
                record.status = cursor.getInt(8);
                record.referenceId = cursor.getInt(9);

                record.firstName =cursor.getString(10);
                record.phone= cursor.getString(11);
                record.isdCode = cursor.getString(12);

                records.add(record);
            }
            cursor.close();
        }else{
            return null;
        }

        return records;
    }

    public List<String> getCaptureDates(List<Integer> stateIds) {
        List<String> captureDates = new ArrayList<>();
        // Collects the distinct calendar days, date() of lastModifiedDate, on which any active
        // farmer survey, user survey, custom form or scheduled activity in the given statuses was
        // last modified. The same status list fills four in(...) clauses: three through
        // TextUtils.join, and the last through appendJoinedItems, whose suffix closes that clause
        // and the outer query.
        String captureDatesQuery = FormTextUtils.appendJoinedItems(",", stateIds, FormTextUtils.startBuilder(
                "SELECT DISTINCT CaptureDate\n" +
                        "FROM \n" +
                        "(\n" +
                        "SELECT DISTINCT date(fs.lastModifiedDate) as CaptureDate\n" +
                        "FROM FarmerSurvey fs\n" +
                        "WHERE fs.approvalStatusId in(").append(TextUtils.join(",", stateIds)).append(") AND fs.active = 1\n" +
                        "\n" +
                        "union\n" +
                        "\n" +
                        "SELECT DISTINCT date(us.lastModifiedDate) as CaptureDate\n" +
                        "FROM UserSurvey us\n" +
                        "WHERE us.approvalStatusId in(").append(TextUtils.join(",", stateIds)).append(") AND us.active = 1\n" +
                        "\n" +
                        "\n" +
                        "union\n" +
                        "\n" +
                        "SELECT DISTINCT date(fca.lastModifiedDate) as CaptureDate\n" +
                        "FROM ElnoTorActivities fca\n" +
                        "WHERE (fca.activityScheduleId is null OR fca.activityScheduleId=0) AND fca.completionDate is not null \n" +
                        "AND fca.approvalStatusId in(").append(TextUtils.join(",", stateIds)).append(")AND fca.active = 1\n" +
                        "\n" +
                        "\n" +
                        "union\n" +
                        "\n" +
                        "SELECT DISTINCT date(fca.lastModifiedDate) as CaptureDate\n" +
                        "FROM ElnoTorActivities fca\n" +
                        "WHERE (fca.activityScheduleId is not null AND fca.activityScheduleId>0) AND fca.completionDate is not null\n" +
                        "AND fca.approvalStatusId in("), ")AND fca.active = 1\n" +
                "\n" +
                ")\n" +
                "ORDER BY captureDate DESC\n");

        Cursor cursor = database.rawQuery(captureDatesQuery, null);
        while (cursor.moveToNext()) {
            // Each day is wrapped in single quotes so the list can go straight to the builders'
            // date parameter. The DESC order puts the newest day first, which is the order their
            // between clause expects.
            captureDates.add(
                    FormTextUtils.startBuilder("'").append(cursor.getString(0)).append("'").toString()
            );
        }
        cursor.close();
        return captureDates;
    }

}
