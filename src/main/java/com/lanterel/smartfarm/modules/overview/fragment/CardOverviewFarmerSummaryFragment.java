/*
 * Fills the farmer-summary card from an OverviewViewModel and saves the figures once loading is
 * reported done. onCreateView binds every view first. onActivityCreated then builds a view model
 * scoped to this fragment and registers observers. Each observer copies its value into fields and
 * redraws only the views that depend on it. Observers can fire in any order, so the update methods
 * read whatever the fields hold at that moment, and the loadingFlag observer snapshots all fields
 * into a FarmerSummaryData stored through PrefsHelper. Tapping the live-task card switches the
 * host HomeActivity's pager to the farmer-list tab.
 */
package com.lanterel.smartfarm.modules.overview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerSummaryData;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.LockableViewPager;

import app.alertimage.ProgressAnimation;
import app.data.query.UnitConversionHelper;
import app.farm.dashboard.FarmerListFragment;
import app.farm.dashboard.PlotsDashboardViewModelFactory;
import app.farm.summary.OverviewViewModel;
import app.farmer.form.FormTextUtils;
import app.home.menu.FragmentTabAdapter;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;

import androidx.lifecycle.ViewModelProviders;

import java.text.DecimalFormat;
import java.util.List;

public class CardOverviewFarmerSummaryFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Counts are held as doubles and formatted with NumberFormatUtils; progress bars receive them
	 * truncated to int, so 12.7 becomes 12.
	 */
	public double customFormCount, filledCustomForms;
	public ProgressBar loadingBar, plotsBar, areaAuditedBar, alertsBar, plotsAuditedBar;
	public OverviewViewModel viewModel;
	public List<Farmers> farmers;
	public int totalFarmers;
	public TextView totalFarmersText;
	public TextView totalPlotsText;
	public TextView totalPlotsAuditedText;
	public TextView totalPlotsGeoTaggedText;
	public TextView totalCroppedAreaText;
	public TextView totalAreaAuditedText;
	public TextView openAlertPlotsText;
	public TextView totalOpenAlertText;
	public double totalPlotsAudited;
	public double totalPlotsGeoTagged;
	public double totalPlotsCount;
	public double totalCroppedArea;
	public double totalAuditedAcres;
	public double totalOpenAlerts;
	public double totalAlerts;
	public Bundle summaryBundle;
	public TextView customOpenText;
	public TextView customFormText;
	public ProgressBar customFormsBar;
	public double declaredAuditedArea;
	/**
	 * Stays null until onActivityCreated finds a configured unit name; updateSummaryViews then
	 * falls back to the default label.
	 */
	public String areaUnit;
	public LockableViewPager viewPager;
	/**
	 * Read only in updateSummaryViews, where true skips the plots-audited bar animation; the shown
	 * code only ever sets it to false.
	 */
	public boolean auditedAnimationSkipped = false;
	public LinearLayout plantationLayout;
	public LinearLayout auditedAreaLayout;
	public AdvancedTextView numberOfPlantsText;
	public AdvancedTextView averageAgeText;
	public double totalPlants;
	public double avgTotalDays;
	public FragmentTabAdapter pagerAdapter;
	public View rootView;

	public final void updateFormsFilled() {
		customOpenText.setText(String.format(getString(R.string.lbl_FormsFilled),
				NumberFormatUtils.formatDouble(filledCustomForms, getBaseActivity().getLocale())));
		// The bar's maximum comes from updateCustomForms, so 3 filled out of 8 custom forms gives
		// progress 3 with max 8.
		customFormsBar.setProgress((int) filledCustomForms);
	}

	public final void updateCustomForms() {
		customFormText.setText(String.format(getString(R.string.lbl_CustomForms),
				NumberFormatUtils.formatDouble(customFormCount, getBaseActivity().getLocale())));
		customFormsBar.setMax((int) customFormCount);
	}

	public final void updateSummaryViews() {
		totalPlotsText.setText(String.format(getString(R.string.lbl_PlotsCount),
				NumberFormatUtils.formatDouble(totalPlotsCount, getBaseActivity().getLocale())));
		totalPlotsAuditedText.setText(String.format(getString(R.string.lbl_plotsAudited),
				NumberFormatUtils.formatDouble(totalPlotsAudited, getBaseActivity().getLocale())));
		totalPlotsGeoTaggedText.setText(String.format(getString(R.string.lbl_plotsGeoTagged),
				NumberFormatUtils.formatDouble(totalPlotsGeoTagged, getBaseActivity().getLocale())));
		totalOpenAlertText.setText(String.format(getString(R.string.lbl_plotsOpenAlert),
				NumberFormatUtils.formatDouble(totalOpenAlerts, getBaseActivity().getLocale())));

		// An empty unit name counts as missing too; the default label is written back to areaUnit
		// and then used in the declared-area and audited-area texts that follow.
		if (areaUnit == null || areaUnit.isEmpty()) {
			areaUnit = getString(R.string.lbl_default_areaunit);
		}

		// area
		totalCroppedAreaText.setText(NumberFormatUtils.formatDouble(declaredAuditedArea, getBaseActivity().getLocale()) +
				" " + areaUnit + " " + getBaseActivity().getString(R.string.declaredArea) + " , " + NumberFormatUtils.formatDouble(totalPlants, getBaseActivity().getLocale()) + " " + UnitConversionHelper.plantUnitName);
		totalAreaAuditedText.setText(NumberFormatUtils.formatDouble(totalAuditedAcres, getBaseActivity().getLocale())
				+ " " + areaUnit + " " + getString(R.string.auditedsummarylabel));
		openAlertPlotsText.setText(String.format(getString(R.string.lbl_PlotsAlertsCount), NumberFormatUtils.formatDouble(totalAlerts,
				getBaseActivity().getLocale())));

		// Each bar takes a total as its maximum and a ProgressAnimation from 0 to the part:
		// geotagged out of all plots over 1000 ms, audited out of declared area over 1300 ms, and
		// open out of all alerts over 1000 ms. Values are truncated to int first, so an area below
		// 1 gives a maximum of 0.
		plotsBar.setMax((int) totalPlotsCount);
		ProgressAnimation anim = new ProgressAnimation(plotsBar, 0,
				(int) totalPlotsGeoTagged);
		anim.setDuration(1000);
		plotsBar.startAnimation(anim);

		areaAuditedBar.setMax((int) declaredAuditedArea);
		anim = new ProgressAnimation(areaAuditedBar, 0,
				(int) totalAuditedAcres);
		anim.setDuration(1300);
		areaAuditedBar.startAnimation(anim);

		alertsBar.setMax((int) totalAlerts);
		anim = new ProgressAnimation(alertsBar, 0,
				(int) totalOpenAlerts);
		anim.setDuration(1000);
		alertsBar.startAnimation(anim);

		// The plots-audited bar also uses the plot total as its maximum and animates to the
		// audited count, unless auditedAnimationSkipped is true.
		if (!auditedAnimationSkipped) {
			plotsAuditedBar.setMax((int) totalPlotsCount);
			anim = new ProgressAnimation(plotsAuditedBar, 0,
					(int) totalPlotsAudited);
			anim.setDuration(1000);
			plotsAuditedBar.startAnimation(anim);
		}

		FormTextUtils.appendAndSetText(new StringBuilder().append(NumberFormatUtils.formatDouble(totalPlants, getBaseActivity().getLocale())).append(" ")
				, UnitConversionHelper.plantUnitName, numberOfPlantsText);
		// Days become years at 365 per year, shown with at most two decimals; 500 days gives 1.37.
		double totalAvgYear = avgTotalDays / 365;
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		averageAgeText.setText(getString(R.string.overview_averageAge, decimalFormat.format(totalAvgYear)));
	}

	public final void updateFarmerCount() {
		// The total is shown only while there is no farmer list. The farmers and pendingTaskCount
		// observers both call this method, so whichever fires last decides.
		if (farmers == null || farmers.isEmpty()) {
			totalFarmersText.setVisibility(View.VISIBLE);
			totalFarmersText.setText(String.format(getString(R.string.lbl_TotalFarmers),
					NumberFormatUtils.formatDouble(totalFarmers, getBaseActivity().getLocale())));
		} else {
			totalFarmersText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadingBar.setVisibility(View.VISIBLE);

		PlotsDashboardViewModelFactory factory = new PlotsDashboardViewModelFactory(getBaseActivity().getApp());
		// ViewModelProviders.of(this, ...) scopes the view model to this fragment, so another
		// fragment requesting it the same way gets its own instance.
		viewModel = ViewModelProviders.of(this, factory).get(OverviewViewModel.class);

		// The casts require the host to be HomeActivity; any other host throws ClassCastException.
		viewPager = ((HomeActivity) getBaseActivity()).viewPager;
		pagerAdapter = ((HomeActivity) getBaseActivity()).tabAdapter;

		// init runs before the unit name is read here and before toAreaUnits is used in the extras
		// observer.
		UnitConversionHelper.init(getBaseActivity().getApp());
		// A configured area unit switches the card from the plantation layout to the audited-area
		// layout. With an empty name, the layouts keep their inflated state and areaUnit stays
		// null.
		if (UnitConversionHelper.getAreaUnitName().length() > 0) {
			areaUnit = UnitConversionHelper.getAreaUnitName();
			plantationLayout.setVisibility(View.GONE);
			auditedAreaLayout.setVisibility(View.VISIBLE);
			totalPlotsAuditedText.setVisibility(View.VISIBLE);
			auditedAnimationSkipped = false;
		}

		// Observers tied to getViewLifecycleOwner stop when the view is destroyed, and each one
		// ignores null values.
		viewModel.farmers.observe(getViewLifecycleOwner(), list -> {
			if (list == null) return;
			farmers = list;
			updateFarmerCount();
		});

		viewModel.pendingTaskCount.observe(getViewLifecycleOwner(), integer -> {
			if (integer == null) return;
			totalFarmers = integer;
			updateFarmerCount();
		});

		// Missing keys read as 0. The three area values are reread from the bundle before
		// conversion, so a second emission converts fresh values instead of converting
		// already-converted ones.
		viewModel.extras.observe(getViewLifecycleOwner(), bundle -> {
			if (bundle == null) return;
			summaryBundle = bundle;
			totalPlotsGeoTagged = summaryBundle.getDouble("totalPlotsGeoTagged", 0);
			totalPlotsAudited = summaryBundle.getDouble("totalPlotsAudited", 0);
			totalPlotsCount = summaryBundle.getDouble("totalPlotsCount", 0);
			totalCroppedArea = summaryBundle.getDouble("totalCroppedArea", 0);
			totalAuditedAcres = summaryBundle.getDouble("totalAuditedAcres", 0);
			totalAlerts = summaryBundle.getDouble("totalAlert", 0);
			totalOpenAlerts = summaryBundle.getDouble("totalOpenAlert", 0);
			avgTotalDays = summaryBundle.getDouble("avgTotalDays", 0);
			totalPlants = summaryBundle.getDouble("totalPlants", 0);
			declaredAuditedArea = summaryBundle.getDouble("declaredAuditedArea", 0);
			declaredAuditedArea = UnitConversionHelper.toAreaUnits(declaredAuditedArea);
			totalCroppedArea = UnitConversionHelper.toAreaUnits(totalCroppedArea);
			totalAuditedAcres = UnitConversionHelper.toAreaUnits(totalAuditedAcres);
			updateSummaryViews();
		});

		// harvestCount feeds the custom-form total and affectedAreaCount feeds the filled count;
		// each redraws its own text and the shared bar.
		viewModel.harvestCount.observe(getViewLifecycleOwner(), integer -> {
			if (integer == null) return;
			customFormCount = integer;
			updateCustomForms();
		});

		viewModel.affectedAreaCount.observe(getViewLifecycleOwner(), integer -> {
			if (integer == null) return;
			filledCustomForms = integer;
			updateFormsFilled();
		});

		viewModel.loadingFlag.observe(getViewLifecycleOwner(), loaded -> {
			// The loading bar hides on any emission, null included, but only true saves a summary.
			loadingBar.setVisibility(View.GONE);
			if (loaded != null) {
				if(!loaded) return;
				// The snapshot takes the fields as they stand now. A value whose observer has not
				// fired yet is saved as 0, and loggedInFarmer is true only for a non-empty farmers
				// list.
				FarmerSummaryData farmerSummaryData = new FarmerSummaryData();
				farmerSummaryData.setTotalPlotsGeoTagged(totalPlotsGeoTagged);
				farmerSummaryData.setTotalPlotsAudited(totalPlotsAudited);
				farmerSummaryData.setTotalPlotsCounts(totalPlotsCount);
				farmerSummaryData.setTotalCroppedArea(totalCroppedArea);
				farmerSummaryData.setTotalAuditedAcres(totalAuditedAcres);
				farmerSummaryData.setTotalOpenAlertCount(totalOpenAlerts);
				farmerSummaryData.setTotalAvgDays(avgTotalDays);
				farmerSummaryData.setTotalPlants(totalPlants);
				farmerSummaryData.setDeclaredAuditedArea(declaredAuditedArea);
				farmerSummaryData.setTotalFarmersCount(totalFarmers);
				farmerSummaryData.setCustomFormCount(customFormCount);
				farmerSummaryData.setFilledCustomFormCount(filledCustomForms);
				farmerSummaryData.setLoggedInFarmer(farmers != null && !farmers.isEmpty());
				farmerSummaryData.setTotalAlertCount(totalAlerts);

				PrefsHelper.saveFarmerSummary(getBaseActivity(), farmerSummaryData);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Shows the first pager tab whose fragment is a FarmerListFragment; if there is no
			// such tab, nothing changes.
			case R.id.cvOverViewLiveTask:
				int position = 0;
				// Both are assigned only in onActivityCreated, so while either is null a tap does
				// nothing.
				if (pagerAdapter == null || viewPager == null) {
					return;
				}
				for (; position < pagerAdapter.getCount(); position++) {
					if (pagerAdapter.getItem(position) instanceof FarmerListFragment) {
						viewPager.setCurrentItem(position);
						break;
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The observers registered later in onActivityCreated use the views bound here.
		rootView = inflater.inflate(R.layout.card_overview_farmer_summary_fragment, container, false);
		loadingBar = rootView.findViewById(R.id.pbLoading);

		totalFarmersText = rootView.findViewById(R.id.tvTotalFarmer);
		totalPlotsText = rootView.findViewById(R.id.tvTotalPlots);
		totalPlotsAuditedText = rootView.findViewById(R.id.tvTotalPlotAudited);
		totalPlotsGeoTaggedText = rootView.findViewById(R.id.tvTotalPlotGeoTagged);
		totalCroppedAreaText = rootView.findViewById(R.id.tvTotalCroppedArea);
		totalAreaAuditedText = rootView.findViewById(R.id.tvTotalAreaAudited);
		openAlertPlotsText = rootView.findViewById(R.id.tvOpenAlertPlot);
		totalOpenAlertText = rootView.findViewById(R.id.tvTotalOpenAlert);
		customOpenText = rootView.findViewById(R.id.atvTotalCustomOpen);
		customFormText = rootView.findViewById(R.id.atvTotalCustomForm);
		plotsBar = rootView.findViewById(R.id.pbPlots);
		areaAuditedBar = rootView.findViewById(R.id.pbAreaAudited);
		alertsBar = rootView.findViewById(R.id.pbAlerts);
		customFormsBar = rootView.findViewById(R.id.pbCustomForms);
		plotsAuditedBar = rootView.findViewById(R.id.pbPlotsAudited);
		// bringToFront moves the plots-audited bar to the top of its parent's drawing order, above
		// its sibling views.
		plotsAuditedBar.bringToFront();

		CardView cardView = rootView.findViewById(R.id.cvOverViewLiveTask);
		cardView.setOnClickListener(this);

		plantationLayout = rootView.findViewById(R.id.llPlantationLayout);
		numberOfPlantsText = rootView.findViewById(R.id.atvNumberOfPlants);
		averageAgeText = rootView.findViewById(R.id.atvAverageAge);
		auditedAreaLayout = rootView.findViewById(R.id.llAuditedArea);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
