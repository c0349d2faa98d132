/*
 * Hosts the main home screen, which shows a drawer with a two-column grid of menu operations and a
 * tab pager whose tabs depend on which operations the local database enables. onCreate wires the
 * views and registers a callback as SyncService's shared static listener. It then starts
 * OperationsLoadTask and the initial sync. OperationsLoadTask rebuilds the tabs, the menu grid and
 * the pending-form count whenever the operation list changes. When a sync stops, the user is
 * refreshed, the menu reloads and the forced APK update check runs. Menu taps, QR scan results and
 * returning screens all go through handleNavigation and onActivityResult, which start further
 * screens or background AsyncTasks.
 */
package com.lanterel.smartfarm.modules.home.Activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHelper
import app.database.LocalDataRepository
import app.network.ApiClient
import app.repository.ApkUpdater
import app.repository.BackupManager
import app.repository.FarmDataStore
import app.repository.FarmerRepositoryImpl
import app.sync.transaction.listener.SyncProgressCallback
import app.sync.MasterDataSyncer
import app.harvest.receive.HarvestTabFragment
import app.harvest.ReceiveHarvestFragment
import app.farm.summary.OverviewFragment
import app.farm.dashboard.FarmerListFragment
import app.home.menu.HomeMenuAdapter
import app.home.menu.FragmentTabAdapter
import app.ui.home.common.CustomerCareDialogFragment
import app.ui.home.common.HomePageChangeListener
import app.ui.home.common.HomeUpdateHandler
import app.ui.home.common.HomeUpdateCallback
import app.ui.home.common.UserOperationListener
import app.ui.fallback.NoDataFragment
import app.farmer.data.FarmerRecord
import app.card.ui.LiveTaskFragment
import app.alertimage.TransactionBuilder
import app.agri.main.utils.BackgroundScheduler
import app.agri.main.utils.BackupState
import app.util.DateUtils
import app.util.FileImageTarget
import app.agri.main.utils.PreferenceUtils
import app.util.PrefsHelper
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.models.Company
import com.lanterel.smartfarm.core.entity.models.CustomerCare
import com.lanterel.smartfarm.core.entity.models.TagMaster
import com.lanterel.smartfarm.core.entity.models.TransactionEntity
import com.lanterel.smartfarm.core.entity.models.UserOperation
import com.lanterel.smartfarm.core.services.SyncService
import com.lanterel.smartfarm.modules.accounts.activities.AccountsMainActivity
import com.lanterel.smartfarm.modules.addfarmer.RegisterFarmerActivity
import com.lanterel.smartfarm.modules.addfarmer.RegisterPlotActivity
import com.lanterel.smartfarm.modules.approvals.activities.ApprovalsFormsActivity
import com.lanterel.smartfarm.modules.base.BaseActivity
import com.lanterel.smartfarm.modules.base.IFileLoadStatus
import com.lanterel.smartfarm.modules.base.ISnackBarListener
import com.lanterel.smartfarm.modules.base.ISyncListener
import com.lanterel.smartfarm.modules.customreports.CustomReportListActivity
import com.lanterel.smartfarm.modules.event.activities.EventsActivity
import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity
import com.lanterel.smartfarm.modules.elnotor.ElnoTorCodeObj
import com.lanterel.smartfarm.modules.elnotor.FarmerCropsActivity
import com.lanterel.smartfarm.modules.elnotor.inventory.InvSummary
import com.lanterel.smartfarm.modules.filledforms.activities.FilledFormsActivity
import com.lanterel.smartfarm.modules.helpcenter.HelpCenterActivity
import com.lanterel.smartfarm.modules.locateMe.LocateMeActivity
import com.lanterel.smartfarm.modules.location.LocationActivity
import com.lanterel.smartfarm.modules.overview.fragment.CardOverviewNearByPlotsFragment
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.UserSurveyFormListActivity
import com.lanterel.smartfarm.modules.tagmanagement.activity.TagListActivity
import com.lanterel.smartfarm.modules.unsynced.UnSyncListActivity
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import com.lanterel.smartfarm.modules.views.LockableViewPager
import com.lanterel.smartfarm.modules.weather.Weather_Activity
import com.lanterel.smartfarm.scanner.BarcodeReaderActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.analytics.AnalyticsLogger
import java.io.Serializable
import java.sql.SQLException
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as listener for menu taps, file loads, sync progress, the live task filter sheet and the
 * customer care dialog. Every interface callback lands on this one instance, so several of them
 * share the mutable fields below.
 */
class HomeActivity : BaseActivity(), UserOperationListener, IFileLoadStatus, ISyncListener, View.OnClickListener,
    LiveTaskFragment.OnValueChangeListener, CustomerCareDialogFragment.CustomerCareResultListener {

    /**
     * Holds the request code for the next launch in handleNavigation. It is -1 unless the QR or
     * quick-add branch has just set it, and it is reset to -1 after every launch.
     */
    var requestCode = -1
    /**
     * Set when the customer care dialog is shown and cleared through onResult, so repeated taps on
     * the helpline button do not open several dialogs.
     */
    var isCustomerCareShown: Boolean = false
    var emailText: AdvancedTextView? = null
    var farmerRepository: FarmDataStore? = null
    var apiClient: ApiClient? = null
    var liveTaskFragment: LiveTaskFragment? = null
    var receiveHarvestFragment: ReceiveHarvestFragment? = null
    /**
     * Set only by the locate-plot menu item, and cleared at the start of every handleNavigation
     * call and when LocateMeTask finishes. A GPS-enable result then runs LocateMeTask only while
     * this flag is still set.
     */
    var isLocateRequested = false
    /**
     * Mirrors the live task fragment's filter sheet state, and onBackPressed reads it to decide
     * whether Back only collapses the sheet.
     */
    var filterSheetOpen: Boolean = false

    /**
     * Any value other than true, including null, is stored as false.
     */
    override fun onValueChanged(value: Boolean?) {
        filterSheetOpen = value == true
    }

    var overviewFragment: OverviewFragment? = null
    var drawerLayout: DrawerLayout? = null
    var menuRecycler: RecyclerView? = null
    @JvmField var menuAdapter: HomeMenuAdapter? = null
    var homeUpdateCallback: SyncProgressCallback? = null
    var syncStatusText: AdvancedTextView? = null
    @JvmField var viewPager: LockableViewPager? = null
    @JvmField var tabAdapter: FragmentTabAdapter? = null
    @JvmField var progressDialog: Dialog? = null
    @JvmField var downloadProgressBar: ProgressBar? = null
    @JvmField var downloadingText: AdvancedTextView? = null
    @JvmField var downloadingUpdatesText: AdvancedTextView? = null
    var tabLayout: TabLayout? = null
    var preferredLanguageText: AdvancedTextView? = null
    var loadingBar: ProgressBar? = null
    var qrLoadingBar: ProgressBar? = null
    var callCustomerButton: ImageView? = null
    var dbHelper: DatabaseHelper? = null
    var customerCares: MutableList<CustomerCare>? = null
    /**
     * The last operation list applied by OperationsLoadTask, with the QR entry appended. New query
     * results are compared against it to skip rebuilding tabs and menu when nothing changed.
     */
    var userOperations: MutableList<UserOperation> = ArrayList()
    /**
     * Cleared when handleNavigation launches a screen and set again in onResume. This blocks a
     * second launch from a double tap before the first screen appears.
     */
    var canNavigate = true
    /**
     * Cleared while the logout confirmation is showing, so the logout button cannot stack a second
     * dialog. Every dialog outcome sets it back to true.
     */
    var canLogout = true
    val tag: String = HomeActivity::class.java.name
    /**
     * -1 means smart chat is off and the chat menu item is hidden. 0 or more is the total unread
     * count from UnreadMessagesTask, and the badge is shown only when the count is above 0.
     */
    var unreadCount = -1
    var callback: HomeCallback = object : HomeCallback {}
    /**
     * Counts survey forms that can still be filled out. It is recomputed at the end of each menu
     * rebuild, after the adapter has been given the previous value.
     */
    var pendingFormCount = 0

    /**
     * Handles the returns from the QR scanner (request code 1003), the GPS enable prompt (257) and
     * quick farmer registration (10005). After that, a separate check handles harvest screens
     * regardless of which branch matched above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanned text comes back in the "data" extra and is split on underscores,
                // with trailing empty pieces dropped. For example, "a_b_c__" gives three tokens.
                val tokens = data!!.extras!!.getString("data")!!.split("_").dropLastWhile { it.isEmpty() }
                // Fewer than three tokens cannot be a plot or crop code, so the unmatched-QR toast
                // is shown instead.
                if (tokens.size >= 3) {
                    // For example, "PlotQR_x_42" runs FarmerCropsTask with 42. A non-numeric third
                    // token makes parseInt throw, which shows the scan error toast.
                    if (tokens[0] == "PlotQR") {
                        try {
                            FarmerCropsTask(Integer.parseInt(tokens[2])).execute()
                        } catch (e: Exception) {
                            showToast(R.string.toast_addFarmer_scanAdharardError)
                        }

                    } else {
                        try {
                            val crop = tokens[1]
                            val farmer = tokens[2]
                            // For example, "Q_C12_F34" yields cropId 12 and farmerId 34. Tokens
                            // without the C and F prefixes are silently ignored.
                            if (crop.startsWith("C") && farmer.startsWith("F")) {
                                val cropId = Integer.parseInt(crop.substring(1))
                                val farmerId = Integer.parseInt(farmer.substring(1))
                                // The C-number becomes the first argument, which
                                // loadElnoTorByTransaction compares with the stored company id.
                                // The F-number is looked up as a transaction id.
                                ElnoTorProfileTask(cropId, farmerId).execute()
                            }
                        } catch (e: Exception) {
                            showToast(R.string.toast_addFarmer_scanAdharardError)
                        }

                    }
                } else {
                    showToast(R.string.error_unmatched_qrcode)
                }
            }
        } else if (requestCode == 257) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // GPS was switched on, so location tracking starts and the GPS banner is
                    // hidden. A pending locate-plot request then resumes.
                    startLocationTracking()
                    showGpsDialog(false)
                    if (isLocateRequested) {
                        LocateMeTask().execute()
                    }
                }
                Activity.RESULT_CANCELED -> showToast(R.string.switch_on_gps_alert)
            }
        } else if (requestCode == 10005 && resultCode == Activity.RESULT_OK && data != null) {

            // If the registration screen asks for a plot next, all of its extras are forwarded
            // unchanged to RegisterPlotActivity.
            if (data.getBooleanExtra("isRegisterPlotNeeded", false)) {
                val extras = data.extras
                val intent = Intent(this, RegisterPlotActivity::class.java)
                intent.putExtras(extras!!)
                startActivity(intent)
            } else if (data.getIntExtra("farmerLocalId", 0) > 0) {
                showSnackBar(getString(R.string.msg_farmerList_reloadFarmerList),
                    getString(R.string.msg_Reload), object : ISnackBarListener {
                    override fun OnPositiveButtonClick() {
                        OperationsLoadTask().execute()
                    }
                }, R.color.trueGreen)
            }
        }

        if (resultCode == Activity.RESULT_OK && data != null) {
            // Masking keeps only the low 16 bits, so a code whose upper bits were set by the
            // support fragment host for fragment-started requests still matches 10003, 10006 or
            // 1004.
            when (requestCode and 0xFFFF) {
                10003,
                10006,
                1004 -> {
                    // The harvest list is reset only when a harvest id above zero came back or a
                    // bulk harvest was done, and only if the receive-harvest tab exists.
                    val id = data.getIntExtra("harvestLocalId", 0)
                    if (receiveHarvestFragment != null && (id > 0 || data.getBooleanExtra(
                            "isBulkHarvest", false))) {
                        receiveHarvestFragment!!.resetAndReload()
                    }
                }
            }
        }

    }

    /**
     * The order of precedence is: the drawer closes first, then an open filter sheet collapses,
     * and only after that is the app-close confirmation shown. onDialogOkButtonClick handles the
     * confirmation by finishing the activity.
     */
    override fun onBackPressed() {
        if (liveTaskFragment != null) {
            liveTaskFragment!!.collapseFilterSheet()
        }
        val drawer = drawerLayout
        // drawerLayout is set in onCreate, so Back must not arrive before setContentView has run.
        if (drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            // Back is consumed here only when the sheet is open and the fragment exists. Otherwise
            // it falls through to the close dialog.
            if (filterSheetOpen) {
                if (liveTaskFragment != null) {
                    liveTaskFragment!!.collapseFilterSheet()
                    return
                }
            }
            showDialog(
                getString(R.string.app_close_alert), getString(R.string.yes), getString(R.string.no))
        }
    }

    /**
     * The order matters. The helper and repository are set before any task uses them, and the
     * views are bound before OperationsLoadTask, the sync or the location code touch them. The
     * sync listener is registered before doInitialSync so the first progress updates reach this
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // dbHelper is what the static QR loaders in the companion object read, so it must be set
        // before any QR result is handled.
        dbHelper = helper
        farmerRepository = FarmerRepositoryImpl(this)


        setContentView(R.layout.activity_tabbed_drawerlayout)

        // finishAffinity does not return early, so the rest of onCreate still runs. For that
        // reason, later company lookups here check for null.
        if (Company.getCompanyDetails(this) == null) {
            finishAffinity()
        }


        setToolbar(R.string.app_name, "v8.9 ( 2804 )")

        AnalyticsLogger.logScreen(app, getString(R.string.module_dashboard), this)



        apiClient = ApiClient(this)

        // The download dialog and its bar and text views are created once here and kept in
        // JvmField fields, so code outside this class (such as redirectToPlayStore) can show and
        // dismiss them.
        progressDialog = Dialog(this)
        progressDialog!!.setContentView(R.layout.progressbar)
        downloadProgressBar = progressDialog!!.findViewById(R.id.download_progressbar)
        downloadingText = progressDialog!!.findViewById(R.id.atvDownloadingText)
        downloadingUpdatesText = progressDialog!!.findViewById(R.id.atvDownloadingUpdatesText)
        viewPager = findViewById(R.id.lockableViewPager)
        tabLayout = findViewById(R.id.farmDataTab)
        // Linking the tabs to the pager before any adapter is set lets OperationsLoadTask only
        // assign the adapter later, and the tab titles follow from its titles list.
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"))
        viewPager!!.addOnPageChangeListener(HomePageChangeListener(this))
        drawerLayout = findViewById(R.id.dlMenus)
        loadingBar = findViewById(R.id.pb_loading)
        qrLoadingBar = findViewById(R.id.pb_Qr_loading)
        syncStatusText = findViewById(R.id.syncstatusDrawer)


        menuRecycler = findViewById(R.id.homeMenuRView)
        // The menu grid has two columns, which is why OperationsLoadTask pads an odd-sized menu
        // list with a blank operation.
        val mLayoutManager = GridLayoutManager(this, 2)
        menuRecycler!!.layoutManager = mLayoutManager
        menuRecycler!!.setHasFixedSize(false)

        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.main_content)
        val userNameText = findViewById<AdvancedTextView>(R.id.tvUser)
        preferredLanguageText = findViewById(R.id.atvUserPreferredLanguage)
        emailText = findViewById(R.id.atvEmail)
        val logoutBtn = findViewById<ImageView>(R.id.logout)
        val refreshBtn = findViewById<ImageView>(R.id.refresh_sync)
        logoutBtn.setOnClickListener(this)
        refreshBtn.setOnClickListener(this)

        // Sets the helpline button's icon and click handler from the active customer care records.
        // It runs again after each refresh and each menu rebuild.
        loadCustomerCare()

        // With no logged-in user, the name, language, email and avatar are left unset.
        if (currentUser != null) {
            userNameText.text = currentUser.loginName
            refreshUser()

            if (currentUser.userImage != null && !currentUser.userImage.isEmpty()) {
                UserImageTask().execute()
            }
        }

        val drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.action_open,
            R.string.action_close)
        drawerLayout!!.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        val fabricInstance = FirebaseCrashlytics.getInstance()

        // User identity fields are attached to crash reports only when a user exists. Device and
        // company keys are attached in every case, with the company name only when it is present.
        if (currentUser != null) {
            fabricInstance.setUserId(currentUser.userId.toString())
            fabricInstance.setCustomKey("UserLoginName", currentUser.loginName)
            fabricInstance.setCustomKey("UserFirstName", currentUser.firstName)
            fabricInstance.setCustomKey("UserEmail", currentUser.email)
            fabricInstance.setCustomKey("Locale", currentUser.preferredLanguageCode)
        }
        fabricInstance.setCustomKey("OS", Build.VERSION.RELEASE)
        fabricInstance.setCustomKey("Phone-Model", Build.MODEL)
        fabricInstance.setCustomKey("Phone-Manufacturer", Build.MANUFACTURER)
        fabricInstance.setCustomKey("Phone-Brand", Build.BRAND)
        val companyDetails = Company.getCompanyDetails(this)
        if (companyDetails != null && companyDetails.companyName != null) {
            fabricInstance.setCustomKey("Company", companyDetails.companyName)
        }


        // HomeUpdateHandler is created with this activity and its reference is not kept here.
        HomeUpdateHandler(this)
        homeUpdateCallback = HomeUpdateCallback(this)
        // SyncService.syncListener is a single static slot, so registering here routes sync
        // progress to the most recently created home screen. onDestroy clears it only if it still
        // holds this callback.
        SyncService.syncListener = homeUpdateCallback

        // The GPS banner is shown by default. When the company flag below is set, it is hidden
        // again unless the GPS provider is off.
        showGpsDialog(true)


        val company = Company.getCompanyDetails(this)

        company?.let {

            // With the flag set, location becomes optional. If GPS is on, the last known location
            // is saved right away; otherwise the banner and the enable prompt are shown.
            if (it.isEnableWiFiGPSMessage) {
                showGpsDialog(false)
                setLocationRequired(false)

                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (currentLocation != null) helper.saveLocation(currentLocation)
                } else {
                    showGpsDialog(true)
                    showGPSEnableDialog()
                }
            }
        }

        // The tabs and menu load from the database in the background, while the sync and the
        // incomplete-sync snackbar start on the main thread.
        OperationsLoadTask().execute()
        doInitialSync()
        showSyncSnackbarIfIncomplete()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        return true
    }

    /**
     * The sync service is stopped on every destroy. The shared listener is only cleared when it is
     * still this instance's callback, so a newer home screen keeps its own registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSyncService()
        if (SyncService.syncListener === homeUpdateCallback) {
            SyncService.syncListener = null
        }
    }

    /**
     * Reloading the user picks up changes made in other screens. Re-enabling navigation here is
     * what unblocks handleNavigation after returning from a launched screen.
     */
    override fun onResume() {
        super.onResume()
        refreshUser()
        canNavigate = true

    }

    override fun onClick(v: View) {
        // Logout needs canLogout, so taps while the confirmation is open are ignored. Refresh goes
        // through the same path as the menu's refresh item.
        if (v.id == R.id.logout && canLogout) {
            confirmLogout()
        } else if (v.id == R.id.refresh_sync) {
            handleNavigation("home_refresh")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Called when a sync ends. Besides showing the status, it refreshes the user, the menu, the
     * forced APK update check and background scheduling.
     */
    override fun onSyncStopped(status: String) {
        syncStatusText!!.text = status

        // Only the two completion statuses touch the snackbar: an existing one is dismissed,
        // otherwise the incomplete-sync check may show a retry snackbar.
        if (status == getString(R.string.dataimagesyncompleted) || status == getString(
                R.string.datasynccompletedimageinprog)) {
            val bar = snackbar
            if (bar != null) bar.dismiss()
            else showSyncSnackbarIfIncomplete()
        }

        refreshUser()
        refreshMenuVisibility()

        OperationsLoadTask2().execute()
        loadingBar!!.visibility = View.GONE
        // Periodic work is scheduled only when auto sync or location sync is enabled in
        // preferences.
        if (PreferenceUtils.isAutoSyncEnabled(this) || PreferenceUtils.isLocationSyncEnabled(this)) {
            BackgroundScheduler.schedule(this)
        }
    }

    /**
     * Positive answer to the app-close dialog shown from onBackPressed. It finishes the activity
     * and marks it cancelled.
     */
    override fun onDialogOkButtonClick(dialogInterface: DialogInterface) {
        finish()
        isActivityCancelled = true
    }

    override fun onSyncFailed(status: String) {
        syncStatusText!!.text = status
        loadingBar!!.visibility = View.GONE
    }

    override fun onSyncStarted() {
        loadingBar!!.visibility = View.VISIBLE
    }

    /**
     * Each fix stops requiring location, closes any progress dialog and saves the fix through the
     * helper. It then reloads the nearby plots in the overview tab.
     */
    override fun onLocationUpdate(location: Location?) {
        super.onLocationUpdate(location)
        setLocationRequired(false)
        closeProgress()
        if (currentLocation != null) {
            helper.saveLocation(currentLocation)
            // Nearby plots are refreshed only while that fragment is added and resumed
            val overview = overviewFragment
            if (overview != null) {
                val lastLocation = currentLocation
                val nearByPlots: CardOverviewNearByPlotsFragment? = overview.nearByPlotsFragment
                // lastLocation is captured before launching, so the coroutine uses this fix even
                // if currentLocation changes meanwhile.
                if (nearByPlots != null && nearByPlots.baseActivity != null && nearByPlots.isAdded
                    && nearByPlots.isResumed && lastLocation != null) {
                    val viewModel = nearByPlots.viewModel
                    viewModel.scope.launch {
                        viewModel.loadNearByPlots(lastLocation)
                    }
                }
            }
        }
    }

    override fun onFileLoadFailed() {

    }

    override fun onFileLoadCompleted(bitmap: Bitmap?) {
    }

    override fun onFileLoadStarted() {
    }

    /**
     * Sync progress text from the update callback goes straight to the drawer's status line.
     */
    override fun updateSyncStatus(str: String) {
        syncStatusText!!.text = str
    }

    /**
     * Central dispatcher for menu labels, the refresh button and operation taps. Each label either
     * sets an intent to launch below or performs its action directly. The analytics event is
     * logged before the canNavigate check, so blocked taps are still recorded.
     */
    fun handleNavigation(label: String?) {
        // Any navigation cancels a pending locate request. Only the locate-plot branch sets the
        // flag again.
        isLocateRequested = false
        // Null or empty labels, such as the blank padding cell in the menu grid, do nothing and
        // are not logged.
        if (label == null || label.isEmpty()) return
        val bundle = Bundle()
        bundle.putString("category", getString(R.string.module_dashboard))
        bundle.putString("label", label)
        bundle.putString("action", getString(R.string.action_click))
        AnalyticsLogger.logEvent(app, bundle)
        var intent: Intent? = null

        if (!canNavigate) return
        when (label) {
            "home_syncstatus" -> {
                intent = Intent(this, UnSyncListActivity::class.java)
            }
            "home_qr" -> {

                // The scanner result comes back to onActivityResult under 1003, where the QR text
                // is parsed.
                requestCode = 1003
                intent = Intent(this, BarcodeReaderActivity::class.java)
            }
            "home_weather" -> {
                intent = Intent(this, Weather_Activity::class.java)
            }
            "home_refresh" -> {
                // Refresh needs a network connection and no running sync. It records a refresh
                // transaction with the current location, then resyncs, reloads the menu and
                // reloads customer care.
                if (apiClient!!.isNetworkAvailable()) {
                    if (isSyncing) {
                        showToast(R.string.sync_in_progress)
                    } else {
                        val entity = TransactionBuilder(this, currentUser)
                        entity.transactionName = getString(R.string.refresh_tran)
                        entity.location = currentLocation
                        entity.buildTransaction()

                        doInitialSync()
                        refreshMenuVisibility()

                        loadCustomerCare()
                    }
                } else showToast(R.string.no_internet)
            }
            "home_logout" -> {
                confirmLogout()
            }
            "home_report" -> {
                startActivity(Intent(this, CustomReportListActivity::class.java))
            }
            "menu_HelpCenter" -> {
                intent = Intent(this, HelpCenterActivity::class.java)
            }
            "home_event" -> {
                intent = Intent(this, EventsActivity::class.java)
            }
            "home_backupdb" -> {
                // The database is sent only when all of these hold: the user has the backup flag,
                // no sync is running, the network is available, and no backup is already running.
                // Each failed condition shows its own toast.
                if (currentUser.isDbBackupFlag) {
                    if (!isSyncing) {
                        if (apiClient!!.isNetworkAvailable()) {
                            // BackupState.isRunning is set here before the task starts, and
                            // PushDbTask clears it on both success and failure, so only one upload
                            // runs at a time.
                            if (!BackupState.isRunning) {
                                BackupState.isRunning = true
                                PushDbTask().execute()
                            }
                        } else showToast(R.string.internetNotWorking)
                    } else showToast(R.string.cansenddb)
                } else showToast(R.string.usernotauthorisedtosenddb)
            }
            "home_inv" -> {
                intent = Intent(this, InvSummary::class.java)
            }
            "home_usersurvey" -> {
                intent = Intent(this, UserSurveyFormListActivity::class.java)
            }
            "home_location" -> {
                intent = Intent(this, LocationActivity::class.java)
            }
            "home_quickadd" -> {
                // The registration result returns under 10005 and may lead on to plot registration
                // or a reload prompt.
                requestCode = 10005
                intent = Intent(this, RegisterFarmerActivity::class.java)
            }
            "home_managetags" -> {
                // Tags open only when at least one TagMaster row exists. The saved tag filter is
                // cleared first, so the list opens unfiltered.
                if (!TagMaster.select(this, helper.getDatabase()).isEmpty()) {
                    clearSharedPreferences(this, "TAG_FILTER_PREFERENCE")
                    intent = Intent(this, TagListActivity::class.java)
                } else showToast(R.string.tagList_toast_noTagConfigured)
            }
            "home_locateplot" -> {
                // GPS is requested first. With no current fix, only a toast is shown, but the flag
                // stays set so a later GPS-enable result can still start the lookup.
                isLocateRequested = true
                enableGps()
                if (currentLocation != null) {
                    if (isLocateRequested) {
                        LocateMeTask().execute()
                    }
                } else {
                    showToast(R.string.locaion_not_found)
                }
            }
            "home_filledforms" -> {
                intent = Intent(this, FilledFormsActivity::class.java)
            }
            "home_approvals" -> {
                intent = Intent(this, ApprovalsFormsActivity::class.java)
            }
            "home_accounts" -> {
                intent = Intent(this, AccountsMainActivity::class.java)
            }
        }

        if (intent != null) {
            canNavigate = false
            // requestCode holds the value set by the QR or quick-add branch for this launch only.
            // A value of -1 means the screen is launched without waiting for a result.
            if (requestCode == -1)
                startActivity(intent)
            else
                startActivityForResult(intent, requestCode)
            requestCode = -1
        }
    }



    /**
     * Called after invalidateOptionsMenu, which UnreadMessagesTask and OperationsLoadTask trigger
     * once the unread count is known.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuChat = menu.findItem(R.id.menuChat)
        // For example, an unreadCount of -1 hides the item, 0 shows the item without a badge, and
        // 7 shows a badge reading 7.
        if (unreadCount == -1) {
            menuChat.isVisible = false
        } else {
            val menuChatView = menuChat.actionView

            val tv_unreadCount = menuChatView.findViewById<AdvancedTextView>(R.id.tv_unreadCount)
            if (unreadCount > 0) {
                tv_unreadCount.visibility = View.VISIBLE
                tv_unreadCount.text = unreadCount.toString()
            } else
                tv_unreadCount.visibility = View.GONE

            menuChatView.setOnClickListener { startSmartChat() }
        }

        return true
    }

    /**
     * Runs on create, on refresh and from startSync. The isSyncNeeded extra can skip only the
     * first run after a launch that asked for no sync.
     */
    fun doInitialSync() {
        snackbar?.dismiss()
        if (currentUser != null && currentUser.userImage != null && !currentUser.userImage.isEmpty()) {
            UserImageTask().execute()
        }
        // When the launch intent has extras but no isSyncNeeded key, getBoolean returns false, so
        // no sync starts. Without any extras, the sync always runs.
        val extras = intent.extras
        var isSyncNeeded = true
        if (extras != null) {
            isSyncNeeded = extras.getBoolean("isSyncNeeded")
            // The extra is overwritten with true after being read. For example, a launch with
            // isSyncNeeded=false skips only this first sync, and later calls do sync.
            intent = intent.putExtra("isSyncNeeded", true)
        }
        if (isSyncNeeded) {
            doSync(this)
        } else {
            loadingBar!!.visibility = View.GONE
        }
    }

    /**
     * The retry snackbar appears only when a sync was started and the isSyncCompleted preference
     * is still false. Retry calls startSync, which runs doInitialSync.
     */
    fun showSyncSnackbarIfIncomplete() {
        if (PreferenceUtils.isSyncStarted(this) && !PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("isSyncCompleted", false)) {
            showSnackBar(getString(R.string.syncnotcompleted), getString(R.string.retry),
                object : ISnackBarListener {
                    override fun OnPositiveButtonClick() {
                        startSync(this@HomeActivity)
                    }
                }, R.color.orange)
        }
    }

    /**
     * With no user operations available, every menu section in the layout is made visible.
     * Otherwise the operations are reloaded through OperationsLoadTask.
     */
    fun refreshMenuVisibility() {
        if (currentUser == null) setUser(app.getCurrentUser())
        // The user is reloaded from the app first if missing. With still no user, the helper is
        // not queried and the fallback branch runs.
        val menu = if (currentUser != null) helper.getUserOperations() else null
        if (menu == null) {
            val contentView = findViewById<ViewGroup>(android.R.id.content)
            // This walks a fixed depth of the content view (first child, its first child, then its
            // first child), so it depends on the exact nesting of the activity layout.
            val rootLayout = (contentView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
            val linearLayout = rootLayout.getChildAt(0) as ViewGroup
            val sectionCount = linearLayout.childCount

            for (i in 0 until sectionCount) {
                val menuContainer = linearLayout.getChildAt(i) as ViewGroup
                for (j in 0 until menuContainer.childCount) {
                    // The class name is compared exactly, so only plain LinearLayout children are
                    // shown and subclasses of LinearLayout are left as they are.
                    if (menuContainer.getChildAt(j)::class.java.name == "android.widget.LinearLayout") {
                        menuContainer.getChildAt(j).visibility = View.VISIBLE
                    }
                }
            }
        } else {

            OperationsLoadTask().execute()
        }
    }

    /**
     * A NullPointerException during loading is swallowed and the user fields stay as they were.
     * The language and email are shown only when the language code maps to a locale.
     */
    fun refreshUser() {
        try {
            app.loadCurrentUser()
            setUser(app.getCurrentUser())
            if (currentUser != null) {


                val locale = getLanguage(currentUser.preferredLanguageCode)
                if (locale != null) {
                    preferredLanguageText!!.text = locale.displayLanguage
                    emailText!!.text = currentUser.email
                }
            }
        } catch (e: NullPointerException) {
        }

    }

    override fun onResult(value: Boolean) {
        isCustomerCareShown = value
    }

    /**
     * A tapped grid item is dispatched by its functionality name, so the names in handleNavigation
     * must match the stored operation rows.
     */
    override fun onUserOperation(view: View, position: Int, operation: UserOperation) {
        val function = operation.functionalityName
        handleNavigation(function)
    }

    /**
     * canLogout stays false while the dialog is shown and returns to true on yes, no or cancel.
     * The dialog is not shown if the activity is finishing.
     */
    fun confirmLogout() {

        val contextThemeWrapper = ContextThemeWrapper(supportActionBar!!.themedContext,
            android.R.style.Theme_Holo_Light)
        val alertDialogBuilder = AlertDialog.Builder(contextThemeWrapper)
        alertDialogBuilder.setMessage(R.string.logout_alert)
        alertDialogBuilder.setPositiveButton(R.string.yes,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    canLogout = true
                    logout(false)
                }
            })
        alertDialogBuilder.setNegativeButton(R.string.no,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    if (!isFinishing) {
                        canLogout = true
                        dialog.dismiss()
                    }
                }
            })
        val alertDialog = alertDialogBuilder.create()
        if (!isFinishing) {
            alertDialog.show()
            canLogout = false
        }
        // A dialog dismissed with Back or an outside tap also re-enables the logout button.
        alertDialog.setOnCancelListener {
            canLogout = true
        }
    }

    /**
     * The button is looked up once and then reused. Any active CustomerCare rows enable it; with
     * none, it shows the disabled icon and taps do nothing.
     */
    fun loadCustomerCare() {
        if (callCustomerButton == null) {
            callCustomerButton = findViewById(R.id.ibCallCustomer)
        }
        val helper = helper
        // Only rows whose Active column is true are loaded. The list is kept in customerCares for
        // the click listener to pass to the dialog.
        customerCares = LocalDataRepository<CustomerCare>(helper.context).findAllBy(CustomerCare::class.java, "Active", true)
        if (customerCares != null && !customerCares!!.isEmpty()) {
            callCustomerButton!!.setImageResource(R.drawable.ic_helpline)
            callCustomerButton!!.setOnClickListener(customerCareClickListener)

        } else {
            callCustomerButton!!
                .setImageResource(R.drawable.ic_helpline_disabled)
            callCustomerButton!!.setOnClickListener(null)
        }
    }

    /**
     * Shows the dialog only when none is open. isCustomerCareShown is set here and cleared by the
     * dialog through onResult.
     */
    private val customerCareClickListener = View.OnClickListener {
        if (!isCustomerCareShown) {
            val newFragment = CustomerCareDialogFragment()
            if (!customerCares!!.isEmpty()) {
                val bundle = Bundle()
                // The list is passed as a Serializable argument, so its runtime type must
                // implement Serializable or the cast fails.
                bundle.putSerializable("customerList",
                    customerCares as Serializable)
                newFragment.arguments = bundle
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                newFragment.show(fragmentManager, "Customer Care")
                isCustomerCareShown = true
            } else {
                showToast(R.string.toast_customerCareNumberNotAvailable)
            }
        }
    }

    interface HomeCallback

    /**
     * Loads the home operations off the main thread and, if they changed, rebuilds the tab pager
     * and the menu grid on the main thread. It also counts pending survey forms and starts the
     * unread-chat check.
     */
    inner class OperationsLoadTask : AsyncTask<Void?, Void?, Any?>() {
        override fun onPreExecute() {
            super.onPreExecute()

        }

        /**
         * Selects visible, active operations mapped to the screen named HomeScreen, ordered by
         * their sequence column.
         */
        override fun doInBackground(vararg params: Void?): Any? {
            return LocalDataRepository<UserOperation>(this@HomeActivity).findAllBySql(UserOperation::class.java,
                "Select * from useroperation where Visible = 1 AND Active = 1 AND functionalityId in (SELECT sfm.functionalityId FROM screenfunctionalitymapping  sfm join screenmaster sm on sfm.screenId = sm.screenid where sm.screenname like 'HomeScreen' group by sfm.functionalityId) order by sequence")
        }

        override fun onPostExecute(`object`: Any?) {
            @Suppress("UNCHECKED_CAST")
            val tempOperations = `object` as MutableList<UserOperation>
            super.onPostExecute(tempOperations)

            // Moves overview and live task to the front before comparing, so the tab order is
            // overview, then tasks, then the rest in sequence order.
            sortOperations(this@HomeActivity, tempOperations)

            // The rebuild is skipped unless the list differs from the last applied one or the
            // farmer-data-updated preference is set. That preference is reset here, so it forces
            // only one rebuild.
            if (!listEquals(userOperations, tempOperations) || PreferenceManager.getDefaultSharedPreferences(
                    this@HomeActivity)
                    .getBoolean("IsFarmerDataUpadted", false)) {
                PrefsHelper.saveIsFarmerDataUpdated(this@HomeActivity, false)
                // QR scan button
                val qRObject = UserOperation()
                qRObject.description = "QR Scan"
                qRObject.functionalityName = "home_qr"
                tempOperations.add(qRObject)

                // The appended QR entry becomes part of userOperations, so it is also in the list
                // compared on the next load.
                userOperations = tempOperations

                // A new adapter is built on every rebuild. Its fragments and titles lists are
                // filled in the same order, so titles[i] labels page i.
                tabAdapter = FragmentTabAdapter(supportFragmentManager)

                var validFragmentCount = 0

                // Each known name maps to a tab slot, and other operations produce no tab. Tabs
                // appear in list order, not in slot number order.
                for (operation in userOperations) {
                    var fragmentReference = -1
                    when (operation.functionalityName) {
                        "home_farmerlist" -> fragmentReference = 0
                        "home_activities" -> fragmentReference = 1
                        "home_harvest" -> fragmentReference = 2
                        "home_receiveharvest" -> fragmentReference = 3
                        "home_overview" -> fragmentReference = 4
                        else -> {
                        }
                    }

                    // Fragments kept in fields (live task, receive harvest, overview) are the ones
                    // other code here calls back into. The farmer list and harvest tabs are added
                    // through the lists directly and not kept.
                    when (fragmentReference) {
                        1 -> {
                            validFragmentCount++
                            liveTaskFragment = LiveTaskFragment()
                            liveTaskFragment!!.listener = this@HomeActivity
                            tabAdapter!!.addFragment(liveTaskFragment!!,
                                getString(R.string.lbl_Task))
                        }
                        0 -> {
                            validFragmentCount++
                            val farmerFragment = FarmerListFragment()
                            val title = getString(R.string.farmer_label)
                            tabAdapter!!.fragments.add(farmerFragment)
                            tabAdapter!!.titles.add(title)
                        }
                        2 -> {
                            validFragmentCount++
                            val harvestFragment = HarvestTabFragment()
                            val title = getString(R.string.harvestheader)
                            tabAdapter!!.fragments.add(harvestFragment)
                            tabAdapter!!.titles.add(title)
                        }
                        3 -> {
                            validFragmentCount++
                            receiveHarvestFragment = ReceiveHarvestFragment()
                            tabAdapter!!.addFragment(receiveHarvestFragment!!,
                                getString(R.string.receiveharvestdata))
                        }
                        4 -> {
                            validFragmentCount++
                            overviewFragment = OverviewFragment()
                            tabAdapter!!.addFragment(overviewFragment!!,
                                getString(R.string.lbl_fragmentOverview))
                        }
                    }
                }

                // With no tab-backed operation, a single NoDataFragment is shown and the tab
                // strip is hidden.
                if (validFragmentCount == 0) {
                    tabAdapter!!.notifyDataSetChanged()

                    val noAccessFragment = NoDataFragment(getString(R.string.toast_no_module_access))
                    val title = getString(R.string.toast_no_module_access)
                    tabAdapter!!.fragments.add(noAccessFragment)
                    tabAdapter!!.titles.add(title)
                    tabLayout!!.visibility = View.GONE
                }
                // The title of the current page is captured before the new adapter replaces it, so
                // the same tab can be reselected by title. Page 0 is not captured and stays the
                // default.
                var selectedTab = ""
                if (tabLayout != null && viewPager != null && viewPager!!.currentItem > 0) {
                    selectedTab = tabLayout!!.getTabAt(viewPager!!.currentItem)!!.text as String
                }

                // Setting the adapter refreshes the linked TabLayout from the new titles.
                viewPager?.adapter = tabAdapter

                if (tabLayout != null && viewPager != null && !selectedTab.isEmpty()) {
                    // Only the first validFragmentCount titles are searched, so the
                    // NoDataFragment title is never matched.
                    for (i in 0 until validFragmentCount) {
                        if (tabAdapter!!.titles[i] == selectedTab) {
                            viewPager!!.currentItem = i

                            break
                        }
                    }
                    tabLayout!!.visibility = View.VISIBLE
                }

                // With two or more tabs, every tab page is kept alive. For example, 3 tabs give a
                // limit of 3.
                if (viewPager != null && validFragmentCount > 1) viewPager!!.offscreenPageLimit = validFragmentCount

                // The menu grid works on a copy, so removing tab-backed and other excluded
                // operations leaves userOperations untouched for the next comparison.
                val tempOperation = ArrayList(userOperations)

                var size = tempOperation.size
                run {
                    var i = 0
                    while (i < size) {
                        val menuSEC = tempOperation[i].functionalityName
                        // The index advances only when nothing is removed, because a removal
                        // shifts the next item into position i.
                        if (menuSEC == "home_activities" || menuSEC == "home_farmerlist" || menuSEC == "home_harvest" || menuSEC == "home_receiveharvest" || menuSEC == "home_inbox" || menuSEC == "menu_harvestschedule" || menuSEC == "home_rssnews" || menuSEC == "home_refresh" || menuSEC == "home_logout" || menuSEC == "home_overview" || menuSEC == "home_cropsetup" || menuSEC == "home_editusersurvey") {
                            tempOperation.removeAt(i)
                            size--
                        } else i++
                    }
                }
                // For example, 5 remaining items get a blank sixth entry so the two-column grid
                // fills its last row. The blank has no functionality name, so handleNavigation
                // ignores taps on it.
                if (size % 2 != 0) tempOperation.add(UserOperation())

                // The adapter receives the pending count from before the loop below recalculates
                // it.
                menuAdapter = HomeMenuAdapter(this@HomeActivity, tempOperation, pendingFormCount)
                menuRecycler!!.adapter = menuAdapter
                pendingFormCount = 0
                for (master in helper.getSurveyForms()) {

                    val spentResponses = helper.getResponseCount(
                        master.surveyFormId.toInt(), currentUser.userId)
                    val cal = DateUtils.currentServerDateMillis(
                        this@HomeActivity)
                    // A form counts when its formValid is null or true, it can be filled out, the
                    // user has no responses to it, and the current server date is on or before
                    // validTill.
                    if ((master.formValid == null || master.formValid) && master.isCanFillOut && spentResponses == 0
                        && DateUtils.toDate(cal)
                            .compareTo(DateUtils.parseDateWithZone(this@HomeActivity, master.validTill, false)) <= 0) {
                        pendingFormCount++
                    }
                }
                loadCustomerCare()
            }

            // Checking if smart chat feature is enabled in mobile config or not
            val smartChat = helper
                .getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_smartchat),
                    getString(R.string.mobile_config))

            // The lookup value "1" enables the unread count fetch. Any other value or a missing
            // lookup hides the chat item.
            if (smartChat != null && smartChat.values == "1") {
                UnreadMessagesTask().execute()
            } else {
                unreadCount = -1
                invalidateOptionsMenu()
            }
        }
    }

    /**
     * Runs the backup and upload off the main thread behind a progress dialog. It always clears
     * BackupState.isRunning so the next backup request can start.
     */
    inner class PushDbTask : AsyncTask<Void?, Void?, Boolean>() {
        override fun onPreExecute() {
            showProgress(getString(R.string.push_db_to_server))
        }

        override fun onPostExecute(status: Boolean?) {
            closeProgress()
        }

        override fun doInBackground(vararg params: Void?): Boolean? {

            val pushDBData = BackupManager(this@HomeActivity)
            try {
                // Both the local and external database backups are made before uploading, and the
                // upload runs only when the network is available. Any exception skips the rest and
                // returns false.
                pushDBData.backupDatabase()
                pushDBData.backupExternalDatabase()
                if (apiClient!!.isNetworkAvailable()) pushDBData.uploadBackups()
                BackupState.isRunning = false
            } catch (e: Exception) {
                BackupState.isRunning = false
                return false
            }


            return true
        }
    }

    /**
     * Refreshes lookup values in the background, then shows the user's avatar from local storage
     * or downloads it from the configured file location.
     */
    inner class UserImageTask : AsyncTask<Void, Void, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val imageSync = MasterDataSyncer(this@HomeActivity)
            try {
                // Errors from pulling lookup values are swallowed, so the image step still runs
                // with whatever values are stored.
                imageSync.pullLookupValues()
            } catch (e: Exception) {
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            val photoPath = "${Environment.getExternalStorageDirectory()}${getString(R.string.photopath)}"
            // The remote folder URL is the S3 lookup value joined with the user file path lookup,
            // plus a trailing slash. The image name is then appended to it.
            val fileUrl = "${helper.getS3LookupValues().values}${
                helper.getLookupValue(getString(R.string.lookUpValues_smartFarmUserFilePath),
                    getString(R.string.lookUpValues_s3tableName)).values
            }/"
            if (!fileUrl.isEmpty()) {
                app.loadCurrentUser()
                setUser(app.getCurrentUser())
                val imageUrl = "$fileUrl${currentUser.userImage}"
                // The cached file under the photo folder is tried first. Only when it cannot be
                // decoded is the image fetched with Picasso into a FileImageTarget given the same
                // folder and file name.
                val bitmap = BitmapFactory.decodeFile("$photoPath/${currentUser.userImage}")
                if (bitmap == null) {
                    com.squareup.picasso.Picasso.get().load(imageUrl)
                        .into(FileImageTarget(true, photoPath, currentUser.userImage, this@HomeActivity))
                } else {
                    onFileLoadCompleted(bitmap)
                }
            }
        }
    }

    /**
     * Checks for an APK update in the background after a sync stops, but only when the updater's
     * user requires a forced update.
     */
    inner class OperationsLoadTask2 : AsyncTask<Void, Void, Any?>() {
        /**
         * The updater is created when the task object is constructed, which is on the main thread
         * in onSyncStopped.
         */
        val sfoo: ApkUpdater = ApkUpdater(this@HomeActivity, app)

        override fun onPreExecute() {
            super.onPreExecute()
        }


        override fun doInBackground(vararg p0: Void?): Any? {
            val updater = sfoo
            val listener = homeUpdateCallback
            val updaterUser = updater.user
            if (updaterUser != null && updaterUser.isForceApkUpdate) {
                // The update callback is passed as the listener, so download progress goes to the
                // same callback that receives sync updates.
                updater.checkForUpdate(listener, true)
            }

            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)

            if (currentUser != null) {
                currentUser.isForceClearData
            }
        }

    }

    /**
     * Used for non-plot QR codes. It resolves a farmer record off the main thread and opens
     * MelveLixActivity with its details, while the QR loading bar is shown.
     */
    inner class ElnoTorProfileTask(val companyId: Int, val elnoTorTransactionId: Int) :
        AsyncTask<Void, Void, Any?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            qrLoadingBar!!.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Any? {
            return loadElnoTorByTransaction(this@HomeActivity, companyId, elnoTorTransactionId)
        }

        override fun onPostExecute(`object`: Any?) {
            val elnoTor = `object` as FarmerRecord?
            super.onPostExecute(elnoTor)
            qrLoadingBar!!.visibility = View.GONE
            // A null result covers a company mismatch, a missing record or a database error. All
            // of these show the invalid-company toast.
            if (elnoTor != null) {
                val bundle = Bundle()
                val intent = Intent(this@HomeActivity, MelveLixActivity::class.java)
                intent.putExtra("elnoTorObject", elnoTor as Serializable)
                intent.putExtra("elnoTorLocalID", elnoTor.elnoTorId)
                intent.putExtra("farmer_id", elnoTor.farmerId)
                // The farmer id is sent under both "farmer_id" and "farmerId", and again as
                // SourceId in the bundle, so screens reading any of those keys get the same value.
                intent.putExtra("farmerId", elnoTor.farmerId)
                intent.putExtra("geoId", elnoTor.farmerFlagB)
                intent.putExtra("farmerCode", elnoTor.farmerCode)
                intent.putExtra("farmerName", elnoTor.farmerName)
                intent.putExtra("plotCount", elnoTor.sowingCount)
                intent.putExtra("croppedArea", elnoTor.croppedArea)
                intent.putExtra("areaUnitName", elnoTor.unitName)
                intent.putExtra("totalPlants", elnoTor.extraInfo)
                // The bundle sets a location tag filter on farmerFlagB with no crop type selected,
                // and it is merged into the same intent extras.
                bundle.putString("TagFilterBy", "TAG_LOCATION")
                bundle.putInt("SourceId", elnoTor.farmerId)
                bundle.putInt("selectedGeoId", elnoTor.farmerFlagB)
                bundle.putInt("selectedCropTypeId", 0)
                intent.putExtras(bundle)
                startActivity(intent)
            } else showToast(R.string.msg_InvalidCompany)
        }
    }

    /**
     * Used for PlotQR codes. It looks up the crop code for the scanned number and opens
     * FarmerCropsActivity, or shows the scan error toast when nothing is found.
     */
    inner class FarmerCropsTask(val farmerId: Int) : AsyncTask<Void, Void, Any?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            qrLoadingBar!!.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Any? {
            return loadElnoTorCode(this@HomeActivity, farmerId)
        }

        override fun onPostExecute(`object`: Any?) {
            val elnoTorCodeObj = `object` as ElnoTorCodeObj?
            super.onPostExecute(elnoTorCodeObj)
            qrLoadingBar!!.visibility = View.GONE
            if (elnoTorCodeObj != null) {
                val bName = Bundle()
                val `in` = Intent(this@HomeActivity, FarmerCropsActivity::class.java)
                `in`.putExtra("elnoTorLocalId", elnoTorCodeObj.elnoTorLocalId)
                `in`.putExtra("farmer_id", elnoTorCodeObj.farmerLocalId)
                `in`.putExtra("MANAGMENT_TYPE", elnoTorCodeObj.managementType)
                // bName is empty, so adding it changes no extras.
                `in`.putExtras(bName)
                startActivity(`in`)
            } else showToast(R.string.toast_addFarmer_scanAdharardError)
        }
    }

    /**
     * Finds active farmer crops near the current location and opens LocateMeActivity with their
     * ids. The result list is null when no location is known.
     */
    inner class LocateMeTask : AsyncTask<Void, Void, Any?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress(getString(R.string.fetchingLocationmessage))
        }

        override fun doInBackground(vararg params: Void?): Any? {
            val databaseHelper = this@HomeActivity.helper
            // The location is read once, so every distance in this run is measured from the same
            // fix.
            val location = currentLocation
            var resultList: ArrayList<Int>? = null
            if (location != null) {
                resultList = ArrayList()

                // Only active crops on active lands with non-null, non-empty coordinates and
                // active farmers are read. Columns are crop id, latitude and longitude, in that
                // order.
                val cursor = databaseHelper.getDatabase().rawQuery(
                    "select fc._id,l.latitude,l.longitude from FarmerCrops fc\n" +
                            "INNER join lands l on l._id = fc.Land_id  and l.Latitude is not NULL\n" +
                            "and l.Longitude is not NULL and l.active = 1 and l.Latitude <>'' and l.Longitude <> ''\n" +
                            "inner join Farmers f on fc.farmer_id = f._id and f.active = 1\n" +
                            " where  fc.active = 1", null)

                while (cursor.moveToNext()) {

                    val disrance = AnalyticsLogger.getDistance(location.latitude, location.longitude,
                        cursor.getDouble(1), cursor.getDouble(2))
                    // A crop is kept when getDistance between the current location and the land's
                    // coordinates is at most 1.0.
                    if (disrance <= 1.0) resultList.add(cursor.getInt(0))
                }
                cursor.close()

            }
            return resultList
        }

        /**
         * The result decides the outcome: a non-empty list opens the map screen, an empty list
         * shows the no-plot toast, and null shows location-not-found. The progress dialog closes
         * in every case.
         */
        override fun onPostExecute(resultList: Any?) {
            @Suppress("UNCHECKED_CAST") val farmerCropsLocalIdList = resultList as ArrayList<Int>?
            super.onPostExecute(farmerCropsLocalIdList)
            isLocateRequested = false
            if (farmerCropsLocalIdList != null && !farmerCropsLocalIdList.isEmpty()) {
                closeProgress()
                val intent = Intent(this@HomeActivity, LocateMeActivity::class.java)
                intent.putIntegerArrayListExtra("farmerCropsLocalIdList",
                    farmerCropsLocalIdList)
                startActivity(intent)
            } else if (farmerCropsLocalIdList != null && farmerCropsLocalIdList.isEmpty()) {
                closeProgress()
                showToast(R.string.msg_locateMe_noPlot)
            } else {
                closeProgress()
                showToast(R.string.locaion_not_found)
            }
        }
    }

    /**
     * Fetches the unread chat count for this user and company when the network is available. It
     * then refreshes the options menu so the badge updates.
     */
    inner class UnreadMessagesTask : AsyncTask<Void?, Void?, Any?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Any? {
            var receivedString: String? = null
            if (currentUser != null) {
                val contractorId = currentUser.userId
                val companyId = Company.getCompanyDetails(this@HomeActivity)
                    .companyId
                // The URL template gets the company id first and the user id second.
                val request = String.format(getString(R.string.url_gettingunreadmsg),
                    companyId,
                    contractorId)
                if (apiClient!!.isNetworkAvailable()) {
                    try {
                        val map = apiClient!!.get(request)
                        // Only a successful response is kept as the raw string. A
                        // NullPointerException during the request leaves it null.
                        if (ApiClient.isSuccess(map)) {
                            receivedString = ApiClient.getResponse(map) as String?
                        }
                    } catch (e: NullPointerException) {
                    }
                }
            }

            return receivedString
        }

        /**
         * The count is reset to 0 first, so a failed or empty response shows the chat item without
         * a badge instead of hiding it.
         */
        override fun onPostExecute(smartChatResponse: Any?) {
            val chatResponse = smartChatResponse as String?
            unreadCount = 0
            // Each top-level key holds an object whose details.unread is added. For example, two
            // keys with unread 2 and 3 give 5. A JSON error keeps whatever was summed before it.
            if (chatResponse != null && chatResponse != "null" && chatResponse != "0") {
                try {
                    val json = JSONObject(chatResponse)
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val jsonObject_ = json.getJSONObject(key)
                        val details = jsonObject_.getJSONObject("details")
                        unreadCount += details.getInt("unread")
                    }
                } catch (e: JSONException) {
                }

            }
            invalidateOptionsMenu()
        }
    }

    /**
     * Static helpers are exposed with JvmStatic so other classes can call them on a given
     * HomeActivity. The QR loaders run on background threads and read that activity's dbHelper and
     * farmerRepository.
     */
    companion object {

        @JvmStatic
        fun startSync(activity: HomeActivity) {
            activity.doInitialSync()
        }

        @JvmStatic
        fun stopSync(activity: HomeActivity) {
            activity.stopSyncService()
        }

        // Loads the farmer crop code for a plot QR
        @JvmStatic
        fun loadElnoTorCode(activity: HomeActivity, cropId: Int): ElnoTorCodeObj? {
            var cropCode: ElnoTorCodeObj? = null
            try {
                // Only the first code returned is used. Any exception, or an empty or null list,
                // returns null.
                val fcLocalIdList = activity.dbHelper!!.getElnoTorCodes(cropId)
                if (fcLocalIdList != null && !fcLocalIdList.isEmpty())
                    cropCode = fcLocalIdList[0]
            } catch (e: Exception) {
            }


            return cropCode
        }

        // Loads farmer crop details for a company and transaction QR
        @JvmStatic
        fun loadElnoTorByTransaction(activity: HomeActivity, companyId: Int,
            elnoTorTransactionId: Int): FarmerRecord? {
            var elnoTor: FarmerRecord? = null
            try {
                //Get farmer crop details based on company id
                if (Company.getCompanyDetails(activity).companyId == companyId) {
                    // The transaction's local id is the one looked up in the farmer repository.
                    // Only SQLException is caught, so other exceptions reach the task's background
                    // thread.
                    val swarTransaction: TransactionEntity = activity.dbHelper!!.getTransaction(elnoTorTransactionId)
                    val elnoTorLocalIds = ArrayList<Int>()
                    elnoTorLocalIds.add(swarTransaction.get_id())
                    @Suppress("UNCHECKED_CAST")
                    val elnoTorList = activity.farmerRepository!!.getEntitiesByIdList(elnoTorLocalIds) as ArrayList<FarmerRecord>?
                    if (elnoTorList != null && !elnoTorList.isEmpty())
                        elnoTor = elnoTorList[0]
                }
            } catch (e: SQLException) {
            }

            return elnoTor
        }

        @JvmStatic
        fun redirectToPlayStore(activity: HomeActivity, upgradeUrl: String) {
            // The download dialog is dismissed only while it is showing and the activity is not
            // finishing, before the browser or store is opened.
            if (!activity.isFinishing && activity.progressDialog != null && activity.progressDialog!!.isShowing) {
                activity.progressDialog!!.dismiss()
            }

            activity.showToast(R.string.msg_redirectingToPlayStore)
            // Any exception from starting the view intent, such as no app handling the URL, is
            // ignored after the toast.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl)))
            } catch (ignored: Exception) {
            }

        }

        /**
         * Reorders the list in place so the overview operation comes first and the live task
         * operation second. The other operations keep their order.
         */
        @JvmStatic
        fun sortOperations(activity: HomeActivity, tempOperations: MutableList<UserOperation>) {

            var overview: UserOperation? = null
            var liveTask: UserOperation? = null
            // Only the last match of each name is kept if duplicates exist. Null entries are
            // skipped.
            for (operation in tempOperations) {
                if (operation == null) continue
                if (operation.functionalityName == "home_overview") {
                    overview = operation
                } else if (operation.functionalityName == "home_activities") {
                    liveTask = operation
                }
            }

            if (overview != null) {
                tempOperations.remove(overview)
                tempOperations.add(0, overview)
            }

            if (liveTask != null) {
                tempOperations.remove(liveTask)
                // For example, [A, activities, B, overview] becomes [overview, A, activities, B]
                // and then [overview, activities, A, B]. minOf keeps the index valid, so a list
                // holding only the live task gets it at position 0.
                tempOperations.add(minOf(1, tempOperations.size), liveTask)
            }

        }
    }
}
