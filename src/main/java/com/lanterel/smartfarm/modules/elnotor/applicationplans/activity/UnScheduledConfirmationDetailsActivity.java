/*
 * Shows a read-only summary of an unscheduled agrochemical application and saves it when the user
 * confirms. onCreate reads the chosen chemicals, survey answers, method, mixing flag and date from
 * the launching Intent and renders them as two HTML tables in WebViews. On save, the form goes one
 * of two ways. For one plot, the application, chemical, survey, survey-data and file rows are
 * inserted on the UI thread, then SaveApplicationTask hands the assembled DTO to the repository.
 * When cloning is enabled and plots are picked, the same data is written once per plot held in the
 * static GalnoRelStore.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationChemicalsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationChemicalsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.obj.AgroChemicalDetailsObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.dalmelor.listeners.UnScheduledConfirmPlotsCallback;
import app.analytics.AnalyticsLogger;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.NumberFormatUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in public fields that onCreate fills and that the click handler, both
 * AsyncTasks, saveApplications and createUserTransaction read.
 */
public class UnScheduledConfirmationDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Save, cancel and the two read-only labels for the application method and the chemicals-mixed
	 * answer.
	 */
	public AdvancedTextView saveButton, cancelButton, methodOfApplicationText,
			chemicalsMixedText;
	/**
	 * Method id from the Intent. It is used for the name lookup in onCreate and is stored on every
	 * application row that saveApplications builds.
	 */
	public int applicationMethodId;
	/**
	 * Local id of the crop record that this screen opens. onCreate uses it to load elnoTor.
	 */
	public int elnoTorLocalId;
	public String cropName;
	public String farmerName;
	public String plotName;
	/**
	 * Must be supplied by the caller, because onCreate, the save path and SubmitPlotsTask all
	 * iterate it without a null check.
	 */
	public ArrayList<AgroChemicalDetailsObj> inputDetailsList;
	/**
	 * Optional. When it is null, the survey table is not rendered and no survey rows are written.
	 */
	public ArrayList<ElnoTorApplicationSurveyDTO> surveyList;
	/**
	 * Copied unchanged into each application's applied date.
	 */
	public String agriInputDate;
	public boolean canMixChemicals;
	/**
	 * Set while a save is running, so repeated taps on the save button are ignored.
	 */
	public boolean isSaving;
	public ApplicationMethodMaster applicationMethod;
	public WebView inputDetailsWebView;
	public WebView surveyDetailsWebView;
	/**
	 * Becomes true as soon as inputDetailsList has any entry. Back and Home then ask for
	 * confirmation instead of leaving at once.
	 */
	public boolean hasInputDetails = false;
	/**
	 * The four stores stay null until the save button is tapped. saveApplications and
	 * SubmitPlotsTask need applicationsDao and surveyDao to be set by then.
	 */
	public TransactionStore<ElnoTorApplicationChemicals> chemicalsDao = null;
	public TransactionStore<ElnoTorApplications> applicationsDao = null;
	public TransactionStore<ElnoTorApplicationSurvey> surveyDao = null;
	public TransactionStore<ElnoTorApplicationSurveyData> surveyDataDao = null;
	/**
	 * Holds the plot-copy control. It is shown only when clone forms are enabled.
	 */
	public LinearLayout copyPlotsLayout;
	public AdvancedTextView selectPlotsText;
	/**
	 * Crop record of the current plot, loaded in onCreate. The single-plot save, analytics and the
	 * plot picker all read it.
	 */
	public FarmerCrops elnoTor;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class gets the result first. Only requestCode 257 is handled here.
		super.onActivityResult(requestCode, resultCode, data);
		// request code of the GPS settings dialog
		if (requestCode == 257) {
			switch (resultCode) {
				case RESULT_OK:
					// GPS was switched on, so tracking starts and the prompt is dismissed.
					startLocationTracking();
					showGpsDialog(false);
					break;

				case RESULT_CANCELED:
					// If the user refuses GPS, the screen closes without saving anything.
					showToast(R.string.switch_on_gps_alert);
					showGpsDialog(false);
					finish();
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Going back with chemicals listed opens a yes/no dialog through showDialog. An empty list
	 * leaves at once.
	 */
	@Override
	public void onBackPressed() {

		if (hasInputDetails) {
			showDialog(getString(R.string.msg_locateMe_onBackPressed),
					getString(R.string.yes), getString(R.string.no));
		} else {
			super.onBackPressed();
		}
	}
	/**
	 * Dispatches the save, cancel and plot-picker views, all of which have this activity set as
	 * their listener in onCreate.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_saveInput:
				// The save runs only if no save is in progress and the GPS check for application
				// plans passes.
				if (!isSaving && checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_application_plan)) {
					ElnoTorApplications elnoTorApplications=null;
					// Fresh stores are created on every accepted tap. Both save paths below use
					// them.
					chemicalsDao = new ContentTransactionStore<>(
							UnScheduledConfirmationDetailsActivity.this);
					applicationsDao = new ContentTransactionStore<>(
							UnScheduledConfirmationDetailsActivity.this);
					surveyDao = new ContentTransactionStore<>(
							UnScheduledConfirmationDetailsActivity.this);
					surveyDataDao = new ContentTransactionStore<>(
							UnScheduledConfirmationDetailsActivity.this);

					// With cloning enabled and plots picked, control goes to a confirmation dialog
					// and nothing is written on this path.
					if (EvvoVikHelper.isCloneFormsEnabled(getHelper())&&EvvoVikHelper.hasSelectedPlots()) {
						EvvoVikHelper.showCloneConfirmDialog(this,new UnScheduledConfirmPlotsCallback(this),
								getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
					} else {
						// Set before any insert, so a second tap during the write and background
						// task is ignored until SaveApplicationTask.onPostExecute clears it.
						isSaving = true;
						// Insert ElnoTorApplications
						elnoTorApplications = saveApplications(elnoTor.get_id(),elnoTor.getElnoTorId());
						// The application row is inserted first, because its local _id and server
						// id become foreign keys on every child row below.
						ElnoTorApplicationsDTO dto = AnalyticsLogger.getApplicationsMapper(getHelper()).mapToDTO(elnoTorApplications);
						// If the mapper returns null, no chemical or survey rows are written, but
						// the user transaction and the background task still run.
						if (dto != null) {

							// Insert ElnoTorApplicationChemicals
							ArrayList<ElnoTorApplicationChemicalsDTO> elnoTorApplicationChemicalDTOList = new ArrayList<>();
							// Each listed chemical becomes one ElnoTorApplicationChemicals row.
							for (AgroChemicalDetailsObj obj : inputDetailsList) {
								AgroChemicalDetails agroChemicalDetails = obj
										.getAgroChemicalDetails();
								// A null or zero applied quantity skips the chemical. For example,
								// quantities 2.5, 0 and null give one row.
								if (obj.getAppliedQuantity() != null
										&& obj.getAppliedQuantity() != 0) {
									ElnoTorApplicationChemicals elnoTorApplicationChemicals = new ElnoTorApplicationChemicals();
									elnoTorApplicationChemicals
											.setAppliedQuantityDouble(obj
													.getAppliedQuantity());
									// A missing concentration is stored as 0.0, not null.
									if (obj.getConcentrationQuantity() != null) {
										elnoTorApplicationChemicals
												.setConcentrationDouble(obj
														.getConcentrationQuantity());
									} else {
										elnoTorApplicationChemicals
												.setConcentrationDouble(0.0);
									}
									elnoTorApplicationChemicals
											.setSynced(false);
									elnoTorApplicationChemicals
											.setActive(true);
									// The chemical id is re-read through getAgroChemicalById, so a
									// chemical that lookup cannot find fails here.
									elnoTorApplicationChemicals
											.setAgroChemicalId(getHelper()
													.getAgroChemicalById(agroChemicalDetails.getAgroChemicalId())
													.getAgroChemicalId());
									// Each child row gets its own new UUID as its client id.
									elnoTorApplicationChemicals
											.setClientId(AppUtils
													.generateUuid());
									// Both the server application id and the local _id are stored,
									// so the row can be joined before and after sync.
									elnoTorApplicationChemicals
											.setElnoTorApplicationId(elnoTorApplications
													.getElnoTorApplicationId());
									elnoTorApplicationChemicals
											.setElnoTorApplications_id(elnoTorApplications
													.get_id());

									// A null result or an _id of 0 or less counts as a failed
									// insert. That chemical is then left out of the DTO but the
									// loop carries on.
									ElnoTorApplicationChemicals insertedChemicals = chemicalsDao
											.insert2(elnoTorApplicationChemicals);
									if (insertedChemicals != null
											&& insertedChemicals.get_id() > 0) {
										ElnoTorApplicationChemicalsDTO elnoTorApplicationChemicalsDTO = IElnoTorApplicationChemicalsDTOToModel.instance.mapToDTO(insertedChemicals);
										elnoTorApplicationChemicalDTOList
												.add(elnoTorApplicationChemicalsDTO);
									}
								}
							}


							/*Insert
							* ElnoTorApplicationSurvey
							* ElnoTorApplicationSurveyData
							*/
							ArrayList<ElnoTorApplicationSurveyDTO> elnoTorApplicationSurveyDTOList = null;
							// With no survey list, the DTO's survey list is set to null, not to an
							// empty list.
							if (surveyList != null) {
								elnoTorApplicationSurveyDTOList = new ArrayList<>();
								for (ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO : surveyList) {
									// Each survey DTO is mapped to a model, tied to the new
									// application and given the DTO's own date, client id and
									// coordinates.
									ElnoTorApplicationSurvey farmersMaster = IElnoTorApplicationSurveyDTOToModel.instance.mapToModel(elnoTorApplicationSurveyDTO);
									farmersMaster.setElnoTorApplication_id(elnoTorApplications.get_id());
									farmersMaster.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
									farmersMaster.setCapturedDate(elnoTorApplicationSurveyDTO.getCapturedDate());
									farmersMaster.setClientId(elnoTorApplicationSurveyDTO.getClientId());
									farmersMaster.setLatitude(elnoTorApplicationSurveyDTO.getLatitude());
									farmersMaster.setLongitude(elnoTorApplicationSurveyDTO.getLongitude());
									// Copies the remaining survey fields from the DTO onto the
									// model before the insert.
									FormTextUtils.copySurveyFields(Boolean.TRUE, farmersMaster, elnoTorApplicationSurveyDTO);
									ElnoTorApplicationSurvey insertedSurvey = surveyDao
											.insert2(farmersMaster);
									// A survey's data rows and images are processed only if the
									// survey row itself was inserted. Otherwise the whole survey
									// is dropped from the DTO.
									if (insertedSurvey != null
											&& insertedSurvey.get_id() > 0) {
										ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO1 = IElnoTorApplicationSurveyDTOToModel.instance.mapToDTO(insertedSurvey);
										// The local id of the new survey is the parent key for its
										// data rows and its file records.
										int elnoTorApplicationSurveyLocalId = insertedSurvey.get_id();
										ArrayList<ElnoTorApplicationSurveyDataDTO> elnoTorApplicationSurveyDataDTOArrayList = null;
										List<ElnoTorApplicationSurveyDataDTO> elnoTorApplicationSurveyData = elnoTorApplicationSurveyDTO
												.getElnoTorApplicationSurveyDataList();
										// A null or empty answer list writes no data rows.
										if (elnoTorApplicationSurveyData != null && !elnoTorApplicationSurveyData.isEmpty()) {
											elnoTorApplicationSurveyDataDTOArrayList = new ArrayList<>();
											for (ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyDataDTO : elnoTorApplicationSurveyData) {
												ElnoTorApplicationSurveyData elnoTorApplicationSurveyData1 = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(elnoTorApplicationSurveyDataDTO);
												// Data rows get the survey's local id and a new
												// UUID. The attribute id and value come straight
												// from the DTO.
												elnoTorApplicationSurveyData1
														.setElnoTorApplicationSurvey_id(elnoTorApplicationSurveyLocalId);
												elnoTorApplicationSurveyData1
														.setClientId(AppUtils
																.generateUuid());
												elnoTorApplicationSurveyData1
														.setActive(true);
												elnoTorApplicationSurveyData1
														.setSurveyFormAttributeId(elnoTorApplicationSurveyDataDTO
																.getSurveyFormAttributeId());
												elnoTorApplicationSurveyData1
														.setAttributeValue(elnoTorApplicationSurveyDataDTO
																.getAttributeValue());

												ElnoTorApplicationSurveyData insertedSurveyData = surveyDataDao
														.insert2(elnoTorApplicationSurveyData1);
												if (insertedSurveyData != null
														&& insertedSurveyData.get_id() > 0) {
													ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyDataDTO1 = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToDTO(insertedSurveyData);
													elnoTorApplicationSurveyDataDTOArrayList.add(elnoTorApplicationSurveyDataDTO1);
												}
											}
										}
										// The answer list is attached only when at least one data
										// row was inserted. Otherwise the mapped DTO keeps
										// whatever list the mapper gave it.
										if (elnoTorApplicationSurveyDataDTOArrayList != null && !elnoTorApplicationSurveyDataDTOArrayList.isEmpty()) {
											elnoTorApplicationSurveyDTO1
													.setElnoTorApplicationSurveyDataList(elnoTorApplicationSurveyDataDTOArrayList);
										}
										int elnoTorApplicationSurvey_id = insertedSurvey.get_id();

										ArrayList<FileMasterDTO> elnoTorApplicationSurveyImages = null;
										// Images are optional. Each file name becomes a FileMaster
										// created through the helper against the survey's local id
										// and the survey table type.
										if (elnoTorApplicationSurveyDTO
												.getFileDTO() != null) {
											elnoTorApplicationSurveyImages = new ArrayList<>();

											for (FileMasterDTO fileMasterDTO : elnoTorApplicationSurveyDTO
													.getFileDTO()) {

												FileMaster fileMaster = getHelper()
														.createFileMaster(fileMasterDTO.getFileName(),
																elnoTorApplicationSurvey_id,
																getString(R.string.tabletype_elnoTorApplicationSurvey));
												elnoTorApplicationSurveyImages
														.add(IFileMasterDTOToModel.instance
																.mapToDTO(fileMaster));
											}
										}

										// Always overwritten, so a survey without images ends up
										// with a null file list.
										elnoTorApplicationSurveyDTO1
												.setFileDTO(elnoTorApplicationSurveyImages);
										elnoTorApplicationSurveyDTOList
												.add(elnoTorApplicationSurveyDTO1);
									}
								}
							}
							// Both lists are attached only after every insert above. The chemical
							// list may be empty but is never null here.
							dto.setElnoTorApplicationSurveyList(elnoTorApplicationSurveyDTOList);
							dto.setElnoTorApplicationChemicalList(elnoTorApplicationChemicalDTOList);
						}
						// Passes skipSave false and the new application's local id. The farmer is
						// re-read by the crop's farmer id.
						createUserTransaction(getHelper().getFarmerById(elnoTor.getFarmer_id()),elnoTor,false,elnoTorApplications.get_id());
						trackSubmission();
						// Save the application in the background
						SaveApplicationTask saveApplicationTaks = new SaveApplicationTask(
								dto,elnoTorApplications.get_id());
						// The background task receives the DTO built above, which can be null, and
						// the local id that it returns to the caller.
						saveApplicationTaks.execute();
					}
				}
				break;

			// Cancel leaves through the base back handling, so the confirmation dialog in
			// onBackPressed does not appear.
			case R.id.tv_canceInput:
				super.onBackPressed();
				break;
			case R.id.selectplotstext:
				// Opens the plot picker in unscheduled-input clone mode for the current crop type,
				// crop and farmer. The picked plots land in GalnoRelStore, which onResume reads.
				Intent galnoRelIntent= new Intent(this, GalnoRelActivity.class);
				galnoRelIntent.putExtra("cropTypeId",elnoTor.getCropTypeId());
				galnoRelIntent.putExtra("elnoTorLocalId",elnoTor.get_id());
				galnoRelIntent.putExtra("farmerLocalId",elnoTor.getFarmer_id());
				galnoRelIntent.putExtra("plot_clonning","unscheduled_inputPlan");
				galnoRelIntent.putExtra("UNSCHEDULED_INPUTPLAN",true);
				galnoRelIntent.putExtra("elnoTorLocalId",elnoTor.get_id());
				galnoRelIntent.putExtra("farmerLocalId",elnoTor.getFarmer_id());
				startActivity(galnoRelIntent);
				break;

			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the flag is already in place when the base class's
		// onCreate runs.
		setLocationRequired(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_unscheduled_confirmation);
		UnitConversionHelper.init(getApp());
		// Clears plot selections from earlier screens, so a new visit starts with no plots to
		// clone to.
		GalnoRelStore.clearAll();
		setToolbar(getString(R.string.unscheduledinputlabel),false);
		saveButton = findViewById(R.id.tv_saveInput);
		cancelButton = findViewById(R.id.tv_canceInput);
		methodOfApplicationText = findViewById(R.id.tv_methodOfApplication);
		chemicalsMixedText = findViewById(R.id.tv_chemicalsMixed);
		inputDetailsWebView = findViewById(R.id.wv_inputDetails);
		surveyDetailsWebView=findViewById(R.id.wv_inputSurveyDetails);
		// File access is turned off in both WebViews. The stylesheet is still reached through the
		// asset base URL given to loadDataWithBaseURL.
		inputDetailsWebView.getSettings().setAllowFileAccess(false);
		surveyDetailsWebView.getSettings().setAllowFileAccess(false);

		copyPlotsLayout=findViewById(R.id.copy_plots_ll);
		selectPlotsText=findViewById(R.id.selectplotstext);

		// The copy-to-plots control is shown only when cloning is enabled for this user's setup.
		if (EvvoVikHelper.isCloneFormsEnabled(getHelper())){
			copyPlotsLayout.setVisibility(View.VISIBLE);
		}

		// Without extras, every field keeps its default and inputDetailsList stays null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			applicationMethodId = extras.getInt("applicationMethodId");
			elnoTorLocalId = extras.getInt("elnoTorLocalId");
			cropName = extras.getString("cropName");

			farmerName = extras.getString("farmerName");
			plotName = extras.getString("plot");
			// The lists arrive as Serializable extras and are cast unchecked.
			inputDetailsList = (ArrayList<AgroChemicalDetailsObj>) getIntent()
					.getSerializableExtra("inputDetailsList");
			surveyList = (ArrayList<ElnoTorApplicationSurveyDTO>) getIntent()
					.getSerializableExtra("applicationSurvey");
			agriInputDate = extras.getString("agriInputDate");
			canMixChemicals = extras.getBoolean("canMixChemicals");
		}

		setHeaderWithFarmerDetails(farmerName, cropName, plotName,"", false);

		// If the lookup fails, the method label stays empty and the screen still opens.
		try {
			applicationMethod = getHelper()
					.getApplicationMethodById(applicationMethodId);
		} catch (SQLException e) {
			// the method of application stays empty
		}
		if (applicationMethod != null) {
			methodOfApplicationText.setText(applicationMethod
					.getApplicationMethodNameTrn());
		}
		// Shows yes or no for the mixing flag from the Intent.
		chemicalsMixedText.setText(canMixChemicals ? getString(R.string.yes) : getString(R.string.no));
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		selectPlotsText.setOnClickListener(this);

		// elnoTor is read by local id. Saving, analytics and the plot picker all use it.
		elnoTor = new FarmerRepositoryImpl(this).getElnoTorById(elnoTorLocalId);

		// content part
		String content = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body><b></b>"
				+ "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" BGCOLOR=\"#d3d3d3\" >"
				+ "<tr height=\"98%\" >"
				+ "<td align=\"center\" height=\"98%\" style=\"height:\"98%\" > "
				+ "<td nowrap></td></tr></table></td></tr><tr><td>"
				+ "<table id='summary'><thead><tr><th>" + getString(R.string.name)
				+ "</th><th>" + getString(R.string.typelabel)
				+ "</th><th>" + getString(R.string.quantitylabel) + " </tr></thead><tbody>";

		// Counts rendered chemical rows, so that rows alternate between plain and the 'alt' class.
		int i = 0;
		// Lookups for the fertilizer and pesticide codes. Either can be null, which changes how
		// the type column is chosen below.
		LookupValues fertilize = getHelper().getLookupValue(
				getString(R.string.lookUpValues_shortCode_dalmeLor_fertilizer),
				getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));
		LookupValues pesticides = getHelper().getLookupValue(
				getString(R.string.lookUpValues_shortCode_dalmeLor_pesticides),
				getString(R.string.lookUpValues_tableName_dalmeLor_lbl_display));

		// for inputlist
		for (AgroChemicalDetailsObj obj : inputDetailsList) {
			// Any entry, even one with no quantity, marks the screen as having input.
			AgroChemicalDetails agroChemicalDetails = obj
					.getAgroChemicalDetails();
			hasInputDetails = true;
			// Only a null quantity hides a row here, so a zero quantity is listed but not saved.
			if (obj.getAppliedQuantity() != null) {
				// The first rendered row (i = 0) is plain, the second (i = 1) is 'alt', and so on.
				if (i % 2 == 0) {
					content = content + "<tr>";
				} else {
					content = content + "<tr class='alt'>";
				}
				i++;
				if (agroChemicalDetails.getName() != null) {
					String name = agroChemicalDetails.getName();
					content = content + "<td>" + escapeHtml(name) + "</td>";
				} else {
					content = content + "<td>" + getString(R.string.nalabel)
							+ "</td>";
				}

				// The type cell shows a lookup display value, the raw type name, or the NA label.
				AgroChemicalTypes agrochemicaltype = getHelper().getAgroChemicalTypeById(
						agroChemicalDetails.getAgroChemicalTypeId());

				if (agrochemicaltype != null && agrochemicaltype.getAgroChemicalTypeName()!=null) {
					String chemicalTypename = agrochemicaltype.getAgroChemicalTypeName();
					// For example, if the type name is the fertilizer short code in any letter
					// case, the cell shows the fertilizer lookup's display values.
					if (fertilize!=null && chemicalTypename.equalsIgnoreCase(fertilize.getShortCode())) {
						content = content + "<td>" + escapeHtml(fertilize.getValues())
								+ "</td>";
					} else if (pesticides!=null && chemicalTypename
							.equalsIgnoreCase(pesticides.getShortCode())) {
						content = content + "<td>" + escapeHtml(pesticides.getValues())
								+ "</td>";
					} else if(chemicalTypename != null && fertilize==null && pesticides==null ){
						// The raw type name is shown only when both lookups are missing. If one
						// exists and neither matches, the cell falls through to NA.
						content = content
								+ "<td>"
								+ escapeHtml(chemicalTypename)
								+ "</td>";
					}else{
						content = content + "<td>" + getString(R.string.nalabel)
								+ "</td>";
					}

				} else {
					content = content + "<td>" + getString(R.string.nalabel)
							+ "</td>";
				}

				// The quantity cell is the number formatted for the current locale plus the unit's
				// translated name. For example, 2.5 with unit "kg" becomes "2.5 kg" in a
				// dot-decimal locale.
				if (obj.getUnitId() != null) {
					UnitMaster agroChemicalUnitMaster = getHelper().getUnitById(obj.getUnitId());
					String qty = escapeHtml(NumberFormatUtils.formatDouble(obj.getAppliedQuantity(), getLocale())+" "+agroChemicalUnitMaster.getUnitNameTrn());
					content = content + "<td>" + qty + "</td></tr>";
				} else {
					// A chemical without a unit shows a toast and finishes the screen, but the
					// loop and the page load still run.
					showToast(R.string.nounitofchemicalfertilizer);
					finish();
				}
			}
		}
		// Closes the table and document opened in the header string.
		content = content + "</tbody></table></body></html>";

		// The asset base URL lets the relative link to www/css/style.css resolve from the app's
		// assets.
		inputDetailsWebView.loadDataWithBaseURL("file:///android_asset/",
				content, "text/html", "UTF-8", "");
		// Method to load data in summary section of survey data
		if (surveyList!=null) {
			// Stripe counter for the survey table. It advances once per survey, not per answer.
			int j = 0;
			String content1 = "<html><head><link rel=stylesheet href='www/css/style.css'></head><body><b></b>"
					+ "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" BGCOLOR=\"#d3d3d3\" >"
					+ "<tr height=\"98%\" >"
					+ "<td align=\"center\" height=\"98%\" style=\"height:\"98%\" > "
					+ "<td nowrap></td></tr></table></td></tr><tr><td>"
					+ "<table id='summary'><thead><tr><th>" + getString(R.string.inputPlan_lbl_formDisplayName)
					+ "</th><th>" + getString(R.string.inputPlan_lbl_attributeName)
					+ "</th><th>" + getString(R.string.inputPlan_lbl_attributeValue) + "</tr></thead><tbody>";
			// Each answer of each survey becomes one row with form name, attribute name and value.
			// A survey with a null answer list adds no rows.
			for (ElnoTorApplicationSurveyDTO appSurveyDTO:surveyList){
				if (appSurveyDTO.getElnoTorApplicationSurveyDataList() != null)
				for (ElnoTorApplicationSurveyDataDTO dataMaster: appSurveyDTO.getElnoTorApplicationSurveyDataList()){
					if (j % 2 == 0) {
						content1 = content1 + "<tr>";
					} else {
						content1 = content1 + "<tr class='alt'>";
					}
					// The form is read again for every answer, and its translated display name
					// fills the first cell.
					SurveyFormMaster surveyFormMaster = getHelper().getSurveyFormById(
							appSurveyDTO.getSurveyFormId());
					// to get form name
					String desName= surveyFormMaster.getFormDisplayNameTrn();
					content1+="<td>"+escapeHtml(desName)+"</td>";
					SurveyFormAttributeMaster surveyFormAttributeMaster = getHelper().getSurveyFormAttributeById(
					dataMaster.getSurveyFormAttributeId());
					// to getAttributeName
					String attrName=surveyFormAttributeMaster.getAttributeDisplayNameTrn();
					content1+="<td>"+ escapeHtml(attrName) + "</td>";
					String attributeValue= dataMaster.getAttributeValue();
					content1 = content1 + "<td>" + escapeHtml(attributeValue) + "</td></tr>";
				}

				// Because j changes per survey, all answers of the first survey are plain and all
				// answers of the second are 'alt'.
				j++;
		}
			content1 = content1 + "</tbody></table></body></html>";

			// Loaded only when surveyList is present. Otherwise the survey WebView is left empty.
			surveyDetailsWebView.loadDataWithBaseURL("file:///android_asset/",
					content1, "text/html", "UTF-8", "");

		}
	}

	/**
	 * The toolbar Home button follows the same rule as Back: confirm when chemicals are listed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (hasInputDetails) {
					showDialog(getString(R.string.msg_locateMe_onBackPressed),
							getString(R.string.yes), getString(R.string.no));
				} else {
					// This branch runs only when hasInputDetails is false, so onBackPressed falls
					// through to the base back handling.
					onBackPressed();
				}
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Repeats the GPS check once the activity is created, so the prompt can appear before the user
	 * taps save.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_application_plan);
	}

	/**
	 * Runs the repository save off the UI thread and then returns the new application's local id
	 * to the calling screen.
	 */
	public class SaveApplicationTask extends AsyncTask<Void, Void, List<String>> {
		public ElnoTorApplicationsDTO applicationDto;
		public int applicationId;

		public SaveApplicationTask(ElnoTorApplicationsDTO applicationDto, int applicationId) {
			this.applicationDto = applicationDto;
			this.applicationId = applicationId;
		}

		@Override
		public List<String> doInBackground(Void... params) {
			// Passes the DTO with its child lists, plus the local application id, to the
			// repository. The task returns null because no result list is used.
			new FarmerRepositoryImpl(
					UnScheduledConfirmationDetailsActivity.this)
					.saveElnoTorApplication(applicationDto, applicationId);
			return null;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onPostExecute(List<String> dataList) {

			super.onPostExecute(dataList);
			// Clears the guard, confirms with a toast and closes the spinner opened in
			// onPreExecute.
			isSaving = false;
			showToast(R.string.datasaved);
			closeProgress();
			// The caller gets the local id under "elnoTorApplicationLocalId" together with
			// RESULT_OK.
			Intent i = new Intent();
			i.putExtra("elnoTorApplicationLocalId",this.applicationId);
			setResult(RESULT_OK, i);
			finish();
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Shows a blocking spinner while doInBackground runs.
			showProgress(getString(R.string.please_wait));
		}
	}

	/**
	 * Saves the same chemicals and surveys as one new application for every plot held in
	 * GalnoRelStore. Parent rows are inserted per plot and child rows in bulk, with progress
	 * reported by plot count.
	 */
	public class SubmitPlotsTask extends AsyncTask<Void,Integer,Void> {

		/**
		 * The callback argument is not kept.
		 */
		public SubmitPlotsTask(UnScheduledConfirmPlotsCallback plotsCallback) {
		}

		@Override
		public Void doInBackground(Void... voids) {
			// Child rows, file records and transactions are collected across all plots and written
			// in four bulk saves at the end.
			ArrayList<FileMaster> fileMasterList=new ArrayList<>();
			ArrayList<ElnoTorApplicationChemicals> elnoTorApplicationChemicalList=new ArrayList<>();
			ArrayList<ElnoTorApplicationSurveyData> elnoTorApplicationSurveyDataList=new ArrayList<>();
			ArrayList<UserTransactions> userTransactionsList=new ArrayList<>();
			// Counts plots done. It is published after each plot so the bar opened with the total
			// plot count can advance.
			int count=0;
			// Goes through every plot list in GalnoRelStore in map order, one application per
			// plot.
			for (Map.Entry<PlotKey, List<GalnoRelObj>> entry : GalnoRelStore.sortedPlotsByKey.entrySet()) {
				List<GalnoRelObj> plotslist=	entry.getValue();
				for(GalnoRelObj obj:plotslist){
					++count;
					Integer farmerId=obj.farmerId;
					Integer farmerLocalId=obj.farmerLocalId;
					Integer elnoTorLocalId=obj.elnoTorLocalId;
					Integer elnoTorId=obj.elnoTorId;
					// The parent row is inserted at once, because its ids are needed on the
					// children. The farmer, crop and server ids come from each plot entry.
					ElnoTorApplications elnoTorApplications = saveApplications(elnoTorLocalId,elnoTorId);
					for (AgroChemicalDetailsObj agroChemObj : inputDetailsList) {
						AgroChemicalDetails agroChemicalDetails = agroChemObj
								.getAgroChemicalDetails();
						if (agroChemObj.getAppliedQuantity() != null
								&& agroChemObj.getAppliedQuantity() != 0) {
							ElnoTorApplicationChemicals elnoTorApplicationChemicals = new ElnoTorApplicationChemicals();
							elnoTorApplicationChemicals
									.setAppliedQuantityDouble(agroChemObj
											.getAppliedQuantity());
							if (agroChemObj.getConcentrationQuantity() != null) {
								elnoTorApplicationChemicals
										.setConcentrationDouble(agroChemObj
												.getConcentrationQuantity());
							} else {
								elnoTorApplicationChemicals
										.setConcentrationDouble(0.0);
							}
							elnoTorApplicationChemicals
									.setSynced(false);
							elnoTorApplicationChemicals
									.setActive(true);
							elnoTorApplicationChemicals
									.setAgroChemicalId(getHelper()
											.getAgroChemicalById(agroChemicalDetails.getAgroChemicalId())
											.getAgroChemicalId());
							elnoTorApplicationChemicals
									.setClientId(AppUtils
											.generateUuid());
							elnoTorApplicationChemicals
									.setElnoTorApplicationId(elnoTorApplications
											.getElnoTorApplicationId());
							elnoTorApplicationChemicals
									.setElnoTorApplications_id(elnoTorApplications
											.get_id());

							// Built as in the single-plot path, but queued for the bulk save
							// instead of inserted one by one.
							elnoTorApplicationChemicalList.add(elnoTorApplicationChemicals);
						}
					}

					/*Insert
					* ElnoTorApplicationSurvey
					* ElnoTorApplicationSurveyData
					*/
					if (surveyList != null) {
						for (ElnoTorApplicationSurveyDTO elnoTorApplicationSurveyDTO : surveyList) {
							// Null survey entries are skipped here, unlike in the single-plot
							// path.
							if (elnoTorApplicationSurveyDTO!=null) {
								ElnoTorApplicationSurvey farmersMaster = IElnoTorApplicationSurveyDTOToModel.instance.mapToModel(elnoTorApplicationSurveyDTO);
								farmersMaster.setElnoTorApplication_id(elnoTorApplications.get_id());
								farmersMaster.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
								farmersMaster.setCapturedDate(elnoTorApplicationSurveyDTO.getCapturedDate());
								farmersMaster.setClientId(elnoTorApplicationSurveyDTO.getClientId());
								farmersMaster.setLatitude(elnoTorApplicationSurveyDTO.getLatitude());
								farmersMaster.setLongitude(elnoTorApplicationSurveyDTO.getLongitude());
								FormTextUtils.copySurveyFields(Boolean.TRUE, farmersMaster, elnoTorApplicationSurveyDTO);
								// Surveys are inserted one by one, because their local id is
								// needed on their data rows and file records.
								ElnoTorApplicationSurvey insertedSurvey = surveyDao.insert2(farmersMaster);
								if (insertedSurvey != null && insertedSurvey.get_id() > 0) {
									int elnoTorApplicationSurveyLocalId = insertedSurvey.get_id();
									List<ElnoTorApplicationSurveyDataDTO> elnoTorApplicationSurveyData = elnoTorApplicationSurveyDTO
											.getElnoTorApplicationSurveyDataList();
									if (elnoTorApplicationSurveyData != null && !elnoTorApplicationSurveyData.isEmpty()) {
										for (ElnoTorApplicationSurveyDataDTO elnoTorApplicationSurveyDataDTO : elnoTorApplicationSurveyData) {
											if (elnoTorApplicationSurveyDataDTO!=null) {
												ElnoTorApplicationSurveyData elnoTorApplicationSurveyData1 = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(elnoTorApplicationSurveyDataDTO);
												elnoTorApplicationSurveyData1
														.setElnoTorApplicationSurvey_id(elnoTorApplicationSurveyLocalId);
												elnoTorApplicationSurveyData1
														.setClientId(AppUtils
																.generateUuid());
												elnoTorApplicationSurveyData1
														.setActive(true);
												elnoTorApplicationSurveyData1
														.setSurveyFormAttributeId(elnoTorApplicationSurveyDataDTO
																.getSurveyFormAttributeId());
												elnoTorApplicationSurveyData1
														.setAttributeValue(elnoTorApplicationSurveyDataDTO
																.getAttributeValue());

												// Answers are queued for the bulk save under the new
												// survey's local id, each with a new UUID.
												elnoTorApplicationSurveyDataList.add(elnoTorApplicationSurveyData1);
											}
										}
									}

									int elnoTorApplicationSurvey_id = insertedSurvey.get_id();
									if (elnoTorApplicationSurveyDTO.getFileDTO() != null) {
										ArrayList <String> photoName = new ArrayList<>();
										List <FileMasterDTO> imageList= elnoTorApplicationSurveyDTO.getFileDTO();

										for (FileMasterDTO fileMasterDTO : imageList) {
												photoName.add(fileMasterDTO.getFileName());
										}

										// The survey's file names are passed to
										// AlertImageWidget.copyRenamedImages for each plot, and
										// FileMaster rows are built from the names it returns.
										ArrayList<String> images = AlertImageWidget.copyRenamedImages(UnScheduledConfirmationDetailsActivity.this,photoName,getString(R.string.photopath));
										FileMaster.buildFileMasterList(images,getString(R.string.tabletype_elnoTorApplicationSurvey),getString(R.string.image_file),
												elnoTorApplicationSurvey_id,fileMasterList);

									}


								}
							}
						}
					}
					// Minimal farmer and crop objects carrying only the local and server ids,
					// enough for the transaction builder.
					Farmers farmer = new Farmers();
					farmer.set_id(farmerLocalId);
					farmer.setFarmerId(farmerId);

					FarmerCrops elnoTor = new FarmerCrops();
					elnoTor.set_id(elnoTorLocalId);
					elnoTor.setElnoTorId(elnoTorId);

					// Built with skipSave true, so this task saves the transactions itself with
					// the other bulk rows.
					userTransactionsList.add(createUserTransaction(farmer,elnoTor,true,elnoTorApplications.get_id()));
					publishProgress(count);

				}

			}

			// The bulk writes run after all plots are done, so chemicals, survey data,
			// transactions and files are written together at the end.
			LocalDataRepository localDataRepository= new ContentTransactionStore<>(UnScheduledConfirmationDetailsActivity.this);

			localDataRepository.saveAll(ElnoTorApplicationChemicals.class,elnoTorApplicationChemicalList);
			localDataRepository.saveAll(ElnoTorApplicationSurveyData.class,elnoTorApplicationSurveyDataList);
			localDataRepository.saveAll(UserTransactions.class,userTransactionsList);
			localDataRepository.saveAll(FileMaster.class,fileMasterList);

			// One analytics event for the whole run, using the screen's own crop rather than each
			// plot's.
			trackSubmission();

			// Publishes this value once all bulk saves have finished.
			this.publishProgress(200);

			return null;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();

			// Blocks further saves and opens a bar sized to the number of picked plots.
			isSaving = true;
			showProgressHorizontal(getString(R.string.save_in_progress), GalnoRelStore.getPlotCount());
		}

		@Override
		public void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			// After saving, the user can pick more plots to copy to, or finish with RESULT_OK.
			isSaving = false;
			closeProgressHorizontal();
			EvvoVikHelper.showMoreDialog(UnScheduledConfirmationDetailsActivity.this, new EvvoVikHelper.PlotCloneCallback() {
						@Override
						public void onConfirm() {

							// Reopens the plot picker with the same crop context. The screen stays
							// open, so more plots can be saved from it.
							Intent galnoRelIntent= new Intent(UnScheduledConfirmationDetailsActivity.this, GalnoRelActivity.class);
							galnoRelIntent.putExtra("cropTypeId",elnoTor.getCropTypeId());
							galnoRelIntent.putExtra("elnoTorLocalId",elnoTor.get_id());
							galnoRelIntent.putExtra("farmerLocalId",elnoTor.getFarmer_id());
							galnoRelIntent.putExtra("plot_clonning","unscheduled_inputPlan");
							galnoRelIntent.putExtra("UNSCHEDULED_INPUTPLAN",true);
							startActivity(galnoRelIntent);
						}

						@Override
						public void onCancel() {

							// The result carries no application id, unlike the single-plot path.
							Intent intent=new Intent();
							setResult(RESULT_OK,intent);
							finish();
						}
					},
					getString(R.string.formSuccessfullySubmittedToPlots),
					getString(R.string.copyThisForm));
		}
	}

	/**
	 * Logs one save event for the screen's own crop. It does nothing when elnoTor is null, and
	 * it fires once per submission even when several plots were saved.
	 */
	public final void trackSubmission(){
		if (elnoTor==null) return;

		Bundle data = new Bundle();

		data.putString("category", getString(R.string.module_unscheduledApplicationInput));
		data.putString("label", getString(R.string.feature_save));
		data.putString("action", getString(R.string.action_click));
		data.putString("customType", "elnoTorId");
		// The crop's server id is sent as the custom value. For example, crop id 42 is logged as
		// "42".
		data.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));

		AnalyticsLogger.logEvent(getApp(), data);
	}


	/**
	 * Refreshes the plot label each time the screen returns, for example from the plot picker,
	 * since selections live in the static GalnoRelStore.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (GalnoRelStore.getPlotCount() > 0) {
			Resources res=getResources();
			// For example, with three plots picked, the count 3 is formatted into the selection
			// label.
			selectPlotsText.setText(String.format(res.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount()));
		} else {
			selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
		}
	}

	/**
	 * Builds the user transaction for a saved application.
	 *
	 * @param userTransactionTableId
	 *            : These are the Application primary key
	 */
	public final UserTransactions createUserTransaction(Farmers farmer, FarmerCrops elnoTor
			,boolean isSkipSave,int userTransactionTableId) {
		// Fills a TransactionBuilder for an "ElnoTorApplications" entity that points to the given
		// application's local id, and returns what buildTransaction makes.
		TransactionBuilder transactionBuilder= new TransactionBuilder(this);

		transactionBuilder.elnoTor = elnoTor;
		transactionBuilder.farmer = farmer;
		transactionBuilder.skipSave = isSkipSave;
		transactionBuilder.transactionName = getString(R.string.unscheduled_input_tran);
		transactionBuilder.entityType = "ElnoTorApplications";
		transactionBuilder.referenceId = userTransactionTableId;
		// Uses the device location current at build time, so in the plot loop each plot gets the
		// location of its own moment.
		transactionBuilder.location = getCurrentLocation();
		return transactionBuilder.buildTransaction();
	}


	/**
	 * Builds an application row marked applied, unsynced and active from the screen's date, method
	 * and mixing flag, with a new UUID. It inserts the row through applicationsDao, which must
	 * already exist.
	 */
	public final ElnoTorApplications saveApplications(Integer elnoTorLocalId, Integer elnoTorId){
		ElnoTorApplications elnoTorApplications = new ElnoTorApplications();
		elnoTorApplications
				.setElnoTor_id(elnoTorLocalId);
		elnoTorApplications.setElnoTorId(elnoTorId);
		elnoTorApplications.setApplied(true);
		elnoTorApplications.setSynced(false);
		elnoTorApplications.setActive(true);
		elnoTorApplications.setClientId(AppUtils
				.generateUuid());
		// The last-modified user is taken from the logged-in user.
		elnoTorApplications.setLastModifiedBy(getCurrentUser().getUserId());
		elnoTorApplications.setAppliedDate(agriInputDate);
		elnoTorApplications
				.setMethodOfApplicationId(applicationMethodId);
		elnoTorApplications
				.setChemicalsMixed(canMixChemicals);

		// Returns the insert result. Callers use its _id and server id as parent keys and do not
		// check it for null.
		return applicationsDao.insert2(elnoTorApplications);
	}

	/**
	 * HTML-encodes names and values before they go into the WebView tables. A null input returns
	 * null, which concatenation then renders as the text "null".
	 */
	private static String escapeHtml(String text) {
		return text == null ? null : TextUtils.htmlEncode(text);
	}

	}
