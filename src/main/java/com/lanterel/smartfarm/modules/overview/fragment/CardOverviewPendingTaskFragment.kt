/*
 * Shows the live-task count card on the overview screen and switches to the live-task tab when the
 * card is tapped. A non-null taskLiveFlag starts loadPendingTasks on the view model's scope with a
 * FarmQueries helper. The resulting taskCount is stored, written to preferences and shown by
 * updateTaskText. onStart takes the pager and its tab adapter from HomeActivity, and onClick uses
 * them to find the tab that holds a LiveTaskFragment.
 */
package com.lanterel.smartfarm.modules.overview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.modules.base.BaseFragment
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity
import com.lanterel.smartfarm.modules.views.LockableViewPager

import app.farm.dashboard.IsdCodeViewModelFactory
import app.alertimage.FarmQueries
import app.home.menu.FragmentTabAdapter
import app.card.ui.LiveTaskFragment
import app.farm.summary.OverviewViewModel
import app.util.NumberFormatUtils
import app.util.PrefsHelper

import androidx.lifecycle.ViewModelProviders

import kotlinx.coroutines.launch

class CardOverviewPendingTaskFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the latest count from taskCount; updateTaskText subtracts completedCount from it
     * before display.
     */
    var pendingCount: Int = 0
    var completedCount: Int = 0
    lateinit var rootView: View
    var taskText: TextView? = null
    var viewPager: LockableViewPager? = null
    var pagerAdapter: FragmentTabAdapter? = null
    var isDataLoaded: Boolean = false
    lateinit var progressBar: ProgressBar
    lateinit var taskHelper: FarmQueries
    lateinit var viewModel: OverviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.card_overview_pendingtask, container, false)

        taskText = rootView.findViewById(R.id.tvPendingTask)
        val cvPendingTask: FrameLayout = rootView.findViewById<CardView>(R.id.cvPendingTask)
        progressBar = rootView.findViewById(R.id.pbLoading)

        cvPendingTask.setOnClickListener(this)

        return rootView
    }

    override fun onStart() {
        super.onStart()
        if (baseActivity != null) {
            // The cast assumes the host is HomeActivity; any other host throws ClassCastException
            // here.
            viewPager = (baseActivity as HomeActivity).viewPager
            pagerAdapter = (baseActivity as HomeActivity).tabAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, IsdCodeViewModelFactory(baseActivity.app)).get(OverviewViewModel::class.java)
        taskHelper = FarmQueries(baseActivity)

        viewModel.taskLiveFlag.observe(viewLifecycleOwner) {
            it ?: return@observe
            isDataLoaded = it
            // The old text stays hidden while a reload runs, and updateTaskText shows it again.
            taskText!!.visibility = View.GONE
            // The view model, helper and flag are copied into locals so the coroutine uses the
            // values current at this emission.
            val overviewModel = viewModel
            val helper = taskHelper
            val loaded = isDataLoaded
            overviewModel.scope.launch {
                overviewModel.loadPendingTasks(helper, loaded)
            }
        }

        viewModel.taskCount.observe(viewLifecycleOwner) {
            it ?: return@observe
            val taskCount = it
            pendingCount = (taskCount)
            // Preferences and text are only updated while the fragment is attached and visible. A
            // count that arrives at any other time is kept in pendingCount but is neither saved
            // nor shown.
            if (isAdded && isVisible) {
                PrefsHelper.saveOverviewLiveTaskCount(baseActivity, pendingCount)
                PrefsHelper.saveOverviewLiveTaskCountAffectedArea(baseActivity, completedCount)
                updateTaskText()
            }
        }
    }

    // Update the task text field
    fun updateTaskText() {
        // For example, pendingCount 7 and completedCount 2 give 5, which is formatted with the
        // activity's locale and put into the lbl_OverViewLiveTask string.
        val pendingTask = pendingCount - completedCount
        taskText!!.text = String.format(getString(R.string.lbl_OverViewLiveTask), NumberFormatUtils.formatDouble(pendingTask.toDouble(), baseActivity.locale))
        progressBar.visibility = View.GONE
        taskText!!.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        val tabAdapter = pagerAdapter
        val viewPager = viewPager
        // A tap that comes before onStart has set the pager and adapter does nothing.
        if (view.id == R.id.cvPendingTask && tabAdapter != null && viewPager != null) {
            for (i in 0 until tabAdapter.count) {     // Iterate through fragments in adapter, to find the liveTaskFragment
                // The first LiveTaskFragment found wins; if none is found, the pager stays where
                // it is.
                if (tabAdapter.getItem(i) is LiveTaskFragment) {
                    viewPager.currentItem = i
                    return
                }
            }
        }
    }
}
