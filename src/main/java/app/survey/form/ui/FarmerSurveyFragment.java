/*
 * Builds a farmer's survey screen at runtime from the survey form definition read through the
 * activity's helper. Each field is filled from the farmer's saved survey or from the attribute's
 * default, and the fragment also manages the signature image and the attached files.
 * onActivityCreated reads the arguments, calls populateForm, and then wires the consent and
 * signature widgets, so populateForm depends on the arguments being read first. The signature
 * click listeners start the signature pad with request code 1212, and onActivityResult shows what
 * comes back. Multi-select choices are kept in selectedValues, keyed by spinner id.
 */
package app.survey.form.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.AlertImageWidget;
import app.alertimage.SurveyGroupSpinnerAdapter;
import app.farmer.form.FormTextUtils;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Also the click listener for the terms-and-conditions link created in onActivityCreated.
 */
public class FarmerSurveyFragment extends BaseFragment implements View.OnClickListener {
   
	public static final String TAG = FarmerSurveyFragment.class.getSimpleName();
	
	/**
	 * Receives one row per visible attribute, in sequence order. It is found in onActivityCreated
	 * before populateForm adds rows to it.
	 */
	public LinearLayout attributeContainer;

	/**
	 * Read from the arguments. It loads the form definition and, together with farmerLocalId,
	 * finds this farmer's saved survey.
	 */
	public int surveyFormServerId;
	
	public int farmerLocalId;

	/**
	 * Reassigned for each attribute in populateForm to that attribute's group values sorted by
	 * value sequence, or to an empty list. The spinner callback reads whichever list is current
	 * when the factory binds a spinner.
	 */
	public List<SurveyFormAttributeGroups> attributeGroups;

	public View rootView = null;

	/**
	 * Sent to the signature pad as the "name" extra.
	 */
	public String farmerName;
	
	/**
	 * Image attachment widget created in populateForm. It receives files from a saved survey and
	 * from picker results, and it is hidden when the form does not allow image capture.
	 */
	public AlertImageWidget surveyFileHelper;
	
	public LinearLayout galleryView;

	public ImageButton signatureGalleryButton;

	public ImageButton signaturePadButton;

	/**
	 * File name under the signature folder of external storage. It is set from the stored
	 * FileMaster or from the signature pad result, and hasSignatureFile checks it.
	 */
	public String signatureFileName;

	/**
	 * Loaded in populateForm and stays null if populateForm returns early; the signature widgets
	 * are set up only when it is non-null and requires a signature.
	 */
	public SurveyFormMaster surveyForm;
	
	/**
	 * From the arguments, false by default; it decides whether the consent layout is shown.
	 */
	public boolean gdprConsent;
	
	public LinearLayout gdprLayout;
	
	public CheckBox gdprCheckBox;

	/**
	 * Called once after populateForm returns without a SQLException, so it must be assigned before
	 * onActivityCreated runs.
	 */
	public SurveyLoadListener surveyLoadListener;
	
	/**
	 * Maps a spinner or attribute id to the comma-joined labels of a multi-select field. It is
	 * filled from saved values, from defaults, and from user changes.
	 */
	public HashMap<Integer, String> selectedValues = new HashMap<>();

	/**
	 * Cache for getFarmerSurvey. Null means either not loaded yet or not found, so a missing
	 * survey is queried again on every call.
	 */
	public FarmerSurvey farmerSurvey = null;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState ) {

		 // attachToRoot is false because the fragment manager adds the returned view to the
		 // container itself.
		 rootView = inflater.inflate(R.layout.farmer_surveyform_fragment, container, false);
		 ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
		 // Gives focus to the scroll view rather than to a form field.
		 scrollView.requestFocus();
		
		return rootView;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
		super.onActivityCreated(savedInstanceState);
		attributeContainer = (LinearLayout) rootView.findViewById(R.id.ll_survey_attribute);
		
		getBaseActivity().hideSoftKeyboard();
		
		Bundle args = getArguments();
		// Without arguments both ids stay 0 and gdprConsent stays false.
		if (args != null && !args.isEmpty()) {
			surveyFormServerId = args.getInt("surveyFormServerId");
			farmerLocalId = args.getInt("farmerLocalId");
			farmerName = args.getString("farmerName");
			gdprConsent = args.getBoolean("gdprConsent", false);
		}
		// A SQLException leaves the form partly built, and the load listener below is then not
		// notified.
		boolean formLoaded = true;
		try {
			populateForm();
		} catch (SQLException e) {
			formLoaded = false;
			Log.e(TAG, "Survey form could not be loaded", e);
		}
		// The listener also fires when populateForm returned early because no helper was
		// available.
		if (formLoaded && this.surveyLoadListener != null)
			this.surveyLoadListener.onLoaded();
		//Gdpr Ui
		gdprLayout= (LinearLayout) rootView.findViewById(R.id.llGdpr);
		gdprCheckBox=(CheckBox) rootView.findViewById(R.id.cbGdpr);
		AdvancedTextView tvTermsConditionsLink=(AdvancedTextView) rootView.findViewById(R.id.tvTermsConditionsLink);
		String htmlfiedString = FormTextUtils.startBuilder(" ").append(getString(R.string.gdprTandClink)).toString();
		tvTermsConditionsLink.setText(htmlfiedString);
		tvTermsConditionsLink.setOnClickListener(this);
		
		//Signature WidGet
		if (surveyForm != null && surveyForm.isSignatureRequired()) {
			// These views are looked up and wired only when the form requires a signature;
			// otherwise galleryView, signatureGalleryButton and signaturePadButton stay null.
			galleryView = (LinearLayout) rootView.findViewById(R.id.gallery_view);
			signatureGalleryButton = (ImageButton) rootView.findViewById(R.id.signature_gallery);
			ImageButton ibCancelSignature = (ImageButton) rootView.findViewById(R.id.ibCancelSignature);
			ImageButton editSignatureGalleryButton = (ImageButton) rootView.findViewById(R.id.signature_gallery_edit);
			signaturePadButton = (ImageButton) rootView.findViewById(R.id.signature_et);
			signaturePadButton.setOnClickListener(new SignatureCreateClickListener(this));
			editSignatureGalleryButton.setOnClickListener(new SignatureEditClickListener(this));
			ibCancelSignature.setOnClickListener(new SignatureDeleteClickListener(this));
			// Uses the cached lookup; this local variable hides the field of the same name.
			FarmerSurvey farmerSurvey = getFarmerSurvey();
			if (farmerSurvey != null && farmerSurvey.isSignatureCaptured()) {
				// The signature is stored as a FileMaster keyed by the survey's local _id and the
				// farmer-survey table type string.
				FileMaster signatureFileMaster = getBaseActivity().getHelper().getFileMaster(farmerSurvey.get_id(), getString(R.string.tabletype_farmerSurvey));
				if(signatureFileMaster != null){
					signatureFileName = signatureFileMaster.getFileName();
					if(signatureFileName !=null && !signatureFileName.isEmpty()){
					// The path is the external storage root, then the signature folder resource,
					// then the file name, which is the same path onActivityResult builds.
					Bitmap b = BitmapFactory.decodeFile(Environment
							.getExternalStorageDirectory()
							+ "/"
							+ getString(R.string.signaturepath)
							+ "/"
							+ signatureFileName);
					// With a stored image the pad button is hidden and the thumbnail is shown; an
					// empty file name falls back to the pad.
					signaturePadButton.setVisibility(View.GONE);
					galleryView.setVisibility(View.VISIBLE);
					signatureGalleryButton.setImageBitmap(b);
					signatureGalleryButton
							.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					} else {
						signaturePadButton.setVisibility(View.VISIBLE);
						galleryView.setVisibility(View.GONE);
					}
				}
			}else{
				// With no saved survey, or no captured signature, only the pad button is offered.
				signaturePadButton.setVisibility(View.VISIBLE);
				galleryView.setVisibility(View.GONE);
			}
		}
		if(gdprConsent){
			gdprLayout.setVisibility(View.VISIBLE);
			
		} else {
			gdprLayout.setVisibility(View.GONE);
		}
		
		
	}
	@Override
	public void onClick(View v) {
		// Only the terms link is handled. A click logs an analytics event and then shows the
		// consent pop-up.
		if (v.getId() == R.id.tvTermsConditionsLink){
			AppUtils.trackEvent(getBaseActivity(), getString(R.string.module_addFarmerSurveyForm), getString(R.string.feature_gdprTermsAndConditionsLink));
			getBaseActivity().setGdprDataToPopUp(getBaseActivity());
		}
	}
	/**
	 * Sorts the attributes by sequence and installs the factory callbacks. For each visible
	 * attribute it then loads the group values, creates the label and control, reads any saved
	 * value, and fills the control from that value or from the default. Saved image files are
	 * bound last. It returns with nothing built when the activity or its helper is missing.
	 */
	public void populateForm() throws SQLException {
		if (getBaseActivity() == null || getBaseActivity().getHelper() == null) {
			return;
		}
		
		// Created before any field so that the file binding at the end always has a widget.
		surveyFileHelper= new AlertImageWidget(getBaseActivity(), this, 0,null, 
				getBaseActivity().getString(R.string.module_updateActivity), "SurveyImage");
		
		// Found by server id; its local survey form id keys the attribute query.
		surveyForm = getBaseActivity().getHelper().getSurveyFormMaster(surveyFormServerId);
		FormViewFactory factory  = new FormViewFactory();
		SurveyFormMasterObj formMasterObj = new SurveyFormMasterObj();
		
		List<SurveyFormAttributeMaster> attributes = getBaseActivity().getHelper().getSurveyFormAttributes(surveyForm.getSurveyFormId());

		formMasterObj.setSurveyFormAttributeMasterList(attributes);

		// Sorts ascending by sequence, so sequences 3, 1, 2 become 1, 2, 3; rows are added in that
		// order.
		java.util.Collections.sort(attributes,
				new Comparator<SurveyFormAttributeMaster>() {
					public int compare(SurveyFormAttributeMaster op1,
							SurveyFormAttributeMaster op2) {
						return op1.getSequence() - op2.getSequence();
					}
				});

		// Runs when the factory binds a single-select spinner. It matches the spinner's prompt
		// against the current attributeGroups to choose a preselection, then puts a "select"
		// placeholder first, so each real value sits at its index plus one.
		factory.spinnerListener = new FormViewFactory.SpinnerListener() {
			
			@Override
			public void onSpinnerBound(final Spinner spinner, Object data) {
				String prompt = spinner.getPrompt().toString();
				int selectedPosition = 0;
				for (int i = 0; i < attributeGroups.size(); i++) {
					if (attributeGroups.get(i).getGroupValue()
							.equals(prompt)) {
						// Plus one because of the placeholder inserted at index 0; a prompt
						// matching the third group (i = 2) selects position 3. With no match the
						// position stays 0, the placeholder.
						selectedPosition = (i + 1);
						break;
					}
				}
				SurveyFormAttributeGroups sfObj = new SurveyFormAttributeGroups();
				sfObj.setGroupValueTrn(getString(R.string.selectLabel));
				// The placeholder goes into the current attributeGroups list itself, moving every
				// real value up one position.
				attributeGroups.add(0, sfObj);
				spinner.setAdapter(new SurveyGroupSpinnerAdapter(
						getBaseActivity(), attributeGroups));
				if (selectedPosition < attributeGroups.size()) {
					spinner.setSelection(selectedPosition);
				}
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
					}

					@Override
					public void onNothingSelected(
							AdapterView<?> parent) {
					}
				});
				
			}
		};
		
		// The factory passes data as a List of SurveyFormAttributeGroups, which buildGroupList
		// casts. The shown text comes from selectedValues for that spinner id.
		factory.multiSelectListener = new FormViewFactory.MultiSelectListener() {
			
			@Override
			public void onMultiSelectBound(final MultiSelectSpinner multiSelectSpinner,
					Object data) {
				List<SelectableItem> groupValues = buildGroupList(data);
				bindSelection(multiSelectSpinner,groupValues,multiSelectSpinner.getId());
			}
		};
		
		// Tapping a date field opens a date picker that writes into that same field.
		factory.dateListener = new FormViewFactory.DateListener() {
			
			@Override
			public void onDateFieldBound(final TextView dateEditText) {
				dateEditText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						DatePickers.bindDatePickerToView(
								getBaseActivity(), dateEditText, null);
					}
				});
			}
		};

		
		// One parameter object is shared by labels, Text and Number controls, and row layouts;
		// setMargins takes pixels.
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.setMargins(5, 20, 5, 0);
		for (SurveyFormAttributeMaster obj : attributes) {
			if (obj.isVisible()) {
				// A group id above 0 means the attribute has a list of values to choose from.
				if (obj.getGroupId() > 0) {
					attributeGroups = getBaseActivity().getHelper()
							.getSurveyFormAttributeGroups(obj.getGroupId());
					java.util.Collections.sort(attributeGroups,
							new Comparator<SurveyFormAttributeGroups>() {
								public int compare(
										SurveyFormAttributeGroups op1,
										SurveyFormAttributeGroups op2) {
									return op1.getValueSequence()
											- op2.getValueSequence();
								}
							});
				} else {
					attributeGroups = new ArrayList<SurveyFormAttributeGroups>();
				}

				// Text and Number are compared case-sensitively here, while the fill code further
				// down compares lower-case names.
				String dataType = getBaseActivity()
						.getHelper()
						.getAttributeDatatype(obj.getAttributeDatatypeId())
						.getDataTypeName();
				String displayName = null;
				displayName = obj.isMandatory() ? obj
						.getAttributeDisplayNameTrn() + " *" : obj
						.getAttributeDisplayNameTrn();
				TextView tvLabel = null;
				// Text and Number get no separate label view, so tvLabel stays null for them and
				// only the other branch adds it. Their control is a LinearLayout whose second
				// child is the input, as the fill code reads it.
				if (!dataType.equals("Text") && !dataType.equals("Number")) {
					tvLabel = factory.createLabelView(getBaseActivity(),
							15.0f, Gravity.CENTER_VERTICAL, R.color.dark_grey,
							displayName);
					tvLabel.setLayoutParams(ll);
					tvLabel.setPadding(10, 0, 0, 0);
					tvLabel.setTextColor(getResources().getColor(
							R.color.grey2));
				}

				// The label is empty for datetime or for any type the factory does not treat as a
				// label type; otherwise it is the attribute name.
				String labelText = dataType
						.equalsIgnoreCase("datetime")
						|| !FormViewFactory.isLabelType(dataType) ? ""
						: obj.getAttributeName();
				int confirmationId = 500;
				View control = factory.createView(getBaseActivity(),
						obj.getSurveyFormAttributeId(), dataType,
						labelText, true,
						attributeGroups, displayName, confirmationId);
				control.setPadding(15, 0, 15, 20);
				if (dataType.equals("Text") || dataType.equals("Number")) {
					control.setLayoutParams(ll);
				} else {
					control.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
				}

				LinearLayout layout = factory.createLayout(
						getBaseActivity(), ll, 1,
						Gravity.CENTER_VERTICAL, R.color.white);
				if (dataType.equals("Text") || dataType.equals("Number")) {
					layout.addView(control);
				} else {
					layout.addView(tvLabel);
					layout.addView(control);
				}
				// A null result is treated as a new survey, and the branches below then apply
				// defaults.
				TransactionEntity surveyFarmer = getBaseActivity()
						.getHelper()
						.getFarmerSurvey(farmerLocalId, surveyFormServerId);
				FarmerSurveyData surveyData = null;
				// The saved value is found in two steps: the survey row by farmer and form, then
				// the data row by the survey's _id and the attribute id.
				if (surveyFarmer != null) {
					surveyData = getBaseActivity().getHelper().getFarmerSurveyData(surveyFarmer.get_id(),
							obj.getSurveyFormAttributeId());
				}
				String value = null;
				if (surveyData != null) {
					value = surveyData.getAttributeValue();
				}

				dataType = getBaseActivity().getHelper()
						.getAttributeDatatype(obj.getAttributeDatatypeId()).getDataTypeName();
				// A grouped attribute is either a multi-select checkbox list or a single-select
				// spinner of attribute values; an ungrouped attribute sets neither flag.
				boolean multiSelect = false;
				boolean hasValues = false;
				if (obj.getGroupId() > 0) {
					if (FormViewFactory.isMultiSelect(dataType)) {
						multiSelect = true;
					} else {
						hasValues = true;
					}
				}
				// Bind to the value already in the Survey data if its present
				if (multiSelect) {
					String surveyValue = null;
					if(surveyData != null)
						surveyValue = surveyData.getAttributeValue();

					MultiSelectSpinner spinner = (MultiSelectSpinner)control;
					// build a selectable list from the localized values list
					List<SurveyFormAttributeGroups> groupValues = getBaseActivity()
							.getHelper().getSurveyFormAttributeGroups(
									obj.getGroupId());

					// A saved value is split on commas, and each part is trimmed and compared with
					// the trimmed labels. For example, "Maize, Rice" checks the items labelled
					// Maize and Rice.
					if ((surveyFarmer != null) && (surveyValue != null)
							&& (!groupValues.isEmpty())) {
						// create array list based on the selected items and
						// then compare with the item group if it present
						// iterate that list and compare with the values list if
						// a particular value present then set that to true
						String[] surveyArray = surveyValue.split(",");
						// Items are built from the list just fetched, in the order the helper
						// returns it, not from the sorted attributeGroups.
						List<SelectableItem> groupValues1 = buildGroupList(groupValues);
                        // buildGroupList always returns an ArrayList, so this cast holds.
                        ArrayList<SelectableItem> gv2 = (ArrayList <SelectableItem>) groupValues1;
						for (int j = 0; j < gv2.size(); j++) {
							String groupValue = gv2.get(j).label.trim();
							for (int k = 0; k < surveyArray.length; k++) {
								if (surveyArray[k].trim().equals(groupValue)) {
									gv2.get(j).checked = Boolean.TRUE;
								}
							}
						}
						// Clearing the fetched list does not touch groupValues1, which holds new
						// SelectableItem objects.
						groupValues.clear();
						// Stored before bindSelection, which looks up selectedValues by spinner id
						// for the shown text; that lookup works only when the spinner id equals
						// the attribute id.
						selectedValues.put(obj.getSurveyFormAttributeId(), surveyValue);
						bindSelection(spinner, groupValues1, obj.getSurveyFormAttributeId());
					} else if ((surveyFarmer == null)) {
						// new survey: pre-select the default group values by id
						String defaultValue = obj.getDefaultValue();
						// For a new survey, defaults are group value ids matched against
						// item.count. A default of "4,7" checks the items with count 4 and 7. A
						// non-numeric entry throws NumberFormatException.
						if ((defaultValue != null) && (!defaultValue.isEmpty())) {
							List<SelectableItem> groupValues1 = spinner.getItems();
							int attributeId = obj.getSurveyFormAttributeId();
							int loadedFormId = spinner.getId();
							if (attributeId == loadedFormId && !defaultValue.isEmpty()) {
								String[] defaults = defaultValue.split(",");
								ArrayList<String> labels = new ArrayList<>();
								for (String s : defaults) {
									for (SelectableItem item : groupValues1) {
										if (item.count == Integer.parseInt(s) ) {
											item.checked = Boolean.TRUE;
											labels.add(item.label);
											break;
										}
									}
								}

								// Labels Maize and Rice join to "Maize,Rice", the same comma form
								// the saved-value branch splits.
								value = TextUtils.join(",", labels);
								selectedValues.put(attributeId, value);
								// SurveyItemSelectionListener records later user changes in
								// selectedValues.
								spinner.setData(groupValues1, value, -1, new SurveyItemSelectionListener(this, spinner));
							}
						}
					}
				} else if (dataType != null && FormViewFactory.isKnownType(dataType)) {
					if (hasValues) {
						Spinner spinner = (Spinner) control;
						// build a selectable list from the localized values list
						List<AttributeValueMaster> groupValues = getBaseActivity().getHelper().getAttributeValues(obj.getGroupId());
						// The saved text is matched against the attribute values, and the position
						// is k + 1 because of the placeholder at 0; a match at k = 1 selects 2.
						// This relies on the spinner's entries having the same order as these
						// values.
						if ((surveyFarmer != null) && (value != null) && (!groupValues.isEmpty())) {
							for (int k = 0; k < groupValues.size(); k++) {
								if (value.equals(groupValues.get(k).getValue())) {
									spinner.setSelection((k+1));
									break;
								}
							}
						} else if (surveyFarmer == null) {
							String defaultValue = obj.getDefaultValue();
							if ((defaultValue != null) && (!defaultValue.isEmpty()) && (!groupValues.isEmpty())) {
								for (int k = 0; k < groupValues.size(); k++) {
									// For a new survey the default is an attribute value id parsed
									// as an int, and a non-numeric default throws
									// NumberFormatException.
									if (Integer.parseInt(defaultValue) == groupValues.get(k).getAttributeValueId()) {
										spinner.setSelection((k+1));
										break;
									}
								}
							}
						}
					} else if (dataType.equalsIgnoreCase("datetime")) {
						EditText dateEV = (EditText) control;
						if ((surveyFarmer != null) && (value != null) && (!value.isEmpty()))
						{
							// The stored string is parsed, converted to local date-time text, and
							// then formatted for display.
							Date d = DateUtils.parseDate(getBaseActivity(), value);
							String surveyDate = DateUtils.formatDateTimeLocal(getBaseActivity(),d);
							surveyDate = DateUtils.formatDateTimeForDisplay(getBaseActivity(), surveyDate);
							dateEV.setText(surveyDate);
						}
						else if (surveyFarmer == null) {
							String defaultValue = obj.getDefaultValue();
							if ((defaultValue != null)&& (!defaultValue.isEmpty())){
								Date d = DateUtils.parseDate(getBaseActivity(), defaultValue);
								defaultValue = DateUtils.formatDateTimeLocal(getBaseActivity(),d);
								defaultValue = DateUtils.formatDateTimeForDisplay(getBaseActivity(), defaultValue);
								dateEV.setText(defaultValue);
							}
						}
					} else if (dataType.toLowerCase().equals("text")) {
						// The input is the second child of the control's LinearLayout; a null
						// child skips filling.
						EditText editText = (EditText) ((LinearLayout) control).getChildAt(1);
						if ((surveyFarmer != null) && (value != null) && (!value.isEmpty()) && (editText != null))
							editText.setText(value);
						else if ((surveyFarmer == null) && (editText != null)) {
							String defValue = obj.getDefaultValue();
							// A null default becomes empty text, so a new survey always clears the
							// field.
							if ((defValue == null)){
								defValue="";
							}
							editText.setText(defValue);
						}
					} else if (dataType.toLowerCase().equals("number")) {
						NumericEditText editText = (NumericEditText) ((LinearLayout) control).getChildAt(1);
						if ((surveyFarmer != null) && (value != null) && (!value.isEmpty()) && (editText != null)) {
							// Numbers are shown using the activity's locale.
							String attributeValue = NumberFormatUtils.formatNumericString(value, getBaseActivity().getLocale());
							editText.setText(attributeValue);
						} else if ((surveyFarmer == null) && (editText != null)) {
							String defValue = obj.getDefaultValue();
							if((defValue != null) && (!defValue.isEmpty())){
								String attributeValue = NumberFormatUtils.formatNumericString(defValue, getBaseActivity().getLocale());
								editText.setText(attributeValue);
							}
						}
					}
				}

				// The row is added for every visible attribute, whether or not a value was filled.
				attributeContainer.addView(layout);
				attributeContainer.setFocusable(true);
				attributeContainer.setFocusableInTouchMode(true);
			}			
		}
		
		//bind the survey files
		FarmerSurvey mFarmerSurvey = getFarmerSurvey();
		// The saved image names are handed to the widget under the "Files" key.
		if (mFarmerSurvey!=null) {
			String images = mFarmerSurvey.getImageName();
			if (images != null && !images.isEmpty()) {
				Bundle bundle= new Bundle();
				bundle.putString("Files", images);
				surveyFileHelper.addFilesFromBundle(bundle);
			}
		}
		
		// The widget still holds any saved files even when it is hidden.
		if(!surveyForm.isImageCapture()) {
			surveyFileHelper.hide();
		}
	}
	
	/**
	 * Looks up the survey by farmer and form on first use. A SQLException is swallowed and leaves
	 * the cache null, so the method returns null and tries again on the next call.
	 */
	public FarmerSurvey getFarmerSurvey(){
		if (farmerSurvey == null){
			try {
				farmerSurvey = getBaseActivity().getHelper().getFarmerSurvey(farmerLocalId,surveyFormServerId);
			} catch (SQLException e) {
			}
		}
		return farmerSurvey;
	}

	/**
	 * Turns a List of SurveyFormAttributeGroups, passed as Object and cast unchecked, into
	 * unchecked SelectableItems: count is the group value id and label is the translated value.
	 * Null gives an empty list, and any other non-list argument throws ClassCastException.
	 */
	public final List<SelectableItem> buildGroupList(Object groupValueData){
		ArrayList<SelectableItem> groupValues = new ArrayList<>();
		if(groupValueData != null ){
			List<SurveyFormAttributeGroups> groupValueList = (List<SurveyFormAttributeGroups>) groupValueData;
			for (int i = 0; i < groupValueList.size(); i++) {
				SurveyFormAttributeGroups obj = groupValueList.get(i);
				SelectableItem item = new SelectableItem();
				item.count = obj.getSurveyFormAttributeGroupValueId();
				item.label = obj.getGroupValueTrn();
				item.checked = Boolean.FALSE;
				groupValues.add(item);
			}
		}
		return groupValues;
	}

	/**
	 * True only for a non-null, non-empty name; the file itself is not checked.
	 */
	public boolean hasSignatureFile() {
		return signatureFileName != null && !signatureFileName.isEmpty();
	}

	/**
	 * Implemented by the host; onLoaded fires once the form rows are built.
	 */
	public interface SurveyLoadListener {
		void onLoaded();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 1212 is the request code both signature listeners use, and -1 is the value of
	 * Activity.RESULT_OK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == 1212) && (resultCode == -1) ) {
			// The file name is kept even when no signature was taken.
			signatureFileName = data.getStringExtra("filename");
			boolean isSignatureTaken = data.getBooleanExtra("signatureTaken", false);
			if (isSignatureTaken){
				signaturePadButton.setVisibility(View.GONE);
				galleryView.setVisibility(View.VISIBLE);
				Bitmap b = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/" + getString(R.string.signaturepath) + "/" + signatureFileName);
				signatureGalleryButton.setImageBitmap(b);
				signatureGalleryButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}else{
				signaturePadButton.setVisibility(View.VISIBLE);
				galleryView.setVisibility(View.GONE);
			}
		}
		//Pick Image file result
		if ((requestCode == 1100 && resultCode == -1) ){
			Bundle bundle = data.getExtras();
			surveyFileHelper.addFilesFromBundle(bundle);
		}

	}

	/**
	 * Binds only when the spinner's id equals loadedFormId. The shown text is the stored selection
	 * from selectedValues, or the "select" label when nothing is stored, and each later change
	 * overwrites selectedValues for the spinner id with the spinner's selected item text.
	 */
	public final void bindSelection(final MultiSelectSpinner spinner, List<SelectableItem> groupValues, int loadedFormId) {
		if (loadedFormId == spinner.getId()) {
			String surveyValue = FormTextUtils.lookupById(spinner, selectedValues);
			if (surveyValue == null){
				surveyValue = getString(R.string.selectLabel) ;
			}
			spinner.setData(groupValues, surveyValue, -1, new MultiSelectSpinner.OnSelectionListener() {
				@Override
				public void onSelectionChanged(List<SelectableItem> selected) {
					String currentSelection = spinner.getSelectedItem().toString();
					selectedValues.put(spinner.getId(), currentSelection);
				}

				@Override
				public void onOpened() {
					getBaseActivity().hideSoftKeyboard();
				}
			});
		}
	}
}
