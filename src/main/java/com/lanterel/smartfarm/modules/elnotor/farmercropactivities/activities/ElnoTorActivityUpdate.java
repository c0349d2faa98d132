/*
 * Shows one activity form for a farmer crop, fills it from a stored activity or from configured
 * defaults, checks the input and saves the activity with its attribute readings, photos and
 * signature. onCreate reads the intent extras and the crop row, and onStart binds the views and
 * starts LoadFormTask. That task resolves the activity master and attribute definitions off the
 * main thread, then builds one input view per attribute and prefills it on the main thread.
 * saveActivity reads those views back by attribute data type id, validates them, and then either
 * stores the activity for this crop and runs SaveActivityTask, or, when plots are selected in
 * GalnoRelStore, runs PlotSubmitTask to copy the form onto every selected plot. The public fields
 * are shared state read and written by the listener classes, the tasks and saveActivity, so
 * elnoTorActivity, activityMaster and selectedValues must be in place before a save runs.
 */
package com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivityAttributesDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorActivityAttributesDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ActivitySchedule;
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
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.ui.calc.CalcEditText;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.alertimage.AlertImageWidget;
import app.alertimage.TransactionBuilder;
import app.elnotor.listeners.AttributeSpinnerListener;
import app.elnotor.listeners.LinearValueBinder;
import app.elnotor.listeners.DatePickerBinder;
import app.elnotor.listeners.TextActionBinder;
import app.elnotor.listeners.SpinnerSelectionListener;
import app.elnotor.listeners.AddSignatureClickListener;
import app.elnotor.listeners.EditSignatureClickListener;
import app.elnotor.listeners.DeleteSignatureClickListener;
import app.elnotor.listeners.DatePickerClickListener;
import app.elnotor.listeners.GpsCheckClickListener;
import app.elnotor.listeners.SubmitClickListener;
import app.elnotor.listeners.GalnoRelClickListener;
import app.elnotor.listeners.TermsClickListener;
import app.elnotor.listeners.DismissDialogClickListener;
import app.elnotor.listeners.GalnoRelCallback;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import db.query.condition.GreaterOrEqualCondition;
import app.repository.FarmerRepositoryImpl;
import app.galnorel.checkable.EvvoVikHelper;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;
import app.util.TimePickers;
import app.farmer.form.FormTextUtils;

import androidx.appcompat.app.AlertDialog;
import app.analytics.AnalyticsLogger;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

//This Activity is used to Update both feed back for activity and Custom Forms
public class ElnoTorActivityUpdate extends BaseActivity {

    public static final String TAG = ElnoTorActivityUpdate.class.getSimpleName();

    /**
     * Stays null until LoadFormTask resolves it; onStart only starts a load while it is null, so a
     * later onStart on the same instance does not build the attribute views a second time.
     */
    public ActivityMaster activityMaster;
    public String cropName;
    public String farmerName;
    public String plotName;

    /**
     * The stored activity being edited, set by resolveActivityMaster when a local id was passed;
     * for a new form it stays null until saveActivity inserts one through createElnoTorActivity.
     */
    public ElnoTorActivities elnoTorActivity;

    /**
     * Local row id of the crop, read from the "elnoTor_id" extra; passed to getElnoTorByLocalId
     * here, in saveActivity and in PlotSubmitTask.
     */
    public int elnoTorId;

    // elnoTorActivitiesLocalId is used to
    // update existing ElnoTorActivity
    public int elnoTorActivitiesLocalId;
    /**
     * Used to find the master only when elnoTorActivitiesLocalId is zero; with a stored activity
     * the master comes from that activity's own activity id instead.
     */
    public int activityMasterId;

    /**
     * Filled on the LoadFormTask background thread only when a master is found; saveActivity walks
     * it in the same order the views were built.
     */
    public List<ActivityAttributeDataType> attributeDataTypes;

    /**
     * Store that createElnoTorActivity inserts new activities through and buildActivityDTO saves
     * updated activities through.
     */
    public TransactionStore<ElnoTorActivities> transactionFactory;


    /**
     * Recreated in onPostExecute; besides building views it carries the listeners, the
     * doubleValues map used when a calculator formula is evaluated, and its numericEditors list.
     */
    public FormViewFactory formViewFactory;

    /**
     * A value of 1 hides closeCheckBox in onStart; any other value shows it.
     */
    public int customForm;

    public static String farmerLocalIdKey = "farmerLocalId";
    public static String elnoTorLocalIdKey = "elnoTorLocalId";

    public AdvancedTextView submitButton;
    public AdvancedTextView draftButton;
    public AdvancedEditText visitDate;

    public AdvancedTextView selectPlotsText;
    public LinearLayout copyPlotsLayout;
    /**
     * Maps an attribute data type id to the comma-joined text of a multi-select field. It is
     * filled from a stored reading, from default ids, and from the selection listener in
     * bindMultiSelect, and saveActivity reads it back through FormTextUtils.lookupById.
     */
    public HashMap<Integer, String> selectedValues = new HashMap<>();
    /**
     * Starts true; saveActivity sets it to false once any collected reading is non-empty, and
     * while it is true no activity, attributes or files are written.
     */
    public boolean noAttributeValues = true;

    public LinearLayout approvalRequiredHeader, rejectedFormHeader;
    public LinearLayout rejectionReasonLayout;
    public CheckBox closeCheckBox;
    public TextView rejectionReasonDetails;
    public ProgressBar loadingProgressBar;

    public LinearLayout attributesLayout;

    /**
     * In saveActivity a dropdown reading is only taken from its spinner while this field is
     * non-null; otherwise the entry is added with no reading.
     */
    public AttributeValueMaster attributeValue;
    /**
     * Created in onStart before the load starts, with margins of 5, 20, 5 and 0; used for each
     * attribute row, for each label and for Text, Number and data type 6 views.
     */
    public LinearLayout.LayoutParams attributeParams;
    /**
     * Applied to the input view of every attribute that also gets a separate label view above it.
     */
    public LinearLayout.LayoutParams labelFieldParams;
    /**
     * Scratch fields overwritten for each attribute in doInBackground, onPostExecute and
     * saveActivity, so they only hold the attribute currently being handled.
     */
    public DataType dataType;
    public ActivityAttributesMaster attributesMaster;
    /**
     * Crop row loaded in onCreate; its local id, harvest plan id and crop type id are handed to
     * the field factory for data types 6 and 2, so it must be non-null when such an attribute is
     * on the form.
     */
    public FarmerCrops elnoTor;

    public ImageButton signatureGallery, signatureGalleryEdit, addSignatureButton, cancelSignatureButton;
    public LinearLayout signatureGalleryLayout;
    /**
     * Set in onPostExecute when the master asks for a signature; it drives the signature check in
     * saveActivity and the signature FileMaster writes.
     */
    public boolean isSignatureRequired;
    /**
     * Becomes true from a 1212 result that reports a signature, or when the stored activity says a
     * signature was captured; saveActivity refuses to save a signature-required form while it is
     * false.
     */
    public boolean isSignatureTaken;
    public boolean isEditSignature;
    /**
     * File name only, resolved under external storage plus the signaturepath string both when
     * shown and when copied per plot.
     */
    public String signatureFile;
    /**
     * Holds the file replaced by an edited signature, so it can be removed through
     * deleteFileByName after the new one has been recorded.
     */
    public String previousSignatureFile;
    public AdvancedTextView signatureText;

    /**
     * Copied from the master whenever a signature is required.
     */
    public String signatureStatement;

    public LinearLayout gdprInfoLayout;
    public CheckBox gdprCheckBox;
    public AdvancedTextView gdprValueText, gdprCloseButton, termsLink;
    /**
     * Built in onPostExecute only for signature-required forms; DismissDialogClickListener and
     * TermsClickListener receive this activity and reach it through these public fields.
     */
    public AlertDialog gdprPopup;
    /**
     * Sized to 95 percent of the screen in each direction when the popup is built.
     */
    public WindowManager.LayoutParams gdprPopupParams;

    /**
     * Assigned from the master's user consent flag only on signature-required forms, so it stays
     * false otherwise and no consent check or GDPR flag is applied.
     */
    public boolean isGdprConsentRequired;

    public RelativeLayout farmerHeader;

    public AdvancedTextView noteText;
    /**
     * Null until onPostExecute creates it, which is why the 1100 result checks it; its imagePaths
     * list is what saveActivity and PlotSubmitTask store as photos.
     */
    public AlertImageWidget imageWidget;

    /**
     * Short codes from the DataTimeDefaultValueConfig lookup table; a date or time default type
     * equal to currentShortCode fills the field with now, one equal to specifiedShortCode fills it
     * from the configured default value.
     */
    public String currentShortCode;
    public String specifiedShortCode;

    /**
     * Set to true as soon as any attribute carries additional attribute JSON and not reset
     * afterwards; saveActivity checks it before it applies min and max rules.
     */
    public boolean hasAdditionalAttributes;

    /**
     * From the "editForm" extra; when true the copy-to-plots section stays hidden and saveActivity
     * never takes the plot cloning path.
     */
    public boolean isEditForm;

    public boolean pendingFlag;

    /** Set when submit or draft is tapped. */
    public boolean isSaveClicked;

    /**
     * Set in onPostExecute from the activity schedule; a prefilled field is disabled only when
     * this is false and isRejected is false.
     */
    public boolean isFormEditable = true;
    /**
     * Set in onPostExecute to true only when a stored activity has approval status 4.
     */
    public boolean isRejected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The location flag is set before the base class runs its own onCreate; getCurrentLocation
        // is later read for the latitude and longitude written to each activity and transaction.
        setLocationRequired(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farmercropactivityedit);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_updateActivity), this);
        // Content-backed store shared by createElnoTorActivity and buildActivityDTO for writing
        // activities.
        transactionFactory = new ContentTransactionStore<>(this);
        // Empties any plot selection left from an earlier screen, so a fresh form starts with no
        // plots selected and the draft button enabled.
        GalnoRelStore.clearAll();

        // Without extras every id below stays zero and every name stays null, which leads
        // resolveActivityMaster to look up master id zero.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cropName = bundle.getString("cropName", "");
            farmerName = bundle.getString("farmerName", "");
            plotName = bundle.getString("plot", "");
            // A non-zero value means an existing activity is opened; zero means a new form for
            // activityMasterId.
            elnoTorActivitiesLocalId = bundle.getInt("elnoTorActivitiesLocalId");
            elnoTorId = bundle.getInt("elnoTor_id");
            activityMasterId = bundle.getInt("activityMasterId");
            customForm = bundle.getInt("customForm");
            isEditForm = bundle.getBoolean("editForm", false);
        }
        // Read on the main thread here, before any view exists, because the attribute loop needs
        // it when it builds calculator fields.
        elnoTor = getHelper().getElnoTorByLocalId(elnoTorId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-run on every resume so the draft button state and the plot label follow the current
        // GalnoRelStore count, including after the plot selection screen closes.
        updatePlotSelectionUi();
    }

    @Override
    public void onStart() {
        // Views are bound here rather than in onCreate; onResume runs after onStart, so
        // draftButton and selectPlotsText are bound by the time updatePlotSelectionUi uses them.
        super.onStart();
        farmerHeader = findViewById(R.id.farmer_header);
        signatureGalleryLayout = findViewById(R.id.gallery_view);
        signatureGallery = findViewById(R.id.signature_gallery);
        signatureGalleryEdit = findViewById(R.id.signature_gallery_edit);
        addSignatureButton = findViewById(R.id.signature_et);
        signatureText = findViewById(R.id.atvSignature);
        rejectedFormHeader = findViewById(R.id.rejectedFormHeader);
        approvalRequiredHeader = findViewById(R.id.approvalRequiredHeader);
        cancelSignatureButton = findViewById(R.id.ibCancelSignature);
        rejectionReasonLayout = findViewById(R.id.llRejectionReason);
        rejectionReasonDetails = findViewById(R.id.tvRejectionReasonDetails);
        loadingProgressBar = findViewById(R.id.pbLoadingData);
        copyPlotsLayout = findViewById(R.id.copy_plots_ll);
        selectPlotsText = findViewById(R.id.selectplotstext);
        // The copy-to-plots option is offered only on a new form and only when cloning is enabled
        // in the database settings.
        if (!isEditForm && EvvoVikHelper.isCloneFormsEnabled(getHelper())) {
            copyPlotsLayout.setVisibility(View.VISIBLE);
        }
        noteText = findViewById(R.id.atv_note);
        // The note string is rendered as HTML so markup in the resource is shown formatted.
        noteText.setText(Html.fromHtml(getString(R.string.standard_attribute_note)));

        // Each signature listener receives this activity and works on its public signature fields.
        addSignatureButton.setOnClickListener(new AddSignatureClickListener(this));
        signatureGalleryEdit.setOnClickListener(new EditSignatureClickListener(this));
        cancelSignatureButton.setOnClickListener(new DeleteSignatureClickListener(this));

        // Keeps the soft keyboard closed when the form first appears.
        hideSoftKeyboard();

        submitButton = findViewById(R.id.atvSubmit);
        draftButton = findViewById(R.id.atvDraft);
        attributesLayout = findViewById(R.id.attributes);
        visitDate = findViewById(R.id.etVisitdate);

        // hide closeCheckBox for a custom form
        closeCheckBox = findViewById(R.id.isclose);
        if (closeCheckBox != null) {
            closeCheckBox.setVisibility(customForm == 1 ? View.GONE : View.VISIBLE);
        }


        // Tapping the visit date opens a date picker; the chosen text is what saveActivity checks
        // against the current date.
        visitDate.setOnClickListener(new DatePickerClickListener(this));
        // Finds the submitButton defined in layout
        submitButton = findViewById(R.id.atvSubmit);
        // Set a click listener for the submitButton
        if (submitButton != null) {
            // Submit goes through GpsCheckClickListener, while draft uses SubmitClickListener
            // directly; both receive this activity.
            submitButton.setOnClickListener(new GpsCheckClickListener(this));
        }
        if (draftButton != null) {
            draftButton.setOnClickListener(new SubmitClickListener(this));
        }

        // Opens plot selection; the chosen plots end up in GalnoRelStore and are read back by
        // updatePlotSelectionUi and PlotSubmitTask.
        selectPlotsText.setOnClickListener(new GalnoRelClickListener(this));

        // Each lookup pairs a short code string with the DataTimeDefaultValueConfig table; when a
        // row is missing the matching short code stays null and equals(null) never matches, so a
        // date or time default of that type leaves the field empty.
        LookupValues currentLookupvalues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Current), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (currentLookupvalues != null) {
            currentShortCode = currentLookupvalues.getShortCode();
        }

        LookupValues specifiedLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Specified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (specifiedLookupValues != null) {
            specifiedShortCode = specifiedLookupValues.getShortCode();
        }
        LookupValues notSpecifiedLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_NotSpecified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (notSpecifiedLookupValues != null) {
            notSpecifiedLookupValues.getShortCode();
        }

        // Loads only on the first start; the layout parameters must exist before onPostExecute
        // builds rows with them.
        if (activityMaster == null) {
            attributeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            attributeParams.setMargins(5, 20, 5, 0);
            labelFieldParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Runs the database reads off the main thread and builds the views afterwards on the
            // main thread.
            new LoadFormTask().execute();
        }
    }

    /**
     * Runs on the LoadFormTask background thread. With a stored local id it also sets
     * elnoTorActivity, and it returns null when no active row has that _id.
     */
    public static ActivityMaster resolveActivityMaster(ElnoTorActivityUpdate cropActivityUpdate) {
        // Zero means no stored activity was passed, so the master is read straight from
        // activityMasterId.
        if (cropActivityUpdate.elnoTorActivitiesLocalId == 0) {
            // No stored activity: look the master up by its id
            return cropActivityUpdate.getHelper().getActivityMaster(cropActivityUpdate.activityMasterId, ActionCodes.CODE_ALT_ONE);
        }
        // Load the stored activity first and take its master
        LocalDataRepository repository = new ContentTransactionStore<>(cropActivityUpdate);
        // The query is limited to the stored activity's _id and to active rows, so an inactive row
        // gives null here and then a null master.
        SelectQuery query = FormTextUtils.createQuery(ElnoTorActivities.class, 1);
        QueryBuilder builder = new QueryBuilder(query);
        try {
            builder.equalTo("_id", Integer.valueOf(cropActivityUpdate.elnoTorActivitiesLocalId));
            builder.equalTo("Active", Boolean.valueOf(true));
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
            // ignored
        }
        // The result is written onto the activity itself, which is how onPostExecute and
        // saveActivity later see the stored activity.
        cropActivityUpdate.elnoTorActivity =
                (ElnoTorActivities) repository.findFirst(ElnoTorActivities.class, builder);
        // When a row is found its own activity id picks the master; otherwise the method returns
        // null and the form shows no attributes.
        return cropActivityUpdate.elnoTorActivity != null ?
                cropActivityUpdate.getHelper().getActivityMaster(cropActivityUpdate.elnoTorActivity.getActivityId(), ActionCodes.CODE_ALT_ONE)
                : null;
    }

    /**
     * True only for a stored activity with a non-empty completion date; LoadFormTask uses it to
     * pick stored readings over defaults, so a new form, or a stored one without a completion
     * date, gets default values.
     */
    public final boolean hasCompletionDate() {
        return elnoTorActivity != null && elnoTorActivity.getCompletionDate() != null && !elnoTorActivity.getCompletionDate().isEmpty();
    }

    /**
     * The farmer header is hidden and the approval header shown; both headers may be missing from
     * the layout, hence the null checks.
     */
    public final void showApprovalRequiredHeader() {
        farmerHeader.setVisibility(View.GONE);
        if (approvalRequiredHeader != null) {
            approvalRequiredHeader.setVisibility(View.VISIBLE);
        }
        if (rejectedFormHeader != null) {
            rejectedFormHeader.setVisibility(View.GONE);
        }
    }

    /**
     * With any selected plots, for example 3, the draft button is greyed and disabled and the
     * label shows the count of 3 through the clone_plotSelection_lbl format; with none the button
     * turns green again and the plain select label returns.
     */
    public void updatePlotSelectionUi() {
        if (GalnoRelStore.getPlotCount() > 0) {

            draftButton.setTextColor(getResources().getColor(R.color.grey));
            draftButton.setClickable(false);
            draftButton.setEnabled(false);
            //Select Plots is Active
            selectPlotsText.setText(String.format(getResources().getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount()));
        } else {
            draftButton.setTextColor(getResources().getColor(R.color.trueGreen));
            draftButton.setClickable(true);
            draftButton.setEnabled(true);
            selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
        }
    }

    /**
     * Request code 1100 carries images for imageWidget and 1212 carries the signature capture
     * result; other codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1100:
                // Images are only added when the widget exists, which it does once onPostExecute
                // has run.
                if (resultCode == Activity.RESULT_OK && data != null && imageWidget != null) {
                    Bundle bundle = data.getExtras();
                    imageWidget.addFilesFromBundle(bundle);
                }
                break;
            case 1212:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // On an edit the old file name is kept in previousSignatureFile before
                        // signatureFile is replaced, so the save can delete the old file
                        // afterwards.
                        isEditSignature = data.getBooleanExtra("isEditSignature", false);
                        if (isEditSignature) {
                            previousSignatureFile = signatureFile;
                        }
                        signatureFile = data.getStringExtra("filename");
                        isSignatureTaken = data.getBooleanExtra("signatureTaken", false);
                    }
                    // A RESULT_OK with no data leaves isSignatureTaken as it was, so the current
                    // signature view is re-applied.
                    if (isSignatureTaken) {
                        addSignatureButton.setVisibility(View.GONE);
                        signatureGalleryLayout.setVisibility(View.VISIBLE);
                        // The bitmap path is external storage plus the signaturepath string plus
                        // the returned file name; decodeFile gives null when nothing is there,
                        // which shows an empty image.
                        Bitmap bitmap = BitmapFactory.decodeFile(
                                Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + signatureFile);
                        signatureGallery.setImageBitmap(bitmap);
                        signatureGallery.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        addSignatureButton.setVisibility(View.VISIBLE);
                        signatureGalleryLayout.setVisibility(View.GONE);
                    }
                }
        }
    }

    /**
     * Splits loading into database reads on a worker thread, packed into one Bundle per attribute,
     * and view building on the main thread, where each Bundle is read back by the same keys.
     */
    public class LoadFormTask extends AsyncTask<Void, Void, List<Bundle>> {

        @Override
        public void onPreExecute() {
            // Show the loading progress bar
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public List<Bundle> doInBackground(Void... params) {
            // Must run before hasCompletionDate, because resolving a stored activity is what sets
            // elnoTorActivity.
            activityMaster = resolveActivityMaster(ElnoTorActivityUpdate.this);
            if (activityMaster != null) {
                // Left null when no master is found, so the loop below is skipped and an empty
                // list is returned.
                attributeDataTypes = getHelper().getActivityAttributeDataTypes(activityMaster.getActivityId());
            }
            boolean show = hasCompletionDate();
            DatabaseHelper helper = getHelper();
            List<Bundle> bundleList = new ArrayList<>();
            ElnoTorActivityAttributes elnoTorActivityAttributes;

            if (attributeDataTypes != null) {
                for (ActivityAttributeDataType activityAttributeDataType : attributeDataTypes) {
                    elnoTorActivityAttributes = null;
                    ArrayList<AttributeValueMaster> attributeValueMasterList = new ArrayList<>();
                    // A group id above zero means the attribute has a list of allowed values;
                    // otherwise an empty list is passed on.
                    if (activityAttributeDataType.getGroupId() > 0) {
                        attributeValueMasterList = (ArrayList<AttributeValueMaster>)
                                helper.findAttributeValues(activityAttributeDataType.getGroupId());
                    }
                    // Written to the shared scratch fields; each pass overwrites the previous
                    // attribute's values before they are copied into the Bundle.
                    attributesMaster = helper.findActivityAttributesMaster(activityAttributeDataType.getAttributeId());
                    dataType = helper.getDataType(activityAttributeDataType.getDataTypeId());
                    if (show && attributesMaster != null) {
                        // show is true only when elnoTorActivity is non-null, so get_id is
                        // reached safely here.
                        elnoTorActivityAttributes = helper.getActivityAttributes(
                                activityAttributeDataType.getAttributeDataTypeId(), elnoTorActivity.get_id());
                    }
                    // The keys used here are the ones onPostExecute reads back with
                    // getSerializable; renaming one side breaks the other.
                    Bundle attributeBundle = new Bundle();
                    attributeBundle.putSerializable("activityAttributeDataType", activityAttributeDataType);
                    attributeBundle.putSerializable("attributeValueMasterList", attributeValueMasterList);
                    attributeBundle.putSerializable("elnoTorActivityAttributes", elnoTorActivityAttributes);
                    attributeBundle.putSerializable("mDataType", dataType);
                    attributeBundle.putSerializable("activityAttributesMaster", attributesMaster);
                    bundleList.add(attributeBundle);
                }
            }
            return bundleList;
        }

        @Override
        public void onPostExecute(List<Bundle> bundleList) {
            super.onPostExecute(bundleList);
            // A new factory for each load, so its listeners, doubleValues and numericEditors
            // belong to this form only.
            formViewFactory = new FormViewFactory();
            if (activityMaster != null) {
                // The toolbar shows the master's translated name, or a generic activities title
                // when no master was found.
                setToolbar(activityMaster.getActivityNameTrn(), false);
            } else {
                setToolbar(R.string.activities);
            }
            setHeaderWithFarmerDetails(farmerName, cropName, plotName, "", false);

            // Only approval-required masters change the headers: status 2 shows the rejected
            // header with any comment, status 0 or 4 and a new form show the approval header, and
            // any other status leaves the headers as the layout set them.
            if (activityMaster != null && activityMaster.isApprovalRequired()) {
                if (elnoTorActivity != null && elnoTorActivity.getApprovalStatusId() == 2) {
                    farmerHeader.setVisibility(View.GONE);
                    if (rejectedFormHeader != null) {
                        rejectedFormHeader.setVisibility(View.VISIBLE);
                    }
                    if (approvalRequiredHeader != null) {
                        approvalRequiredHeader.setVisibility(View.GONE);
                    }

                    // The rejection reason block appears only when the comment is non-empty and
                    // the layout has it.
                    if (elnoTorActivity.getComment() != null && !elnoTorActivity.getComment().isEmpty()) {
                        if (rejectionReasonLayout != null) {
                            rejectionReasonLayout.setVisibility(View.VISIBLE);
                            rejectionReasonDetails.setText(elnoTorActivity.getComment());
                        }
                    }
                } else if (activityMaster != null && elnoTorActivity != null && (elnoTorActivity.getApprovalStatusId() == 0 || elnoTorActivity.getApprovalStatusId() == 4)) {
                    showApprovalRequiredHeader();
                } else if (activityMaster != null && elnoTorActivity == null) {
                    showApprovalRequiredHeader();
                }
            } else {
                // Without approval rules the farmer header stays visible and is filled again with
                // the same details.
                farmerHeader.setVisibility(View.VISIBLE);
                setHeaderWithFarmerDetails(farmerName, cropName, plotName, "", false);
            }

            // The listeners are set before the loop below creates the views, each holding this
            // activity.
            formViewFactory.spinnerListener = new AttributeSpinnerListener(ElnoTorActivityUpdate.this);
            formViewFactory.multiSelectListener = new LinearValueBinder(ElnoTorActivityUpdate.this);
            formViewFactory.dateListener = new DatePickerBinder(ElnoTorActivityUpdate.this);
            formViewFactory.timeListener = new TextActionBinder(ElnoTorActivityUpdate.this);

            // Computed again on the main thread because doInBackground's local copy is not passed
            // back.
            boolean show = hasCompletionDate();

            boolean formEditable;
            // Only a scheduled activity can be locked; its active ActivitySchedule row decides,
            // and a missing row counts as editable. For example, schedule 7 marked not editable
            // makes formEditable false, so prefilled fields are disabled unless the activity has
            // status 4.
            if (elnoTorActivity != null && elnoTorActivity.getActivityScheduleId() != 0) {
                DatabaseHelper helper = getHelper();
                int activityScheduleId = elnoTorActivity.getActivityScheduleId();
                LocalDataRepository repository = new LocalDataRepository<>(helper.context);
                SelectQuery query = FormTextUtils.newQuery(ActivitySchedule.class);
                QueryBuilder builder = new QueryBuilder(query);
                try {
                    builder.equalTo("activityScheduleId", Integer.valueOf(activityScheduleId));
                    builder.equalTo("Active", Integer.valueOf(1));
                    builder.and(builder, builder);
                } catch (IllegalAccessException e) {
                    // ignored
                }
                ActivitySchedule schedule = (ActivitySchedule) repository.findFirst(ActivitySchedule.class, builder);
                formEditable = schedule == null || schedule.isFormEditable();
            } else {
                formEditable = true;
            }
            // Both flags are settled before any field is prefilled, since the loop below reads
            // them to decide which fields to disable.
            isFormEditable = formEditable;
            isRejected = !(elnoTorActivity == null) && elnoTorActivity.getApprovalStatusId() == 4;

            // A stored completion date is shown in display format; otherwise the visit date
            // defaults to the start of today.
            if (elnoTorActivity != null && elnoTorActivity.getCompletionDate() != null && !elnoTorActivity.getCompletionDate().isEmpty()) {
                visitDate.setText(DateUtils.formatDateTimeForDisplay(ElnoTorActivityUpdate.this, elnoTorActivity.getCompletionDate()));
            } else {
                String formattedDate = DateUtils.formatMillisDateTime(ElnoTorActivityUpdate.this, DateUtils.startOfDay(ElnoTorActivityUpdate.this, new Date(), false).getTime());
                visitDate.setText(formattedDate);
            }
            // Each Bundle becomes one row holding a label and an input view, added to
            // attributesLayout in the order of attributeDataTypes.
            for (Bundle attributeBundle : bundleList) {
                ActivityAttributeDataType activityAttributeDataType = (ActivityAttributeDataType) attributeBundle.getSerializable("activityAttributeDataType");
                List<AttributeValueMaster> attributeValueMasterList = (ArrayList<AttributeValueMaster>) attributeBundle.getSerializable("attributeValueMasterList");
                ElnoTorActivityAttributes activityAttributes = (ElnoTorActivityAttributes) attributeBundle.getSerializable("elnoTorActivityAttributes");
                String attributeName;
                dataType = (DataType) attributeBundle.getSerializable("mDataType");
                attributesMaster = (ActivityAttributesMaster) attributeBundle.getSerializable("activityAttributesMaster");

                LinearLayout layout = formViewFactory.createLayout(
                        ElnoTorActivityUpdate.this, attributeParams, LinearLayout.VERTICAL,
                        Gravity.CENTER_VERTICAL, R.color.white);

                TextView textView;
                View view;
                // An attribute without a master gets an empty label; a mandatory one gets " *"
                // appended, so "Yield" becomes "Yield *".
                attributeName = ((attributesMaster != null) ? attributesMaster.getAttributeNameTrn() : "");

                if (activityAttributeDataType != null) {
                    attributeName = FormTextUtils.startBuilder(attributeName)
                            .append((activityAttributeDataType.isMandatory()) ? " *" : "").toString();
                }

                textView = formViewFactory.createLabelView(
                        ElnoTorActivityUpdate.this, 15.0f, Gravity.CENTER_VERTICAL,
                        R.color.grey9, attributeName);
                textView.setLayoutParams(attributeParams);
                textView.setPadding(10, 0, 0, 0);
                // labelName stays empty for datetime and for any data type the factory does not
                // treat as a label type.
                String labelName = "";
                if (!dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
                    if (FormViewFactory.isLabelType(dataType.getDataTypeName()))
                        labelName = attributeName;
                }

                // Data type ids 6 and 2 go through createFieldView with the crop ids and
                // calculator formula, differing only in one boolean flag; every other type uses
                // createView; a missing attribute data type yields no view.
                if (activityAttributeDataType != null && activityAttributeDataType.getDataTypeId() == 6) {
                    view = formViewFactory.createFieldView(ElnoTorActivityUpdate.this,
                            activityAttributeDataType.getAttributeDataTypeId(),
                            dataType.getDataTypeName(), labelName,
                            true, attributeValueMasterList, attributeName,
                            activityAttributeDataType.getCalculatorFormula(),
                            true, activityAttributeDataType.getSystemAttributeName(), 500,
                            elnoTor.get_id(), elnoTor.getHarvestPlanId(), elnoTor.getCropTypeId());
                } else if (activityAttributeDataType != null && activityAttributeDataType.getDataTypeId() == 2) {
                    view = formViewFactory.createFieldView(ElnoTorActivityUpdate.this,
                            activityAttributeDataType.getAttributeDataTypeId(),
                            dataType.getDataTypeName(), labelName,
                            true, attributeValueMasterList, attributeName,
                            activityAttributeDataType.getCalculatorFormula(),
                            false, activityAttributeDataType.getSystemAttributeName(), 500,
                            elnoTor.get_id(), elnoTor.getHarvestPlanId(), elnoTor.getCropTypeId());
                } else if (activityAttributeDataType != null) {
                    view = formViewFactory.createView(ElnoTorActivityUpdate.this,
                            activityAttributeDataType.getAttributeDataTypeId(),
                            dataType.getDataTypeName(), labelName, true, attributeValueMasterList, attributeName, 500);
                } else {
                    view = null;
                }

                if (view != null) {
                    view.setPadding(15, 0, 15, 20);
                }

                // For Text, Number and data type 6 only the input view is added to the row; every
                // other type gets the label view above the input.
                if (!dataType.getDataTypeName().equals("Text") &&
                        !dataType.getDataTypeName().equals("Number") &&
                        (activityAttributeDataType == null || activityAttributeDataType.getDataTypeId() != 6)) {
                    if (view != null) {
                        view.setLayoutParams(labelFieldParams);
                    }
                    layout.addView(textView);
                    layout.addView(view);
                } else {
                    if (view != null) {
                        view.setLayoutParams(attributeParams);
                    }
                    layout.addView(view);
                }

                // The container is made focusable after each row is added.
                if (attributesLayout != null) {
                    attributesLayout.addView(layout);
                    attributesLayout.setFocusable(true);
                    attributesLayout.setFocusableInTouchMode(true);
                }


                // Prefilling needs the attribute master; without it the view keeps whatever the
                // factory put in it.
                if (attributesMaster != null) {
                    AdditionalAttributesModel attributesModel = null;

                    // Invalid JSON is logged and leaves attributesModel null, so default handling
                    // falls back to the data type's own default value.
                    if (activityAttributeDataType.getAdditionalAttributes() != null && !activityAttributeDataType.getAdditionalAttributes().isEmpty()) {
                        hasAdditionalAttributes = true;
                        try {
                            attributesModel = LoganSquare.parse(activityAttributeDataType.getAdditionalAttributes(), AdditionalAttributesModel.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Stored readings are used only when hasCompletionDate was true and a reading
                    // row exists for this attribute; otherwise the else branch applies defaults.
                    if (show && activityAttributes != null) {
                        String reading = activityAttributes.getReading();
                        if (reading != null && !reading.isEmpty()) {
                            String dataTypeName = dataType.getDataTypeName();
                            boolean isSpinner = FALSE;
                            boolean isMultiSelected = FALSE;
                            // Attributes with a value list become either a multi-select or a
                            // single spinner, chosen by data type name.
                            if (activityAttributeDataType.getGroupId() > 0) {
                                if (FormViewFactory.isMultiSelect(dataTypeName)) {
                                    isMultiSelected = TRUE;
                                } else {
                                    isSpinner = TRUE;
                                }
                            }


                            if (isMultiSelected) {
                                MultiSelectSpinner multiView = (MultiSelectSpinner) view;
                                if (!attributeValueMasterList.isEmpty()) {
                                    // The stored reading is split on commas and each piece,
                                    // trimmed, is matched to each trimmed label; "Urea, DAP"
                                    // checks the items labelled "Urea" and "DAP", and a label that
                                    // itself holds a comma can never match.
                                    String[] splitArray = reading.split(",");
                                    List<SelectableItem> itemList = toSelectableItems(attributeValueMasterList);
                                    for (int pos = 0; pos < itemList.size(); pos++) {
                                        String label = itemList.get(pos).label;
                                        if (label != null) {
                                            label = label.trim();
                                        } else {
                                            label = "";
                                        }
                                        for (int k = 0; k < splitArray.length; k++) {
                                            if (splitArray[k].trim().equals(label)) {
                                                itemList.get(pos).checked = TRUE;
                                            }
                                        }
                                    }
                                    // The raw reading is stored before binding, so bindMultiSelect
                                    // finds it as the text to show.
                                    selectedValues.put(activityAttributeDataType.getAttributeDataTypeId(), reading);
                                    bindMultiSelect(multiView, itemList, activityAttributeDataType.getAttributeDataTypeId());
                                    if (!isRejected && !isFormEditable) {
                                        multiView.setEnabled(false);
                                    }
                                }
                            } else if (dataTypeName != null && FormViewFactory.isKnownType(dataTypeName)) {
                                // The first value whose translated text equals the reading exactly
                                // is selected; when none matches the spinner keeps its default
                                // position.
                                if (isSpinner) {
                                    Spinner spinner = (Spinner) view;
                                    if (!attributeValueMasterList.isEmpty()) {
                                        for (int i = 0; i < attributeValueMasterList.size(); i++) {
                                            if (reading.equals(attributeValueMasterList.get(i).getValueTrn())) {
                                                spinner.setSelection(i);
                                                if (!isRejected && !isFormEditable) {
                                                    spinner.setEnabled(false);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } else if (dataTypeName.equalsIgnoreCase("datetime")) {
                                    // The stored reading is converted to display format and the
                                    // date picker touch handling attached.
                                    String onDate = DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, reading);
                                    ((EditText) view).setText(onDate);
                                    DatePickers.attachDatePickerTouch(view);
                                    if (!isRejected && !isFormEditable) {
                                        view.setEnabled(false);
                                    }
                                } else if (dataTypeName.equalsIgnoreCase("time")) {
                                    // Times are stored in one format and shown in 12-hour form.
                                    String onTime = DateUtils.to12HourTime(reading);
                                    ((EditText) view).setText(onTime);
                                    TimePickers.makeClearable(view);
                                    if (!isRejected && !isFormEditable) {
                                        view.setEnabled(false);
                                    }
                                } else if (dataTypeName.toLowerCase().equals("text")) {
                                    ((EditText) ((LinearLayout) view).getChildAt(1)).setText(reading);
                                    if (!isRejected && !isFormEditable) {
                                        ((LinearLayout) view).getChildAt(1).setEnabled(false);
                                        ((LinearLayout) view).getChildAt(1).setClickable(false);
                                    }
                                } else if (dataTypeName.toLowerCase().equals("number")) {
                                    NumericEditText editText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
                                    if (!reading.isEmpty()) {
                                        // new BigDecimal accepts plain or exponent notation such
                                        // as 12.5, and the value is then formatted for the current
                                        // locale.
                                        BigDecimal readVal = new BigDecimal(reading);
                                        editText.setText(NumberFormatUtils.formatDecimal(readVal, getLocale()));
                                    }
                                    if (!isRejected && !isFormEditable) {
                                        ((LinearLayout) view).getChildAt(1).setEnabled(false);
                                        ((LinearLayout) view).getChildAt(1).setClickable(false);
                                    }
                                } else if (dataTypeName.toLowerCase().equals("calculator")) {
                                    // Calculator readings are formatted the same way as numbers
                                    // but are never disabled here.
                                    NumericEditText editText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
                                    if (!reading.isEmpty()) {
                                        BigDecimal readVal = new BigDecimal(reading);
                                        editText.setText(NumberFormatUtils.formatDecimal(readVal, getLocale()));
                                    }
                                }
                            }
                        }

                        // The close checkbox takes the stored activity's closed flag; it is set
                        // again for every prefilled attribute with the same value.
                        if (closeCheckBox != null) {
                            closeCheckBox.setChecked(elnoTorActivity.isClosed());
                        }
                    } else {
                        // When additional attributes were parsed their default wins even if it is
                        // null, in which case the field gets an empty default and the data type's
                        // own default is not used.
                        String defaultVal = "";
                        if (attributesModel != null) {
                            if (attributesModel.getDefaultValue() != null) {
                                defaultVal = attributesModel.getDefaultValue();
                            }
                        } else {
                            if (activityAttributeDataType.getDefaultValue() != null) {
                                defaultVal = activityAttributeDataType.getDefaultValue();
                            }
                        }
                        String dataTypeName = dataType.getDataTypeName();
                        boolean isSpinner = FALSE;
                        boolean isMultiSelected = FALSE;
                        if (activityAttributeDataType.getGroupId() > 0) {
                            if (FormViewFactory.isMultiSelect(dataTypeName)) {
                                isMultiSelected = TRUE;
                            } else {
                                isSpinner = TRUE;
                            }
                        }

                        if (isMultiSelected) {
                            MultiSelectSpinner multiView = (MultiSelectSpinner) view;
                            // Default values for a multi-select are comma-separated attribute
                            // value ids, matched against each item's count.
                            if (!attributeValueMasterList.isEmpty()) {
                                if (defaultVal != null && !defaultVal.isEmpty()) {
                                    List<SelectableItem> itemList = multiView.getItems();

                                    int attributeDataTypeId = activityAttributeDataType.getAttributeDataTypeId();
                                    if (attributeDataTypeId == multiView.getId()) {
                                        if (!defaultVal.isEmpty()) {
                                            List<String> textValues = new ArrayList<>();
                                            // Each id must be a bare integer: "3,5" checks the
                                            // items whose count is 3 and 5, while "3, 5" makes
                                            // parseInt throw on " 5".
                                            String[] idValues = defaultVal.split(",");
                                            for (String idVal : idValues) {
                                                for (SelectableItem item : itemList) {
                                                    int id = Integer.parseInt(idVal);
                                                    if (item.count == id) {
                                                        item.checked = TRUE;
                                                        textValues.add(item.label);
                                                        break;
                                                    }
                                                }
                                            }
                                            // The labels of the checked items are joined with
                                            // commas and stored in selectedValues, which is what
                                            // saveActivity later reads for this field.
                                            String selectedValue = TextUtils.join(",", textValues);
                                            selectedValues.put(attributeDataTypeId, selectedValue);
                                            multiView.setData(itemList, selectedValue, -1, new SpinnerSelectionListener(ElnoTorActivityUpdate.this, multiView));
                                        }
                                    }
                                }
                            }
                        } else if (dataTypeName != null && FormViewFactory.isKnownType(dataTypeName)) {
                            if (isSpinner) {
                                Spinner spinner = (Spinner) view;
                                if (!attributeValueMasterList.isEmpty()) {
                                    // A spinner default is a single attribute value id; the value
                                    // whose id matches is selected and other default text makes
                                    // parseInt throw.
                                    if (!defaultVal.isEmpty()) {
                                        for (int i = 0; i < attributeValueMasterList.size(); i++) {
                                            AttributeValueMaster value = attributeValueMasterList.get(i);
                                            int id = Integer.parseInt(defaultVal);
                                            if (id == value.getAttributeValueId()) {
                                                spinner.setSelection(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (dataTypeName.equalsIgnoreCase("datetime")) {
                                // With additional attributes only the current and specified
                                // default types fill the field; any other type leaves it empty.
                                // Without them a non-empty default value is shown.
                                if (attributesModel != null) {
                                    String defaultValueType = attributesModel.getDefaultValueType();
                                    if (defaultValueType != null && defaultValueType.equals(currentShortCode)) {
                                        String onDate = DateUtils.currentDateTime(ElnoTorActivityUpdate.this);
                                        ((EditText) view).setText(onDate);
                                        DatePickers.attachDatePickerTouch(view);

                                    } else if (defaultValueType != null && defaultValueType.equals(specifiedShortCode)) {
                                        String onDate = DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, defaultVal);
                                        ((EditText) view).setText(onDate);
                                        DatePickers.attachDatePickerTouch(view);
                                    }
                                } else {
                                    if (defaultVal != null && !defaultVal.isEmpty()) {
                                        String onDate = DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, defaultVal);
                                        ((EditText) view).setText(onDate);
                                        DatePickers.attachDatePickerTouch(view);
                                    }
                                }
                            } else if (dataTypeName.equalsIgnoreCase("time")) {
                                // Same rules as for dates, with the current time taken from
                                // DateUtils.currentTime and shown in 12-hour form.
                                if (attributesModel != null) {
                                    String defaultValueType = attributesModel.getDefaultValueType();
                                    if (defaultValueType != null && defaultValueType.equals(currentShortCode)) {
                                        String onTime = DateUtils.to12HourTime(DateUtils.currentTime());
                                        ((EditText) view).setText(onTime);
                                        TimePickers.makeClearable(view);

                                    } else if (defaultValueType != null && defaultValueType.equals(specifiedShortCode)) {
                                        String onTime = DateUtils.to12HourTime(defaultVal);
                                        ((EditText) view).setText(onTime);
                                        TimePickers.makeClearable(view);
                                    }
                                } else {
                                    if (defaultVal != null && !defaultVal.isEmpty()) {
                                        String onTime = DateUtils.to12HourTime(defaultVal);
                                        ((EditText) view).setText(onTime);
                                        TimePickers.makeClearable(view);
                                    }
                                }
                            } else if (dataTypeName.toLowerCase().equals("text")) {
                                ((EditText) ((LinearLayout) view).getChildAt(1)).setText(defaultVal);
                            } else if (dataTypeName.toLowerCase().equals("number")) {
                                if (defaultVal != null && !defaultVal.isEmpty()) {
                                    NumericEditText editText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
                                    // Number defaults are formatted for the locale only when
                                    // non-empty.
                                    editText.setText(NumberFormatUtils.formatNumericString(defaultVal, getLocale()));
                                }
                            } else if (dataTypeName.toLowerCase().equals("calculator")) {
                                // The calculator gets its default first and then evaluates its
                                // formula against the factory's doubleValues.
                                String formula = activityAttributeDataType.getCalculatorFormula();
                                NumericEditText editText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
                                editText.setText(NumberFormatUtils.formatNumericString(defaultVal, getLocale()));
                                editText.evaluate(formula, formViewFactory.doubleValues);
                            }
                        }
                    }
                }
            }

            if (formViewFactory != null && formViewFactory.numericEditors != null && !formViewFactory.numericEditors.isEmpty()) {
                for (CalcEditText mNumericEditText : formViewFactory.numericEditors) {
                    mNumericEditText.setText("");
                }
            }

            // A captured signature is looked up as a FileMaster for this activity; a non-empty
            // file name is shown as an image, an empty one shows the already taken message, and no
            // row leaves the views as the layout set them.
            if (activityMaster != null && activityMaster.isSignatureRequired()) {
                if (elnoTorActivity != null && elnoTorActivity.isSignatureCaptured()) {
                    FileMaster signatureImage;
                    // Marked as taken before the lookup, so saving is allowed even when no file
                    // row is found.
                    isSignatureTaken = true;
                    signatureImage = getHelper().findSignatureFile(elnoTorActivity.get_id(),
                            getString(R.string.tabletype_elnoTorActivity));
                    if (signatureImage != null) {
                        addSignatureButton.setVisibility(View.GONE);
                        String selectedImagePath = signatureImage.getFileName();
                        if (!selectedImagePath.isEmpty()) {
                            signatureFile = selectedImagePath;
                            Bitmap bitmap = BitmapFactory.decodeFile(
                                    Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + selectedImagePath);
                            signatureGalleryLayout.setVisibility(View.VISIBLE);
                            signatureGallery.setImageBitmap(bitmap);
                            signatureGallery.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        } else {
                            signatureGalleryLayout.setVisibility(View.GONE);
                            if (signatureText != null) {
                                signatureText.setVisibility(View.VISIBLE);
                                signatureText.setText(getString(R.string.signature_already_taken));
                            }
                        }
                    }
                } else {
                    addSignatureButton.setVisibility(View.VISIBLE);
                    signatureGalleryLayout.setVisibility(View.GONE);
                }
                // The signature flags are set even when no signature was captured, so saveActivity
                // demands one before it saves.
                signatureStatement = activityMaster.getSignatureStatement();
                isSignatureRequired = true;
            }

            // The GDPR views are bound here, so they are only available after loading has
            // finished.
            gdprInfoLayout = findViewById(R.id.gdpr_info_farmercropactivity);
            gdprCheckBox = findViewById(R.id.farmercropactivity_gdpr_checkbox);
            termsLink = findViewById(R.id.tvTermsConditionsLink);
            // A single space is put in front of the terms link text.
            termsLink.setText(FormTextUtils.startBuilder(" ").append(getString(R.string.gdprTandClink)).toString());

            if (isSignatureRequired && activityMaster != null) {
                // The assignment inside the condition stores the consent flag and shows the GDPR
                // block only when it is true.
                if (isGdprConsentRequired = activityMaster.isUserConsent()) {
                    gdprInfoLayout.setVisibility(View.VISIBLE);
                }
                // The same resource string is passed as both lookup arguments; a missing row
                // leaves the popup text empty.
                CompanyLookupValues lookupValues = getHelper().findCompanyLookupValues(getString(R.string.companyLookUpValues_gdpr_consent),
                        getString(R.string.companyLookUpValues_gdpr_consent));

                AlertDialog.Builder builder = new AlertDialog.Builder(ElnoTorActivityUpdate.this);

                View dialogView = getLayoutInflater().inflate(R.layout.gdpr_custom_popup, null);
                gdprValueText = dialogView.findViewById(R.id.atvGdprValue);
                gdprCloseButton = dialogView.findViewById(R.id.atvgdprCloseBtn);

                if (lookupValues != null) {
                    String values = lookupValues.getValues();
                    gdprValueText.setText(values);
                }

                builder.setView(dialogView);
                gdprPopup = builder.create();
                // The popup parameters are 95 percent of the screen, so a 1080 by 1920 screen
                // gives 1026 by 1824.
                int screenWidth = getScreenWidth(ElnoTorActivityUpdate.this);
                int screenHeight = getScreenHeight(ElnoTorActivityUpdate.this);

                gdprPopupParams = new WindowManager.LayoutParams();
                gdprPopupParams.height = (int) (screenHeight * 0.95);
                gdprPopupParams.width = (int) (screenWidth * 0.95);

                gdprCloseButton.setText(getString(R.string.close).toUpperCase());
                gdprCloseButton.setOnClickListener(new DismissDialogClickListener(ElnoTorActivityUpdate.this));

                termsLink.setOnClickListener(new TermsClickListener(ElnoTorActivityUpdate.this));
            }
            // The widget is created even for a new form, with a null activity.
            imageWidget = new AlertImageWidget(ElnoTorActivityUpdate.this, elnoTorActivity,
                    getString(R.string.module_updateActivity), "SurveyImage");
            // It is hidden only when a master exists and disallows image capture; with no master
            // it stays visible.
            if (activityMaster != null && !activityMaster.isImageCapture()) {
                imageWidget.hide();
            }

            // Existing image file names are joined with commas and passed under the "Files" key,
            // the same route the 1100 result uses.
            if (elnoTorActivity != null) {
                List<String> imageFileList = getHelper().getFileNames(elnoTorActivity.get_id(),
                        getString(R.string.tabletype_elnoTorActivity));
                String imageFile = "";
                if (!imageFileList.isEmpty()) {
                    imageFile = TextUtils.join(",", imageFileList);
                }
                if (imageFile != null && !imageFile.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Files", imageFile);
                    imageWidget.addFilesFromBundle(bundle);
                }
            }
            // Hide the loading progress bar after data retrieval is complete
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when validation passed and a save was started or a clone dialog was shown; any
     * failure shows a toast and returns false. Validation runs in three steps: visit date, then
     * each attribute in attributeDataTypes order, then signature and GDPR consent.
     */
    public final boolean saveActivity(final int approvalStatusId) {
        boolean valid = false;
        final List<ElnoTorActivityAttributes> attributeItems = new ArrayList<>();
        // The current time is formatted the same way as the visit date text so
        // DateUtils.compareDates can compare the two strings.
        String currentDate = DateUtils.formatDateTimeLocal(getApp(), new Date());

        if (visitDate != null && visitDate.getText() != null && !FormTextUtils.isAdvancedInputEmpty(visitDate)) {
            // A negative result means the visit date lies after now, for example tomorrow, which
            // is rejected.
            if (DateUtils.compareDates(getApp(), currentDate, visitDate.getText().toString()) < 0) {
                showFutureDateEntryNotification();
            } else if (activityMaster != null && activityMaster.isApprovalRequired()
                    && !activityMaster.isCustomForm()
                    && closeCheckBox != null && !closeCheckBox.isChecked() && approvalStatusId == 3) {
                showToast(getString(R.string.forms_approval_openForm));
            } else {
                valid = true;
                // Each attribute adds at most one entry to attributeItems; some failures break out
                // at once, while others only clear valid and go on, which can show several toasts
                // in one save.
                for (ActivityAttributeDataType type : attributeDataTypes) {
                    AdditionalAttributesModel addAttributesModel = null;
                    String additAttrJson = type.getAdditionalAttributes();

                    if (additAttrJson != null && !additAttrJson.isEmpty()) {
                        try {
                            addAttributesModel = LoganSquare.parse(type.getAdditionalAttributes(), AdditionalAttributesModel.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A fresh entry per attribute; the master and data type are fetched again
                    // rather than taken from the views.
                    ElnoTorActivityAttributes attribute = new ElnoTorActivityAttributes();
                    attributesMaster = getHelper().findActivityAttributesMaster(type.getAttributeId());
                    dataType = getHelper().getDataType(type.getDataTypeId());

                    // Calculated attributes must hold a value
                    if (dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                        if (FormTextUtils.isInputEmpty((NumericEditText) attributesLayout.findViewById(type.getAttributeDataTypeId()))) {
                            String calculatedAttrName = attributesMaster.getAttributeNameTrn();
                            showToast(getString(R.string.toast_calculatedattributemandatory, calculatedAttrName));
                            valid = false;
                            break;
                        }
                    }
                    if (FormViewFactory.isMultiSelect(dataType.getDataTypeName())) {
                        MultiSelectSpinner multiView = (MultiSelectSpinner) attributesLayout.findViewById(type.getAttributeDataTypeId());
                        // The view is used only when its id equals the attribute data type id;
                        // otherwise the entry is added without a reading.
                        if (multiView != null && multiView.getId() == (type.getAttributeDataTypeId())) {
                            String multiselected = FormTextUtils.lookupById(multiView, selectedValues);

                            // Status 4 and optional fields accept any value except the select
                            // placeholder; a mandatory field with only the placeholder fails.
                            if (approvalStatusId == 4 || !type.isMandatory()) {
                                if (multiselected != null && !multiselected.equalsIgnoreCase(getString(R.string.selectLabel))) {
                                    attribute.setReading(multiselected);
                                }
                            } else {
                                if (multiselected != null && !multiselected.equalsIgnoreCase(getString(R.string.selectLabel))) {
                                    attribute.setReading(multiselected);
                                } else {
                                    showToast(attributesMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
                                    valid = false;
                                }
                            }
                        }
                        attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                        attributeItems.add(attribute);
                    } else if (FormViewFactory.isKnownType(dataType.getDataTypeName())) {
                        // A bit field is read from its checkbox, stored as "true" or "false", and
                        // also copied into the stored activity's closed flag; this local
                        // closeCheckBox hides the field of the same name.
                        if (dataType.getDataTypeName().equalsIgnoreCase("bit")) {
                            CheckBox closeCheckBox = attributesLayout.findViewById(type.getAttributeDataTypeId());
                            boolean isClosed = closeCheckBox.isChecked();
                            if (elnoTorActivity != null) {
                                elnoTorActivity.setClosed(isClosed);
                            }
                            attribute.setReading(Boolean.toString(isClosed));
                            attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                            attributeItems.add(attribute);
                        } else if (dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
                            EditText editText = attributesLayout.findViewById(type.getAttributeDataTypeId());
                            String value = editText.getText().toString();
                            // A date passes when status is 4, the field is optional, or a value
                            // was entered; an empty mandatory date fails and stops the loop.
                            if (approvalStatusId == 4 || !type.isMandatory() || !value.isEmpty()) {
                                // Range checks are skipped for status 4 and empty values, and need
                                // hasAdditionalAttributes plus a parsed model.
                                if (approvalStatusId != 4 && value != null && !value.isEmpty()) {
                                    if (hasAdditionalAttributes) {
                                        if (addAttributesModel != null && addAttributesModel.getMin() != null &&
                                                !addAttributesModel.getMin().isEmpty()) {
                                            Date selectedDate = DateUtils.parseDate(ElnoTorActivityUpdate.this, value);
                                            // The min string is first turned into display format
                                            // so both dates are parsed the same way before
                                            // comparing.
                                            Date minDate = DateUtils.parseDate(ElnoTorActivityUpdate.this, DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMin()));
                                            int result = selectedDate.compareTo(minDate);
                                            // Date.compareTo gives -1 for an earlier date, so a
                                            // date before min fails, with a between message when a
                                            // max also exists and a greater-than message
                                            // otherwise.
                                            if (result == -1) {
                                                if (addAttributesModel.getMax() != null && !addAttributesModel.getMax().isEmpty()) {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_in_between);
                                                    showToast(builder.append(" ").append(DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMin()))
                                                            .append(" ").append(getString(R.string.tolabel)).append(" ")
                                                            .append(DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMax())).toString());
                                                } else {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_greater);
                                                    showToast(builder.append(" ").append(DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMin())).toString());
                                                }
                                                valid = false;
                                                break;
                                            }
                                        }
                                        if (addAttributesModel != null && addAttributesModel.getMax() != null &&
                                                !addAttributesModel.getMax().isEmpty()) {
                                            Date selectedDate = DateUtils.parseDate(ElnoTorActivityUpdate.this, value);
                                            Date maxDate = DateUtils.parseDate(ElnoTorActivityUpdate.this, DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMax()));
                                            int result = selectedDate.compareTo(maxDate);
                                            // A date after max fails the same way, naming both
                                            // bounds when a min exists.
                                            if (result == 1) {
                                                if (addAttributesModel.getMin() != null && !addAttributesModel.getMin().isEmpty()) {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_in_between);
                                                    showToast(builder.append(" ").append(DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMin())).append(" ").append(getString(R.string.tolabel)).append(" ").append(DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMax())).toString());
                                                } else {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_less);
                                                    showToast(builder.append(" ").append(DateUtils.toDisplayDateString(ElnoTorActivityUpdate.this, addAttributesModel.getMax())).toString());
                                                }
                                                valid = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!value.isEmpty()) {
                                    // The entered display date is converted before it is stored as
                                    // the reading.
                                    attribute.setReading(DateUtils.convertToDisplayDate(ElnoTorActivityUpdate.this, value));
                                }
                                attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                                attributeItems.add(attribute);
                            } else {
                                showToast(attributesMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
                                valid = false;
                                break;
                            }
                        } else if (dataType.getDataTypeName().equalsIgnoreCase("time")) {
                            EditText editText = attributesLayout.findViewById(type.getAttributeDataTypeId());
                            String value = editText.getText().toString();
                            // Times follow the same pass and range rules as dates, using
                            // compareTimeStrings against the min and max strings.
                            if (approvalStatusId == 4 || !type.isMandatory() || !value.isEmpty()) {
                                if (approvalStatusId != 4 && value != null && !value.isEmpty()) {
                                    if (hasAdditionalAttributes) {
                                        if (addAttributesModel != null && addAttributesModel.getMin() != null && !addAttributesModel.getMin().isEmpty()) {
                                            int compareMinTime = DateUtils.compareTimeStrings(value, addAttributesModel.getMin());
                                            if (compareMinTime == -1) {
                                                if (addAttributesModel.getMax() != null && !addAttributesModel.getMax().isEmpty()) {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_in_between);
                                                    FormTextUtils.appendMinTime(builder, " ", addAttributesModel, " ");
                                                    showToast(builder.append(getString(R.string.tolabel)).append(" ")
                                                            .append(DateUtils.to12HourTime(addAttributesModel.getMax())).toString());
                                                } else {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_greater);
                                                    showToast(builder.append(" ").append(DateUtils.to12HourTime(addAttributesModel.getMin())).toString());
                                                }
                                                valid = false;
                                                break;
                                            }
                                        }
                                        if (addAttributesModel != null && addAttributesModel.getMax() != null && !addAttributesModel.getMax().isEmpty()) {
                                            int compareMaxTime = DateUtils.compareTimeStrings(value, addAttributesModel.getMax());
                                            if (compareMaxTime == 1) {
                                                if (addAttributesModel.getMin() != null && !addAttributesModel.getMin().isEmpty()) {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_in_between);
                                                    FormTextUtils.appendMinTime(builder, " ", addAttributesModel, " ");
                                                    showToast(builder.append(getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(addAttributesModel.getMax())).toString());
                                                } else {
                                                    StringBuilder builder = new StringBuilder();
                                                    FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_less);
                                                    showToast(builder.append(" ").append(DateUtils.to12HourTime(addAttributesModel.getMax())).toString());
                                                }
                                                valid = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!value.isEmpty()) {
                                    // The 12-hour text shown in the field is stored in 24-hour
                                    // form.
                                    attribute.setReading(DateUtils.to24HourTime(value));
                                }
                                attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                                attributeItems.add(attribute);
                            } else {
                                showToast(attributesMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
                                valid = false;
                                break;
                            }
                        } else if (FormViewFactory.isDropdown(dataType.getDataTypeName())) {
                            // When a spinner is found and has a selection, its translated text is
                            // stored unless it is the select placeholder; a mandatory field left
                            // on the placeholder fails without stopping the loop.
                            if (attributeValue != null) {
                                Spinner spinner = attributesLayout.findViewById(type.getAttributeDataTypeId());
                                if (spinner != null) {
                                    AttributeValueMaster valueMaster = (AttributeValueMaster) spinner.getSelectedItem();
                                    if (valueMaster != null) {
                                        if (approvalStatusId == 4 || !type.isMandatory()) {
                                            if (!valueMaster.getValueTrn().equalsIgnoreCase(getString(R.string.selectLabel))) {
                                                attribute.setReading(valueMaster.getValueTrn());
                                            }
                                        } else {
                                            if (!valueMaster.getValueTrn().equalsIgnoreCase(getString(R.string.selectLabel))) {
                                                attribute.setReading(valueMaster.getValueTrn());
                                            } else {
                                                showToast(attributesMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
                                                valid = false;
                                            }
                                        }
                                    }
                                }
                            }

                            // The entry is added even when no reading was taken.
                            attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                            attributeItems.add(attribute);
                        } else {
                            // Every other known type, such as text, number and calculator, is read
                            // by id and trimmed.
                            TextView textView = attributesLayout.findViewById(type.getAttributeDataTypeId());
                            if (textView != null) {
                                NumericEditText editText;
                                String value = textView.getText().toString().trim();

                                // Status 4 or optional: an empty value gives an entry without a
                                // reading, and an out-of-range value clears valid but still adds
                                // the entry and goes on.
                                if (approvalStatusId == 4 || !type.isMandatory()) {
                                    String newValue;
                                    if (!value.isEmpty()) {

                                        if (hasAdditionalAttributes && addAttributesModel != null) {

                                            // min and max from the model replace the ones on the
                                            // attribute data type, and a missing bound is set to
                                            // null.
                                            if (addAttributesModel.getMax() != null && !addAttributesModel.getMax().isEmpty()) {
                                                type.setMax(new BigDecimal(addAttributesModel.getMax()));
                                            } else {
                                                type.setMax(null);
                                            }
                                            if (addAttributesModel.getMin() != null && !addAttributesModel.getMin().isEmpty()) {
                                                type.setMin(new BigDecimal(addAttributesModel.getMin()));
                                            } else {
                                                type.setMin(null);
                                            }
                                        }

                                        if (!AppUtils.hasValueRange(type)) {
                                            if (dataType.getDataTypeName().equalsIgnoreCase("number") || dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                                                editText = (NumericEditText) textView;
                                                newValue = editText.getRawValue();

                                                // Decimals are completed from the shown text: "."
                                                // becomes "0", a leading dot gets "0" in front of
                                                // the raw value, and a trailing dot gets "0" after
                                                // it.
                                                Character firstChar = value.charAt(0);
                                                Character lastChar = FormTextUtils.charFromEnd(value, 1);
                                                if (value.equals(".")) {
                                                    attribute.setReading("0");
                                                } else if (firstChar.toString().equals(".")) {
                                                    attribute.setReading("0" + newValue);
                                                } else if (lastChar.toString().equals(".")) {
                                                    attribute.setReading(newValue + "0");
                                                } else {
                                                    attribute.setReading(String.valueOf(newValue));
                                                }
                                            } else {
                                                attribute.setReading(value);
                                            }
                                        } else {
                                            editText = (NumericEditText) textView;
                                            newValue = editText.getRawValue();
                                            // With a value range the raw value is checked with
                                            // AppUtils.isWithinRange, and a failure shows both
                                            // bounds formatted for the locale.
                                            if (AppUtils.isWithinRange(newValue, type)) {
                                                attribute.setReading(String.valueOf(newValue));
                                            } else {
                                                StringBuilder builder = new StringBuilder();
                                                FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_in_between);
                                                showToast(builder.append(" ").append(NumberFormatUtils.formatDecimal(type.getMin(), getLocale()))
                                                        .append(" ").append(getString(R.string.tolabel)).append(" ")
                                                        .append(NumberFormatUtils.formatDecimal(type.getMax(), getLocale())).toString());
                                                valid = false;
                                            }
                                        }
                                    }
                                    attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                                    attributeItems.add(attribute);
                                } else {
                                    // A mandatory field that is empty fails at once and stops the
                                    // loop.
                                    if (value.isEmpty()) {
                                        showToast(attributesMaster.getAttributeNameTrn() + " " + getString(R.string.isMandatory));
                                        valid = false;
                                        break;
                                    } else {
                                        // The same bound setup and decimal completion as above,
                                        // except that an out-of-range mandatory value also stops
                                        // the loop.
                                        if (hasAdditionalAttributes && addAttributesModel != null) {

                                            if (addAttributesModel.getMax() != null && !addAttributesModel.getMax().isEmpty()) {
                                                type.setMax(new BigDecimal(addAttributesModel.getMax()));
                                            } else {
                                                type.setMax(null);
                                            }
                                            if (addAttributesModel.getMin() != null && !addAttributesModel.getMin().isEmpty()) {
                                                type.setMin(new BigDecimal(addAttributesModel.getMin()));
                                            } else {
                                                type.setMin(null);
                                            }
                                        }

                                        if (!AppUtils.hasValueRange(type)) {
                                            if (dataType.getDataTypeName().equalsIgnoreCase("number") || dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                                                editText = (NumericEditText) textView;
                                                String newValue = editText.getRawValue();
                                                Character firstChar = value.charAt(0);
                                                Character lastChar = FormTextUtils.charFromEnd(value, 1);
                                                if (value.equals(".")) {
                                                    attribute.setReading("0");
                                                } else if (firstChar.toString().equals(".")) {
                                                    attribute.setReading("0" + newValue);
                                                } else if (lastChar.toString().equals(".")) {
                                                    attribute.setReading(newValue + "0");
                                                } else {
                                                    attribute.setReading(String.valueOf(newValue));
                                                }
                                            } else {
                                                attribute.setReading(value);
                                            }
                                            attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                                            attributeItems.add(attribute);
                                        } else {
                                            editText = (NumericEditText) textView;
                                            String newValue = editText.getRawValue();
                                            if (AppUtils.isWithinRange(newValue, type)) {
                                                attribute.setReading(String.valueOf(newValue));

                                                attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                                                attributeItems.add(attribute);
                                            } else {
                                                StringBuilder builder = new StringBuilder();
                                                FormTextUtils.appendAttributeLabel(attributesMaster, builder, " ", ElnoTorActivityUpdate.this, R.string.should_be_in_between);
                                                showToast(builder.append(" ").append(NumberFormatUtils.formatDecimal(type.getMin(), getLocale()))
                                                        .append(" ").append(getString(R.string.tolabel)).append(" ")
                                                        .append(NumberFormatUtils.formatDecimal(type.getMax(), getLocale())).toString());
                                                valid = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A field whose view is not found still gets an entry, without a
                                // reading.
                                attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                                attributeItems.add(attribute);
                            }
                        }
                    } else {
                        // Data type names the factory does not know give an empty entry.
                        attribute.setAttributeDataTypeId(type.getAttributeDataTypeId());
                        attributeItems.add(attribute);
                    }
                }
                // A required signature must have been taken; when it has, GDPR consent must also
                // be ticked unless the status is 4.
                if (!isSignatureRequired || isSignatureTaken) {
                    if (isSignatureRequired && isGdprConsentRequired && approvalStatusId != 4) {
                        if (gdprCheckBox != null && !gdprCheckBox.isChecked()) {
                            showToast(R.string.gdpr_checkbox_toast);
                            valid = false;
                        }
                    }
                } else {
                    showToast(getString(R.string.signature_mandatory));
                    valid = false;
                }
            }
        } else {
            // With no visit date nothing else is checked and the method returns false.
            showToast(getString(R.string.toast_activity_visitDateMandatory));
        }
        if (!valid) {
            return valid;
        }
        // The overview task counts are set to -1 and the farmer summary cleared once validation
        // passes, before any of the save paths below.
        PrefsHelper.saveOverviewLiveTaskCountAffectedArea(this, -1);
        PrefsHelper.saveOverviewLiveTaskCount(this, -1);
        PrefsHelper.saveFarmerSummary(this, null);
        // Cloning applies only to new forms, not status 4, with cloning enabled and plots
        // selected; the method returns true at once and the real save waits for the dialog.
        if (!isEditForm && approvalStatusId != 4 &&
                EvvoVikHelper.isCloneFormsEnabled(getHelper()) &&
                EvvoVikHelper.hasSelectedPlots()) {

            EvvoVikHelper.showCloneConfirmDialog(this, new EvvoVikHelper.CloneSubmissionCallback() {
                @Override
                public void onBack() {
                    // Back only refreshes the plot label and the draft button.
                    updatePlotSelectionUi();
                    if (GalnoRelStore.getPlotCount() > 0) {
                        Resources res = getResources();
                        selectPlotsText.setText(String.format(res.getString(R.string.clone_plotSelection_lbl), GalnoRelStore.getPlotCount()));
                    } else {
                        selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
                    }
                }

                @Override
                public void onConfirm() {
                    updatePlotSelectionUi();
                    // Confirm starts PlotSubmitTask only when plots are still selected; otherwise
                    // it resets the label and shows the no plots toast.
                    if (EvvoVikHelper.hasSelectedPlots()) {
                        new PlotSubmitTask(attributeItems, approvalStatusId).execute();
                    } else {
                        selectPlotsText.setText(getString(R.string.clone_seedInputFragment_selectPlots_lbl));
                        showToast(R.string.clone_noplots_lbl);
                    }
                }
            }, getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
        } else if (EvvoVikHelper.hasMultipleSelectedGroups()) {
            // With plots selected from more than one group nothing is saved, yet the method still
            // returns true.
            showToast(R.string.clone_noplots_lbl);
        } else {
            if (4 != approvalStatusId) {
                // The submit button stays disabled while saving. SaveActivityTask ends by finishing
                // the activity; when this returns false, GpsCheckClickListener turns it back on.
                submitButton.setEnabled(false);
            }
            // The crop is read again so the new activity and the transaction use its current row.
            FarmerCrops currentCrop = getHelper().getElnoTorByLocalId(elnoTorId);
            // One non-empty reading is enough to allow saving.
            for (ElnoTorActivityAttributes attribute : attributeItems) {
                if (attribute.getReading() != null && !attribute.getReading().isEmpty()) {
                    noAttributeValues = false;
                    break;
                }
            }

            if (!noAttributeValues) {
                if (elnoTorActivity == null) {
                    // The new activity is inserted before the attributes so that its _id exists
                    // when they reference it through setElnoTorActivity_id.
                    elnoTorActivity = createElnoTorActivity(currentCrop.get_id(), approvalStatusId);
                }

                ElnoTorActivities elnoTorActivities = elnoTorActivity;
                ContentTransactionStore attributeStore = new ContentTransactionStore<>(this);
                ElnoTorActivityAttributes savedAttributes;

                ArrayList<ElnoTorActivityAttributesDTO> elnoTorActivityAttributesList = new ArrayList<>();
                for (ElnoTorActivityAttributes attribute : attributeItems) {
                    // An existing reading row for this attribute and activity keeps its _id and
                    // client id; otherwise a new UUID is generated.
                    savedAttributes = getHelper().getActivityAttributes(attribute.getAttributeDataTypeId(), elnoTorActivities.get_id());

                    String clientId = null;
                    if (savedAttributes != null) {
                        clientId = savedAttributes.getClientId();
                    }
                    if (clientId == null || clientId.isEmpty()) {
                        attribute.setClientId(AppUtils.generateUuid());
                    } else {
                        attribute.setClientId(clientId);
                        attribute.set_id(savedAttributes.get_id());
                    }
                    // Both the local activity id and the activity id from the activity row are
                    // written onto each attribute.
                    attribute.setElnoTorActivity_id(elnoTorActivities.get_id());
                    attribute.setElnoTorActivityId(elnoTorActivities.getElnoTorActivityId());

                    if (!noAttributeValues) {
                        attributeStore.insert2(attribute);
                    } else {
                        showToast(getString(R.string.somethingwentwrong));
                        attribute = null;
                    }

                    // Only attributes that got a positive _id from insert2 are added to the DTO
                    // list.
                    if (attribute != null && attribute.get_id() > 0) {
                        elnoTorActivityAttributesList.add(IElnoTorActivityAttributesDTOToModel.instance.mapToDTO(attribute));
                    }
                }

                // Each photo path becomes a FileMaster linked to this activity's local id, marked
                // image type, active, not synced and not pushed.
                final ArrayList<String> photopaths = imageWidget.imagePaths;

                int localId = elnoTorActivity.get_id();
                ArrayList<FileMasterDTO> fileMasterList = new ArrayList<>();

                //Insert photopath into FileStorage
                if (photopaths != null && !photopaths.isEmpty()) {
                    fileMasterList = new ArrayList<>();
                    ContentTransactionStore photoStore = new ContentTransactionStore<>(ElnoTorActivityUpdate.this);
                    FileMaster fileMaster;
                    String tableType = getString(R.string.tabletype_elnoTorActivity);
                    for (String photo : photopaths) {
                        fileMaster = new FileMaster();
                        fileMaster.setFileName(photo);
                        fileMaster.setFileType(getString(R.string.image_file));
                        fileMaster.setTableType(tableType);
                        fileMaster.setTableLocalId(localId);
                        fileMaster.setSynced(false);
                        fileMaster.setPushed(false);
                        fileMaster.setActive(true);

                        photoStore.insert2(fileMaster);

                        if (fileMaster.get_id() > 0) {
                            fileMasterList.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                        }
                    }
                }
                // buildActivityDTO updates and saves the activity itself and returns its DTO, to
                // which the attribute and file DTOs are attached.
                ElnoTorActivitiesDTO activityDto = buildActivityDTO(attributeItems, photopaths, approvalStatusId, elnoTorActivity);
                activityDto.setElnoTorActivityAttributesList(elnoTorActivityAttributesList);

                // On signature forms a FileMaster for the current signature file is inserted, then
                // the replaced file, if any, is removed; deleteFileByName does nothing when no
                // previous file is set.
                if (isSignatureRequired) {
                    int iLocalId = elnoTorActivity.get_id();
                    String imageFile = signatureFile;

                    ContentTransactionStore signatureStore = new ContentTransactionStore<>(ElnoTorActivityUpdate.this);
                    FileMaster fileMaster = new FileMaster();
                    fileMaster.setFileName(imageFile);
                    fileMaster.setTableType(getString(R.string.tabletype_elnoTorActivity));
                    fileMaster.setSynced(false);
                    fileMaster.setPushed(false);
                    fileMaster.setTableLocalId(iLocalId);
                    fileMaster.setFileType(getString(R.string.signature));

                    signatureStore.insert2(fileMaster);
                    if (fileMaster.get_id() > 0) {
                        fileMasterList.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                    }
                    deleteFileByName(previousSignatureFile);
                }

                if (!fileMasterList.isEmpty()) {
                    activityDto.setFileDTO(fileMasterList);
                }

                int farmerId = currentCrop.getFarmer_id();
                // The farmer row is looked up by the crop's farmer id to supply both farmer ids
                // for the transaction.
                final Farmers farmers = getHelper().getFarmerByRowId(farmerId);

                // skipSave is false here, so the transaction builder handles storing it.
                buildUserTransaction(elnoTorActivity.get_id(),
                        currentCrop.getElnoTorId(), currentCrop.get_id(), farmers.getFarmerId(),
                        farmers.get_id(), elnoTorActivity.getActivityScheduleId(), false);
                logFeatureEvent(currentCrop.getElnoTorId(), getString(R.string.feature_update));
                // Status 4 stays local and the screen closes at once; any other status goes to
                // SaveActivityTask.
                if (elnoTorActivity.getApprovalStatusId() != 4) {
                    new SaveActivityTask(activityDto, elnoTorActivity.get_id()).execute();
                } else {
                    showToast(R.string.savemessage);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                // With no non-empty reading nothing is written and false is returned.
                showToast(getString(R.string.activity_at_least_one_attribute_manadatory_toast));
                valid = false;
            }
        }
        return valid;
    }

    /**
     * A null elnoTorId leaves out the customType and customValue pair.
     */
    public final void logFeatureEvent(Integer elnoTorId, String label) {
        // The event carries the update module name, the given label and the click action.
        Bundle eventBundle = new Bundle();
        eventBundle.putString("category", getString(R.string.module_updateActivity));
        eventBundle.putString("label", label);
        eventBundle.putString("action", getString(R.string.action_click));
        if (elnoTorId != null) {
            eventBundle.putString("customType", "elnoTorId");
            eventBundle.putString("customValue", String.valueOf(elnoTorId));
        }
        AnalyticsLogger.logEvent(getApp(), eventBundle);
    }

    /**
     * Creates and inserts a new activity for the given crop local id, so it has an _id before
     * attributes and files point to it. It starts closed, active, modified and not synced, with
     * the visit date as completion date, a new client id and the current location when known.
     */
    public final ElnoTorActivities createElnoTorActivity(int elnoTorId, int approvalStatusId) {
        ElnoTorActivities elnoTorActivity = new ElnoTorActivities();
        elnoTorActivity.setActivityId(activityMaster.getActivityId());
        elnoTorActivity.setActivityName(activityMaster.getActivityNameTrn());
        elnoTorActivity.setElnoTor_id(elnoTorId);
        elnoTorActivity.setActive(true);
        elnoTorActivity.setSynced(false);
        elnoTorActivity.setClosed(TRUE);
        if (getCurrentUser() != null) {
            elnoTorActivity.setCreatedBy(getCurrentUser().getUserId());
            elnoTorActivity.setLastModifiedBy(getCurrentUser().getUserId());
        }
        elnoTorActivity.setCreatedDate(DateUtils.formatCurrentDate(this));
        elnoTorActivity.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        elnoTorActivity.setModified(true);
        elnoTorActivity.setClientId(AppUtils.generateUuid());
        String formattedCompletionDate = DateUtils.formatDateString(ElnoTorActivityUpdate.this, visitDate.getText().toString());
        elnoTorActivity.setCompletionDate(formattedCompletionDate);
        elnoTorActivity.setApprovalStatusId(approvalStatusId);
        // The signature and GDPR flags follow the form's requirements, not whether consent was
        // actually shown.
        if (isSignatureRequired) {
            elnoTorActivity.setSignatureCaptured(true);
        }

        if (isSignatureRequired && isGdprConsentRequired) {
            elnoTorActivity.setGdprConsent(true);
        }
        if (getCurrentLocation() != null) {
            elnoTorActivity.setLatitude(getCurrentLocation().getLatitude());
            elnoTorActivity.setLongitude(getCurrentLocation().getLongitude());
        }
        transactionFactory.insert2(elnoTorActivity);
        return elnoTorActivity;
    }

    /**
     * Visits every selected plot in every group of GalnoRelStore, reporting progress per plot
     * against the selected plot count.
     */
    public class PlotSubmitTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Each plot gets its own activity, attributes, copied photos, optional signature and
         * transaction; attributes, files and transactions are collected and written together at
         * the end.
         */
        public final ElnoTorActivityUpdate activity = ElnoTorActivityUpdate.this;
        public final int approvalStatusId;
        public final List<ElnoTorActivityAttributes> inputAttributes;
        public List<UserTransactions> transactions;
        public List<ElnoTorActivityAttributes> attributesToSave;
        public List<FileMaster> filesToSave;

        public FarmerCrops elnoTor;

        public PlotSubmitTask(List<ElnoTorActivityAttributes> attributeItems, int approvalStatusId) {
            this.inputAttributes = attributeItems;
            this.approvalStatusId = approvalStatusId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The horizontal progress bar runs from zero to the selected plot count.
            showProgressHorizontal(getString(R.string.savingpleasewait), GalnoRelStore.getPlotCount());
        }

        @Override
        public Void doInBackground(Void... voids) {
            transactions = new ArrayList<>();
            attributesToSave = new ArrayList<>();
            filesToSave = new ArrayList<>();
            elnoTor = getHelper().getElnoTorByLocalId(elnoTorId);
            // Called before the loop, once for the whole submission.
            resetFarmerOverviewSummary();

            boolean createNew;
            int index = 0;
            // index counts plots across all groups, so progress reaches the total count on the
            // last plot.
            for (Map.Entry<PlotKey, List<GalnoRelObj>> entry : GalnoRelStore.sortedPlotsByKey.entrySet()) {
                for (GalnoRelObj plot : entry.getValue()) {
                    index = index + 1;
                    Integer currentFarmerId = plot.farmerId;
                    Integer currentFarmerLocalId = plot.farmerLocalId;
                    Integer currentElnoTorLocalId = plot.elnoTorLocalId;
                    Integer currentElnoTorId = plot.elnoTorId;

                    ElnoTorActivities plotActivity = null;
                    // A new form makes a fresh activity on each plot; an edited form first looks
                    // for a matching active activity of the same master on that plot.
                    if (elnoTorActivity == null) {
                        plotActivity = createElnoTorActivity(currentElnoTorLocalId, approvalStatusId);
                        createNew = false;
                    } else {
                        DatabaseHelper helper = getHelper();
                        int elnoTorLocalId = currentElnoTorLocalId;
                        int activityId = activityMaster.getActivityId();
                        LocalDataRepository repository = new ContentTransactionStore<>(helper.context);
                        SelectQuery query = FormTextUtils.createQuery(ElnoTorActivities.class, 1);
                        QueryBuilder builder = new QueryBuilder(query);
                        try {
                            builder.equalTo("ActivityId", Integer.valueOf(activityId));
                            builder.equalTo("ElnoTor_id", Integer.valueOf(elnoTorLocalId));
                            QueryBuilder[] conditions = new QueryBuilder[3];
                            builder.isNull("ActivityScheduleId");
                            conditions[0] = builder;
                            builder.push(new GreaterOrEqualCondition("ActivityScheduleId", Integer.valueOf(0)));
                            conditions[1] = builder;
                            builder.equalTo("Active", Boolean.valueOf(true));
                            conditions[2] = builder;
                            builder.and(builder, builder, conditions);
                        } catch (IllegalAccessException e) {
                            // ignored
                        }
                        // createNew is true only when a matching activity was found, and it
                        // decides below whether buildActivityDTO updates that activity; a newly
                        // created one keeps the values set by createElnoTorActivity.
                        plotActivity = (ElnoTorActivities) repository.findFirst(ElnoTorActivities.class, builder);
                        createNew = true;
                        if (plotActivity == null) {
                            plotActivity = createElnoTorActivity(currentElnoTorLocalId, approvalStatusId);
                            createNew = false;
                        }
                    }

                    // Each input reading is copied onto the plot's existing attribute row, or onto
                    // a new row with a fresh UUID linked to the plot activity.
                    for (ElnoTorActivityAttributes attr : inputAttributes) {
                        ElnoTorActivityAttributes savedAttributes;
                        savedAttributes = getHelper().getActivityAttributes(attr.getAttributeDataTypeId(), plotActivity.get_id());
                        if (savedAttributes == null) {
                            savedAttributes = new ElnoTorActivityAttributes();
                            savedAttributes.setAttributeDataTypeId(attr.getAttributeDataTypeId());
                            savedAttributes.setReading(attr.getReading());
                            savedAttributes.setElnoTorActivity_id(plotActivity.get_id());
                            savedAttributes.setClientId(AppUtils.generateUuid());
                            savedAttributes.setElnoTorActivity_id(plotActivity.get_id());
                            savedAttributes.setElnoTorActivityId(plotActivity.getElnoTorActivityId());
                        } else {
                            savedAttributes.setReading(attr.getReading());
                        }
                        attributesToSave.add(savedAttributes);
                    }

                    ArrayList<String> photoPaths = imageWidget.imagePaths;
                    if (photoPaths != null && photoPaths.size() > 0) {
                        // Photos are copied and renamed for every plot, so each plot's FileMaster
                        // rows name their own files.
                        photoPaths = AlertImageWidget.copyRenamedImages(ElnoTorActivityUpdate.this.getApplicationContext(), photoPaths, getString(R.string.photopath));
                    }

                    // The FileMaster rows built here are added to filesToSave and written only in
                    // savePlotDetails.
                    FileMaster.buildFileMasterList(photoPaths,
                            getString(R.string.tabletype_elnoTorActivity),
                            getString(R.string.image_file),
                            plotActivity.get_id(),
                            filesToSave);


                    if (createNew) {
                        buildActivityDTO(inputAttributes, photoPaths, approvalStatusId, plotActivity);
                    }

                    // skipSave is true, so transactions are only collected here and written
                    // together in savePlotDetails.
                    UserTransactions userTransaction = buildUserTransaction(plotActivity.get_id(),
                            currentElnoTorId, currentElnoTorLocalId, currentFarmerId,
                            currentFarmerLocalId, plotActivity.getActivityScheduleId(), true);
                    transactions.add(userTransaction);

                    if (isSignatureRequired) {
                        String signature = getString(R.string.signaturepath);
                        ArrayList<String> sigImagePath = new ArrayList<>();
                        sigImagePath.add(signatureFile);
                        sigImagePath = AlertImageWidget.copyRenamedImages(ElnoTorActivityUpdate.this.getApplicationContext(), sigImagePath, signature);
                        // A signature row is added only when the copy returns exactly one path.
                        if (sigImagePath.size() == 1) {
                            FileMaster.buildFileMasterList(sigImagePath,
                                    getString(R.string.tabletype_elnoTorActivity),
                                    getString(R.string.signature),
                                    plotActivity.get_id(), filesToSave);
                        }
                    }
                    publishProgress(index);
                }
            }
            // The final update sets the bar to the full count before the database writes run.
            publishProgress(GalnoRelStore.getPlotCount());
            savePlotDetails(elnoTor.getElnoTorId(), transactions,
                    attributesToSave, filesToSave);

            // The replaced signature is removed once, after all plots have been handled.
            if (isSignatureTaken) {
                deleteFileByName(previousSignatureFile);
            }
            return null;
        }

        /**
         * Stores transactions, attributes and files in three saveAll calls and logs one update
         * event for the source crop.
         */
        private void savePlotDetails(final int elnoTorId, final List<UserTransactions> userTransactions,
                                     List<ElnoTorActivityAttributes> attributesToSave,
                                     List<FileMaster> filesToSave) {

            LocalDataRepository repository = new ContentTransactionStore<>(ElnoTorActivityUpdate.this);
            new ContentTransactionStore<>(ElnoTorActivityUpdate.this).saveAll(UserTransactions.class, userTransactions);
            repository.saveAll(ElnoTorActivityAttributes.class, attributesToSave);
            repository.saveAll(FileMaster.class, filesToSave);
            logFeatureEvent(Integer.valueOf(elnoTorId), getString(R.string.feature_update));
        }

        @Override
        public void onProgressUpdate(Integer... index) {
            super.onProgressUpdate(index);
            // The first value is the number of plots handled so far.
            onHorizontalProgressUpdate(index[0]);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            closeProgressHorizontal();
            showToast(R.string.savemessage);

            // After the toast a dialog offers to copy the form again, with GalnoRelCallback
            // wrapping this task.
            EvvoVikHelper.showMoreDialog(ElnoTorActivityUpdate.this, new GalnoRelCallback(this),
                    getString(R.string.formSuccessfullySubmittedToPlots), getString(R.string.copyThisForm));
        }
    }

    /**
     * Works out closed and partially closed, copies the shared form values onto the given
     * activity, saves it and returns its DTO. An unscheduled activity is closed; a scheduled one
     * is closed only when every entry has a reading, and otherwise the close checkbox decides.
     */
    public final ElnoTorActivitiesDTO buildActivityDTO(List<ElnoTorActivityAttributes> elnoTorActivityAttributes, ArrayList<String> photopaths, int approvalStatusId, ElnoTorActivities plotActivity) {
        boolean closed = TRUE;
        // A scheduled activity counts as complete only when every attribute has a reading
        if (plotActivity.getActivityScheduleId() > 0) {
            for (ElnoTorActivityAttributes entry : elnoTorActivityAttributes) {
                if (entry.getReading() == null) {
                    closed = FALSE;
                    break;
                }
            }
        }

        if (!closed) {
            if (activityMaster != null && activityMaster.isCustomForm() && plotActivity.getActivityScheduleId() == 0) {
                plotActivity.setClosed(true);
            } else {
                if (closeCheckBox != null) {
                    plotActivity.setClosed(closeCheckBox.isChecked());
                }
            }
        } else {
            plotActivity.setClosed(true);
        }

        plotActivity.setApprovalStatusId(approvalStatusId);

        //Setting partiallyClosed depending on closeCheckBox value of activity
        if (closeCheckBox != null && plotActivity.getActivityScheduleId() > 0) {
            plotActivity.setPartiallyClosed(!closeCheckBox.isChecked());
        } else {
            plotActivity.setPartiallyClosed(!plotActivity.isClosed());
        }

        plotActivity.setModified(TRUE);
        plotActivity.setSynced(FALSE);
        // The completion date is taken from the visit date field each time, including on each plot
        // during cloning.
        if (visitDate != null) {
            String formattedCompletionDate = DateUtils.formatDateString(ElnoTorActivityUpdate.this, visitDate.getText().toString());
            plotActivity.setCompletionDate(formattedCompletionDate);
        }
        plotActivity.setLastModifiedDate(DateUtils.formatCurrentDate(getApp()));
        if (getCurrentUser() != null) {
            plotActivity.setCreatedBy(getCurrentUser().getUserId());
            plotActivity.setLastModifiedBy(getCurrentUser().getUserId());
        }

        // Photo names are stored comma-joined on the activity only when there are any.
        if (photopaths != null && !photopaths.isEmpty())
            plotActivity.setImageName(TextUtils.join(",", photopaths));

        if (isSignatureRequired) {
            plotActivity.setSignatureCaptured(true);
        }

        if (isSignatureRequired && isGdprConsentRequired) {
            plotActivity.setGdprConsent(true);
        }

        if (getCurrentLocation() != null) {
            plotActivity.setLatitude(getCurrentLocation().getLatitude());
            plotActivity.setLongitude(getCurrentLocation().getLongitude());
        }

        // save is used here, while createElnoTorActivity uses insert2.
        transactionFactory.save(plotActivity);

        return AnalyticsLogger.elnoTorActivitiesMapper(getHelper()).mapToDTO(plotActivity);
    }

    // AsyncTask to save activities
    public class SaveActivityTask extends AsyncTask<Void, Void, Void> {

        /**
         * DTO built by saveActivity and handed to the repository.
         */
        public ElnoTorActivitiesDTO activityDto;
        public int activityLocalId;
        public String transactionName;

        public SaveActivityTask(ElnoTorActivitiesDTO activityDto, int activityLocalId) {
            this.activityDto = activityDto;
            this.activityLocalId = activityLocalId;

            // The transaction name is read from resources when the task is created, on the main
            // thread.
            transactionName = getString(R.string.transaction_saveElnoTorActivities);
        }

        @Override
        public void onPreExecute() {
            // Display progress loading animation
            showProgress(getString(R.string.savingdata));
        }

        @Override
        public Void doInBackground(Void... voids) {
            FarmerCrops farmerCrops = getHelper().getElnoTorByLocalId(elnoTorActivity.getElnoTor_id());
            // The DTO is passed to the repository only when the crop has a positive server id;
            // otherwise nothing is sent, yet the task still shows success and closes the screen.
            if (farmerCrops.getElnoTorId() != null && farmerCrops.getElnoTorId() > 0) {
                new FarmerRepositoryImpl(ElnoTorActivityUpdate.this).saveElnoTorActivity(activityDto, activityLocalId, transactionName);
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hide progress loading animation
            closeProgress();
            //show success toast
            showToast(R.string.savemessage);
            // RESULT_OK is set before finishing so the caller sees a completed save.
            setResult(Activity.RESULT_OK);

            finish();
        }
    }

    /**
     * Turns a list of AttributeValueMaster into unchecked items whose count is the attribute value
     * id and whose label is the translated value; null gives an empty list.
     */
    public final List<SelectableItem> toSelectableItems(Object objects) {
        ArrayList<SelectableItem> mList = new ArrayList<>();
        if (objects != null) {
            List<AttributeValueMaster> itemList = (List<AttributeValueMaster>) objects;
            for (int i = 0; i < itemList.size(); i++) {
                AttributeValueMaster object = itemList.get(i);
                SelectableItem item = new SelectableItem();
                item.count = object.getAttributeValueId();
                item.label = object.getValueTrn();
                item.checked = FALSE;
                mList.add(item);
            }
        }
        return mList;
    }

    /**
     * Shows the current text from selectedValues, or the select placeholder when none is stored,
     * and keeps selectedValues updated as the selection changes.
     */
    public final void bindMultiSelect(final MultiSelectSpinner multiSelectSpinner, List<SelectableItem> items, final int attributeDataTypeId) {
        // Only bind when the view belongs to this attribute
        if (attributeDataTypeId == multiSelectSpinner.getId()) {
            String multiSelectValues = FormTextUtils.lookupById(multiSelectSpinner, selectedValues);
            if (multiSelectValues == null) {
                multiSelectValues = getString(R.string.selectLabel);
            }
            multiSelectSpinner.setData(items, multiSelectValues, -1, new MultiSelectSpinner.OnSelectionListener() {

                @Override
                public void onSelectionChanged(List<SelectableItem> selectedItems) {
                    // The whole selection text is stored under the view's id, the same key
                    // saveActivity reads.
                    String selected = multiSelectSpinner.getSelectedItem().toString();
                    selectedValues.put(multiSelectSpinner.getId(), selected);
                }

                @Override
                public void onOpened() {
                    hideSoftKeyboard();
                }
            });
        }
    }

    /**
     * Builds placeholder FarmerCrops and Farmers objects that carry only their ids and passes them
     * to TransactionBuilder. A scheduled activity gets the activity transaction name and an
     * unscheduled one the custom form name; skipSave is true when the caller stores the result
     * itself.
     */
    public final UserTransactions buildUserTransaction(int formIdRef, Integer elnoTorId, int elnoTorIdRef,
                                                       Integer farmerId, int farmerIdRef, int activityScheduleId,
                                                       boolean skipSave) {
        FarmerCrops farmerCrops = new FarmerCrops();
        farmerCrops.set_id(elnoTorIdRef);
        farmerCrops.setElnoTorId(elnoTorId);
        String defaultTransaction = (activityScheduleId > 0) ? getString(R.string.activity_tran) : getString(R.string.custom_form_tran);
        Farmers farmers = new Farmers();
        farmers.setFarmerId(farmerId);
        farmers.set_id(farmerIdRef);
        TransactionBuilder transactionBuilder = new TransactionBuilder(ElnoTorActivityUpdate.this);
        transactionBuilder.elnoTor = farmerCrops;
        transactionBuilder.farmer = farmers;
        transactionBuilder.transactionName = defaultTransaction;
        transactionBuilder.entityType = "ElnoTorActivities";
        transactionBuilder.referenceId = formIdRef;
        transactionBuilder.skipSave = skipSave;
        transactionBuilder.location = getCurrentLocation();
        return transactionBuilder.buildTransaction();
    }

    /**
     * Removes the FileMaster row whose FileName matches, then its media file when it exists as a
     * regular file; a null or empty name or no matching row does nothing.
     */
    public final void deleteFileByName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return;
        }
        ContentTransactionStore transactionStore = new ContentTransactionStore<>(this);
        FileMaster fileMaster = (FileMaster) transactionStore.findFirstBy(FileMaster.class, "FileName", fileName);
        if (fileMaster == null) {
            return;
        }
        // The row is deleted first, and the file on disk is then found from the removed row's
        // data.
        transactionStore.delete2(fileMaster);
        File signatureNameFile = AppUtils.getMediaFile(this, fileMaster);
        if (signatureNameFile != null) {
            if (signatureNameFile.exists() && signatureNameFile.isFile()) {
                signatureNameFile.delete();
            }
        }

    }
}
