/*
 * Shows a list of report configurations and lets the user filter it by name. The list comes from
 * the view model's reportConfigs, rendered by ReportListObserver, and every load goes through
 * loadReports. Tapping the filter icon swaps the full list for a search field, and each text
 * change reloads the list with the typed name. Tapping close restores the list, clears the search
 * text and reloads with a null name.
 */
package com.lanterel.smartfarm.modules.customreports

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.farm.dashboard.IsdCodeViewModelFactory
import app.farm.dashboard.SearchTextWatcher
import customreports.ui.ReportListObserver
import app.report.tasks.ReportConfigLoadLauncher
import app.report.tasks.ReportViewModel
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.modules.base.BaseActivity
import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomReportListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: ReportViewModel
    private var loadJob: Job? = null
    /**
     * These getters call findViewById on every access, so they only work after setContentView in
     * onCreate.
     */
    private val ivLiveSearchFilter: View get() = findViewById(R.id.ivLiveSearchFilter)
    private val ivClose: View get() = findViewById(R.id.ivClose)
    private val actSearchFarmer: EditText get() = findViewById(R.id.actSearchFarmer)
    private val pbLoading: View get() = findViewById(R.id.pbLoading)
    private val llAllReport: View get() = findViewById(R.id.llAllReport)
    private val llSearchView: View get() = findViewById(R.id.llSearchView)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_report_list)
        // The view model is built by the shared factory, and app!! throws if app is null at this
        // point.
        viewModel = ViewModelProviders.of(
            this,
            IsdCodeViewModelFactory(app!!)
        ).get(ReportViewModel::class.java)
        setToolbar(getString(R.string.lbl_custom_reports), false)

        ivLiveSearchFilter.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        // Reload the report list whenever the search text changes
        actSearchFarmer.addTextChangedListener(SearchTextWatcher { loadReports(it) })
        // The activity is the lifecycle owner, so list updates arrive only while it is active and
        // stop when it is destroyed.
        viewModel.reportConfigs.observe(this, ReportListObserver(this))
        // The initial load passes the same null name that the close button uses.
        loadReports(null)
    }
    fun loadReports(reportName: String?) {
        // The spinner is shown on the main thread before the background job starts.
        pbLoading.visibility = View.VISIBLE
        // Runs on Dispatchers.IO to keep the load off the main thread. Each call starts a new load
        // and cancels the previous one.
        loadJob?.cancel()
        loadJob = viewModel.scope.launch(Dispatchers.IO) { ReportConfigLoadLauncher(this, viewModel, reportName).launch() }
    }
    override fun onClick(v: View?) {
        if (v?.id == R.id.ivLiveSearchFilter) {
            llAllReport.visibility = View.GONE
            llSearchView.visibility = View.VISIBLE
            actSearchFarmer.isEnabled = true
            showSoftKeyboard()
        } else if (null != v && v.id == R.id.ivClose) {
            llAllReport.visibility = View.VISIBLE
            llSearchView.visibility = View.GONE
            actSearchFarmer.isEnabled = false
            hideSoftKeyboard()
            actSearchFarmer.setText("")
            // loadReports cancels the job in progress, so this reload replaces any load still
            // running from the last search text.
            loadReports(null)
        }
    }
}
