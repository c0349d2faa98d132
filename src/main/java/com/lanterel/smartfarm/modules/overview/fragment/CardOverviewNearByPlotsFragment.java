/*
 * Shows how many plot ids this fragment's own OverviewViewModel reports in selectedPlotIds, as the
 * count plus the plots_within2Km text, or the plots_within0Km text for an empty list. Location
 * tracking is stopped whenever the fragment pauses.
 */
package com.lanterel.smartfarm.modules.overview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farm.dashboard.PlotsDashboardViewModelFactory;
import app.farm.summary.OverviewViewModel;

import androidx.lifecycle.ViewModelProviders;

public class CardOverviewNearByPlotsFragment extends BaseFragment {

	public static final String TAG = CardOverviewNearByPlotsFragment.class.getSimpleName();
	public View rootView;
	public OverviewViewModel viewModel;
	public AdvancedTextView nearByPlotsText;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		PlotsDashboardViewModelFactory factory = new PlotsDashboardViewModelFactory(getBaseActivity().getApp());
		viewModel = ViewModelProviders.of(this, factory).get(OverviewViewModel.class);

		// Null emissions are skipped; three ids give "3 " followed by the plots_within2Km text.
		viewModel.selectedPlotIds.observe(getViewLifecycleOwner(), list -> {
			if (list == null) return;

			if (!list.isEmpty()) {
				nearByPlotsText.setText(list.size() + " " + getString(R.string.plots_within2Km));
			} else {
				nearByPlotsText.setText(getString(R.string.plots_within0Km));
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.card_overview_nearby_plots, container, false);
		nearByPlotsText = rootView.findViewById(R.id.near_by_plots);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each pause turns continuous tracking off before stopping tracking itself.
		getBaseActivity().setIsContinuousTrackingRequired(false);
		getBaseActivity().stopLocationTracking();
	}

}
