/*
 * Shows a form that creates a new tag or edits an existing one, then posts it to the server in the
 * background. If the hosting activity's extras carry a tag server id, the form runs in edit mode:
 * it loads that tag from the local database, fills the form, and may lock it to read-only.
 * Otherwise it runs in add mode. The selected tag type decides whether the form collects crop
 * varieties or locations. Tag chips picked in the tag field are gathered in shared selection sets,
 * then turned into mapping rows. saveTag validates the fields in a fixed order, builds the
 * TagMaster and its mappings, records a user transaction, and starts SaveTagTask. SaveTagTask
 * sends the data, stores the server's answer, and closes the activity with the tag id as its
 * result.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.TagLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.TagUserMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ITagCropTypeMappingDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ITagLocationMappingDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ITagMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.TagCropTypeMapping;
import com.lanterel.smartfarm.core.entity.models.TagLocationMapping;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.TagsEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.farmer.form.FormTextUtils;
import app.network.ApiClient;
import com.lanterel.smartfarm.modules.tagmanagement.adapter.TagSuggestionAdapter;
import app.farmer.tag.FarmerTagManager;
import app.core.base.ui.tag.sync.TagSyncCallback;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the click listener for the save and date views. It is also the tags listener for both
 * TagsEditText fields, so one callback receives chip changes from either field and routes them by
 * locationMode.
 */
public class AddEditTagFragment extends BaseFragment implements View.OnClickListener, TagsEditText.TagsEditListener {

    public View mRootView;
    public List<LookupValues> tagTypeLookupValues;
    public List<String> tagTypeNames;
    public LinearLayout locationContainer, varietyContainer;
    public LinearLayout tagTypeContainer, validFromContainer, validToContainer;
    public TextInputLayout tagNameLayout, parentTagLayout, locationLayout, varietyLayout;
    public AdvancedEditText tagNameEditText, tagDescriptionEditText;
    public Spinner tagTypeSpinner;
    public AutoCompleteTextView parentTagAutoComplete;
    public TagsEditText locationEditText, varietyEditText;
    public AdvancedTextView validFromView, validToView, saveView;
    /**
     * tagTypeId follows the codes handled in applyTagTypeSelection: 0 means none, 1 means
     * location, 2 means crop variety. parentTagId stays 0 until a parent is chosen, and saveTag
     * rejects 0 as a missing parent.
     */
    public int tagTypeId, parentTagId;
    /**
     * Both values are parsed from the displayed date text during validation in saveTag; they are
     * not read back from the views anywhere else.
     */
    public long validFromMillis, validToMillis;
    public ApiClient networkHelper;
    /**
     * A null value means add mode. saveTag replaces null with a freshly built object, so after a
     * successful save it always holds the tag that was sent, and onPostExecute reads the server id
     * from it.
     */
    public TagMasterObj editingTag;
    /**
     * Decides which selection set onTagsChanged writes and which list refreshSelectedItems
     * rebuilds. Only applyTagTypeSelection changes it.
     */
    public boolean locationMode=false;

    public List<String> locationNames;
    /**
     * These hold the same HashSet instance that the tags field passes to onTagsChanged, not a
     * copy. They stay null until the user first changes chips in the matching field.
     */
    public HashSet<String> selectedLocationTags;
    public HashSet<String> selectedVarietyTags;
    /**
     * These are built from the chip strings by refreshSelectedItems and cleared by
     * resetSelectionLists. saveTag turns them into mapping rows.
     */
    public ArrayList<GeoMaster> selectedGeos;
    public List<String> cropTypeDescriptions;
    public ArrayList<Crops> selectedCrops;
    /**
     * Used as the date limit when saving: the new validTo may not be later than the parent's
     * validTo, and, when the edited tag has no stored validFrom, validFrom may not be earlier than
     * the parent's.
     */
    public TagMasterObj parentTag;
    public long parentValidToMillis;
    public List<String> cropVarietyNames;
    public List<String> geoNames;



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.addedit_tag_fragment, container, false);

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBaseActivity((BaseActivity) getActivity());
        networkHelper = new ApiClient(getBaseActivity());
        if (getBaseActivity().getIntent() != null) {
            Bundle bundle = getBaseActivity().getIntent().getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is missing. A bundle without this key therefore
                // looks up server id 0, and editingTag becomes whatever the helper returns for 0.
                int tagServerId = bundle.getInt("tagServerId");
                editingTag = getBaseActivity().getHelper().getTagMasterObjByServerId(tagServerId);
            }
        }
        tagTypeContainer = mRootView.findViewById(R.id.addTag_ll_tagTypelayout);
        validFromContainer = mRootView.findViewById(R.id.addTag_ll_validFromLayout);
        validToContainer = mRootView.findViewById(R.id.addTag_ll_validToLayout);
        tagNameLayout = mRootView.findViewById(R.id.addTag_til_tagName);
        parentTagLayout = mRootView.findViewById(R.id.addTag_til_parentTag);
        locationLayout = mRootView.findViewById(R.id.addTag_til_location);
        varietyLayout = mRootView.findViewById(R.id.addTag_til_variety);
        varietyContainer = mRootView.findViewById(R.id.addTag_ll_varietyLayout);
        locationContainer = mRootView.findViewById(R.id.addTag_ll_locationLayout);
        tagNameEditText = mRootView.findViewById(R.id.addTag_et_tagName);
        tagDescriptionEditText = mRootView.findViewById(R.id.addTag_et_tagDescription);
        parentTagAutoComplete = mRootView.findViewById(R.id.addTag_act_parentTag);
        tagTypeSpinner = mRootView.findViewById(R.id.addTag_sp_tagType);
        varietyEditText = mRootView.findViewById(R.id.addTag_tet_variety);
        locationEditText = mRootView.findViewById(R.id.addTag_tet_location);
        validFromView = mRootView.findViewById(R.id.addTag_tv_validFrom);
        validToView = mRootView.findViewById(R.id.addTag_tv_validTo);
        saveView = mRootView.findViewById(R.id.addTag_tv_save);
        // Edit mode is only known once editingTag is loaded above, so the save button's label and
        // the toolbar title are chosen after the lookup.
        if (editingTag != null) {
            saveView.setText(getString(R.string.update));
        }
        validFromView.setOnClickListener(this);
        validToView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        if (editingTag == null) {
            getBaseActivity().setToolbar(R.string.addTag_label_tagDetail);
        } else {
            getBaseActivity().setToolbar(R.string.editTag_label_tagDetail);
        }
        tagTypeLookupValues = getBaseActivity().getHelper().getLookupValues(getString(R.string.lookUpValues_tag_tagType_tableName));
        tagTypeNames = new ArrayList<>();
        // The placeholder takes spinner position 0, which moves every lookup value down one slot.
        // The lookup value at list index i appears at spinner position i + 1.
        tagTypeNames.add(0, getString(R.string.selectLabel));
        for (LookupValues values : tagTypeLookupValues) {
            tagTypeNames.add(values.getValues());
        }
        ArrayAdapter<String> tagTypeAdapter = new ArrayAdapter<>(getBaseActivity(), R.layout.support_simple_spinner_dropdown_item, tagTypeNames);
        tagTypeSpinner.setAdapter(tagTypeAdapter);

        // In add mode every parent candidate is offered. In edit mode the list is narrowed by the
        // tag's own type and tag id.
        List<TagMasterObj> parentTagList = editingTag == null ?
                // add mode
                TagMaster.getParentTagNameList(getBaseActivity().getHelper().getDatabase()) :
                // edit mode
                TagMaster.getParentTagNameListFromSelectedTagType(getBaseActivity().getHelper().getDatabase(),
                        editingTag.getTagMaster().getTagTypeId(), editingTag.getTagMaster().getTagId());

        TagSuggestionAdapter tagSuggestionAdapter = new TagSuggestionAdapter(getBaseActivity(), parentTagList);
        parentTagAutoComplete.setAdapter(tagSuggestionAdapter);
        // The text watcher and item click listener receive this fragment. That lets them write
        // back into fields such as parentTag and parentTagId, which saveTag checks later.
        parentTagAutoComplete.addTextChangedListener(new TagNameTextWatcher(this, tagSuggestionAdapter));
        parentTagAutoComplete.setOnItemClickListener(new TagSuggestionItemClickListener(this));

        if (editingTag != null) {
            // tagTypeId is only set from the stored tag here. applyTagTypeSelection further down
            // uses it to show the variety or location field.
            tagTypeId = editingTag.getTagMaster().getTagTypeId();
            boolean tagTypeEditable = false;
            // A positive result means the stored validTo is already in the past, so the tag has
            // expired.
            int diff = DateUtils.daysPastFromDateString(getBaseActivity(), editingTag.getTagMaster().getValidTo());
            // The form is locked and the save button hidden when any of three things is true: the
            // tag is marked read-only, it has no parent (parentTagId 0), or it has expired. Any
            // one of these is enough.
            if (editingTag.isReadOnly() || editingTag.getTagMaster().getParentTagId() == 0 || diff > 0) {
                setFieldsEnabled(false);
                validToView.setBackgroundResource(R.color.grey4);
                tagNameEditText.setFocusable(false);
                tagDescriptionEditText.setFocusable(false);
                locationEditText.setFocusable(false);
                varietyEditText.setFocusable(false);
                parentTagAutoComplete.setFocusable(false);
                saveView.setVisibility(View.GONE);
            }
            // tagTypeEditable is set false just above and never changed. So in edit mode this
            // block always runs: the type and valid-from fields are greyed out and disabled, and
            // the variety or location field for the stored type is set up.
            if (!tagTypeEditable) {
                setTagTypeFieldsVisibility(View.VISIBLE);
                tagTypeContainer.setBackgroundResource(R.color.grey4);
                validFromView.setBackgroundResource(R.color.grey4);
                tagTypeSpinner.setEnabled(false);
                validFromView.setEnabled(false);
                applyTagTypeSelection();
            }
            tagNameEditText.setText(editingTag.getTagMaster().getTagNameTrn());
            tagDescriptionEditText.setText(editingTag.getTagMaster().getTagDescriptionTrn());

            // The spinner is matched by the tag type's display text. Because of the placeholder, a
            // match at list index n is also spinner position n.
            int pos = tagTypeNames.indexOf(editingTag.getTagType());
            tagTypeSpinner.setSelection(pos);
            parentTagId = editingTag.getTagMaster().getParentTagId();
            parentTagAutoComplete.setText(editingTag.getParentTag());
            validFromView.setText(DateUtils.formatForDisplay(getBaseActivity(), editingTag.getTagMaster().getValidFrom()));
            validToView.setText(DateUtils.formatForDisplay(getBaseActivity(), editingTag.getTagMaster().getValidTo()));
            List<TagCropTypeMapping> tagCropTypeMappingList = editingTag.getTagCropTypeMappingList();
            // A tag with any crop-type mappings is shown as a variety tag. In every other case its
            // location mappings are shown, even when that list is empty.
            if (!tagCropTypeMappingList.isEmpty()) {
                cropTypeDescriptions = new ArrayList<>();
                for (TagCropTypeMapping mapping : tagCropTypeMappingList) {
                    cropTypeDescriptions.add(mapping.getCropTypeDesc());
                }
                // The chips are applied through post, so they are set on the UI thread after the
                // setup work running now has finished, not while the field is still being set up.
                varietyEditText.post(new SetTagsRunnable(this,varietyEditText,cropTypeDescriptions.toArray(new String[0])));
            } else {
                locationNames = new ArrayList<>();
                List<TagLocationMapping> tagLocationMappingList = editingTag.getTagLocationMappingList();
                for (TagLocationMapping mapping : tagLocationMappingList) {
                    // Each mapped geo id is turned into its full name-to-root path, because that
                    // path is what the location chips and selectedLocationTags use for matching.
                    GeoMaster geoMaster = getBaseActivity().getHelper().getGeoMaster(mapping.getGeoId());
                    locationNames.add(geoMaster.getNametoRoot());
                }
                locationEditText.post(new SetTagsRunnable(this, locationEditText, locationNames.toArray(new String[0])));
            }
        }
    }

    /**
     * Shows or hides the type, valid-from and valid-to rows together, so they always share one
     * visibility.
     */
    public final void setTagTypeFieldsVisibility(int visibility) {
        tagTypeContainer.setVisibility(visibility);
        validFromContainer.setVisibility(visibility);
        validToContainer.setVisibility(visibility);
    }

    /**
     * Turns the current chip strings into model objects that hold only the id and the name. A chip
     * whose text matches no database row is skipped, so for example three chips with one unknown
     * name give two entries. Each call starts from a new list. It reads the selection set for the
     * current mode and will throw if that set is still null.
     */
    public void refreshSelectedItems() {
        if (locationMode) {
            HashSet<String> currentTags = selectedLocationTags;
            selectedGeos = new ArrayList<>();
            // The set is copied into a list first so the loop can read it by index; HashSet order
            // is not fixed, so the result order can vary.
            ArrayList<String> tagListString = new ArrayList<>(currentTags);
            for (int i = 0; i < tagListString.size(); i++) {
                GeoMaster selectedGeo = new GeoMaster();
                GeoMaster geoMaster = GeoMaster.getGeoListFromNameToRoot(this.getBaseActivity(), tagListString.get(i));
                if (geoMaster == null) { continue; }
                selectedGeo.setGeoId(geoMaster.getGeoId());
                selectedGeo.setNametoRoot(geoMaster.getNametoRoot());
                selectedGeo.getGeoName();
                selectedGeo.getGeoId();
                selectedGeos.add(selectedGeo);
            }
        } else {
            HashSet<String> currentTags = selectedVarietyTags;
            selectedCrops = new ArrayList<>();
            ArrayList<String> tagListString = new ArrayList<>(currentTags);
            for (int i = 0; i < tagListString.size(); i++) {
                Crops selectedCrop = new Crops();
                Crops crops = Crops.getCropsListFromName(this.getBaseActivity(), tagListString.get(i));
                if (crops == null) { continue; }
                selectedCrop.setCropTypeId(crops.getCropTypeId());
                selectedCrop.setCropTypeDesc(crops.getCropTypeDesc());
                selectedCrop.getCropTypeDesc();
                selectedCrop.getCropTypeId();
                selectedCrops.add(selectedCrop);
            }
        }
    }

    /**
     * Empties all four name and selection lists. A later type change therefore never keeps options
     * or picks from the previous type.
     */
    public final void resetSelectionLists() {
        geoNames = new ArrayList<>();
        selectedGeos = new ArrayList<>();
        cropVarietyNames = new ArrayList<>();
        selectedCrops = new ArrayList<>();
    }

    /**
     * Sets up the form for tagTypeId. Code 0 hides both tag fields. Code 2 offers crop variety
     * names. Code 1 offers geo names. Any other code changes nothing.
     */
    public final void applyTagTypeSelection() {
        switch (tagTypeId){
            case 0:
                varietyContainer.setVisibility(View.GONE);
                locationContainer.setVisibility(View.GONE);
                resetSelectionLists();
                break;
            // crop variety tag
            case 2:
                varietyContainer.setVisibility(View.VISIBLE);
                locationContainer.setVisibility(View.GONE);
                // locationMode has to be set before any chips change, so onTagsChanged stores them
                // in the right set. Case 0 leaves it as it was.
                locationMode =false;
                resetSelectionLists();
                // Only each variety's description is offered as a suggestion, and
                // refreshSelectedItems later looks crops up by that same text.
                List<Crops> content = Crops.getCropVarietyList(getBaseActivity());
                for (int i = 0; i < content.size(); i++) {
                    Crops crops = content.get(i);
                    cropVarietyNames.add(crops.getCropTypeDesc());
                }
                setupTagsEditText(varietyEditText, cropVarietyNames);
                break;
            // location tag
            case 1:
                locationContainer.setVisibility(View.VISIBLE);
                varietyContainer.setVisibility(View.GONE);
                locationMode = true;
                resetSelectionLists();
                geoNames = GeoMaster.getGeoNames(getBaseActivity());
                setupTagsEditText(locationEditText, geoNames);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Save runs the full validation and posting flow. Each date view opens a picker with a
        // DateSetListener that is bound to that view, so the picked date goes back into the view
        // it came from.
        switch (v.getId()) {
            case R.id.addTag_tv_save:
                saveTag();
                break;
            case R.id.addTag_tv_validFrom:
                DatePickers.showDatePickerNoTarget(getBaseActivity(), null, new DateSetListener(this,this.validFromView));
                break;
            case R.id.addTag_tv_validTo:
                DatePickers.showDatePickerNoTarget(getBaseActivity(), null, new DateSetListener(this,this.validToView));
                break;
        }
    }

    /**
     * Checks run in this order: tag name, duplicate name, parent, dates, and then the chip text
     * against the selections. Each step runs only while isTagValid is still true, so the user sees
     * the first error only. When nothing fails, the tag and its mappings are built, a user
     * transaction is recorded, and SaveTagTask is started.
     */
    private void saveTag() {
        if (networkHelper.isNetworkAvailable()) {
            boolean isTagValid = true;
            // Old errors are cleared first so that a field fixed since the last attempt no longer
            // shows its error.
            tagNameLayout.setError(null);
            locationLayout.setError(null);
            parentTagLayout.setError(null);
            varietyLayout.setError(null);
            tagNameLayout.setErrorEnabled(false);
            locationLayout.setErrorEnabled(false);
            parentTagLayout.setErrorEnabled(false);
            varietyLayout.setErrorEnabled(false);
            String parentTag = parentTagAutoComplete.getText().toString();
            String tagName = tagNameEditText.getText().toString();
            if (tagName.isEmpty()) {
                tagNameLayout.setErrorEnabled(true);
                tagNameLayout.setError(getString(R.string.addTag_toast_tagName));
                isTagValid = false;
                tagNameEditText.requestFocus();
            } else {
                // check for duplicate tag names whether the newly edited or newly created tag has same name as some other existing tag.
                if (editingTag == null ||
                        (parentTagId != 0 && !parentTag.isEmpty() && !editingTag.getTagMaster().getTagName().trim().equalsIgnoreCase(tagName.trim()))) {
                    List<String> tagNameList = TagMaster.selectActiveTagList(getBaseActivity().getHelper().getDatabase());
                    for (String name : tagNameList) {
                        if (tagName.trim().equalsIgnoreCase(name.trim())) {
                            tagNameLayout.setErrorEnabled(true);
                            tagNameLayout.setError(getString(R.string.addTag_toast_duplicateTagName));
                            isTagValid = false;
                            tagNameEditText.requestFocus();
                            break;
                        }
                    }
                }
            }
            if (isTagValid) {
                // Both branches show the same error. Text in the parent field is not enough:
                // parentTagId must also be non-zero.
                if (parentTag.isEmpty()) {
                    parentTagLayout.setErrorEnabled(true);
                    parentTagLayout.setError(getString(R.string.addTag_toast_parentTag));
                    isTagValid = false;
                    parentTagLayout.requestFocus();
                } else if (parentTagId == 0) {
                    parentTagLayout.setErrorEnabled(true);
                    parentTagLayout.setError(getString(R.string.addTag_toast_parentTag));
                    isTagValid = false;
                    parentTagLayout.requestFocus();
                }
            }
            if (isTagValid) {
                String validFrom = validFromView.getText().toString();
                String validTo = validToView.getText().toString();
                // While a date view still shows the select-date placeholder, no date has been
                // picked.
                if (!validFrom.equals(getString(R.string.select_date_lv))) {
                    validFromMillis = DateUtils.toMillis(getBaseActivity(), validFrom);
                } else {
                    getBaseActivity().showToast(R.string.addTag_toast_validFrom);
                    isTagValid = false;
                }
                if (isTagValid && !validTo.equals(getString(R.string.select_date_lv))) {
                    validToMillis = DateUtils.toMillis(getBaseActivity(), validTo);
                    // A positive day count means the chosen end date is already in the past.
                    int todayDiff = DateUtils.daysPastFromMillis(getBaseActivity(), validToMillis);
                    if (todayDiff > 0) {
                        getBaseActivity().showToast(R.string.addTag_toast_dateLessThanToday);
                        isTagValid = false;
                    } else if (this.parentTag != null && this.parentTag.getValidToDataOfParentTag() != null) {
                        String parentValidTo = this.parentTag.getValidToDataOfParentTag();
                        parentValidToMillis = DateUtils.toMillis(getBaseActivity(), parentValidTo);
                        // A positive result means the new validTo falls after the parent's
                        // validTo. For example, a parent valid to the 10th rejects the 11th but
                        // allows the 10th.
                        int validToDiff = DateUtils.compareDays(validToMillis, parentValidToMillis);
                        if (validToDiff > 0) {
                            getBaseActivity().showToast(getBaseActivity().getString(R.string.addTag_toast_dateLess_than_or_equal));
                            isTagValid = false;
                        }
                    }
                } else {
                    getBaseActivity().showToast(R.string.addTag_toast_validTo);
                    isTagValid = false;
                }
                // When the start and end fall on the same day, validFrom is not greater than
                // validTo, so this check passes.
                if (isTagValid && validFromMillis > validToMillis) {
                    getBaseActivity().showToast(R.string.addTag_toast_dateComparison);
                    isTagValid = false;
                }

                // The lower limit for validFrom is the edited tag's own stored validFrom when
                // there is one. Otherwise it is the selected parent tag's validFrom.
                TagMasterObj correctObj = editingTag != null && editingTag.getTagMaster().getValidFrom() != null && !editingTag.getTagMaster().getValidFrom().isEmpty() ? editingTag : this.parentTag;
                String correctValFrom = correctObj.getTagMaster().getValidFrom();
                if (isTagValid) {
                    // The displayed validFrom is first converted to the format used for storage,
                    // so both values are parsed the same way before they are compared.
                    int toastValidComparison = DateUtils.parseDate(getBaseActivity(), DateUtils.convertDisplayDate(getBaseActivity(), validFrom), false)
                            .compareTo(DateUtils.parseDate(getBaseActivity(), correctValFrom, false));
                    // A result of -1 means the entered validFrom falls before the lower limit. The
                    // toast then shows that limit date so the user knows the earliest date
                    // allowed.
                    if (toastValidComparison == -1) {
                        isTagValid = false;
                        getBaseActivity().showToast(getString(R.string.addTag_toast_validFromDate) + " " + DateUtils.formatForDisplay(getBaseActivity(), correctValFrom));
                    }
                }
            }
            if (isTagValid) {
                // Only the tag field that is currently shown is checked. A hidden field keeps
                // whatever text it had, but it has no effect on the result.
                if (varietyEditText.isShown()) {
                    String enteredVarieties = varietyEditText.getText().toString().trim();
                    if (!enteredVarieties.isEmpty()) {
                        if (selectedVarietyTags != null && !selectedVarietyTags.isEmpty()) {
                            String allVarietiesTogether = "";
                            Iterator<String> varietyIterator = selectedVarietyTags.iterator();
                            while (varietyIterator.hasNext()) {
                                allVarietiesTogether = FormTextUtils.concatThreeStrings(allVarietiesTogether, varietyIterator.next(), " ");
                            }
                            // Only lengths are compared, not the actual text. A leftover typed
                            // word that never became a selected chip makes the field text longer
                            // than the joined selections, and that is reported as a wrong variety.
                            if (allVarietiesTogether.trim().length() != varietyEditText.getText().toString().trim().length()) {
                                getBaseActivity().showToast(R.string.msg_wrongCropVariety);
                                varietyEditText.requestFocus();
                                isTagValid = false;
                            }
                        } else {
                            // The field has text but nothing has been selected, so whatever was
                            // typed was never accepted as a chip.
                            getBaseActivity().showToast(R.string.msg_wrongCropVariety);
                            varietyEditText.requestFocus();
                            isTagValid = false;
                        }
                    }
                }
                // Follows the same rules as the variety check above, applied to the location chips
                // and their error message.
                if (locationEditText.isShown()) {
                    String enteredLocations = locationEditText.getText().toString().trim();
                    if (!enteredLocations.isEmpty()) {
                        if (selectedLocationTags != null && !selectedLocationTags.isEmpty()) {
                            String allLocationsTogether = "";
                            Iterator<String> locationIterator = selectedLocationTags.iterator();
                            while (locationIterator.hasNext()) {
                                allLocationsTogether = FormTextUtils.concatThreeStrings(allLocationsTogether, locationIterator.next(), " ");
                            }
                            if (allLocationsTogether.trim().length() != locationEditText.getText().toString().trim().length()) {
                                getBaseActivity().showToast(R.string.msg_wrongLocation);
                                locationEditText.requestFocus();
                                isTagValid = false;
                            }
                        } else {
                            getBaseActivity().showToast(R.string.msg_wrongLocation);
                            locationEditText.requestFocus();
                            isTagValid = false;
                        }
                    }
                }
            }
            if (isTagValid) {
                boolean isTagNew = false;
                TagMaster tagMaster;
                // The tag type, a new client UUID and the active flag are set only for a new tag.
                // An existing tag keeps its stored values for these.
                if (editingTag == null) {
                    editingTag = new TagMasterObj();
                    tagMaster = new TagMaster();
                    tagMaster.setTagTypeId(tagTypeId);
                    tagMaster.setClientId(AppUtils.generateUuid());
                    tagMaster.setActive(true);
                    isTagNew = true;
                } else {
                    tagMaster = editingTag.getTagMaster();
                }
                tagMaster.setTagName(tagNameEditText.getText().toString());
                tagMaster.setTagDescription(tagDescriptionEditText.getText().toString());
                tagMaster.setParentTagId(parentTagId);
                // The date is stored in the storage format rather than as the displayed text.
                tagMaster.setValidFrom(DateUtils.toStorageDate(getBaseActivity(), validFromView.getText().toString()));
                String dateString = validToView.getText().toString();
                BaseActivity baseActivity = getBaseActivity();
                long validToLong;
                if (dateString != null) {
                    try {
                        // the tag stays valid until the end of the selected day
                        Date endOfDay = DateUtils.setTimeOfDay(baseActivity, DateUtils.parseDate(baseActivity, dateString, true), 23, 59, 59);
                        GregorianCalendar calendar = new GregorianCalendar(DateUtils.getTimeZone(baseActivity));
                        calendar.setTime(endOfDay);
                        validToLong = calendar.getTimeInMillis();
                    } catch (Exception e) {
                        validToLong = 0L;
                    }
                } else {
                    validToLong = 0L;
                }
                tagMaster.setValidTo(DateUtils.millisToStorageDate(getBaseActivity(), validToLong));
                // Marking the tag unsynced flags the local copy as not yet confirmed by the
                // server.
                tagMaster.setSynced(false);
                editingTag.setTagMaster(tagMaster);

                List<TagCropTypeMapping> tagCropTypeMappingList = new ArrayList<>();

                // For an existing tag, the crops already mapped in the database come first,
                // followed by the newly selected crops. A crop that is mapped but no longer
                // selected still gets a row, so it can be saved as inactive.
                List<Crops> allCrops = new ArrayList<>();
                if (!isTagNew) {
                    allCrops.addAll(TagCropTypeMapping.selectListFromTagServerId(getBaseActivity().getHelper().getDatabase(), editingTag.getTagMaster().getTagId()));
                }
                allCrops.addAll(selectedCrops);
                for (Crops crops : allCrops) {
                    TagCropTypeMapping mapping = new TagCropTypeMapping();
                    mapping.setActive(true);
                    mapping.setCropTypeId(crops.getCropTypeId());
                    mapping.setClientId(AppUtils.generateUuid());
                    if (!isTagNew) {
                        mapping.setTag_id(editingTag.getTagMaster().get_id());
                        mapping.setTagId(editingTag.getTagMaster().getTagId());
                        // An existing mapping row is matched so that its mapping id is reused. Its
                        // client id is also reused, unless the stored one is null, in which case
                        // the new UUID is kept.
                        TagCropTypeMapping correctIdsMapping = mapping.getTagCropTypeMappingId(getBaseActivity().getHelper().getDatabase());
                        mapping.setTagCropTypeMappingId(correctIdsMapping.getTagCropTypeMappingId());
                        String clientId = correctIdsMapping.getClientId();
                        if (clientId == null) {
                            clientId = mapping.getClientId();
                        }
                        mapping.setClientId(clientId);
                        // For an existing tag, a mapping stays active only if its crop description
                        // is still among the selected chips. Otherwise it is sent as inactive. For
                        // a new tag every mapping stays active.
                        if (selectedVarietyTags != null && selectedVarietyTags.contains(crops.getCropTypeDesc())) {
                            mapping.setActive(true);
                        } else {
                            mapping.setActive(false);
                        }
                    }
                    tagCropTypeMappingList.add(mapping);
                }
                editingTag.setTagCropTypeMappingList(tagCropTypeMappingList);

                List<TagLocationMapping> tagLocationMappingList = new ArrayList<>();
                List<GeoMaster> allGeos = new ArrayList<>();
                if (!isTagNew) {
                    // Existing location mappings are read from the in-memory tag, not from the
                    // database. They are turned back into GeoMaster objects so they can be
                    // compared with the current selection.
                    List<TagLocationMapping> dbMappingList = editingTag.getTagLocationMappingList();
                    if (dbMappingList != null && dbMappingList.size() > 0) {
                        for (TagLocationMapping mapping : dbMappingList) {
                            allGeos.add(getBaseActivity().getHelper().getGeoMaster(mapping.getGeoId()));
                        }
                    }
                }
                // If there are both existing and selected geos, the existing list is cut down to
                // the geos that are still selected, compared using GeoMaster equality. The
                // selected geos are then added after them.
                if (!allGeos.isEmpty() && selectedGeos != null && !selectedGeos.isEmpty()) {
                    allGeos.retainAll(selectedGeos);
                }
                allGeos.addAll(selectedGeos);
                for (GeoMaster geo : allGeos) {
                    TagLocationMapping mapping = new TagLocationMapping();
                    // The mapping id starts out null and is filled in only for an existing tag,
                    // from the matching database row.
                    mapping.setTagLocationMappingId(null);
                    mapping.setGeoId(geo.getGeoId());
                    mapping.setActive(true);
                    mapping.setClientId(AppUtils.generateUuid());
                    if (!isTagNew) {
                        mapping.setTagId(editingTag.getTagMaster().getTagId());
                        TagLocationMapping correctIdsMapping = mapping.getTagLocationMappingId(getBaseActivity().getHelper().getDatabase());
                        String clientId = correctIdsMapping.getClientId();
                        mapping.setTagLocationMappingId(correctIdsMapping.getTagLocationMappingId());
                        if (clientId == null) {
                            clientId = mapping.getClientId();
                        }
                        mapping.setClientId(clientId);
                        // Active status follows the same rule as for crops, but is matched by the
                        // geo's name-to-root path, because that is what the location chips
                        // contain.
                        if (selectedLocationTags != null && selectedLocationTags.contains(geo.getNametoRoot())) {
                            mapping.setActive(true);
                        } else {
                            mapping.setActive(false);
                        }
                    }
                    tagLocationMappingList.add(mapping);
                }
                editingTag.setTagLocationMappingList(tagLocationMappingList);
                int stringId = isTagNew ? R.string.userTransaction_label_addTag : R.string.userTransaction_label_editTag;

                // The transaction has to be built before SaveTagTask starts. doInBackground looks
                // up the last transaction stored for this tag's local id with entity type
                // "TagMaster" and sends it along with the tag.
                TransactionBuilder transactionBuilder = new TransactionBuilder(getBaseActivity());
                transactionBuilder.transactionName = getString(stringId);
                transactionBuilder.entityType = "TagMaster";
                transactionBuilder.referenceId = editingTag.getTagMaster().get_id();
                transactionBuilder.location = getBaseActivity().getCurrentLocation();
                transactionBuilder.buildTransaction();
                new SaveTagTask().execute(editingTag);
            }
        } else {
            // When there is no network, the form is disabled instead of validated, and nothing is
            // saved locally.
            getBaseActivity().showToast(R.string.internetNotWorking);
            setFieldsEnabled(false);
        }
    }

    /**
     * Suggestions appear after one typed character, and tags may contain spaces. This fragment is
     * set as the tags listener, so every chip change reaches onTagsChanged.
     */
    public final void setupTagsEditText(TagsEditText tagsEditText, List<String> values) {
        tagsEditText.setTagsListener(this);
        tagsEditText.setTagsWithSpacesEnabled(true);
        tagsEditText.setThreshold(1);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActivity(),
                android.R.layout.simple_dropdown_item_1line, values);
        tagsEditText.setAdapter(adapter);
    }

    @Override
    public void onTagsChanged(HashSet<String> tags) {
        Log.d("Tag List",Arrays.toString(tags.toArray()));
        if (locationMode) {
            selectedLocationTags = tags;
        } else {
            selectedVarietyTags = tags;
        }
    }

    @Override
    public void onTagAdded(String tag) { }

    /**
     * Uses a raw AsyncTask. The parameter is the TagMasterObj to send, and the result is a Boolean
     * that reports whether the server response was stored.
     */
    public class SaveTagTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getBaseActivity().showProgress(getString(R.string.please_wait));
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Nothing is sent when the network is down or the tag is missing, and the task then
            // reports failure. The network check is done again here because the connection may
            // have changed after saveTag checked it.
            TagMasterObj objToBePosted = (TagMasterObj) objects[0];
            FarmerTagManager eventTagManager = FarmerTagManager.getInstance(getBaseActivity());
            boolean isSaved = false;
            if (eventTagManager.apiClient.isNetworkAvailable() && objToBePosted != null && objToBePosted.getTagMaster() != null) {
                TagMaster tagMaster = objToBePosted.getTagMaster();
                TagMasterDTO tagMasterDTO = ITagMasterDTOToModel.instance.mapToDTO(tagMaster);
                List<TagLocationMappingDTO> locationMappingDTOs = ITagLocationMappingDTOToModel.instance.mapToDTO(objToBePosted.getTagLocationMappingList());
                tagMasterDTO.setTagCropTypeMappings(ITagCropTypeMappingDTOToModel.instance.mapToDTO(objToBePosted.getTagCropTypeMappingList()));
                tagMasterDTO.setTagLocationMappings(locationMappingDTOs);
                // Looks up the transaction that saveTag built just before this task started, using
                // the local _id and the entity type, and sends it together with the tag.
                UserTransactions transactions = UserTransactions.userTransactionOfLastInsert(eventTagManager.context, tagMaster.get_id(),
                        "TagMaster");
                UserTransactionsDTO transactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(transactions);
                ContentWithUserTransactionDTO requestDTO = new ContentWithUserTransactionDTO<>();
                requestDTO.setEntity(tagMasterDTO);
                requestDTO.setUserTransaction(transactionsDTO);
                TagSyncCallback callback = new TagSyncCallback(eventTagManager);
                ContentWithUserTransactionDTO responseDTO;
                // A positive server tag id means the server already knows this tag, so the update
                // endpoint is used. A null or non-positive id means a new tag: it is mapped to the
                // logged-in user and sent to the save endpoint.
                if (tagMaster.getTagId() != null && tagMaster.getTagId().intValue() > 0) {
                    // already known to the server: update
                    responseDTO = eventTagManager.postContent(eventTagManager.context.getString(R.string.transaction_updateTagMaster), requestDTO, callback);
                } else {
                    // new tag: map it to the current user and save
                    TagUserMappingDTO userMappingDTO = new TagUserMappingDTO();
                    userMappingDTO.setClientId(AppUtils.generateUuid());
                    userMappingDTO.setUserId(eventTagManager.queryHelper.getLoggedInUser().getUserId());
                    tagMasterDTO.setTagUserMappings(Arrays.asList(new TagUserMappingDTO[]{userMappingDTO}));
                    responseDTO = eventTagManager.sendContent(eventTagManager.context.getString(R.string.transaction_saveTagMaster), requestDTO, callback);
                }
                // Only a non-null response is stored locally together with its child rows. Its tag
                // id is also copied back into the in-memory tag so onPostExecute can return it. If
                // storing throws, the result is failure.
                if (responseDTO != null) {
                    try {
                        eventTagManager.saveWithChildren(TagMaster.class, Arrays.asList(new TagMasterDTO[]{(TagMasterDTO) responseDTO.getEntity()}));
                        tagMaster.setTagId(((TagMasterDTO) responseDTO.getEntity()).getTagId());
                        isSaved = true;
                    } catch (Exception e) {
                        isSaved = false;
                    }
                }
                // The transaction is saved locally on every call that gets this far, whether or
                // not the server responded.
                eventTagManager.queryHelper.saveUserTransaction(transactions);
            }
            return isSaved;
        }

        @Override
        public void onPostExecute(Object o) {
            // The background result is always a Boolean, so this cast and the unboxing in the if
            // below are valid.
            Boolean apiStatus = (Boolean) o;
            super.onPostExecute(o);
            getBaseActivity().closeProgress();
            // On success, the activity returns RESULT_OK with the server tag id under "tagId" and
            // then finishes. On failure, the form stays open so the user can try again.
            if (apiStatus) {
                getBaseActivity().showToast(R.string.datasaved);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("tagId", editingTag.getTagMaster().getTagId());
                getBaseActivity().setResult(Activity.RESULT_OK, resultIntent);
                getBaseActivity().finish();
            } else {
                getBaseActivity().showToast(R.string.addTag_toast_internetError);
            }
        }
    }

    /**
     * Enables or disables all input controls together. The save button is not included; callers
     * hide it separately when needed.
     */
    public void setFieldsEnabled(boolean enabled) {
        tagNameEditText.setEnabled(enabled);
        tagDescriptionEditText.setEnabled(enabled);
        tagTypeSpinner.setEnabled(enabled);
        locationEditText.setEnabled(enabled);
        varietyEditText.setEnabled(enabled);
        validFromView.setEnabled(enabled);
        validToView.setEnabled(enabled);
        parentTagAutoComplete.setEnabled(enabled);
    }
}
