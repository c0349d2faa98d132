/*
 * Lists a user's farm tasks and opens the form screen for each tapped task. A bottom sheet sets
 * the task-type filter, the date range and one of three sort modes (date, distance, farmer), and a
 * search box narrows the list. loadTasks clears the paging state, builds the adapter that suits
 * the sort mode and starts the matching LiveTaskViewModel query. Results come back through
 * LiveData: raw pages on tasksLiveData are dispatched or grouped on the view model scope, then
 * arrive on sortedTasksLiveData for the flat list or on listItemsLiveData for the farmer-indexed
 * list. An empty page fetches the next range or marks the end, and a form that returns RESULT_OK
 * removes its row.
 */
package app.card.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alertimage.DatabaseHolder.SortKey
import app.alertimage.FarmQueries
import app.farm.dashboard.IsdCodeViewModelFactory
import app.farm.dashboard.LiveTaskViewModel
import app.farm.dashboard.ContactNumberDialog
import app.farmer.form.appendAndSetTextPair
import app.farmer.form.isAdvancedInputEmpty
import app.farmer.form.setDefaultItemAnimator
import app.plot.cards.TaskListAdapter
import app.repository.FarmerRepositoryImpl
import app.util.DateUtils
import app.util.PrefsHelper
import app.analytics.AnalyticsLogger
import app.alertimage.DatabaseHolder
import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.obj.TasksObj
import com.lanterel.smartfarm.modules.base.BaseFragment
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity
import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity
import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.activities.HarvestScheduleTabActivity
import com.lanterel.smartfarm.modules.livetask.fragment.IndexFastScrollRecyclerView
import com.lanterel.smartfarm.modules.views.AdvancedEditText
import com.lanterel.smartfarm.modules.views.AdvancedTextView
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Acts as the single click listener for the sheet controls, the listener for filter chips, and the
 * item and action listener for both list adapters, so every user action comes back to a method of
 * this class.
 */
class LiveTaskFragment : BaseFragment(), View.OnClickListener, FilterAdapter.OnFilterSelectedListener,
                         TasksAdapter.OnTaskActionListener, TasksAdapter.OnTaskClickListener,
                         TaskListAdapter.ItemClickListener, TaskListAdapter.ActionListener {
    var loadingBar: ProgressBar? = null
    var errorView: AdvancedTextView? = null
    var rootView: View? = null
    var searchFarmerEdit: AdvancedEditText? = null
    var bottomView: LinearLayout? = null
    var searchViewLayout: LinearLayout? = null
    var filterMenuLayout: LinearLayout? = null
    var searchFarmerButton: ImageView? = null
    var filterButton: ImageView? = null
    var closeSearchButton: ImageView? = null
    var filterHelper: FarmQueries? = null
    var emptyView: AdvancedTextView? = null
    var crossButton: ImageView? = null
    var taskListView: RecyclerView? = null
    var startDateEdit: AdvancedEditText? = null
    var endDateEdit: AdvancedEditText? = null
    var farmerRadio: RadioButton? = null
    var distanceRadio: RadioButton? = null
    var dateRadio: RadioButton? = null
    var applySortView: AdvancedTextView? = null
    var clearSortView: AdvancedTextView? = null
    var filterNameList: RecyclerView? = null
    var fromDateView: AdvancedTextView? = null
    var toDateView: AdvancedTextView? = null
    var sortDateLayout: LinearLayout? = null
    var taskNameView: AdvancedTextView? = null
    var taskStateView: AdvancedTextView? = null
    /**
     * Row index that removeSelectedTask removes. onItemClick stores its third argument here, and a
     * later OK result uses it, so the value must still be a valid index in the active adapter when
     * that result arrives.
     */
    var selectedPosition = 0
    /**
     * Paging flags passed along with this fragment to the TaskScrollListener instances.
     * resetAdapters clears both, an empty or short page raises isLoading while it asks for more,
     * and isEndReached is set once the date window, farmer list or plot list is used up.
     */
    var isEndReached = false
    var isLoading = false
    /**
     * Date range sent with every query. Null means no range. Apply sort sets startDate one day
     * before the entered start, and Clear sort sets both back to null.
     */
    var startDate: String? = null
    var endDate: String? = null
    var taskAdapter: TasksAdapter? = null
    var farmerAdapter: TaskListAdapter? = null
    var filterNameAdapter: FilterAdapter? = null
    var indexRecyclerView: IndexFastScrollRecyclerView? = null
    /**
     * Copied from isEmptyLiveData. It is passed to applyUserOperations and, while true, keeps the
     * area audit chip out of the filter list.
     */
    var isTaskScope = false
    var filterSheetBehavior: UserLockBottomSheetBehavior<LinearLayout>? = null
    /**
     * Copied from isLoadingLiveData. New adapters and every launched form receive it, so it has to
     * be set before resetAdapters or a launch runs in order to take effect.
     */
    var isSubVarietyMasked = false
    var selectedTask: TasksObj? = null
    /**
     * Stops a second tap from starting another form while one is opening. Each launch in
     * onItemClick sets it to false, and onResume sets it back to true when the user returns.
     */
    var canClick = true
    /**
     * Allows the contact-number dialog to open only once. onItemIconClick sets it to false after
     * showing the dialog, and nothing in this class sets it back to true.
     */
    var isPermissionsDilogVisible = true
    var viewModel: LiveTaskViewModel? = null
    /**
     * Active sort mode. It decides which adapter resetAdapters builds, which query loadTasks
     * starts and how an empty page is handled. It changes only on Apply sort or Clear sort, not
     * when a radio button is tapped.
     */
    var sortKey = SortKey.DATE
    /**
     * Search term of at least three characters, taken from the IME search action. Null means no
     * search, and closing the search bar sets it back to null.
     */
    var searchText: String? = null
    /**
     * Must be assigned before collapseFilterSheet runs, because that method dereferences it with
     * no null check.
     */
    var listener: OnValueChangeListener? = null
    /**
     * String resource id of the chosen task-type filter. Queries receive it, updateFilterLabels
     * passes it to getString, and it is compared with TasksObj.resourceId and with the chip ids.
     */
    var interfacePosition = R.string.liveTask_filterName_All
    var selectedFilterNamesList = ArrayList<String>()
    /**
     * List that removeSelectedTask also removes the selected task from in farmer mode. In the
     * sorted-tasks observer, a lambda parameter with the same name hides this field.
     */
    var tasks: MutableList<TasksObj> = ArrayList()
    /**
     * Distance or farmer query started by loadTasks on the view model scope. It is kept here so
     * that the next loadTasks can cancel it before building new adapters.
     */
    private var queryJob: Job? = null

    /**
     * Hides the spinner and cancels both view model jobs unless they are already cancelled.
     * launchedJob is the observeOperations job that setUserVisibleHint starts, so pausing also
     * stops that work until the fragment is shown again. viewModel must already be set, which
     * happens in onActivityCreated.
     */
    fun cancelLoading() {
        if (loadingBar != null) {
            loadingBar!!.setVisibility(View.GONE)
        }
        if (viewModel!!.launchedJob != null && !viewModel!!.launchedJob!!.isCancelled) {
            viewModel!!.launchedJob?.cancel()
        }
        if (viewModel!!.defaultJob != null && !viewModel!!.defaultJob!!.isCancelled) {
            viewModel!!.defaultJob?.cancel()
        }
    }

    /**
     * Closes the filter sheet without applying anything. The error text becomes INVISIBLE rather
     * than GONE, so the sheet layout keeps its space. setState is skipped when the sheet is
     * already collapsed.
     */
    fun hideFilterSheet() {
        if (errorView!!.isShown) {
            errorView!!.setVisibility(View.INVISIBLE)
        }
        if (filterSheetBehavior!!.state != BottomSheetBehavior.STATE_COLLAPSED) {
            filterSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Sends true to the listener, asks the sheet to collapse and then sends false if the state
     * already reads collapsed. After setState the behaviour can still be settling, and in that
     * case only true is sent.
     */
    fun collapseFilterSheet() {
        listener!!.onValueChanged(true)
        if (filterSheetBehavior != null) {
            filterSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
            if (filterSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                listener!!.onValueChanged(false)
            }
        }
    }

    /**
     * Chooses the list by the farmer radio button, not by sortKey. The two can differ when the
     * radio was changed without pressing Apply. In farmer mode the rows from selectedPosition
     * onward are also marked changed, because their positions shift down by one. For example,
     * removing index 3 from 10 items leaves 9 items and rebinds from index 3.
     */
    fun removeSelectedTask() {
        if (farmerRadio!!.isChecked) {
            farmerAdapter!!.items!!.removeAt(selectedPosition)
            farmerAdapter!!.notifyItemRangeRemoved(selectedPosition, 1)
            farmerAdapter!!.notifyItemRangeChanged(selectedPosition, farmerAdapter!!.items!!.size, null)
            if (tasks.contains(selectedTask)) {
                tasks.removeAt(tasks.indexOf(selectedTask))
            }
        } else {
            // The flat list only needs the removal notice. No other copy of the task is kept here.
            taskAdapter!!.tasks!!.removeAt(selectedPosition)
            taskAdapter!!.notifyItemRangeRemoved(selectedPosition, 1)
        }
    }

    /**
     * Afterwards exactly one adapter is non-null: TasksAdapter for date and distance,
     * TaskListAdapter for farmer. The sorted-tasks observer dereferences taskAdapter and the
     * list-items observer dereferences farmerAdapter, so each observer depends on the matching
     * mode being active.
     */
    fun resetAdapters() {
        isLoading = false
        isEndReached = false
        // Resets the view model's page counters so that the next query starts from its first page
        // and does not continue the previous one.
        viewModel!!.resetPaging()
        taskAdapter = null
        farmerAdapter = null
        if (sortKey != SortKey.FARMER) {
            taskAdapter = TasksAdapter(baseActivity, isSubVarietyMasked)
            taskListView!!.setAdapter(taskAdapter)
            taskAdapter!!.taskClickListener = this
            taskAdapter!!.actionListener = this
            // Both lists share the same screen space. The inactive list is hidden and the active
            // one is brought to the front so that it receives touches.
            indexRecyclerView!!.setVisibility(View.GONE)
            taskListView!!.setVisibility(View.VISIBLE)
            taskListView!!.bringToFront()
        } else {
            farmerAdapter = TaskListAdapter(baseActivity, isSubVarietyMasked)
            indexRecyclerView!!.setAdapter(farmerAdapter)
            farmerAdapter!!.clickListener = this
            farmerAdapter!!.actionListener = this
            taskListView!!.setVisibility(View.GONE)
            indexRecyclerView!!.setVisibility(View.VISIBLE)
            indexRecyclerView!!.bringToFront()
        }
    }

    /**
     * Fixed order: refresh labels, stop any running view model work, cancel this fragment's last
     * query, then rebuild adapters. Rebuilding last ensures that an older query cannot write into
     * the new adapters before it is cancelled.
     */
    fun loadTasks() {
        updateFilterLabels()
        cancelLoading()
        queryJob?.cancel()
        resetAdapters()
        if (loadingBar != null) {
            loadingBar!!.setVisibility(View.VISIBLE)
        }
        // Date sort calls the view model directly. That call manages its own job, unlike the
        // distance and farmer queries below, which are kept in queryJob.
        if (sortKey == SortKey.DATE) {
            viewModel!!.launchSearchTasks(
                filterHelper!!, interfacePosition, searchText, startDate, endDate
            )
        } else if (sortKey == SortKey.DISTANCE) {
            // Distance sort needs a position fix. Without one only a toast is shown and no query
            // starts.
            if (baseActivity.currentLocation != null) {
                // Capture the current filter state before the coroutine starts
                val model = viewModel!!
                val helper = filterHelper!!
                val filterName = interfacePosition
                val currentLocation = baseActivity.currentLocation
                val search = searchText
                val start = startDate
                val end = endDate
                // The coroutine uses the captured locals, so a filter change made while it runs
                // does not mix values from two different filter states into one query.
                queryJob = model.scope.launch {
                    model.getSortedPlotDistanceList(
                        currentLocation, filterName, start, end,
                        search, helper
                    )
                }
            } else {
                showToast(R.string.locaion_not_found)
            }
        } else if (sortKey == SortKey.FARMER) {
            // Farmer sort needs no location and captures the same filter state as the distance
            // branch.
            val model = viewModel!!
            val helper = filterHelper!!
            val filterName = interfacePosition
            val search = searchText
            val start = startDate
            val end = endDate
            queryJob = model.scope.launch {
                model.getFilterFarmer(
                    start, end, search, helper,
                    filterName
                )
            }
        }
    }

    /**
     * The "live" state label shows only while the filter is All. Any other filter makes it
     * INVISIBLE. The date range row is hidden here, and Apply sort shows it again when a valid
     * range is set.
     */
    fun updateFilterLabels() {
        sortDateLayout!!.setVisibility(View.GONE)
        taskNameView!!.setText(getString(interfacePosition))
        if (interfacePosition != 0 && R.string.liveTask_filterName_All == interfacePosition) {
            taskStateView!!.setText(getString(R.string.lbl_live))
            taskStateView!!.setVisibility(View.VISIBLE)
        } else {
            taskStateView!!.setVisibility(View.INVISIBLE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity there are no views or database helper, so no setup runs.
        if (baseActivity == null) {
            return
        }

        val farmerRepository = FarmerRepositoryImpl(baseActivity)
        val isdCodeViewModelFactory = IsdCodeViewModelFactory(baseActivity.app)
        // The view model is scoped to this fragment and built through the factory, so it lives as
        // long as this fragment does.
        viewModel = ViewModelProviders.of(
            this,
            isdCodeViewModelFactory
        ).get(LiveTaskViewModel::class.java)

        filterHelper = FarmQueries(baseActivity)

        // Every lookup relies on rootView, which onCreateView sets. The casts fail if the layout
        // ids change type.
        emptyView = rootView!!.findViewById<View>(R.id.tvEmptyViewTaskList) as AdvancedTextView
        loadingBar = rootView!!.findViewById<View>(R.id.loadingPB) as ProgressBar
        errorView = rootView!!.findViewById<View>(R.id.errorMessage) as AdvancedTextView
        searchFarmerEdit = rootView!!.findViewById<View>(R.id.actSearchFarmer) as AdvancedEditText
        closeSearchButton = rootView!!.findViewById<View>(R.id.ivCloseSearchView) as ImageView
        searchViewLayout = rootView!!.findViewById<View>(R.id.llSearchView) as LinearLayout
        filterMenuLayout = rootView!!.findViewById<View>(R.id.llFilterMenu) as LinearLayout
        bottomView = rootView!!.findViewById<View>(R.id.llBottomView) as LinearLayout
        // The cast requires the layout to declare UserLockBottomSheetBehavior on the bottom view.
        // A plain BottomSheetBehavior would throw here.
        filterSheetBehavior =
            BottomSheetBehavior.from(bottomView!!) as UserLockBottomSheetBehavior<LinearLayout>
        fromDateView = rootView!!.findViewById<View>(R.id.atvFromDate) as AdvancedTextView
        sortDateLayout = rootView!!.findViewById<View>(R.id.llSortDate) as LinearLayout
        toDateView = rootView!!.findViewById<View>(R.id.atvToDate) as AdvancedTextView
        taskNameView = rootView!!.findViewById<View>(R.id.atvTaskName) as AdvancedTextView
        taskStateView = rootView!!.findViewById<View>(R.id.atvTaskState) as AdvancedTextView
        filterButton = rootView!!.findViewById<View>(R.id.ivFilterTask) as ImageView
        searchFarmerButton = rootView!!.findViewById<View>(R.id.ivSearchFarmer) as ImageView
        taskListView = rootView!!.findViewById<View>(R.id.task_list_items) as RecyclerView
        applySortView = rootView!!.findViewById<View>(R.id.atvApplySort) as AdvancedTextView
        clearSortView = rootView!!.findViewById<View>(R.id.atvClearSort) as AdvancedTextView
        farmerRadio = rootView!!.findViewById<View>(R.id.rbFarmer) as RadioButton
        distanceRadio = rootView!!.findViewById<View>(R.id.rbDistance) as RadioButton
        dateRadio = rootView!!.findViewById<View>(R.id.rbDate) as RadioButton
        crossButton = rootView!!.findViewById<View>(R.id.ivCross) as ImageView
        startDateEdit = rootView!!.findViewById<View>(R.id.aetStartDate) as AdvancedEditText
        // TYPE_NULL stops the soft keyboard from opening for the date fields. Dates are entered
        // through the click listeners set further down.
        startDateEdit!!.setInputType(InputType.TYPE_NULL)
        endDateEdit = rootView!!.findViewById<View>(R.id.aetEndDate) as AdvancedEditText
        endDateEdit!!.setInputType(InputType.TYPE_NULL)
        filterNameList = rootView!!.findViewById<View>(R.id.rvFilterName) as RecyclerView
        // The filter chips form a three-column grid. The layoutManager variable is then reused,
        // and each list, together with its scroll listener, gets a new instance of its own.
        var layoutManager: RecyclerView.LayoutManager? = GridLayoutManager(
            baseActivity, 3
        )
        filterNameList!!.setLayoutManager(layoutManager)
        indexRecyclerView = rootView!!.findViewById<View>(R.id.indexRecyclerView) as IndexFastScrollRecyclerView
        layoutManager = LinearLayoutManager(baseActivity)
        (layoutManager as LinearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL)
        indexRecyclerView!!.setLayoutManager(layoutManager)
        indexRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        // The scroll listener receives the same layout manager as its list, so it reads positions
        // from the list it is attached to.
        indexRecyclerView!!.addOnScrollListener(
            TaskScrollListener(
                this,
                layoutManager
            )
        )
        searchFarmerEdit!!.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        val databaseHolder = DatabaseHolder(baseActivity.helper.getDatabase())
        layoutManager = LinearLayoutManager(baseActivity)
        taskListView!!.setLayoutManager(layoutManager)
        setDefaultItemAnimator(taskListView!!)
        taskListView!!.addOnScrollListener(
            TaskScrollListener(
                this,
                layoutManager
            )
        )
        // Builds the first adapter before any observer is registered, so that the first LiveData
        // delivery finds an adapter for the default date sort.
        resetAdapters()
        toDateView!!.setOnClickListener(this)
        filterButton!!.setOnClickListener(this)
        searchFarmerButton!!.setOnClickListener(this)
        // These two registrations are replaced further down by StartDateClickListener and
        // EndDateClickListener, because a View keeps only its last click listener.
        startDateEdit!!.setOnClickListener(this)
        endDateEdit!!.setOnClickListener(this)
        crossButton!!.setOnClickListener(this)
        farmerRadio!!.setOnClickListener(this)
        dateRadio!!.setOnClickListener(this)
        distanceRadio!!.setOnClickListener(this)
        clearSortView!!.setOnClickListener(this)
        applySortView!!.setOnClickListener(this)
        closeSearchButton!!.setOnClickListener(this)
        // Only the IME search action is handled. Other actions return false and keep their default
        // handling.
        searchFarmerEdit!!.setOnEditorActionListener(
            TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = searchFarmerEdit!!.getText().toString()
                    // An empty field and a term of one or two characters show different toasts.
                    // Only a term of three or more characters is stored and reloads the list.
                    if (!searchKey.isEmpty()) {
                        if (searchKey.length >= 3) {
                            searchText = searchKey
                            loadTasks()
                        } else {
                            showToast(getString(R.string.farmerFilter_liveFilter_char_validation))
                        }
                    } else {
                        showToast(getString(R.string.farmerFilter_liveFilter_char_empty_validation))
                    }
                    // Returning true consumes the search action, so the keyboard does not treat it
                    // as a further action.
                    return@OnEditorActionListener true
                }
                false
            })
        startDateEdit!!.setOnClickListener(StartDateClickListener(this))
        endDateEdit!!.setOnClickListener(EndDateClickListener(this))
        indexRecyclerView!!.setIndexTextSize(12)
        indexRecyclerView!!.setIndexBarColor(R.color.grey10)
        indexRecyclerView!!.setIndexBarCornerRadius(0)
        indexRecyclerView!!.setIndexBarTransparentValue(0.4f)
        indexRecyclerView!!.setIndexbarMargin(0f)
        indexRecyclerView!!.setIndexbarWidth(40f)
        indexRecyclerView!!.setPreviewPadding(0)
        indexRecyclerView!!.setIndexBarTextColor(R.color.grey)
        indexRecyclerView!!.setPreviewTextSize(60)
        indexRecyclerView!!.setPreviewColor(R.color.trueGreen)
        indexRecyclerView!!.setPreviewTextColor(R.color.white)
        indexRecyclerView!!.setPreviewTransparentValue(0.6f)
        indexRecyclerView!!.setIndexBarVisibility(true)
        indexRecyclerView!!.setIndexbarHighLateTextColor(R.color.trueGreen)
        indexRecyclerView!!.setIndexBarHighLateTextVisibility(true)
        // Runs each time observeOperations publishes the user's allowed operations. It rebuilds
        // the chips from those operations and then starts a search with the current filter state.
        viewModel!!.userOperationsLiveData.observe(viewLifecycleOwner,
            Observer { farmerTaskUserOperations ->
                if (farmerTaskUserOperations == null) {
                    return@Observer
                }
                // Must run before the menu flags are read below, because it is the call that sets
                // them from the operations and the scope.
                filterHelper!!.applyUserOperations(farmerTaskUserOperations, isTaskScope)
                // Chips are string resource ids in a fixed order. For example, with only the
                // geotag and harvest menus enabled the list becomes All, GeoTag, Harvest.
                val filterNames: ArrayList<Int?> =
                    ArrayList()
                if (filterHelper!!.geoTagMenu) {
                    filterNames.add(R.string.liveTask_filterName_GeoTag)
                }
                if (filterHelper!!.harvestMenu) {
                    filterNames.add(R.string.liveTask_filterName_Harvest)
                }
                if (filterHelper!!.areaAuditMenu && !isTaskScope) {
                    filterNames.add(R.string.liveTask_filterName_AreaAudit)
                }
                if (filterHelper!!.applicationMenu) {
                    filterNames.add(R.string.liveTask_filterName_InputPlan)
                }
                if (filterHelper!!.activitiesMenu) {
                    filterNames.add(R.string.liveTask_filterName_Activity)
                }
                if (filterHelper!!.customFormMenu) {
                    filterNames.add(R.string.liveTask_filterName_CustomForm)
                }
                // All is inserted at the front, so the list has at least one entry and the adapter
                // is rebuilt on every delivery.
                filterNames.add(0, R.string.liveTask_filterName_All)
                if (!filterNames.isEmpty()) {
                    filterNameAdapter = FilterAdapter(filterNames)
                    filterNameAdapter!!.filterListener = this
                    filterNameList!!.setAdapter(filterNameAdapter)
                }
                viewModel!!.launchSearchTasks(
                    filterHelper!!, interfacePosition, searchText, startDate, endDate
                )
            })
        // Only stores the value. It affects the chip list the next time user operations arrive.
        viewModel!!.isEmptyLiveData.observe(viewLifecycleOwner, Observer { empty: Boolean? ->
            if (empty == null) {
                return@Observer
            }
            isTaskScope = empty
        })
        viewModel!!.isLoadingLiveData.observe(viewLifecycleOwner, Observer { masked: Boolean? ->
            if (masked == null) {
                return@Observer
            }
            isSubVarietyMasked = masked
        })
        // Receives raw pages. A null page only clears the loading flag. An empty page decides
        // whether more data exists. A non-empty page is handed on for sorting or grouping.
        viewModel!!.tasksLiveData.observe(viewLifecycleOwner, Observer { tasksObjs ->
            if (tasksObjs == null) {
                isLoading = false
                return@Observer
            }
            if (tasksObjs.isEmpty()) {
                // Empty page: request the next range, or mark the end of the list
                isLoading = false
                // Date paging moves a date window forward. It stops without fetching when the view
                // model has no current end or no final maximum date.
                if (sortKey == SortKey.DATE) {
                    if (viewModel!!.endDate == null || viewModel!!.finalMaxDate == null || viewModel!!.endDate!!
                            .isEmpty() || viewModel!!.finalMaxDate!!.isEmpty()
                    ) {
                        return@Observer
                    }
                    val curEndDate = viewModel!!.endDate
                    val finalEndDate = viewModel!!.finalMaxDate
                    // While the window end is before the final maximum date, the start moves to
                    // the old end and the next window is fetched. For example, with endDate on the
                    // 10th and finalMaxDate on the 30th, the next request starts on the 10th.
                    if (DateUtils.parseDateWithZone(
                            getContext(), curEndDate!!, false
                        ).compareTo(
                            DateUtils.parseDateWithZone(
                                getContext(), finalEndDate!!, false
                            )
                        ) < 0
                    ) {
                        viewModel!!.setStartDate(viewModel!!.endDate)
                        isLoading = true
                        viewModel!!.fetchTasks(
                            filterHelper!!, interfacePosition, sortKey,
                            searchText
                        )
                    } else {
                        if (loadingBar != null) {
                            loadingBar!!.setVisibility(View.GONE)
                        }
                        isEndReached = true
                    }
                } else if (sortKey == SortKey.FARMER) {
                    // Farmer paging fetches again while the sorted farmer list is longer than the
                    // current page end. For example, 120 farmers with a page end of 100 fetch
                    // again, while 100 and 100 mark the end.
                    if (viewModel!!.sortedFarmerList!!.size > viewModel!!.farmerPageEnd) {
                        isLoading = true
                        viewModel!!.fetchTasks(
                            filterHelper!!, interfacePosition, sortKey,
                            searchText
                        )
                    } else {
                        if (loadingBar != null) {
                            loadingBar!!.setVisibility(View.GONE)
                        }
                        isEndReached = true
                    }
                } else if (sortKey == SortKey.DISTANCE) {
                    // Distance paging ends once the plot offset has reached the size of the
                    // distance-sorted plot list.
                    if (viewModel!!.plotOffset >= viewModel!!.sortedPlotDistanceList!!.size) {
                        if (loadingBar != null) {
                            loadingBar!!.setVisibility(View.GONE)
                        }
                        isEndReached = true
                    } else {
                        isLoading = true
                        viewModel!!.fetchTasks(
                            filterHelper!!, interfacePosition, sortKey,
                            searchText
                        )
                    }
                }
            } else {
                if (!tasksObjs.isEmpty()) {
                    // The mode comes from the page's first task, not from sortKey, so every page
                    // is processed in the mode it was queried with. Farmer pages are grouped for
                    // the indexed list, and other pages are dispatched to the flat list.
                    val firstTask = tasksObjs[0]
                    val increasedSort = firstTask.sortType
                    val model = viewModel!!
                    if (increasedSort != SortKey.FARMER) {
                        model.scope.launch {
                            model.dispatchTasks(tasksObjs, increasedSort)
                        }
                    } else {
                        model.scope.launch {
                            model.groupFarmers(tasksObjs, increasedSort)
                        }
                    }
                }
                // The dispatch and group coroutines are not kept in queryJob. Their output comes
                // back later through sortedTasksLiveData or listItemsLiveData.
                isLoading = false
            }
        })
        // Appends sorted rows to the flat list. It depends on the sort not being FARMER, because
        // taskAdapter is null in that mode.
        viewModel!!.sortedTasksLiveData.observe(
            viewLifecycleOwner, Observer { tasks ->
                if (tasks == null) {
                    return@Observer
                }
                if (loadingBar != null) {
                    loadingBar!!.setVisibility(View.GONE)
                }
                if (taskAdapter!!.tasks == null) {
                    taskAdapter!!.tasks = ArrayList()
                }
                // Notifies only the new range. For example, 10 existing rows plus a page of 4
                // insert at position 10 with a count of 4.
                val insertStart = taskAdapter!!.tasks!!.size
                taskAdapter!!.tasks!!.addAll(tasks)
                taskAdapter!!.notifyItemRangeInserted(insertStart, tasks.size)
                // Too few rows to fill the list: move on to the next date range
                if (sortKey == SortKey.DATE && taskAdapter!!.getItemCount() < 15) {
                    if (viewModel!!.endDate == null || viewModel!!.finalMaxDate == null || viewModel!!.endDate!!
                            .isEmpty() || viewModel!!.finalMaxDate!!.isEmpty()
                    ) {
                        return@Observer
                    }
                    val curEndDate = viewModel!!.endDate
                    val finalEndDate = viewModel!!.finalMaxDate
                    if (DateUtils.parseDateWithZone(
                            getContext(), curEndDate!!, false
                        ).compareTo(
                            DateUtils.parseDateWithZone(
                                getContext(), finalEndDate!!, false
                            )
                        ) < 0
                    ) {
                        viewModel!!.setStartDate(viewModel!!.endDate)
                        if (loadingBar != null) {
                            loadingBar!!.setVisibility(View.VISIBLE)
                        }
                        isLoading = true
                        viewModel!!.fetchTasks(
                            filterHelper!!, interfacePosition, sortKey,
                            searchText
                        )
                    }
                }
                // Distance paging can end on a non-empty page, so the end check runs here as well
                // as in the empty-page case.
                if (sortKey == SortKey.DISTANCE) {
                    if (viewModel!!.plotOffset >= viewModel!!.sortedPlotDistanceList!!.size) {
                        isEndReached = true
                    }
                }
            })
        // Fills the farmer-grouped list. It depends on FARMER mode being active, because
        // farmerAdapter is null otherwise.
        viewModel!!.listItemsLiveData.observe(
            viewLifecycleOwner, Observer { listItems ->
                if (listItems == null) {
                    return@Observer
                }
                if (loadingBar != null) {
                    loadingBar!!.setVisibility(View.GONE)
                }
                if (farmerAdapter!!.items == null) {
                    farmerAdapter!!.items = ArrayList()
                }
                // The masking flag is copied before the rows are added, so the redraw below
                // already uses the current value.
                farmerAdapter!!.maskSubVariety = isSubVarietyMasked
                farmerAdapter!!.items!!.addAll(listItems)
                // sectionPositions is emptied, and the whole list is redrawn rather than notified
                // by range, because grouped rows can change sections for rows already shown.
                farmerAdapter!!.sectionPositions?.clear()
                farmerAdapter!!.notifyDataSetChanged()
            })
    }

    /**
     * Each request code matches one launch in onItemClick: 110 geotag, 123 area audit, 105
     * activity, 106 input plan, 107 custom form, 108 harvest. Only RESULT_OK removes the tapped
     * row. Cancelled results and unknown codes change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            110 -> if (resultCode == Activity.RESULT_OK) {
                removeSelectedTask()
            }

            123 -> if (resultCode == Activity.RESULT_OK) {
                showToast(R.string.area_audit_save_success)
                removeSelectedTask()
            }

            105 -> if (resultCode == Activity.RESULT_OK) {
                removeSelectedTask()
                showToast(R.string.task_toast_activitySaved)
            }

            106 -> if (resultCode == Activity.RESULT_OK) {
                removeSelectedTask()
                showToast(R.string.task_toast_inputPlanSaved)
            }

            107 -> if (resultCode == Activity.RESULT_OK) {
                removeSelectedTask()
                showToast(R.string.task_toast_customFormSaved)
            }

            108 -> if (resultCode == Activity.RESULT_OK) {
                removeSelectedTask()
                showToast(R.string.harvestcreatedmessage)
            }
        }
    }

    /**
     * Handles the two icons on a row: calling the farmer and opening map directions to the
     * farmer's plot.
     */
    fun onItemIconClick(
        v: View, obj: TasksObj?,
        mobileNumber: String?, farmerLocalId: Int
    ) {
        when (v.getId()) {
            R.id.ivMobileNumber -> {
                // With a stored number the call is placed through the activity. Otherwise a dialog
                // asks for a number, and the farmer record must exist, because it is dereferenced
                // below.
                if (mobileNumber != null && !mobileNumber.isEmpty()) {
                    val callFarmer = baseActivity
                        .helper
                        .getFarmer(farmerLocalId)
                    baseActivity.callFarmer(baseActivity, callFarmer)
                } else {
                    val farmers = baseActivity
                        .helper
                        .getFarmer(farmerLocalId)
                    val geoData = baseActivity
                        .helper
                        .getGeoMaster(farmers!!.geoId)
                    // The country code defaults to an empty string when the farmer's geo record or
                    // its ISD code is missing.
                    var countryCode = ""
                    if (geoData != null) {
                        if (geoData.isdCode != null) {
                            countryCode = geoData.isdCode
                        }
                    }
                    val infoDialog = ContactNumberDialog
                        .newInstance(
                            farmers.firstName, countryCode,
                            farmerLocalId, ContactNumberListener(this)
                        )
                    // The dialog only opens while the fragment is visible and not being removed,
                    // and only once per fragment because of isPermissionsDilogVisible.
                    if (isVisible && !this.isRemoving && isPermissionsDilogVisible) {
                        infoDialog.show(
                            baseActivity.supportFragmentManager,
                            "UPDATE_MOBILE_NUMBER"
                        )
                        isPermissionsDilogVisible = false
                    }
                }
            }

            R.id.ivPlotDirection -> if (obj != null) {
                val elnoTorNumberID = obj.elnoTorLocalId
                // Directions need a location fix and a positive crop-record id. The crop record
                // and its land must both exist, because both are dereferenced.
                if (baseActivity.currentLocation != null && elnoTorNumberID > 0) {
                    val elnoTor = baseActivity
                        .helper
                        .getElnoTor(elnoTorNumberID)
                    val land = baseActivity
                        .helper
                        .getLand(elnoTor!!.land_id)
                    // The format string receives the current latitude and longitude first, then
                    // the land's latitude and longitude, so the placeholders in the resource must
                    // follow that order.
                    val format = String.format(
                        getString(R.string.google_map_uri),
                        baseActivity.currentLocation.getLatitude(),
                        baseActivity.currentLocation.getLongitude(),
                        land!!.latitude,
                        land.longitude
                    )
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(format)
                        )
                        intent.setPackage(
                            getString(
                                R.string.google_map_packageName
                            )
                        )
                        startActivity(intent)
                    } catch (ignored: ActivityNotFoundException) {
                        // The pinned maps app is absent: any app that can view the link opens it
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(format)))
                        } catch (none: ActivityNotFoundException) {
                            // No app available to show the directions
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the tapped task to the form screen for its type by comparing resourceId with the
     * filter string ids. It records the row first so that an OK result can remove it. obj must be
     * non-null.
     */
    fun onItemClick(v: View, obj: TasksObj?, farmerLocalId: Int) {
        selectedPosition = farmerLocalId
        selectedTask = obj
        if (obj!!.resourceId == R.string.liveTask_filterName_GeoTag) {
            // The geotag branch logs analytics even when canClick blocks the launch. The area
            // audit branch logs only when it launches, and the harvest branch does not log.
            logAnalyticsEvent(obj, getString(R.string.feature_geotag))
            if (canClick) {
                var geoTagIntent: Intent? = null
                // The intent is built only when an activity is present. The launch below
                // dereferences it without a check, so the activity must exist.
                if (baseActivity != null) {
                    geoTagIntent = Intent(baseActivity, GeoTagActivity::class.java)
                    geoTagIntent.putExtra("farmerName", obj.getFarmerName().trim { it <= ' ' })
                    geoTagIntent.putExtra("plotNumber", obj.getLandName())
                    geoTagIntent.putExtra("cropName", obj.getCropName())
                    geoTagIntent.putExtra("cropVariety", obj.getCropTypeDesc())
                    geoTagIntent.putExtra("elnoTor_id", obj.getElnoTorLocalId())
                    geoTagIntent.putExtra("farmer_local_id", obj.getFarmerLocalId())
                    geoTagIntent.putExtra("isSubVarietyMasked", isSubVarietyMasked)
                    geoTagIntent.putExtra("subVarietyNameTrn", obj.getSubVarietyName())
                    val elnoTor = baseActivity
                        .helper
                        .getElnoTor(obj.getElnoTorLocalId())
                    geoTagIntent.putExtra("elnoTor", elnoTor)
                }
                canClick = false
                startActivityForResult(geoTagIntent!!, 110)
            }
            // Both overview counts are written as -1 on every geotag tap, including taps where
            // canClick stops the launch.
            PrefsHelper.saveOverviewLiveTaskCount(baseActivity, -1)
            PrefsHelper.saveOverviewLiveTaskCountAffectedArea(baseActivity, -1)
        } else if (obj.resourceId == R.string.liveTask_filterName_AreaAudit) {
            if (canClick) {
                logAnalyticsEvent(obj, getString(R.string.feature_areaAudit))
                val measureAreaIntent = Intent(baseActivity, MeasureAreaActivity::class.java)
                measureAreaIntent.putExtra("farmerName", obj.getFarmerName().trim { it <= ' ' })
                measureAreaIntent.putExtra("plotNumber", obj.getLandName())
                measureAreaIntent.putExtra("cropName", obj.getCropName())
                measureAreaIntent.putExtra("cropVariety", obj.getCropTypeDesc())
                measureAreaIntent.putExtra("elnoTor_id", obj.getElnoTorLocalId())
                measureAreaIntent.putExtra("farmer_local_id", obj.getFarmerLocalId())
                measureAreaIntent.putExtra("isSubVarietyMasked", isSubVarietyMasked)
                measureAreaIntent.putExtra("subVarietyNameTrn", obj.getSubVarietyName())
                canClick = false
                startActivityForResult(measureAreaIntent, 123)
            }
        } else if (obj.resourceId == R.string.liveTask_filterName_Harvest) {
            if (canClick) {
                // Harvest uses the extra keys "plot" and "farmer_Id" where the geotag and area
                // audit branches use "plotNumber" and "farmer_local_id". It also passes the
                // harvest schedule id.
                val harvestIntent = Intent(baseActivity, HarvestScheduleTabActivity::class.java)
                canClick = false
                harvestIntent.putExtra("farmerName", obj.getFarmerName().trim { it <= ' ' })
                harvestIntent.putExtra("plot", obj.getLandName())
                harvestIntent.putExtra("cropName", obj.getCropName())
                harvestIntent.putExtra("cropVariety", obj.getCropTypeDesc())
                harvestIntent.putExtra("elnoTor_id", obj.getElnoTorLocalId())
                harvestIntent.putExtra(
                    "elnoTorHarvestScheduleId",
                    obj.getFchScheduledId()
                )
                harvestIntent.putExtra("farmer_Id", obj.getFarmerLocalId())
                harvestIntent.putExtra("isSubVarietyMasked", isSubVarietyMasked)
                harvestIntent.putExtra("subVarietyNameTrn", obj.getSubVarietyName())
                startActivityForResult(harvestIntent, 108)
            }
        } else if (obj.resourceId == R.string.liveTask_filterName_InputPlan) {
            logAnalyticsEvent(obj, getString(R.string.feature_application))
            if (canClick) {
                val elnoTorApplicationPlansIntent = Intent(
                    baseActivity, ScheduledApplicationFormActivity::class.java
                )
                canClick = false
                // The application local id comes from primaryId. The same activityId value is sent
                // under two keys, one for the application schedule and one for the chemical plan.
                elnoTorApplicationPlansIntent.putExtra(
                    "elnoTorApplicationLocalId",
                    obj.getPrimaryId()
                )
                elnoTorApplicationPlansIntent.putExtra(
                    "elnoTorLocalId",
                    obj.getElnoTorLocalId()
                )
                elnoTorApplicationPlansIntent.putExtra(
                    "applicationScheduleServerId",
                    obj.getActivityId()
                )
                elnoTorApplicationPlansIntent.putExtra(
                    "chemicalPlanServerId",
                    obj.getActivityId()
                )
                elnoTorApplicationPlansIntent.putExtra("cropName", obj.getCropName())
                elnoTorApplicationPlansIntent
                    .putExtra("farmerName", obj.getFarmerName())
                elnoTorApplicationPlansIntent.putExtra("plot", obj.getLandName())
                elnoTorApplicationPlansIntent
                    .putExtra("isSubVarietyMasked", isSubVarietyMasked)
                elnoTorApplicationPlansIntent
                    .putExtra("subVarietyNameTrn", obj.getSubVarietyName())
                startActivityForResult(elnoTorApplicationPlansIntent, 106)
            }
        } else if (obj.resourceId == R.string.liveTask_filterName_Activity) {
            logAnalyticsEvent(obj, getString(R.string.feature_activities))
            if (canClick) {
                val elnoTorActivitiesIntent = Intent(
                    baseActivity, ElnoTorActivityUpdate::class.java
                )
                canClick = false
                // For a plain activity, activityId is sent as the local activity id. The custom
                // form branch instead sends 0 and puts activityId under activityMasterId.
                elnoTorActivitiesIntent.putExtra(
                    "elnoTorActivitiesLocalId",
                    obj.getActivityId()
                )
                elnoTorActivitiesIntent.putExtra("cropName", obj.getCropName())
                elnoTorActivitiesIntent.putExtra("farmerName", obj.getFarmerName())
                elnoTorActivitiesIntent.putExtra("plot", obj.getLandName())
                elnoTorActivitiesIntent
                    .putExtra("elnoTor_id", obj.getElnoTorLocalId())
                startActivityForResult(elnoTorActivitiesIntent, 105)
            }
        } else if (obj.resourceId == R.string.liveTask_filterName_CustomForm) {
            logAnalyticsEvent(obj, getString(R.string.feature_customForms))
            if (canClick) {
                // ElnoTorActivityUpdate also serves plain activities (code 105). Here it gets
                // customForm 1, a local id of 0 and activityMasterId. The farmer crop and its land
                // must both exist.
                val elnoTor = baseActivity
                    .helper
                    .findElnoTor(obj.getElnoTorLocalId())
                val land = baseActivity
                    .helper
                    .getLand(elnoTor!!.land_id)
                val customActivitiesIntent = Intent(
                    baseActivity, ElnoTorActivityUpdate::class.java
                )
                canClick = false
                customActivitiesIntent.putExtra("elnoTorActivitiesLocalId", 0)
                customActivitiesIntent.putExtra("activityMasterId", obj.getActivityId())
                customActivitiesIntent.putExtra("cropName", obj.getCropName())
                customActivitiesIntent.putExtra("farmerName", obj.getFarmerName())
                customActivitiesIntent.putExtra("customForm", 1)
                customActivitiesIntent.putExtra("plot", obj.getLandName())
                customActivitiesIntent.putExtra("farmerId", obj.getFarmerLocalId())
                customActivitiesIntent.putExtra("elnoTor_id", obj.getElnoTorLocalId())
                customActivitiesIntent.putExtra("landId", land!!.landId)
                startActivityForResult(customActivitiesIntent, 107)
            }
        }
    }

    /**
     * Handles the sheet and toolbar controls. The date fields are not handled here, because their
     * own listeners replace this one.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.ivFilterTask -> {
                emptyView!!.setVisibility(View.GONE)
                // The empty-list message is hidden before the sheet opens.
                animateButton(baseActivity, bottomView, filterSheetBehavior)
            }

            // Switches between the filter menu and the search bar. The keyboard opens only when
            // switching to search. Switching back does not clear the search term.
            R.id.ivSearchFarmer -> if (filterMenuLayout!!.getVisibility() == View.VISIBLE) {
                filterMenuLayout!!.setVisibility(View.GONE)
                searchViewLayout!!.setVisibility(View.VISIBLE)
                searchFarmerEdit!!.requestFocus()
                baseActivity.showSoftKeyboard()
            } else {
                filterMenuLayout!!.setVisibility(View.VISIBLE)
                searchViewLayout!!.setVisibility(View.GONE)
            }

            // Clears the typed text and the stored search, returns to the filter menu and reloads
            // the list without a search.
            R.id.ivCloseSearchView -> {
                searchFarmerEdit!!.setText("")
                searchText = null
                searchViewLayout!!.setVisibility(View.GONE)
                filterMenuLayout!!.setVisibility(View.VISIBLE)
                loadTasks()
                baseActivity.hideSoftKeyboard()
            }

            // Drops the pending chip choices and closes the sheet without reloading.
            R.id.ivCross -> {
                selectedFilterNamesList.clear()
                hideFilterSheet()
            }

            // Resets the filter label and chip selection to All without starting a new query.
            R.id.atvToDate -> {
                interfacePosition = R.string.liveTask_filterName_All
                updateFilterLabels()
                filterNameAdapter!!.selectFilter(interfacePosition)
            }

            // Returns every sheet setting to its default (All, date sort, no range, date radio
            // checked) and reloads, so the list matches the reset controls.
            R.id.atvClearSort -> {
                filterSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                interfacePosition = R.string.liveTask_filterName_All
                sortKey = SortKey.DATE
                filterNameAdapter!!.selectFilter(interfacePosition)
                startDateEdit!!.setText("")
                endDateEdit!!.setText("")
                startDate = null
                endDate = null
                farmerRadio!!.setChecked(false)
                distanceRadio!!.setChecked(false)
                dateRadio!!.setChecked(true)
                updateFilterLabels()
                loadTasks()
            }

            R.id.atvApplySort -> {
                // Both fields are converted to start-of-day times before the checks, because the
                // end-before-start check below compares these values.
                val startDateValidate = DateUtils
                    .startOfDayAppZoneMillis(
                        activity,
                        startDateEdit!!.text.toString()
                    )
                val endDateValidate = DateUtils
                    .startOfDayAppZoneMillis(
                        activity,
                        endDateEdit!!.text.toString()
                    )
                // A range needs both dates or neither. Exactly one filled field shows a toast and
                // leaves all settings unchanged.
                if (!isAdvancedInputEmpty(startDateEdit!!) &&
                    isAdvancedInputEmpty(endDateEdit!!)
                ) {
                    showToast(R.string.enter_end_date)
                    return
                }
                if (isAdvancedInputEmpty(startDateEdit!!) &&
                    !isAdvancedInputEmpty(endDateEdit!!)
                ) {
                    showToast(R.string.enter_start_date)
                    return
                }
                if (DateUtils.compareMillisDates(
                        endDateValidate,
                        startDateValidate
                    ) < 0
                ) {
                    showToast(R.string.enddatevalidation)
                    return
                }
                filterSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                // The sort key follows the checked radio button. If none is checked, the previous
                // key stays.
                if (dateRadio!!.isChecked) {
                    sortKey = SortKey.DATE
                } else if (distanceRadio!!.isChecked) {
                    sortKey = SortKey.DISTANCE
                } else if (farmerRadio!!.isChecked) {
                    sortKey = SortKey.FARMER
                }
                updateFilterLabels()
                // endDate is always taken from the end field. startDate is replaced only when a
                // start date was entered, so an empty start field keeps the earlier startDate.
                endDate = DateUtils.formatDateString(
                    baseActivity,
                    endDateEdit!!.text.toString()
                )
                if (!isAdvancedInputEmpty(startDateEdit!!)) {
                    val startDateOseen = DateUtils.formatDateString(
                        baseActivity,
                        startDateEdit!!.text.toString()
                    )
                    // The query start is moved back one day. For example, an entered start of the
                    // 5th becomes a startDate on the 4th, formatted as local date-time.
                    val endDateForReq = DateUtils.parseDateWithZone(
                        baseActivity, startDateOseen, false
                    )
                    val minusOneDate = DateUtils.addDays(endDateForReq, -1)
                    startDate = DateUtils.formatDateTimeLocal(baseActivity, minusOneDate)
                }
                var isLoadFirstPage = true
                if (startDate != null && endDate != null &&
                    !startDate!!.isEmpty() && !endDate!!.isEmpty()
                ) {
                    // Date ranges are refused for the custom form, area audit, geotag and All
                    // filters. The fields are cleared and no reload happens.
                    if (interfacePosition == R.string.liveTask_filterName_CustomForm) {
                        showToast(R.string.task_toast_customFromNotPossible)
                        endDateEdit!!.setText("")
                        startDateEdit!!.setText("")
                        isLoadFirstPage = false
                    } else if (interfacePosition == R.string.liveTask_filterName_AreaAudit) {
                        showToast(R.string.task_toast_areaAuditNotPossible)
                        endDateEdit!!.setText("")
                        startDateEdit!!.setText("")
                        isLoadFirstPage = false
                    } else if (interfacePosition == R.string.liveTask_filterName_GeoTag) {
                        showToast(R.string.task_toast_GeoTagNotPossible)
                        endDateEdit!!.setText("")
                        startDateEdit!!.setText("")
                        isLoadFirstPage = false
                    } else if (interfacePosition == R.string.liveTask_filterName_All) {
                        showToast(R.string.task_toast_allTaskNotPossible)
                        endDateEdit!!.setText("")
                        startDateEdit!!.setText("")
                        isLoadFirstPage = false
                    } else {
                        val startMilli = DateUtils.parseDateWithZone(
                            baseActivity, startDate!!, false
                        )
                        val endMilli = DateUtils.parseDateWithZone(baseActivity, endDate!!, false)
                        // A date that fails to parse shows the toast for that field and skips the
                        // reload.
                        if (startMilli == null || endMilli == null) {
                            if (startMilli == null) {
                                showToast(R.string.enter_start_date)
                            } else {
                                showToast(R.string.enter_end_date)
                            }
                            isLoadFirstPage = false
                        } else if (startMilli.compareTo(endMilli) > 0) {
                            showToast(
                                getString(R.string.task_toastDateValidationError1)
                            )
                        } else if (startMilli.compareTo(endMilli) <= 0) {
                            appendAndSetTextPair(
                                StringBuilder(), startDate, "-", fromDateView!!
                            )
                            toDateView!!.setText(endDate)
                            sortDateLayout!!.setVisibility(View.VISIBLE)
                            taskStateView!!.setVisibility(View.GONE)
                            hideFilterSheet()
                        }
                    }
                }
                // Reached on every path that did not return early or refuse the range, including
                // the date-order toast case above.
                if (isLoadFirstPage) {
                    loadTasks()
                }
            }

            // Tapping the distance radio only asks the activity to turn on GPS. The sort itself
            // changes when Apply is pressed.
            R.id.rbDistance -> baseActivity.enableGps()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is kept in a field because onActivityCreated looks up every view from it.
        rootView = inflater.inflate(R.layout.fragment_task, container, false)
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the view model's jobs so that queries do not keep running in the
        // background.
        cancelLoading()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables row taps after returning from a form screen, which had set canClick to false.
        canClick = true
    }

    override fun onStop() {
        super.onStop()
        cancelLoading()
        // Location updates are stopped when the fragment stops, in addition to cancelling the
        // loading work.
        if (baseActivity != null && baseActivity.locationManagerHelper != null) {
            baseActivity.locationManagerHelper.stopLocationUpdates()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs only when the fragment becomes visible while attached. The chip and radio selection
        // are restored from the stored state once the chips exist.
        if (isVisibleToUser && baseActivity != null && isAdded) {
            if (filterNameAdapter != null) {
                filterNameAdapter!!.selectFilter(interfacePosition)
                if (sortKey == SortKey.DISTANCE) {
                    distanceRadio!!.setChecked(true)
                } else if (sortKey == SortKey.FARMER) {
                    farmerRadio!!.setChecked(true)
                } else {
                    dateRadio!!.setChecked(true)
                }
            }
            // Restarts the operations observer on the view model scope after cancelling the
            // previous one. Its result reaches the userOperationsLiveData observer, which rebuilds
            // the chips and searches again.
            viewModel!!.launchedJob?.cancel()
            viewModel!!.launchedJob = viewModel!!.scope.launch {
                viewModel!!.observeOperations()
            }
        }
    }

    /**
     * Logs a click with the task's elnoTorLocalId as the custom value. task must be non-null.
     */
    fun logAnalyticsEvent(task: TasksObj?, label: String?) {
        val analyticsData = Bundle()
        analyticsData.putString("category", this.getString(R.string.module_task))
        analyticsData.putString("label", label)
        analyticsData.putString("action", this.getString(R.string.action_click))
        analyticsData.putString("customType", "elnoTorId")
        analyticsData.putString("customValue", task!!.elnoTorLocalId.toString())
        AnalyticsLogger.logEvent(baseActivity.app, analyticsData)
    }

    companion object {
        val TAG: String = LiveTaskFragment::class.java.getSimpleName()
    }

    /**
     * collapseFilterSheet sends true before it asks the sheet to collapse, and false once the
     * sheet reads collapsed.
     */
    interface OnValueChangeListener {
        fun onValueChanged(value: Boolean?)
    }
}
