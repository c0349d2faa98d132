/*
 * Loads one farmer's profile into an edit form, checks the edits and writes them back to the local
 * database. onCreate reads the farmer by the id in the intent extras, walks its geo parents to
 * fill the location fields, builds one spinner row per enabled attribute and shows optional fields
 * only when a company lookup value is "1". The static validateForm copies trimmed form text into
 * the activity's public fields and flags the first failing field, and saveFarmer reads those same
 * fields, so validateForm must run first. saveFarmer stores the farmer, records an edit
 * transaction and calls savePhoto when a new photo came back through onActivityResult.
 * onGeoSelected keeps countryGeoId, stateGeoId and geoId in step with the cascading pickers, where
 * a geoId of 0 means no final location is chosen.
 */
package com.lanterel.smartfarm.modules.melveLix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.CircularImageView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.farmer.form.FormTextUtils;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.data.query.UnitConversionHelper;
import app.farmer.data.FarmerRecord;
import app.farm.dashboard.IsdCodeDialogFragment;
import app.alertimage.TransactionBuilder;
import app.geo.picker.GeoSelectionListener;
import app.melvelix.listeners.AadharTextWatcher;
import app.melvelix.listeners.AddressTextWatcher;
import app.melvelix.listeners.AgeTextWatcher;
import app.melvelix.listeners.DateOfBirthTextWatcher;
import app.melvelix.listeners.CountryPickerClickListener;
import app.melvelix.listeners.DatePickerClickListener;
import app.melvelix.listeners.DistrictPickerClickListener;
import app.melvelix.listeners.GdprInfoClickListener;
import app.melvelix.listeners.LookupItemSelectListener;
import app.melvelix.listeners.MobileTextWatcher;
import app.melvelix.listeners.NameTextWatcher;
import app.melvelix.listeners.ProfileImageClickListener;
import app.melvelix.listeners.RemoveImageClickListener;
import app.melvelix.listeners.SaveProfileClickListener;
import app.melvelix.listeners.SpinnerSelectListener;
import app.melvelix.listeners.StatePickerClickListener;
import app.farmer.register.AadhaarValidator;
import app.farmer.register.AutoTextAdapter;
import app.farmer.register.DropdownModel;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ImageLoadTask;
import app.util.NumberFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class EditProfileActivity extends BaseActivity implements GeoSelectionListener {
    public static final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * Loaded in onCreate from the attrib_arrays resource. The position of a key picks the
     * attribute slot, position 0 for attribute1 up to position 9 for attribute10, both when rows
     * are built and when saveFarmer writes values. The field is static, so every instance shares
     * the last array loaded.
     */
    public static String[] attributeKeys;
    public EditText nameEditText;
    public EditText address1EditText;
    public EditText dobEditText;
    public AdvancedEditText isdCodeEditText;
    public LinearLayout mobileRowLayout;
    public Spinner genderSpinner;
    public TextView tapPictureLabel, ageLabel;
    public EditText ageEditText;
    public Toolbar toolbar;
    public CircularImageView photoView;
    public EditText mobileEditText, villageEditText;
    public NumericEditText landHoldingEditText;
    public EditText address2EditText;
    public EditText guardianEditText;
    public EditText aadhaarEditText;
    public EditText talukaEditText;
    public EditText countryEditText;
    public EditText stateEditText;
    public EditText districtEditText;
    /**
     * Read from the "elnoTorObject" extra. Only its farmerName and farmerAddress are checked, and
     * they only decide whether the name and address are prefilled from existingFarmer.
     */
    public FarmerRecord cropObject;
    /**
     * A second copy of the farmer loaded in onCreate by farmerId. It supplies the prefilled
     * values, and validateForm takes the unmasked Aadhaar number from it.
     */
    public Farmers existingFarmer;
    public boolean resumed = Boolean.TRUE;
    public ArrayList<DropdownModel> attributeFields;
    public int selectedItem = 1;
    /**
     * Each attribute row in onCreate assigns its spinner here, so after the loop this holds only
     * the spinner of the last row.
     */
    public Spinner attributeSpinner;
    public ProgressBar progressBar;
    /**
     * Attached to the country, state and district fields. An edit in any one of them clears the
     * errors on all three layouts, because choosing a country or state also rewrites the text of
     * the levels below it.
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
            // Clearing the error text takes the message off the layout; setErrorEnabled is left as
            // it is.
            countryLayout.setError(null);
            stateLayout.setError(null);
            districtLayout.setError(null);
        }
    };
    public TextInputLayout nameLayout, address1Layout, dobLayout, ageLayout, mobileNumberLayout, guardianLayout,
            address2Layout, talukaLayout, villageLayout, aadhaarLayout, districtLayout, countryLayout, stateLayout, isdCodeLayout;
    /**
     * Read from the "farmer_id" extra. A value above 0 means an existing row: onCreate loads it
     * and saveFarmer keeps its _id. Otherwise saveFarmer gives the farmer a new client id.
     */
    public int farmerId;
    public String firstName;
    public String address1;
    public AdvancedTextView genderTextView;
    public LookupValues selectedGender;
    public String dobText;
    public String mobileText;
    public String fatherNameText, talukaName, villageText, address2Text, aadhaarText;
    /**
     * geoId holds the lowest chosen location level and is 0 until the last level a picker needs
     * has been chosen. validateForm treats 0 as a missing location. countryGeoId and stateGeoId
     * track the upper levels and are reset by onGeoSelected.
     */
    public int geoId, countryGeoId = 0, stateGeoId = 0;
    /**
     * Starts as an empty Farmers so that onCreate and saveFarmer can use it when no id is passed.
     * It is replaced by the database row when farmerId is above 0, and saveFarmer changes and
     * saves this object.
     */
    public Farmers farmer = new Farmers();
    public LinearLayout gdprLayout;
    public CheckBox gdprCheckBox;
    /**
     * gdprRequired comes from the company details. It picks the age error message and the consent
     * value stored by saveFarmer. When photoChanged is true, saveFarmer first takes away the
     * primary flag from the current photo and then saves the new one.
     */
    public boolean gdprRequired = false, photoChanged = false;
    public LinearLayout attributesLayout;
    public String landHoldingText;
    public ScrollView scrollView;
    public ImageView removePhotoView;
    public String countryLabel, stateLabel, districtLabel;
    /**
     * validateForm reads this as the age worked out from the date of birth. A date of birth is
     * accepted only when this value lies from 16 to 200.
     */
    public int age;
    /**
     * The last path in the photo picker's result. It is appended to getPhotoPath() for display,
     * and savePhoto writes it to the farmer and to a new FileMaster row.
     */
    public String photoFileName;
    /**
     * Set by onActivityResult when a photo comes back. saveFarmer then calls savePhoto without
     * touching the previous file.
     */
    public boolean photoPending = false;

    /**
     * Returns true only when every check passes and a location has been picked. The checks run in
     * this order: Aadhaar, name, address 1, ISD code, mobile length, typed age, age from the date
     * of birth, location. The Aadhaar, mobile, age and date checks return false at once. The name,
     * address, ISD and location branches show their error and fall through, and valid stays false.
     * Side effect: every field that saveFarmer reads is set here from the form.
     */
    public static boolean validateForm(EditProfileActivity activity) {
        boolean valid = false;

        activity.firstName = FormTextUtils.getTrimmedText(activity.nameEditText);
        activity.address1 = FormTextUtils.getTrimmedText(activity.address1EditText);
        activity.talukaName = FormTextUtils.getTrimmedText(activity.talukaEditText);
        activity.address2Text = FormTextUtils.getTrimmedText(activity.address2EditText);
        activity.dobText = FormTextUtils.getTrimmedText(activity.dobEditText);
        String age;
        // Non-digits are removed because the age field can hold display text around the number.
        // For example, "35 years" becomes "35".
        age = activity.ageEditText.getText().toString().trim();
        age = age.replaceAll("[^0-9]", "");
        age = age.trim();
        activity.mobileText = FormTextUtils.getTrimmedText(activity.mobileEditText);
        activity.fatherNameText = FormTextUtils.getTrimmedText(activity.guardianEditText);
        activity.villageText = FormTextUtils.getTrimmedText(activity.villageEditText);
        activity.aadhaarText = FormTextUtils.getTrimmedText(activity.aadhaarEditText);
        activity.landHoldingText = activity.landHoldingEditText.getText().toString().trim();
        // The localized land-holding text is parsed with the activity's locale and stored in
        // Double.toString form, for example "2.0". saveFarmer can then parse it with
        // NumberFormatUtils.parseDouble without a locale.
        activity.landHoldingText = String.valueOf(NumberFormatUtils.parseLocalized(activity.landHoldingText, activity.getLocale()).doubleValue());

        // onCreate shows a stored number as six asterisks followed by its last six digits. If that
        // masked text is left unedited, the stored full number is put back so that validation and
        // saving use the real digits. With no stored number, the masked text stays and fails the
        // 12-digit pattern.
        if (activity.aadhaarText.startsWith(("******"))) {
            if (null != activity.existingFarmer && activity.existingFarmer.getAadharNo() != null) {
                activity.aadhaarText = activity.existingFarmer.getAadharNo();
            }
        }

        // An empty Aadhaar is allowed. A value that is not empty must pass isValidAadhaar, and a
        // failure returns false without setting any error message here.
        int aadhaarLength = activity.aadhaarText.length();

        if (aadhaarLength > 0 && !activity.isValidAadhaar(activity.aadhaarText)) {
            return false;
        }

        //check first name
        if (activity.firstName.isEmpty()) {
            // First failing check: the error is shown and the keyboard is opened. The method still
            // ends with valid false, because the later checks sit in else branches.
            activity.nameLayout.setErrorEnabled(true);
            activity.nameEditText.requestFocus();
            activity.showSoftKeyboard();
            activity.nameLayout.setError(activity.getString(R.string.farmernamevalidation));
            // The view is scrolled to 40 pixels above the layout so that the label and the error
            // text stay in view. The other branches use the same offset.
            activity.scrollView.scrollTo((int) activity.nameLayout.getX(), (int) (activity.nameLayout.getY() - 40));
        }
        //check Address 1
        else if (activity.address1.isEmpty()) {
            activity.address1Layout.setErrorEnabled(true);
            activity.address1EditText.requestFocus();
            activity.address1Layout.setError(activity.getString(R.string.address1validation));
            activity.scrollView.scrollTo((int) activity.address1Layout.getX(), (int) (activity.address1Layout.getY() - 40));
        }

        else if (activity.mobileRowLayout.getVisibility() == View.VISIBLE && !activity.mobileText.isEmpty() && (activity.isdCodeEditText.getText() == null || activity.isdCodeEditText.getText().length() == 0)) {
            // An ISD code is required only when the mobile row is visible and a number has been
            // typed. An ISD code with no number is caught by the length check below.
            activity.isdCodeLayout.setErrorEnabled(true);
            activity.isdCodeLayout.setError(activity.getString(R.string.error_lbl_isd_code));
            activity.scrollView.scrollTo((int) activity.isdCodeEditText.getX(), (int) (activity.isdCodeEditText.getY() - 40));
        }
        else {
            // This check runs when either a number or an ISD code is present. For example, an ISD
            // code with an empty number gives length 0, which is below 5, so the mobile error is
            // shown. A number of 5 to 15 characters passes.
            if (!activity.mobileText.isEmpty() || (activity.isdCodeEditText.getText() != null && activity.isdCodeEditText.getText().length() != 0) ) {
                int length = activity.mobileText.length();
                if ( length< 5 || length > 15) {
                    activity.mobileNumberLayout.setErrorEnabled(true);
                    activity.mobileEditText.requestFocus();
                    activity.mobileNumberLayout.setError(activity.getString(R.string.mobiledigitvalidationnew));
                    activity.scrollView.scrollTo((int) activity.mobileNumberLayout.getX(), (int) (activity.mobileNumberLayout.getY() - 40));

                    return false;
                }
            }

            // Check age
            int errorMessageId;
            // gdprRequired changes only the wording of the message. The same ranges apply in both
            // cases.
            if (activity.gdprRequired) {
                errorMessageId = R.string.agevalidation_for_gdpr;
            }
            else {
                errorMessageId = R.string.agevalidation;
            }
            if (!age.isEmpty() && !age.equals("")) {
                // A typed age must lie from 1 to 200. The value "0", or digits too long for an int
                // (which leave ageNum at 0), fail. An empty age is skipped.
                int ageNum = 0;
                try {
                    ageNum = Integer.parseInt(age);
                } catch (NumberFormatException e) {
                    // An unparsable age stays 0 and is reported as invalid
                }

                if (ageNum <= 0 || ageNum > 200) {
                    activity.ageLayout.setErrorEnabled(true);
                    activity.ageEditText.requestFocus();
                    activity.ageLayout.setError(activity.getString(errorMessageId));
                    return false;
                }
            }

            // When a date of birth is present, the derived age is checked against a stricter lower
            // bound than the typed age. For example, a derived age of 15 fails here even though 15
            // would pass the check above.
            if (!activity.dobText.isEmpty() && !activity.dobText.equals("") && activity.dobText != null) {
                // Age derived from the date of birth must be within range
                if (activity.age < 16 || activity.age > 200) {
                    activity.dobEditText.requestFocus();
                    activity.dobLayout.setError(activity.getString(errorMessageId));
                    activity.scrollView.scrollTo((int) activity.dobLayout.getX(), (int) (activity.dobLayout.getY() - 40));
                    return false;
                }
            }

            // Check country
            if (activity.geoId == 0) {
                // With geoId at 0, the first empty field from country down to district gets the
                // error. If all three hold text while geoId is still 0, no error is shown and
                // false is still returned.
                if (activity.countryEditText.getText().toString().isEmpty()) {
                    activity.countryLayout.setError(activity.getString(R.string.geovalidation, activity.countryLabel, activity.countryLabel));
                    activity.countryLayout.setErrorEnabled(Boolean.TRUE);
                    activity.countryEditText.setFocusable(Boolean.TRUE);
                    activity.countryEditText.requestFocus();
                    activity.showSoftKeyboard();
                } else if (activity.stateEditText.getText().toString().isEmpty()) {
                    activity.stateLayout.setError(activity.getString(R.string.geovalidation, activity.stateLabel, activity.stateLabel));
                    activity.stateLayout.setErrorEnabled(Boolean.TRUE);
                    activity.stateEditText.setFocusable(Boolean.TRUE);
                    activity.stateEditText.requestFocus();
                    activity.showSoftKeyboard();
                } else if (activity.districtEditText.getText().toString().isEmpty()) {
                    activity.districtLayout.setError(activity.getString(R.string.geovalidation, activity.districtLabel, activity.districtLabel));
                    activity.districtLayout.setErrorEnabled(Boolean.TRUE);
                    activity.districtEditText.setFocusable(Boolean.TRUE);
                    activity.districtEditText.requestFocus();
                    activity.showSoftKeyboard();
                }
            } else {
                // This is the only line that sets valid to true. It needs every earlier check to
                // pass and a geoId other than 0.
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Function to check for valid Aadhaar Number
     *
     * @param aadhaar string value
     * @return boolean
     */
    public boolean isValidAadhaar(String aadhaar) {
        // First the text must be exactly twelve digits. Only then is AadhaarValidator asked, so
        // text with letters or asterisks never reaches it.
        Pattern pattern = Pattern.compile("\\d{12}");
        Matcher matcher = pattern.matcher(aadhaar);
        return matcher.matches() ? AadhaarValidator.validate(aadhaar) : false;
    }

    /**
     * Handles request code 1100 with RESULT_OK. It makes sure the photo folder exists under
     * external storage and takes the last path from the comma-separated "Files" extra. For
     * example, "a.jpg,b.jpg" gives b.jpg. It then shows the image and the remove icon.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1100
                && resultCode == RESULT_OK) {

            File temp = new File(Environment.getExternalStorageDirectory()
                    + getString(R.string.photopath));

            if (!temp.exists()) {
                temp.mkdirs();
            }

            // photoPending is set and photoChanged is cleared, so saveFarmer calls savePhoto
            // directly and keeps the primary flag on the existing file.
            photoPending = true;
            photoChanged = false;
            Bundle extras = data.getExtras();

            if (extras != null) {
                String resultStrings = extras.getString("Files");

                if (resultStrings != null && !resultStrings.isEmpty()) {
                    // Only the final entry is kept. The loop overwrites photoPath once for each
                    // entry.
                    String[] photoPaths = resultStrings.split(",");
                    String photoPath = "";
                    for (String val : photoPaths) {
                        photoPath = val;
                    }

                    photoFileName = photoPath;
                    tapPictureLabel.setText(getString(R.string.edit_farmer_profile_tap_picture_label));
                    removePhotoView.setVisibility(View.VISIBLE);
                    new ImageLoadTask(getPhotoPath() + photoFileName, photoView).execute();
                }
            }
        }
    }

    /**
     * The steps run in this order: read extras, bind views, hide the optional fields, build
     * attribute rows, fill the gender list, prefill values, resolve the geo levels, set the photo
     * state, attach pickers, then show the optional fields that company lookups enable. Attribute
     * rows need farmer, which the extras step loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        UnitConversionHelper.init(getApp());
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // With no extras, farmer stays an empty object and farmerId stays 0.
        if (bundle != null && !bundle.isEmpty()) {
            cropObject = (FarmerRecord) bundle.getSerializable("elnoTorObject");
            farmerId = bundle.getInt("farmer_id");
            if (farmerId > 0) {
                farmer = getHelper().getFarmer(farmerId);
            }
        }

        districtLayout = findViewById(R.id.tilDistrict);
        countryLayout = findViewById(R.id.tilCountry);
        stateLayout = findViewById(R.id.tilState);
        countryEditText = findViewById(R.id.country);
        stateEditText = findViewById(R.id.state);
        districtEditText = findViewById(R.id.district);

        // The shared watcher clears all three location errors whenever any of these fields
        // changes.
        countryEditText.addTextChangedListener(clearErrorWatcher);
        stateEditText.addTextChangedListener(clearErrorWatcher);
        districtEditText.addTextChangedListener(clearErrorWatcher);

        toolbar = findViewById(R.id.toolbar);
        photoView = findViewById(R.id.editFarmerCircularImageView);
        nameLayout = findViewById(R.id.editFarmerNameTextInputLayout);
        nameEditText = findViewById(R.id.editFarmerNameET);
        address1Layout = findViewById(R.id.editFarmerAddressTextInputLayout);
        address1EditText = findViewById(R.id.editFarmerAddressET);
        dobLayout = findViewById(R.id.editFarmerDOBTextInputLayout);
        dobEditText = findViewById(R.id.editFarmerDOBET);
        ageLayout = findViewById(R.id.editFarmerAgeTextInputLayout);
        ageEditText = findViewById(R.id.editFarmerAgeET);
        mobileNumberLayout = findViewById(R.id.tilMobileNumber);
        isdCodeLayout = findViewById(R.id.tilIsdCode);
        mobileEditText = findViewById(R.id.etMobilenumber);
        guardianLayout = findViewById(R.id.editFarmerGuardianTextInputLayout);
        guardianEditText = findViewById(R.id.editFarmerGuardianET);
        Button submitButton = findViewById(R.id.editFarmerSubmitButton);
        genderSpinner = findViewById(R.id.editFarmerGenderSpinner);
        address2Layout = findViewById(R.id.editFarmerAddress2TextInputLayout);
        address2EditText = findViewById(R.id.editFarmerAddress2ET);
        talukaLayout = findViewById(R.id.editFarmerTalukaTextInputLayout);
        talukaEditText = findViewById(R.id.editFarmerTalukaET);
        villageLayout = findViewById(R.id.editFarmerVillageTextInputLayout);
        villageEditText = findViewById(R.id.editFarmerVillageET);
        aadhaarLayout = findViewById(R.id.editFarmerAadhaarTextInputLayout);
        aadhaarEditText = findViewById(R.id.editFarmerAadhaarET);
        scrollView = findViewById(R.id.editFarmerSV);
        attributesLayout = findViewById(R.id.attributes_list);
        isdCodeEditText = findViewById(R.id.etISDcode);
        // Tapping the ISD field clears its error and opens the code dialog. The dialog is given
        // this field to write into, and the field is set after show() is called.
        isdCodeEditText.setOnClickListener(v -> {
            isdCodeLayout.setError(null);
            isdCodeLayout.setErrorEnabled(false);
            IsdCodeDialogFragment isdCodeDialogFragment = new IsdCodeDialogFragment(false);
            isdCodeDialogFragment.show(getSupportFragmentManager(), "IsdCodeDialogFragment");
            isdCodeDialogFragment.isdCodeView = isdCodeEditText;
        });
        genderTextView = findViewById(R.id.tvGender);
        mobileRowLayout = findViewById(R.id.rlMobileNumber);
        removePhotoView = findViewById(R.id.editFarmerRemoveIV);
        progressBar = findViewById(R.id.loadingPB);
        tapPictureLabel = findViewById(R.id.editFarmerTapPictureLabelTV);
        ageLabel = findViewById(R.id.editFarmerAgeLabelTV);
        landHoldingEditText = (NumericEditText) findViewById(R.id.editFarmerLandHoldingET);

        // Every optional field starts hidden. Near the end of onCreate each one is shown again
        // only if its company lookup value is "1".
        guardianLayout.setVisibility(View.GONE);
        talukaLayout.setVisibility(View.GONE);
        address2Layout.setVisibility(View.GONE);
        ageLayout.setVisibility(View.GONE);
        ageLabel.setVisibility(View.GONE);
        dobLayout.setVisibility(View.GONE);
        genderSpinner.setVisibility(View.GONE);
        genderTextView.setVisibility(View.GONE);
        mobileRowLayout.setVisibility(View.GONE);
        villageLayout.setVisibility(View.GONE);

        stateLabel = getString(R.string.register_farmer_state);
        countryLabel = getString(R.string.register_farmer_country);
        districtLabel = getString(R.string.edit_farmer_profile_district_label);

        // The " *" suffix marks the three location fields as required in their hints.
        FormTextUtils.appendAndSetHint(new StringBuilder(), countryLabel, " *", countryLayout);
        FormTextUtils.appendAndSetHint(new StringBuilder(), stateLabel, " *", stateLayout);
        FormTextUtils.appendAndSetHint(new StringBuilder(), districtLabel, " *", districtLayout);
        // The district field stays hidden until the stored geo has a district level or the state
        // picker reports that one is needed.
        districtLayout.setVisibility(View.GONE);

        gdprLayout = findViewById(R.id.llGdpr);
        gdprCheckBox = findViewById(R.id.cbGdpr);

        AdvancedTextView gdprTandCBtn = findViewById(R.id.tvTermsConditionsLink);
        gdprTandCBtn.setText(FormTextUtils.startBuilder(" ").append(getString(R.string.gdprTandClink)).toString());

        // The Aadhaar field is shown only when the lookup value parses to 1. A missing value or
        // one that is not a number leaves it hidden, because of the catch below.
        boolean isAadhaarEnabled = false;
        try {
            CompanyLookupValues companyLookupValues = getHelper().getAadhaarLookupValue();
            if (companyLookupValues != null) {
                if (Integer.valueOf(companyLookupValues.getValues()).intValue() == 1) {
                    isAadhaarEnabled = true;
                }
            }
        } catch (Exception e) {
            // Aadhaar stays hidden when the lookup value is missing or not a number
        }

        if (isAadhaarEnabled) {
            aadhaarLayout.setVisibility(View.VISIBLE);
        }
        else {
            aadhaarLayout.setVisibility(View.GONE);
        }

        gdprTandCBtn.setOnClickListener(new GdprInfoClickListener(this));
        dobEditText.setOnClickListener(new DatePickerClickListener(this));
        nameEditText.addTextChangedListener(new NameTextWatcher(this));
        address1EditText.addTextChangedListener(new AddressTextWatcher(this));
        dobEditText.addTextChangedListener(new DateOfBirthTextWatcher(this));
        ageEditText.addTextChangedListener(new AgeTextWatcher(this));
        mobileEditText.addTextChangedListener(new MobileTextWatcher(this));
        aadhaarEditText.addTextChangedListener(new AadharTextWatcher(this));
        submitButton.setOnClickListener(new SaveProfileClickListener(this));
        photoView.setOnClickListener(new ProfileImageClickListener(this));
        removePhotoView.setOnClickListener(new RemoveImageClickListener(this));

        // The attribute keys must be loaded before the loop below, which matches lookup short
        // codes against them. saveFarmer reads them again through this static field.
        attributeKeys = getResources().getStringArray(R.array.attrib_arrays);

        List<CompanyLookupValues> attributes = getHelper().getCompanyLookupValues(getString(R.string.companyLookUpValues_farmer_attributes));

        attributeFields = new ArrayList<>();
        attributeFields.clear();

        attributesLayout.removeAllViews();
        // Ten slots, one per key position. A slot gets a model only when some lookup row carries
        // that key.
        DropdownModel[] lookupFields = new DropdownModel[10];

        String enabledShortCode = getString(R.string.companyLookUpValues_displayEnabled);
        String labelShortCode = getString(R.string.companyLookUpValues_displayLabel);
        String valueShortCode = getString(R.string.companyLookUpValues_valueList);

        // Each lookup row whose short code equals a key adds to that key's model, according to its
        // long code. The displayEnabled code sets placeholder, which is used as the enabled flag.
        // The displayLabel code sets the label. The valueList code adds one option whose label and
        // value are both the row's value text.
        for (CompanyLookupValues attribute : attributes) {
            String label = attribute.getValues();
            String value = attribute.getValues();
            for (int i = 0; i < attributeKeys.length; i++) {
                String key = attributeKeys[i];

                if (attribute.getShortCode().equals(attributeKeys[i])) {
                    if (lookupFields[i] == null) {
                        lookupFields[i] = new DropdownModel(this, attributeKeys[i]);
                    }
                    if (attribute.getLongCode().equals(enabledShortCode)) {
                        lookupFields[i].placeholder = value;
                    }

                    if (attribute.getLongCode().equals(labelShortCode)) {
                        lookupFields[i].label = label;
                    }

                    if (attribute.getLongCode().equals(valueShortCode)) {
                        lookupFields[i].labels.add(label);
                        lookupFields[i].values.add(value);
                    }
                }
            }
        }

        // Only models whose placeholder is exactly "1" get a row, and they keep key order. A slot
        // with no enabled row is skipped.
        for (int i = 0; i < 10; i++) {
            if (lookupFields[i] != null && lookupFields[i].placeholder != null && lookupFields[i].placeholder.equals("1")) {
                attributeFields.add(lookupFields[i]);
            }
        }

        if (attributeFields != null && !attributeFields.isEmpty()) {

            for (int i = 0; i < attributeFields.size(); i++) {
                DropdownModel attribute = attributeFields.get(i);
                // Each enabled attribute gets its own inflated row with a label and a spinner
                // backed by an AutoTextAdapter for its model.
                final View listLayout = View.inflate(this, R.layout.row_attribute_list, null);
                AdvancedTextView attributeLabel = listLayout.findViewById(R.id.attribute_label);
                attributeSpinner = listLayout.findViewById(R.id.attribute);
                attributeLabel.setText(attribute.label);
                AutoTextAdapter adapter = new AutoTextAdapter(this, attribute);
                attributeSpinner.setAdapter(adapter);

                // The saved value is preselected only when an existing farmer with an _id above 0
                // was loaded.
                if (farmer != null && farmer.get_id() > 0) {
                    String value = null;
                    // The lowercase field name is resolved to a string resource id, and that id
                    // picks which getter to read. For example, a key that lowercases to attribute3
                    // reads getAttribute3. If no resource matches, getIdentifier gives 0, value
                    // stays null and nothing is preselected.
                    switch (getResources().getIdentifier(attribute.fieldName.toLowerCase(), "string", getPackageName())) {
                        case R.string.attribute1:
                            value = farmer.getAttribute1();
                            break;
                        case R.string.attribute2:
                            value = farmer.getAttribute2();
                            break;
                        case R.string.attribute3:
                            value = farmer.getAttribute3();
                            break;
                        case R.string.attribute4:
                            value = farmer.getAttribute4();
                            break;
                        case R.string.attribute5:
                            value = farmer.getAttribute5();
                            break;
                        case R.string.attribute6:
                            value = farmer.getAttribute6();
                            break;
                        case R.string.attribute7:
                            value = farmer.getAttribute7();
                            break;
                        case R.string.attribute8:
                            value = farmer.getAttribute8();
                            break;
                        case R.string.attribute9:
                            value = farmer.getAttribute9();
                            break;
                        case R.string.attribute10:
                            value = farmer.getAttribute10();
                            break;

                    }
                    // The first option whose value equals the stored value is selected. With no
                    // match, the spinner keeps its first entry.
                    ArrayList<String> attributeList = (ArrayList<String>) attribute.values;
                    for (int j = 0; j < attributeList.size(); j++) {
                        if (attributeList.get(j).equals(value)) {
                            attributeSpinner.setSelection(j);
                            break;
                        }
                    }
                }

                // Each row gets a listener bound to its own model. The model's selected value is
                // what saveFarmer later writes to the attribute slot.
                attributeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, attribute));
                final ViewGroup.LayoutParams listLayoutParams = new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                listLayout.setLayoutParams(listLayoutParams);
                attributesLayout.addView(listLayout);
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A "select" placeholder is put at index 0, so the database options start at index 1. Sex
        // codes 1 to 3 are later applied as the same spinner positions.
        final List options = getHelper().getLookupValues(getString(R.string.lookUpValues_gender_options));
        LookupValues l = new LookupValues();
        l.setValues(getString(R.string.selectLabel));
        options.add(0, l);

        // Each database option's display text is replaced with its translated text. The loop
        // starts at 1 so the placeholder keeps its label.
        for (int i = 1; i < options.size(); i++) {
            ((LookupValues) options.get(i)).setValues(((LookupValues) options.get(i)).getValuesTrn());
        }

        genderSpinner.setAdapter(
                new ArrayAdapter(this,
                        R.layout.sharedautotextdropdownlist,
                        R.id.auto_name,
                        options));

        // The gender listener records the chosen LookupValues in selectedGender, which saveFarmer
        // turns into the sex code.
        genderSpinner.setOnItemSelectedListener(new LookupItemSelectListener(this));

        // This loads a separate object with the same id as farmer. It is used only to prefill
        // fields, while farmer is the one that gets saved.
        existingFarmer = getHelper().getFarmer(farmerId);

        // The prefill is gated on the crop object's name and address, but the text comes from
        // existingFarmer.
        if (!StringUtils.isEmpty(cropObject.farmerName)) {
            nameEditText.setText(StringUtils.capitalize(existingFarmer.getFirstName()));
        }

        if (!StringUtils.isEmpty(cropObject.farmerAddress)) {
            address1EditText.setText(existingFarmer.getAddress1());
        }

        // The stored date is turned into display format, then parsed back to compute the age. The
        // age is the difference in years, less one if this year's birthday has not come yet. For
        // example, with a year gap of 34, a birth month equal to this month, and a birth day of 10
        // while today is the 5th, the age is 33.
        if (!StringUtils.isEmpty(existingFarmer.getDateOfBirth())) {
            dobEditText.setText(DateUtils.toDisplayFormat(this, existingFarmer.getDateOfBirth()));

            String dob = null;
            if (!StringUtils.isEmpty(existingFarmer.getDateOfBirth())) {
                dob = DateUtils.toDisplayFormat(this, existingFarmer.getDateOfBirth());
            }

            if (dob != null) {
                Date dateOfBirth = DateUtils.parseDate(this, dob, false);

                Calendar dob1 = new GregorianCalendar();
                Calendar today = Calendar.getInstance();

                dob1.setTime(dateOfBirth);

                int age = today.get(Calendar.YEAR) - dob1.get(Calendar.YEAR);

                if (today.get(Calendar.MONTH) < dob1.get(Calendar.MONTH)) {
                    age--;
                } else if (today.get(Calendar.MONTH) == dob1.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) < dob1.get(Calendar.DAY_OF_MONTH)) {
                    age--;
                }

                ageEditText.setText(getString(R.string.edit_farmer_farmers_age_display, age));
            } else {
                ageEditText.setText(getString(R.string.nalabel));
            }
        }

        if (!StringUtils.isEmpty(existingFarmer.getAddress2())) {
            address2EditText.setText(existingFarmer.getAddress2());
        }

        if (!StringUtils.isEmpty(existingFarmer.getTaluka())) {
            talukaEditText.setText(existingFarmer.getTaluka());
        }

        if (!StringUtils.isEmpty(existingFarmer.getVillage())) {
            villageEditText.setText(existingFarmer.getVillage());
        }

        if (!StringUtils.isEmpty(existingFarmer.getMobileNumber())) {
            mobileEditText.setText(existingFarmer.getMobileNumber());
        }

        if (!StringUtils.isEmpty(existingFarmer.getFatherName())) {
            guardianEditText.setText(existingFarmer.getFatherName());
        }

        // Sex codes 1, 2 and 3 become spinner positions 1, 2 and 3 because of the placeholder at
        // 0. Any other code leaves the placeholder selected.
        if (existingFarmer.getSex() == 1) {
            genderSpinner.setSelection(1);
        } else if (existingFarmer.getSex() == 2) {
            genderSpinner.setSelection(2);
        } else if (existingFarmer.getSex() == 3) {
            genderSpinner.setSelection(3);
        }

        // Only a 12-character number is shown, masked to six asterisks plus its last six
        // characters. A number of any other length leaves the field empty.
        if (!StringUtils.isEmpty(existingFarmer.getAadharNo())) {
            if (existingFarmer.getAadharNo().length() == 12) {
                aadhaarEditText.setText(String.format("******%s", existingFarmer.getAadharNo().substring(6)));
            }
        }

        // The land holding is stored in plant units and converted to area units for display, then
        // formatted for the locale. saveFarmer applies toPlantUnits to go the other way.
        Double landHolding = UnitConversionHelper.toAreaUnits(NumberFormatUtils.parseDouble(existingFarmer.getLandHolding()));
        landHoldingEditText.setText(NumberFormatUtils.format(landHolding, getLocale()));

        GeoMaster geo = null;
        GeoMaster state = null;
        GeoMaster country = null;

        // The code walks up from the farmer's geo: existingGeo is the stored level, state is its
        // parent, country is the grandparent. Each id is recorded as it is found.
        GeoMaster existingGeo = getHelper().getGeoMaster(farmer.getGeoId());
        if (existingGeo != null) {
            state = getHelper().getGeoMaster(existingGeo.getParentGeoId());
            if (state != null) {
                stateGeoId = state.getGeoId();
                country = getHelper().getGeoMaster(state.getParentGeoId());

                if (country != null) {
                    countryGeoId = country.getGeoId();
                }
            }
        }

        // If a fourth level exists above country, the labels shift up one step. geo becomes the
        // country and the old country becomes the state. For a chain E, P1, P2, P3 this gives
        // countryGeoId P3 and stateGeoId P2, with P1 folded into the district text.
        if (country != null) {
            geo = getHelper().getGeoMaster(country.getParentGeoId());

            if (geo != null) {
                countryGeoId = geo.getGeoId();
                stateGeoId = country.getGeoId();
            }
        }

        // In the four-level case, the district text is nameToRoot cut at its second comma. For
        // example, "E, P1, P2, P3" gives "E, P1". State and country come from the two upper
        // levels.
        if (existingGeo != null && country != null && geo != null) {
            districtLayout.setVisibility(View.VISIBLE);
            districtLayout.setHint(existingGeo.getGeoTypeNameTrn() + " *");

            int idx = existingGeo.getNameToRootTrn().indexOf(",");
            districtEditText.setText(
                    existingGeo.getNameToRootTrn().substring(0,
                            existingGeo.getNameToRootTrn().indexOf(",", idx + 1)));
            FormTextUtils.appendAndSetPlaceName(country, ",", country.getNameToRootTrn(), 0, stateEditText);
            FormTextUtils.appendAndSetPlaceName(geo, ",", geo.getNameToRootTrn(), 0, countryEditText);
        } else if (existingGeo != null && state != null && country != null) {
            // In the three-level case, the levels map directly to district, state and country, and
            // the district hint uses the stored geo's type name.
            districtLayout.setVisibility(View.VISIBLE);
            districtLayout.setHint(existingGeo.getGeoTypeNameTrn() + " *");
            FormTextUtils.appendAndSetPlaceName(existingGeo, ",", existingGeo.getNameToRootTrn(), 0, districtEditText);
            FormTextUtils.appendAndSetPlaceName(state, ",", state.getNameToRootTrn(), 0, stateEditText);
            FormTextUtils.appendAndSetPlaceName(country, ",", country.getNameToRootTrn(), 0, countryEditText);

        } else if (existingGeo != null && state != null) {
            // In the two-level case, the stored geo is shown as the state and its parent as the
            // country, and district stays hidden.
            FormTextUtils.appendAndSetPlaceName(existingGeo, ",", existingGeo.getNameToRootTrn(), 0, stateEditText);
            FormTextUtils.appendAndSetPlaceName(state, ",", state.getNameToRootTrn(), 0, countryEditText);
        }

        // geoId starts from the saved location, so an unchanged profile passes the location check
        // in validateForm.
        geoId = farmer.getGeoId();


        // The subtitle shows the capitalized name with the farmer code in parentheses, in the form
        // Name(CODE), or the name alone when there is no code.
        if (existingFarmer.getFirstName() != null) {
            if (!StringUtils.isEmpty(existingFarmer.getFarmerCode())) {
                getSupportActionBar().setSubtitle(StringUtils.capitalize(existingFarmer.getFirstName()) + "("
                        + existingFarmer.getFarmerCode() + ")");
            } else {
                getSupportActionBar().setSubtitle(StringUtils.capitalize(existingFarmer.getFirstName()));
            }
        }

        // The first block sets the photo label and remove icon for three cases. The second block
        // then sets the final state for the no-file and primary-file cases. The result is: no file
        // gives the default label and no remove icon; any existing file gives the tap label and a
        // visible remove icon. Only a primary file is loaded into the view.
        FileMaster fileMaster = getHelper().getFileMaster(farmerId, getString(R.string.tabletype_farmerMaster));

        if (fileMaster != null && fileMaster.isPrimary()) {
            removePhotoView.setVisibility(View.VISIBLE);
            tapPictureLabel.setText(getString(R.string.edit_farmer_profile_tap_picture_label_default));
            removePhotoView.setVisibility(View.GONE);
            // The farmer's default drawable is passed along with the file path for loading.
            new ImageLoadTask(getPhotoPath() + fileMaster.getFileName(), photoView, R.drawable.ic_farmer_image_default).execute();
        } else if (fileMaster == null) {
            tapPictureLabel.setText(getString(R.string.edit_farmer_profile_tap_picture_label_default));
            removePhotoView.setVisibility(View.GONE);
        } else {
            removePhotoView.setVisibility(View.VISIBLE);
            tapPictureLabel.setText(getString(R.string.edit_farmer_profile_tap_picture_label));
        }

        if (fileMaster == null || fileMaster.isPrimary()) {
            if (fileMaster == null) {
                tapPictureLabel.setText(getString(R.string.edit_farmer_profile_tap_picture_label_default));
                removePhotoView.setVisibility(View.GONE);
            } else {
                tapPictureLabel.setText(getString(R.string.edit_farmer_profile_tap_picture_label));
                removePhotoView.setVisibility(View.VISIBLE);
            }
        }

        // The ISD code is prefilled only when one is stored, and it is read from farmer, not
        // existingFarmer.
        if (farmer.getIsdCode() != null && !farmer.getIsdCode().isEmpty()) {
            isdCodeEditText.setText(farmer.getIsdCode());
        }

        // Each picker listener gets this activity. The choice comes back through onGeoSelected.
        countryEditText.setOnClickListener(new CountryPickerClickListener(this));
        stateEditText.setOnClickListener(new StatePickerClickListener(this));
        districtEditText.setOnClickListener(new DistrictPickerClickListener(this));

        new GeoMaster();

        // Each optional field has a company lookup under the additional-fields table. A missing
        // lookup becomes "", which keeps the field hidden because only "1" shows it.
        final CompanyLookupValues companyLookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_FatherName),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String fatherNameCheck = companyLookupValues != null ? companyLookupValues.getValues() : "";

        final CompanyLookupValues mobileNumberlookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_mobileNumber),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String mobileNumberCheck = mobileNumberlookupValues != null ? mobileNumberlookupValues.getValues() : "";

        final CompanyLookupValues talukaLookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Taluka),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String talukaCheck = talukaLookupValues != null ? talukaLookupValues.getValues() : "";

        final CompanyLookupValues villageLookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Village),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String villageCheck = villageLookupValues != null ? villageLookupValues.getValues() : "";

        final CompanyLookupValues address2LookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Address2),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String address2Check = address2LookupValues != null ? address2LookupValues.getValues() : "";

        final CompanyLookupValues ageLookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Age),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String ageCheck = ageLookupValues != null ? ageLookupValues.getValues() : "";

        final CompanyLookupValues dobLookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Dob),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String dobCheck = dobLookupValues != null ? dobLookupValues.getValues() : "";

        final CompanyLookupValues genderLookupValues = getHelper().getCompanyLookupValue(
                getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_gender),
                getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        final String genderCheck = genderLookupValues != null ? genderLookupValues.getValues() : "";

        if (fatherNameCheck.equals("1")) {
            guardianLayout.setVisibility(View.VISIBLE);
        }

        if (mobileNumberCheck.equals("1")) {
            mobileRowLayout.setVisibility(View.VISIBLE);
        }

        if (talukaCheck.equals("1")) {
            talukaLayout.setVisibility(View.VISIBLE);
        }

        // Address 2 takes its hint from a separate display-label lookup. It falls back to the
        // default label when that value is null or the lookup throws.
        if (address2Check.equals("1")) {
            address2Layout.setVisibility(View.VISIBLE);

            try {
                final CompanyLookupValues address2DisplayLookupValues = getHelper().getCompanyLookupValue(
                        getString(R.string.companyLookUpValues_shortCode_address2_display_label),
                        getString(R.string.companyLookUpValues_tableName_address2_display_label));

                if (address2DisplayLookupValues != null && address2DisplayLookupValues.getValues() != null) {
                    address2Layout.setHint(address2DisplayLookupValues.getValues());
                } else {
                    address2Layout.setHint(getString(R.string.lbl_address2));
                }
            } catch (Exception e) {
                address2Layout.setHint(getString(R.string.lbl_address2));
            }
        }

        if (ageCheck.equals("1")) {
            ageLabel.setVisibility(View.VISIBLE);
            ageLayout.setVisibility(View.VISIBLE);
        }

        if (dobCheck.equals("1")) {
            dobLayout.setVisibility(View.VISIBLE);
        }

        if (genderCheck.equals("1")) {
            genderTextView.setVisibility(View.VISIBLE);
            genderSpinner.setVisibility(View.VISIBLE);
        }

        if (villageCheck.equals("1")) {
            villageLayout.setVisibility(View.VISIBLE);
        }

        // GDPR is treated as off when no company details exist. This flag also decides the consent
        // value that saveFarmer stores.
        final Company companyDetails = Company.getCompanyDetails(this);

        gdprRequired = companyDetails != null && companyDetails.isGdprRequired();

        if (gdprRequired) {
            gdprLayout.setVisibility(View.VISIBLE);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
    }

    /**
     * Expects validateForm to have filled the text fields. Name and address 1 are overwritten only
     * when they are not empty. Father name, taluka, village, Aadhaar and address 2 are always
     * overwritten, even with empty strings. It ends by closing the activity, either after saving
     * or when unit conversion fails.
     */
    public static void saveFarmer(EditProfileActivity activity) {  /*Function to save farmer*/
        if (!StringUtils.isEmpty(activity.firstName)) {
            activity.farmer.setFirstName(StringUtils.capitalize(activity.firstName));
        }

        if (!StringUtils.isEmpty(activity.address1)) {
            activity.farmer.setAddress1(activity.address1);
        }

        activity.farmer.setFatherName(activity.fatherNameText);
        activity.farmer.setTaluka(activity.talukaName);
        activity.farmer.setVillage(activity.villageText);
        activity.farmer.setAadharNo(activity.aadhaarText);
        // The ISD text is stored as typed, including an empty string.
        activity.farmer.setIsdCode(activity.isdCodeEditText.getText().toString());
        activity.farmer.setAddress2(activity.address2Text);

        // Consent is set from gdprRequired alone.
        if (activity.gdprRequired) {
            activity.farmer.setGdprConsent(true);
        } else {
            activity.farmer.setGdprConsent(false);
        }

        // The land holding is parsed from the Double.toString text that validateForm produced and
        // converted back to plant units.
        Double standardLandHolding = 0d;
        if (!StringUtils.isEmpty(activity.landHoldingText)) {
            standardLandHolding = Double.valueOf(NumberFormatUtils.parseDouble(activity.landHoldingText));
            standardLandHolding = UnitConversionHelper.toPlantUnits(standardLandHolding);
        }

        // When the converter returns its no-conversion value, the user sees a server error and the
        // screen closes before the farmer is written.
        if (standardLandHolding == UnitConversionHelper.noConversionValue) {
            activity.showToast(R.string.server_down_error);
            activity.progressBar.setVisibility(View.GONE);
            activity.finish();
            return;
        }
        activity.farmer.setLandHolding(standardLandHolding.toString());
        activity.farmer.setAgricultureLandHolding(standardLandHolding.toString());

        // An empty mobile number is stored as null rather than an empty string.
        if (!activity.mobileText.isEmpty()) {
            activity.farmer.setMobileNumber(activity.mobileText);
        } else {
            activity.farmer.setMobileNumber(null);
        }

        // An existing farmer keeps its _id, and setting the client id to its own value leaves it
        // unchanged. A new farmer gets a fresh UUID as its client id.
        if (activity.farmerId > 0) {
            activity.farmer.set_id(activity.farmerId);
            activity.farmer.setClientId(activity.farmer.getClientId());
        } else {
            activity.farmer.setClientId(AppUtils.generateUuid());
        }

        // The district field is refilled from the stored path of the chosen geo when that geo
        // exists.
        GeoMaster geoMaster = activity.getHelper().getGeoMaster(activity.geoId);
        activity.farmer.setGeoId(activity.geoId);
        if (activity.districtEditText != null && geoMaster != null) {
            FormTextUtils.appendAndSetPlaceName(geoMaster, ",", geoMaster.getNameToRootTrn(), 0, activity.districtEditText);
        }

        // An empty date of birth leaves the farmer's previous date unchanged. Otherwise the
        // display text is converted to storage format.
        if (activity.dobText != null && !activity.dobText.isEmpty()) {
            activity.farmer.setDateOfBirth(DateUtils.toStorageFormat(activity, activity.dobText));
        }

        // The chosen gender's short code is parsed as a byte. The placeholder has no short code,
        // so choosing it leaves the stored sex unchanged.
        if (activity.selectedGender != null && activity.selectedGender.getShortCode() != null && !activity.selectedGender.getShortCode().equals("")) {
            activity.farmer.setSex(Byte.valueOf(activity.selectedGender.getShortCode()));
        }

        if (activity.attributeFields != null) {
            for (DropdownModel field : activity.attributeFields) {
                // Each field is written to attribute n+1, where n is the position of its short
                // code in attributeKeys. A field whose short code is not a key is not written.
                int i = Arrays.asList(attributeKeys).indexOf(field.fieldName);
                if (i >= 0) {
                    if (i == 0) {
                        activity.farmer.setAttribute1(field.selected);
                    } else if (i == 1) {
                        activity.farmer.setAttribute2(field.selected);
                    } else if (i == 2) {
                        activity.farmer.setAttribute3(field.selected);
                    } else if (i == 3) {
                        activity.farmer.setAttribute4(field.selected);
                    } else if (i == 4) {
                        activity.farmer.setAttribute5(field.selected);
                    } else if (i == 5) {
                        activity.farmer.setAttribute6(field.selected);
                    } else if (i == 6) {
                        activity.farmer.setAttribute7(field.selected);
                    } else if (i == 7) {
                        activity.farmer.setAttribute8(field.selected);
                    } else if (i == 8) {
                        activity.farmer.setAttribute9(field.selected);
                    } else if (i == 9) {
                        activity.farmer.setAttribute10(field.selected);
                    }
                }
            }
        }

        // The farmer is marked active and unsynced so that it is sent to the server later, and
        // mobile-synced as changed on this device.
        activity.farmer.setActive(true);
        activity.farmer.setSynced(false);
        activity.farmer.setMobileSynced(true);
        // save in local db
        new ContentTransactionStore<>(activity).save(activity.farmer);

        //adding event details
        TransactionBuilder eventBuilder = new TransactionBuilder(activity);
        // The edit transaction refers to the farmer by its _id and records the current location.
        eventBuilder.farmer = activity.farmer;
        eventBuilder.transactionName = activity.getString(R.string.edit_farmer);
        eventBuilder.entityType = "Farmers";
        eventBuilder.referenceId = activity.farmer.get_id();
        eventBuilder.location = activity.getCurrentLocation();
        //saving event details
        eventBuilder.buildTransaction();

        // A photo from onActivityResult is saved directly. The photoChanged path below first takes
        // the primary flag off the old file.
        if (activity.photoPending) {
            activity.savePhoto();
        }

        // Mark the previous photo as no longer primary before saving the new one
        if (activity.photoChanged) {
            // The farmer's current file is looked up by farmer id, then found again by its file
            // name so the stored record can be updated. It is marked not primary and unsynced.
            FileMaster fileMaster = activity.getHelper().getFileMaster(activity.farmerId, activity.getString(R.string.tabletype_farmerMaster));

            if (fileMaster != null) {
                DatabaseHelper helper = activity.getHelper();
                String fileName = fileMaster.getFileName();
                ContentTransactionStore store = new ContentTransactionStore<>(helper.context);
                FileMaster previousFile = (FileMaster) store.findFirstBy(FileMaster.class, "FileName", fileName);
                previousFile.setPrimary(false);
                previousFile.setSynced(false);
                store.save(previousFile);
            }

            activity.savePhoto();
        }

        // A toast is shown, the spinner is hidden, and the activity closes. Callers should do
        // nothing with the activity after this returns.
        activity.showToast(activity.getString(R.string.edit_farmer_upload_succesfully));

        activity.progressBar.setVisibility(View.GONE);

        activity.finish();
    }

    /**
     * Reloads the farmer by farmerId, so it starts from the row saveFarmer just wrote. It sets the
     * photo name and flags, adds a FileMaster row for the file, and records an image-captured
     * transaction.
     */
    public void savePhoto() {

        Farmers f = getHelper().getFarmer(farmerId);
        f.setPhoto(photoFileName);
        // Available and captured are true only when photoFileName is not empty. The else branch
        // sets both back to false.
        f.setImageAvailable(true);
        if (photoFileName != null && !photoFileName.isEmpty()) {
            f.setImageCaptured(true);
        } else {
            f.setImageAvailable(false);
            f.setImageCaptured(false);
        }
        // photoUploaded false and synced false make the image and the record wait for the next
        // upload.
        f.setPhotoUploaded(false);
        f.setSynced(false);
        DatabaseHelper helper = getHelper();
        new ContentTransactionStore<>(helper.context).save(f);
        getHelper().addFileMaster(photoFileName, f.get_id(), getString(R.string.tabletype_farmerMaster));

        // add event details
        TransactionBuilder eventBuilder = new TransactionBuilder(this);
        eventBuilder.farmer = f;
        eventBuilder.transactionName = getString(R.string.farmerimagecaptured);
        eventBuilder.entityType = "Farmers";
        eventBuilder.referenceId = f.get_id();
        eventBuilder.location = getCurrentLocation();
        //saving event details
        eventBuilder.buildTransaction();

    }

    /**
     * Takes a choice from the country, state or district picker. A country choice takes the path
     * text before the first comma, for example "A, B" gives "A", and resets state, district,
     * stateGeoId and geoId. A state choice sets stateGeoId. If isDistrict is true, a district
     * level is still needed, so district is shown and geoId stays 0; otherwise the state itself
     * becomes geoId. A district choice sets geoId and the district hint.
     */
    @Override
    public void onGeoSelected(GeoMaster selectedGeo, String type, boolean isDistrict, boolean canShowGeoPath) {
        if (type.equals("country")) {
            countryEditText.setText(selectedGeo.getNameToRootTrn().substring(0, selectedGeo.getNameToRootTrn().indexOf(",")));

            countryGeoId = selectedGeo.getGeoId();
            stateGeoId = 0;
            geoId = 0;
            stateEditText.setText("");
            districtLayout.setVisibility(View.GONE);
            // The district hint is reset to the generic label, because a district choice replaces
            // it with that geo's type name.
            FormTextUtils.appendAndSetHint(new StringBuilder(), districtLabel, " *", districtLayout);
            districtEditText.setText("");
        } else if (type.equals("state")) {
            // Clearing the district first keeps an old district from staying under a new state.
            districtEditText.setText("");
            stateEditText.setText(selectedGeo.getNameToRootTrn().substring(0, selectedGeo.getNameToRootTrn().indexOf(",")));
            stateGeoId = selectedGeo.getGeoId();

            if (isDistrict) {
                districtLayout.setVisibility(View.VISIBLE);
                geoId = 0;
            } else {
                districtLayout.setVisibility(View.GONE);
                geoId = selectedGeo.getGeoId();
            }
        } else if (type.equals("district")) {
            // With canShowGeoPath, the district text is the path cut at its second comma. For
            // example, "E, P1, P2" gives "E, P1". Otherwise FormTextUtils sets the place name.
            if (canShowGeoPath) {
                int idx = selectedGeo.getNameToRootTrn().indexOf(",");
                districtEditText.setText(
                        selectedGeo.getNameToRootTrn().substring(0,
                                selectedGeo.getNameToRootTrn().indexOf(",", idx + 1)));
            } else {
                FormTextUtils.appendAndSetPlaceName(selectedGeo, ",", selectedGeo.getNameToRootTrn(), 0, districtEditText);
            }

            districtLayout.setHint(selectedGeo.getGeoTypeNameTrn() + " *");
            geoId = selectedGeo.getGeoId();
        }
    }
}
