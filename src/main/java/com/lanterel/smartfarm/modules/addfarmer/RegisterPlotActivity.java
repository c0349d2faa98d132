/*
 * Registers a plot for a farmer, then leads the user through that plot's crop activity forms one
 * at a time, and ends on a completion screen. onCreate opens PlotRegistrationFragment with this
 * activity as its listener. The Next button validates the plot fields and starts the fragment's
 * save, and the fragment reports the saved plot through onPlotSaved. That callback loads the saved
 * record, builds a sorted list of active forms, fills the header card and opens the first form.
 * The static currentActivityIndex holds the position: -1 is the plot form, 0 to size-1 is the form
 * at that element of activityMasters; Next saves the current form before advancing, Previous and
 * Back step back, and from index 0 they return to the plot form.
 */
package com.lanterel.smartfarm.modules.addfarmer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.addfarmer.fragments.FarmerPlotCardViewFragment;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.SuccessLoadingView;

import app.farmer.register.ActivitySequenceComparator;
import app.form.actions.CropActivityFormFragment;
import app.form.actions.PhotoCountComparator;
import app.form.actions.PlotRegistrationFragment;
import app.form.actions.ConfirmSaveClickListener;
import app.form.actions.DialogCancelListener;
import app.form.actions.PlotRegistrationAlertDialog;
import app.data.query.UnitConversionHelper;
import app.util.PrefsHelper;
import app.util.ActionCodes;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.camera.CameraLauncher;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for all its buttons and as the save callback for the plot form, so
 * both paths change the same navigation fields.
 */
public class RegisterPlotActivity extends BaseActivity implements View.OnClickListener,
        PlotRegistrationFragment.OnPlotSavedListener {
    /**
     * Used as the fragment tag when the plot registration alert dialog is shown.
     */
    public static final String TAG = RegisterPlotActivity.class.getSimpleName();
    public FarmerPlotCardViewFragment plotCardFragment;
    public CropActivityFormFragment activityFragment;
    public AdvancedTextView nextButton;
    public AdvancedTextView previousButton;
    public AdvancedTextView closeButton;
    public AdvancedTextView areaAuditText;
    public AdvancedTextView surveyFormView;
    public PlotRegistrationFragment plotDetailsFragment;
    /**
     * Forms to show after a plot is saved, filtered and sorted in onPlotSaved; the field stays
     * null until that callback runs with a saved plot.
     */
    public List<ActivityMaster> activityMasters;
    /**
     * Static, so every instance of this activity in the process shares it; onCreate resets it to
     * -1 so a new screen starts on the plot form. The value -1 means the plot form, and 0 to
     * activityMasters.size()-1 index the activity form being shown.
     */
    public static int currentActivityIndex = -1;
    /**
     * Stays 0 until onPlotSaved copies the saved plot's id into it; it is handed to the plot form
     * again when the user steps back from the first activity form.
     */
    public int elnoTorLocalId;
    public int farmerLocalId;
    public RelativeLayout mainLayout;
    public boolean isPlantation;
    public CardView detailsCardView;
    public CardView headerCardView;
    public LinearLayout tabsContainer;
    public int elnoTorStageLocalId;
    public int fileMasterLocalId;
    public SuccessLoadingView successLoadingView;
    public RelativeLayout completeLayout;
    public ImageButton addFarmerButton;
    public ImageButton areaAuditButton;
    public ImageButton addPlotButton;
    /**
     * formClearRequired is set by onPlotSaved and, while true, makes the next showActivityFragment
     * delete this plot's stored activity records once; fromFarmerRegistration is read from the
     * launching intent.
     */
    public boolean fromFarmerRegistration, formClearRequired = Boolean.FALSE;
    public Toolbar toolbar;
    public ScrollView scrollView;
    /**
     * The saved plot record loaded in onPlotSaved; area audit, the activity forms and the
     * back-press dialog all depend on it being non-null.
     */
    public FarmerCrops elnoTor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot_registration);

        headerCardView = findViewById(R.id.cvFragmentHeader);
        plotCardFragment = (FarmerPlotCardViewFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentHeader);
        nextButton = findViewById(R.id.tvNextButton);
        previousButton = findViewById(R.id.tvPreviousButton);
        surveyFormView = findViewById(R.id.tvSurveyForm);
        successLoadingView = findViewById(R.id.success_loading_view);
        closeButton = findViewById(R.id.tvClose);
        areaAuditButton = findViewById(R.id.ibAreaAudit);
        addFarmerButton = findViewById(R.id.ibAddFarmer);
        addPlotButton = findViewById(R.id.ibAddPlot);
        completeLayout = findViewById(R.id.rlcomplete);
        tabsContainer = findViewById(R.id.llTabs_container);
        mainLayout = findViewById(R.id.rvMain);
        detailsCardView = findViewById(R.id.cvFragmentDetails);
        toolbar = findViewById(R.id.tool_bar);
        scrollView = findViewById(R.id.svdetails);

        // Previous starts hidden because the screen opens on the plot form at index -1;
        // updateNavigationButtons shows it later.
        previousButton.setVisibility(View.INVISIBLE);
        areaAuditText = findViewById(R.id.atvAreaAudit);

        closeButton.setOnClickListener(this);
        areaAuditButton.setOnClickListener(this);
        addPlotButton.setOnClickListener(this);
        addFarmerButton.setOnClickListener(this);

        completeLayout.setVisibility(View.GONE);

        // Extras are optional; without them farmerLocalId stays 0 and fromFarmerRegistration stays
        // false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            farmerLocalId = bundle.getInt("farmerLocalId");
            fromFarmerRegistration = bundle.getBoolean("isFromFarmerRegistration");
        }
        // Reset here because the field is static and may still hold the index left behind by an
        // earlier instance.
        currentActivityIndex = -1;
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);

        // The plot card stays hidden until a plot has been saved
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(plotCardFragment);
        // The header card is hidden together with the fragment it holds; onPlotSaved shows both
        // again.
        headerCardView.setVisibility(View.GONE);
        fragmentTransaction.commit();

        setToolbar(R.string.lbl_reg_plot);
        // elnoTorLocalId is still 0 here, which the duplicate-name check in onClick treats as a
        // new plot.
        showPlotDetails(elnoTorLocalId);

        // Toolbar navigation goes through onBackPressed, so it follows the same step-back rules as
        // the system Back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Steps back one screen. On an activity form it moves to the previous form, or to the plot
     * form from index 0; once the completion view is visible it finishes without setting a result.
     * On the plot form it opens PlotRegistrationAlertDialog if a plot was already saved, otherwise
     * it finishes.
     */
    @Override
    public void onBackPressed() {
        if (currentActivityIndex > -1) {
            if (successLoadingView.isShown()) {
                finishWithResult(null);
            } else {
                goToPreviousActivity(R.id.tvPreviousButton);
            }
        } else {
            /*
             * If a plot has already been saved, show the plot registration alert.
             * Else close the screen.
             * */
            if (elnoTor != null && elnoTor.get_id() > 0) {
                PlotRegistrationAlertDialog plotRegistrationAlertDialog = new PlotRegistrationAlertDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("farmerLocalId", farmerLocalId);
                plotRegistrationAlertDialog.setArguments(bundle);
                plotRegistrationAlertDialog.show(getSupportFragmentManager(), TAG);
            } else {
                finishWithResult(null);
            }
        }
    }

    /**
     * Moves one step back and refreshes the buttons. Example: at index 2 it opens element 1,
     * navigateActivity lowers the index to 1, and the title is then read from element 1. At index
     * 0 it passes activity id 0, which navigateActivity does not use there because it opens the
     * plot form instead.
     */
    public final void goToPreviousActivity(int buttonId) {
        if (currentActivityIndex > 0) {
            navigateActivity(activityMasters.get(currentActivityIndex - 1).getActivityId(), buttonId);
            // The index was already decremented inside navigateActivity, so this reads the name of
            // the form now on screen.
            surveyFormView.setText(activityMasters.get(currentActivityIndex).getActivityNameTrn());
        } else {
            navigateActivity(0, buttonId);
        }
        updateNavigationButtons();
    }

    /**
     * Builds a new plot form on each call, passing the farmer, plot, stage and file ids it should
     * load, and replaces whatever sits in the details container. The header card and the form
     * title are hidden; onPlotSaved and the Next path make them visible again.
     */
    public final void showPlotDetails(int elnoTorId) {
        hideSoftKeyboard();
        plotDetailsFragment = new PlotRegistrationFragment();
        // Registering this activity as the listener lets the fragment report a saved plot through
        // onPlotSaved.
        plotDetailsFragment.listener = this;
        Bundle bundle = new Bundle();
        bundle.putInt("farmerLocalId", farmerLocalId);
        bundle.putInt("elnoTorLocalId", elnoTorId);
        bundle.putInt("elnoTorStageLocalId", elnoTorStageLocalId);
        bundle.putInt("fileMasterLocalId", fileMasterLocalId);
        plotDetailsFragment.setArguments(bundle);
        PlotRegistrationFragment plotFragment = plotDetailsFragment;
        // The saved plot, null before the first save, is handed over directly rather than through
        // the bundle; the farmer lookup runs only when both the plot and the fragment's base
        // activity are non-null.
        plotFragment.elnoTor = elnoTor;
        if (plotFragment.elnoTor != null && plotFragment.getBaseActivity() != null) {
            plotFragment.farmer = plotFragment.getBaseActivity().getHelper()
                    .getFarmerById(plotFragment.elnoTor.getFarmer_id());
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.fragmentDetails, plotDetailsFragment);
        headerCardView.setVisibility(View.GONE);
        surveyFormView.setVisibility(View.GONE);
        fragmentTransaction.commit();
    }

    /**
     * Handles every button on the screen. The Next case serves both steps of the flow: it saves an
     * open activity form, or it validates and saves the plot form, depending on
     * currentActivityIndex.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ibAreaAudit:
                Intent intent = new Intent(RegisterPlotActivity.this, MeasureAreaActivity.class);
                // Relies on elnoTor, which is set only in onPlotSaved.
                Farmers farmers = getHelper().getFarmerById(elnoTor.getFarmer_id());
                Lands lands = getHelper().getLandById(elnoTor.getLand_id());
                Crops crops = getHelper().getCropForElnoTor(elnoTor);
                // Farmer, plot and crop are read again from the database for the saved plot, and
                // the plot's local id comes from elnoTorLocalId, which onPlotSaved sets together
                // with elnoTor.
                intent.putExtra("farmerName", farmers.getFirstName().trim());
                intent.putExtra("plotNumber", lands.getLandName());
                intent.putExtra("cropName", crops.getCropNameTrn());
                intent.putExtra("cropVariety", crops.getCropTypeDescTrn());
                intent.putExtra("elnoTor_id", elnoTorLocalId);
                intent.putExtra("farmer_local_id", farmerLocalId);
                startActivity(intent);
                break;

            case R.id.ibAddPlot:
                // Both branches restart this screen for the same farmer with RESULT_OK. The new
                // instance gets only farmerLocalId, so its fromFarmerRegistration reads false. The
                // second branch also hides the completion layout before finishing.
                if (fromFarmerRegistration) {
                    Intent data = new Intent(RegisterPlotActivity.this, RegisterPlotActivity.class);
                    data.putExtra("farmerLocalId", farmerLocalId);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    startActivity(data);
                } else {
                    completeLayout.setVisibility(View.GONE);
                    Intent data = new Intent(RegisterPlotActivity.this, RegisterPlotActivity.class);
                    data.putExtra("farmerLocalId", farmerLocalId);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    startActivity(data);
                }
                break;
            case R.id.tvClose:
                // Records in preferences that farmer data changed, then returns RESULT_OK with an
                // intent that carries no extras.
                PrefsHelper.saveIsFarmerDataUpdated(RegisterPlotActivity.this, true);
                setResult(Activity.RESULT_OK, new Intent(RegisterPlotActivity.this, RegisterPlotActivity.class));
                finish();
                break;
            case R.id.ibAddFarmer:
                // Finishes this screen without setting a result, then opens farmer registration
                // with FLAG_ACTIVITY_CLEAR_TOP. That flag reuses a farmer registration instance
                // already in the task and closes the activities above it.
                finishWithResult(null);
                Intent data = new Intent(RegisterPlotActivity.this, RegisterFarmerActivity.class);
                data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(data);
                break;

            case R.id.tvPreviousButton:
                goToPreviousActivity(v.getId());
                break;
            case R.id.tvNextButton:
                // Activity-form branch: it runs only when forms exist and the index points at one
                // of them.
                if (activityMasters != null && !activityMasters.isEmpty()) {
                    if (currentActivityIndex >= 0 && currentActivityIndex < activityMasters.size()) {
                        boolean isActivitySaved;
                        try {
                            // A form is saved only after checkAndEnableGpsBasedOnLookupValues
                            // returns true. A false check or any exception counts as unsaved,
                            // which keeps the user on the same form.
                            if (activityFragment.getBaseActivity()
                                    .checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_activity)) {
                                isActivitySaved = activityFragment.saveActivity();
                            } else {
                                isActivitySaved = false;
                            }
                        } catch (Exception e) {
                            isActivitySaved = false;
                        }
                        if (isActivitySaved) {
                            nextButton.setEnabled(true);
                            // The last form leads to the completion view instead of another form,
                            // and the index stays on the last element.
                            if (currentActivityIndex == activityMasters.size() - 1) {
                                showCompletionView();
                            } else {
                                // Example with three forms: saving at index 0 opens element 1 and
                                // raises the index to 1, so the title below is read from element
                                // 1.
                                navigateActivity(activityMasters.get(currentActivityIndex + 1).getActivityId(), v.getId());
                                surveyFormView.setVisibility(View.VISIBLE);
                                surveyFormView.setText(activityMasters.get(currentActivityIndex).getActivityNameTrn());
                            }
                            updateNavigationButtons();
                        }
                    }
                }

                // Plot-form branch. It runs only when the click started on the plot form, because
                // the branch above only raises an index that was already 0 or more. Each check
                // below stops at its first failure with a toast or a field error, leaving
                // isPlotValid false.
                if (currentActivityIndex == -1) {
                    PlotRegistrationFragment plotFragment = plotDetailsFragment;
                    boolean isPlotValid = false;
                    String plotName = plotFragment.plotName.getText().toString().trim();
                    // A name that is empty after trimming blocks the save and focuses the name
                    // field with the keyboard open.
                    if (plotName.isEmpty()) {
                        plotFragment.showToast(R.string.enterPlot);
                        plotFragment.plotName.requestFocus();
                        plotFragment.getBaseActivity().showSoftKeyboard();
                    } else {
                        boolean plotExists = false;
                        try {
                            // The match against the farmer's existing plots ignores case, so "Plot
                            // A" and "plot a" count as the same name. If the lookup throws, the
                            // exception is caught and the name counts as free.
                            List<Lands> farmerLands = plotFragment.getBaseActivity().getHelper()
                                    .getLandsByFarmerId(plotFragment.farmerLocalId);
                            if (farmerLands != null && !farmerLands.isEmpty()) {
                                boolean nameTaken = false;
                                for (Lands land : farmerLands) {
                                    if (land.getLandName() != null && land.getLandName().equalsIgnoreCase(plotName)) {
                                        nameTaken = true;
                                        break;
                                    }
                                }
                                // A new plot may not reuse the name of another plot of the same farmer
                                if (nameTaken && plotFragment.elnoTorLocalId == 0) {
                                    plotFragment.showToast(R.string.plotExist);
                                    plotFragment.plotName.requestFocus();
                                    plotFragment.getBaseActivity().showSoftKeyboard();
                                    plotExists = true;
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (!plotExists) {
                            // A crop id of 0 means no crop has been picked.
                            if (plotFragment.cropId == 0) {
                                plotFragment.showToast(R.string.validcrops);
                                plotFragment.getBaseActivity().hideSoftKeyboard();
                            } else {
                                // Counts GeoMaster entries whose full name equals the typed
                                // location, ignoring case, and keeps the id of the last match in
                                // geoId. With no match, geoId keeps whatever value the form
                                // already held.
                                String locationName = plotFragment.districtField.getText().toString();
                                int locationMatches = 0;
                                for (GeoMaster geoMaster : plotFragment.getBaseActivity().getHelper().getGeoMasters()) {
                                    if (geoMaster.getNametoRoot().equalsIgnoreCase(locationName.toLowerCase())) {
                                        locationMatches++;
                                        plotFragment.geoId = geoMaster.getGeoId();
                                    }
                                }
                                // Computed once and reused by the photo-date rule and by the
                                // validity check below.
                                boolean isSowingDateEmpty = plotFragment.sowingDate.getText().toString().trim().isEmpty();
                                // Passes with exactly one match, or with none when geoId was
                                // already non-zero. Two entries with the same name give a count of
                                // 2 and send the user to validateLocationFields.
                                if (plotFragment.geoId != 0 && locationMatches <= 1) {
                                    // When the form holds a photo file name, a date is required.
                                    // The message asks for a sowing date when neither isPlantation
                                    // nor isSowingMode is set, and for a plantation date
                                    // otherwise.
                                    String stageName = plotFragment.photoFileName;
                                    if (stageName != null && !stageName.isEmpty() && isSowingDateEmpty) {
                                        if (!plotFragment.isPlantation && !plotFragment.isSowingMode) {
                                            plotFragment.sowingDateLayout.setError(plotFragment.getString(R.string.pleaseentersoiwngdate));
                                        } else {
                                            plotFragment.sowingDateLayout.setError(plotFragment.getString(R.string.plantation_alert_enterPlantationDate));
                                        }
                                        plotFragment.sowingDate.requestFocus();
                                    } else {
                                        // The entered value is stored on the form before any
                                        // check; null or 0 falls through to the mandatory-value
                                        // toast below.
                                        Double plotArea = plotFragment.croppedArea.getDouble();
                                        plotFragment.area = plotArea;
                                        if (plotArea != null && plotArea != 0.0) {
                                            // Without the lookup row the limit stays 0.0, so any
                                            // positive value exceeds it: 1.5 against 0.0 is
                                            // rejected.
                                            double maxArea = 0.0;
                                            CompanyLookupValues maxAreaLookup = plotFragment.getBaseActivity().getHelper()
                                                    .getCompanyLookupValue(plotFragment.getString(R.string.lookUpValues_shortCode_maxPlotAreaLimit),
                                                            plotFragment.getString(R.string.lookUpValues_tableName_maxPlotAreaLimit));
                                            if (maxAreaLookup != null) {
                                                maxArea = Double.parseDouble(maxAreaLookup.getValues());
                                            }
                                            if (!plotFragment.isPlantation) {
                                                // Only non-plantation limits pass through
                                                // UnitConversionHelper.toAreaUnits; the plantation
                                                // limit is used as stored, in line with the count
                                                // message chosen below.
                                                maxArea = UnitConversionHelper.toAreaUnits(maxArea);
                                            }
                                            String maxMessage = plotFragment.isPlantation
                                                    ? plotFragment.getBaseActivity().getResources()
                                                    .getString(R.string.plantation_count_max_validation)
                                                    : plotFragment.getBaseActivity().getResources()
                                                    .getString(R.string.croppedareavaluevalidation);
                                            // Set true here and cleared by any later failed check,
                                            // so each remaining check runs only while it is still
                                            // true.
                                            isPlotValid = true;
                                            // Example for a plantation: with a limit of 500 and
                                            // 650 entered, 650 > 500 shows the count message
                                            // followed by 500 formatted for the user's locale.
                                            if (plotArea > maxArea) {
                                                plotFragment.showToast(maxMessage + " " + NumberFormatUtils.formatNumber(maxArea,
                                                        plotFragment.getBaseActivity().getCurrentUser().getUserLocale()));
                                                plotFragment.croppedArea.requestFocus();
                                                plotFragment.getBaseActivity().showSoftKeyboard();
                                                isPlotValid = false;
                                            }
                                            // The sowing date may not lie beyond the configured validity period
                                            if (isPlotValid && !isSowingDateEmpty && !plotFragment.isPlantation
                                                    && !plotFragment.isSowingMode) {
                                                Date sowingDate = DateUtils.parseDate(plotFragment.getBaseActivity(),
                                                        plotFragment.sowingDate.getText().toString(), Boolean.FALSE);
                                                Date currentDate = DateUtils.getCurrentDate(plotFragment.getBaseActivity().getApp());
                                                CompanyLookupValues validityLookup = plotFragment.getBaseActivity().getHelper()
                                                        .getCompanyLookupValue(plotFragment.getString(R.string.lookUpValues_shortCode_ElnoTor_SowingDateValidity),
                                                                plotFragment.getString(R.string.mobile_config));
                                                Date lastValidDate = DateUtils.getDateAfter(currentDate,
                                                        validityLookup != null ? Integer.parseInt(validityLookup.getValues()) : 6);
                                                if (lastValidDate == null) {
                                                    plotFragment.showToast(plotFragment.getString(R.string.unknownerror));
                                                    isPlotValid = false;
                                                } else if (sowingDate != null && lastValidDate.compareTo(sowingDate) < 0) {
                                                    plotFragment.showToast(plotFragment.getString(R.string.date) + " "
                                                            + plotFragment.getString(R.string.should_be_less) + " "
                                                            + DateUtils.formatDate(plotFragment.getBaseActivity(), lastValidDate));
                                                    plotFragment.sowingDate.requestFocus();
                                                    plotFragment.getBaseActivity().hideSoftKeyboard();
                                                    isPlotValid = false;
                                                }
                                            }
                                            // A plantation age above 266 is rejected; an empty age
                                            // field skips the check.
                                            if (isPlotValid && plotFragment.isPlantation) {
                                                if (plotFragment.plantationAge != null
                                                        && plotFragment.plantationAge.getText() != null
                                                        && !plotFragment.plantationAge.getText().toString().trim().isEmpty()
                                                        && Integer.parseInt(plotFragment.plantationAge.getText().toString()) > 266) {
                                                    plotFragment.showToast(R.string.toast_max_plantation_age_farmer_registration);
                                                    isPlotValid = false;
                                                }
                                            }
                                            // Entered tags must match the selected tags exactly
                                            if (isPlotValid && !plotFragment.tagsEditText.getText().toString().trim().isEmpty()) {
                                                List<TagMasterObj> selectedTags = plotFragment.tagMasters;
                                                if (selectedTags == null || selectedTags.isEmpty()) {
                                                    plotFragment.showToast(R.string.msg_wrongTag);
                                                    plotFragment.tagsEditText.requestFocus();
                                                    plotFragment.getBaseActivity().showSoftKeyboard();
                                                    isPlotValid = false;
                                                } else {
                                                    // The check compares the trimmed length of the
                                                    // joined tag names with the trimmed length of the
                                                    // typed text. For example, "Red" and "Soil" join to
                                                    // "Red Soil ", which trims to 8 characters, and
                                                    // typed "Red Soil" has 8, so it passes.
                                                    String tagNames = "";
                                                    for (TagMasterObj tag : plotFragment.tagMasters) {
                                                        tagNames = tagNames + tag.getTagMaster().getNameToRoot() + " ";
                                                    }
                                                    if (tagNames.trim().length()
                                                            != plotFragment.tagsEditText.getText().toString().trim().length()) {
                                                        plotFragment.showToast(R.string.msg_wrongTag);
                                                        plotFragment.tagsEditText.requestFocus();
                                                        plotFragment.getBaseActivity().showSoftKeyboard();
                                                        isPlotValid = false;
                                                    }
                                                }
                                            }
                                        } else {
                                            // The missing-value message refers to plants for
                                            // plantations and to area otherwise.
                                            if (plotFragment.isPlantation) {
                                                plotFragment.showToast(R.string.plants_mandatory);
                                            } else {
                                                plotFragment.showToast(R.string.area_mandatory);
                                            }
                                            plotFragment.croppedArea.requestFocus();
                                            plotFragment.getBaseActivity().showSoftKeyboard();
                                        }
                                    }
                                } else {
                                    // Lets the form mark the location fields itself when geoId is
                                    // 0 or the typed name matched more than one entry.
                                    plotFragment.validateLocationFields();
                                }
                            }
                        }
                    }

                    // Second stage, reached only by a plot that passed every field check. A
                    // visible, filled pruning date needs a filled plantation date, and
                    // DateUtils.compareDates(pruning, sowing) must return 0 or more.
                    if (isPlotValid) {
                        boolean areDatesValid = true;
                        if (plotFragment.pruningDate.getVisibility() == View.VISIBLE
                                && !plotFragment.pruningDate.getText().toString().trim().isEmpty()) {
                            if (!plotFragment.sowingDate.getText().toString().trim().isEmpty()) {
                                if (!(DateUtils.compareDates(plotFragment.getBaseActivity(),
                                        plotFragment.pruningDate.getText().toString(),
                                        plotFragment.sowingDate.getText().toString()) >= 0
                                        || DateUtils.compareDates(plotFragment.getBaseActivity(),
                                        plotFragment.pruningDate.getText().toString(),
                                        plotFragment.sowingDate.getText().toString()) >= 0)) {
                                    plotFragment.showToast(R.string.toast_plantPruningDatePlantationDateValidation);
                                    plotFragment.pruningDateLayout.setError(plotFragment.getString(R.string.toast_plantPruningDatePlantationDateValidation));
                                    areDatesValid = false;
                                }
                            } else {
                                plotFragment.sowingDateLayout.setError(plotFragment.getString(R.string.plantation_alert_enterPlantationDate));
                                areDatesValid = false;
                            }
                        }
                        // When neither isPlantation nor isSowingMode is set, the plot is saved at
                        // once through SavePlotTask. Otherwise a confirmation dialog opens, and
                        // its positive and negative buttons are handled by
                        // ConfirmSaveClickListener and DialogCancelListener on the form.
                        if (areDatesValid) {
                            if (!plotFragment.isPlantation && !plotFragment.isSowingMode) {
                                plotFragment.new SavePlotTask().execute();
                            } else {
                                // Plantation dates are confirmed by the user before saving
                                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(plotFragment.getBaseActivity()
                                        .getSupportActionBar().getThemedContext(), android.R.style.Theme_Holo_Light);
                                AlertDialog.Builder builder = new AlertDialog.Builder(themeWrapper);
                                // Empty dates are replaced by the "not set" text, so the message
                                // shows both values.
                                String pruningDateText = !plotFragment.pruningDate.getText().toString().trim().isEmpty()
                                        ? plotFragment.pruningDate.getText().toString()
                                        : plotFragment.getBaseActivity().getString(R.string.plantation_notSet);
                                String plantationDateText = !plotFragment.sowingDate.getText().toString().trim().isEmpty()
                                        ? plotFragment.sowingDate.getText().toString()
                                        : plotFragment.getBaseActivity().getString(R.string.plantation_notSet);
                                builder.setMessage(plotFragment.getBaseActivity()
                                        .getString(R.string.plantation_alert_confirmPruningAndSowingDate, plantationDateText, pruningDateText));
                                builder.setPositiveButton(plotFragment.getBaseActivity().getString(R.string.plantation_confirm),
                                        new ConfirmSaveClickListener(plotFragment));
                                builder.setNegativeButton(plotFragment.getBaseActivity().getString(R.string.plantation_goBack),
                                        new DialogCancelListener(plotFragment));
                                AlertDialog dialog = builder.create();
                                // The dialog is skipped while the hosting activity is finishing.
                                if (!plotFragment.getBaseActivity().isFinishing()) {
                                    dialog.show();
                                }
                            }
                            // Runs in both paths once the dates pass, so in the dialog path it
                            // fires before the user has answered.
                            plotFragment.trackSaveEvent();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves one step in the given direction and updates the index. Next opens the given form, then
     * raises the index. Previous opens the plot form when leaving index 0 and the given form
     * otherwise, then lowers the index. Any other button id changes nothing. Example: from -1,
     * Next with element 0's id leaves the index at 0.
     */
    public final void navigateActivity(int pActivityId, int pButtonId) {
        switch (pButtonId) {
            case R.id.tvNextButton:
                showActivityFragment(pActivityId);
                // The index changes after the fragment transaction is committed, and callers then
                // read activityMasters at the new index to set the form title.
                currentActivityIndex++;
                break;
            case R.id.tvPreviousButton:
                if (currentActivityIndex == 0) {
                    showPlotDetails(elnoTorLocalId);
                } else {
                    showActivityFragment(pActivityId);
                }
                currentActivityIndex--;
                break;
            default:
                break;
        }
    }

    /**
     * Opens the form for one activity of the saved plot, passing the activity id, the plot id and
     * the farmer's trimmed first name, and replaces the details container. The scroll view is
     * moved to the top before the new form appears.
     */
    public final void showActivityFragment(int activityId) {
        // Requires elnoTor, so activity forms can only open after a plot is saved.
        Farmers farmers = getHelper().getFarmerById(elnoTor.getFarmer_id());
        hideSoftKeyboard();
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        activityFragment = new CropActivityFormFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        bundle.putInt("elnoTorLocalId", elnoTorLocalId);
        bundle.putString("farmerName", farmers.getFirstName().trim());

        // Set by onPlotSaved. On the first form opened after that, every stored activity of this
        // plot is deleted along with its attributes. The flag is cleared even if a
        // RuntimeException stops the deletion part way.
        if (formClearRequired) {
            try {
                List<ElnoTorActivities> elnoTorActivities = getHelper().getElnoTorActivities(elnoTorLocalId);

                if (elnoTorActivities != null && !elnoTorActivities.isEmpty()) {
                    for (ElnoTorActivities cropActivities : elnoTorActivities) {
                        // Only rows with a positive id are deleted.
                        if (cropActivities != null && cropActivities.get_id() > 0) {
                            int cropActivityId = cropActivities.get_id();
                            ElnoTorActivities.deleteElnoTorActivity(RegisterPlotActivity.this, cropActivityId);
                            ElnoTorActivityAttributes.deleteElnoTorActivityAttributeForActivity(RegisterPlotActivity.this, cropActivityId);
                        }
                    }
                }
            } catch (RuntimeException e) {
            }
            formClearRequired = Boolean.FALSE;
        }

        activityFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentDetails, activityFragment);
        fragmentTransaction.commit();
    }

    /**
     * Relabels Next to Complete on the last form and hides Previous on the plot form. Example with
     * three forms: index 2 shows Complete, index 0 or 1 shows Next, and index -1 hides Previous.
     */
    public final void updateNavigationButtons() {
        if (activityMasters != null && !activityMasters.isEmpty() &&
                currentActivityIndex == activityMasters.size() - 1) {
            nextButton.setText(R.string.lbl_complete);
        } else {
            nextButton.setText(R.string.lbl_next);
        }
        if (currentActivityIndex <= -1) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the tabs, header and details with the completion layout and starts the success
     * animation. Callers ignore the result, which is true on every call.
     */
    public final boolean showCompletionView() {
        hideSoftKeyboard();
        tabsContainer.setVisibility(View.GONE);
        headerCardView.setVisibility(View.GONE);
        detailsCardView.setVisibility(View.GONE);
        mainLayout.setBackgroundResource(R.color.white);
        completeLayout.setVisibility(View.VISIBLE);

        // The Handler is created on the UI thread here, so the delayed start runs there 300 ms
        // later; clearAnimation below runs at once, before that start.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                successLoadingView.startAnimation();
            }
        }, 300);

        successLoadingView.clearAnimation();
        return true;
    }

    /**
     * Called by the plot form with the saved plot's ids. It copies the ids and flags, shows the
     * area audit control only for non-plantation plots, and reloads the plot record. It then
     * collects the qualifying forms for the plot's crop type, orders them, fills the header card
     * and opens the first form. When no form qualifies, it goes straight to the completion view.
     */
    @Override
    public void onPlotSaved(Bundle bundle) {
        // With a null or empty bundle, the earlier ids and elnoTor stay as they were, and the rest
        // of the method still runs on the earlier plot.
        if (bundle != null && !bundle.isEmpty()) {
            elnoTorLocalId = bundle.getInt("elnoTorLocalId");
            elnoTorStageLocalId = bundle.getInt("elnoTorStageLocalId");
            fileMasterLocalId = bundle.getInt("fileMasterLocalId");
            formClearRequired = bundle.getBoolean("isFormClearRequired");
            isPlantation = bundle.getBoolean("isPlantation");

            if (isPlantation) {
                areaAuditButton.setVisibility(View.GONE);
                areaAuditText.setVisibility(View.GONE);
            } else {
                areaAuditButton.setVisibility(View.VISIBLE);
                areaAuditText.setVisibility(View.VISIBLE);
            }

            // Loads the record for the id just received, replacing any earlier plot.
            elnoTor = getHelper().getElnoTorById(elnoTorLocalId);
        }

        if (elnoTor != null && elnoTor.get_id() > 0) {
            Crops crops = getHelper().getCropForElnoTor(elnoTor);
            // Mappings are looked up by the crop type of the plot's crop and
            // ActionCodes.CODE_ALT_ONE. The list is rebuilt on each call, so returning to the plot
            // form and saving again refreshes it.
            List<CustomFormMapping> mappings = getHelper().getCustomFormMappings(crops.getCropTypeId(), ActionCodes.CODE_ALT_ONE);
            activityMasters = new ArrayList<>();
            for (CustomFormMapping mapping : mappings) {
                ActivityMaster activityMaster = getHelper().getActivityMaster(mapping.getActivityId(), ActionCodes.CODE_ALT_ONE);
                // A mapping counts only when its ActivityMaster exists, is active and has
                // isIncludedInFR set.
                if (activityMaster != null && activityMaster.isActive() && activityMaster.isIncludedInFR())
                    activityMasters.add(activityMaster);
            }


            if (activityMasters != null && !activityMasters.isEmpty()) {
                // ActivitySequenceComparator sets the order in which Next and Previous walk the
                // forms.
                Collections.sort(activityMasters, new ActivitySequenceComparator(this));

                // Fill the plot card with the saved plot
                FarmerPlotCardViewFragment cardFragment = plotCardFragment;
                cardFragment.farmerCrops = elnoTor;
                if (cardFragment.farmerCrops != null) {
                    Farmers cardFarmer = cardFragment.getBaseActivity().getHelper()
                            .getFarmerById(cardFragment.farmerCrops.getFarmer_id());
                    Lands cardLand = cardFragment.getBaseActivity().getHelper()
                            .getLandById(cardFragment.farmerCrops.getLand_id());
                    Crops cardCrop = cardFragment.getBaseActivity().getHelper()
                            .getCropForElnoTor(cardFragment.farmerCrops);
                    cardFragment.nameView.setText(cardFarmer.getFirstName());
                    cardFragment.plotNameView.setText(cardLand.getLandName());
                    cardFragment.cropNameView.setText(cardCrop.getCropTypeDescTrn());
                    if (cardFragment.farmerCrops.getSowingDate() != null && !cardFragment.farmerCrops.getSowingDate().isEmpty()) {
                        cardFragment.sowingDateView.setText(DateUtils.formatDisplayDate(cardFragment.getBaseActivity(),
                                DateUtils.parseDate(cardFragment.getBaseActivity(), cardFragment.farmerCrops.getSowingDate())));
                    } else {
                        cardFragment.sowingDateView.setText(R.string.sowingdatena);
                    }
                    cardFragment.croppedAreaView.setText(NumberFormatUtils.formatNumber(cardFragment.farmerCrops.getDoubleArea(),
                            cardFragment.getBaseActivity().getLocale()));
                    // The stage icon is the default picture; a stored photo replaces it below only
                    // when the file exists and decodes to a bitmap.
                    cardFragment.photoView.setImageResource(R.drawable.crop_stage_icon);
                    List<ElnoTorStages> cropStages = cardFragment.getBaseActivity().getHelper()
                            .getElnoTorStages(cardFragment.farmerCrops.get_id());
                    if (!cropStages.isEmpty()) {
                        // Stages are sorted with PhotoCountComparator, and only the first one
                        // supplies the picture.
                        Collections.sort(cropStages, new PhotoCountComparator(cardFragment));
                        String photos = cropStages.get(0).getPhotos();
                        if (photos != null && !photos.isEmpty()) {
                            // Photo file names are resolved in the directory formed by appending
                            // the photopath string to the external storage root.
                            File photoDirectory = new File(Environment.getExternalStorageDirectory()
                                    + cardFragment.getString(R.string.photopath));
                            // The photos column holds comma-separated names, and the last one is
                            // shown: "a.jpg,b.jpg" gives b.jpg.
                            String[] photoNames = photos.split(",");
                            if (photoNames.length > 0) {
                                // The last photo of the stage is shown on the card
                                String photoName = photoNames[photoNames.length - 1];
                                if (photoName != null && !photoName.isEmpty()) {
                                    cardFragment.photoFile = new File(photoDirectory, photoName);
                                    if (cardFragment.photoFile.exists()) {
                                        Bitmap bitmap = CameraLauncher.decodeBitmap(cardFragment.photoFile);
                                        if (bitmap != null) {
                                            cardFragment.photoView.setImageBitmap(bitmap);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The card is shown in this transaction, while navigateActivity commits its own
                // transaction for the first form; this one is committed afterwards.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(plotCardFragment);
                headerCardView.setVisibility(View.VISIBLE);
                // currentActivityIndex is -1 while the plot form is active, so this opens element
                // 0 and leaves the index at 0, which the title line below reads.
                navigateActivity(activityMasters.get(currentActivityIndex + 1).getActivityId(), R.id.tvNextButton);
                surveyFormView.setVisibility(View.VISIBLE);
                surveyFormView.setText(activityMasters.get(currentActivityIndex).getActivityNameTrn());
                fragmentTransaction.commit();
                updateNavigationButtons();
            } else {
                // When no form qualifies for this crop type, the plot registration is finished.
                showCompletionView();
            }
        }
    }

    /**
     * Finishes the screen and sets RESULT_OK only when data is non-null. With null, the caller
     * receives whatever result was set before, or RESULT_CANCELED if none was set. Every call in
     * this class passes null.
     */
    public final void finishWithResult(Intent data) {
        if (data != null) {
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }
}
