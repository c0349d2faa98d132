/*
 * Shows and saves a form for registering a farmer's plot and the crop on it, or for editing an
 * existing one. onActivityCreated binds the views and reads the fragment arguments. It loads the
 * active crops with a raw query and fills the form from an existing elnoTor record when one is
 * given. It also prefills the location fields by walking up the geo hierarchy from the farmer's
 * geo. The crop, sub-variety, geo, tag and camera callbacks store the chosen ids and file names in
 * public fields. SavePlotTask runs the static savePlot off the main thread, which reads those
 * fields and writes the land, the crop row, an optional stage photo with its file record, the tags
 * and user transactions, then passes the result bundle to listener.
 */
package app.form.actions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CropInfoDTO;
import com.lanterel.smartfarm.core.entity.dto.SubVarietyInfoDTO;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.tagmanagement.activity.LinkTagActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.lanterel.smartfarm.modules.views.TagsEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.alertimage.TransactionBuilder;
import app.lanlefen.CropSelectionDialog;
import app.lanlefen.SubVarietyDialog;
import app.data.query.UnitConversionHelper;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.TransactionStore;
import app.farmer.form.FormTextUtils;
import app.farmer.tag.FarmerTagManager;
import app.geo.picker.GeoDialogTask;
import app.geo.picker.GeoSelectionListener;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;
import app.camera.CameraLauncher;
import app.analytics.AnalyticsLogger;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Keeps all form state in public fields so the static savePlot can read it through the fragment it
 * is given. cropTypeId, cropId and subVarietyId stay 0 until a crop or sub-variety is picked in a
 * dialog or restored from elnoTor, and several checks treat 0 as nothing selected.
 */
public class PlotRegistrationFragment extends BaseFragment implements View.OnClickListener, TagsEditText.TagsListener, CropTypeChangeDialog.ConfirmCallback, CropSelectionDialog.CropSelectedListener, CropSelectionDialog.CloseListener, SubVarietyDialog.CloseListener, SubVarietyDialog.SelectionListener, GeoSelectionListener {

    public static final String TAG = PlotRegistrationFragment.class.getSimpleName();
    /**
     * Set together with isPlantation by applyManagementType, which leaves at most one of the two
     * true. The pair decides the area hint, whether the plantation-only fields are visible, and
     * whether savePlot converts the entered area.
     */
    public boolean isSowingMode;
    public boolean isPlantation = false;
    public boolean ready = true;
    /**
     * Read by savePlot, which treats null as 0 before converting it.
     */
    public Double area;
    /**
     * Set in onActivityCreated from the preferred area unit lookup. When it stays null, savePlot
     * leaves the crop's area unit id as it was.
     */
    public UnitMaster areaUnit = null;
    /**
     * An empty value means no photo. savePlot writes the crop stage and file records only when
     * this is non-empty. It is filled from the first stored stage file in edit mode, or from the
     * first file returned by the camera.
     */
    public String photoFileName = "";
    public String placeholder = "";
    /**
     * Copied into the result bundle under "isFormClearRequired". applyClearRequired also sets it.
     */
    public boolean isFormClearRequired = FALSE;
    /**
     * Cleared when the camera is launched and set again in onResume, so further taps on the photo
     * do nothing until the fragment resumes.
     */
    public boolean cameraAvailable = TRUE;
    public String stateHint;
    public String countryHint;
    public String locationHint;
    /**
     * A value of 0 means no country has been chosen yet. The state picker then refuses to open and
     * runs validateLocationFields instead.
     */
    public int countryGeoId = 0;
    /**
     * A value of 0 blocks the district picker in the same way. A new country choice resets it to
     * 0.
     */
    public int stateGeoId = 0;
    /**
     * The geo id saved on the land. It starts from the farmer's or the land's geo and is reset to
     * 0 whenever a higher level is picked, until a lower level sets it again.
     */
    public int geoId;
    /**
     * The tag objects that savePlot stores with the crop. A LinkTagActivity result replaces the
     * list, and onTagRemoved removes entries from it.
     */
    public List<TagMasterObj> tagMasters;
    public OnPlotSavedListener listener;
    /**
     * Null when the form registers a new plot. savePlot creates the object in that case and then
     * replaces it with the row returned by the insert.
     */
    public FarmerCrops elnoTor;
    public CropInfoDTO selectedCrop;
    public SubVarietyInfoDTO selectedSubVariety;
    public ArrayList<CropInfoDTO> crops;
    public ArrayList<SubVarietyInfoDTO> subVarieties;
    public Farmers farmer;
    public int cropTypeId, cropId;
    public int subVarietyId;
    public ImageView ivPlotPhoto;
    public AdvancedEditText sowingDate;
    public NumericEditText croppedArea;
    public AdvancedEditText plotName;
    public AdvancedEditText cropType;
    public AdvancedEditText subVariety;
    public AdvancedEditText plantationAge, pruningDate;
    public TagsEditText tagsEditText;
    public TextInputLayout sowingDateLayout;

    public TextInputLayout pruningDateLayout;
    public TextInputLayout plantationAgeLayout;
    public TextInputLayout croppedAreaLayout;
    public TextInputLayout plotNameLayout;
    /**
     * Filled by the tags listener and sent to LinkTagActivity as the current selection. It is
     * cleared when a crop with a type is picked or when a new tag result arrives.
     */
    public Collection<String> selectedTags;
    public TextInputLayout subVarietyLayout;
    public View rootView;
    public TransactionStore<FarmerCrops> repository;
    public CropSelectionDialog cropDialog;
    public SubVarietyDialog subVarietyDialog;
    public AdvancedTextView linkTagsView;
    /**
     * Local row ids read from the fragment arguments, all 0 when absent. savePlot treats
     * elnoTorLocalId 0 as adding a new crop and reuses the stage id when it is positive.
     */
    public int elnoTorLocalId, farmerLocalId, elnoTorStageLocalId;
    /**
     * When positive, savePlot updates this file record instead of creating a new one.
     */
    public int fileMasterLocalId;
    public EditText countryField, stateField, districtField;
    public TextInputLayout countryLayout, stateLayout, districtLayout, talukaLayout, villageLayout;
    public AdvancedEditText taluka, village;
    /**
     * One watcher is shared by the country, state and district fields, so editing any of them
     * clears the errors on all three layouts.
     */
    public TextWatcher clearErrorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            countryLayout.setError(null);
            stateLayout.setError(null);
            districtLayout.setError(null);
        }
    };

    public PlotRegistrationFragment() {
        // Required empty public constructor
    }

    /**
     * With clearRequired false, the crop, the sub-variety list and the sub-variety are refilled
     * from elnoTor in that order. The list needs the cropTypeId that restoreSelectedCrop sets, and
     * the sub-variety match needs the list. With true, the stored crop's management type is
     * applied only when its crop type differs from the current selection.
     */
    public void applyClearRequired(Boolean clearRequired) {
        isFormClearRequired = clearRequired;
        // if user not cleared form
        if (!clearRequired) {
            restoreSelectedCrop();
            updateSubVarieties();
            restoreSelectedSubVariety();
        } else {
            // cleared and crop selected
            Crops crops = getBaseActivity().getHelper().getCropForElnoTor(elnoTor);
            if (crops.getCropTypeId() != cropTypeId) {
                applyManagementType(crops.getManagementTypeId());
            }
        }
    }

    /**
     * Plantation mode uses the plant unit name with " *". Every other mode falls back to the area
     * label with the area unit.
     */
    public final void updateAreaHint(Boolean isPlantation) {
        if (isPlantation) {
            FormTextUtils.appendAndSetHint(new StringBuilder(), UnitConversionHelper.plantUnitName, " *", croppedAreaLayout);
        } else {
            updateDefaultAreaHint();
        }
    }

    @Override
    public void onCropSelected(int selectedPlotLocalId) {
        cropDialog.dismiss();
        cropType.setEnabled(true);
        subVarietyId = 0;
        selectedCrop = crops.get(selectedPlotLocalId);
        cropId = selectedCrop.getCropId();
        cropTypeId = selectedCrop.getCropTypeId();
        selectedSubVariety = null;
        showCropType(selectedCrop);
        subVariety.getText().clear();
        // Tags are chosen per crop type, since LinkTagActivity is opened with the crop type
        // filter, so a real crop type change discards both the shown tags and the selection.
        if (cropTypeId > 0) {
            tagsEditText.setTags(null);
            selectedTags = null;
        }
        updateSubVarieties();
        applyManagementType(selectedCrop.getManagementTypeId());
        if (elnoTor != null) {
            // applyManagementType may have cleared the area and sowing date through
            // resetSowingFields, so on edit they are filled in again from elnoTor.
            updateCroppedAreaText();
            updateSowingDateText();
            Crops crops = getBaseActivity().getHelper().getCropForElnoTor(elnoTor);
            // In edit mode, picking a crop of another type than the stored one opens the
            // confirmation dialog. It cannot be cancelled, so the user must answer through the
            // callback, which is this fragment.
            if (crops.getCropTypeId() != cropTypeId) {
                CropTypeChangeDialog dialog = new CropTypeChangeDialog();
                dialog.callback = this;
                dialog.setCancelable(FALSE);
                dialog.show(getActivity().getSupportFragmentManager(), "warning dialog");
            }
        }
    }

    @Override
    public void onSubVarietySelected(int selectedSubVarietyId) {
        selectedSubVariety = subVarieties.get(selectedSubVarietyId);
        subVariety.setText(selectedSubVariety.getSubVarietyName());
        subVarietyDialog.dismiss();
        subVariety.setEnabled(true);
        subVarietyId = selectedSubVariety.getSubVarietyId();
    }

    /**
     * Sends an analytics event for the save button tagged with the farmer id. farmer must already
     * be set.
     */
    public final void trackSaveEvent() {
        Bundle b = new Bundle();
        b.putString("category", getString(R.string.module_addPlot));
        b.putString("label", getString(R.string.feature_save));
        b.putString("action", getString(R.string.action_click));
        b.putString("customType", "farmerId");
        b.putString("customValue", String.valueOf(farmer.getFarmerId()));

        AnalyticsLogger.logEvent(getBaseActivity().getApp(), b);
    }

    /**
     * After this call subVarieties is never null. With no crop type the field is disabled and the
     * list is empty. The whole row is hidden whenever the list is empty, so crops without
     * sub-varieties show no sub-variety field.
     */
    public final void updateSubVarieties() {
        subVarieties = new ArrayList<>();
        if (cropTypeId > 0) {
            subVariety.setEnabled(true);
            subVarieties = getBaseActivity().getHelper().getSubVarieties(cropTypeId);
        } else {
            subVariety.setEnabled(false);
        }

        if (subVarieties.size() > 0) {
            subVarietyLayout.setVisibility(View.VISIBLE);
            subVariety.setVisibility(View.VISIBLE);
        } else {
            subVarietyLayout.setVisibility(View.GONE);
            subVariety.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void validateLocationFields() {
        if (countryField.getText().toString().isEmpty()) {
            countryLayout.setError(String.format(getString(R.string.geovalidation), countryHint, countryHint));
            countryLayout.setErrorEnabled(TRUE);
            countryField.setFocusable(TRUE);
            countryField.requestFocus();
            getBaseActivity().hideSoftKeyboard();
        } else if (stateField.getText().toString().isEmpty()) {
            stateLayout.setError(String.format(getString(R.string.geovalidation), stateHint, stateHint));
            stateLayout.setErrorEnabled(TRUE);
            stateField.setFocusable(TRUE);
            stateField.requestFocus();
            getBaseActivity().hideSoftKeyboard();
        } else if (districtField.getText().toString().isEmpty()) {
            districtLayout.setError(String.format(getString(R.string.geovalidation), locationHint, locationHint));
            districtLayout.setErrorEnabled(TRUE);
            districtField.setFocusable(TRUE);
            districtField.requestFocus();
            getBaseActivity().hideSoftKeyboard();
        }
    }

    /**
     * Finds the crop whose type id matches the stored crop and stops at the first match. Nothing
     * changes when crops is empty, elnoTor is null or no type matches.
     */
    public final void restoreSelectedCrop() {
        if (crops != null && !crops.isEmpty() && elnoTor != null) {
            for (CropInfoDTO croplist : crops) {
                if (elnoTor.getCropTypeId() == croplist.getCropTypeId()) {
                    selectedCrop = croplist;
                    cropTypeId = selectedCrop.getCropTypeId();
                    cropId = selectedCrop.getCropId();
                    showCropType(selectedCrop);
                    break;
                }
            }
        }
    }

    /**
     * The ids are compared with equals because both getters return objects. Nothing is selected
     * when the list is empty, the stored sub-variety is null, or no entry matches.
     */
    public final void restoreSelectedSubVariety() {
        if (subVarieties != null && !subVarieties.isEmpty()) {
            if (elnoTor != null && elnoTor.getSubVarietyId() != null) {
                for (SubVarietyInfoDTO info : subVarieties) {
                    if (info.getSubVarietyId().equals(elnoTor.getSubVarietyId())) {
                        selectedSubVariety = info;
                        subVarietyId = selectedSubVariety.getSubVarietyId();
                        subVariety.setText(selectedSubVariety.getSubVarietyName());
                        break;
                    }
                }
            }
        }
    }

    /**
     * With an area unit name such as "acre" the hint becomes the area label followed by " (acre)
     * *". With an empty unit name only " *" is appended to the label.
     */
    public final void updateDefaultAreaHint() {
        if (UnitConversionHelper.getAreaUnitName().length() > 0) {
            String areaText = getString(R.string.area) + " (" + UnitConversionHelper.getAreaUnitName() + ")";
            croppedAreaLayout.setHint(areaText + " *");
        } else
            croppedAreaLayout.setHint(getString(R.string.area) + " *");
    }

    /**
     * Plantation mode shows the number-of-plants label with the plant unit in brackets. Area-based
     * and other modes share the default area hint.
     */
    public final void updatePlantationHint() {
        if (isPlantation) {
            FormTextUtils.appendAndSetHint(new StringBuilder().append(getString(R.string.hint_noOfPlants)).append("("), UnitConversionHelper.plantUnitName, ") *", croppedAreaLayout);
        } else {
            updateDefaultAreaHint();
        }
    }

    /**
     * Requires elnoTor to be non-null. resetSowingFields runs before setText because it clears the
     * area field, so the opposite order would wipe the value just written. A plantation's stored
     * value is shown as is, while the other modes convert it with toAreaUnits first.
     */
    public final void updateCroppedAreaText() {
        if (isPlantation) {
            resetSowingFields(getBaseActivity().getString(R.string.plantation_lbl_date), View.VISIBLE);
            String doubleStr = NumberFormatUtils.formatDouble(elnoTor.getDoubleArea(), getBaseActivity().getLocale());
            croppedArea.setText(doubleStr);
        } else if (isSowingMode) {
            resetSowingFields(getBaseActivity().getString(R.string.plantation_lbl_date), View.VISIBLE);
            String doubleStr = NumberFormatUtils.formatDouble(UnitConversionHelper.toAreaUnits(elnoTor.getDoubleArea()), getBaseActivity().getLocale());
            croppedArea.setText(doubleStr);
        } else {
            String doubleStr = NumberFormatUtils.formatDouble(UnitConversionHelper.toAreaUnits(elnoTor.getDoubleArea()), getBaseActivity().getLocale());
            croppedArea.setText(doubleStr);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        plotName = rootView.findViewById(R.id.etPlotName);
        sowingDate = rootView.findViewById(R.id.etSowingDate);
        croppedArea = rootView.findViewById(R.id.etCroppedArea);
        ivPlotPhoto = rootView.findViewById(R.id.ivPlotPhoto);
        cropType = rootView.findViewById(R.id.etCropType);
        subVariety = rootView.findViewById(R.id.etSubVariety);
        tagsEditText = rootView.findViewById(R.id.tagSet);
        linkTagsView = rootView.findViewById(R.id.linkTags);
        croppedAreaLayout = rootView.findViewById(R.id.tilCroppedArea);
        plotNameLayout = rootView.findViewById(R.id.tilPlotName);
        subVarietyLayout = rootView.findViewById(R.id.tvSubVarietyLabel);
        plantationAge = rootView.findViewById(R.id.etPlantationAge);
        pruningDate = rootView.findViewById(R.id.etPruningDate);
        plantationAgeLayout = rootView.findViewById(R.id.tilPlantationAge);
        cropType.setOnClickListener(this);
        subVariety.setOnClickListener(this);
        repository = new ContentTransactionStore<>(getBaseActivity());
        plotNameLayout.setHint(getString(R.string.enterPlot) + "*");
        sowingDateLayout = rootView.findViewById(R.id.tilSowingDate);
        pruningDateLayout = rootView.findViewById(R.id.tilPruningDate);
        talukaLayout = rootView.findViewById(R.id.tilTaluka);
        taluka = rootView.findViewById(R.id.etTaluka);
        villageLayout = rootView.findViewById(R.id.tilVillage);
        village = rootView.findViewById(R.id.etVillage);
        sowingDateLayout.setHint(getBaseActivity().getString(R.string.select_sowing_date));
        // The plantation-only fields start hidden. resetSowingFields shows them once a plantation
        // or area-based management type applies.
        plantationAgeLayout.setVisibility(View.GONE);
        pruningDate.setVisibility(View.GONE);
        pruningDateLayout.setVisibility(View.GONE);

        countryLayout = rootView.findViewById(R.id.tilCountry);
        countryField = rootView.findViewById(R.id.country);
        stateField = rootView.findViewById(R.id.state);
        districtField = rootView.findViewById(R.id.district);
        stateLayout = rootView.findViewById(R.id.tilState);
        districtLayout = rootView.findViewById(R.id.tilDistrict);
        stateHint = getString(R.string.register_farmer_state);
        countryHint = getString(R.string.register_farmer_country);
        locationHint = getString(R.string.msg_plotLocation);
        FormTextUtils.appendAndSetHint(new StringBuilder(), countryHint, " *", countryLayout);
        FormTextUtils.appendAndSetHint(new StringBuilder(), stateHint, " *", stateLayout);
        FormTextUtils.appendAndSetHint(new StringBuilder(), locationHint, " *", districtLayout);
        // The district row stays hidden until the geo prefill below or a state pick that needs a
        // lower level shows it.
        districtLayout.setVisibility(View.GONE);
        countryField.addTextChangedListener(clearErrorWatcher);
        stateField.addTextChangedListener(clearErrorWatcher);
        districtField.addTextChangedListener(clearErrorWatcher);
        // Taluka and village are shown only when their company lookup value is exactly "1". A
        // missing lookup becomes "", which hides them.
        CompanyLookupValues companyLookupValuesTaluka = getBaseActivity().getHelper().findCompanyLookupValues(getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Taluka), getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        String talukaFlag = companyLookupValuesTaluka != null ? companyLookupValuesTaluka.getValues() : "";
        CompanyLookupValues companyLookupValuesVillage = getBaseActivity().getHelper().findCompanyLookupValues(getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Village), getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        String villageFlag = companyLookupValuesVillage != null ? companyLookupValuesVillage.getValues() : "";

        if (talukaFlag.equals("1")) {
            talukaLayout.setVisibility(View.VISIBLE);
        } else {
            talukaLayout.setVisibility(View.GONE);
        }
        if (villageFlag.equals("1")) {
            villageLayout.setVisibility(View.VISIBLE);
        } else {
            villageLayout.setVisibility(View.GONE);
        }

        if (getBaseActivity() != null) {
            getBaseActivity().setLocationRequired(TRUE);
        }
        // The tag views are made visible only when this menu operation exists and is visible.
        // Otherwise they keep their layout visibility.
        UserOperation operation = getBaseActivity().getHelper().getUserOperation("menu_manageplottags");
        if (operation != null && operation.isVisible()) {
            linkTagsView.setVisibility(View.VISIBLE);
            tagsEditText.setVisibility(View.VISIBLE);
        }
        Bundle bundle = getArguments();

        // Missing int arguments read as 0, so a bundle without elnoTorLocalId leads to a lookup
        // for row 0.
        if (bundle != null) {
            farmerLocalId = bundle.getInt("farmerLocalId");
            elnoTorLocalId = bundle.getInt("elnoTorLocalId");
            elnoTorStageLocalId = bundle.getInt("elnoTorStageLocalId");
            fileMasterLocalId = bundle.getInt("fileMasterLocalId");
            elnoTor = getBaseActivity().getHelper().getElnoTorByRowId(elnoTorLocalId);

            // The farmer is loaded only when it was not set before the fragment started. A new
            // plot takes its geo, village and taluka from the farmer, while an edit takes them
            // from the plot's land.
            if (farmer == null && farmerLocalId > 0) {
                farmer = getBaseActivity().getHelper().getFarmerByRowId(farmerLocalId);
                if (elnoTor == null) {
                    geoId = farmer.getGeoId();
                    village.setText(farmer.getVillage());
                    taluka.setText(farmer.getTaluka());
                } else {
                    Lands lands = getBaseActivity().getHelper().getLandByRowId(elnoTor.getLand_id());
                    geoId = lands.getGeoId();
                    village.setText(lands.getVillage());
                    taluka.setText(lands.getTaluka());
                }
            }
        }

        CompanyLookupValues areaUnitLookup = getBaseActivity().getHelper().getPreferredAreaUnit();
        if (areaUnitLookup != null && areaUnitLookup.getValues() != null) {
            // The lookup value is read as an integer unit id and resolved to its UnitMaster.
            int areaUnitId = Integer.parseInt(areaUnitLookup.getValues());
            areaUnit = getBaseActivity().getHelper().getUnitMaster(areaUnitId);
        }
        updateAreaHint(FALSE);
        // load the active crops, preferring translated names where present
        DatabaseHelper helper = getBaseActivity().getHelper();
        ArrayList<CropInfoDTO> cropList = new ArrayList<>();
        // Returns distinct active crops sorted by type description, ignoring case. Columns 0 and 1
        // are the translated and default type description, 2 is the management type, 3 and 4 are
        // the translated and default crop name, and 5 and 6 are the crop type id and crop id.
        Cursor cursor = helper.openDatabase().rawQuery("select distinct CropTypeDescTrn,cropTypeDesc,ManagementTypeId,CropNameTrn,cropname,cropTypeId,cropId from crops\nwhere active = 1 order by croptypeDesc COLLATE nocase ", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CropInfoDTO crop = new CropInfoDTO();
                // A translated value is used only when it is non-null and non-empty, otherwise the
                // default column is used. The management type is set only when its column has
                // text, so crops without one keep the DTO's default.
                if (cursor.getString(0) != null && !cursor.getString(0).isEmpty()) {
                    crop.setCropTypeDesc(cursor.getString(0));
                } else {
                    crop.setCropTypeDesc(cursor.getString(1));
                }
                if (cursor.getString(2) != null && !cursor.getString(2).isEmpty()) {
                    crop.setManagementTypeId(cursor.getInt(2));
                }
                if (cursor.getString(3) != null && !cursor.getString(3).isEmpty()) {
                    crop.setCropName(cursor.getString(3));
                } else {
                    crop.setCropName(cursor.getString(4));
                }
                crop.setCropTypeId(cursor.getInt(5));
                crop.setCropId(cursor.getInt(6));
                cropList.add(crop);
            }
            cursor.close();
        }
        crops = cropList;
        // Initialized before the edit branch below, which converts stored areas for display.
        UnitConversionHelper.init(getBaseActivity().getApp());
        // if elnoTor is present this is edit
        if (elnoTor != null && elnoTor.get_id() > 0) {
            Lands land = getBaseActivity().getHelper().getLandByRowId(elnoTor.getLand_id());
            geoId = land.getGeoId();
            plotName.setText(land.getLandName());
            updateSowingDateText();
            updateCroppedAreaText();
            restoreSelectedCrop();
            updateSubVarieties();
            restoreSelectedSubVariety();
            // Only the first stage of the crop and the first file linked to it are used for the
            // photo.
            List<ElnoTorStages> stages = getBaseActivity().getHelper().getElnoTorStages(elnoTor.get_id());
            if (stages != null && !stages.isEmpty()) {
                int id = stages.get(0).get_id();
                List<FileMaster> photos = getBaseActivity().getHelper().findFiles(id, getString(R.string.tabletype_elnoTorStage));
                if (photos != null && !photos.isEmpty()) {
                    photoFileName = photos.get(0).getFileName();
                    loadPlotPhoto(photoFileName);
                }
            }
            // The crop's tags are shown by name. tagMasters is rebuilt from those names only when
            // it was not already set.
            List<String> tags = TagMaster.getTagListStringForElnoTor(getBaseActivity().getHelper().openDatabase(), elnoTorLocalId);
            String[] tagsArray = tags.toArray(new String[0]);
            tagsEditText.setTags(tagsArray);
            if (tagMasters == null) {
                tagMasters = TagMaster.getTagMasterFromNameToRoot(getBaseActivity().getHelper().openDatabase(), getBaseActivity(), tags);
            }
        }
        // Both flags default to false, and neither is set earlier in this method, so this branch
        // runs only if a caller set a mode before the fragment was created.
        if (isPlantation) {
            updateAreaHint(TRUE);
            resetSowingFields(getBaseActivity().getString(R.string.plantation_lbl_date), View.VISIBLE);
        } else if (isSowingMode) {
            resetSowingFields(getBaseActivity().getString(R.string.plantation_lbl_date), View.VISIBLE);
            updateAreaHint(FALSE);
        }

        // walk up the geo hierarchy from the farmer's geo
        GeoMaster districtGeo = getBaseActivity().getHelper().getGeoMasterById(farmer.getGeoId());
        GeoMaster stategeo = null;
        GeoMaster countrygeo = null;
        GeoMaster cgeo = null;

        if (districtGeo != null) {
            stategeo = getBaseActivity().getHelper().getGeoMasterById(districtGeo.getParentGeoId());
            if (stategeo != null) {
                stateGeoId = stategeo.getGeoId();
            }
        }
        if (stategeo != null) {
            countrygeo = getBaseActivity().getHelper().getGeoMasterById(stategeo.getParentGeoId());
            if (countrygeo != null) {
                countryGeoId = countrygeo.getGeoId();
            }
        }
        if (countrygeo != null) {
            cgeo = getBaseActivity().getHelper().getGeoMasterById(countrygeo.getParentGeoId());
            if (cgeo != null) {
                countryGeoId = cgeo.getGeoId();
                stateGeoId = countrygeo.getGeoId();
            }
        }

        // With four levels, the district text keeps the name up to the second comma. For example
        // "A,B,C,D" gives "A,B".
        if (districtGeo != null && stategeo != null && countrygeo != null && cgeo != null) {
            districtLayout.setVisibility(View.VISIBLE);
            districtLayout.setHint(districtGeo.getGeoTypeNameTrn() + " *");
            int nameStart = districtGeo.getNameToRootTrn().indexOf(",");
            int nameEnd = districtGeo.getNameToRootTrn().indexOf(",", nameStart + 1);
            districtField.setText(districtGeo.getNameToRootTrn().substring(0, nameEnd));
            FormTextUtils.setSubstringToRoot(stategeo, ",", stategeo.getNameToRootTrn(), 0, stateField);
            FormTextUtils.setSubstringToRoot(countrygeo, ",", countrygeo.getNameToRootTrn(), 0, countryField);
        } else if (districtGeo != null && stategeo != null && countrygeo != null) {
            districtLayout.setVisibility(View.VISIBLE);
            districtLayout.setHint(districtGeo.getGeoTypeNameTrn() + " *");
            FormTextUtils.setSubstringToRoot(districtGeo, ",", districtGeo.getNameToRootTrn(), 0, districtField);
            FormTextUtils.setSubstringToRoot(stategeo, ",", stategeo.getNameToRootTrn(), 0, stateField);
            FormTextUtils.setSubstringToRoot(countrygeo, ",", countrygeo.getNameToRootTrn(), 0, countryField);
        } else if (districtGeo != null && stategeo != null) {
            FormTextUtils.setSubstringToRoot(districtGeo, ",", districtGeo.getNameToRootTrn(), 0, stateField);
            FormTextUtils.setSubstringToRoot(stategeo, ",", stategeo.getNameToRootTrn(), 0, countryField);
        }
        countryField.setOnClickListener(this);
        stateField.setOnClickListener(this);
        districtField.setOnClickListener(this);
        ivPlotPhoto.setOnClickListener(this);
        sowingDate.setOnClickListener(this);
        pruningDate.setOnClickListener(this);
        linkTagsView.setOnClickListener(this);
        tagsEditText.setTagsListener(this);
        // Added after the sowing date was prefilled, so the edit-mode prefill does not trigger
        // these watchers.
        plantationAge.addTextChangedListener(new PlantationAgeWatcher(this));
        sowingDate.addTextChangedListener(new DateAgeSyncWatcher(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first file name is kept for saving, while every
        // returned file is loaded in turn, so the last one stays in the image.
        if (requestCode == CameraLauncher.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    String files = b.getString("Files");
                    if (files != null && !files.isEmpty()) {
                        photoFileName = files.split(",")[0];
                    }
                    if (files != null && !files.isEmpty()) {
                        String[] list = files.split(",");
                        for (String aList : list) {
                            loadPlotPhoto(aList);
                        }
                    }
                }
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectedTags = null;
                // The extra is cast to the list type without a check. The loop below needs it to
                // be non-null.
                tagMasters = (List<TagMasterObj>) data.getSerializableExtra("tagMasterList");
                List<String> filteredList = new ArrayList<>();
                for (TagMasterObj masterObj : tagMasters) {
                    filteredList.add(masterObj.getTagMaster().getNameToRoot());
                }
                tagsEditText.setTags(filteredList.toArray(new String[0]));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSubVariety:
                subVarietyDialog = new SubVarietyDialog();
                Bundle bundle = new Bundle();
                // Sends the current sub-variety id, or 0 when none, so the dialog can mark it.
                bundle.putInt("selectedSubVarietyId", selectedSubVariety != null ? selectedSubVariety.getSubVarietyId() : 0);
                bundle.putParcelableArrayList("subVarietyList", subVarieties);
                subVarietyDialog.setArguments(bundle);
                subVarietyDialog.selectionListener = this;
                subVarietyDialog.closeListener = this;
                FragmentTransaction ft = getBaseActivity().getSupportFragmentManager().beginTransaction();
                Fragment prev = getBaseActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                subVarietyDialog.show(ft, "dialog");
                subVariety.setEnabled(false);
                break;
            case R.id.etCropType:
                cropDialog = new CropSelectionDialog();
                bundle = new Bundle();
                // Passes the selected crop type id, or 0, under the key "selectedPlotLocalId",
                // together with the loaded crop list.
                bundle.putInt("selectedPlotLocalId", selectedCrop != null ? selectedCrop.getCropTypeId() : 0);
                bundle.putParcelableArrayList("cropList", crops);
                cropDialog.setArguments(bundle);
                cropDialog.listener = this;
                cropDialog.closeListener = this;
                FragmentTransaction ft1 = getBaseActivity().getSupportFragmentManager().beginTransaction();
                Fragment prev1 = getBaseActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev1 != null) {
                    ft1.remove(prev1);
                }
                ft1.addToBackStack(null);
                cropDialog.show(ft1, "dialog");
                cropType.setEnabled(false);
                break;
            case R.id.etSowingDate:
                // A sowing date can be picked only after a crop is chosen. cropId below 1 shows a
                // toast instead of the date picker.
                if (cropId < 1) {
                    showToast(R.string.selectValidCropType);
                    break;
                } else {
                    DatePickers.bindDatePicker(getBaseActivity(), sowingDate, (Date) null);
                    break;
                }
            case R.id.etPruningDate:
                DatePickers.bindDatePicker(getBaseActivity(), pruningDate, (Date) null);
                break;
            case R.id.ivPlotPhoto:
                Farmers farmer = this.farmer;
                Bundle b = new Bundle();
                b.putString("category", getString(R.string.module_addPlot));
                b.putString("label", getString(R.string.feature_opencamera));
                b.putString("action", getString(R.string.action_click));
                b.putString("customType", "farmerId");
                b.putString("customValue", String.valueOf(farmer.getFarmerId()));
                AnalyticsLogger.logEvent(getBaseActivity().getApp(), b);
                // The camera is limited to one capture and is blocked until onResume. The
                // configuration carries the user, the farmer, the current location and, when
                // known, the company.
                if (cameraAvailable) {
                    Bundle configs = new Bundle();
                    configs.putString("source", "SmartFarm");
                    configs.putString("imageType", "CropStageImage");
                    configs.putInt("userId", getBaseActivity().getCurrentUser().getUserId());
                    configs.putString("userName", getBaseActivity().getCurrentUser().getLoginName());
                    configs.putString("userRealName", getBaseActivity().getCurrentUser().getFirstName());
                    configs.putString("farmerName", farmer.getFirstName());
                    configs.putString("farmerCode", farmer.getFarmerCode());
                    configs.putString("path", getString(R.string.photopath));
                    configs.putParcelable("location", getBaseActivity().getCurrentLocation());
                    Company company = Company.getCompanyDetails(getBaseActivity());
                    if (company != null && company.getCompanyName() != null) {
                        configs.putInt("companyId", company.getCompanyId());
                        configs.putString("companyName", company.getCompanyName());
                    }
                    configs.putBoolean("isSupportedForCamera2API", getBaseActivity().isSupportedForCamera2API());
                    configs.putInt("captureLimit", 1);
                    cameraAvailable = FALSE;
                    CameraLauncher.launch(getBaseActivity(), this, configs);
                }
                break;
            case R.id.linkTags:
                // Tags can be linked only after a crop type is chosen. The activity is filtered by
                // that crop type with geo id 0, and its result returns through onActivityResult
                // with code 1002.
                if (cropTypeId == 0) {
                    showToast(R.string.validcrops);
                    break;
                }
                clearSharedPreferences(getBaseActivity(), "TAG_FILTER_PREFERENCE");
                bundle = new Bundle();
                bundle.putSerializable("selectedTags", (Serializable) selectedTags);
                bundle.putString("TagFilterBy", "TAG_CROP_TYPE");
                bundle.putInt("selectedGeoId", 0);
                bundle.putInt("selectedCropTypeId", cropTypeId);
                Intent intent = new Intent(getBaseActivity(), LinkTagActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1002);
                break;
            case R.id.country:
                // The country picker always starts from parent geo id 1.
                GeoDialogTask dialog = new GeoDialogTask(1, getString(R.string.select_country), getString(R.string.search_country), "country", getBaseActivity());
                dialog.listener = this;
                dialog.execute();
                break;
            case R.id.state:
                // The state and district pickers need their parent id. Without it,
                // validateLocationFields flags the first empty location field.
                if (countryGeoId != 0) {
                    GeoDialogTask dialog1 = new GeoDialogTask(countryGeoId, getString(R.string.select_state), getString(R.string.search_state), "state", getBaseActivity());
                    dialog1.listener = this;
                    dialog1.execute();
                } else validateLocationFields();
                break;
            case R.id.district:
                if (stateGeoId != 0) {
                    GeoDialogTask dialog2 = new GeoDialogTask(stateGeoId, getString(R.string.select_district), getString(R.string.search_district), "district", getBaseActivity());
                    dialog2.listener = this;
                    dialog2.execute();
                } else validateLocationFields();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. rootView is kept because onActivityCreated
        // looks up every view from it.
        rootView = inflater.inflate(R.layout.fragment_farmer_plot_registration, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        // Allows the photo tap to launch the camera again after returning from it.
        super.onResume();
        cameraAvailable = true;
    }

    /**
     * Requires elnoTor to be non-null. A null or empty stored date leaves the field unchanged, and
     * a stored date is converted from database format to display format.
     */
    public final void updateSowingDateText() {
        if (elnoTor.getSowingDate() != null && !elnoTor.getSowingDate().isEmpty()) {
            sowingDate.setText(DateUtils.toDisplayDate(getBaseActivity(), elnoTor.getSowingDate()));
        }
    }

    /**
     * The file path is the external storage root plus the photopath string plus the file name. If
     * the file does not exist, the image stays as it was.
     */
    public final void loadPlotPhoto(String fileName) {
        Bitmap bitmap;
        File file = new File(Environment.getExternalStorageDirectory(), getActivity().getString(R.string.photopath) + fileName);
        if (file.exists()) {
            bitmap = getBaseActivity().createThumbnail(getResources(), file);
            ivPlotPhoto.setImageBitmap(bitmap);
        }
    }

    /**
     * Does nothing for a null or zero id, or when no ManagementType lookup exists, so the current
     * mode and fields stay as they are. Each of the three outcomes sets both flags, updates the
     * hint and clears the area and sowing date.
     */
    public final void applyManagementType(Integer managementTypeId) {
        if (managementTypeId == null || managementTypeId == 0) {
            return; // don't apply if no managementTypeId
        }
        LookupValues lookupValues = getBaseActivity().getHelper().findLookupValues(String.valueOf(managementTypeId), "ManagementType");
        if (lookupValues == null) {
            return;
        }
        if (UnitConversionHelper.isPlantationPlant(lookupValues.getValues())) {
            isPlantation = TRUE;
            isSowingMode = FALSE;
            updatePlantationHint();
            resetSowingFields(getBaseActivity().getString(R.string.plantation_lbl_date), View.VISIBLE);
        } else if (UnitConversionHelper.isPlantationArea(lookupValues.getValues())) {
            isPlantation = FALSE;
            isSowingMode = TRUE;
            updatePlantationHint();
            resetSowingFields(getBaseActivity().getString(R.string.plantation_lbl_date), View.VISIBLE);
        } else {
            isSowingMode = FALSE;
            isPlantation = FALSE;
            updatePlantationHint();
            resetSowingFields(getBaseActivity().getString(R.string.select_sowing_date), View.GONE);
        }
    }

    /**
     * Always clears the area and the sowing date, whatever the label and visibility. Callers that
     * need a value in these fields must write it afterwards.
     */
    public final void resetSowingFields(String labelText, int visibility) {
        croppedArea.getText().clear();
        sowingDateLayout.setHint(labelText);
        sowingDate.getText().clear();
        plantationAgeLayout.setVisibility(visibility);
        pruningDate.setVisibility(visibility);
        pruningDateLayout.setVisibility(visibility);
    }


    /**
     * Static and run from SavePlotTask's background thread, with all its input read from the
     * fragment's fields. It returns null when hasChanges is false. Otherwise it returns a bundle
     * with the crop's local id, the clear flag, the plantation flag and, when a photo is saved,
     * the stage and file ids.
     */
    public static Bundle savePlot(PlotRegistrationFragment f) {
        Bundle b = null;
        // clear overview priority tasks
        PrefsHelper.saveOverviewLiveTaskCount(f.getBaseActivity(), -1);
        PrefsHelper.saveOverviewLiveTaskCountAffectedArea(f.getBaseActivity(), -1);
        f.getBaseActivity().resetFarmerOverviewSummary();
        b = new Bundle();
        // A null area counts as 0. hasChanges is true for a plantation, or when the converted area
        // differs from UnitConversionHelper.noConversionValue.
        double area = f.area == null ? 0 : f.area.doubleValue();
        double areaInMetricUnit = UnitConversionHelper.toPlantUnits(area);
        boolean hasChanges = f.isPlantation || !(areaInMetricUnit == UnitConversionHelper.noConversionValue);
        Stages stages = null;
        Lands landById = null;
        if (hasChanges) {
            // Area-based plots store the converted value, while a plantation stores the entered
            // number unchanged.
            if (!f.isPlantation)
                area = areaInMetricUnit;

            String plotNameText = f.plotName.getText().toString();
            String talukaText = f.taluka.getText().toString();
            String villageText = f.village.getText().toString();
            Lands land = new Lands();

            land.setLandName(plotNameText);
            land.setActive(TRUE);
            land.setGeoId(f.geoId);
            land.setTaluka(talukaText);
            land.setVillage(villageText);
            land.setLandAddress(f.farmer.getAddress1());
            land.setLeased(FALSE);
            // Irrigated and usable area get the same text. For example 2.5 becomes "2.5" in both.
            land.setIrrigatedArea(String.valueOf(area));
            land.setUsableArea(area + "");
            land.setLatitude(null);
            land.setLongitude(null);
            land.setSynced(false);
            land.setUserId(f.getBaseActivity().getApp().getCurrentUser().getUserId());
            land.setFarmer_id(f.farmer.get_id());
            land.setFarmerId(f.farmer.getFarmerId());
            // Editing an existing crop whose land row is found reuses that land's row id and
            // client id, so the save updates the row. Every other case gets a new UUID.
            if (f.elnoTor != null) {
                Lands tempLand = f.getBaseActivity().getHelper().getLandByRowId(f.elnoTor.getLand_id());
                if (tempLand != null && tempLand.get_id() > 0) {
                    land.set_id(tempLand.get_id());
                    land.setClientId(tempLand.getClientId());
                } else {
                    land.setClientId(AppUtils.generateUuid());
                }
            } else {
                land.setClientId(AppUtils.generateUuid());
            }
            f.getBaseActivity().setCreateDateAndLastModifiedDate(land);
            landById = land;
        }
        if (landById != null) {
            DatabaseHelper helper = f.getBaseActivity().getHelper();
            TransactionStore<Lands> landStore = new ContentTransactionStore<>(helper.appController);
            landStore.save(landById);

            // The crop row is written only when the land ended up with a positive row id.
            if (landById.get_id() > 0) {
                // save farmer crop details
                boolean isNewPlot = f.elnoTor == null;
                if (isNewPlot) {
                    f.elnoTor = new FarmerCrops();
                    f.elnoTor.setClientId(AppUtils.generateUuid());
                }
                f.elnoTor.setLand_id(landById.get_id());
                f.elnoTor.setFarmer_id(landById.getFarmer_id());
                if (f.farmer != null) {
                    f.elnoTor.setFarmerId(f.farmer.getFarmerId());
                }

                f.elnoTor.setLandId(landById.getLandId());
                f.elnoTor.setSynced(false);
                f.elnoTor.setCropTypeId(f.cropTypeId);
                // The crop's area is taken from the land's usable area text, the same value
                // computed above.
                f.elnoTor.setArea(landById.getUsableArea());
                // A sub-variety id of 0 means none was picked. In that case an existing elnoTor
                // keeps whatever sub-variety it already had.
                if (f.subVarietyId > 0) {
                    f.elnoTor.setSubVarietyId(f.subVarietyId);
                }
                // The displayed date is parsed and stored in database format. An empty field
                // leaves the stored date as it was.
                if (!FormTextUtils.isEmpty(f.sowingDate)) {
                    String dbStringSowingDate = DateUtils.toDbDate(f.getBaseActivity(), DateUtils.parseDate(f.getBaseActivity(), f.sowingDate.getText().toString(), true));
                    f.elnoTor.setSowingDate(dbStringSowingDate);
                }
                f.elnoTor.setUserId(f.getBaseActivity().getCurrentUser().getUserId());
                f.elnoTor.setCropAudited(FALSE);
                f.elnoTor.setOrganic(FALSE);
                f.elnoTor.setUserId(f.getBaseActivity().getCurrentUser().getUserId());
                f.elnoTor.setAssigned(TRUE);
                if (f.areaUnit != null) {
                    f.elnoTor.setAreaUnitId(f.areaUnit.getUnitId());
                }
                if (!FormTextUtils.isEmpty(f.pruningDate)) {
                    String pruningDate = DateUtils.toDbDate(f.getBaseActivity(), DateUtils.parseDate(f.getBaseActivity(), f.pruningDate.getText().toString(), true));
                    f.elnoTor.setPruningDate(pruningDate);
                }
                // The row returned by insert2 replaces elnoTor, and its id decides what follows.
                // The farmer's active plot count goes up by one only for a new plot.
                f.elnoTor = f.repository.insert2(f.elnoTor);
                if (f.elnoTor.get_id() > 0) {
                    if (isNewPlot && f.farmer != null) {
                        f.farmer.setActivePlotCount(f.farmer.getActivePlotCount() + 1);
                    }
                    f.getBaseActivity().getHelper().updateFarmer(f.farmer);
                }
            }
            // save farmer crop stage details
            TransactionStore<ElnoTorStages> elnoTorStageStore = new ContentTransactionStore<>(f.getBaseActivity());
            // The stage and file records are written only when a photo file name exists.
            if (f.photoFileName != null && !f.photoFileName.isEmpty()) {
                int cropTypeId = f.cropTypeId;
                String cropBasicDetailsDate = f.elnoTor.getSowingDate();
                List<StagesObj> cropStageList = f.getBaseActivity().getHelper().getCropStages(cropTypeId);
                // days elapsed between the sowing date and today
                int noOfDays = (int) DateUtils.daysBetween(DateUtils.parseDate(f.getBaseActivity(), cropBasicDetailsDate, false), DateUtils.today(f.getBaseActivity()));
                int days = 0;
                List<Integer> diffNoOfDays = new ArrayList<>();
                for (StagesObj stagesObj : cropStageList) {
                    days = noOfDays - stagesObj.getDaysAfterSowing();
                    if (days >= 0)
                        diffNoOfDays.add(days);
                }
                // pick the stage whose start is closest before today
                if (noOfDays > 0 && !diffNoOfDays.isEmpty()) {
                    stages = cropStageList.get(diffNoOfDays.indexOf(Collections.min(diffNoOfDays))).getStages();
                }
                ElnoTorStages aElnoTorStages = new ElnoTorStages();
                // In edit mode the stage row from the arguments is reused, so saving updates it
                // instead of adding a new one.
                if (f.elnoTorStageLocalId > 0)
                    aElnoTorStages.set_id(f.elnoTorStageLocalId);

                if (stages != null && stages.getStageId() > 0) {
                    aElnoTorStages.setStageId(stages.getStageId());
                }
                aElnoTorStages.setFarmerCrops_id(f.elnoTor.get_id());
                aElnoTorStages.setPhotos(f.photoFileName);
                aElnoTorStages.setImageAvailable(TRUE);
                aElnoTorStages.setSynced(FALSE);
                aElnoTorStages.setPhotoUploaded(FALSE);
                BaseActivity activity = f.getBaseActivity();

                // The last modified time is written in the pattern "yyyy-MM-dd HH:mm:ss.SSS" with
                // English digits. It uses the app's time zone and the app's current time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
                Calendar cal = Calendar.getInstance();
                cal.setTimeZone(DateUtils.getTimeZone(activity));
                cal.setTimeInMillis(DateUtils.currentTimeMillis(f.getBaseActivity().getApp()));
                String currentDate = formatter.format(cal.getTime());
                aElnoTorStages.setLastModifiedDate(currentDate);
                aElnoTorStages.setClientId(AppUtils.generateUuid());
                aElnoTorStages.setActive(TRUE);
                elnoTorStageStore.save(aElnoTorStages);
                int elnoTorStageId = aElnoTorStages.get_id();
                // Records a crop stage transaction that points to the saved stage row.
                TransactionBuilder transactionBuilder = new TransactionBuilder(f.getBaseActivity());
                transactionBuilder.elnoTor = f.elnoTor;
                transactionBuilder.farmer = f.farmer;
                transactionBuilder.transactionName = f.getString(R.string.cropstage_tran);
                transactionBuilder.entityType = "ElnoTorStages";
                transactionBuilder.referenceId = elnoTorStageId;
                transactionBuilder.location = f.getBaseActivity().getCurrentLocation();
                transactionBuilder.buildTransaction();

                TransactionStore<FileMaster> filemasterStore = new ContentTransactionStore<>(f.getBaseActivity());
                FileMaster filemaster = new FileMaster();
                filemaster.setFileName(f.photoFileName);
                filemaster.setFileType(f.getString(R.string.image_file));
                filemaster.setTableType(f.getString(R.string.tabletype_elnoTorStage));
                filemaster.setSynced(FALSE);
                filemaster.setPushed(FALSE);
                filemaster.setTableLocalId(elnoTorStageId);
                // Reuses the file row passed in the arguments when it is positive. Otherwise a new
                // file record is written for the stage.
                if (f.fileMasterLocalId > 0) {
                    filemaster.set_id(f.fileMasterLocalId);
                }
                filemasterStore.save(filemaster);
                b.putInt("elnoTorStageLocalId", elnoTorStageId);
                b.putInt("fileMasterLocalId", filemaster.get_id());
            }
            // Reads f.elnoTor, which the crop-row step above set.
            b.putInt("elnoTorLocalId", f.elnoTor.get_id());
            b.putBoolean("isFormClearRequired", f.isFormClearRequired);
            b.putBoolean("isPlantation", f.isPlantation);
            FarmerTagManager farmerTagManager = FarmerTagManager.getInstance(f.getBaseActivity());
            // Stores tagMasters for the saved crop.
            farmerTagManager.saveTags(0, 0, f.elnoTor, f.tagMasters);
            // A elnoTorLocalId of 0 means the fragment was opened without an existing crop. The
            // add-crop transaction is recorded only then, and only if the crop row was saved.
            if (f.elnoTorLocalId == 0 && f.elnoTor.get_id() > 0) {
                // record the add-crop user transaction for a new crop
                TransactionBuilder transactionBuilder = new TransactionBuilder(f.getBaseActivity());
                transactionBuilder.elnoTor = f.elnoTor;
                transactionBuilder.farmer = f.farmer;
                transactionBuilder.transactionName = f.getString(R.string.userTransaction_label_addCrop);
                transactionBuilder.entityType = "FarmerCrops";
                transactionBuilder.referenceId = f.elnoTor.get_id();
                transactionBuilder.location = f.getBaseActivity().getCurrentLocation();
                transactionBuilder.buildTransaction();
            }
        } else {
            b = null;
        }
        return b;
    }

    @Override
    public void onTagsSelected(HashSet<String> tags) {
        selectedTags = tags;
    }

    @Override
    public void onTagRemoved(String tag) {
        if (tagMasters != null && !tagMasters.isEmpty()) {
            for (TagMasterObj obj : tagMasters) {
                if (obj.getTagMaster().getNameToRoot().equals(tag)) {
                    tagMasters.remove(obj);
                    break;
                }
            }
        }
    }

    /**
     * Shows the crop name, trimmed and passed through initCap, then " - ", then the trimmed type
     * description. A null crop leaves the field unchanged.
     */
    public final void showCropType(CropInfoDTO crop) {
        if (crop != null) {
            cropType.setText(getBaseActivity().initCap(crop.getCropName().trim()) + " - " + crop.getCropTypeDesc().trim());
        }
    }

    public void onGeoDialogDismissed() {

    }

    @Override
    public void onClose() {

        if (cropDialog != null) {
            cropDialog.dismiss();
        }

        cropType.setEnabled(true);
        subVariety.setEnabled(true);

        if (subVarietyDialog != null) {
            subVarietyDialog.dismiss();
        }
    }

    @Override
    public void onGeoSelected(GeoMaster geoMaster, String geoType, boolean lowestGeo, boolean districtGeo) {
        if (geoType.equals("country")) {
            // Shows the text before the first comma of nameToRootTrn. For example "X,Y" gives "X".
            countryField.setText(geoMaster.getNameToRootTrn().substring(0, geoMaster.getNameToRootTrn().indexOf(",")));
            countryGeoId = geoMaster.getGeoId();
            stateGeoId = 0;
            geoId = 0;
            stateField.setText("");
            districtLayout.setVisibility(View.GONE);
            FormTextUtils.appendAndSetHint(new StringBuilder(), locationHint, " *", districtLayout);
            districtField.setText("");

        } else if (geoType.equals("state")) {
            districtField.setText("");
            stateField.setText(geoMaster.getNameToRootTrn().substring(0, geoMaster.getNameToRootTrn().indexOf(",")));
            stateGeoId = geoMaster.getGeoId();
            if (lowestGeo) {
                districtLayout.setVisibility(View.VISIBLE);
                geoId = 0;
                districtField.setText("");
            } else {
                districtLayout.setVisibility(View.GONE);
                geoId = geoMaster.getGeoId();
            }
        } else if (geoType.equals("district")) {
            if (districtGeo) {
                // For a district-type geo, the text runs up to the second comma, as in the
                // four-level prefill. Other geos are formatted by FormTextUtils.
                int nameStart = geoMaster.getNameToRootTrn().indexOf(",");
                int nameEnd = geoMaster.getNameToRootTrn().indexOf(",", nameStart + 1);
                districtField.setText(geoMaster.getNameToRootTrn().substring(0, nameEnd));
            } else
                FormTextUtils.setSubstringToRoot(geoMaster, ",", geoMaster.getNameToRootTrn(), 0, districtField);

            districtLayout.setHint(geoMaster.getGeoTypeNameTrn() + " *");
            geoId = geoMaster.getGeoId();

        }

    }

    /**
     * Receives the bundle that savePlot returns after a successful save.
     */
    public interface OnPlotSavedListener {
        void onPlotSaved(Bundle result);
    }

    /**
     * Runs savePlot off the main thread with a progress dialog around it. It shows an error toast
     * when no bundle comes back and calls listener when one does.
     */
    public class SavePlotTask extends AsyncTask<Void, Void, Bundle> {
        public Bundle result;

        @Override
        public void onPreExecute() {
            // The progress dialog is shown only when the fragment is attached and visible.
            if (PlotRegistrationFragment.this.isAdded() && PlotRegistrationFragment.this.isVisible()) {
                PlotRegistrationFragment.this.getBaseActivity().showProgress(PlotRegistrationFragment.this.getString(R.string.savingpleasewait));
            }
        }

        @Override
        public Bundle doInBackground(Void... voids) {
            // Kept in a field as well as returned. onPostExecute reads the field, which holds the
            // same bundle.
            result = PlotRegistrationFragment.savePlot(PlotRegistrationFragment.this);
            return result;
        }

        @Override
        public void onPostExecute(Bundle result) {
            // Nothing is shown if the fragment was detached during the save. The progress dialog
            // is closed before either outcome.
            if (PlotRegistrationFragment.this.isAdded()) {
                PlotRegistrationFragment.this.getBaseActivity().closeProgress();
                if (this.result == null) {
                    PlotRegistrationFragment.this.showToast(R.string.cropsaveerror);
                } else {
                    if (PlotRegistrationFragment.this.listener != null) {
                        PlotRegistrationFragment.this.listener.onPlotSaved(result);
                    }
                }
            }
        }
    }

}
