/*
 * Shows a two-tab pager for one elnoTorId record: the first tab adds a crop stage and the second
 * lists stage history. onCreate reads the intent extras, fills the header when extras exist and
 * then builds the pager. onContentUpdate rebuilds the pager, switches to the history tab and sets
 * the result to RESULT_OK. onBackPressed hands that result back to the caller, whether Back is
 * pressed or the toolbar navigation icon is tapped.
 */
package com.lanterel.smartfarm.modules.elnotor.cropstage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.ui.cropstage.pager.CropStagePagerAdapter;
import app.cropstage.history.AddCropStageFragment;
import app.cropstage.history.CropStageHistoryFragment;

import app.analytics.AnalyticsLogger;

public class CropStagesTabActivity extends BaseActivity {

	/**
	 * Stays 0, which equals Activity.RESULT_CANCELED, until the first onContentUpdate sets
	 * RESULT_OK. onBackPressed passes whichever value it holds to setResult.
	 */
	public int resultCode;
	public ViewPager viewPager;
	/**
	 * Stays 0 when there are no extras, and Bundle.getInt also returns 0 when the "elnoTor_id" key
	 * is missing. The history fragment then receives 0.
	 */
	public int elnoTorId;
	public Bundle extras;
	/**
	 * Replaced by a fresh fragment on every setupViewPager call, so it only points at the add tab
	 * of the current adapter.
	 */
	public AddCropStageFragment cropStageFragment;

	public final void setupViewPager(final ViewPager viewPager) {
		final BaseViewPagerAdapter adapter = new CropStagePagerAdapter(
				getSupportFragmentManager());
		cropStageFragment = new AddCropStageFragment();
		// The add tab receives the whole intent extras, which may be null. The history tab
		// receives only elnoTor_id.
		cropStageFragment.setArguments(extras);
		adapter.addFragment(cropStageFragment, getString(R.string.addcropstage));

		final Fragment cropstageHistoryFragment = new CropStageHistoryFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("elnoTor_id", elnoTorId);
		cropstageHistoryFragment.setArguments(bundle);
		adapter.addFragment(cropstageHistoryFragment,
				getString(R.string.history));

		// A new adapter is set on each call, so a rebuild drops the old tabs and their fragments.
		viewPager.setAdapter(adapter);

	}

	@Override
	public void onBackPressed() {
		// The result must be set before finish so the caller receives it.
		setResult(resultCode);
		finish();
	}

	@Override
	public void onContentUpdate() {
		super.onContentUpdate();
		resultCode = Activity.RESULT_OK;
		if (viewPager != null) {
			setupViewPager(viewPager);
			// Index 1 is the history fragment, the second one added in setupViewPager, so it is
			// shown after each content update.
			viewPager.setCurrentItem(1);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabslayout);
		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addCropStage), this);
		extras = getIntent().getExtras();
		String cropType = "";
		String farmerName = "";
		String plotName = "";
		String subVarietyName = "";
		boolean isSubVarietyNameMasked = false;
		if (extras != null) {
			Crops crop = (Crops) extras.getSerializable("crop");
			if (crop != null)
				cropType = crop.getCropTypeDescTrn();
			// getString without a default returns null for a missing key, unlike subVarietyNameTrn
			// on the next lines, which falls back to "".
			farmerName = extras.getString("farmerName");
			plotName = extras.getString("plot");
			elnoTorId = extras.getInt("elnoTor_id");
			subVarietyName = extras.getString("subVarietyNameTrn", "");
			isSubVarietyNameMasked = extras.getBoolean("isSubVarietyMasked", false);
			setHeaderWithFarmerDetails(farmerName, cropType, plotName, subVarietyName, isSubVarietyNameMasked);

		}
		setToolbar(R.string.crop_stage);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// This must run after the extras are read. Both fragments take their arguments (extras and
		// elnoTorId) when they are built.
		setupViewPager(viewPager);

		final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);
		this.hideSoftKeyboardForHistoryTab(viewPager);

		// The navigation icon calls onBackPressed, so it returns the same resultCode as the
		// hardware Back key.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_cropStage);
	}

}
