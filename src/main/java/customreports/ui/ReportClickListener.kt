/*
 * Opens the report web view screen for one report when its row is tapped, passing the report's
 * name as the title and its url as the report-name extra.
 */
package customreports.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.lanterel.smartfarm.core.entity.models.CustomReportConfig
import com.lanterel.smartfarm.modules.customreports.ReportWebViewActivity

class ReportClickListener(
    private val context: Context,
    private val config: CustomReportConfig
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intentReportForm =
            Intent(context, ReportWebViewActivity::class.java)
        intentReportForm.putExtra("ARG_TITLE", config.reportName)
        intentReportForm.putExtra("ARG_REPORT_NAME_URL", config.url)
        // The context comes from ReportListAdapter, which gets the list activity from
        // ReportListObserver.
        context.startActivity(intentReportForm)
    }
}
