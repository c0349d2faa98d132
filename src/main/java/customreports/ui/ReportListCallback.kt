/*
 * Forwards each search query string to the list activity's loadReports.
 */
package customreports.ui

import com.lanterel.smartfarm.modules.customreports.CustomReportListActivity

class ReportListCallback(private val activity: CustomReportListActivity) : (String) -> Unit {
    override fun invoke(query: String): Unit {
        activity.loadReports(query)
    }
}
