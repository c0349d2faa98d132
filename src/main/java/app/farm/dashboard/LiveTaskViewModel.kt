/*
 * Collects the list screen's pending tasks with SQL built from shared base clauses plus a per-type
 * join or filter, then pages them out through tasksLiveData. launchSearchTasks and getFilterFarmer
 * fill allTasks, and getSortedPlotDistanceList fills sortedPlotDistanceList. The page methods read
 * those lists together with the paging fields windowStartDate, plotOffset and farmerPageEnd, which
 * resetPaging clears. fetchTasks runs no query and only posts the next page from what was loaded,
 * so before a loader has run its pages come out empty. Work in scope runs on the IO dispatcher,
 * which is why every LiveData here is set with postValue.
 */
package app.farm.dashboard

import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.alertimage.DatabaseHolder.SortKey
import app.alertimage.FarmQueries
import app.analytics.AnalyticsLogger
import app.util.ActionCodes
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.application.AppController
import com.lanterel.smartfarm.core.entity.models.UserOperation
import com.lanterel.smartfarm.core.entity.obj.FarmerObj
import com.lanterel.smartfarm.core.entity.obj.GeneralItem
import com.lanterel.smartfarm.core.entity.obj.ListItem
import com.lanterel.smartfarm.core.entity.obj.TasksObj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The pending tasks of the live task list, read from the local database on the IO dispatcher:
 * plots to geo tag, plots to audit, harvest schedules not yet received, input applications not
 * applied, activities not closed and the custom forms mapped to each plot's crop type. Pages go
 * out through tasksLiveData; the list screen hands each page back (dispatchTasks / groupFarmers)
 * to get the rows for its adapter. DATE pages follow a window of WINDOW_DAYS days up to
 * finalMaxDate, DISTANCE pages take PAGE_SIZE plots by distance, FARMER pages FARMER_PAGE farmers
 * by name.
 */
class LiveTaskViewModel(val app: AppController) : AndroidViewModel(app) {
    /**
     * Not tied to viewModelScope, so onCleared has to cancel it; jobs launched here run on the IO
     * dispatcher.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    var launchedJob: Job? = null
    /**
     * Job of the latest search or page request; launchSearchTasks cancels it before starting the
     * next.
     */
    var defaultJob: Job? = null

    val userOperationsLiveData = MutableLiveData<List<UserOperation>>()
    /** true when the user has no operations at all. */
    val isEmptyLiveData = MutableLiveData<Boolean>()
    /** The sub-variety masking flag (user operation SubVarietyMasking, active and visible). */
    val isLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Each post carries one page only, not the pages posted before it.
     */
    val tasksLiveData = MutableLiveData<List<TasksObj>>()
    /**
     * Rows for the DATE and DISTANCE sorts, filled by dispatchTasks.
     */
    val sortedTasksLiveData = MutableLiveData<List<TasksObj>>()
    /**
     * Farmer headers and task rows for the FARMER sort, filled by groupFarmers.
     */
    val listItemsLiveData = MutableLiveData<List<ListItem>>()

    /**
     * Exclusive lower day of the DATE page; null means the first page, which is also the only one
     * holding undated tasks.
     */
    var windowStartDate: String? = null
    /**
     * Inclusive upper day of the last DATE page posted, WINDOW_DAYS after windowStartDate.
     */
    var endDate: String? = null
    /**
     * Latest day to page to: the picked end, or else the greatest startDate loaded, compared as
     * strings.
     */
    var finalMaxDate: String? = null
    /**
     * Distinct farmer ids ordered by lowercased name; each FARMER page takes the next FARMER_PAGE
     * ids.
     */
    var sortedFarmerList: List<Int>? = null
    /**
     * Index in sortedFarmerList where the next FARMER page starts; it moves on with every page,
     * even past the end.
     */
    var farmerPageEnd = 0
    /**
     * Index in sortedPlotDistanceList where the next DISTANCE page starts.
     */
    var plotOffset = 0
    var sortedPlotDistanceList: List<TasksObj>? = null
    /**
     * Tasks that DATE and FARMER pages filter from; replaced by launchSearchTasks and by
     * getFilterFarmer.
     */
    private var allTasks: List<TasksObj> = ArrayList()

    /**
     * Moves the DATE window; the next postDatePage takes the days after this one.
     */
    fun setStartDate(date: String?) {
        windowStartDate = date
    }

    /**
     * Clears every paging field and loaded list so the next load starts again from its first page.
     */
    fun resetPaging() {
        windowStartDate = null
        endDate = null
        finalMaxDate = null
        sortedFarmerList = null
        farmerPageEnd = 0
        plotOffset = 0
        sortedPlotDistanceList = null
        allTasks = ArrayList()
    }

    fun observeOperations() {
        val helper = app.getDatabaseHelper()
        // A null result counts as no operations, so isEmptyLiveData becomes true.
        val operations = helper.getUserOperations() ?: ArrayList()
        val masking = helper.getUserOperation("SubVarietyMasking")
        isEmptyLiveData.postValue(operations.isEmpty())
        // Needs the operation to exist with both flags set; a missing operation posts false.
        isLoadingLiveData.postValue(masking != null && masking.isActive && masking.isVisible)
        userOperationsLiveData.postValue(operations)
    }

    override fun onCleared() {
        // Cancels defaultJob and any other job still running in scope before the view model goes
        // away.
        scope.cancel()
        super.onCleared()
    }

    /** First DATE page for the filter; start and end are the picked range, or null for all dates. */
    fun launchSearchTasks(helper: FarmQueries, filter: Int, search: String?, start: String?, end: String?) {
        // Stops a slower, earlier search from posting its results after this one.
        defaultJob?.cancel()
        defaultJob = scope.launch {
            val loaded = loadTasks(helper, filter, search, start, end)
            // loadTasks never checks for cancellation, so this drops the result of a job cancelled
            // while the query ran, before it can replace allTasks.
            ensureActive()
            allTasks = loaded
            windowStartDate = start
            // With no picked end, this is the largest startDate string among the loaded tasks;
            // mapNotNull skips undated tasks, and with no dated task it stays null.
            finalMaxDate = end ?: allTasks.mapNotNull { it.startDate }.maxOrNull()
            // Posts the window from start; with start null this is the first page, which also
            // holds the undated tasks.
            postDatePage()
        }
    }

    fun fetchTasks(helper: FarmQueries, filter: Int, sortKey: SortKey, search: String?) {
        defaultJob = scope.launch {
            when (sortKey) {
                // The DATE page is built from windowStartDate as it stands, so calling again
                // without moving it posts the same window.
                SortKey.DATE -> postDatePage()
                SortKey.DISTANCE -> postDistancePage()
                SortKey.FARMER -> postFarmerPage()
            }
        }
    }

    fun getSortedPlotDistanceList(location: Location, filter: Int, start: String?, end: String?,
                                  search: String?, helper: FarmQueries) {
        // Runs the query on the calling thread, unlike launchSearchTasks.
        val tasks = loadTasks(helper, filter, search, start, end)
        for (task in tasks) {
            // Plots without both coordinates get Double.MAX_VALUE, so they sort after every
            // located plot.
            task.plotDistance = if (task.latitude != null && task.longitude != null)
                AnalyticsLogger.getDistance(location.latitude, location.longitude, task.latitude, task.longitude)
            else Double.MAX_VALUE
        }
        // sortedBy is stable, so plots at equal distance keep their query order.
        sortedPlotDistanceList = tasks.sortedBy { it.plotDistance }
        // A new list starts paging from its first PAGE_SIZE plots.
        plotOffset = 0
        postDistancePage()
    }

    fun getFilterFarmer(start: String?, end: String?, search: String?, helper: FarmQueries, filter: Int) {
        allTasks = loadTasks(helper, filter, search, start, end)
        // A null name sorts as empty, ahead of named farmers; distinct keeps each id at its first
        // place in the sorted order, so each farmer appears once.
        sortedFarmerList = allTasks.sortedBy { (it.farmerName ?: "").lowercase(Locale.ENGLISH) }
            .map { it.farmerLocalId }.distinct()
        farmerPageEnd = 0
        postFarmerPage()
    }

    /** Rows of a DATE or DISTANCE page, DATE pages ordered by their date. */
    fun dispatchTasks(tasks: List<TasksObj>, sortKey: SortKey) {
        // Dates are compared as strings, and a null startDate sorts as the empty string, before
        // any date; DISTANCE pages keep the distance order they came in.
        sortedTasksLiveData.postValue(if (sortKey == SortKey.DATE) tasks.sortedBy { it.startDate ?: "" } else tasks)
    }

    /** A FARMER page as a header per farmer followed by its tasks. */
    fun groupFarmers(tasks: List<TasksObj>, sortKey: SortKey) {
        val items = ArrayList<ListItem>()
        // groupBy keeps farmers in the order they first appear and each farmer's tasks in page
        // order, which for FARMER pages is the name order built in postFarmerPage.
        for ((farmerId, farmerTasks) in tasks.groupBy { it.farmerLocalId }) {
            val header = FarmerObj()
            header.farmerLocalId = farmerId
            // Header fields come from the farmer's first task; the farmer text falls back to a
            // single space when the name is null.
            header.farmerName = farmerTasks[0].farmerName
            header.farmer = farmerTasks[0].farmerName ?: " "
            header.mobileNumber = farmerTasks[0].mobileNumber
            header.elnoTorLocalId = farmerTasks[0].elnoTorLocalId
            items.add(header)
            for (task in farmerTasks) {
                val item = GeneralItem()
                item.tasksObjArray = task
                items.add(item)
            }
        }
        // Each call posts a fresh list built only from this page.
        listItemsLiveData.postValue(items)
    }

    private fun postDatePage() {
        // With from null there is no lower bound, so the page holds every dated task up to
        // WINDOW_DAYS after today, overdue ones included.
        val from = windowStartDate
        val to = windowEnd(from)
        // Recorded for callers; the window covers the days after from, up to and including to.
        endDate = to
        // Compared by day (the first 10 characters), whatever time layout the dates carry.
        val page = allTasks.filter {
            // Example: from on the 1st gives to on the 8th; a task on the 1st is left out and one
            // on the 8th is kept, matching query's exclusive start and inclusive end.
            val day = it.startDate?.take(10)
            // Undated tasks (geo tag, area audit, custom form) go only into the page that has no
            // start.
            if (day == null) from == null
            else (from == null || day > from.take(10)) && day <= to.take(10)
        }
        // Tags each task with the key of the page it went out in; filter keeps the same instances,
        // so allTasks sees the tag too.
        page.forEach { it.sortType = SortKey.DATE }
        tasksLiveData.postValue(page)
    }

    /**
     * Synchronized so reading plotOffset and moving it on happen together when the IO job and
     * getSortedPlotDistanceList's thread ask for a page at once.
     */
    @Synchronized
    private fun postDistancePage() {
        val list = sortedPlotDistanceList ?: ArrayList()
        // Both ends are clamped to the size: with 45 plots the pages are 0 to 20, 20 to 40 and 40
        // to 45, then empty.
        val page = list.subList(minOf(plotOffset, list.size), minOf(plotOffset + PAGE_SIZE, list.size))
        plotOffset += PAGE_SIZE
        page.forEach { it.sortType = SortKey.DISTANCE }
        // Copied because subList is a view backed by the sorted list.
        tasksLiveData.postValue(ArrayList(page))
    }

    @Synchronized
    private fun postFarmerPage() {
        val farmers = sortedFarmerList ?: ArrayList()
        // Same clamping as postDistancePage: with 25 farmers the pages hold 10, 10 and 5 ids, then
        // none.
        val pageFarmers = farmers.subList(minOf(farmerPageEnd, farmers.size), minOf(farmerPageEnd + FARMER_PAGE, farmers.size))
        farmerPageEnd += FARMER_PAGE
        // Tasks are gathered farmer by farmer in sortedFarmerList order, and in allTasks order
        // within each farmer, so a page of 10 farmers can hold any number of tasks.
        val page = pageFarmers.flatMap { id -> allTasks.filter { it.farmerLocalId == id } }
        page.forEach { it.sortType = SortKey.FARMER }
        tasksLiveData.postValue(page)
    }

    /** WINDOW_DAYS after from (after today with no from), as the database writes dates. */
    private fun windowEnd(from: String?): String {
        val calendar = Calendar.getInstance()
        if (from != null) {
            val date = parseDay(from)
            if (date != null) calendar.time = date
        }
        calendar.add(Calendar.DAY_OF_MONTH, WINDOW_DAYS)
        return SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(calendar.time)
    }

    private fun parseDay(value: String) = try {
        // Parses the day part only, ignoring anything after the first 10 characters; a failure
        // gives null.
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value.take(10))
    } catch (e: Exception) {
        null
    }

    /** Every task of the filter, matching the search and within the picked range when one is given. */
    fun loadTasks(helper: FarmQueries, filter: Int, search: String?, start: String?, end: String?): List<TasksObj> {
        val tasks = ArrayList<TasksObj>()
        // Filters are the string resource ids of their names; the All id selects every type that
        // the menu flags allow.
        val all = filter == R.string.liveTask_filterName_All
        // Undated tasks are listed only when no range is picked.
        val undated = start == null && end == null
        // Each type also needs its menu flag on in FarmQueries, whatever the filter.
        if (undated && helper.geoTagMenu && (all || filter == R.string.liveTask_filterName_GeoTag))
            // Geo tag, area audit and custom form queries get no date column, so range bounds
            // never apply to them.
            tasks += query(R.string.liveTask_filterName_GeoTag, "", GEO_TAG_WHERE, null, search, null, null)
        if (undated && helper.areaAuditMenu && (all || filter == R.string.liveTask_filterName_AreaAudit))
            tasks += query(R.string.liveTask_filterName_AreaAudit, "", AREA_AUDIT_WHERE, null, search, null, null)
        if (undated && helper.customFormMenu && (all || filter == R.string.liveTask_filterName_CustomForm))
            tasks += query(R.string.liveTask_filterName_CustomForm, CUSTOM_FORM_JOIN, "", null, search, null, null)
        // Harvest, input plan and activity tasks are dated, and bounded by the range when one is
        // given.
        if (helper.harvestMenu && (all || filter == R.string.liveTask_filterName_Harvest))
            tasks += query(R.string.liveTask_filterName_Harvest, HARVEST_JOIN, "", "hs.ScheduleDate", search, start, end)
        if (helper.applicationMenu && (all || filter == R.string.liveTask_filterName_InputPlan))
            tasks += query(R.string.liveTask_filterName_InputPlan, APPLICATION_JOIN, "", "ea.StartDate", search, start, end)
        if (helper.activitiesMenu && (all || filter == R.string.liveTask_filterName_Activity))
            tasks += query(R.string.liveTask_filterName_Activity, ACTIVITY_JOIN, "", "a.ExpectedStartDate", search, start, end)
        // Types come in a fixed order: geo tag, area audit, custom form, harvest, input plan,
        // activity.
        return tasks
    }

    private fun query(resourceId: Int, join: String, where: String, dateColumn: String?, search: String?,
                      start: String?, end: String?): List<TasksObj> {
        // Seven more columns, indices 15 to 21, so every type's row has the same shape; null fills
        // the places a type lacks.
        val extra = when (resourceId) {
            R.string.liveTask_filterName_Harvest -> ", hs.ElnoTorHarvestScheduleId, hs.ScheduleDate, hs.HarvestScheduleName, hs.TripNumber, hs.ExpectedQuantity, hs.HarvestDate, null"
            R.string.liveTask_filterName_InputPlan -> ", ea._id, ea.StartDate, ea.ApplicationScheduleId, ea.EndDate, null, null, null"
            R.string.liveTask_filterName_Activity -> ", a._id, a.ExpectedStartDate, a.ActivityName, a.ExpectedClosureDate, null, null, null"
            R.string.liveTask_filterName_CustomForm -> ", am.ActivityId, null, am.ActivityName, null, null, null, null"
            else -> ", null, null, null, null, null, null, null"
        }
        // BASE_SELECT has the 15 shared columns, 0 to 14; join adds the type's table and where its
        // extra condition.
        val sql = StringBuilder(BASE_SELECT).append(extra).append(BASE_FROM).append(join).append(BASE_WHERE).append(where)
        val args = ArrayList<String>()
        // A null or empty search adds no condition.
        if (search != null && search.isNotEmpty()) {
            // The same term is bound three times, once per placeholder, as a contains match.
            sql.append(" and (f.FirstName like ? or l.LandName like ? or c.CropName like ?)")
            repeat(3) { args.add("%$search%") }
        }
        if (dateColumn != null && start != null) {
            // date() compares by day: the start day itself is excluded and the end day included,
            // the same bounds postDatePage uses.
            sql.append(" and date(").append(dateColumn).append(") > date(?)")
            args.add(start)
        }
        if (dateColumn != null && end != null) {
            sql.append(" and date(").append(dateColumn).append(") <= date(?)")
            args.add(end)
        }
        val tasks = ArrayList<TasksObj>()
        // Arguments are bound in the order their placeholders were appended.
        val cursor = app.getDatabaseHelper().getDatabase().rawQuery(sql.toString(), args.toTypedArray())
        while (cursor.moveToNext()) {
            val task = TasksObj()
            task.resourceId = resourceId
            task.elnoTorLocalId = cursor.getInt(0)
            task.farmerLocalId = cursor.getInt(1)
            task.farmerName = cursor.getString(2)
            task.mobileNumber = cursor.getString(3)
            task.landName = cursor.getString(4)
            task.cropName = cursor.getString(5)
            task.cropTypeDesc = cursor.getString(6)
            task.cropTypeId = cursor.getInt(7)
            // A null or unparseable area reads as 0.0; the audited area falls back to the declared
            // area.
            task.declaredArea = cursor.getString(8)?.toDoubleOrNull() ?: 0.0
            task.area = cursor.getString(9)?.toDoubleOrNull() ?: task.declaredArea
            // Only 1 counts as audited; null or 0 gives false.
            task.isCropAudited = cursor.getInt(10) == 1
            // Empty or non-numeric coordinates become null, which getSortedPlotDistanceList treats
            // as no location.
            task.latitude = cursor.getString(11)?.toDoubleOrNull()
            task.longitude = cursor.getString(12)?.toDoubleOrNull()
            // isNull keeps a missing id null instead of reading it as a number.
            task.managementTypeId = if (cursor.isNull(13)) null else cursor.getInt(13)
            task.createdDate = cursor.getString(14)
            when (resourceId) {
                R.string.liveTask_filterName_Harvest -> {
                    task.fchScheduledId = cursor.getInt(15)
                    task.scheduleDate = cursor.getString(16)
                    // The schedule date doubles as startDate, which DATE paging and sorting read.
                    task.startDate = task.scheduleDate
                    task.scheduleName = cursor.getString(17)
                    task.tripNo = cursor.getString(18)
                    task.harvestQuantity = cursor.getString(19)
                    task.harvestDate = cursor.getString(20)
                }
                R.string.liveTask_filterName_InputPlan -> {
                    task.primaryId = cursor.getInt(15)
                    task.startDate = cursor.getString(16)
                    // For input plans, column 17 is ApplicationScheduleId, stored in activityId.
                    task.activityId = cursor.getInt(17)
                    task.endDate = cursor.getString(18)
                }
                R.string.liveTask_filterName_Activity -> {
                    task.activityId = cursor.getInt(15)
                    task.startDate = cursor.getString(16)
                    task.activityName = cursor.getString(17)
                    task.endDate = cursor.getString(18)
                }
                R.string.liveTask_filterName_CustomForm -> {
                    // Custom form rows have no date column, so startDate stays null and they count
                    // as undated.
                    task.activityId = cursor.getInt(15)
                    task.activityName = cursor.getString(17)
                }
            }
            tasks.add(task)
        }
        // Closed once every row has been read.
        cursor.close()
        return tasks
    }

    companion object {
        /**
         * Plots per DISTANCE page.
         */
        const val PAGE_SIZE = 20
        /**
         * Farmers per FARMER page; the number of tasks per page depends on each farmer's count.
         */
        const val FARMER_PAGE = 10
        /**
         * Days a DATE window spans after its start.
         */
        const val WINDOW_DAYS = 7
        /**
         * Layout windowEnd writes; postDatePage compares only its first 10 characters, the
         * yyyy-MM-dd part.
         */
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * The column order here fixes the indices 0 to 14 that query reads.
         */
        const val BASE_SELECT = "select fc._id, f._id, f.FirstName, f.MobileNumber, l.LandName, c.CropName, " +
                "c.CropTypeDesc, fc.CropTypeId, fc.Area, fc.AuditedArea, fc.CropAudited, l.Latitude, l.Longitude, " +
                "c.ManagementTypeId, fc.CreatedDate"
        /**
         * Only active farmers' plots are kept; crops are joined by crop type, so a plot with no
         * matching crop type is left out.
         */
        const val BASE_FROM = " from FarmerCrops fc inner join Farmers f on f._id = fc.Farmer_id and f.Active = 1 " +
                "inner join Lands l on l._id = fc.Land_id inner join Crops c on c.CropTypeId = fc.CropTypeId "
        /**
         * Every query keeps only active, assigned plots.
         */
        const val BASE_WHERE = " where fc.Active = 1 and fc.Assigned = 1"
        /**
         * A coordinate that is null or empty counts as not geo tagged.
         */
        const val GEO_TAG_WHERE = " and (l.Latitude is null or l.Latitude = '' or l.Longitude is null or l.Longitude = '')"
        /**
         * Null or 0 counts as not audited.
         */
        const val AREA_AUDIT_WHERE = " and (fc.CropAudited is null or fc.CropAudited = 0)"
        /**
         * One row per plot and per mapped, active form activity whose form type is
         * ActionCodes.CODE_ALT_ONE, so a plot can appear once for each such form.
         */
        val CUSTOM_FORM_JOIN = "inner join CustomFormMapping cfm on cfm.CropTypeId = fc.CropTypeId and cfm.ActivityMapped = 1 " +
                "and cfm.Active = 1 inner join ActivityMaster am on am.ActivityId = cfm.ActivityId and am.Active = 1 " +
                "and am.FormTypeId = " + ActionCodes.CODE_ALT_ONE + " "
        /**
         * A schedule stays pending until an active harvest row refers to it.
         */
        const val HARVEST_JOIN = "inner join ElnoTorHarvestSchedule hs on hs.ElnoTor_id = fc._id and hs.Active = 1 " +
                "and not exists (select 1 from ElnoTorHarvests h where h.ElnoTorHarvestScheduleId = hs.ElnoTorHarvestScheduleId " +
                "and h.Active = 1) "
        /**
         * Null or 0 in Applied counts as pending.
         */
        const val APPLICATION_JOIN = "inner join ElnoTorApplications ea on ea.ElnoTor_id = fc._id and ea.Active = 1 " +
                "and (ea.Applied is null or ea.Applied = 0) "
        /**
         * Null or 0 in Closed counts as open.
         */
        const val ACTIVITY_JOIN = "inner join ElnoTorActivities a on a.ElnoTor_id = fc._id and a.Active = 1 " +
                "and (a.Closed is null or a.Closed = 0) "
    }
}
