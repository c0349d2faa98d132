/*
 * Builds a form for recording one activity on a farmer's crop, then checks the input and stores it
 * in the local database. onCreateView inflates the layout into rootView, and onActivityCreated
 * then reads the activity and crop ids from the arguments. It loads any activity already stored
 * for that pair and builds one row per attribute type, which populateAttributeView fills from
 * stored readings or from configured defaults. It also sets up the signature, image and consent
 * views. onActivityResult takes in picked images and captured signatures. saveActivity runs
 * collectAttributeReadings, then createActivity when nothing was loaded, then saveAttributes,
 * updateActivity, openCustomForm, saveImageFiles and the signature steps, all working through the
 * shared fields elnoTorActivity, attributeDataTypes, selectedValues and signatureFileName.
 */
package app.form.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalAttributesModel;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.activities.adapter.AttributeValueAdapter;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;
import app.ui.calc.CalcEditText;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import app.util.TimePickers;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment whose public fields hold the state shared between view setup in onActivityCreated, the
 * result callbacks and the save path.
 */
public class CropActivityFormFragment extends BaseFragment {
	public static final String TAG = CropActivityFormFragment.class.getSimpleName();
	/**
	 * Container for the attribute rows; collectAttributeReadings finds each input inside it by
	 * using the attribute data type id as the view id.
	 */
	public LinearLayout attributesLayout;
	/**
	 * Local row id of the crop, read from the "elnoTorLocalId" argument; updateActivity also
	 * writes it into the activity's elnoTor_id.
	 */
	public int elnoTorLocalId;
	/**
	 * Master activity id, read from the "activityId" argument; it selects the ActivityMaster and
	 * the attribute data types.
	 */
	public int activityId;
	public String farmerName;
	/**
	 * Attribute definitions sorted by AttributeSequenceComparator. Views are built and readings
	 * are collected in this order, and updateActivity compares its size with the number of filled
	 * readings.
	 */
	public List<ActivityAttributeDataType> attributeDataTypes;
	public View rootView;
	public ImageButton	signatureGalleryButton;
	public ImageButton cancelSignatureButton;
	public ImageButton signatureEditButton;
	public ImageButton	signatureButton;
	/**
	 * Short code of the "current" row in the date-time default config lookup. An attribute whose
	 * defaultValueType equals it is prefilled with the present date or time.
	 */
	public String currentDefaultShortCode;
	/**
	 * Short code of the "specified" row in the same lookup; a matching defaultValueType prefills
	 * the attribute's own default value. If a lookup row is missing, its code stays null and no
	 * defaultValueType can equal it.
	 */
	public String specifiedDefaultShortCode;
	/**
	 * Set to true by populateAttributeView when a new activity has any attribute with
	 * additional-attributes JSON. After that it stays true for all attributes, and it gates the
	 * min and max checks in collectAttributeReadings.
	 */
	public boolean hasAdditionalAttributes;
	/**
	 * Single-select dropdown readings are collected only while this field is non-null.
	 */
	public AttributeValueMaster selectedAttributeValue;
    /**
     * Image picker widget; on save, its imagePaths list supplies the image names for the activity
     * row and for the FileMaster rows.
     */
    public AlertImageWidget imageUploader;
    /**
     * Name of the current signature image under the signature path on external storage. It comes
     * from the stored FileMaster or from a signature result.
     */
    public String signatureFileName;
	public LinearLayout galleryLayout;
	public AdvancedEditText visitDateView;
	public AdvancedTextView noteTextView;
	public ActivityMaster activityMaster;
	/**
	 * True once a signature is stored or freshly captured; saveActivity refuses to save while a
	 * signature is required and this is false.
	 */
	public boolean signatureCaptured;
    /**
     * Set from ActivityMaster.isSignatureRequired during setup; it turns on the signature checks,
     * the consent dialog and signature storage on save.
     */
    public boolean signatureRequired;
	public FormViewFactory attributeViewFactory;
	/**
	 * Name of the signature being replaced during an edit; saveActivity removes its FileMaster row
	 * and file from disk.
	 */
	public String oldSignatureFileName;
	/**
	 * Holds the "isEditSignature" extra from the last signature result.
	 */
	public boolean editingSignature;
	/**
	 * Crop row loaded from elnoTorLocalId; its harvest plan and crop type ids are passed to the
	 * field factory for data type ids 6 and 2.
	 */
	public FarmerCrops elnoTor;
	/**
	 * Stored activity for this activity and crop pair, or null for a new entry. A non-null value
	 * makes populateAttributeView fill from stored readings, and createActivity assigns it after
	 * saving a new row.
	 */
	public ElnoTorActivities elnoTorActivity;
	public LinearLayout gdprInfoLayout;
	public CheckBox gdprCheckBox;
	/**
	 * Copied from ActivityMaster.isUserConsent when a signature is required; when true, the
	 * consent checkbox must be ticked before saving.
	 */
	public boolean gdprConsent;
	public AdvancedTextView termsLinkView;
	public AlertDialog gdprDialog;
	public AdvancedTextView gdprValueView;
	public AdvancedTextView gdprCloseButton;
	/**
	 * Sized here to 95 percent of the screen in each direction; for example, a width of 1080 px
	 * gives (int) (1080 * 0.95) = 1026.
	 */
	public WindowManager.LayoutParams popupLayoutParams;

	/**
	 * Maps an attribute data type id to the comma-joined labels picked in its multi-select. It is
	 * filled during prefill and on each selection change, and collectAttributeReadings reads it
	 * back through FormTextUtils.lookupById.
	 */
	public HashMap <Integer,String> selectedValues = new HashMap<>();




	public CropActivityFormFragment() {
			Boolean isMultiType = true;
			isMultiType.booleanValue();
	}



	/**
	 * Runs after onCreateView, so rootView already holds the inflated layout that every
	 * findViewById below uses.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Without arguments, activityId and elnoTorLocalId stay 0 and activityMaster and
		// elnoTorActivity stay null.
		Bundle arguments = getArguments();
		if (arguments != null && !arguments.isEmpty()) {
			activityId = arguments.getInt("activityId");
			elnoTorLocalId = arguments.getInt("elnoTorLocalId");
			farmerName = arguments.getString("farmerName");
			this.elnoTorActivity = getBaseActivity().getHelper().findElnoTorActivities(activityId,elnoTorLocalId);
			this.activityMaster = getBaseActivity().getHelper().getActivityMaster(activityId,ActionCodes.CODE_ALT_ONE.intValue());
		}

		attributesLayout = rootView.findViewById(R.id.attributes);
		this.visitDateView = rootView.findViewById(R.id.visitdate);
		// The visit date starts as the beginning of today in the display format;
		// populateAttributeView replaces it with the stored completion date when an activity is
		// loaded.
		String formattedDate = DateUtils.formatMillisDateTime(getBaseActivity(), DateUtils.startOfDay(getBaseActivity(), new Date(), false).getTime());
		visitDateView.setText(formattedDate);
		// Each click listener gets this fragment, so it can reach the shared fields.
		visitDateView.setOnClickListener(new DateClickListener(this));
		galleryLayout = rootView.findViewById(R.id.gallery_view);
		signatureGalleryButton = rootView.findViewById(R.id.signature_gallery);
		this.cancelSignatureButton = rootView.findViewById(R.id.ibCancelSignature);
		signatureEditButton = rootView.findViewById(R.id.signature_gallery_edit);
		signatureButton = rootView.findViewById(R.id.signature_et);
		this.noteTextView = rootView.findViewById(R.id.atv_note);
		this.noteTextView.setText(Html.fromHtml(getString(R.string.standard_attribute_note)));

		signatureButton.setOnClickListener(new AddSignatureListener(this));

		signatureEditButton.setOnClickListener(new EditSignatureListener(this));

		this.cancelSignatureButton.setOnClickListener(new DeleteSignatureListener(this));

		// Loaded before the attribute loop, which reads its harvest plan and crop type ids for
		// data type ids 6 and 2.
		elnoTor = getBaseActivity().getHelper().getElnoTorByRowId(elnoTorLocalId);

		// All three lookups search the date-time default config table, each by its own short code
		// string.
		LookupValues lookupValues3 = getBaseActivity().getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Current), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
		if(lookupValues3 != null) {
			currentDefaultShortCode = lookupValues3.getShortCode();
		}

		LookupValues lookupValues2 = getBaseActivity().getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Specified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
		if(lookupValues2 != null) {
			specifiedDefaultShortCode = lookupValues2.getShortCode();
		}

		LookupValues lookupValues = getBaseActivity().getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_NotSpecified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
		if(lookupValues != null) {
			lookupValues.getShortCode();
		}
		// Any exception below stops building the attribute views and images and shows a message.
		// The consent and GPS setup after the block still runs.
		try {
			// A stored row is recognised by an _id above 0; anything else counts as a new entry
			// and gives existingActivityId 0, which populateAttributeView also receives.
			ElnoTorActivities existingActivity = getBaseActivity().getHelper().findElnoTorActivities(activityId,elnoTorLocalId);
			int existingActivityId;

			if (existingActivity != null && existingActivity.get_id() > 0) {
				existingActivityId = existingActivity.get_id();
				ActivityMaster activityMaster = this.activityMaster;
				// For a required signature, the stored image is shown in the gallery when a
				// signature file with a name exists; otherwise the add-signature button stays
				// visible.
				if (activityMaster.isSignatureRequired()) {

					boolean signatureCaptured = existingActivity.isSignatureCaptured();

					if (signatureCaptured) {
						this.signatureCaptured = true;
						FileMaster fileMaster = getBaseActivity().getHelper().findSignatureFile(existingActivityId, this.getString(R.string.tabletype_elnoTorActivity));
						if (fileMaster != null) {
							signatureButton.setVisibility(View.GONE);
							String fileName = fileMaster.getFileName();
							if (fileName != null && !fileName.isEmpty()) {
								signatureFileName = fileName;
								// The full path is the external storage directory, followed by the
								// signature path string, followed by the file name.
								String path = Environment.getExternalStorageDirectory() + this.getString(R.string.signaturepath) + fileName;
								Bitmap bitMap = BitmapFactory.decodeFile(path);
								signatureButton.setVisibility(View.GONE);
								galleryLayout.setVisibility(View.VISIBLE);
								signatureGalleryButton.setImageBitmap(bitMap);
								signatureGalleryButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
							} else {
								signatureButton.setVisibility(View.VISIBLE);
								galleryLayout.setVisibility(View.GONE);
							}
						}
					} else {
						signatureButton.setVisibility(View.VISIBLE);
						galleryLayout.setVisibility(View.GONE);
					}

					this.activityMaster.getSignatureStatement();
					this.signatureRequired = true;
				}
			} else {
				existingActivityId = 0;
			}

			// A new entry reloads the master and data types and shows the add-signature button
			// when a signature is required; no image is loaded.
			if (existingActivityId == 0) {
				this.activityMaster = getBaseActivity().getHelper().getActivityMaster(activityId, ActionCodes.CODE_ALT_ONE.intValue());
				this.attributeDataTypes = getBaseActivity().getHelper().getActivityAttributeDataTypes(activityId);
				if (this.activityMaster.isSignatureRequired()) {
					this.activityMaster.getSignatureStatement();

					signatureButton.setVisibility(View.VISIBLE);

					this.signatureRequired = true;
				}
			}

			this.attributeViewFactory = new FormViewFactory();

			// Reloaded in every case, so the list is present for a stored activity too before it
			// is sorted.
			this.attributeDataTypes = getBaseActivity().getHelper().getActivityAttributeDataTypes(activityId);

			// Sorting before the loop fixes the on-screen order of the rows and the order of the
			// readings saved later.
			Collections.sort(attributeDataTypes, new AttributeSequenceComparator(this));

			// The four listeners are set on the factory before any view is created from it.
			this.attributeViewFactory.spinnerListener = new AttributeSpinnerBinder(this);

			this.attributeViewFactory.multiSelectListener = new DropdownBinder(this);

			this.attributeViewFactory.dateListener = new DateFieldBinder(this);

			this.attributeViewFactory.timeListener = new ActionFieldBinder(this);

			FormViewFactory nullChecker = this.attributeViewFactory;

			for (ActivityAttributeDataType attribute : this.attributeDataTypes) {

				// Only attributes with a group id above 0 get a value list; the others pass an
				// empty list to the factory.
				List<AttributeValueMaster> attributeValues = new ArrayList<>();
				if (attribute.getGroupId() > 0) {
					attributeValues = getBaseActivity().getHelper().findAttributeValues(attribute.getGroupId());
				}

				ActivityAttributesMaster attributeMaster = getBaseActivity().getHelper().findActivityAttributesMaster(attribute.getAttributeId());

				DataType dataType = getBaseActivity().getHelper().getDataType(attribute.getDataTypeId());

				LinearLayout linearLayout = new LinearLayout(getBaseActivity());

				linearLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams attributeParentLayoutParams = new LinearLayout.LayoutParams
						(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				attributeParentLayoutParams.setMargins(5, 20, 5, 0);
				linearLayout.setLayoutParams(attributeParentLayoutParams);
				linearLayout.setGravity(Gravity.CENTER_VERTICAL);

				String type = dataType.getDataTypeName();

				TextView attributeName = null;
				// Text, Number and data type id 6 get no separate label. Every other type gets
				// one, with " *" appended when mandatory, so "Yield" becomes "Yield *".
				if (type.equals("Text") || type.equals("Number") || attribute.getDataTypeId() == 6) {

				} else {
					attributeName = nullChecker.createLabelView(getBaseActivity(), 15.0F, Gravity.CENTER_VERTICAL, R.color.dark_grey, attribute.isMandatory() ? (attributeMaster.getAttributeNameTrn() + " *") : attributeMaster.getAttributeNameTrn());
					attributeName.setLayoutParams(attributeParentLayoutParams);
					attributeName.setPadding(10, 0, 0, 0);
				}

				String label = "";
				// The label given to the factory is blank for datetime and for types
				// FormViewFactory.isLabelType rejects; otherwise it is the translated attribute
				// name.
				if (type.equalsIgnoreCase("datetime") || !FormViewFactory.isLabelType(dataType.getDataTypeName())) {
					label = "";
				} else {
					label = attributeMaster.getAttributeNameTrn();
				}

				View view;
				String attrName = "";
				if (attributeMaster != null) {
					attrName = attributeMaster.getAttributeNameTrn();
				}
				// attrName always carries the mandatory marker, and it is empty apart from the
				// marker when no attribute master was found.
				attrName = attrName + (attribute.isMandatory() ? " *" : "");

				// Data type ids 6 and 2 use createFieldView with the crop's context ids; the two
				// calls differ only in the boolean after the formula, true for 6 and false for 2.
				if (attribute.getDataTypeId() == 6) {
					view = nullChecker.createFieldView(getBaseActivity(), attribute.getAttributeDataTypeId(), dataType.getDataTypeName(), label, true, attributeValues, attrName, attribute.getCalculatorFormula(), true, attribute.getSystemAttributeName(), 500, elnoTorLocalId, elnoTor.getHarvestPlanId(), elnoTor.getCropTypeId());

				} else if (attribute.getDataTypeId() == 2) {
					view = nullChecker.createFieldView(getBaseActivity(), attribute.getAttributeDataTypeId(), dataType.getDataTypeName(), label, true, attributeValues, attrName, attribute.getCalculatorFormula(), false, attribute.getSystemAttributeName(), 500, elnoTorLocalId, elnoTor.getHarvestPlanId(), elnoTor.getCropTypeId());
				}else {


					view = nullChecker.createView(getBaseActivity(), attribute.getAttributeDataTypeId(), dataType.getDataTypeName(), label, true, attributeValues, attrName, 500);

				}
				view.setPadding(15, 0, 15, 20);
				// Text, Number and id 6 rows hold only the view, added here. Other rows get their
				// label and view after population, so the label comes first.
				if (type.equals("Text") || type.equals("Number") || attribute.getDataTypeId() == 6) {
					view.setLayoutParams(attributeParentLayoutParams);
					linearLayout.addView(view);
				} else {

					LinearLayout.LayoutParams attributeLayoutParams = new LinearLayout.LayoutParams
							(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					view.setLayoutParams(attributeLayoutParams);

				}

				// The view is populated before it joins the row, using the stored activity id (0
				// for a new entry) to find saved readings.
				this.populateAttributeView(type, attribute, view, existingActivityId);

				if (!type.equals("Text") && !type.equals("Number") && attribute.getDataTypeId() != 6) {
					linearLayout.addView(attributeName);
					linearLayout.addView(view);
				}

				attributesLayout.addView(linearLayout);
				attributesLayout.setFocusable(true);
				attributesLayout.setFocusableInTouchMode(true);

			}
			//Clear numeric editors
			FormViewFactory factory = this.attributeViewFactory;
			// Once every row is built and populated, every editor in the factory's numericEditors
			// list is emptied.
			if (factory != null && factory.numericEditors != null && !factory.numericEditors.isEmpty()) {
				for (CalcEditText numericEditor : factory.numericEditors) {
					numericEditor.setText("");
				}
			}

			// Created for every entry, and hidden when the master says images are not captured; a
			// null master leaves it shown.
			imageUploader = new AlertImageWidget(getBaseActivity(), this, 0, null, getBaseActivity().getString(R.string.module_updateActivity), "SurveyImage");
			if (activityMaster != null && !activityMaster.isImageCapture()) {
				imageUploader.hide();
			}

			if (existingActivity != null) {

				// Stored image names are joined with commas, such as "a.jpg,b.jpg", and passed to
				// the widget under the "Files" key. Errors here are swallowed, so they skip the
				// outer toast.
				List<String> imageNames = getBaseActivity().getHelper().getFileNames(existingActivity.get_id(), getString(R.string.tabletype_elnoTorActivity));
				try {
					String files = "";
					if (!imageNames.isEmpty()) {
						files = TextUtils.join(",", imageNames);
					}
					if (files != null && !files.isEmpty()) {
						Bundle media = new Bundle();
						media.putString("Files", files);
						imageUploader.addFilesFromBundle(media);
					}

				} catch (Exception e) {

				}

			}

		} catch (Exception e) {
			showToast(R.string.somethingwentwrong);
		}
		// The consent views are looked up in every case, because saveActivity reads gdprCheckBox
		// when consent applies.
		gdprInfoLayout = rootView.findViewById(R.id.gdpr_info_farmercropactivity);
		gdprCheckBox = rootView.findViewById(R.id.farmercropactivity_gdpr_checkbox);
		termsLinkView = rootView.findViewById(R.id.tvTermsConditionsLink);
		termsLinkView.setText(FormTextUtils.startBuilder(" ").append(getString(R.string.gdprTandClink)).toString());


		// The consent dialog is built only when a signature is required and a master exists; the
		// consent row is shown only when the master asks for user consent.
		if (signatureRequired && activityMaster != null) {
			gdprConsent = this.activityMaster.isUserConsent();
			if (gdprConsent) {
				gdprInfoLayout.setVisibility(View.VISIBLE);
			}

			// The dialog text comes from the company lookup entry for GDPR consent and stays blank
			// when that entry is missing.
			CompanyLookupValues gdprlookupValues = getBaseActivity().getHelper().findCompanyLookupValues(getString(R.string.companyLookUpValues_gdpr_consent), getString(R.string.companyLookUpValues_gdpr_consent));
			AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
			LayoutInflater factory = getLayoutInflater();
			final View layout = factory.inflate(R.layout.gdpr_custom_popup, null);
			gdprValueView = layout.findViewById(R.id.atvGdprValue);
			gdprCloseButton = layout.findViewById(R.id.atvgdprCloseBtn);
			if (gdprlookupValues != null) {
				String values = gdprlookupValues.getValues();
				gdprValueView.setText(values);
			}
			builder.setView(layout);
			gdprDialog = builder.create();
			int popupWidth = getScreenWidth(getBaseActivity());
			int popupHeight = getScreenHeight(getBaseActivity());
			popupLayoutParams = new WindowManager.LayoutParams();
			// The dialog size is stored in popupLayoutParams, not applied to the dialog here.
			popupLayoutParams.height = (int) (popupHeight * 0.95);
			popupLayoutParams.width = (int) (popupWidth * 0.95);
			gdprCloseButton.setText(getString(R.string.close).toUpperCase());
			gdprCloseButton.setOnClickListener(new DialogDismissListener(this));
			termsLinkView.setOnClickListener(new TermsClickListener(this));
		}




		// Runs after any failure in the block above, since that block catches its own exceptions.
		getBaseActivity().checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_activity);

	}

	// Validates the visit date and attribute readings, then stores the activity, its attributes and files.
	public final boolean saveActivity() {
		// The visit date text is parsed to millis; a negative comparison result is treated as a
		// future date, which is reported and not saved.
		long visitDateMillis = DateUtils.parseDateToMillis(getBaseActivity(), visitDateView.getText().toString());
		int dateComparison = DateUtils.compareWithCurrentDate(getBaseActivity(), visitDateMillis);
		boolean isSaved = false;
		if (dateComparison < 0) {
			getBaseActivity().showFutureDateEntryNotification();
		} else {
			try {
				ContentTransactionStore<ElnoTorActivityAttributes> attributeStore = new ContentTransactionStore<>(getBaseActivity());
				ContentTransactionStore<ElnoTorActivities> activityStore = new ContentTransactionStore<>(getBaseActivity());
				FarmerCrops crop = getBaseActivity().getHelper().findElnoTorById(elnoTorLocalId);
				ArrayList<ElnoTorActivityAttributes> attributes = new ArrayList<>();
				// Readings are collected before the signature and consent checks, so a
				// mandatory-field toast can be followed by a signature toast.
				boolean isValid = collectAttributeReadings(attributes);
				// These checks return false before anything is written to the database.
				if (signatureRequired && !this.signatureCaptured) {
					showToast(getString(R.string.signature_mandatory));
					return false;
				}
				if (signatureRequired && gdprConsent && !gdprCheckBox.isChecked()) {
					showToast(R.string.gdpr_checkbox_toast);
					return false;
				}
				if (isValid) {
					// The widget's list is passed on as is and supplies both the joined image name
					// and the FileMaster rows.
					ArrayList<String> imageNames = imageUploader.imagePaths;
					// A new activity is created only when none was loaded. createActivity stores
					// it into elnoTorActivity, so the check below sees it.
					if (elnoTorActivity == null) {
						createActivity(activityStore, crop, imageNames);
					}
					// Attributes are saved before updateActivity, and updateActivity counts
					// readings from the same in-memory list, not from the store.
					if (elnoTorActivity != null && elnoTorActivity.get_id() > 0) {
						saveAttributes(attributeStore, attributes);
						updateActivity(activityStore, attributes, imageNames);
						openCustomForm(crop);
						saveImageFiles(imageNames);
					}
					if (signatureRequired) {
						// A new signature row is written only when none is stored for the activity
						// or the stored name differs from signatureFileName, so re-saving without
						// a new signature adds no row.
						FileMaster storedSignature = getBaseActivity().getHelper().findSignatureFile(elnoTorActivity.get_id(), getString(R.string.tabletype_elnoTorActivity));
						if (storedSignature == null || !TextUtils.equals(storedSignature.getFileName(), signatureFileName)) {
							saveSignatureFile();
						}
						String previousSignature = oldSignatureFileName;
						// After an edit, the replaced signature's FileMaster row is found by file
						// name and deleted, and its media file is removed when it exists as a
						// regular file.
						if (previousSignature != null && !previousSignature.isEmpty()) {
							ContentTransactionStore<FileMaster> fileStore = new ContentTransactionStore<>(getBaseActivity());
							FileMaster previousMaster = (FileMaster) fileStore.findFirstBy(FileMaster.class, "FileName", previousSignature);
							if (previousMaster != null) {
								fileStore.delete2(previousMaster);
								File file = AppUtils.getMediaFile(getBaseActivity(), previousMaster);
								if (file != null && file.exists() && file.isFile()) {
									file.delete();
								}
							}
						}
					}
				}
				// An invalid result skips every write and returns false; a SQLException from any
				// step also leaves the result false.
				isSaved = isValid;
			} catch (SQLException e) {
			}
		}
		return isSaved;
	}

	/**
	 * This writes one unsynced, unpushed FileMaster row per image not already stored for the
	 * activity, linked to its local id. A null or empty list writes nothing.
	 */
	public final void saveImageFiles(ArrayList<String> files) {
		if (files != null && !files.isEmpty()) {
			ContentTransactionStore<FileMaster> store = new ContentTransactionStore<>(this.getBaseActivity());
			String tableType = this.getString(R.string.tabletype_elnoTorActivity);
			// The stored names are read once before the loop. A name already stored is skipped, so
			// files [a, b] with a stored write only b, while a name repeated within files is
			// written once for each time it appears.
			List<String> storedNames = this.getBaseActivity().getHelper().getFileNames(this.elnoTorActivity.get_id(), tableType);
			Iterator<String> iterator = files.iterator();

			while(iterator.hasNext()) {
				String fileName = iterator.next();
				if (storedNames != null && storedNames.contains(fileName)) {
					continue;
				}
				FileMaster master = new FileMaster();
				master.setFileName(fileName);
				master.setFileType(this.getString(R.string.image_file));
				master.setTableType(tableType);
				master.setTableLocalId(this.elnoTorActivity.get_id());
				master.setSynced(false);
				master.setPushed(false);
				store.save(master);
			}

		}
	}

	/**
	 * Builds a new activity row that is active, closed, modified and unsynced, with a fresh client
	 * UUID. It assigns elnoTorActivity only after the save, so later steps use the id the store
	 * gave it.
	 */
	public final void createActivity(TransactionStore<ElnoTorActivities>  activityStore,FarmerCrops elnoTor,ArrayList<String> files) {
		ElnoTorActivities workingActivity = new ElnoTorActivities();
		// The master is reloaded here, so its id and translated name come from the database and
		// not from the setup state.
		this.activityMaster  = getBaseActivity().getHelper().getActivityMaster(this.activityId,ActionCodes.CODE_ALT_ONE.intValue());
		workingActivity.setActivityId(this.activityMaster.getActivityId());

		workingActivity.setActivityName(this.activityMaster.getActivityNameTrn());
		workingActivity.setElnoTor_id(elnoTor.get_id());
		workingActivity.setActive(true);
		workingActivity.setSynced(false);
		workingActivity.setClosed(true);
		workingActivity.setModified(true);
		// Image names are stored as one comma-joined string; an empty list gives an empty string.
		workingActivity.setImageName(TextUtils.join(",",files));

		workingActivity.setClientId(AppUtils.generateUuid());
		// The completion date comes from the visit date field, converted by
		// DateUtils.formatDateString.
		workingActivity.setCompletionDate(DateUtils.formatDateString(this.getBaseActivity(), visitDateView.getText().toString()));
		workingActivity.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));


		workingActivity.setCreatedDate(DateUtils.formatCurrentDate(getBaseActivity()));
		if(getBaseActivity().getCurrentUser() != null) {
			workingActivity.setCreatedBy(getBaseActivity().getCurrentUser().getUserId());
			workingActivity.setLastModifiedBy(getBaseActivity().getCurrentUser().getUserId());
		}

		// Approval status id 3 is the same value updateActivity sets.
		workingActivity.setApprovalStatusId(3);
        if(signatureRequired) {
			workingActivity.setSignatureCaptured(true);
		}
		if(signatureRequired && gdprConsent) {
			workingActivity.setGdprConsent(true);
		}
		// Coordinates are written only when the host activity has a current location; otherwise
		// they are left unset.
		if(getBaseActivity().getCurrentLocation() != null) {
			workingActivity.setLatitude(getBaseActivity().getCurrentLocation().getLatitude());
			workingActivity.setLongitude(getBaseActivity().getCurrentLocation().getLongitude());
		}

		activityStore.save(workingActivity);
		this.elnoTorActivity = workingActivity;

	}


	/**
	 * With no crop given, the crop is loaded through the activity's elnoTor_id. The transaction
	 * references the activity's local id.
	 */
	public final void openCustomForm(FarmerCrops elnoTor) {
		if (elnoTor == null) {
			elnoTor = getBaseActivity().getHelper().getElnoTorByRowId(this.elnoTorActivity.getElnoTor_id());
		}
		String displayTitle = this.getString(R.string.custom_form_tran);

		// The farmer is found through the crop's farmer_id and attached to the transaction along
		// with the crop and the current location.
		Farmers farmer = getBaseActivity().getHelper().getFarmerByRowId(elnoTor.getFarmer_id());
		TransactionBuilder transactionBuilder = new TransactionBuilder(this.getBaseActivity());
		transactionBuilder.elnoTor = elnoTor;
		transactionBuilder.farmer = farmer;
		transactionBuilder.transactionName = displayTitle;
		transactionBuilder.entityType = "ElnoTorActivities";
		transactionBuilder.referenceId = this.elnoTorActivity.get_id();
		transactionBuilder.location = getBaseActivity().getCurrentLocation();
		transactionBuilder.buildTransaction();
	}

	/**
	 * This needs elnoTorActivity to be stored already, because the row is linked to its local
	 * id.
	 */
	public final void saveSignatureFile() {
		ContentTransactionStore<FileMaster> store = new ContentTransactionStore<>(this.getBaseActivity());
		FileMaster master = new FileMaster();
		master.setFileName(this.signatureFileName);
		master.setTableType(this.getString(R.string.tabletype_elnoTorActivity));
		master.setSynced(false);
		master.setPushed(false);
		master.setTableLocalId(this.elnoTorActivity.get_id());
		// The file type uses the signature string, unlike the image string used by saveImageFiles,
		// while the table type is the same.
		master.setFileType(this.getString(R.string.signature));
		store.save(master);
	}

	/**
	 * Sets the closing flags, audit fields, completion date, image names, signature and consent
	 * flags and location on elnoTorActivity, then saves it through the given store.
	 */
	public final void updateActivity(TransactionStore<ElnoTorActivities> elnoTorActivityStore,List<ElnoTorActivityAttributes> attributes,ArrayList<String> files) throws SQLException{
		// The master is looked up through the activity's own activityId, which decides the
		// custom-form rule below.
		ActivityMaster activityMaster = getBaseActivity().getHelper().getActivityMaster(this.elnoTorActivity.getActivityId(), ActionCodes.CODE_ALT_ONE.intValue());



		// collectAttributeReadings adds one entry per attribute type, with or without a reading.
		// When every attribute has a reading, the activity is marked closed; otherwise it keeps
		// the closed flag it has. The second clause closes custom-form activities that have no
		// schedule.
		int readingCount = 0;
		for (ElnoTorActivityAttributes attribute : attributes) {
			if (!TextUtils.isEmpty(attribute.getReading())) {
				readingCount++;
			}
		}
		// Example: with 4 attribute types and 4 filled readings the activity is closed; with 3
		// filled readings it keeps its current flag.
		if (attributeDataTypes != null && readingCount == attributeDataTypes.size() ||
				(activityMaster.isCustomForm() && this.elnoTorActivity.getActivityScheduleId() == 0)) {
			this.elnoTorActivity.setClosed(true);
		}

		// partiallyClosed is always the opposite of closed after this step.
		this.elnoTorActivity.setPartiallyClosed(!this.elnoTorActivity.isClosed());

		this.elnoTorActivity.setModified(Boolean.TRUE);
		this.elnoTorActivity.setSynced(Boolean.FALSE);
		// The crop link is overwritten with the local crop id from the arguments.
		this.elnoTorActivity.setElnoTor_id(this.elnoTorLocalId);
		// The created date and creator are set only when no created date is stored yet.
		boolean hasNoCreatedDate = this.elnoTorActivity.getCreatedDate() == null;
		if (hasNoCreatedDate) {
			this.elnoTorActivity.setCreatedDate(DateUtils.formatCurrentDate(getBaseActivity()));
		}

		if(getBaseActivity().getCurrentUser() != null) {
			this.elnoTorActivity.setLastModifiedBy(getBaseActivity().getCurrentUser().getUserId());
			if (hasNoCreatedDate) {
				this.elnoTorActivity.setCreatedBy(getBaseActivity().getCurrentUser().getUserId());
			}
		}
		this.elnoTorActivity.setCompletionDate(DateUtils.formatDateString(getBaseActivity(), this.visitDateView.getText().toString()));
		this.elnoTorActivity.setLastModifiedDate(DateUtils.formatCurrentDate(getBaseActivity()));

		// The image name string is rebuilt from the current picker list, so images removed in the
		// widget drop out of it.
		this.elnoTorActivity.setImageName(TextUtils.join(",",files));

		// These flags are only ever set to true, never cleared.
		if(signatureRequired) {
			this.elnoTorActivity.setSignatureCaptured(true);
		}
		if(signatureRequired && gdprConsent) {
			this.elnoTorActivity.setGdprConsent(true);
		}

		this.elnoTorActivity.setApprovalStatusId(3);

			if(getBaseActivity().getCurrentLocation() != null) {
				this.elnoTorActivity.setLatitude(getBaseActivity().getCurrentLocation().getLatitude());
				this.elnoTorActivity.setLongitude(getBaseActivity().getCurrentLocation().getLongitude());
			}
		elnoTorActivityStore.save(this.elnoTorActivity);


	}




	/**
	 * For each reading, the row already stored for the same activity and data type is reused: its
	 * client id is kept when non-empty, and its _id is copied so the save updates it. Otherwise a
	 * new UUID and _id 0 are used. An empty list writes nothing.
	 */
	public final void saveAttributes (TransactionStore<ElnoTorActivityAttributes> activityAttributesStore, List<ElnoTorActivityAttributes> attributes) throws SQLException {
		if (!attributes.isEmpty()) {
			Iterator<ElnoTorActivityAttributes> iterator = attributes.iterator();

			while (iterator.hasNext()) {
				ElnoTorActivityAttributes attrVal = iterator.next();

				ElnoTorActivityAttributes indDuplicateAttr = findAttribute(this.elnoTorActivity.get_id(), attrVal.getAttributeDataTypeId());
				if (indDuplicateAttr != null && indDuplicateAttr.getClientId() != null && !indDuplicateAttr.getClientId().isEmpty()) {
					attrVal.setClientId(indDuplicateAttr.getClientId());
				}else {
					attrVal.setClientId(AppUtils.generateUuid());
				}
				int existingId = indDuplicateAttr == null ? 0 : indDuplicateAttr.get_id();
				attrVal.set_id(existingId);


				// Both the activity's server id and its local _id are set on each attribute row.
				attrVal.setElnoTorActivityId(this.elnoTorActivity.getElnoTorActivityId());
				attrVal.setElnoTorActivity_id(this.elnoTorActivity.get_id());
				activityAttributesStore.save(attrVal);
			}

		}
	}

	/**
	 * Builds one entry per attribute type, in sorted order, and appends it to the list. Date, time
	 * and text range or mandatory failures return false at once, leaving the list partly filled.
	 * Multi-select and dropdown mandatory failures only set isValid to false and keep going.
	 */
	public final boolean collectAttributeReadings(List<ElnoTorActivityAttributes> attributes) throws SQLException{
		boolean isValid = true;

		for (ActivityAttributeDataType dataType : this.attributeDataTypes) {
			AdditionalAttributesModel additionalAttributesModel = null;
			String additionalAttributes = dataType.getAdditionalAttributes();
			if (additionalAttributes != null && !additionalAttributes.isEmpty()) {
				try {
					// A JSON parse failure is printed and leaves the model null, which switches
					// off the min and max checks for that attribute.
					additionalAttributesModel = LoganSquare.parse(dataType.getAdditionalAttributes(), AdditionalAttributesModel.class);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			ElnoTorActivityAttributes elnoTorActivityAttributes = new ElnoTorActivityAttributes();
			ActivityAttributesMaster attributeMaster = getBaseActivity().getHelper().findActivityAttributesMaster(dataType.getAttributeId());
			DataType attributeDataType = getBaseActivity().getHelper().getDataType(dataType.getDataTypeId());
			if (FormViewFactory.isMultiSelect(attributeDataType.getDataTypeName())) {
				MultiSelectSpinner dropdown = attributesLayout.findViewById(dataType.getAttributeDataTypeId());

				// The reading is the text kept in selectedValues for this view id; the "Select"
				// label, compared ignoring case, counts as no reading.
				if (dropdown != null && dropdown.getId() == dataType.getAttributeDataTypeId()){
					String reading = (String) FormTextUtils.lookupById(dropdown, selectedValues);
					if(!dataType.isMandatory()){
						if(reading != null && !reading.equalsIgnoreCase(getString(R.string.selectLabel))){
							elnoTorActivityAttributes.setReading(reading);
						}
					}else{
						if(reading != null && !reading.equalsIgnoreCase(getString(R.string.selectLabel))){
							elnoTorActivityAttributes.setReading(reading);
						}else {
							showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
							isValid = false;
						}

					}
				}

			} else if (FormViewFactory.isKnownType(attributeDataType.getDataTypeName())) {

				// A checkbox attribute also sets the activity's closed flag to its checked state.
				// This applies only when an activity is already loaded.
				if (attributeDataType.getDataTypeName().equalsIgnoreCase("bit")) {
					// The reading is stored as "true" or "false", so a checkbox attribute always
					// counts as filled in updateActivity.
					CheckBox checkBox = attributesLayout.findViewById(dataType.getAttributeDataTypeId());
					boolean isChecked = checkBox.isChecked();
					if (elnoTorActivity != null) {
						elnoTorActivity.setClosed(isChecked);
					}
					elnoTorActivityAttributes.setReading(Boolean.toString(isChecked));
				} else if (attributeDataType.getDataTypeName().equalsIgnoreCase("datetime")) {
					EditText dateText = attributesLayout.findViewById(dataType.getAttributeDataTypeId());
					String dateValue = dateText.getText().toString();
					if (dataType.isMandatory() && (dateValue == null || dateValue.isEmpty())){
						showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
						return false;
					}
					// Range checks run only when hasAdditionalAttributes is set and a min or max
					// is given. Both bounds are converted to display form and parsed, and a date
					// before the min or after the max stops the save with a message that names the
					// bounds.
					if(dateValue != null && !dateValue.isEmpty() && this.hasAdditionalAttributes){

							if (additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){

								Date inputDate = DateUtils.parseDate(getActivity(),dateValue);
								Date toDate = DateUtils.parseDate(getBaseActivity(),DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMin()));
								if(inputDate.compareTo(toDate) == -1) {
									if(additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()){
										showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_in_between) + " "  +DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMin()) + " " + getString(R.string.tolabel) + " " + DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMax()));
									}else{
										showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_greater) + " " + DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMin()));
									}
								return false;
							}
						 }
						if(additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()){
							Date inputDate = DateUtils.parseDate(getBaseActivity(),dateValue);
							Date toDate = DateUtils.parseDate(getBaseActivity(),DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMax()));
							if(inputDate.compareTo(toDate) == 1){
								if(additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){
									showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_in_between) + " " + DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMin()) + " " + getString(R.string.tolabel) + " " + DateUtils.toDisplayDateString(getActivity(),additionalAttributesModel.getMax()));
								}else
									showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_less) + " " + additionalAttributesModel.getMax());
								return false;
							}
						}

					}
					// The reading is stored through DateUtils.convertToDisplayDate; an empty field
					// stores no reading.
					if (!dateValue.isEmpty())
						elnoTorActivityAttributes.setReading(DateUtils.convertToDisplayDate(getActivity(),dateValue));

				} else if (attributeDataType.getDataTypeName().equalsIgnoreCase("time")) {
					EditText timeText = attributesLayout.findViewById(dataType.getAttributeDataTypeId());
					String timeValue = timeText.getText().toString();
					if (dataType.isMandatory() && timeValue.isEmpty()){
						showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
						return false;
					}
					if(timeValue != null && !timeValue.isEmpty() && this.hasAdditionalAttributes) {
						if (additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
							// compareTimeStrings returning -1 means before the min, and 1 means
							// after the max; the message shows the bounds in 12-hour form.
							if (DateUtils.compareTimeStrings(timeValue, additionalAttributesModel.getMin()) == -1) {
								if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()){
									StringBuilder timeBuilder = new StringBuilder();
									timeBuilder.append( attributeMaster.getAttributeNameTrn());
									timeBuilder.append(" ").append(getString(R.string.should_be_in_between));
									FormTextUtils.appendMinValue(timeBuilder, " ", additionalAttributesModel, " ");
									showToast(timeBuilder.append(getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
								}else{
									showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_greater) + " " + DateUtils.to12HourTime(additionalAttributesModel.getMin()));
								}
								return false;
							}
						}

						if(additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
							if(DateUtils.compareTimeStrings(timeValue, additionalAttributesModel.getMax()) == 1){
								if(additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){
									StringBuilder timeBuilder = new StringBuilder();
									timeBuilder.append( attributeMaster.getAttributeNameTrn());
									timeBuilder.append(" ").append(getString(R.string.should_be_in_between));
									FormTextUtils.appendMinValue(timeBuilder, " ", additionalAttributesModel, " ");
									showToast(timeBuilder.append(getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
								}else{
									showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_less) + " " + DateUtils.to12HourTime(additionalAttributesModel.getMax()));
								}
								return false;
							}
						}
					}

					if (!timeValue.isEmpty())
						elnoTorActivityAttributes.setReading(DateUtils.to24HourTime(timeValue));
				} else if (FormViewFactory.isDropdown(attributeDataType.getDataTypeName())) {

					if (this.selectedAttributeValue != null) {
						Spinner spinner = attributesLayout.findViewById(dataType.getAttributeDataTypeId());
						if (spinner != null) {

							AttributeValueMaster selectedItem = (AttributeValueMaster) spinner.getSelectedItem();
							if (dataType.isMandatory()) {
								// The selected item's translated text is compared with the
								// "Select" label, but the stored reading is its value, which is
								// what populateAttributeView matches against when editing.
								if (selectedItem.getValueTrn().equalsIgnoreCase(getString(R.string.selectLabel))) {
									showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
									isValid = false;
								} else
									elnoTorActivityAttributes.setReading(selectedItem.getValue());
							} else if (!selectedItem.getValueTrn().equalsIgnoreCase(getString(R.string.selectLabel)))
								elnoTorActivityAttributes.setReading(selectedItem.getValue());
						}
					}
				} else {

					TextView textView = attributesLayout.findViewById(dataType.getAttributeDataTypeId());


					if (textView != null) {
						// Text is trimmed before the mandatory check, so input made only of spaces
						// counts as empty.
						String content = textView.getText().toString().trim();
						if (dataType.isMandatory() && content.isEmpty()) {
							showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
							return false;
						}
						if (this.hasAdditionalAttributes && additionalAttributesModel != null) {
							//Reset max and min
							if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
								dataType.setMax(new BigDecimal(additionalAttributesModel.getMax()));
							} else {
								dataType.setMax(null);
							}

							if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
								dataType.setMin(new BigDecimal(additionalAttributesModel.getMin()));
							} else {
								dataType.setMin(null);
							}
						}

						if (AppUtils.hasValueRange(dataType)) {
							if (!content.isEmpty()) {
								NumericEditText numericEditText = (NumericEditText) textView;
								// The range check uses the editor's raw text, and that raw text is
								// stored as the reading when it passes.
								String editTextContent = numericEditText.getRawText();
								if (AppUtils.isWithinRange(editTextContent, dataType)) {
									elnoTorActivityAttributes.setReading(String.valueOf(editTextContent));
								} else {
									showToast(attributeMaster.getAttributeNameTrn() + " " + getString(R.string.should_be_in_between) + " " + NumberFormatUtils.formatDecimal(dataType.getMin(), getBaseActivity().getLocale()) + " " + getString(R.string.tolabel) + " " + NumberFormatUtils.formatDecimal(dataType.getMax(),getBaseActivity().getLocale()));
									return false;
								}
							}
						}else if (attributeDataType.getDataTypeName().equalsIgnoreCase("number") || attributeDataType.getDataTypeName().equalsIgnoreCase("calculator")) {
							if (!content.isEmpty()) {
								double numericValue = ((NumericEditText) textView).getDouble();
								Character firstCharacter = content.charAt(0);
								Character third = FormTextUtils.charFromEnd(content, 1);
								// A lone "." is stored as "0". Otherwise the value from getDouble
								// is stored, with "0" appended when the character
								// FormTextUtils.charFromEnd gives for offset 1 is a dot; for
								// example, 2.5 becomes "2.50".
								if (content.equals("."))
									elnoTorActivityAttributes.setReading("0");
								else if (firstCharacter.toString().equals("."))
									elnoTorActivityAttributes.setReading(String.valueOf(numericValue));
								else if (third.toString().equals("."))
									elnoTorActivityAttributes.setReading(numericValue + "0");
								else
									elnoTorActivityAttributes.setReading(String.valueOf(numericValue));
							}
						} else {

							// Types with no range and no numeric handling store the trimmed text
							// as entered.
							elnoTorActivityAttributes.setReading(content);
						}
					}

				}
			}

			// Every entry carries its data type id even without a reading, which saveAttributes
			// needs to match stored rows.
			elnoTorActivityAttributes.setAttributeDataTypeId(dataType.getAttributeDataTypeId());

			attributes.add(elnoTorActivityAttributes);
		}
		return isValid;
	}



	/**
	 * Queries attribute rows by AttributeDataTypeId and ElnoTorActivity_id and returns the first
	 * match, or null when there is none.
	 */
	public final ElnoTorActivityAttributes findAttribute(int localActivityId,int elActivityAttributeDataTypeId){
		DatabaseHelper helper = getBaseActivity().getHelper();
		LocalDataRepository store = new ContentTransactionStore<>(helper.appController);
		SelectQuery activityAttributeDataQry = FormTextUtils.createQuery(ElnoTorActivityAttributes.class);
		QueryBuilder aqb = new QueryBuilder(activityAttributeDataQry);
		try {
			aqb.equalTo("AttributeDataTypeId", Integer.valueOf(elActivityAttributeDataTypeId));
			aqb.equalTo("ElnoTorActivity_id", Integer.valueOf(localActivityId));
			aqb.and(aqb, aqb);
		} catch (IllegalAccessException localIllegalAccessException) {

		}
		List activityAttributesList = store.findAll(ElnoTorActivityAttributes.class, aqb);
		if (activityAttributesList != null && !activityAttributesList.isEmpty()) {
			return (ElnoTorActivityAttributes) activityAttributesList.get(0);
		}


		return null;
	}

	/**
	 * Maps each AttributeValueMaster to an unchecked item whose count is the attribute value id
	 * and whose label is the translated value; null input gives an empty list.
	 */
	public final List<SelectableItem> toDropdownItems(Object object) {
		ArrayList<SelectableItem> dropdownItems = new ArrayList<>();
		if (object != null) {
			List<AttributeValueMaster> list = (List) object;

			for(int i = 0; i < list.size(); ++i) {
				AttributeValueMaster attributeValueMaster = list.get(i);
				SelectableItem item = new SelectableItem();
				item.count = attributeValueMaster.getAttributeValueId();
				item.label = attributeValueMaster.getValueTrn();
				Boolean isChecked = false;
				item.checked = isChecked.booleanValue();
				dropdownItems.add(item);
			}
		}

		return dropdownItems;
	}

	/**
	 * With a loaded activity, the view is filled from the stored reading for this attribute;
	 * without one, it is filled from the configured default.
	 */
	public final void populateAttributeView(String dataTypeName,ActivityAttributeDataType attributeDataType,View rootView,int localActivityId){
		if (this.elnoTorActivity != null) {
			if(this.elnoTorActivity != null){
				// The visit date is set from the stored completion date for each attribute, so it
				// always ends with the same value.
				this.visitDateView.setText(DateUtils.formatDateTimeForDisplay(this.getBaseActivity(), this.elnoTorActivity.getCompletionDate()));
			}
			String reading = null;

			ElnoTorActivityAttributes elnoTorActivityAttributes = this.findAttribute(localActivityId, attributeDataType.getAttributeDataTypeId());
			if (elnoTorActivityAttributes != null && elnoTorActivityAttributes.get_id() > 0) {
				reading = elnoTorActivityAttributes.getReading();
			}
			Boolean isMultiSelect = false;
			boolean isDropdown = false;

			// A group id above 0 makes the field a multi-select when its type name is
			// "multiselect" and a single dropdown otherwise; group id 0 falls through to the
			// type-name branches.
			if (attributeDataType.getGroupId() > 0) {
				if (dataTypeName.equalsIgnoreCase("multiselect"))
					isMultiSelect = true;
				else
					isDropdown = true;
			}

			if(isMultiSelect){
				MultiSelectSpinner dropdown = (MultiSelectSpinner)rootView;
				List<AttributeValueMaster> attributeValueMasters = this.getBaseActivity().getHelper().findAttributeValues(attributeDataType.getGroupId());
				if(reading != null && !reading.isEmpty() && !attributeValueMasters.isEmpty()){
					// The stored reading is a comma-joined list of labels; for example, "Maize,
					// Beans" checks the items whose trimmed labels are Maize and Beans.
					String[] strPart = reading.split(",");
					List<SelectableItem> selectableItems = toDropdownItems((Object) attributeValueMasters);

					for (int i = 0; i < selectableItems.size(); i++) {

						String eachItem = selectableItems.get(i).label.trim();

						for (int j = 0; j < strPart.length; j++) {
							String savedItem = strPart[j].trim();
							if (savedItem.equals(eachItem)) {
								boolean isTrue = Boolean.TRUE;
								selectableItems.get(i).checked = isTrue;

							}

						}
					}
					// The raw stored reading goes into selectedValues, so saving without changes
					// writes the same text back.
					this.selectedValues.put(attributeDataType.getAttributeDataTypeId(), reading);
					this.setupDropdown(dropdown,selectableItems,attributeDataType.getAttributeDataTypeId());
				}

			}else if (isDropdown) {
				Spinner spinner = (Spinner)rootView;
				AttributeValueAdapter adapter = (AttributeValueAdapter) spinner.getAdapter();
				if (adapter != null && adapter.getCount() > 0 && reading != null && !reading.isEmpty()) {

					// The first adapter item whose value equals the stored reading is selected; if
					// none matches, the spinner keeps its current selection.
					for (int index = 0; index < adapter.getCount(); ++index) {
                        AttributeValueMaster att = ((AttributeValueMaster) adapter.getItem(index));

                        String readingValue = att.getValue();

						// In edit mode the saved reading is compared with getValue(), which
						// collectAttributeReadings stores for dropdowns.
						if (reading.equals(readingValue)) {
							spinner.setSelection(index);
							break;
						}
					}

				}
			} else if (dataTypeName.equalsIgnoreCase("datetime")) {
				EditText dateText = (EditText)rootView;
				if(reading != null && !reading.isEmpty()){
					dateText.setText(reading);
					// The date picker touch handler is attached only when a stored date exists.
					DatePickers.attachDatePickerTouch(rootView);
				}
            }else if (dataTypeName.equalsIgnoreCase("time")) {
                EditText timeText = (EditText) rootView;
                if (reading != null && !reading.isEmpty()) {
                    timeText.setText(DateUtils.to12HourTime(reading));
                    TimePickers.makeClearable(rootView);
                }
            } else if (dataTypeName.toLowerCase().equals("text")) {
				// Text, number and calculator views are LinearLayouts whose editor is child 1.
				EditText editText = (EditText) ((LinearLayout) rootView).getChildAt(1);
				if (reading != null && !reading.isEmpty())
					editText.setText(reading);
			} else if (dataTypeName.toLowerCase().equals("number")) {
				NumericEditText numericEditText = (NumericEditText) ((LinearLayout) rootView).getChildAt(1);
				// Stored numbers are shown formatted for the device locale.
				if (reading != null && !reading.isEmpty())			    numericEditText.setText(NumberFormatUtils.formatNumericString(reading, getBaseActivity().getLocale()));
			} else if (dataTypeName.toLowerCase().equals("calculator")) {
				NumericEditText numericEditText = (NumericEditText) ((LinearLayout) rootView).getChildAt(1);
				if (reading != null && !reading.isEmpty())
					numericEditText.setText(NumberFormatUtils.formatNumericString(reading, this.getBaseActivity().getLocale()));
			}
		} else {

			// Defaults come from the additional attributes JSON when this attribute has it,
			// otherwise from the plain default value.
			String defaultValue = "";
			AdditionalAttributesModel additionalAttributesModel = null;
			String additionalAttributes = attributeDataType.getAdditionalAttributes();
				if (additionalAttributes != null && !additionalAttributes.isEmpty()) {
					// Once set here, this flag stays true for later attributes and for validation.
					this.hasAdditionalAttributes = true;
					try {
						 additionalAttributesModel = LoganSquare.parse(attributeDataType.getAdditionalAttributes(), AdditionalAttributesModel.class);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			if(additionalAttributesModel != null){
				if(additionalAttributesModel.getDefaultValue() != null){
					defaultValue = additionalAttributesModel.getDefaultValue();
				}
			}else {
				if (attributeDataType.getDefaultValue() != null) {
					defaultValue = attributeDataType.getDefaultValue();

				}

			}

			Boolean isMultiSelect = false;
			boolean isDropdown = false;

			if (attributeDataType.getGroupId() > 0) {
				if (dataTypeName.equalsIgnoreCase("multiselect"))
					isMultiSelect = true;
				else
					isDropdown = true;
			}

			if(isMultiSelect){
				MultiSelectSpinner dropdown = (MultiSelectSpinner)rootView;
				List<SelectableItem> selectableItems = dropdown.getItems();
				int attributeDataTypeId =  attributeDataType.getAttributeDataTypeId();
				// The multi-select default is a list of attribute value ids; for example, "12,15"
				// checks the items whose count is 12 or 15 and records their labels. A non-numeric
				// part throws from Integer.parseInt, which ends setup through the outer catch in
				// onActivityCreated.
				if (attributeDataTypeId == dropdown.getId() && defaultValue != null && !defaultValue.isEmpty()) {

					String defaultValues[] = defaultValue.split(",");
					ArrayList<String> values = new ArrayList<String>();


					for (String val : defaultValues) {
						for (SelectableItem item : selectableItems) {
							if (item.count == Integer.parseInt(val)) {
								item.checked = true;
								values.add(item.label);
								break;
							}
						}
					}


					String joinedValues = TextUtils.join(",", values);
					this.selectedValues.put(attributeDataTypeId, joinedValues);
					dropdown.setData(selectableItems, joinedValues, -1, new DropdownCallbackAdapter(this,dropdown));
				}
			}else if (dataTypeName != null && FormViewFactory.isKnownType(dataTypeName)) {
				// The dropdown default is one attribute value id, parsed from the text and matched
				// against each adapter item's id.
				if (isDropdown) {
					Spinner spinner = (Spinner)rootView;
					AttributeValueAdapter adapter = (AttributeValueAdapter) spinner.getAdapter();
					if (adapter != null && adapter.getCount() > 0 && defaultValue != null && !defaultValue.isEmpty()) {
						for (int index = 0; index < adapter.getCount(); ++index) {
                            AttributeValueMaster att = ((AttributeValueMaster) adapter.getItem(index));

                            int readingVal = att.getAttributeValueId();
							if (readingVal == (Integer.parseInt(defaultValue))) {
								spinner.setSelection(index);
								break;
							}
						}
					}

				} else if (dataTypeName.equalsIgnoreCase("datetime")) {
					// With JSON present, defaultValueType chooses between the present date-time
					// and the specified default, and any other type leaves the field blank.
					// Without JSON, a non-empty plain default is converted to display form.
					if(additionalAttributesModel != null){
						if(additionalAttributesModel != null){
							String defaultValueType = additionalAttributesModel.getDefaultValueType();
							if(defaultValueType != null && defaultValueType.equals(currentDefaultShortCode)){
								String currentDateTime = DateUtils.currentDateTime(getContext());
                                EditText timeText = (EditText) rootView;
                                timeText.setText(currentDateTime);
								DatePickers.attachDatePickerTouch(rootView);
							}else if(defaultValueType != null && defaultValueType.equals(specifiedDefaultShortCode)) {
								String defaultSpecifiedDateTime = DateUtils.toDisplayDateString(getBaseActivity(), defaultValue);
                                EditText timeText = (EditText) rootView;
								timeText.setText(defaultSpecifiedDateTime);
								DatePickers.attachDatePickerTouch(rootView);
							}
						}
					}else {
						if(defaultValue != null && !defaultValue.isEmpty()){
							String displayDateString = DateUtils.toDisplayDateString(getBaseActivity(), defaultValue);
                            EditText timeText = (EditText) rootView;
                            timeText.setText(displayDateString);
							DatePickers.attachDatePickerTouch(rootView);
						}
					}
				} else if (dataTypeName.equalsIgnoreCase("time")) {
					if(additionalAttributesModel != null){
						String defaultValueType = additionalAttributesModel.getDefaultValueType();
						// Time works the same way: the present time or the specified default, both
						// shown in 12-hour form.
						if(defaultValueType != null && defaultValueType.equals(currentDefaultShortCode)){
							String currentTime = DateUtils.currentTime();
							String formattedTime = DateUtils.to12HourTime(currentTime);
                            EditText timeText = (EditText) rootView;
                            timeText.setText(formattedTime);
							TimePickers.makeClearable(rootView);
						}else if(defaultValueType != null && defaultValueType.equals(specifiedDefaultShortCode)) {
							String formattedTime = DateUtils.to12HourTime(defaultValue);
                            EditText timeText = (EditText) rootView;
                            timeText.setText(formattedTime);
							TimePickers.makeClearable(rootView);
						}
					}else {
						if(defaultValue != null && !defaultValue.isEmpty()){
							String formattedTime = DateUtils.to12HourTime(defaultValue);
                            EditText timeText = (EditText) rootView;
                            timeText.setText(formattedTime);
							TimePickers.makeClearable(rootView);
						}
					}
				} else if (dataTypeName.toLowerCase().equals("text")) {
					EditText editText = (EditText) ((LinearLayout) rootView).getChildAt(1);
					// The text default is set even when empty.
					editText.setText(defaultValue);
				} else if (dataTypeName.toLowerCase().equals("number")) {
					if(defaultValue != null && !defaultValue.isEmpty()) {
						NumericEditText numericEditText = (NumericEditText) ((LinearLayout) rootView).getChildAt(1);
						numericEditText.setText(NumberFormatUtils.formatNumericString(defaultValue, getBaseActivity().getLocale()));
					}

				} else if (dataTypeName.toLowerCase().equals("calculator")) {
					String formula = attributeDataType.getCalculatorFormula();
					NumericEditText numericEditText = (NumericEditText)((LinearLayout)rootView).getChildAt(1);
					// The calculator receives its formula along with the factory's doubleValues,
					// and the default text is set even when empty.
					numericEditText.setText(NumberFormatUtils.formatNumericString(defaultValue, getBaseActivity().getLocale()));
					numericEditText.setCalculatorFormula(formula, this.attributeViewFactory.doubleValues);
				}

			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1100 returns picked images, and 1212 returns a signature capture or edit.
		switch (requestCode) {
			// Images picked for the activity
			case 1100:
				if (resultCode == Activity.RESULT_OK) {
					Bundle media = data.getExtras();
					// The picked files are added from the result extras with the same method used
					// for stored images at setup.
					imageUploader.addFilesFromBundle(media);

				}

				break;

			// Signature captured or edited
			case 1212:
				if (resultCode == Activity.RESULT_OK) {
					// During an edit, the previous file name is kept in oldSignatureFileName so
					// saveActivity can delete it after storing the new one.
					this.editingSignature = data.getBooleanExtra("isEditSignature",false);
					if (this.editingSignature)
						this.oldSignatureFileName = this.signatureFileName;
					this.signatureFileName = data.getStringExtra("filename");
					// A result without "signatureTaken" set to true shows the add button again and
					// leaves signatureCaptured false.
					this.signatureCaptured = data.getBooleanExtra("signatureTaken",false);
					if (this.signatureCaptured) {
						this.signatureButton.setVisibility(View.GONE);
						this.galleryLayout.setVisibility(View.VISIBLE);
						String path = Environment.getExternalStorageDirectory() + this.getString(R.string.signaturepath) + this.signatureFileName;
						Bitmap bitMap = BitmapFactory.decodeFile(path);
						this.signatureGalleryButton.setImageBitmap(bitMap);
						this.signatureGalleryButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					} else {
						this.signatureButton.setVisibility(View.VISIBLE);
						this.galleryLayout.setVisibility(View.GONE);
					}
					this.signatureButton.requestFocus();
					this.galleryLayout.requestFocus();
					this.galleryLayout.setFocusable(true);
					this.galleryLayout.setFocusableInTouchMode(true);

				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept in rootView, which onActivityCreated needs for every lookup.
		this.rootView = inflater.inflate(R.layout.activity_surveyform_fragment, container, false);
		return this.rootView;
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * Acts only when the view id matches the attribute; the spinner shows the stored selection, or
	 * the "Select" label when there is none.
	 */
	public final void setupDropdown(MultiSelectSpinner dropdown, List<SelectableItem> selectableItems, int attributeDataTypeId) {
		if (attributeDataTypeId == dropdown.getId()) {
			String readingValue = (String) FormTextUtils.lookupById(dropdown, this.selectedValues);
			dropdown.setData(selectableItems, readingValue == null || readingValue.isEmpty() ? this.getString(R.string.selectLabel) : readingValue, -1, new MultiSelectSpinner.OnSelectionListener() {
				@Override
				public void onSelectionChanged(List<SelectableItem> selectedItems) {
					String selectedText=dropdown.getSelectedItem().toString();
					// Each selection change replaces this attribute's entry in selectedValues with
					// the spinner's selected text.
					selectedValues.put(dropdown.getId(), selectedText);
				}

				@Override
				public void onOpened() {
					getBaseActivity().hideSoftKeyboard();
				}
			});
		}
	}
}
