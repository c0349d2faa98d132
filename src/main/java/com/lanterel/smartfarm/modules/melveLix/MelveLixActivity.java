/*
 * Shows a farmer's profile screen. bindFarmerDetails reads the farmer row, the active-crop count,
 * the address parts, the land holding, the birth date and the photo from the local database and
 * fills the header views. Background AsyncTasks then adjust the screen: PermissionsTask sets the
 * add-plot, add-info and tag flags and, when tags may be managed, starts TagsTask; onResume
 * restarts AttributesTask, AdditionalConfigTask and SurveyFormsTask; CropLoadTask reloads plot
 * totals after a plot registration and binds again. Each task lives in a field, is cancelled
 * through its cancel method before it is replaced, and is cancelled again in onStop and onDestroy.
 */
package com.lanterel.smartfarm.modules.melveLix;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormLocationMapping;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.addfarmer.RegisterPlotActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.surveyforms.additionInfo.FarmerSurveyFormListActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.farm.dashboard.FarmerListFragment;
import app.farmer.register.DropdownModel;
import app.alertimage.TransactionBuilder;
import app.melvelix.listeners.SpinnerVisibilityListener;
import app.melvelix.listeners.TagAdapter;
import app.melvelix.listeners.ShowEditModeClickListener;
import app.melvelix.listeners.ShowViewModeClickListener;
import app.melvelix.listeners.ActionClickListener;
import app.melvelix.listeners.LinkTagClickListener;
import app.melvelix.listeners.FarmerOptionClickListener;
import app.melvelix.listeners.CallFarmerClickListener;
import app.melvelix.listeners.EditProfileClickListener;
import app.melvelix.listeners.PlotListClickListener;
import app.repository.FarmerRepositoryImpl;
import app.repository.FarmDataStore;

import app.farmer.tag.FarmerTagManager;
import app.farmer.register.AutoTextAdapter;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.ContentTransactionStore;
import app.data.query.UnitConversionHelper;
import db.query.SelectQuery;
import db.query.QueryBuilder;
import app.util.DateUtils;
import app.util.ImageLoadTask;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Profile screen for one farmer, identified by the local id passed in the launch extras. It also
 * listens to app-bar offsets so that the name and code move between the expanded header and the
 * collapsed toolbar title.
 */
public class MelveLixActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    public static final String TAG = MelveLixActivity.class.getSimpleName();
    /**
     * Reassigned for every inflated attribute row in AttributesTask.onPostExecute, so after that
     * loop these two fields point at the last row's label and spinner.
     */
    public AdvancedTextView attributeLabelTV;
    public Spinner attributeSpinner;
    public TextView nameTV;
    public TextView idTV;
    public TextView genderTV;
    public TextView dobTV;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;
    /**
     * Kept after onCreate because loadTags passes the same bundle to
     * TagMaster.getTagListForTagType.
     */
    public Bundle extras;
    public String farmerName;
    public String farmerCode;
    /**
     * Read from the "farmerId" extra and used for analytics and as the second argument of saveTags
     * in loadTags; farmerLocalId comes from the "farmer_id" extra and keys every database lookup
     * here.
     */
    public int farmerId;
    public int farmerLocalId;
    /**
     * Assigned at the end of onCreate; only CropLoadTask reads it, and that task starts from
     * onActivityResult, after onCreate has finished.
     */
    public FarmDataStore farmerCropsLoader;
    /**
     * Read from the "elnoTorObject" extra. Its farmerId and optionalCount are passed to saveTags
     * when a tag-linking result arrives, and a null value sends that result into the
     * plot-registration branch.
     */
    public FarmerRecord elnoTorObject;
    /**
     * Starts as the "plotCount" extra, but bindFarmerDetails replaces it with the number of active
     * crop rows every time it runs.
     */
    public int plotCount;
    /**
     * Kept as text and converted with parseDoubleSafe when displayed; CropLoadTask replaces both
     * values with the reloaded record's croppedArea and extraInfo.
     */
    public String croppedArea;
    public String totalPlants;
    public TextView landHoldingValueTV;
    public int geoId;
    public TextView mobileTV;
    public TextView addressTV;
    public TextView ageTV;
    public ImageView photoIV;
    public RelativeLayout viewMoreRL, tagsRL;
    public LinearLayout moreLL;
    public RelativeLayout viewLessRL;
    public DatabaseHelper helper;
    public RelativeLayout mobileRL;
    public Farmers farmer;
    public LinearLayout plantsLL;
    public TextView plotsTV;
    public TextView acresTV;
    public TextView plantsTV;
    public LinearLayout plotsLL;
    public LinearLayout acresLL;
    public TextView unfilledFormsTV;
    public TextView filledFormsTV;
    /**
     * Each task field holds at most the most recently started instance; the matching cancel method
     * stops it and sets the field to null.
     */
    public SurveyFormsTask surveyFormsTask;
    public CropLoadTask cropLoadTask;
    public TagsTask tagsTask;
    public PermissionsTask permissionsTask;
    /**
     * Written by PermissionsTask on its background thread and read by the static launch helpers,
     * so all three stay false until that task has finished.
     */
    public boolean canAddPlot = false;
    public boolean canAddInfo = false;
    public boolean canManageTags = false;
    /**
     * Flipped only by onOffsetChanged. It is true while the header name and id are shown and the
     * toolbar title is blank, and false after the collapsed title has been set.
     */
    public boolean isTitleCollapsed = false;
    /**
     * Set when a plot registration returns RESULT_OK and sent back to the caller in onBackPressed.
     */
    public boolean plotAdded;
    public boolean isResumed = Boolean.TRUE;
    /**
     * The tag row's visibility in onCreate depends only on this operation's isVisible flag;
     * permission to manage tags is decided separately in PermissionsTask, which also checks
     * isActive.
     */
    public UserOperation editOperation;
    public TextView editTV;
    public AttributesTask attributesTask;
    public LinearLayout attributesLL;
    public AlertDialog callDialog;
    public TextView guardianNameTV;
    public TextView guardianNameLabelTV;
    public TextView dobLabelTV;
    public TextView ageLabelTV;
    public TextView genderLabelTV;
    public TextView plantsUnitTV;
    public TextView areaUnitTV;
    public RecyclerView tagsRV;
    /**
     * Created on TagsTask's background thread by loadTags and attached to tagsRV in
     * TagsTask.onPostExecute.
     */
    public TagAdapter tagsAdapter;
    public AdditionalConfigTask additionalConfigTask;
    /**
     * These stay empty when the matching lookup row is missing. AdditionalConfigTask shows a field
     * only when its value equals "1", so an empty value keeps the field hidden.
     */
    public String fatherNameEnabled = "";
    public String mobileEnabled = "";
    public String ageEnabled = "";
    public String dobEnabled = "";
    public String genderEnabled = "";

    public TextView aadhaarTV;
    public TextView aadhaarLabelTV;
    /**
     * Shown in onCreate and in TagsTask.onPreExecute; TagsTask.onPostExecute hides it.
     */
    public ProgressBar loadingPB;
    public View plantsVerticalLineView;
    public TextView address2ValueTV;

    /**
     * The analytics event is logged on every call, before the permission check. farmerName must be
     * non-null here because trim is called on it.
     */
    public static void launchAdditionalInfo(MelveLixActivity activity) {
        Bundle params = new Bundle();
        params.putString("category", activity.getString(R.string.module_farmerlist));
        params.putString("label", activity.getString(R.string.feature_showAdditionalInfo));
        params.putString("action", activity.getString(R.string.action_click));
        params.putString("customType", "farmerId");
        params.putString("customValue", String.valueOf(activity.farmerId));
        AnalyticsLogger.logEvent(activity.getApp(), params);
        // canAddInfo is false until PermissionsTask completes, so a tap before then shows the
        // not-authorised toast.
        if (activity.canAddInfo) {
            Intent intent = new Intent(activity, FarmerSurveyFormListActivity.class);
            intent.putExtra("farmerLocalId", activity.farmerLocalId);
            intent.putExtra("farmerName", activity.farmerName.trim());
            intent.putExtra("farmerCode", activity.farmerCode);
            activity.startActivity(intent);
        } else {
            activity.showToast(R.string.not_authorised);
        }
    }

    /**
     * Runs on AdditionalConfigTask's background thread. It makes five lookups in the same
     * additional-fields table, each keyed by a different short code, and copies each lookup's
     * value string into the matching activity field. A missing row leaves that field at its
     * previous value, which is "" on first use.
     */
    public static void loadAdditionalFieldConfig(MelveLixActivity activity) {
        CompanyLookupValues fatherNameLookUp = activity.getHelper().findCompanyLookupValues(
                activity.getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_FatherName),
                activity.getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        if (fatherNameLookUp != null) {
            activity.fatherNameEnabled = fatherNameLookUp.getValues();
        }

        CompanyLookupValues mobileLookUp = activity.getHelper().findCompanyLookupValues(
                activity.getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_mobileNumber),
                activity.getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        if (mobileLookUp != null) {
            activity.mobileEnabled = mobileLookUp.getValues();
        }

        CompanyLookupValues ageLookUp = activity.getHelper().findCompanyLookupValues(
                activity.getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Age),
                activity.getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        if (ageLookUp != null) {
            activity.ageEnabled = ageLookUp.getValues();
        }
        CompanyLookupValues dobLookUp = activity.getHelper().findCompanyLookupValues(
                activity.getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Dob),
                activity.getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        if (dobLookUp != null) {
            activity.dobEnabled = dobLookUp.getValues();
        }
        CompanyLookupValues genderLookUp = activity.getHelper().findCompanyLookupValues(
                activity.getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_gender),
                activity.getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        if (genderLookUp != null) {
            activity.genderEnabled = genderLookUp.getValues();
        }
    }


    /**
     * Builds the attribute dropdown models shown in the profile. Each lookup row whose short code
     * matches an entry of attrib_arrays updates the model at that entry's index, by long code:
     * displayEnabled sets the placeholder, displayLabel sets the label, and valueList adds an
     * option unless the value is "NA". For example, three rows for the third entry with values
     * "1", "Soil" and "Clay" give slot 2 the placeholder "1", the label "Soil" and one option
     * "Clay", and that model is returned.
     */
    public static ArrayList loadAttributes(MelveLixActivity activity) {
        List<CompanyLookupValues> attributes = activity.getHelper().loadCompanyLookupValues(activity.getString(R.string.companyLookUpValues_farmer_attributes));
        ArrayList<DropdownModel> companyLookUpfieldsListData = new ArrayList<DropdownModel>();
        // The slot index comes from the position in attrib_arrays, so matches are only valid at
        // positions 0 to 9.
        DropdownModel[] companyLookUpfieldsList = new DropdownModel[10];
        String bothnotNA = activity.getString(R.string.companyLookUpValues_displayEnabled);
        String label = activity.getString(R.string.companyLookUpValues_displayLabel);
        String val = activity.getString(R.string.companyLookUpValues_valueList);
        // A null or empty lookup list skips the loop, and the method returns an empty list.
        if (attributes != null && !attributes.isEmpty()) {
            String[] attribList = activity.getResources().getStringArray(R.array.attrib_arrays);
            for (CompanyLookupValues companyLookupValues : attributes) {
                String longName = companyLookupValues.getValues();
                // Both names come from getValues, so each option added below has the same text as
                // its label and its value.
                String shortName = companyLookupValues.getValues();
                for (int i = 0; i < attribList.length; i++) {
                    String value = attribList[i];
                    if (companyLookupValues.getShortCode().equals(attribList[i])) {
                        if (companyLookUpfieldsList[i] == null) {
                            companyLookUpfieldsList[i] = new DropdownModel(activity, attribList[i]);
                        }
                        if (companyLookupValues.getLongCode().equals(bothnotNA)) {
                            companyLookUpfieldsList[i].placeholder = shortName;
                        }
                        if (companyLookupValues.getLongCode().equals(label)) {
                            companyLookUpfieldsList[i].label = longName;
                        }
                        if (companyLookupValues.getLongCode().equals(val)) {
                            // The comparison ignores case, so "na" and "Na" are skipped too.
                            if (!longName.equalsIgnoreCase("NA")) {
                                companyLookUpfieldsList[i].labels.add(longName);
                                companyLookUpfieldsList[i].values.add(shortName);
                            }
                        }
                    }
                }
            }
        }
        // Only models whose placeholder equals "1" are returned, in attrib_arrays order. Slots
        // that never received a displayEnabled row have a null placeholder and are dropped.
        for (int i = 0; i < companyLookUpfieldsList.length; i++) {
            if (companyLookUpfieldsList[i] != null) {
                if (companyLookUpfieldsList[i].placeholder != null) {
                    if (companyLookUpfieldsList[i].placeholder.equals("1")) {
                        companyLookUpfieldsListData.add(companyLookUpfieldsList[i]);
                    }
                }
            }
        }
        return companyLookUpfieldsListData;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                // When resultCode is not RESULT_OK, the case-3 check below fails as well, so
                // nothing happens.
                if (resultCode == RESULT_OK && elnoTorObject != null) {
                    if (farmer == null) {
                        farmer = helper.getFarmerByLocalId(elnoTorObject.farmerId);
                    }
                    // The result intent must carry a "tagMasterList" extra; its list replaces the
                    // saved tags through the tag manager.
                    List<TagMasterObj> tagMasterList = (List<TagMasterObj>) data.getSerializableExtra("tagMasterList");
                    FarmerTagManager tagManager = FarmerTagManager.getInstance(this);
                    tagManager.saveTags(elnoTorObject.farmerId, elnoTorObject.optionalCount, null, tagMasterList);

                    // Records the tag change as a user transaction against the farmer row's _id,
                    // with the current location.
                    TransactionBuilder transactionBuilder = new TransactionBuilder(this);
                    transactionBuilder.farmer = farmer;
                    transactionBuilder.transactionName = getString(R.string.userTransaction_label_farmerTag);
                    transactionBuilder.entityType = "Farmers";
                    transactionBuilder.referenceId = farmer.get_id();
                    transactionBuilder.location = getCurrentLocation();
                    transactionBuilder.buildTransaction();
                    // Any running tag load is cancelled and a new one is started, so the chips
                    // reflect the tags just saved.
                    cancelTagsTask();
                    tagsTask = new TagsTask();
                    tagsTask.execute();
                    break;
                }
                // falls through: without a crop object the result is handled like a plot registration
            case 3:
                if (resultCode == RESULT_OK) {
                    // The flag is reported back in onBackPressed, and CropLoadTask reloads the
                    // plot totals and binds the profile again.
                    plotAdded = Boolean.TRUE;
                    cancelCropLoadTask();
                    cropLoadTask = new CropLoadTask();
                    cropLoadTask.execute();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FarmerListFragment.class);
        intent.putExtra("isPlotAdded", plotAdded);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_profile_v2);
        UnitConversionHelper.init(getApp());
        helper = getHelper();
        cancelPermissionsTask();
        permissionsTask = new PermissionsTask();
        permissionsTask.execute();
        extras = getIntent().getExtras();
        // Without extras, the ids stay 0 and the strings stay null, so bindFarmerDetails looks up
        // local id 0.
        if (extras != null && !extras.isEmpty()) {
            elnoTorObject = (FarmerRecord) extras.getSerializable("elnoTorObject");
            farmerLocalId = extras.getInt("farmer_id");
            farmerId = extras.getInt("farmerId");
            geoId = extras.getInt("geoId");
            farmerCode = extras.getString("farmerCode");
            farmerName = extras.getString("farmerName");
            plotCount = extras.getInt("plotCount");
            croppedArea = extras.getString("croppedArea");
            totalPlants = extras.getString("totalPlants");
        }
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.melveLixCollapsingToolbarLayout);
        toolbar = (Toolbar) findViewById(R.id.melveLixToolbar);
        nameTV = (TextView) findViewById(R.id.melveLixNameTV);
        idTV = (TextView) findViewById(R.id.melveLixIDTV);
        mobileTV = (TextView) findViewById(R.id.melveLixMobileValueTV);
        addressTV = (TextView) findViewById(R.id.melveLixAddressValueTV);
        genderTV = (TextView) findViewById(R.id.melveLixGenderValueTV);
        dobTV = (TextView) findViewById(R.id.melveLixDOBValueTV);
        ageTV = (TextView) findViewById(R.id.melveLixAgeValueTV);
        viewMoreRL = (RelativeLayout) findViewById(R.id.melveLixViewMoreRL);
        guardianNameTV = (TextView) findViewById(R.id.melveLixGuardianNameTV);
        aadhaarLabelTV = findViewById(R.id.adhaarLabelTV);
        aadhaarTV = findViewById(R.id.melveLixAadhaarTV);
        moreLL = (LinearLayout) findViewById(R.id.melveLixMoreLL);
        viewLessRL = (RelativeLayout) findViewById(R.id.melveLixViewLessRL);
        tagsRV = (RecyclerView) findViewById(R.id.melveLixTagsRV);
        plotsTV = (TextView) findViewById(R.id.melveLixPlotsTV);
        acresTV = (TextView) findViewById(R.id.melveLixAcresTV);
        areaUnitTV = (TextView) findViewById(R.id.melveLixAreaUnitTV);
        photoIV = (ImageView) findViewById(R.id.melveLixIV);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.melveLixAppBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        unfilledFormsTV = (TextView) findViewById(R.id.melveLixUnFilledFormsTV);
        filledFormsTV = (TextView) findViewById(R.id.melveLixFilledFormsTV);
        mobileRL = (RelativeLayout) findViewById(R.id.melveLixMobileRL);
        plantsTV = (TextView) findViewById(R.id.melveLixPlantsTV);
        guardianNameLabelTV = (TextView) findViewById(R.id.melveLixGuardianNameLabelTV);
        dobLabelTV = (TextView) findViewById(R.id.melveLixDOBLabelTV);
        ageLabelTV = (TextView) findViewById(R.id.melveLixAgeLabelTV);
        genderLabelTV = (TextView) findViewById(R.id.melveLixGenderLabelTV);
        editTV = (TextView) findViewById(R.id.melveLixEditTV);
        attributesLL = (LinearLayout) findViewById(R.id.attributes_list);
        plantsUnitTV = (TextView) findViewById(R.id.melveLixPlantsUnitTV);
        plantsVerticalLineView = findViewById(R.id.melveLixVerticalLinePlantsView);
        plantsLL = (LinearLayout) findViewById(R.id.melveLixPlantsLL);
        plotsLL = (LinearLayout) findViewById(R.id.melveLixPlotsLL);
        acresLL = (LinearLayout) findViewById(R.id.melveLixAcresLL);
        TextView address2LabelTV = (TextView) findViewById(R.id.melveLixAddress2LabelTV);
        address2ValueTV = findViewById(R.id.melveLixAddress2ValueTV);
        loadingPB = (ProgressBar) findViewById(R.id.loadingPB);
        landHoldingValueTV = (TextView) findViewById(R.id.melveLixLandHoldingAreaValueTV);
        tagsRL = (RelativeLayout) findViewById(R.id.rlTag);
        // Optional fields start hidden, and AdditionalConfigTask shows those whose lookup value is
        // "1". Nothing in this class shows the second address line again.
        guardianNameLabelTV.setVisibility(View.GONE);
        guardianNameTV.setVisibility(View.GONE);
        mobileRL.setVisibility(View.GONE);
        dobLabelTV.setVisibility(View.GONE);
        dobTV.setVisibility(View.GONE);
        ageLabelTV.setVisibility(View.GONE);
        ageTV.setVisibility(View.GONE);
        genderLabelTV.setVisibility(View.GONE);
        genderTV.setVisibility(View.GONE);
        address2ValueTV.setVisibility(View.GONE);
        address2LabelTV.setVisibility(View.GONE);
        editOperation = getHelper().getUserOperation("flist_managefarmertags");
        if (editOperation != null && editOperation.isVisible()) {
            tagsRV.setVisibility(View.VISIBLE);
            tagsRL.setVisibility(View.VISIBLE);
        } else {
            tagsRV.setVisibility(View.GONE);
            tagsRL.setVisibility(View.GONE);
        }
        viewMoreRL.setOnClickListener(new ShowEditModeClickListener(this));
        viewLessRL.setOnClickListener(new ShowViewModeClickListener(this));
        findViewById(R.id.melveLixAddPlotTV).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.melveLixAddTagTV).setOnClickListener(new LinkTagClickListener(this));
        findViewById(R.id.melveLixViewFormsTV).setOnClickListener(new FarmerOptionClickListener(this));
        findViewById(R.id.melveLixPhoneIV).setOnClickListener(new CallFarmerClickListener(this));
        findViewById(R.id.melveLixEditTV).setOnClickListener(new EditProfileClickListener(this));
        findViewById(R.id.melveLixViewPlotsTV).setOnClickListener(new PlotListClickListener(this));
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // TagsTask.onPostExecute hides the loading bar.
        loadingPB.setVisibility(View.VISIBLE);
        // Both buttons have null listeners, so either one just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_msg_make_call);
        builder.setPositiveButton(R.string.ok, null);
        builder.setNegativeButton(R.string.cancel, null);
        callDialog = builder.create();
        bindFarmerDetails();
        farmerCropsLoader = new FarmerRepositoryImpl(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPermissionsTask();
        cancelTagsTask();
        cancelCropLoadTask();
        cancelSurveyFormsTask();
        cancelAttributesTask();
        cancelAdditionalConfigTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = Boolean.TRUE;
        cancelAttributesTask();
        attributesTask = new AttributesTask();
        attributesTask.execute();
        cancelAdditionalConfigTask();
        additionalConfigTask = new AdditionalConfigTask();
        additionalConfigTask.execute();
        cancelSurveyFormsTask();
        surveyFormsTask = new SurveyFormsTask();
        surveyFormsTask.execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelPermissionsTask();
        cancelTagsTask();
        cancelCropLoadTask();
        cancelSurveyFormsTask();
        cancelAttributesTask();
        cancelAdditionalConfigTask();
    }

    /**
     * Fills the header and summary views from the database. It runs from onCreate and again after
     * CropLoadTask, and it needs a farmer row for farmerLocalId because that object is used
     * without a null check.
     */
    public final void bindFarmerDetails() {
        // The edit link is shown only when the operation exists and is both active and visible.
        UserOperation userOperation = helper.getUserOperation("farmer_profile_edit");
        if (userOperation != null && userOperation.isActive() && userOperation.isVisible()) {
            editTV.setVisibility(View.VISIBLE);
        } else {
            editTV.setVisibility(View.GONE);
        }
        farmer = getHelper().getFarmerByLocalId(farmerLocalId);
        // Count the farmer's active crops
        DatabaseHelper databaseHelper = getHelper();
        // Counts crop rows with Farmer_id equal to the local id and Active true. The count
        // replaces plotCount, including the sowingCount that CropLoadTask has just written.
        LocalDataRepository repository = new ContentTransactionStore<>(databaseHelper.context);
        SelectQuery selectQuery = FormTextUtils.createSelectQuery(FarmerCrops.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            queryBuilder.equalTo("Farmer_id", farmerLocalId);
            queryBuilder.equalTo("Active", true);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }
        List activeCrops = repository.findAll(FarmerCrops.class, queryBuilder);
        int activeCropCount;
        // A null or empty result counts as zero plots.
        if (activeCrops != null && !activeCrops.isEmpty()) {
            activeCropCount = activeCrops.size();
        } else {
            activeCropCount = 0;
        }
        plotCount = activeCropCount;
        farmer.setActivePlotCount(activeCropCount);
        String address = "";
        // The activity title stays empty; onOffsetChanged puts the name on the collapsing toolbar
        // instead.
        setTitle("");
        nameTV.setText(StringUtils.capitalize(farmer.getFirstName()));
        nameTV.setVisibility(View.VISIBLE);
        idTV.setText(FormTextUtils.startBuilder("").append(farmer.getFarmerCode()).toString());
        // With a number, the ISD code, if present, is joined in front of it with "-". Without a
        // number, the text becomes NA and the mobile row is hidden.
        if (!StringUtils.isEmpty(farmer.getMobileNumber())) {
            String isdCode = "";
            if (farmer.getIsdCode() != null && !farmer.getIsdCode().isEmpty()) {
                isdCode = farmer.getIsdCode();
            }
            if (isdCode.isEmpty()) {
                mobileTV.setText(farmer.getMobileNumber());
            } else {
                mobileTV.setText(FormTextUtils.newBuilderTwo(isdCode, "-").append(farmer.getMobileNumber()).toString());
            }

        } else {
            mobileTV.setText(getString(R.string.lbl_NA));
            mobileRL.setVisibility(View.GONE);
        }
        // The address is built in order from address1, village, taluka and the geo name-to-root.
        // Empty parts are skipped, the first non-empty part starts the text, and each later part
        // is joined with ",".
        if (!StringUtils.isEmpty(farmer.getAddress1())) {
            address = farmer.getAddress1();
        }
        if (!StringUtils.isEmpty(farmer.getVillage())) {
            if (!StringUtils.isEmpty(address)) {
                address = FormTextUtils.newBuilderTwo(address, ",").append(farmer.getVillage()).toString();
            } else {
                address = farmer.getVillage();
            }
        }
        if (!StringUtils.isEmpty(farmer.getTaluka())) {
            if (!StringUtils.isEmpty(address)) {
                address = FormTextUtils.newBuilderTwo(address, ",").append(farmer.getTaluka()).toString();
            } else {
                address = farmer.getTaluka();
            }
        }

        // The second address line is filled here even though its views stay hidden.
        if (!StringUtils.isEmpty(farmer.getAddress2())) {
            address2ValueTV.setText(farmer.getAddress2());
        } else {
            address2ValueTV.setText(getString(R.string.lbl_NA));
        }
        // The stored land holding is parsed, converted to the configured area unit, formatted for
        // the locale and followed by a space and the unit name.
        Double farmerLandHoldingArea = UnitConversionHelper.toAreaUnits(NumberFormatUtils.parseDoubleSafe(farmer.getLandHolding()));
        String landHoldingAreaUnitStr = UnitConversionHelper.getAreaUnitName();
        landHoldingValueTV.setText(NumberFormatUtils.formatDouble(farmerLandHoldingArea, getLocale())
                + " " + landHoldingAreaUnitStr);
        GeoMaster geoMaster = getHelper().getGeoMasterById(farmer.getGeoId());
        if (geoMaster != null && !StringUtils.isEmpty(geoMaster.getNametoRoot())) {
            if (!StringUtils.isEmpty(address)) {
                address = FormTextUtils.newBuilderTwo(address, ",").append(geoMaster.getNametoRoot()).toString();
            } else {
                address = geoMaster.getNametoRoot();
            }
        }
        addressTV.setText(address);
        // Sex code 1 shows male, 2 shows female, and any other code shows NA.
        if (farmer.getSex() == 1) {
            genderTV.setText(getString(R.string.farmer_profile_gender_male));
        } else if (farmer.getSex() == 2) {
            genderTV.setText(getString(R.string.farmer_profile_gender_female));
        } else {
            genderTV.setText(getString(R.string.lbl_NA));
        }
        if (!StringUtils.isEmpty(farmer.getDateOfBirth())) {
            dobTV.setText(DateUtils.formatDateTimeWithZone(this, farmer.getDateOfBirth()));
        } else {
            dobTV.setText(getString(R.string.lbl_NA));
        }
        // The stored birth date is formatted and then parsed back, and the result is used for the
        // age calculation.
        String date = (!StringUtils.isEmpty(farmer.getDateOfBirth())) ? DateUtils.formatDateTimeWithZone(this, farmer.getDateOfBirth()) : null;
        if (date != null) {
            Date selectedDate = DateUtils.parseDateWithZone(this, date, Boolean.FALSE);
            // Calculate age
            GregorianCalendar calDob = new GregorianCalendar();
            Calendar today = Calendar.getInstance();
            calDob.setTime(selectedDate);

            // The year difference is lowered by one when this year's birthday has not come yet.
            // Born 15 August 1990 and today 10 March 2024: 2024 - 1990 = 34, March comes before
            // August, so the age is 33; on 15 August 2024 the months and days match, so it stays
            // 34.
            int age = today.get(Calendar.YEAR) - calDob.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < calDob.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == calDob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < calDob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            ageTV.setText(getString(R.string.edit_farmer_farmers_age_display, age));
        } else {
            ageTV.setText(getString(R.string.lbl_NA));
        }

        if (!StringUtils.isEmpty(farmer.getFatherName())) {
            guardianNameTV.setText(farmer.getFatherName());
        } else {
            guardianNameTV.setText(getString(R.string.lbl_NA));
        }

        //aadhaar
        Boolean enableAadhaar = Boolean.FALSE;
        // The lookup value must parse as the integer 1. Any exception, such as a non-numeric
        // value, leaves Aadhaar display off.
        try {
            CompanyLookupValues adharCardLookup = getHelper().getAdharCardLookup();
            if (adharCardLookup != null && Integer.valueOf(adharCardLookup.getValues()) == 1) {
                enableAadhaar = Boolean.TRUE;
            }
        } catch (Exception e) {

        }

        if (enableAadhaar) {
            aadhaarLabelTV.setVisibility(View.VISIBLE);
            aadhaarTV.setVisibility(View.VISIBLE);
            // Only a 12-character number is masked: the first six characters become "******" and
            // the last six are kept, so "123456789012" shows as "******789012". Any other length
            // shows NA, centred.
            if (!StringUtils.isEmpty(farmer.getAadharNo()) && farmer.getAadharNo().length() == 12) {
                aadhaarTV.setText(FormTextUtils.startBuilder("******").append(farmer.getAadharNo().substring(6)).toString());
            } else {
                aadhaarTV.setGravity(Gravity.CENTER);
                aadhaarTV.setText(getString(R.string.lbl_NA));
            }
        }

        // The plot count is formatted as a locale-aware number.
        String plotCountStr = String.format(NumberFormatUtils.formatDouble(plotCount, getLocale()));
        plotsTV.setText(plotCountStr);
        Double farmerCroppedArea = UnitConversionHelper.toAreaUnits(NumberFormatUtils.parseDoubleSafe(croppedArea));
        acresTV.setText(NumberFormatUtils.formatDouble(farmerCroppedArea, getLocale()));
        if (!StringUtils.isEmpty(UnitConversionHelper.getAreaUnitName())) {
            areaUnitTV.setText(UnitConversionHelper.getAreaUnitName());
        } else {
            areaUnitTV.setText(getString(R.string.lbl_NA));
        }

        plantsUnitTV.setText(UnitConversionHelper.plantUnitName);
        // The plants column is hidden when totalPlants is null, empty or not greater than zero. In
        // that case plots and acres each get weight 1.5 instead of 1.0, widening them to fill the
        // row.
        if (totalPlants == null || totalPlants.length() <= 0
                || !(NumberFormatUtils.parseDoubleSafe(totalPlants) > 0)) {
            plantsLL.setVisibility(View.GONE);
            plantsVerticalLineView.setVisibility(View.GONE);
            LinearLayout.LayoutParams plantsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f);
            plotsLL.setLayoutParams(plantsParams);
            acresLL.setLayoutParams(plantsParams);
        } else {
            plantsLL.setVisibility(View.VISIBLE);
            plantsVerticalLineView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams plantsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            plotsLL.setLayoutParams(plantsParams);
            acresLL.setLayoutParams(plantsParams);
            plantsTV.setText(NumberFormatUtils.formatDouble(NumberFormatUtils.parseDoubleSafe(totalPlants), getLocale()));
        }

        // The photo is loaded only when the farmer's signature file record is marked primary, from
        // the photo directory plus that file name. Otherwise the default illustration is shown.
        FileMaster fileMaster = getHelper().getSignatureFile(farmerLocalId, getString(R.string.tabletype_farmerMaster));
        if (fileMaster != null && fileMaster.isPrimary()) {
            new ImageLoadTask(getPhotoPath() + fileMaster.getFileName(), photoIV, R.drawable.farmer_default_image_illustration, false).execute();
        } else {
            photoIV.setImageResource(R.drawable.farmer_default_image_illustration);
        }

    }

    /**
     * cancel(true) allows the running thread to be interrupted. The field is cleared only when the
     * task was not already cancelled, and the other cancel methods below follow the same pattern.
     */
    public final void cancelAdditionalConfigTask() {
        if (additionalConfigTask != null && !additionalConfigTask.isCancelled()) {
            additionalConfigTask.cancel(true);
            additionalConfigTask = null;
        }
    }

    public final void cancelAttributesTask() {
        if (attributesTask != null && !attributesTask.isCancelled()) {
            attributesTask.cancel(true);
            attributesTask = null;
        }
    }

    public final void cancelCropLoadTask() {
        if (cropLoadTask != null && !cropLoadTask.isCancelled()) {
            cropLoadTask.cancel(true);
            cropLoadTask = null;
        }
    }

    public final void cancelTagsTask() {
        if (tagsTask != null && !tagsTask.isCancelled()) {
            tagsTask.cancel(true);
            tagsTask = null;
        }
    }

    public final void cancelSurveyFormsTask() {
        if (surveyFormsTask != null && !surveyFormsTask.isCancelled()) {
            surveyFormsTask.cancel(true);
            surveyFormsTask = null;
        }
    }

    public final void cancelPermissionsTask() {
        if (permissionsTask != null && !permissionsTask.isCancelled()) {
            permissionsTask.cancel(true);
            permissionsTask = null;
        }
    }

    /**
     * Logs the analytics event and, when canAddPlot is set, clears the tag filter preference and
     * opens plot registration. Request code 3 matches the plot branch of onActivityResult.
     */
    public static void launchAddPlot(MelveLixActivity activity) {
        Bundle params = new Bundle();
        params.putString("category", activity.getString(R.string.module_farmerlist));
        params.putString("label", activity.getString(R.string.feature_addnewPlot));
        params.putString("action", activity.getString(R.string.action_click));
        params.putString("customType", "farmerId");
        params.putString("customValue", String.valueOf(activity.farmerId));
        AnalyticsLogger.logEvent(activity.getApp(), params);
        if (activity.canAddPlot) {
            activity.clearSharedPreferences(activity, "TAG_FILTER_PREFERENCE");
            Intent intent = new Intent(activity, RegisterPlotActivity.class);
            intent.putExtra("farmerLocalId", activity.farmerLocalId);
            activity.startActivityForResult(intent, 3);
        } else {
            activity.showToast(R.string.not_authorised);
        }
    }

    /**
     * Runs on TagsTask's background thread. It keeps only the selected tags, after removing
     * unselected ones that are valid to a past date, and builds an adapter whose callback unlinks
     * a tapped tag. That callback saves the remaining list and records a farmer-tag transaction.
     */
    public static void loadTags(MelveLixActivity activity) {
        List<TagMasterObj> tagList = new ArrayList<>();
        List<TagMasterObj> tags = TagMaster.getTagListForTagType(activity.getHelper().openDatabase(), activity.extras, activity);
        List<TagMasterObj> removeTags = new ArrayList<>();
        for (TagMasterObj tag : tags) {
            if (tag.isValidToPastDate() && !tag.isSelected()) {
                removeTags.add(tag);
            }
        }
        tags.removeAll(removeTags);
        for (TagMasterObj tag : tags) {
            if (tag.isSelected()) {
                tagList.add(tag);
            }
        }
        // The callback runs on the UI thread when an item is acted on, and it saves and records
        // the transaction there synchronously.
        activity.tagsAdapter = new TagAdapter(tagList, (data, position) -> {
            if (tagList != null && !tagList.isEmpty()) {
                // remove(Object) drops the first element equal to data; when the last tag is
                // removed, an empty list is saved below.
                tagList.remove(data);
                activity.tagsAdapter.notifyDataSetChanged();
            }
            FarmerTagManager tagManager = FarmerTagManager.getInstance(activity);
            tagManager.saveTags(activity.farmerLocalId, activity.farmerId, null, tagList);

            TransactionBuilder transactionBuilder = new TransactionBuilder(activity);
            // The farmer is reloaded by local id if bindFarmerDetails has not set it, because its
            // _id is needed as the transaction reference.
            if (activity.farmer == null) {
                activity.farmer = activity.helper.getFarmerByLocalId(activity.farmerLocalId);
            }
            transactionBuilder.farmer = activity.farmer;
            transactionBuilder.transactionName = activity.getString(R.string.userTransaction_label_farmerTag);
            transactionBuilder.entityType = "Farmers";
            transactionBuilder.referenceId = activity.farmer.get_id();
            transactionBuilder.location = activity.getCurrentLocation();
            transactionBuilder.buildTransaction();
        });
    }

    /**
     * Loads the additional-field switches off the UI thread and then shows each optional field
     * whose value is "1". Fields with any other value keep the GONE state set in onCreate.
     */
    public class AdditionalConfigTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            loadAdditionalFieldConfig(MelveLixActivity.this);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (fatherNameEnabled.equals("1")) {
                guardianNameTV.setVisibility(View.VISIBLE);
                guardianNameLabelTV.setVisibility(View.VISIBLE);
            }
            // The mobile row is shown only when the switch is on and the farmer has a number;
            // farmer is non-null here because bindFarmerDetails ran in onCreate.
            if (mobileEnabled.equals("1")) {
                if (!StringUtils.isEmpty(farmer.getMobileNumber())) {
                    mobileRL.setVisibility(View.VISIBLE);
                } else {
                    mobileRL.setVisibility(View.GONE);
                }

            }
            if (dobEnabled.equals("1")) {
                dobTV.setVisibility(View.VISIBLE);
                dobLabelTV.setVisibility(View.VISIBLE);
            }
            if (ageEnabled.equals("1")) {
                ageLabelTV.setVisibility(View.VISIBLE);
                ageTV.setVisibility(View.VISIBLE);
            }
            if (genderEnabled.equals("1")) {
                genderTV.setVisibility(View.VISIBLE);
                genderLabelTV.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Rebuilds the read-only attribute rows: one inflated row per returned dropdown model, with a
     * disabled spinner whose selection shows the farmer's stored value.
     */
    public class AttributesTask extends AsyncTask<Void, Void, ArrayList> {

        @Override
        public ArrayList doInBackground(Void... voids) {
            return loadAttributes(MelveLixActivity.this);
        }

        @Override
        public void onPostExecute(ArrayList companyLookUpfieldsListData) {
            super.onPostExecute(companyLookUpfieldsListData);
            // An empty result leaves any existing rows in place.
            if (!companyLookUpfieldsListData.isEmpty()) {
                if (MelveLixActivity.this.attributesLL != null) {
                    MelveLixActivity.this.attributesLL.removeAllViews();
                }

                for (int j = 0; j < companyLookUpfieldsListData.size(); j++) {
                    MelveLixActivity activity = MelveLixActivity.this;
                    DropdownModel dropdownModel = (DropdownModel) companyLookUpfieldsListData.get(j);

                    View farmerAttribView = View.inflate(activity, R.layout.row_attribute_list, null);
                    activity.attributeLabelTV = farmerAttribView.findViewById(R.id.attribute_label);
                    activity.attributeSpinner = farmerAttribView.findViewById(R.id.attribute);
                    activity.attributeLabelTV.setTextColor(activity.getResources().getColor(R.color.black));
                    activity.attributeLabelTV.setText(dropdownModel.label);
                    AutoTextAdapter dropdownAdapter = new AutoTextAdapter(activity, dropdownModel);
                    activity.attributeSpinner.setEnabled(false);
                    activity.attributeSpinner.setBackground(null);
                    activity.attributeSpinner.setAdapter(dropdownAdapter);
                    if (activity.farmer != null && activity.farmer.get_id() > 0) {
                        // The lowercased field name is looked up as a string resource name, so
                        // "attribute3" resolves to R.string.attribute3 and reads getAttribute3. A
                        // name with no match gives 0, and attributeValue stays null.
                        int attribID = activity.getResources().getIdentifier(dropdownModel.fieldName.toLowerCase(), "string",
                                activity.getPackageName());
                        String attributeValue = null;
                        switch (attribID) {
                            case R.string.attribute1:
                                attributeValue = activity.farmer.getAttribute1();
                                break;
                            case R.string.attribute2:
                                attributeValue = activity.farmer.getAttribute2();
                                break;
                            case R.string.attribute3:
                                attributeValue = activity.farmer.getAttribute3();
                                break;
                            case R.string.attribute4:
                                attributeValue = activity.farmer.getAttribute4();
                                break;
                            case R.string.attribute5:
                                attributeValue = activity.farmer.getAttribute5();
                                break;
                            case R.string.attribute6:
                                attributeValue = activity.farmer.getAttribute6();
                                break;
                            case R.string.attribute7:
                                attributeValue = activity.farmer.getAttribute7();
                                break;
                            case R.string.attribute8:
                                attributeValue = activity.farmer.getAttribute8();
                                break;
                            case R.string.attribute9:
                                attributeValue = activity.farmer.getAttribute9();
                                break;
                            case R.string.attribute10:
                                attributeValue = activity.farmer.getAttribute10();
                                break;
                        }
                        ArrayList<String> attribValuesList = (ArrayList<String>) dropdownModel.values;
                        // A row stays visible only when one option equals the farmer's value and
                        // that value is neither empty nor the select label. With options ["A","B"]
                        // and value "B": k=0 hides the row, k=1 shows it again and selects index
                        // 1. With value "C", the row ends hidden. With no options, the row's
                        // visibility is left unchanged.
                        for (int k = 0; k < attribValuesList.size(); k++) {
                            activity.attributeSpinner.setVisibility(View.VISIBLE);
                            activity.attributeLabelTV.setVisibility(View.VISIBLE);
                            if (attribValuesList.get(k).equals(attributeValue)) {
                                if (StringUtils.isEmpty(attributeValue)
                                        || attributeValue.equalsIgnoreCase(getString(R.string.selectLabel))) {
                                    activity.attributeSpinner.setVisibility(View.GONE);
                                    activity.attributeLabelTV.setVisibility(View.GONE);
                                } else {
                                    activity.attributeSpinner.setSelection(k);
                                }
                                break;
                            } else {
                                activity.attributeSpinner.setVisibility(View.GONE);
                                activity.attributeLabelTV.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Each spinner gets its own listener bound to its own model.
                    activity.attributeSpinner.setOnItemSelectedListener(new SpinnerVisibilityListener(activity, dropdownModel));
                    farmerAttribView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    activity.attributesLL.addView(farmerAttribView);
                }
            }

        }
    }

    /**
     * Counts how many eligible level-1 survey forms this farmer has filled and how many remain
     * unfilled.
     */
    public class SurveyFormsTask extends AsyncTask<Void, Void, List<SurveyFormMaster>> {

        public void onPreExecute() {
            super.onPreExecute();
        }

        public List<SurveyFormMaster> doInBackground(Void... voids) {
            List<SurveyFormMaster> surveyFormMasterList = null;
            // Path: the farmer's village geo, then the geo returned by getStateGeoMaster, then
            // that geo's form mappings, then active forms at form level 1, then forms that are
            // valid or have no validity flag, can be filled out, and have not passed validTill.
            // Any exception makes the result null, and both counts then show "0".
            try {
                surveyFormMasterList = new ArrayList<>();
                List<SurveyFormMaster> activeAddInfoForms = new ArrayList<>();
                Farmers farmers = getHelper().getFarmerByLocalId(farmerLocalId);
                GeoMaster villageGeoMaster = getHelper().getGeoMasterById(farmers.getGeoId());
                if (villageGeoMaster != null) {
                    GeoMaster stateGeoMaster = getStateGeoMaster(villageGeoMaster);
                    int geoMasterID = stateGeoMaster.getGeoId();
                    List<SurveyFormLocationMapping> mappings = getHelper().getSurveyFormLocationMappings(geoMasterID);

                    if (mappings != null) {
                        for (SurveyFormLocationMapping surveyFormLocationMapping : mappings) {

                            SurveyFormMaster surveyFormMaster = getHelper().getSurveyFormMaster(surveyFormLocationMapping.getSurveyFormId());
                            // A mapping whose form master is missing throws here, and the catch
                            // below turns the whole result into null.
                            if (surveyFormMaster.isActive() && surveyFormMaster.getFormLevel() == 1) {
                                activeAddInfoForms.add(surveyFormMaster);
                            }
                        }
                    }
                    if (!activeAddInfoForms.isEmpty()) {
                        int size = activeAddInfoForms.size();
                        for (int i = 0; i < size; i++) {
                            SurveyFormMaster surveyFormMaster = activeAddInfoForms.get(i);
                            // isCanFillOut is unboxed in the condition, so a null value throws and
                            // likewise yields a null result.
                            Boolean isCanFillOut = surveyFormMaster.isCanFillOut();
                            // compareTo <= 0 keeps forms whose validTill is today or later: valid
                            // till 31 March and today 30 March is kept, today 1 April is dropped.
                            if (((surveyFormMaster.getFormValid() == null || surveyFormMaster.getFormValid()) && isCanFillOut) && DateUtils.getCurrentDate(MelveLixActivity.this).compareTo(DateUtils.parseDateWithZone(MelveLixActivity.this, surveyFormMaster.getValidTill(), Boolean.FALSE)) <= 0) {
                                surveyFormMasterList.add(surveyFormMaster);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                surveyFormMasterList = null;
            }
            return surveyFormMasterList;
        }

        public void onPostExecute(List<SurveyFormMaster> farmerSurveyListData) {
            super.onPostExecute(farmerSurveyListData);
            closeProgress();
            if (farmerSurveyListData != null && !farmerSurveyListData.isEmpty()) {
                int filledCount = 0;
                int unFilledCount = 0;
                for (int i = 0; i < farmerSurveyListData.size(); i++) {
                    SurveyFormMaster surveyFormMaster = farmerSurveyListData.get(i);
                    int surveyID = surveyFormMaster.getSurveyFormId();
                    // A form counts as filled when a farmer survey id greater than zero exists for
                    // this form and this farmer. With 3 eligible forms and 1 saved survey, the
                    // counts are 1 filled and 2 unfilled.
                    int frmSurID = FarmerSurvey.selectFarmerSurvey(MelveLixActivity.this, surveyID, farmerLocalId);
                    if (frmSurID > 0) {
                        filledCount++;
                    } else {
                        unFilledCount++;
                    }
                }

                filledFormsTV.setText("" + filledCount);
                unfilledFormsTV.setText("" + unFilledCount);
            } else {
                filledFormsTV.setText("0");
                unfilledFormsTV.setText("0");
            }

        }
    }

    /**
     * Reloads the farmer's aggregate record, saves the first one, and binds the profile again with
     * its plot, area and plant values.
     */
    public class CropLoadTask extends AsyncTask<Void, Void, FarmerRecord> {
        CropLoadTask() {
            super();
        }

        @Override
        public FarmerRecord doInBackground(Void... params) {
            ArrayList<FarmerRecord> objectList = farmerCropsLoader.getEntityListByFarmer(farmerLocalId);
            // The loader must return at least one record for this farmer, because the first
            // element is read unconditionally.
            return farmerCropsLoader.saveEntity(objectList.get(0));
        }

        @Override
        public void onPostExecute(FarmerRecord result) {
            super.onPostExecute(result);
            if (result != null) {
                // bindFarmerDetails, called next, recounts active crops and overwrites this
                // plotCount; croppedArea and totalPlants are kept.
                plotCount = result.sowingCount;
                croppedArea = result.croppedArea;
                totalPlants = result.extraInfo;
                bindFarmerDetails();
            }
        }
    }

    /**
     * Shows the loading bar, builds the tag adapter in the background, then attaches it to a
     * horizontal layout and hides the bar.
     */
    public class TagsTask extends AsyncTask<Void, Void, Void> {

        public void onPreExecute() {
            super.onPreExecute();
            loadingPB.setVisibility(View.VISIBLE);
        }

        public Void doInBackground(Void... voids) {
            loadTags(MelveLixActivity.this);
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            FormTextUtils.setLinearLayout(LinearLayoutManager.HORIZONTAL,
                    false,
                    tagsRV);
            tagsRV.setAdapter(tagsAdapter);
            tagsAdapter.notifyDataSetChanged();
            loadingPB.setVisibility(View.GONE);
        }
    }

    /**
     * Derives the three permission flags from user operations. Adding a plot needs flist_addplot
     * to be active and visible while SubVarietyMasking is absent, inactive or invisible: an
     * active, visible addplot with an active, visible masking operation gives false.
     */
    public class PermissionsTask extends AsyncTask<Void, Void, Void> {

        public Void doInBackground(Void... voids) {
            UserOperation userOperationAddPlot = helper.getUserOperation("flist_addplot");
            UserOperation userOperationAddInfo = helper.getUserOperation("flist_addinfo");
            UserOperation userOperationManageTags = helper.getUserOperation("flist_managefarmertags");
            UserOperation userOperationVarMasking = helper.getUserOperation("SubVarietyMasking");
            canAddPlot = (userOperationAddPlot != null && userOperationAddPlot.isActive() && userOperationAddPlot.isVisible() && (userOperationVarMasking == null || !userOperationVarMasking.isActive() || !userOperationVarMasking.isVisible()));
            canAddInfo = (userOperationAddInfo != null && userOperationAddInfo.isActive() && userOperationAddInfo.isVisible());
            canManageTags = (userOperationManageTags != null && userOperationManageTags.isActive() && userOperationManageTags.isVisible());
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Tags are loaded only when the user may manage them; otherwise the tag list is never
            // built.
            if (canManageTags) {
                cancelTagsTask();
                tagsTask = new TagsTask();
                tagsTask.execute();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float percentage = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        if (percentage == 1.0f) {
            // At full collapse, the title is set once per transition: a first name "farmer" with
            // code "F001" becomes "Farmer (F001)". The code also goes into the subtitle, and the
            // header name and id are hidden.
            if (isTitleCollapsed) {
                isTitleCollapsed = !isTitleCollapsed;
                collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
                if (farmer.getFarmerCode() != null && !StringUtils.isEmpty(farmer.getFarmerCode())) {
                    collapsingToolbar.setTitle(StringUtils.capitalize(farmer.getFirstName()) + " (" + farmer.getFarmerCode() + ")");
                } else {
                    collapsingToolbar.setTitle(StringUtils.capitalize(farmer.getFirstName()));
                }
                getSupportActionBar().setSubtitle(FormTextUtils.startBuilder("").append(farmer.getFarmerCode()).toString());
                idTV.setVisibility(View.GONE);
                nameTV.setVisibility(View.GONE);
            }
        } else if (percentage < 1f) {
            // Below full collapse, the header views are restored once and the toolbar title is
            // cleared until the next full collapse.
            if (!isTitleCollapsed) {
                isTitleCollapsed = !isTitleCollapsed;
                collapsingToolbar.setTitle("");
                nameTV.setVisibility(View.VISIBLE);
                idTV.setVisibility(View.VISIBLE);
            }
        }
    }
}
