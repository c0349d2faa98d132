package app.farm.summary

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.alertimage.FarmQueries
import app.analytics.AnalyticsLogger
import app.database.LocalDataRepository
import app.farm.dashboard.LiveTaskViewModel
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.application.AppController
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO
import com.lanterel.smartfarm.core.entity.models.Farmers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Data of the overview cards, read from the local database through FarmQueries on the IO
 * dispatcher. Creating it loads the farmer summary (farmers, plot and alert totals, custom-form
 * counts) and then raises affectedAreaFlag, which makes the harvest card load the top crops.
 * loadNearByPlots is run by HomeActivity on each location update.
 */
class OverviewViewModel(val app: AppController) : AndroidViewModel(app) {
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /** Local ids of the active plots within 2 km of the last location. */
    @JvmField val selectedPlotIds = MutableLiveData<List<Int>>()
    @JvmField val farmers = MutableLiveData<List<Farmers>>()
    /** Active farmers with an assigned crop or with no crop yet. */
    @JvmField val pendingTaskCount = MutableLiveData<Int>()
    /** FarmQueries.getSummaryStats: plot, area, alert and harvest totals. */
    @JvmField val extras = MutableLiveData<Bundle>()
    /** Custom-form activities configured. */
    @JvmField val harvestCount = MutableLiveData<Int>()
    /** Custom forms filled for plots. */
    @JvmField val affectedAreaCount = MutableLiveData<Int>()
    /** true once the summary above has been posted. */
    @JvmField val loadingFlag = MutableLiveData<Boolean>()
    /** Raised after the summary; the harvest card then loads harvestPlotData. */
    @JvmField val affectedAreaFlag = MutableLiveData<Boolean>()
    /** Crops ranked by expected harvest quantity. */
    @JvmField val harvestPlotData = MutableLiveData<ArrayList<PlotInformationDTO>>()
    /** Raised after the summary; the pending-task card then counts the live tasks. */
    @JvmField val taskLiveFlag = MutableLiveData<Boolean>()
    /** Live tasks the user's menus allow (LiveTaskViewModel.loadTasks with no filter or range). */
    @JvmField val taskCount = MutableLiveData<Int>()

    init {
        scope.launch { loadSummary() }
    }

    fun loadSummary() {
        val db = app.getDatabaseHelper().getDatabase()
        farmers.postValue(LocalDataRepository<Farmers>(app).findAllBy(Farmers::class.java, "Active", 1))
        pendingTaskCount.postValue(FarmQueries.countFarmersWithAssignedCrops(db))
        extras.postValue(FarmQueries.getSummaryStats(db, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())))
        harvestCount.postValue(FarmQueries.countCustomFormActivities(db))
        affectedAreaCount.postValue(FarmQueries.getTotalCustomFormForPlots(db))
        loadingFlag.postValue(true)
        affectedAreaFlag.postValue(true)
        taskLiveFlag.postValue(true)
    }

    fun loadPendingTasks(helper: FarmQueries, loaded: Boolean) {
        if (!loaded) return
        helper.applyUserOperations(app.getDatabaseHelper().getUserOperations(), false)
        taskCount.postValue(LiveTaskViewModel(app).loadTasks(helper, R.string.liveTask_filterName_All, null, null, null).size)
    }

    fun loadHarvestData() {
        // A negative limit is no limit in SQLite: every crop, largest expected quantity first.
        harvestPlotData.postValue(FarmQueries.getTopCropPlots(app.getDatabaseHelper().getDatabase(), -1))
    }

    fun loadNearByPlots(location: Location) {
        val ids = ArrayList<Int>()
        val cursor = app.getDatabaseHelper().getDatabase().rawQuery(
            "select fc._id,l.latitude,l.longitude from FarmerCrops fc " +
                    "INNER join lands l on l._id = fc.Land_id and l.Latitude is not NULL " +
                    "and l.Longitude is not NULL and l.active = 1 and l.Latitude <>'' and l.Longitude <> '' " +
                    "inner join Farmers f on fc.farmer_id = f._id and f.active = 1 where fc.active = 1", null)
        while (cursor.moveToNext()) {
            if (AnalyticsLogger.getDistance(location.latitude, location.longitude,
                    cursor.getDouble(1), cursor.getDouble(2)) <= 2.0) {
                ids.add(cursor.getInt(0))
            }
        }
        cursor.close()
        selectedPlotIds.postValue(ids)
    }
}
