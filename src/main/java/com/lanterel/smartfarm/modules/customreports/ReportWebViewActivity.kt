/*
 * Shows one report in a WebView, titled and identified by the intent extras "ARG_TITLE" and
 * "ARG_REPORT_NAME_URL". Before the WebView is set up, it clears every cookie and the cache. It
 * also starts a background lookup load for "MobileReportConfig", whose results reach
 * LookupValuesObserver through the view model's lookupValues. onCreate loads no page itself and
 * leaves the WebView hidden with pageLoaded false. The back button moves through the WebView's
 * history before it closes the screen.
 */
package com.lanterel.smartfarm.modules.customreports

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import app.farm.dashboard.IsdCodeViewModelFactory
import customreports.ui.LookupValuesObserver
import app.report.tasks.LookupLoadLauncher
import app.report.tasks.ReportViewModel
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.modules.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportWebViewActivity : BaseActivity() {
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    private var reportName: String? = null
    private lateinit var title: String
    var reportNameUrl: String = ""
    lateinit var baseUrl: String
    var authUrlStr: String = ""
    var authUrl: String = ""
    var passwordSr: String = ""
    var baseFolder: String = ""
    var userName: String = ""
    private var serverName: String? = null
    private var projectFolder: String? = null
    private var userId: String? = null
    private var reportUnit: String? = null
    /**
     * #PROJECT_FOLDER# appears twice in this template, so filling it in must replace every
     * occurrence, not just the first.
     */
    var urlTemplate: String =
            "#SERVER_NAME#/flow.html?_flowId=viewReportFlow&reportUnit=#PROJECT_FOLDER#/#REPORT_NAME#&standAlone=true&ParentFolderUri=#PROJECT_FOLDER#&Field_Manager=#USER_ID#&decorate=no"

    var pageLoaded = false
    private lateinit var viewModel: ReportViewModel

    override fun onBackPressed() {
        if(webView.canGoBack())
            webView.goBack()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_report_webview)

        // If the extras are missing, the title falls back to "Reports" and the report URL to an
        // empty string.
        title = intent.extras?.getString("ARG_TITLE") ?: "Reports"
        reportNameUrl = intent.extras?.getString("ARG_REPORT_NAME_URL") ?: ""
        setToolbar(title, false)

        viewModel = ViewModelProviders.of(
                this,
                IsdCodeViewModelFactory(app!!)
        ).get(ReportViewModel::class.java)
        // The lookup starts before the observer is attached at the end of onCreate; LiveData
        // replays its latest value to a new active observer, so a value posted early is still
        // received.
        viewModel.scope.launch(Dispatchers.IO) { LookupLoadLauncher(this, viewModel, "MobileReportConfig").launch() }

        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.pb)

        // From API 22 on, cookies are removed asynchronously and then flushed. Older versions must
        // wrap the removal in CookieSyncManager start, stop and sync calls.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(this)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
        // This runs on every API level after either branch and restarts cookie syncing.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().startSync()
        // Passing true also deletes the cached files on disk, not just the in-memory cache.
        webView.clearCache(true)

        // The WebView stays hidden and pageLoaded stays false until a page is loaded.
        webView.visibility = View.GONE
        pageLoaded = false

        webView.settings.javaScriptEnabled = true
        // Overview mode together with a wide viewport fits the page width to the screen.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        // With built-in zoom on and the zoom buttons hidden, the user can pinch to zoom without
        // on-screen buttons.
        webView.settings.displayZoomControls = false
        webView.settings.builtInZoomControls = true
        webView.settings.domStorageEnabled = true

        viewModel.lookupValues.observe(this, LookupValuesObserver(this))
    }
}
