/*
 * Holds the state that report loading shares: two LiveData holders that the loaders post to from
 * background threads, a Default-dispatcher coroutine scope the loaders launch in, and the database
 * helper they query.
 */
package app.report.tasks

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lanterel.smartfarm.application.AppController
import com.lanterel.smartfarm.core.entity.models.CustomReportConfig
import com.lanterel.smartfarm.core.entity.models.LookupValues
import app.database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ReportViewModel(controller: AppController) : AndroidViewModel(controller) {

    val reportConfigs = MutableLiveData<MutableList<CustomReportConfig>?>()
    val lookupValues = MutableLiveData<MutableList<LookupValues>?>()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    val repository: DatabaseHelper = DatabaseHelper.getInstance(controller)
}
