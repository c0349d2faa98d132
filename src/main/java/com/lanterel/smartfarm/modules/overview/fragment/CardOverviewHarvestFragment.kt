/*
 * Shows a horizontal card of harvest plots on the overview screen. When the view model's
 * affected-area flag changes, the flag is stored and loadHarvestData is started on the view
 * model's scope. The view model then publishes a plot list through harvestPlotData. That observer
 * hides the spinner, then either binds a new HarvestOverviewAdapter or hides the card. Views are
 * bound in onCreateView before onActivityCreated registers the observers, so the lateinit views
 * exist whenever an observer runs.
 */
package com.lanterel.smartfarm.modules.overview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanterel.smartfarm.R
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO
import com.lanterel.smartfarm.modules.base.BaseFragment

import app.farm.dashboard.IsdCodeViewModelFactory
import app.harvest.adapter.HarvestOverviewAdapter
import app.farm.summary.OverviewViewModel

import androidx.lifecycle.ViewModelProviders

import kotlinx.coroutines.launch

class CardOverviewHarvestFragment : BaseFragment() {
    /**
     * Holds the last affected-area flag value and is passed to each new adapter, so it must be set
     * before the plot list arrives.
     */
    var isFirstLoad: Boolean = false
    lateinit var harvestList: RecyclerView
    lateinit var rootView: View
    lateinit var progressBar: ProgressBar
    lateinit var parentLayout: FrameLayout
    lateinit var viewModel: OverviewViewModel
    var harvestPlots: ArrayList<PlotInformationDTO>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.card_overview_harvest, container, false)

        progressBar = rootView.findViewById(R.id.pbLoading)
        parentLayout = rootView.findViewById(R.id.llParentLayout)
        harvestList = rootView.findViewById(R.id.rvHarvest)
        harvestList.layoutManager = LinearLayoutManager(baseActivity, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, IsdCodeViewModelFactory(baseActivity.app)).get(OverviewViewModel::class.java)

        // A null flag is ignored and starts no load.
        viewModel.affectedAreaFlag.observe(viewLifecycleOwner) {
            it ?: return@observe
            isFirstLoad = it
            viewModel.scope.launch {
                viewModel.loadHarvestData()
            }
        }

        viewModel.harvestPlotData.observe(viewLifecycleOwner) {
            // The spinner is hidden before the null check, so even a null result ends the loading
            // state and leaves the current list unchanged.
            progressBar.visibility = View.GONE
            it ?: return@observe
            harvestPlots = it

            if (!it.isNullOrEmpty()) {
                parentLayout.visibility = View.VISIBLE
                // Each emission builds a fresh adapter instead of updating the old one, and that
                // adapter takes the isFirstLoad value current at that moment.
                val harvestAdapter = HarvestOverviewAdapter(baseActivity, it, isFirstLoad)
                harvestList.adapter = harvestAdapter
            } else
                parentLayout.visibility = View.GONE
        }
    }
}
