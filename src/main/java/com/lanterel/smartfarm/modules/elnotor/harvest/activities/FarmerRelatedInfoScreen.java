/*
 * Shows a read-only profile for one farmer, loaded by the local id passed in the launching intent.
 * onCreate loads the farmer, binds the views and fills in mobile, a comma-joined address, land
 * holding in the configured area unit, gender and guardian name. It also loads the photo and
 * builds a call-confirmation dialog. Company lookup values decide whether the address 2 and gender
 * rows appear. onOffsetChanged reads the farmer that onCreate stored and swaps the name and id
 * between the expanded header and the collapsed toolbar title as the app bar scrolls.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.data.query.UnitConversionHelper;
import app.elnotor.harvest.listeners.CallClickListener;
import app.util.ImageLoadTask;
import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Registers itself as the app bar offset listener in onCreate, so collapse handling and profile
 * binding share the same view fields and farmer.
 */
public class FarmerRelatedInfoScreen extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    public static final String TAG = FarmerRelatedInfoScreen.class.getSimpleName();

    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public ImageView photoImage;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public TextView mobileValue;
    public TextView nameText;
    public TextView idText;
    public Farmers farmer;
    public AlertDialog dialog;
    public TextView addressValue;
    public TextView address2Value;
    public TextView genderValue;
    public RelativeLayout mobileRow;
    public TextView guardianNameValue;
    public TextView landHoldingAreaValue;
    //farmer additional fields
    public TextView address2Label;
    public TextView genderLabel;
    /**
     * Records which layout was applied last, so each branch in onOffsetChanged runs once per
     * transition. Starting false means the first partly expanded offset shows the header texts.
     */
    public boolean isShow = false;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        // Collapse ratio from 0 to 1. For example, with a scroll range of 300, an offset of -300
        // gives 1.0 (fully collapsed) and -150 gives 0.5.
        float percentage = (float) Math.abs(verticalOffset) / (float) scrollRange;

        // Acts only on reaching full collapse while the header texts are showing. Flipping isShow
        // makes repeated callbacks at the same offset do nothing.
        if (percentage == 1f && isShow) {
            isShow = !isShow;
            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
            // The collapsed title shows the capitalized first name with the farmer code in
            // parentheses, or only the name when the code is empty.
            if (farmer.getFarmerCode() != null && !StringUtils.isEmpty(farmer.getFarmerCode())) {
                collapsingToolbarLayout.setTitle(StringUtils.capitalize(farmer.getFirstName()) + " (" + farmer.getFarmerCode() + ")");
            } else {
                collapsingToolbarLayout.setTitle(StringUtils.capitalize(farmer.getFirstName()));
            }
            getSupportActionBar().setSubtitle(new StringBuilder().append("").append(farmer.getFarmerCode()).toString());
            idText.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);

        }

        // The reverse switch fires as soon as the bar expands at all. It clears the toolbar title
        // and shows the header name and id again.
        if (percentage < 1f && !isShow) {
            isShow = !isShow;
            collapsingToolbarLayout.setTitle("");
            nameText.setVisibility(View.VISIBLE);
            idText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_related_info_screen);
        // The extra is read through toString and parsed as an int. An id of 0 skips the database
        // lookup.
        int id = Integer.valueOf(getIntent().getExtras().get("farmerLocalId").toString());
        if (id != 0) {
            farmer = getHelper().getFarmerByLocalId(id);
        }
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.melveLixCollapsingToolbarLayout);
        toolbar = (Toolbar) findViewById(R.id.melveLixToolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.melveLixAppBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        mobileValue = (TextView) findViewById(R.id.melveLixMobileValueTV);
        idText = (TextView) findViewById(R.id.melveLixIDTV);
        nameText = (TextView) findViewById(R.id.melveLixNameTV);
        mobileRow = (RelativeLayout) findViewById(R.id.melveLixMobileRL);
        address2Value = (TextView) findViewById(R.id.melveLixAddress2ValueTV);
        genderValue = (TextView) findViewById(R.id.melveLixGenderValueTV);
        addressValue = (TextView) findViewById(R.id.melveLixAddressValueTV);
        landHoldingAreaValue = (TextView) findViewById(R.id.melveLixLandHoldingAreaValueTV);
        guardianNameValue = (TextView) findViewById(R.id.melveLixGuardianNameTV);
        address2Label = (TextView) findViewById(R.id.melveLixAddress2LabelTV);
        genderLabel = (TextView) findViewById(R.id.melveLixGenderLabelTV);
        // Address 2 and gender start hidden. The lookup checks further down decide whether to show
        // them.
        address2Value.setVisibility(View.GONE);
        address2Label.setVisibility(View.GONE);
        genderValue.setVisibility(View.GONE);
        genderLabel.setVisibility(View.GONE);
        photoImage = (ImageView) findViewById(R.id.melveLixIV);
        findViewById(R.id.melveLixPhoneIV).setOnClickListener(new CallClickListener(this));
        setTitle("");
        nameText.setText(StringUtils.capitalize(farmer.getFirstName()));
        nameText.setVisibility(View.VISIBLE);
        idText.setText(new StringBuilder().append("").append(farmer.getFarmerCode()).toString());
        // With an ISD code of "44" and a number "12345", the text is "44-12345". Without a code
        // only the number shows. A missing number sets the NA text and hides the whole mobile row.
        if (!StringUtils.isEmpty(farmer.getMobileNumber())) {
            String isdCode = "";
            if (farmer.getIsdCode() != null && !farmer.getIsdCode().isEmpty()) {
                isdCode = farmer.getIsdCode();
            }
            if (isdCode.isEmpty()) {
                mobileValue.setText(farmer.getMobileNumber());
            } else {
                mobileValue.setText(new StringBuilder().append(isdCode).append("-").append(farmer.getMobileNumber()).toString());
            }
        } else {
            mobileValue.setText(getString(R.string.lbl_NA));
            mobileRow.setVisibility(View.GONE);
        }

        // The address is built by joining each non-empty part with a bare comma. For example,
        // address1 "A", an empty village and taluka "T" give "A,T". The geo name is appended
        // further down, after the land holding is set.
        String address = "";
        if (!StringUtils.isEmpty(farmer.getAddress1())) {
            address = farmer.getAddress1();
        }
        if (!StringUtils.isEmpty(farmer.getVillage())) {
            if (!StringUtils.isEmpty(address)) {
                address = new StringBuilder().append(address).append(",").append(farmer.getVillage()).toString();
            } else {
                address = farmer.getVillage();
            }
        }
        if (!StringUtils.isEmpty(farmer.getTaluka())) {
            if (!StringUtils.isEmpty(address)) {
                address = new StringBuilder().append(address).append(",").append(farmer.getTaluka()).toString();
            } else {
                address = farmer.getTaluka();
            }
        }
        if (!StringUtils.isEmpty(farmer.getAddress2())) {
            address2Value.setText(farmer.getAddress2());
        } else {
            address2Value.setText(getString(R.string.lbl_NA));
        }
        // The stored land holding text is parsed, converted to the app's configured area unit,
        // formatted for the current locale and suffixed with the unit name.
        Double areaAppSettings = UnitConversionHelper.toAreaUnits(NumberFormatUtils.parseDoubleSafe(farmer.getLandHolding()));
        String areaUnit = UnitConversionHelper.getAreaUnitName();
        landHoldingAreaValue.setText(NumberFormatUtils.formatDouble(areaAppSettings, getLocale()) + " " + areaUnit);
        // The geo record's name-to-root text becomes the last address part, before the address is
        // written to its view.
        GeoMaster geoMaster = getHelper().getGeoMasterById(farmer.getGeoId());
        if (geoMaster != null) {
            if (!StringUtils.isEmpty(geoMaster.getNametoRoot())) {
                if (!StringUtils.isEmpty(address)) {
                    address = new StringBuilder().append(address).append(",").append(geoMaster.getNametoRoot()).toString();
                } else {
                    address = geoMaster.getNametoRoot();
                }
            }
        }
        addressValue.setText(address);
        // Sex code 1 maps to male and 2 to female. Any other value shows NA.
        if (farmer.getSex() == 1) {
            genderValue.setText(getString(R.string.farmer_profile_gender_male));
        } else if (farmer.getSex() == 2) {
            genderValue.setText(getString(R.string.farmer_profile_gender_female));
        } else {
            genderValue.setText(getString(R.string.lbl_NA));
        }

        if (!StringUtils.isEmpty(farmer.getFatherName())) {
            guardianNameValue.setText(farmer.getFatherName());
        } else {
            guardianNameValue.setText(getString(R.string.lbl_NA));
        }
        // show address2 and gender based on farmer additional field form
        CompanyLookupValues farmerChild = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_Address2), getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        // The address 2 row is shown whenever this lookup row exists, whatever its value.
        if (farmerChild != null) {
            // show address 2
            address2Value.setVisibility(View.VISIBLE);
            address2Label.setVisibility(View.VISIBLE);
            try {
                // The label hint comes from a second lookup's value. It falls back to the default
                // label when that row or its value is missing, or when the lookup throws.
                farmerChild = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_address2_display_label), getString(R.string.companyLookUpValues_tableName_address2_display_label));
                if (farmerChild != null && farmerChild.getValues() != null) {
                    //show custom hint note
                    address2Label.setHint(farmerChild.getValues());
                } else {
                    address2Label.setHint(getString(R.string.lbl_address2));
                }
            } catch (Exception e) {
                address2Label.setHint(getString(R.string.lbl_address2));
            }
        }
        farmerChild = getHelper().getCompanyLookupValue(getString(R.string.companyLookUpValues_shortCode_farmerAdditionalFields_gender), getString(R.string.companyLookUpValues_tablename_farmerAdditionalFields));
        String genderFlag = "";
        genderFlag = farmerChild != null ? farmerChild.getValues() : "";
        // Only the exact value "1" shows the gender row. A missing lookup row yields "" and a null
        // value stays null; both keep it hidden.
        if ("1".equals(genderFlag)) {
            genderValue.setVisibility(View.VISIBLE);
            genderLabel.setVisibility(View.VISIBLE);
        }
        // set image
        FileMaster profileImageFile = getHelper().getFileMaster(farmer.get_id(), getString(R.string.tabletype_farmerMaster));
        // The stored photo is loaded only when the file record exists and is marked primary.
        // Otherwise the default illustration is set directly.
        if (profileImageFile != null && profileImageFile.isPrimary()) {
            new ImageLoadTask(getPhotoPath() + profileImageFile.getFileName(), photoImage, R.drawable.farmer_default_image_illustration, false).execute();
        } else {
            photoImage.setImageResource(R.drawable.farmer_default_image_illustration);

        }
        // toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // prepare dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_msg_make_call);
        builder.setPositiveButton(R.string.ok, null);
        builder.setNegativeButton(R.string.cancel, null);
        dialog = builder.create();
    }
}
