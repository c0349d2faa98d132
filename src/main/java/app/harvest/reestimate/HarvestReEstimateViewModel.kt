/*
 * Reads one record's harvest re-estimate history from the local SQLite database on a background
 * coroutine and publishes it through historyLiveData. A first query reads the re-estimate rows,
 * newest createdDate first. A second pass runs one survey query per row and attaches the results
 * to that row. The fragment calls launchGetHistoryJob and then observes historyLiveData, and
 * onCleared cancels the launched job.
 */
package app.harvest.reestimate

import android.database.Cursor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lanterel.smartfarm.application.AppController
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateObj
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateSurveyObj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HarvestReEstimateViewModel(val app: AppController) : AndroidViewModel(app) {
    /**
     * A standalone scope on the Default dispatcher, so the query work runs off the main thread;
     * mainJob is what onCleared cancels.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Assigned by launchGetHistoryJob; each call overwrites it with the newest job.
     */
    private lateinit var mainJob: Job

    /**
     * All cursor work and the final post happen inside the withContext block on a Default thread.
     */
    fun launchGetHistoryJob(elnoTorId: Int){
        mainJob = scope.launch {
            async {
                withContext(Dispatchers.Default){
                    val db = app.databaseHelper
                    // a missing database helper leaves this list empty
                    val list = ArrayList<HarvestReEstimateObj>()
                    var cursor: Cursor? = null

                    if (db != null) {
                        // Column order matters to the reads below: 4 is the reason text, null when
                        // the left join finds no active lookup row. 8 is the translated stage
                        // name, falling back to stageName when the translation is empty or null.
                        cursor = db.openDatabase().rawQuery(
                                " select fchr._id,fchr.elnoTor_id,fchr.reestimateDate,fchr.newHarvestDate, lv.[Values]  ,fchr.comments, fchr.newDeliveryDate,fchr.newHarvestQuantity" +
                                        " , case when ( s.stageNameTrn = '' or s.stageNameTrn is null  ) then s.stageName \n else s.stageNameTrn end as stageName " +
                                        " from ElnoTorHarvestReestimate  fchr " +
                                        " left JOIN LookupValues lv on fchr.reestimateReason =lv.ShortCode and lv.TableName='HarvestReestimateReason' and  lv.active=1 " +
                                        " left join Stages s on s.stageId = fchr.stageId " +
                                        " where fchr.elnoTor_id = " + elnoTorId +
                                " order by fchr.createdDate desc ",
                            null
                        )
                    }

                    cursor?.run {
                        // A fresh cursor sits before the first row, so moveToNext visits every row
                        // once and ends the loop after the last.
                        while (moveToNext()){
                            with(
                                HarvestReEstimateObj(
                                _id = getInt(0),
                                elnoTor_id = getInt(1),
                                reestimateDate = getString(2),
                                newHarvestDate = getString(3),
                                reason = getString(4),
                                comments = getString(5),
                                newDeliveryDate = getString(6),
                                newHarvestQuantity = getDouble(7),
                                stageName = getString(8),
                                surveyDataObj = null,
                            )
                            ) {
                                list.add(this)
                            }
                        }
                    }

                    // Closed before the variable is reused for the survey queries.
                    cursor?.close()

                    val surveyDb = app.databaseHelper
                    // With no history rows, the survey pass is skipped entirely.
                    if (surveyDb != null && list.isNotEmpty()) {
                        list.forEach { mobj ->
                            val surveyList = ArrayList<HarvestReEstimateSurveyObj>()
                            // Runs one query per history row, so five rows cost six queries in
                            // total. Because these are inner joins, survey entries whose activity,
                            // attribute, link or data type is missing or inactive are dropped. The
                            // activity name, translated where one is set, becomes formName.
                            cursor = surveyDb.openDatabase().rawQuery(
                                    " select fchrs.elnoTorHarvestReestimate_Id, case when ( am.activityNameTrn = '' or am.activityNameTrn = ' ' or am.activityNameTrn is null ) then am.activityName \n   \nelse am.activityNameTrn end as activityName" +
                                            " ,fchrs.attributeValue,fchrs.attributeDataTypeId,case when ( aam.AttributeNameTrn = '' or aam.AttributeNameTrn is null ) then attributeName \n   \nelse aam.AttributeNameTrn end as attributeName , dt.dataTypeName" +
                                            " from ElnoTorHarvestReestimateSurvey  fchrs " +
                                            " join  ElnoTorHarvestReestimate  fchr on fchrs.elnoTorHarvestReestimate_Id = fchr._id" +
                                            " join ActivityMaster am on am.ActivityId=fchrs.ActivityId " +
                                            " join ActivityAttributeDataType aadt on aadt.attributeDataTypeId=fchrs.attributeDataTypeId " +
                                            " join ActivityAttributesMaster aam on aam.attributeId=aadt.attributeId " +
                                            " join DataType dt on dt.dataTypeId = aadt.dataTypeId  " +
                                            " where fchrs.elnoTorHarvestReestimate_Id = " + mobj._id + " and fchrs.active=1 and am.active=1 and aadt.active=1 and aam.active=1 and dt.active=1"
                                ,
                                null
                            )
                            cursor?.run {
                                while (moveToNext()){
                                    with(
                                        HarvestReEstimateSurveyObj(
                                            harvestReEstimate_Id = getInt(0),
                                            formName = getString(1),
                                            attributeValue = getString(2),
                                            attributeDataTypeId = getInt(3),
                                            attributeName = getString(4),
                                            dataTypeName = getString(5),
                                        )
                                    ) {
                                        surveyList.add(this)
                                    }
                                }
                            }
                            cursor?.close()
                            // Every history row gets a list here, possibly empty, replacing the
                            // null set at construction.
                            mobj.surveyDataObj = surveyList
                        }
                    }

                    // postValue is needed because this runs off the main thread; null is posted
                    // only when no database helper exists.
                    historyLiveData.postValue(if (surveyDb != null) list else null)
                }

            }
        }
    }

    /**
     * Initialised when the view model is constructed, before any launch can post to it.
     */
    val historyLiveData = MutableLiveData<List<HarvestReEstimateObj>>()

    /**
     * Cancels the last launched job when the view model is cleared, unless it is already
     * cancelled.
     */
    override fun onCleared() {
        if (!mainJob.isCancelled) {
            mainJob.cancel()
        }
    }
}
