/*
 * Builds and backs the farmer details form. onCreateView binds the fields and reads the farmer
 * local id, event ids and consent flag from the arguments. It then prefills a stored farmer, fills
 * the gender spinner and wires the listeners. Editing the district re-derives selectedParentGeoId
 * from the geo masters, and tapping the tags field opens the link-tag screen, whose result fills
 * tagMasters. loadAttributes turns company lookup rows into one dropdown per enabled attribute key
 * and records each one in attributeFields with its key position. saveAttributes and saveTags later
 * copy those choices and tags onto the farmer field.
 */
package app.farmer.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.addfarmer.RegisterFarmerActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.tagmanagement.activity.LinkTagActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import java.util.ArrayList;
import java.util.List;

import app.farmer.tag.FarmerTagManager;

/**
 * The farmer details page of RegisterFarmerActivity. RegisterFarmerActivity reads the fields,
 * checks them and saves the farmer; this page holds the form, the values picked in it (gender,
 * district, tags, attribute dropdowns) and writes the attributes and tags of the saved farmer.
 */
public class AddFarmerFragment extends BaseFragment {

    public static final String TAG = AddFarmerFragment.class.getSimpleName();

    /**
     * Cast from getActivity in onCreateView, so this page only works when hosted by
     * RegisterFarmerActivity; that activity's helper serves every lookup here.
     */
    public RegisterFarmerActivity registerActivity;
    public View rootView;
    public EditText farmerNameEt, addressEt, address2Et, mobileEt, isdCodeEt, aadharNoEt, dobEt,
            fatherNameEt, villageEt, talukaEt, districtEt, tagsEt;
    public AdvancedEditText ageEt;
    public NumericEditText landHoldingEt;
    public TextInputLayout farmerNameLayout, addressLayout, mobileLayout, isdLayout, aadharLayout, ageLayout, dobLayout,
            districtLayout;
    public View mobileNumberRow;
    public CheckBox gdprCheckBox;
    public Spinner genderSpinner;
    public LinearLayout attributesLayout;

    /**
     * Starts as a blank farmer and is swapped for the stored row when farmerLocalId is positive
     * and the row is found; saveAttributes and saveTags write onto whichever instance is held.
     */
    public Farmers farmer = new Farmers();
    /** Copies of the typed name, address, mobile, tags, date of birth and age made on Next. */
    public String artxt = "", artxt1 = "", artxt2 = "", artxt4 = "", artxt5 = "", artxt11 = "";
    public String uid = "";
    /**
     * selectedGeoId is sent to the link-tag screen; selectedParentGeoId is set by the district
     * watcher and is 0 when no geo matches.
     */
    public int selectedGeoId, selectedParentGeoId;
    public int ageValue;
    /** Age derived from the date of birth (BirthDateWatcher). */
    public int pendingCode;
    /**
     * All three stay 0 without arguments; farmerLocalId also goes to the link-tag screen as
     * SourceId.
     */
    public int farmerLocalId, eventId, eventLocalId;
    public String idToRoot = "";
    public LookupValues genderLookup;
    /**
     * Null until the link-tag screen returns a list; saveTags passes it on as held.
     */
    public List<TagMasterObj> tagMasters;
    public String photoFileName;
    /**
     * Filled by loadAttributes with the enabled fields only, in key order.
     */
    public ArrayList<DropdownModel> attributeFields = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to container.
        rootView = inflater.inflate(R.layout.fragment_add_farmer, container, false);
        registerActivity = (RegisterFarmerActivity) getActivity();
        farmerNameEt = rootView.findViewById(R.id.addFarmer_name);
        addressEt = rootView.findViewById(R.id.addFarmer_address1);
        address2Et = rootView.findViewById(R.id.addFarmer_address2);
        fatherNameEt = rootView.findViewById(R.id.addFarmer_fatherName);
        villageEt = rootView.findViewById(R.id.addFarmer_village);
        talukaEt = rootView.findViewById(R.id.addFarmer_taluka);
        districtEt = rootView.findViewById(R.id.addFarmer_district);
        isdCodeEt = rootView.findViewById(R.id.addFarmer_isdCode);
        mobileEt = rootView.findViewById(R.id.addFarmer_mobile);
        ageEt = rootView.findViewById(R.id.addFarmer_age);
        dobEt = rootView.findViewById(R.id.addFarmer_dob);
        aadharNoEt = rootView.findViewById(R.id.addFarmer_aadhaar);
        landHoldingEt = rootView.findViewById(R.id.addFarmer_landHolding);
        tagsEt = rootView.findViewById(R.id.addFarmer_tags);
        farmerNameLayout = rootView.findViewById(R.id.addFarmer_nameLayout);
        addressLayout = rootView.findViewById(R.id.addFarmer_address1Layout);
        districtLayout = rootView.findViewById(R.id.addFarmer_districtLayout);
        isdLayout = rootView.findViewById(R.id.addFarmer_isdCodeLayout);
        mobileLayout = rootView.findViewById(R.id.addFarmer_mobileLayout);
        ageLayout = rootView.findViewById(R.id.addFarmer_ageLayout);
        dobLayout = rootView.findViewById(R.id.addFarmer_dobLayout);
        aadharLayout = rootView.findViewById(R.id.addFarmer_aadhaarLayout);
        mobileNumberRow = rootView.findViewById(R.id.addFarmer_mobileRow);
        gdprCheckBox = rootView.findViewById(R.id.addFarmer_gdpr);
        genderSpinner = rootView.findViewById(R.id.addFarmer_gender);
        attributesLayout = rootView.findViewById(R.id.addFarmer_attributes);

        Bundle bundle = getArguments();
        // Without arguments, the consent checkbox keeps the visibility set in the layout.
        if (bundle != null) {
            farmerLocalId = bundle.getInt("farmerLocalId");
            eventId = bundle.getInt("EventId");
            eventLocalId = bundle.getInt("EventLocalId");
            idToRoot = bundle.getString("IdToRoot", "");
            gdprCheckBox.setVisibility(bundle.getBoolean("gdprConsent") ? View.VISIBLE : View.GONE);
        }
        if (farmerLocalId > 0) {
            Farmers stored = registerActivity.getHelper().getFarmerByLocalId(farmerLocalId);
            if (stored != null) {
                farmer = stored;
                farmerNameEt.setText(farmer.getFirstName());
                addressEt.setText(farmer.getAddress1());
                mobileEt.setText(farmer.getMobileNumber());
                isdCodeEt.setText(farmer.getIsdCode());
                GeoMaster geo = registerActivity.getHelper().getGeoMaster(farmer.getGeoId());
                if (geo != null) {
                    districtEt.setText(geo.getNametoRoot());
                }
            }
        }

        // The spinner's first item is a placeholder carrying the select label, so a real gender is
        // never at position 0; a null lookup list leaves only that item.
        List options = registerActivity.getHelper().getLookupValues(getString(R.string.lookUpValues_gender_options));
        List<LookupValues> genders = new ArrayList<>();
        LookupValues select = new LookupValues();
        select.setValues(getString(R.string.selectLabel));
        genders.add(select);
        if (options != null) {
            genders.addAll(options);
        }
        genderSpinner.setAdapter(new ArrayAdapter<>(registerActivity, R.layout.sharedautotextdropdownlist, R.id.auto_name, genders));
        genderSpinner.setOnItemSelectedListener(new LookupItemSelectedListener(this));

        districtEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // the parent of the geo named by the typed district (RegisterFarmerActivity finds the geo itself)
                selectedParentGeoId = 0;
                // The whole nametoRoot is compared case-insensitively, and the loop does not stop
                // at a match, so when several geos share the typed name the last one's parent
                // wins; for example, typing pune matches a geo named Pune.
                for (GeoMaster geo : registerActivity.getHelper().getGeoMasters()) {
                    if (geo.getNametoRoot() != null && geo.getNametoRoot().equalsIgnoreCase(s.toString())) {
                        selectedParentGeoId = geo.getParentGeoId();
                    }
                }
                // Runs on every edit, clearing any message that showGeoError put on the field.
                districtLayout.setError(null);
            }
        });
        ageEt.addTextChangedListener(new AgeValidationWatcher(this));
        dobEt.addTextChangedListener(new BirthDateWatcher(this));
        tagsEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored tag filter preference is cleared before every launch.
                clearSharedPreferences(registerActivity, "TAG_FILTER_PREFERENCE");
                Intent intent = new Intent(registerActivity, LinkTagActivity.class);
                intent.putExtra("TagFilterBy", "TAG_LOCATION");
                intent.putExtra("SourceId", farmerLocalId);
                intent.putExtra("selectedGeoId", selectedGeoId);
                intent.putExtra("selectedCropTypeId", 0);
                // Request code 1002 is the one onActivityResult checks for the returned tag list.
                startActivityForResult(intent, 1002);
            }
        });
        loadAttributes();
        return rootView;
    }

    /** One dropdown per enabled farmer attribute of the company lookups, as on the profile edit screen. */
    public void loadAttributes() {
        // lookupFields runs parallel to attrib_arrays: slot i holds the model for key i, created
        // on the first lookup row whose short code equals that key.
        String[] attributeKeys = getResources().getStringArray(R.array.attrib_arrays);
        DropdownModel[] lookupFields = new DropdownModel[attributeKeys.length];
        List<CompanyLookupValues> attributes = registerActivity.getHelper().getCompanyLookupValues(getString(R.string.companyLookUpValues_farmer_attributes));
        // No attribute rows means no dropdowns, and attributeFields stays empty.
        if (attributes == null) {
            return;
        }
        for (CompanyLookupValues attribute : attributes) {
            for (int i = 0; i < attributeKeys.length; i++) {
                if (attributeKeys[i].equals(attribute.getShortCode())) {
                    if (lookupFields[i] == null) {
                        lookupFields[i] = new DropdownModel(registerActivity, attributeKeys[i]);
                    }
                    // The long code picks the role of the row: the display-enabled value goes to
                    // placeholder, the label row goes to label, and each value-list row adds the
                    // same text as both a label and a value.
                    if (attribute.getLongCode().equals(getString(R.string.companyLookUpValues_displayEnabled))) {
                        lookupFields[i].placeholder = attribute.getValues();
                    } else if (attribute.getLongCode().equals(getString(R.string.companyLookUpValues_displayLabel))) {
                        lookupFields[i].label = attribute.getValues();
                    } else if (attribute.getLongCode().equals(getString(R.string.companyLookUpValues_valueList))) {
                        lookupFields[i].labels.add(attribute.getValues());
                        lookupFields[i].values.add(attribute.getValues());
                    }
                }
            }
        }
        for (int i = 0; i < lookupFields.length; i++) {
            DropdownModel field = lookupFields[i];
            // Only a field whose display-enabled value is exactly 1 gets a row; index is the key
            // position plus one, so the third key in attrib_arrays maps to index 3 and later to
            // setAttribute3.
            if (field != null && "1".equals(field.placeholder)) {
                field.index = i + 1;
                attributeFields.add(field);
                View row = View.inflate(registerActivity, R.layout.row_attribute_list, null);
                ((TextView) row.findViewById(R.id.attribute_label)).setText(field.label);
                Spinner spinner = row.findViewById(R.id.attribute);
                spinner.setAdapter(new AutoTextAdapter(registerActivity, field));
                spinner.setOnItemSelectedListener(new DropdownSelectionListener(this, field));
                attributesLayout.addView(row);
            }
        }
    }

    /** Writes the chosen attribute values to the farmer's Attribute1..10 by their key's position. */
    public void saveAttributes() {
        // Each enabled field writes its selected value into the Attribute slot of its index; an
        // index above 10 matches no case and is dropped.
        for (DropdownModel field : attributeFields) {
            String value = field.selected;
            switch (field.index) {
                case 1: farmer.setAttribute1(value); break;
                case 2: farmer.setAttribute2(value); break;
                case 3: farmer.setAttribute3(value); break;
                case 4: farmer.setAttribute4(value); break;
                case 5: farmer.setAttribute5(value); break;
                case 6: farmer.setAttribute6(value); break;
                case 7: farmer.setAttribute7(value); break;
                case 8: farmer.setAttribute8(value); break;
                case 9: farmer.setAttribute9(value); break;
                case 10: farmer.setAttribute10(value); break;
                default: break;
            }
        }
    }

    /** Links the tags picked on the link-tag screen to the saved farmer. */
    public void saveTags() {
        // Links by both the farmer's local _id and farmerId, so those must be set on farmer before
        // this runs; tagMasters is passed even when it is still null.
        FarmerTagManager.getInstance(registerActivity).saveTags(farmer.get_id(), farmer.getFarmerId(), null, tagMasters);
    }

    public void showGeoError() {
        // Error display is enabled before setError; the message template receives the district
        // hint twice.
        districtLayout.setErrorEnabled(true);
        districtEt.requestFocus();
        districtLayout.setError(getString(R.string.geovalidation, districtEt.getHint(), districtEt.getHint()));
        // Scrolls the activity's details scroll view to 40 px above the district layout; for
        // example, a layout at y 600 scrolls to 560, and the cast truncates fractions.
        registerActivity.detailsScrollView.scrollTo((int) districtLayout.getX(), (int) (districtLayout.getY() - 40));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the link-tag screen returns the whole chosen list; the field shows their names
        if (requestCode == 1002 && data != null && data.getSerializableExtra("tagMasterList") != null) {
            // The whole returned list replaces the previous pick, and resultCode plays no part.
            tagMasters = (List<TagMasterObj>) data.getSerializableExtra("tagMasterList");
            StringBuilder names = new StringBuilder();
            // Names are joined with single spaces and the trailing one is trimmed, so tags A and B
            // show as A B.
            for (TagMasterObj tag : tagMasters) {
                names.append(tag.getTagMaster().getNameToRoot()).append(" ");
            }
            tagsEt.setText(names.toString().trim());
        }
    }
}
