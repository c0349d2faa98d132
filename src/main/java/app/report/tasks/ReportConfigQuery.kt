/*
 * Loads active custom report configs and posts them to reportConfigs, narrowing them by report
 * name when one is given. ReportConfigLoadLauncher runs it on the IO dispatcher, and it posts only
 * while the scope is still active.
 */
package app.report.tasks

import com.lanterel.smartfarm.core.entity.models.CustomReportConfig
import app.database.LocalDataRepository
import db.query.QueryBuilder
import app.farmer.form.createItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ReportConfigQuery(private val scope: CoroutineScope, private val viewModel: ReportViewModel, private val reportName: String?) {

    fun execute() {
        val repository = viewModel.repository
        val builder = QueryBuilder(createItem(CustomReportConfig::class.java))
        try {
            // Null and empty names both fall back to all active configs.
            if (!reportName.isNullOrEmpty()) {
                builder.equalTo("Active", true)
                // Wrapping the name in % lets it match anywhere, so for example "yield" also finds
                // "Crop yield summary".
                builder.like("ReportName", "%$reportName%")
                builder.and(builder, builder)
            } else {
                builder.equalTo("Active", true)
            }
        } catch (ignored: IllegalAccessException) { }
        val configs = LocalDataRepository<CustomReportConfig>(repository.appController).findAll(CustomReportConfig::class.java, builder)
        // A load cancelled by a newer search does not post its stale list.
        if (scope.isActive) viewModel.reportConfigs.postValue(configs)
    }
}
