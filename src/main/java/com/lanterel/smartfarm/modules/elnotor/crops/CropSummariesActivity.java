/*
 * Shows a scrollable summary of one FarmerCrops record, found by the id passed in the launching
 * intent. onCreate binds every view, reads the extras, and loads the record and its crop. It then
 * calls loadHarvestDetails, which fills the expected-harvest and loss texts, builds each section
 * as an HTML table shown in its own WebView, and ends with the crop-info header. Sections with
 * rows set their has* flags, and onCreate reads these flags afterwards to decide whether to show
 * the empty-state card. Each section header then toggles its body with slide animations through
 * onClick, toggleViews, slide_up and slide_down.
 */
package com.lanterel.smartfarm.modules.elnotor.crops;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.Alerts;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;
import com.lanterel.smartfarm.core.entity.models.CropTypeChemicalMapping;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.SeedGrades;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.FarmQueries;
import app.analytics.AnalyticsLogger;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.repository.FarmerRepositoryImpl;
import app.data.query.UnitConversionHelper;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Sections are filled once, from onCreate, and the instance fields below carry the loaded record,
 * the extras and the per-section flags between the loader methods.
 */
public class CropSummariesActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Simple class name, kept public and static so other code can read it.
	 */
	public static final String TAG = CropSummariesActivity.class
			.getSimpleName();
	/**
	 * One header icon per collapsible section; toggleViews swaps each between the expand and
	 * collapse drawables as its body opens or closes.
	 */
	public ImageView plotAttributeHeaderIcon, seedHeaderIcon,
			activityHeaderIcon, stageHeaderIcon, torrivoHeaderIcon,
			elnoTorApplicationHeaderIcon, copHeaderIcon, alertHeaderIcon,
			harvestHeaderIcon, qualityHeaderIcon, labAnalysisHeaderIcon,
			customFormHeaderIcon, harvestScheduleHeaderIcon;
	public ImageView harvestReestimateHeaderIcon;
	/**
	 * Collapsible containers, one per section, that toggleViews hides through slide_up or reveals
	 * through slide_down.
	 */
	public View plotAttributeBody, seedBody, activityBody, stageBody,
			torrivoBody, copBody, elnoTorApplicationBody, alertBody,
			harvestBody, qualityBody, labAnalysisBody, customFormBody,
			harvestScheduleBody;
	public View harvestReestimateBody;
	/**
	 * Clickable section headers; onClick matches their ids to the body and icon pair that should
	 * toggle.
	 */
	public View plotAttributeInfo, seedInfo, activityInfo, stageInfo,
			torrivoInfo, copInfo, elnoTorApplicationInfo, alertInfo,
			harvestInfo, qualityInfo, labAnalysisInfo, customFormInfo,
			harvestScheduleInfo;
	public View harvestReestimateInfo;
	/**
	 * Header texts for the expected harvest date, expected quantity and reported loss, filled by
	 * loadHarvestDetails only when the record was found.
	 */
	public AdvancedTextView harvestDateText, expectedQuantityText,
			lossQuantityText;

	/**
	 * Outer cards of the sections; a loader hides its card when its query returns no rows, so an
	 * empty section takes no space.
	 */
	public CardView plotAttributeCard, seedCard, activityCard, stageCard,
			torrivoCard, copCard, elnoTorApplicationCard, alertCard,
			harvestCard, qualityCard, labAnalysisCard, customFormCard,
			harvestScheduleCard;

	/**
	 * Empty-state card, made visible by onCreate only when all thirteen has* flags are still false
	 * after loading.
	 */
	public CardView noTaskLogCard;

	/**
	 * Holds the chemicals iterator of whichever application the application loop is currently on,
	 * and is replaced for each application.
	 */
	public Iterator chemicalsIterator;
	public CardView harvestReestimateCard;
	/**
	 * Key passed to most section queries; it stays 0 when the intent has no extras.
	 */
	public int elnoTorId;
	public String plot;
	/**
	 * Record loaded in onCreate; it stays null when there are no extras, the lookup fails or
	 * nothing matches, and most sections then end in their catch blocks.
	 */
	public FarmerCrops elnoTor;
	/**
	 * Crop of the record, set only when the record exists; several sections read its harvest unit
	 * id for the unit names they show.
	 */
	public Crops crop;
	/**
	 * Each flag turns true when its section appends at least one table row; onCreate reads them
	 * after loading to decide on the empty-state card.
	 */
	public boolean hasAlert = Boolean.FALSE,
			hasSeed = Boolean.FALSE, hasStage = Boolean.FALSE,
			hasExpense = Boolean.FALSE, hasQuality = Boolean.FALSE,
			hasCustomForm = Boolean.FALSE, hasHarvestSchedule = Boolean.FALSE,
			hasActivity = Boolean.FALSE, hasTorriVo = Boolean.FALSE,
			hasHarvest = Boolean.FALSE, hasLabSample = Boolean.FALSE,
			hasApplication = Boolean.FALSE;
	public boolean hasHarvestReestimate = Boolean.FALSE;
	/**
	 * Crop info header views, filled by loadCropInfo and showSowingArea.
	 */
	public AdvancedTextView cropNameVarietyText, farmerCodeText,
			plantationAgeText, pruningDateText, ageLabelText, 
			pruningDateLabelText, numberOfPlantsLabelText,
			numberOfPlantsText, sowingDateText, sowingDateLabelText;
	public ImageView plantationIcon, pruningIcon, sowingIcon;
	/**
	 * Chooses between the geotagged and not-geotagged wording of the area and plant-count texts.
	 */
	public boolean isGeoTagged = false; 
	public String subVarietyName;
	/**
	 * When true, a present sub-variety name is replaced in the header by a masking label instead
	 * of being shown.
	 */
	public boolean isSubVarietyMasked;
	/**
	 * Passed to UnitConversionHelper.isPlantationPlant and isPlantationArea to choose the
	 * plantation or the sowing layout of the crop info.
	 */
	public String managementType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the findViewById calls below, which otherwise find
		// nothing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_summaries);

		// Records a visit to the crop summary module with the analytics logger.
		AnalyticsLogger.trackModule(getApp(),
				getString(R.string.module_cropSummary), this);

		// Runs before loadHarvestDetails, whose application table header and crop info read the
		// area unit name and plant unit name from this helper.
		UnitConversionHelper.init(getApp());
		
		// Each section has a header icon, a body and a clickable header row, looked up here in
		// groups of three.
		plotAttributeHeaderIcon = (ImageView) findViewById(R.id.ivPlotAdditionalAttributeHeader);
		plotAttributeBody = (View) findViewById(R.id.llPlotAdditionalAttributeBody);
		plotAttributeInfo = (View) findViewById(R.id.llPlotAdditionalAttributeInfo);
		
		seedHeaderIcon = (ImageView) findViewById(R.id.ivSeedInfoHeader);
		seedBody = (View) findViewById(R.id.llSeedInfoBody);
		seedInfo = (View) findViewById(R.id.llSeedInfo);
		stageHeaderIcon = (ImageView) findViewById(R.id.ivStageInfoHeader);
		stageBody = (View) findViewById(R.id.llStageInfoBody);
		stageInfo = (View) findViewById(R.id.llStageInfo);
		copHeaderIcon = (ImageView) findViewById(R.id.ivCopInfoHeader);
		copBody = (View) findViewById(R.id.llCopInfoBody);
		copInfo = (View) findViewById(R.id.llCopInfo);
		elnoTorApplicationHeaderIcon = (ImageView) findViewById(R.id.ivFarmercropapplicationlInfoHeader);
		elnoTorApplicationBody = (View) findViewById(R.id.llFarmercropapplicationInfoBody);
		elnoTorApplicationInfo = (View) findViewById(R.id.llFarmercropapplicationInfo);
		torrivoHeaderIcon = (ImageView) findViewById(R.id.ivTorrivoInfoHeader);
		torrivoInfo = (View) findViewById(R.id.llTorrivoViewInfo);
		torrivoBody = (View) findViewById(R.id.llTorrivoInfoBody);
		activityHeaderIcon = (ImageView) findViewById(R.id.ivActivityInfoHeader);
		activityBody = (View) findViewById(R.id.llActivityInfoBody);
		activityInfo = (View) findViewById(R.id.llActivityViewInfo);
		alertHeaderIcon = (ImageView) findViewById(R.id.ivAlertInfoHeader);
		alertBody = (View) findViewById(R.id.llAlertInfoBody);
		alertInfo = (View) findViewById(R.id.llAlertViewInfo);
		harvestHeaderIcon = (ImageView) findViewById(R.id.ivHarvestInfoHeader);
		harvestBody = (View) findViewById(R.id.llHarvestInfoBody);
		harvestInfo = (View) findViewById(R.id.llHarvestViewInfo);

		harvestReestimateHeaderIcon = (ImageView) findViewById(R.id.ivHarvestReestimateInfoHeader);
		harvestReestimateBody = (View) findViewById(R.id.llHarvestReestimateInfoBody);
		harvestReestimateInfo = (View) findViewById(R.id.llHarvestReestimateViewInfo);

		harvestScheduleHeaderIcon = (ImageView) findViewById(R.id.ivHarvestScheduleInfoHeader);
		harvestScheduleBody = (View) findViewById(R.id.llHarvestScheduleInfoBody);
		harvestScheduleInfo = (View) findViewById(R.id.llHarvestScheduleViewInfo);

		customFormHeaderIcon = (ImageView) findViewById(R.id.ivCustomFormInfoHeader);
		customFormBody = (View) findViewById(R.id.llCustomformInfoBody);
		customFormInfo = (View) findViewById(R.id.llCustomformActivityViewInfo);

		labAnalysisHeaderIcon = (ImageView) findViewById(R.id.ivLabAnalysisInfoHeader);
		labAnalysisBody = (View) findViewById(R.id.llALabAnalysisInfoBody);
		labAnalysisInfo = (View) findViewById(R.id.llLabAnalysisViewInfo);

		qualityHeaderIcon = (ImageView) findViewById(R.id.ivQualityInfoHeader);
		qualityBody = (View) findViewById(R.id.llQualityInfoBody);
		qualityInfo = (View) findViewById(R.id.llQualityViewInfo);
		harvestDateText = (AdvancedTextView) findViewById(R.id.tvHarvestDate);
		expectedQuantityText = (AdvancedTextView) findViewById(R.id.tvExpectedQuantity);
		lossQuantityText = (AdvancedTextView) findViewById(R.id.tvlossQuantity);

		// plotAttributeCard
		plotAttributeCard = (CardView) findViewById(R.id.cvPlotAdditionalAttributeWebcard);
		// Cards are kept so the loaders can hide a whole section when it has no data.
		seedCard = (CardView) findViewById(R.id.cvSeedwebcard);
		stageCard = (CardView) findViewById(R.id.cvStagewebcard);
		copCard = (CardView) findViewById(R.id.cvCopwebcard);
		elnoTorApplicationCard = (CardView) findViewById(R.id.cvFarmercropapplicationwebcard);
		qualityCard = (CardView) findViewById(R.id.cvQualitywebcard);
		labAnalysisCard = (CardView) findViewById(R.id.cvLabAnalysiswebcard);
		activityCard = (CardView) findViewById(R.id.cvActivitywebcard);
		customFormCard = (CardView) findViewById(R.id.cvCustomformActivitywebcard);
		harvestReestimateCard = (CardView) findViewById(R.id.cvHarvestReestimatewebcard);
		harvestScheduleCard = (CardView) findViewById(R.id.cvHarvestSchedulewebcard);
		harvestCard = (CardView) findViewById(R.id.cvHarvestwebcard);
		alertCard = (CardView) findViewById(R.id.cvAlertwebcard);
		torrivoCard = (CardView) findViewById(R.id.cvStriptestwebcard);
		// Hidden in the layout until onCreate finds that no section produced a row.
		noTaskLogCard = (CardView) findViewById(R.id.cardNoTaskLog);

		// Crop Info Summaries
		cropNameVarietyText = (AdvancedTextView) findViewById(R.id.atvCropNameVariety);
		
		// Crop info texts that loadCropInfo fills later.
		farmerCodeText = (AdvancedTextView) findViewById(R.id.atvFarmerCode);
		plantationAgeText = (AdvancedTextView) findViewById(R.id.atvPlantationAge);
		pruningDateText = (AdvancedTextView) findViewById(R.id.atvPruningDate);
		ageLabelText = (AdvancedTextView) findViewById(R.id.lbl_tvAge);
		pruningDateLabelText = (AdvancedTextView) findViewById(R.id.lbl_tvPruningDate);
		// The three icons of the header rows; setPlotInfoVisibility shows or hides the first two,
		// and the third has its drawable swapped by loadCropInfo and showSowingArea.
		plantationIcon = (ImageView) findViewById(R.id.imageView1);
		pruningIcon = (ImageView) findViewById(R.id.imageView2);
		numberOfPlantsLabelText = (AdvancedTextView) findViewById(R.id.lbl_tvNumberOfPlants);
		numberOfPlantsText = (AdvancedTextView) findViewById(R.id.atvNumberOfPlants);
		sowingIcon = (ImageView) findViewById(R.id.imageView3);
		sowingDateText = (AdvancedTextView) findViewById(R.id.atvSowingDate);
		sowingDateLabelText = (AdvancedTextView) findViewById(R.id.lbl_sowingDate);

		// getting all the intent values from previous activity
		Bundle bundle = getIntent().getExtras();
		// Without extras every field keeps its default, no toolbar is set, and loadHarvestDetails
		// still runs with a 0 id and a null record.
		if (bundle != null) {
			// elnoTor_id becomes 0 when absent, the sub-variety an empty string, and both flags
			// false. plot and MANAGMENT_TYPE stay null when missing.
			elnoTorId = bundle.getInt("elnoTor_id");
			// Shown as the toolbar subtitle.
			plot = bundle.getString("plot");
			subVarietyName = bundle.getString("subVarietyNameTrn", "");
			isSubVarietyMasked = bundle.getBoolean("isSubVarietyMasked", false);
			isGeoTagged = bundle.getBoolean("isGeoTagged", false);
			managementType = bundle.getString("MANAGMENT_TYPE");

			// When the lookup throws or finds nothing, elnoTor and crop stay null.
			// loadHarvestDetails then skips the header figures, and the sections that dereference
			// them end in their own catch blocks.
			try {
				// The record lookup goes through the repository, while the crop is resolved from
				// the record by the database helper.
				elnoTor = new FarmerRepositoryImpl(this)
						.getElnoTorByIdIo(elnoTorId);
				if (elnoTor != null) {					
					// The crop is looked up only for a found record, so it is null whenever
					// elnoTor is null.
					crop = getHelper().getCrop(elnoTor);
				}
			} catch (SQLException | IOException e) {				
			}
			// Toolbar uses the plot-name label as title and the plot value passed in the extras.
			setToolbar(getString(R.string.filter_label_plotName), plot, true);
		}
		// All sections must finish loading here, because the check below reads the flags they set.
		loadHarvestDetails();
		// The plot attribute section has no flag, so it does not count here; the empty card shows
		// even when only plot attributes exist.
		if(!hasSeed && !hasStage && !hasExpense && !hasTorriVo && !hasApplication && !hasActivity && !hasLabSample && !hasQuality && !hasCustomForm && !hasHarvest && !hasHarvestSchedule && !hasHarvestReestimate && !hasAlert ){
			noTaskLogCard.setVisibility(View.VISIBLE);
		}

		// adding onclick listener to all the section headers
		seedInfo.setOnClickListener(this);
		// Listeners are attached after loading; every header routes to onClick, which toggles the
		// matching body.
		stageInfo.setOnClickListener(this);
		copInfo.setOnClickListener(this);
		torrivoInfo.setOnClickListener(this);
		elnoTorApplicationInfo.setOnClickListener(this);
		activityInfo.setOnClickListener(this);
		labAnalysisInfo.setOnClickListener(this);
		alertInfo.setOnClickListener(this);
		customFormInfo.setOnClickListener(this);
		qualityInfo.setOnClickListener(this);
		harvestScheduleInfo.setOnClickListener(this);
		harvestReestimateInfo.setOnClickListener(this);
		harvestInfo.setOnClickListener(this);
		plotAttributeInfo.setOnClickListener(this);

	}

	/**
	 * Fills the harvest header texts, then builds four sections inline (plot attributes, harvest
	 * reestimates, applications and strip tests), then calls the other section loaders and finally
	 * loadCropInfo. Each section runs in its own try block, so one failing query hides or skips
	 * only that section and the later ones still run.
	 */
	public final void loadHarvestDetails() {

		// Without a crop record the header texts keep their layout values. The tables below still
		// run and fall into their catch blocks where they read elnoTor.
		if (elnoTor != null) {

			// Harvest unit of the crop, used as the suffix of the expected quantity and as the
			// fallback name for the loss quantity.
			UnitMaster harvestUnits = getHelper().getUnitMaster(
					crop.getHarvestUnitId());
			// Both texts start as the not-available label and are replaced only when a value is
			// found below.
			String quantity = getString(R.string.nalabel);
			String expDate = getString(R.string.nalabel);
			// A record with a sowing date takes its figures from reestimates or expected values
			// and may convert the loss; a record without one shows a zero loss.
			if (elnoTor.getSowingDate() != null
					&& !elnoTor.getSowingDate().isEmpty()) {

				// The presence of any reestimate decides whether the record's own expected values
				// or the reestimate values are shown.
				List<ElnoTorHarvestReestimate> reestimates = getHelper().getHarvestReestimates(
						elnoTor.get_id());
				// A null or empty reestimate list falls back to the expected date and quantity
				// stored on the record itself.
				if (reestimates == null || reestimates.isEmpty()) {

					if (elnoTor.getExpectedHarvestDate() != null
							&& !elnoTor.getExpectedHarvestDate().isEmpty())
						expDate = DateUtils.formatDateTimeForDisplay(this,
								elnoTor.getExpectedHarvestDate());

					// Quantity is rounded to two decimals by scaling. For example, 7.256 becomes
					// 725.6, Math.round gives 726, and 726 / 100 gives 7.26, which is then
					// formatted for the locale. A quantity of zero or less keeps the not-available
					// label.
					if (elnoTor.getExpectedQuantity() > 0) {

						double elapsed;
						double x = Math.round(elnoTor.getExpectedQuantity() * 100);
						elapsed = (x / 100);
						quantity = NumberFormatUtils.formatDouble(elapsed, getLocale());

					}

				} else {
					// With reestimates present, getHarvestReestimate supplies a single reestimate
					// whose date and quantity replace the expected values. The quantity is
					// formatted without the two-decimal rounding used above.
					ElnoTorHarvestReestimate note = getHelper().getHarvestReestimate(
							elnoTor.get_id());
					if (note != null) {
						expDate = DateUtils.formatDateTimeForDisplay(this,
								note.getNewHarvestDate());
						quantity = NumberFormatUtils.formatDouble(
								note.getNewHarvestQuantity(), getLocale());
					}
				}

				// The sowing-date text is set only in this branch, so a record without a sowing
				// date keeps the layout's text.
				if (elnoTor.getSowingDate() != null) {
					// sowing date
					sowingDateText.setText(DateUtils.formatDateTimeForDisplay(
							this, elnoTor.getSowingDate()));

				}
				// The harvest date label is set even when it stays at the not-available text.
				harvestDateText.setText(expDate);

				// harvest loss quantity.
				double harvestLoss = FarmerCrops.getLossReporttedFromLocal(CropSummariesActivity.this,
						elnoTorId);
				// When the crop's harvest unit or its translated name is missing, neither the loss
				// text nor the expected quantity text is set, and both keep their layout values.
				if (elnoTor != null && harvestUnits != null //NOSONAR
						&& harvestUnits.getUnitNameTrn() != null
						&& !harvestUnits.getUnitNameTrn().isEmpty()) {
					String unitName = harvestUnits.getUnitNameTrn();
					try {
						// The query returns a pair: element 0 is a unit name and element 1 a
						// conversion factor as text. When both are present, the loss is converted.
						// For example, a loss of 4 with factor "0.5" shows 2 with the returned
						// unit name.
						String cropHarvestUnitId[] = FarmQueries.getUnitNamesByElnoTor(
								getHelper(), elnoTorId);
						if (cropHarvestUnitId != null
								&& cropHarvestUnitId[0] != null
								&& cropHarvestUnitId[1] != null) {

							unitName = cropHarvestUnitId[0];
							double unitConversionFactor = Double
									.parseDouble(cropHarvestUnitId[1]);
							harvestLoss = harvestLoss * unitConversionFactor;
						}

					} catch (SQLException | IOException e) {	
					}

					// Both texts are set after the try, so a failed conversion query shows the
					// unconverted loss with the crop's harvest unit name.
					lossQuantityText.setText(NumberFormatUtils.formatDouble(
							harvestLoss, getLocale()) + " " + unitName);

					// The expected quantity always carries the crop's harvest unit name and is not
					// scaled by the conversion factor, so it can show a different unit from the
					// loss text above.
					expectedQuantityText.setText(quantity + " "
							+ harvestUnits.getUnitNameTrn());

				}

			} else {

				// For a record with no sowing date, a missing harvest unit gives an empty suffix
				// instead of skipping the texts.
				String harvestUnitName = harvestUnits != null ? harvestUnits.getUnitNameTrn() : "";
				String unitName = harvestUnitName;
				// Same two-decimal rounding as in the sown branch; for example, 3.14159 becomes
				// 3.14.
				if (elnoTor.getExpectedQuantity() > 0) {

					double elapsed;
					double x = Math.round(elnoTor.getExpectedQuantity() * 100);
					elapsed = (x / 100);
					quantity = NumberFormatUtils.formatDouble(elapsed, getLocale());

				}
				try {
					// Only the unit name (element 0) is used here; there is no loss to convert
					// because the loss shown is fixed at zero.
					String cropHarvestUnitId[] = FarmQueries.getUnitNamesByElnoTor(getHelper(),
							elnoTorId);

					if (cropHarvestUnitId != null) {

						unitName = cropHarvestUnitId[0];

					}

				} catch (SQLException | IOException e) {				
				}

				// Loss is shown as a formatted zero with the unit name returned by the query, or
				// the crop's unit name when the query fails.
				lossQuantityText.setText(NumberFormatUtils.formatDouble(0, getLocale())
						+ " " + unitName);

				// Expected quantity keeps the not-available label unless the stored expected
				// quantity is positive.
				expectedQuantityText.setText(quantity + " "
						+ harvestUnitName);

			}

		}


		// Every section WebView turns off file access. Content is loaded with the android_asset
		// base URL, and asset URLs are not governed by that setting, so the relative stylesheet
		// link still resolves to www/css/summary_style.css.
		WebView plotAdditionalAttributeView = (WebView) findViewById(R.id.wvPlotAdditionalAttributeView);
		plotAdditionalAttributeView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			// Plot attributes are keyed by getElnoTorId of the loaded record, unlike the other
			// sections, which use elnoTorId or get_id.
			List<PlotAdditionalAttribute> plotAttributes = getHelper().getPlotAdditionalAttributes(
					elnoTor.getElnoTorId());
			if (plotAttributes.size() > 0) {
				// Two-column table of attribute name and value; attribute text is inserted into
				// the HTML as stored.
				String folder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary' "
						+ "width = \"100%\" ><thead><tr><th>"
						+ getString(R.string.crop_summary_attribute_lbl)
						+ "</th><th>" + getString(R.string.value) + "</th></tr></thead><tbody>";

				// Row striping: rowCount starts at 2, so the first row (2, even) gets a plain tr,
				// the second (3, odd) gets class alt, and so on. The same pattern is used in every
				// table below.
				int rowCount = 2;
				for (Iterator iterator = plotAttributes.iterator(); iterator
						.hasNext();) {
					PlotAdditionalAttribute attribute = (PlotAdditionalAttribute) iterator.next();
					String attrName = attribute.getAttributeName();
					// Attributes with a null or empty name are skipped and do not advance
					// rowCount, so the striping alternates over the rows actually shown.
					if (attrName != null && !attrName.isEmpty()) {

						if (rowCount % 2 == 0) {
							folder += "<tr>";
						} else {
							folder += "<tr class='alt'>";
						}
						folder += "<td>" + attrName + "</td>";
						String attrValue = attribute.getAttributeValue();
						// A null value leaves the row without its value cell and closing tr.
						if (attrValue != null) {
							folder += "<td>" + attrValue + "</td></tr>";
						}

						rowCount++;

					}

				}

				folder += "</tbody></table></body></html>";

				// The page is rendered from the assembled string; the asset base URL is what lets
				// the relative stylesheet path load.
				plotAdditionalAttributeView.loadDataWithBaseURL("file:///android_asset/", folder,
						"text/html", "UTF-8", "");

			} else {

				// An empty list hides both the WebView and its card; a non-empty list whose names
				// are all empty still shows an empty table.
				plotAdditionalAttributeView.setVisibility(View.GONE);
				plotAttributeCard.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Any failure in this block, including a null elnoTor, hides the plot-attribute
			// card.
			plotAdditionalAttributeView.setVisibility(View.GONE);
			plotAttributeCard.setVisibility(View.GONE);

		}

		// Lists every reestimate of the record with its date, new harvest date and new quantity.
		WebView harvestReestimateView = (WebView) findViewById(R.id.wbHarvestReestimateView);
		harvestReestimateView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			// Reestimates are keyed by the record's get_id; a null record or list throws, is
			// swallowed by the catch below, and leaves the card as laid out.
			List<ElnoTorHarvestReestimate> reestimates = getHelper().getHarvestReestimates(
					elnoTor.get_id());

			if (!reestimates.isEmpty()) {
				// Unit of the crop's harvest, used only in the quantity column heading, for
				// example "Expected quantity(<unit name>)".
				UnitMaster harvestUnit = getHelper().getUnitMaster(
						crop.getHarvestUnitId());
				String folder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.date_of_harvest_reestimate)
						+ "</th><th>"
						+ getString(R.string.expected_harvest_date)
						+ "</th><th>"
						+ getString(R.string.expected_harvest_quantity)
						+ "("
						+ harvestUnit.getUnitNameTrn()
						+ ")</th></tr></thead><tbody>";
				int rowCount = 2;
				// Each reestimate adds one row and sets the flag, so one reestimate is enough to
				// keep the empty card hidden.
				for (ElnoTorHarvestReestimate reestimate : reestimates) {

					if (rowCount % 2 == 0) {
						folder += "<tr>";
					} else {
						folder += "<tr class='alt'>";
					}

					folder += "<td>"
							+ DateUtils.formatDateTimeForDisplay(this,
									reestimate.getReestimateDate()) + "</td>";
					folder += "<td>"
							+ DateUtils.formatDateTimeForDisplay(this,
									reestimate.getNewHarvestDate()) + "</td>";

					folder += "<td>"
							+ NumberFormatUtils.formatDouble(
									reestimate.getNewHarvestQuantity(), getLocale())
							+ "</td>";

					rowCount++;
					hasHarvestReestimate = Boolean.TRUE;
	
				}

				folder += "</tbody></table></body></html>";

				harvestReestimateView.loadDataWithBaseURL("file:///android_asset/", folder,
						"text/html", "UTF-8", "");

			} else {

				// No reestimates hides the section.
				harvestReestimateView.setVisibility(View.GONE);
				harvestReestimateCard.setVisibility(View.GONE);
			}

		} catch (Exception e) {

		}
		// farmercropapplication summary
		WebView farmercropapplicationWebView = (WebView) findViewById(R.id.wbFarmercropapplicationView);
		// Builds one table row per applied chemical, not per application, so an application with
		// three chemicals yields three rows that share its date.
		farmercropapplicationWebView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {

			// Applications come from the repository, while getChemicalName is a second repository
			// used only for the raw unit query further down.
			List<ElnoTorApplications> applications = new FarmerRepositoryImpl(
					(this)).getElnoTorApplications(elnoTorId);
			LocalDataRepository getChemicalName = new LocalDataRepository<>(
					CropSummariesActivity.this);

			// Unit of the record's area. areaUnit keeps it so that harvestUnit can be reset to it
			// before each chemical's own unit lookup.
			UnitMaster harvestUnit = getHelper().getUnitMaster(
					elnoTor.getAreaUnitId());
			UnitMaster areaUnit = harvestUnit;

			// The quantity heading reads "<quantity>/<area unit>", with the area unit name taken
			// from UnitConversionHelper.
			String applyFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
					+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
					+ getString(R.string.date)
					+ "</th><th>"
					+ getString(R.string.name)
					+ "</th><th>"
					+ getString(R.string.quantitylabel)
					+ "/"
					+ UnitConversionHelper.getAreaUnitName() + "</th></tr></thead><tbody>";

			// A null list skips the rows; the empty table still loads but is hidden below because
			// the flag stays false.
			if (applications != null) {

				int rowCount = 2;
				AgroChemicalDetails agroChemicalDetails;
				for (Iterator iterator = applications.iterator(); iterator
						.hasNext();) {
					ElnoTorApplications listApplications = (ElnoTorApplications) iterator
							.next();

					// Applied
					if (listApplications.getAppliedDate() != null
							&& !listApplications.getAppliedDate().isEmpty()) {
						listApplications.isApplied();
					}
					// A fresh repository on the helper's connection source is created for each
					// application to fetch its chemicals by the "ElnoTorApplications_id" column.
					ElnoTorApplicationChemicals elnoTorApplicationChemicals = null;
					DatabaseHelper helper = getHelper();
					LocalDataRepository chemicalRepository = new LocalDataRepository<>(
							helper.connectionSource);
					chemicalsIterator = chemicalRepository
							.findAllBy(ElnoTorApplicationChemicals.class,
									"ElnoTorApplications_id",
									listApplications.get_id()).iterator();

					// An application with no chemicals adds no row and does not set the flag.
					while (chemicalsIterator.hasNext()) {
						elnoTorApplicationChemicals = (ElnoTorApplicationChemicals) chemicalsIterator
								.next();
						if (rowCount % 2 == 0) {
							applyFolder += "<tr>";
						} else {
							applyFolder += "<tr class='alt'>";
						}

						// Chemical details are read outside the inner try, so a failure here or in
						// the name cell ends the whole application section in the outer catch.
						agroChemicalDetails = getHelper().getAgroChemicalDetails(
								elnoTorApplicationChemicals
										.getAgroChemicalId());
						
						applyFolder += "<td>"
								+ DateUtils
										.formatDateTimeForDisplay(
												this,
												listApplications
														.getAppliedDate())
								+ "</td>";

						applyFolder += "<td>"
								+ agroChemicalDetails.getNameTrn() + "</td>";


						// The inner try isolates the unit lookup; when it fails, the row keeps its
						// date and name cells but loses its quantity cell.
						try {
							harvestUnit = areaUnit;
							// The application's own farmer crop supplies the crop type for the
							// crop-type-to-chemical mapping.
							FarmerCrops fc = getHelper().getElnoTor(
									listApplications.getElnoTor_id());

							if (fc != null) {
								// The mapping for this crop type and chemical carries the unit in
								// which the chemical's quantity is expressed.
								CropTypeChemicalMapping chemical = getHelper()
										.getCropTypeChemicalMapping(fc.getCropTypeId(),
												agroChemicalDetails.getAgroChemicalId());
								if (chemical != null) {
									// harvestUnit is reset to the crop's area unit for each
									// chemical, so a chemical without a mapping shows that
									// area unit.
									harvestUnit = getHelper().getUnitMaster(
											chemical.getUnitId());
								}

							}

							// A schedule is loaded only when the application references one; it
							// decides the branch below.
							ApplicationSchedule as = null;
							if (listApplications.getApplicationScheduleId() != null) {
								as = getHelper()
										.getApplicationSchedule(listApplications
												.getApplicationScheduleId());
							}
							// Three cases pick the unit. An alternative chemical uses
							// harvestUnit. Scheduled and not alternative uses the schedule's
							// chemical unit from the SQL below.
							// Neither scheduled nor alternative falls back to harvestUnit.
							if (as != null
									|| elnoTorApplicationChemicals
											.isAlternative()) {

								// Alternative chemicals show the mapped unit, or the area unit
								// when no mapping exists.
								if (elnoTorApplicationChemicals
												.isAlternative()) {
									applyFolder += "<td>"
											+ NumberFormatUtils
													.formatDouble(
															elnoTorApplicationChemicals
																	.getAppliedQuantityDouble(),
															getLocale())
											+ " "
											+ harvestUnit
													.getUnitNameTrn()
											+ "</td></tr>";
								} else {
									// The SQL joins the chemical to its application, the schedule
									// and the schedule's matching chemical, and from there to the
									// quantity unit. It is limited to non-alternative rows and
									// this chemical's id, and the first result's translated name
									// is used.
									String unit = "";
									int applicationchemicalId = elnoTorApplicationChemicals
											.get_id();
									List unitConversionFreeChemical = getChemicalName
											.findAllBySql(
													UnitMaster.class,
													"SELECT um.unitname,um.unitNameTrn\n"
															+ "FROM ElnoTorApplicationChemicals fcac\n"
															+ "join farmercropapplications fca on fca._id=fcac.farmercropapplications_id\n"
															+ "join applicationschedule ash on ash.applicationscheduleid=fca.applicationscheduleid\n"
															+ "JOIN applicationchemical ac on ac.agrochemicalid=fcac.agrochemicalid and ac.applicationscheduleid=ash.applicationscheduleid\n"
															+ "JOIN unitmaster um ON um.unitId = ac.QuantityUnitId\n"
															+ "WHERE fcac.alternative = 0\n"
															+ "\tAND fcac._id = "
															+ applicationchemicalId);

									// No matching schedule chemical leaves the unit empty, so only
									// the number is shown.
									if (unitConversionFreeChemical != null
											&& !unitConversionFreeChemical
													.isEmpty()) {
										unit = ((UnitMaster) unitConversionFreeChemical
												.get(0)).getUnitNameTrn();
									} else {
										unit = "";
									}

									applyFolder += "<td>"
											+ NumberFormatUtils
													.formatDouble(
															elnoTorApplicationChemicals
																	.getAppliedQuantityDouble(),
															getLocale())
											+ " "
											+ unit
											+ "</td></tr>";
								}
							} else {

								// Unscheduled, non-alternative chemicals use the same
								// mapped-or-area unit as alternative ones.
								applyFolder += "<td>"
										+ NumberFormatUtils
												.formatDouble(
														elnoTorApplicationChemicals
																.getAppliedQuantityDouble(),
														getLocale())
										+ " "
										+ harvestUnit.getUnitNameTrn()
										+ "</td></tr>";

							}

						} catch (Exception e) {
							// the quantity cell is left out when its unit cannot be resolved
						}
						// rowCount and the flag advance even when the quantity cell was left out,
						// so striping and visibility count every chemical.
						rowCount++;
						hasApplication = Boolean.TRUE;

					}
				}
			}
			// The table is closed and loaded even with no rows; visibility is decided afterwards
			// from the flag.
			applyFolder += "</tbody></table></body></html>";

			farmercropapplicationWebView.loadDataWithBaseURL("file:///android_asset/", applyFolder,
					"text/html", "UTF-8", "");

			// Unlike the early-return sections, this one reads its own flag to show or hide the
			// WebView.
			if (hasApplication) {
				farmercropapplicationWebView.setVisibility(View.VISIBLE);
			} else {
				farmercropapplicationWebView.setVisibility(View.GONE);

			}
			// No chemical rows hides the whole application card.
			if (hasApplication == Boolean.FALSE) {
				elnoTorApplicationCard.setVisibility(View.GONE);
			}

		} catch (Exception e) {

		}

		// One row per strip test with its date, dimension and summed detail quantity.
		WebView torrivoView = (WebView) findViewById(R.id.wbTorrivoView);
		torrivoView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			// Strip tests come from the repository by elnoTorId; an empty list hides the section.
			List<ElnoTorStripTests> stripTests = new FarmerRepositoryImpl(
					(this)).getStripTests(elnoTorId);
			if (stripTests.size() > 0) {
				String folder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary'>"
						+ "<thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.dimension)
						+ "</th><th>"
						+ getString(R.string.quantitylabel)
						+ "</th></tr></thead><tbody>";

				int rowCount = 2;
				for (Iterator iterator = stripTests.iterator(); iterator
						.hasNext();) {
					ElnoTorStripTests elnoTorStripTests = (ElnoTorStripTests) iterator
							.next();
					// A missing test date leaves the date cell empty instead of dropping the row.
					String stDate = "";
					if (elnoTorStripTests.getTestDate() != null
							&& !elnoTorStripTests.getTestDate().isEmpty()) {
						stDate = DateUtils
								.formatDateTimeForDisplay(this,
										elnoTorStripTests.getTestDate());

					}
					// The quantity cell is the sum of all detail quantities of the test; for
					// example, details of 1.5 and 2.0 give 3.5, and a test without details shows
					// 0.
					double stripSum = 0;
					List<ElnoTorStripTestsDetails> elnoTorStripTestsDetails = getHelper()
							.getTorriVoDetails(elnoTorStripTests.get_id());
					if (elnoTorStripTestsDetails != null
							&& !elnoTorStripTestsDetails.isEmpty()) {

						for (Iterator it = elnoTorStripTestsDetails.iterator(); it
								.hasNext();) {
							ElnoTorStripTestsDetails stripTestsInfo = (ElnoTorStripTestsDetails) it
									.next();
							stripSum += stripTestsInfo.getQuantity();

						}

					}
					if (rowCount % 2 == 0) {
						folder += "<tr>";
					} else {
						folder += "<tr class='alt'>";
					}
					folder += "<td>" + stDate + "</td>";
					// dimension name.
					DimensionMaster dimension = getHelper()
							.getDimensionMaster(elnoTorStripTests.getDimensionId());

					// The crop's harvest unit is looked up again for every test row.
					UnitMaster unitMaster = getHelper().getUnitMaster(
							crop.getHarvestUnitId());

					// The dimension name is shown as stored.
					folder += "<td>" + dimension.getDimensionName() + "</td>";
					// The unit suffix is added only for a crop with a positive harvest unit id and
					// a non-empty unit name; otherwise the sum is followed by a bare space.
					if (elnoTor != null
							&& (crop != null && (crop.getHarvestUnitId() > 0)) //NOSONAR
							&& unitMaster.getUnitNameTrn() != null
							&& !unitMaster.getUnitNameTrn().isEmpty()) {
						folder += "<td>"
								+ NumberFormatUtils.formatDouble(stripSum,
										getLocale()) + " "
								+ unitMaster.getUnitNameTrn() + "</td></tr>";
					} else {
						folder += "<td>"
								+ NumberFormatUtils.formatDouble(stripSum,
										getLocale()) + " " + "</td></tr>";
					}

					rowCount++;
					// A single strip test row is enough to keep the empty-state card hidden.
					hasTorriVo = Boolean.TRUE;
	

				}

				folder += "</tbody></table></body></html>";

				torrivoView.loadDataWithBaseURL("file:///android_asset/", folder, "text/html",
						"UTF-8", "");
			} else {
				torrivoView.setVisibility(View.GONE);
				torrivoCard.setVisibility(View.GONE);

			}

		} catch (Exception e) {

		}
		// The remaining sections each run in their own method and set their own flag; loadCropInfo
		// runs last and fills the crop header.
		loadLabSamples();
		loadHarvests();
		loadSeeds();
		loadStageHistory();
		loadExpenses();
		loadQualitySamples();
		loadCustomForms();
		loadHarvestSchedules();
		loadAlerts();
		loadActivities();
		loadCropInfo();
	}

	/**
	 * Without a record the crop header keeps its layout texts; there is no try block here, unlike
	 * the section loaders.
	 */
	public final void loadCropInfo() {
		if (elnoTor != null) {
			// The audited area string is passed on to showSowingArea, which parses it only for
			// audited crops.
			String auditedArea = elnoTor.getAuditedArea();
			// Crop name-Variety
			Crops crop = getHelper().getCropByTypeId(
					elnoTor.getCropTypeId());

			// The name is built from a local crop resolved by crop type id, which shadows the crop
			// field. For example, crop "Maize" with type "Hybrid" gives "Maize-Hybrid".
			String cropNameVariety = crop.getCropNameTrn() + "-"
					+ crop.getCropTypeDescTrn();

			if (isSubVarietyMasked) {
				if (subVarietyName != null && !subVarietyName.isEmpty()) {
					cropNameVariety += " - " + getString(R.string.farmer_crops_subvariety_masking);
				}
			} else {
				if (subVarietyName != null && !subVarietyName.isEmpty()) {
						cropNameVariety += " - " + subVarietyName;
				}
			}

			cropNameVarietyText.setText(cropNameVariety);

			// set farmer code
			Farmers farmerDetails = getHelper().getFarmer(elnoTor.getFarmer_id());
			// A missing farmer leaves the farmer code text as laid out.
			if (farmerDetails != null) {
				farmerCodeText.setText(farmerDetails.getFarmerCode());
			}

			// Plantation records (by plant count or by area) show the age and pruning rows; all
			// others hide them and show only sowing area.
			if (UnitConversionHelper.isPlantationPlant(managementType)
					|| UnitConversionHelper.isPlantationArea(managementType)) {

				setPlotInfoVisibility(View.VISIBLE);

				// Plant Age
				if (elnoTor.getSowingDate() != null
						&& !elnoTor.getSowingDate().isEmpty()) {
					// Age is the absolute value of the whole years DateUtils reports between now
					// and the parsed sowing date, so a sowing date in the future still shows a
					// positive age.
					int ageInYears = Math.abs(DateUtils.yearsBetween(
							new Date(),
							DateUtils.parseDateWithZone(this,
									elnoTor.getSowingDate(), Boolean.FALSE)));
					plantationAgeText
							.setText(ageInYears + " "
									+ getString(R.string.profile_lbl_years));
				} else {
					// Without a sowing date the text is a bare "0", without the years label.
					plantationAgeText.setText(String.valueOf(0));
				}
				// Pruning Date
				if ((elnoTor.getPruningDate() != null)
						&& (elnoTor.getPruningDate().isEmpty() == Boolean.FALSE)) {
					pruningDateText.setText(DateUtils
							.formatDateTimeForDisplay(getApp(),
									elnoTor.getPruningDate()));
				} else {
					pruningDateText.setText(R.string.plantation_notSet);
				}

				// Plantations managed by area show sowing area, while plant-count plantations show
				// the number of plants instead.
				if (UnitConversionHelper.isPlantationArea(managementType)) {
					showSowingArea(auditedArea);
				} else {
					// Number Of Plants
					String areaInDouble = NumberFormatUtils.formatDouble(elnoTor.getDoubleArea(), getLocale());
					// The plant count reuses the record's area value, formatted for the locale and
					// followed by the plant unit name and the geotag status in parentheses.
					numberOfPlantsLabelText
							.setText(getString(R.string.profile_lbl_noOfPlants));
					String areaStr;
					// For example, an area of 250 with geotagging gives "250 <plant unit>
					// (<geotagged label> )".
					if(isGeoTagged){
						areaStr = new StringBuilder().append(areaInDouble).append(" ")
								.append(UnitConversionHelper.plantUnitName).append(" (").append(getString(R.string.lbl_Geotagged)).append(" )")
								.toString();
					}else{
						areaStr = new StringBuilder().append(areaInDouble).append(" ")
								.append(UnitConversionHelper.plantUnitName).append(" (").append(getString(R.string.task_lbl_notGeoTagged)).append(" )")
								.toString();
					}
					numberOfPlantsText.setText(areaStr);

				}

				// Replace Sowing Icon and Date Label
				sowingIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.sowing_area_plot));
				// These run after showSowingArea, so for area-managed plantations the plantation
				// icon and the plantation date label override the sowing ones it set.
				sowingDateLabelText
						.setText(getString(R.string.plantation_lbl_date));
			} else {
				// Non-plantation records hide the age and pruning rows and show the sowing area.
				setPlotInfoVisibility(View.GONE);
				showSowingArea(auditedArea);
			}
		}
	}

	/**
	 * Needs a non-null record; it is only called from loadCropInfo inside its null check. The area
	 * shown is the parsed audited area for audited crops and the record's own area otherwise,
	 * converted to area units and suffixed with the area unit name.
	 */
	public final void showSowingArea(String auditedArea) {
		String areaText = NumberFormatUtils.formatDouble(
				UnitConversionHelper.toAreaUnits(elnoTor.isCropAudited() ? NumberFormatUtils.parseDoubleSafe(auditedArea) : elnoTor.getDoubleArea()),
				getLocale()) + " "+ UnitConversionHelper.getAreaUnitName();
		// Sowing Area
		if(elnoTor.isCropAudited()){
			// The audited wording takes priority over the geotag wording; geotagged is chosen
			// next, and not geotagged is the fallback.
			numberOfPlantsText.setText(String.format(getString(R.string.lbl_plot_Audited),areaText));
		}else if(isGeoTagged){
			numberOfPlantsText.setText(String.format(getString(R.string.lbl_GeoTagged),areaText));
		} else {
			numberOfPlantsText.setText(String.format(getString(R.string.lbl_NotGeoTagged),areaText));
		}
		// The label, icon and date label are set back to their sowing versions, which loadCropInfo
		// overrides afterwards for area-managed plantations.
		numberOfPlantsLabelText.setText(getString(R.string.sowing_area_summary));
		sowingIcon.setImageDrawable(getResources().getDrawable(
				R.drawable.sowing_area));
		// Reset label Text
		sowingDateLabelText.setText(getString(R.string.sowingdate));
	}

	/**
	 * Shows or hides the six age and pruning views together; the sowing and area rows are not
	 * touched.
	 */
	public final void setPlotInfoVisibility(final int visibility) {

		plantationAgeText.setVisibility(visibility);
		plantationIcon.setVisibility(visibility);
		pruningIcon.setVisibility(visibility);
		pruningDateText.setVisibility(visibility);
		pruningDateLabelText.setVisibility(visibility);
		ageLabelText.setVisibility(visibility);
	}

	/**
	 * Expense table: one row per expense with its date, expense type and amount followed by the
	 * currency label. An empty list hides the section.
	 */
	public final void loadExpenses() {

		WebView copView = (WebView) findViewById(R.id.copView);
		copView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {

			List<ElnoTorExpense> expenses = new FarmerRepositoryImpl(this)
					.getElnoTorExpenses(elnoTorId);
			// A null list throws, is swallowed below, and leaves the card as laid out.
			if (expenses.size() > 0) {
				String coopFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary'>"
						+ "<thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.expenses)
						+ "</th><th>"
						+ getString(R.string.amount_label)
						+ "</th></tr></thead><tbody>";
				int rowCount = 2;
				for (Iterator iterator = expenses.iterator(); iterator.hasNext();) {
					ElnoTorExpense farmercropexpenses = (ElnoTorExpense) iterator
							.next();

					if (rowCount % 2 == 0) {
						coopFolder = coopFolder + "<tr>";
					} else {
						coopFolder = coopFolder + "<tr class='alt'>";
					}

					// The expense type is looked up for each row; a missing type throws and
					// abandons the whole table.
					ExpenseTypeMaster expenseTypeInfo = getHelper().getExpenseTypeMaster(
							farmercropexpenses.getExpenseTypeId());
					coopFolder += "<td>"
							+ DateUtils.formatDateTimeForDisplay(this,
									farmercropexpenses.getExpenseDate())
							+ "</td>";
					coopFolder += "<td>" + expenseTypeInfo.getExpenceType()
							+ "</td>";
					// The amount is read through doubleValue, so a null amount also ends the
					// section in the catch.
					coopFolder += "<td>"
							+ NumberFormatUtils.formatDouble(farmercropexpenses.getAmount().doubleValue(), getLocale()) + " "
							+ getString(R.string.rs_label) + "</td></tr>";
					rowCount++;
					hasExpense = Boolean.TRUE;

				}
				coopFolder += "</tbody></table></body></html>";
				copView.loadDataWithBaseURL("file:///android_asset/", coopFolder, "text/html",
						"UTF-8", "");
			} else {
				copView.setVisibility(View.GONE);
				copCard.setVisibility(View.GONE);

			}
		} catch (Exception e) {

		}
	}

	/**
	 * Stage history table of date and stage name, keyed by elnoTorId.
	 */
	public final void loadStageHistory() {
		WebView stageView = (WebView) findViewById(R.id.stageView);
		stageView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			List<ElnoTorStages> stagesinfo = new FarmerRepositoryImpl(
					(this)).getElnoTorStages(elnoTorId);
			// A non-empty list whose entries all lack a modified date still loads an empty table
			// and keeps the card, but leaves hasStage false.
			if (stagesinfo.size() > 0) {
				String StageFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary' width = \"100%\" ><thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.crop_stage) + "</th></tr></thead><tbody>";
				int rowCount = 2;
				for (Iterator iterator = stagesinfo.iterator();iterator.hasNext();) {
					ElnoTorStages cropStages = (ElnoTorStages) iterator
							.next();
					// Only stages with a last-modified date produce a row and set the flag.
					if(cropStages.getLastModifiedDate()!=null && !cropStages.getLastModifiedDate().isEmpty()){

						if (rowCount % 2 == 0) {
							StageFolder += "<tr>";
						} else {
							StageFolder += "<tr class='alt'>";
						}
						// The stored date is passed through toServerDateTime before being
						// formatted for display.
						StageFolder = StageFolder
								+ "<td>"
								+ DateUtils.formatDateTimeForDisplay(this, DateUtils.toServerDateTime(this, cropStages.getLastModifiedDate()))
								+ "</td>";


						// A missing stage or a stage without a translated name shows the default
						// label instead of dropping the row.
						Stages stageInfo = getHelper().getStage(
								cropStages.getStageId());
						if (stageInfo != null && stageInfo.getStageNameTrn() != null) {
							StageFolder += "<td>" + stageInfo.getStageNameTrn()
									+ "</td></tr>";
						} else {
							StageFolder += "<td>"+ getString(R.string.lbl_default) + "</td></tr>";
						}


						rowCount++;
						hasStage = Boolean.TRUE;
					}
				}
				StageFolder += "</tbody></table></body></html>";

				stageView.loadDataWithBaseURL("file:///android_asset/", StageFolder, "text/html",
						"UTF-8", "");
			} else {
				stageView.setVisibility(View.GONE);
				stageCard.setVisibility(View.GONE);

			}

		} catch (Exception e) {
			/* error catch */
		}
	}

	/**
	 * Seed table of received date, grade, quantity with unit, and batch number. Here the WebView
	 * lookup is inside the try, unlike the other loaders.
	 */
	public void loadSeeds() {

		try {
			WebView seedView = (WebView) findViewById(R.id.seedView);
			seedView.getSettings().setAllowFileAccess(Boolean.FALSE);

			List<FarmerSeeds> seedsList = new FarmerRepositoryImpl(
					(this)).getFarmerSeeds(elnoTorId);

			// As with stages, a list whose entries all fail the row check below loads an empty,
			// visible table without setting hasSeed.
			if (seedsList.size() > 0) {

				String seedFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.grade)
						+ "</th><th>"
						+ getString(R.string.quantitylabel)
						+ "</th><th>"
						+ getString(R.string.batch_number)
						+ "</th></tr></thead><tbody>";

				int rowCount = 2;

				for (Iterator iterator = seedsList.iterator(); iterator.hasNext();) {
					FarmerSeeds seedInfo = (FarmerSeeds) iterator
							.next();

					String dateReceived = seedInfo.getDateReceived();
					// A row needs both a received date and a unit name; seeds missing either are
					// skipped.
					if (dateReceived != null && !dateReceived.isEmpty()
							&& seedInfo.getUnitName() != null
							&& !seedInfo.getUnitName().isEmpty()) {

						String unitValue = "";
						String unitname = seedInfo.getUnitName();

						// The stored unit name is compared with three localized labels and shown
						// as the matching one; any other name is shown with the kg label.
						if (unitname.equals(getString(R.string.lbl_unit_seedlings))) {
							unitValue = getString(R.string.lbl_unit_seedlings);
						} else if (unitname.equals(getString(R.string.lbl_unit_quintal))) {
							unitValue = getString(R.string.lbl_unit_quintal);
						} else if (unitname.equals(getString(R.string.lbl_unit_g))) {
							unitValue = getString(R.string.lbl_unit_g);
						} else {
							unitValue = getString(R.string.lbl_unit_kg);
						}

						if (rowCount % 2 == 0) {
							seedFolder = seedFolder + "<tr>";
						} else {
							seedFolder = seedFolder + "<tr class='alt'>";
						}

						// The seed grade is looked up per row; its translated description fills
						// the grade cell.
						SeedGrades seedGradeInfo = getHelper().getSeedGrade(
								seedInfo.getSeedGradeId());
						seedFolder += "<td>"
								+ DateUtils.formatDateTimeForDisplay(this,
										dateReceived) + "</td>";
						seedFolder += "<td>"
								+ seedGradeInfo.getDescriptionTrn() + "</td>";

						seedFolder += "<td>"
								+ NumberFormatUtils
										.formatDouble(
												seedInfo.getSeedQuantity(),
												getLocale())
								+ " "
								+ unitValue
								+ "</td>";
						// A null batch number gives an empty cell.
						seedFolder += "<td>"
								+ (seedInfo.getBatchNumber() != null ? seedInfo
										.getBatchNumber() : "") + "</td></tr>";

						rowCount++;
						hasSeed = Boolean.TRUE;
					}

				}

				seedFolder += "</tbody></table></body></html>";
				seedView.loadDataWithBaseURL("file:///android_asset/", seedFolder,
						"text/html", "UTF-8", "");

			} else {
				seedView.setVisibility(View.GONE);
				seedCard.setVisibility(View.GONE);

			}

		} catch (Exception e) {
			/* error catch */
		}

	}

	/**
	 * Quality sample table of sampling date and quantity, fetched through the database helper.
	 */
	public final void loadQualitySamples() {
	
		WebView qualityView = (WebView) findViewById(R.id.wbQualityView);
		qualityView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			List<ElnoTorQualitySample> qualitySamples = getHelper()
					.getQualitySamples(elnoTorId);

			if (qualitySamples.size() > 0) {

				String qualityFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.weight)
						+ "</th></tr></thead><tbody>";

				int rowCount = 2;
				for (Iterator iterator = qualitySamples.iterator(); iterator
						.hasNext();) {
					ElnoTorQualitySample qualitySamplesInfo = (ElnoTorQualitySample) iterator
							.next();

					// The crop's harvest unit is looked up for every sample; a null translated
					// name becomes an empty suffix.
					String unitTrn = getHelper().getUnitMaster(
							crop.getHarvestUnitId()).getUnitNameTrn();

					if (unitTrn == null) {
						unitTrn = "";
					}

					if (rowCount % 2 == 0) {
						qualityFolder += "<tr>";
					} else {
						qualityFolder += "<tr class='alt'>";
					}

					// Sampling dates are formatted for display; this table has no row filter, so
					// every sample produces a row.
					qualityFolder += "<td>"
							+ DateUtils
									.formatDateTimeForDisplay(
											this,
											qualitySamplesInfo
													.getSamplingDate())
							+ "</td>";

					qualityFolder += "<td>"
							+ NumberFormatUtils
									.formatDouble(
											qualitySamplesInfo
													.getSampleQuantity(),
											getLocale()) + " " + unitTrn
							+ "</td></tr>";

					// Every listed sample sets the flag.
					rowCount++;
					hasQuality = Boolean.TRUE;

				}

				qualityFolder += "</tbody></table></body></html>";

				qualityView.loadDataWithBaseURL("file:///android_asset/", qualityFolder, "text/html",
						"UTF-8", "");

			} else {
				qualityView.setVisibility(View.GONE);
				qualityCard.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Lab sample table of sampling date, sent-to-lab date and quantity.
	 */
	public final void loadLabSamples() {

		WebView labSamplesView = (WebView) findViewById(R.id.wbLabAnalysisView);
		labSamplesView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			// The samples are fetched with getLabSamplesByFarmer, passing elnoTorId.
			List<ElnoTorLabSample> labSamples = new FarmerRepositoryImpl(
					this).getLabSamplesByFarmer(elnoTorId);

			if (labSamples.size() > 0) {
				String labFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.sample_date_summary)
						+ "</th>"
						+ "<th>"
						+ getString(R.string.send_date_summary)
						+ "</th><th>"
						+ getString(R.string.weight)
						+ "</th></tr></thead><tbody>";

				int rowCount = 2;
				for (Iterator iterator = labSamples.iterator(); iterator
						.hasNext();) {
					ElnoTorLabSample labSamplesInfo = (ElnoTorLabSample) iterator
							.next();

					if (rowCount % 2 == 0) {
						labFolder += "<tr>";
					} else {
						labFolder += "<tr class='alt'>";
					}

					// Same per-row unit lookup as the quality table, with a null name shown as
					// empty.
					String unitTrn = getHelper().getUnitMaster(
							crop.getHarvestUnitId()).getUnitNameTrn();

					if (unitTrn == null) {
						unitTrn = "";
					}

					labFolder += "<td>"
							+ DateUtils
									.formatDateTimeForDisplay(
											this,
											labSamplesInfo
													.getSamplingDate())
							+ "</td>";

					labFolder += "<td>"
							+ DateUtils
									.formatDateTimeForDisplay(
											this,
											labSamplesInfo
													.getSentToLabDate())
							+ "</td>";

					labFolder += "<td>"
							+ NumberFormatUtils
									.formatDouble(
											labSamplesInfo
													.getSampleQuantity(),
											getLocale()) + " " + unitTrn
							+ "</td></tr>";

					rowCount++;
					// Every listed sample sets the flag.
					hasLabSample = true;

				}

				labFolder += "</tbody></table></body></html>";

				labSamplesView.loadDataWithBaseURL(
						"file:///android_asset/", labFolder,
						"text/html", "UTF-8", "");

			} else {
				labSamplesView.setVisibility(View.GONE);
				labAnalysisCard.setVisibility(View.GONE);

			}
		} catch (Exception e) {

		}
	}

	/**
	 * Harvest table of date, package count with package type, and quantity with unit.
	 */
	public final void loadHarvests() {

		WebView harvestView = (WebView) findViewById(R.id.wbharvestView);
		harvestView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			List<ElnoTorHarvests> harvests = new FarmerRepositoryImpl(this)
					.getElnoTorHarvestList(elnoTorId);
			// An empty list hides the section; a null list throws and leaves it as laid out.
			int harvestCount = harvests.size();
			if (harvestCount > 0) {
				String harvestFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.sku_details)
						+ "</th><th>"
						+ getString(R.string.quantitylabel)
						+ "</th></tr></thead><tbody>";

				int rowCount = 2;
				for (Iterator iterator = harvests.iterator(); iterator.hasNext();) {
					ElnoTorHarvests harvestInfo = (ElnoTorHarvests) iterator
							.next();
					// The same even-and-odd striping as the other tables, written as a conditional
					// expression.
					harvestFolder = harvestFolder
							+ (rowCount % 2 == 0 ? "<tr>" : "<tr class='alt'>");
					harvestFolder += "<td>"
							+ DateUtils.formatDateTimeForDisplay(this,
									harvestInfo.getHarvestDate()) + "</td>";

					// The SKU type is fetched before the id check below, so an id of 0 is still
					// looked up.
					SKUTypeMaster skuTypeInfo = getHelper()
							.getSkuTypeMaster(harvestInfo.getSkuTypeId());

					// A null sack count is shown as 0.
					Double sack = harvestInfo.getNoOfSacks() == null ? 0.0 : harvestInfo.getNoOfSacks().doubleValue();
					// A positive SKU type id with a non-empty name labels the count with that
					// name; otherwise the generic bag label is used.
					if (harvestInfo.getSkuTypeId() > 0
							&& skuTypeInfo.getSkuTypeName() != null
							&& !skuTypeInfo.getSkuTypeName().isEmpty()) {
						harvestFolder += "<td>"
								+ NumberFormatUtils.formatDouble(sack,
										getLocale()) + " "
								+ skuTypeInfo.getSkuTypeName() + "</td>";
					} else {
						harvestFolder += "<td>"
								+ NumberFormatUtils.formatDouble(sack,
										getLocale()) + " "
								+ getString(R.string.baglabel) + "</td>";
					}

					UnitMaster unit = getHelper().getUnitMaster(
							crop.getHarvestUnitId());
					// The crop's harvest unit name follows the quantity when available; otherwise
					// the literal "Kgs" is shown.
					if (elnoTor != null && crop != null && (crop.getHarvestUnitId() > 0) //NOSONAR
							&& unit.getUnitNameTrn() != null
							&& !unit.getUnitNameTrn().isEmpty()) {

						harvestFolder += "<td>"
								+ NumberFormatUtils.formatDouble(
										harvestInfo.getHarvestQuantity().doubleValue(),
										getLocale()) + " "
								+ unit.getUnitNameTrn() + "</td></tr>";
					} else {

						harvestFolder += "<td>"
								+ NumberFormatUtils.formatDouble(
										harvestInfo.getHarvestQuantity().doubleValue(),
										getLocale()) + " " + "Kgs"
								+ "</td></tr>";
					}
					rowCount++;
					hasHarvest = Boolean.TRUE;
	

				}

				harvestFolder += "</tbody></table></body></html>";

				harvestView.loadDataWithBaseURL("file:///android_asset/", harvestFolder,
						"text/html", "UTF-8", "");
			} else {
				harvestView.setVisibility(View.GONE);
				harvestCard.setVisibility(View.GONE);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Activity table of completion date, name and status, listing only closed and partially closed
	 * activities. The table is always built, and visibility follows the flag.
	 */
	public final void loadActivities() {

		WebView activityView = (WebView) findViewById(R.id.wbActivityView);
		activityView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			List<ElnoTorActivities> activitylist = getHelper()
					.getActivities(elnoTorId);

			String activityFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
					+ getString(R.string.date)
					+ "</th><th>"
					+ getString(R.string.name)
					+ "</th><th>"
					+ getString(R.string.status) + "</th></tr></thead><tbody>";

			int rowCount = 2;
			for (Iterator iterator = activitylist.iterator(); iterator
					.hasNext();) {
				ElnoTorActivities farmeractivities = (ElnoTorActivities) iterator
						.next();
				farmeractivities.isClosed();
				String isClosed = "";
				// Closed is checked first, so an activity that is both closed and partially closed
				// shows as closed.
				if (farmeractivities.isClosed()) {
					isClosed = getString(R.string.closed_status);
				} else if (farmeractivities.isPartiallyClosed()) {
					isClosed = getString(R.string.partial_closed_status);
				} else {
					isClosed = getString(R.string.open_status);
				}

				// Open activities never pass this comparison, so they add no row and do not set
				// the flag.
				if (isClosed
						.equalsIgnoreCase(getString(R.string.closed_status))
						|| isClosed
								.equalsIgnoreCase(getString(R.string.partial_closed_status))) {
					if (rowCount % 2 == 0) {
						activityFolder += "<tr>";
					} else {
						activityFolder += "<tr class='alt'>";
					}

					activityFolder += "<td>"
							+ DateUtils.formatDateTimeForDisplay(this,
									farmeractivities.getCompletionDate())
							+ "</td>";
					activityFolder += "<td>"
							+ farmeractivities.getActivityName() + "</td>";
					activityFolder += "<td>" + isClosed + "</td></tr>";
					rowCount++;
					hasActivity = Boolean.TRUE;

				}
			}

			activityFolder += "</tbody></table></body></html>";

			activityView.loadDataWithBaseURL("file:///android_asset/", activityFolder,
					"text/html", "UTF-8", "");
			// No closed or partially closed activity hides both the WebView and the card.
			if (hasActivity) {
				activityView.setVisibility(View.VISIBLE);
			} else {
				activityView.setVisibility(View.GONE);
				activityCard.setVisibility(View.GONE);
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Alert table of reported date, alert type name and impact, listing only active alerts.
	 */
	public final void loadAlerts() {

		WebView alertView = (WebView) findViewById(R.id.wbAlertView);
		alertView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			List<Alerts> alerts = getHelper().getAlerts(
					elnoTorId);

			// A non-empty list with only inactive alerts still loads an empty table and keeps the
			// card, with hasAlert left false.
			if (!alerts.isEmpty()) {

				String alertFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></"
						+ "head><body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.date)
						+ "</th><th>"
						+ getString(R.string.name)
						+ "</th><th>"
						+ getString(R.string.impact)
						+ "</th></tr></thead><tbody>";

				int rowCount = 2;
				for (Iterator iterator = alerts.iterator(); iterator.hasNext();) {
					Alerts alertinfo = (Alerts) iterator.next();
					boolean isActive = alertinfo.isActive();
					if(isActive){

						if (rowCount % 2 == 0) {
							alertFolder += "<tr>";
						} else {
							alertFolder += "<tr class='alt'>";
						}
						alertFolder += "<td>"
								+ DateUtils
										.formatDateTimeForDisplay(this,
												alertinfo.getReportedDate())
								+ "</td>";

						// The alert type is looked up per row, and its translated issue name fills
						// the name cell.
						alertFolder += "<td>" + getHelper()
								.getAlertType(alertinfo.getAlertTypeId()).getIssueNameTrn()
								+ "</td>";

						// Impact is the affected-area value, formatted for the locale and followed
						// by " %".
						alertFolder += "<td>"
								+ NumberFormatUtils.formatDouble(
										alertinfo.getAreaAffected(), getLocale())
								+ " " + "%" + "</td></tr>";
						rowCount++;
						hasAlert = Boolean.TRUE;

					}

				}

				alertFolder += "</tbody></table></body></html>";

				alertView.loadDataWithBaseURL("file:///android_asset/", alertFolder, "text/html",
						"UTF-8", "");
			} else {
				alertView.setVisibility(View.GONE);
				alertCard.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			/* error catch */
		}

	}

	/**
	 * Custom form table of completion date, name and status, listing only closed custom-form
	 * activities.
	 */
	public final void loadCustomForms() {

		WebView customFormView = (WebView) findViewById(R.id.wbCustomformView);
		customFormView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {
			List<ElnoTorActivities> activitylist = getHelper()
					.getCustomFormActivities(elnoTorId);

			String customFormFolder = "<html><head><link rel=stylesheet "
					+ "href='www/css/summary_style.css'></head>"
					+ "<body><b></b><div style=\"height:5px;\" >"
					+ " </div><table id='summary'><thead><tr><th>"
					+ getString(R.string.date)
					+ "</th><th>"
					+ getString(R.string.name)
					+ "</th><th>"
					+ getString(R.string.status) + "</th></tr></thead><tbody>";

			int rowCount = 2;
			for (Iterator iterator = activitylist.iterator(); iterator
					.hasNext();) {
				ElnoTorActivities farmeractivities = (ElnoTorActivities) iterator
						.next();
				String isClosed = "";

				// Only closed activities get a status; any other activity keeps an empty status
				// and fails the check below.
				if (farmeractivities.isClosed()) {
					isClosed = getString(R.string.closed_status);
				}
				if (isClosed
						.equalsIgnoreCase(getString(R.string.closed_status))) {
					if (rowCount % 2 == 0) {
						customFormFolder += "<tr>";
					} else {
						customFormFolder += "<tr class='alt'>";
					}

					customFormFolder += "<td>"
							+ DateUtils.formatDateTimeForDisplay(this,
									farmeractivities.getCompletionDate())
							+ "</td>";
					customFormFolder += "<td>"
							+ farmeractivities.getActivityName() + "</td>";
					customFormFolder += "<td>" + isClosed + "</td></tr>";
					rowCount++;
					hasCustomForm = Boolean.TRUE;
	

				}
			}
			customFormFolder += "</tbody></table></body></html>";
			customFormView.loadDataWithBaseURL("file:///android_asset/", customFormFolder,
					"text/html", "UTF-8", "");
			// Visibility follows the flag, as in the activity section.
			if (hasCustomForm) {
				customFormView.setVisibility(View.VISIBLE);
			} else {
				customFormView.setVisibility(View.GONE);
			}
				// No closed custom form hides the whole card as well.
				if (hasCustomForm == Boolean.FALSE) {
					customFormCard.setVisibility(View.GONE);
				}
			
		} catch (Exception e) {
			/* exception catch */
		}

	}

	/**
	 * Harvest schedule table of date and expected quantity, with the crop's harvest unit shown in
	 * the quantity heading.
	 */
	public final void loadHarvestSchedules() {

		WebView customFormView = (WebView) findViewById(R.id.wbHarvestScheduleView);
		customFormView.getSettings().setAllowFileAccess(Boolean.FALSE);
		try {

			// The schedules are read through the static select on ElnoTorHarvestSchedule with
			// elnoTorId.
			List<ElnoTorHarvestSchedule> list = ElnoTorHarvestSchedule
					.select(this, elnoTorId);
			if (!list.isEmpty()) {
				// The unit is needed only for the heading, for example "<expected quantity
				// label>(<unit name>)".
				UnitMaster harvestUnit = getHelper().getUnitMaster(
						crop.getHarvestUnitId());

				String customFormFolder = "<html><head><link rel=stylesheet href='www/css/summary_style.css'></head>"
						+ "<body><b></b><div style=\"height:5px;\" > </div><table id='summary'><thead><tr><th>"
						+ getString(R.string.harvestschedule_label_date)
						+ "</th><th>"
						+ getString(R.string.harvestschedule_label_expectedquantity)
						+ "("
						+ harvestUnit.getUnitNameTrn()
						+ ")</th></tr></thead><tbody>";
				int rowCount = 2;
				for (ElnoTorHarvestSchedule harvestschedule : list) {

					// expected quantity
					double expectedQuantity = 0;

					// A null expected quantity is shown as 0.
					if (harvestschedule != null
							&& harvestschedule.getExpectedQuantity() != null) {

						expectedQuantity = harvestschedule.getExpectedQuantity();

					}

					if (rowCount % 2 == 0) {
						customFormFolder += "<tr>";
					} else {
						customFormFolder += "<tr class='alt'>";
					}

					// expected date
					if (harvestschedule != null
							&& harvestschedule.getHarvestDate() != null
							&& !harvestschedule.getHarvestDate().isEmpty()) {

						customFormFolder += "<td>"
								+ DateUtils
										.formatDateTimeForDisplay(
												this,
												harvestschedule
														.getHarvestDate())
								+ "</td>";

					} else {

						if (harvestschedule != null
								&& harvestschedule.getScheduleDate() != null
								&& !harvestschedule.getScheduleDate()
										.isEmpty()) {
							customFormFolder += "<td>"
									+ DateUtils
											.formatDateTimeForDisplay(
													this,
													harvestschedule
															.getScheduleDate())
									+ "</td>";

						}

					}

					customFormFolder += "<td>"
							+ NumberFormatUtils.formatDouble(expectedQuantity,
									getLocale()) + "</td>";

					// Every schedule in the list adds a row and sets the flag, whatever its
					// contents.
					rowCount++;
					hasHarvestSchedule = Boolean.TRUE;

				}

				customFormFolder += "</tbody></table></body></html>";

				customFormView.loadDataWithBaseURL("file:///android_asset/", customFormFolder,
						"text/html", "UTF-8", "");

			} else {

				customFormView.setVisibility(View.GONE);
				harvestScheduleCard.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			/* error catch */
		}

	}

	// show and hide view
	@Override
	public void toggleViews(View v, ImageView iv) {
		// isShown is true only when the view and all its ancestors are visible. A shown body
		// collapses with the expand icon, and a hidden one is made visible first so that the
		// slide-down animation is seen.
		if (v.isShown()) {
			if (iv != null) {
				iv.setImageResource(R.drawable.ic_expand);
			}
			slide_up(v);
		} else {
			v.setVisibility(View.VISIBLE);
			if (iv != null) {
				iv.setImageResource(R.drawable.ic_collapse);
			}
			slide_down(v);
		}
	}

	@Override
	public void onClick(View view) {
		// Each header id maps to its section's body and icon; ids not listed are ignored.
		switch (view.getId()) {
		case R.id.llPlotAdditionalAttributeInfo:
			toggleViews(plotAttributeBody, plotAttributeHeaderIcon);
			break;
		case R.id.llSeedInfo:
			toggleViews(seedBody, seedHeaderIcon);
			break;
		case R.id.llActivityViewInfo:
			toggleViews(activityBody, activityHeaderIcon);
			break;
		case R.id.llStageInfo:
			toggleViews(stageBody, stageHeaderIcon);
			break;
		case R.id.llTorrivoViewInfo:
			toggleViews(torrivoBody, torrivoHeaderIcon);
			break;
		case R.id.llCopInfo:
			toggleViews(copBody, copHeaderIcon);
			break;
		case R.id.llFarmercropapplicationInfo:
			toggleViews(elnoTorApplicationBody,
					elnoTorApplicationHeaderIcon);
			break;
		case R.id.llAlertViewInfo:
			toggleViews(alertBody, alertHeaderIcon);
			break;
		case R.id.llHarvestViewInfo:
			toggleViews(harvestBody, harvestHeaderIcon);
			break;
		case R.id.llHarvestReestimateViewInfo:
			toggleViews(harvestReestimateBody, harvestReestimateHeaderIcon);
			break;
		case R.id.llHarvestScheduleViewInfo:
			toggleViews(harvestScheduleBody, harvestScheduleHeaderIcon);
			break;
		case R.id.llQualityViewInfo:
			toggleViews(qualityBody, qualityHeaderIcon);
			break;
		case R.id.llLabAnalysisViewInfo:
			toggleViews(labAnalysisBody, labAnalysisHeaderIcon);
			break;
		case R.id.llCustomformActivityViewInfo:
			toggleViews(customFormBody, customFormHeaderIcon);
			break;
		default:
			break;

		}

	}

	/*
	 * Slide up card views.
	 */
	@Override
	public void slide_up(View view) {
		// The animation is reset and any running animation on the view is cleared before starting.
		// The listener hides the view only when the slide-up finishes, so it stays visible while
		// animating.
		Animation slide = AnimationUtils.loadAnimation(this, R.anim.slideup_scale);
		if (slide != null) {
			slide.reset();
			if (view != null) {
				view.clearAnimation();
				view.startAnimation(slide);
				slide.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						view.setVisibility(View.GONE);
					}
				});

			}
		}

	}

	/*
	 * Slide down cards view.
	 */

	@Override
	public void slide_down(View view) {
		// No listener is needed here because toggleViews makes the view visible before the
		// slide-down starts.
		Animation slide = AnimationUtils.loadAnimation(this, R.anim.slidedown_scale);
		if (slide != null) {
			slide.reset();
			if (view != null) {
				view.clearAnimation();
				view.startAnimation(slide);

			}
		}
	}
}
