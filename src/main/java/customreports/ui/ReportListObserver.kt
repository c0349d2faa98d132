/*
 * Updates the report list screen when report data arrives. The loading spinner is hidden, and then
 * either the no-data message or the list is shown. For a non-empty list it sets a vertical layout
 * manager and a new ReportListAdapter on every call, so each emission replaces the whole list.
 */
package customreports.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.ids.ViewIds
import com.lanterel.smartfarm.core.entity.models.CustomReportConfig
import com.lanterel.smartfarm.modules.customreports.CustomReportListActivity
import androidx.lifecycle.Observer

class ReportListObserver<T>(private val activity: CustomReportListActivity) :
    Observer<T> {
    override fun onChanged(t: T) {
        // Null and empty lists take the same branch.
        val data = t as List<CustomReportConfig>?
        val progressBar: ProgressBar = activity.findViewById<ProgressBar>(ViewIds.pbLoading)
        // The spinner is hidden before the branch, so an empty or null result also stops it.
        progressBar.setVisibility(View.GONE)
        if (data == null || data.isEmpty()) {
            val tvNoData: TextView = activity.findViewById<TextView>(ViewIds.tvNoDataFound)
            tvNoData.setVisibility(View.VISIBLE)
            val rcvReportList: RecyclerView =
                activity.findViewById<RecyclerView>(ViewIds.rvCustomReportList)
            rcvReportList.setVisibility(View.GONE)
        } else {
            val tvNoData: TextView = activity.findViewById<TextView>(ViewIds.tvNoDataFound)
            tvNoData.setVisibility(View.GONE)
            val rcvReportList: RecyclerView =
                activity.findViewById<RecyclerView>(ViewIds.rvCustomReportList)
            rcvReportList.setVisibility(View.VISIBLE)
            val recyclerView = activity.findViewById<RecyclerView>(ViewIds.rvCustomReportList)
            recyclerView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
            // The activity becomes the adapter's context, which ReportClickListener later uses to
            // start the report screen.
            recyclerView.setAdapter(ReportListAdapter(activity, data))
        }
    }
}
