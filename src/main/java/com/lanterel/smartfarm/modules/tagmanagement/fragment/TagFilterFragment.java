/*
 * Shows a tag search form whose fields start from the last saved filter and, on the filter button,
 * turns the field text into a criteria Bundle for the host's FilterListener. The host must supply
 * MODULE and filterListener before they are used: onActivityCreated switches on MODULE, and a null
 * String in a switch throws NullPointerException. Field text flows into the string fields through
 * readDateInput and readTextInputs, then into buildCriteriaBundle and hasFilterCriteria, so the
 * reads must come first. The saved preference keeps the raw field text, while the criteria bundle
 * carries the values returned by AppUtils.escapeSql.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IPreferenceDelegate;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.AppUtils;
import app.util.DatePickers;

import app.analytics.AnalyticsLogger;

public class TagFilterFragment extends Fragment implements IPreferenceDelegate, View.OnClickListener
{
    public static final String TAG = TagFilterFragment.class.getSimpleName();


    /**
     * Receives the criteria on a successful filter click and is called without a null check, so it
     * has to be set before the user can press the filter button.
     */
    public FilterListener filterListener ;
    public BaseActivity activity;
    public View rootView ;

    public AdvancedEditText tagNameView;
    public AutoCompleteTextView tagTypeView;
    public  AdvancedEditText parentTagView;
    public  AutoCompleteTextView locationView ;
    public  AutoCompleteTextView varietyView ;
    public  AdvancedEditText tagDateView ;


    public AdvancedTextView filterButton;
    public AdvancedTextView clearButton;

    /**
     * Each criterion string is null until a saved value or a field read sets it, and empty when
     * the field was blank; hasFilterCriteria treats the two cases differently.
     */
    public String tagName ;
    public String tagType  ;
    public String parentTag  ;
    public String location  ;
    public String variety  ;
    public String tagDate  ;
    /**
     * Raw date field text from the last readDateInput call.
     */
    public String tagDateText ;
    /**
     * Chooses which inputs are hidden: "TAG_LOCATION" hides type and variety, "TAG_CROP_TYPE"
     * hides type and location, and any other non-null value shows them all.
     */
    public String MODULE;

    /**
     * The bundle passed in uses the keys tagName, tagType, parentTag, location, variety and
     * tagDate, as built by buildCriteriaBundle.
     */
    public interface FilterListener
    {
        public void onFilter(Bundle criteria);
    }

    /**
     * Runs after onCreateView, so rootView is already inflated when the views are looked up; saved
     * values are loaded first and written into the views only after the adapters are attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        activity = (BaseActivity) getActivity();

        //Restore the previously saved filter values
        Bundle dataBundle = restorePreferenceData(getActivity(), "TAG_FILTER_PREFERENCE");
        // With no saved bundle every criterion stays null, which later leaves the root view not
        // focusable in touch mode.
        if(dataBundle !=null) {
            tagName = dataBundle.getString("TAG_NAME");
            tagType = dataBundle.getString("TAG_TYPE");
            parentTag = dataBundle.getString("TAG_PARENT_TAG");
            variety = dataBundle.getString("TAG_CROP_TYPE");
            location = dataBundle.getString("TAG_LOCATION");
            tagDate = dataBundle.getString("TAG_DATE");

        }

        tagNameView = (AdvancedEditText) rootView.findViewById(R.id.et_tag_name);
        tagTypeView = (AutoCompleteTextView) rootView.findViewById(R.id.act_tag_type);
        parentTagView = (AdvancedEditText) rootView.findViewById(R.id.et_parent_tag);
        locationView = (AutoCompleteTextView) rootView.findViewById(R.id.act_location);
        varietyView = (AutoCompleteTextView) rootView.findViewById(R.id.act_variety);
        tagDateView = (AdvancedEditText) rootView.findViewById(R.id.tv_tag_date);

        filterButton = ((AdvancedTextView) rootView.findViewById(R.id.tv_FilterButton));
        clearButton = ((AdvancedTextView) rootView.findViewById(R.id.tv_ClearButton));

        locationView.setHint(activity.getGeoNameHint());

        //Hide fields depending on the selected module
        switch (MODULE)
        {
            case "TAG_LOCATION":
                tagTypeView.setVisibility(View.GONE);
                varietyView.setVisibility(View.GONE);
                break;

            case "TAG_CROP_TYPE":
                tagTypeView.setVisibility(View.GONE);
                locationView.setVisibility(View.GONE);
                break;
        }
        //Attach the button listeners
        filterButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        tagDateView.setOnClickListener(this);

        // Each dropdown suggests matches only after two typed characters; tag types are the
        // TagMaster entries of kind "TAG_TYPE" read through the activity's DAO helper.
        ArrayAdapter tagAdapter = new ArrayAdapter<>(getActivity(), R.layout.sharedautotextdropdownlist, R.id.auto_name, TagMaster.getTag(((BaseActivity) getActivity()).getHelper().getTagMasterDao(), "TAG_TYPE"));
        tagTypeView.setThreshold(2);
        tagTypeView.setAdapter(tagAdapter);

        ArrayAdapter GeoAdapter = new ArrayAdapter<>(getActivity(), R.layout.sharedautotextdropdownlist, R.id.auto_name, GeoMaster.getGeoNames(getActivity()));
        locationView.setThreshold(2);
        locationView.setAdapter(GeoAdapter);

        ArrayAdapter CropsVarietyAdapter = new ArrayAdapter<>(getActivity(), R.layout.sharedautotextdropdownlist, R.id.auto_name, Crops.getCropsVarietyList(getActivity()));
        varietyView.setThreshold(2);
        varietyView.setAdapter(CropsVarietyAdapter);

        //Bind the values
        tagNameView.setText(tagName);
        tagTypeView.setText(tagType);
        parentTagView.setText(parentTag);
        locationView.setText(location);
        varietyView.setText(variety);
        // Only a non-empty saved date is written into the date field.
        if (tagDate != null && !tagDate.isEmpty())
                tagDateView.setText(tagDate);

        // Only tagDate is checked for emptiness, so any other restored value, even "", counts as
        // present; for example a saved TAG_NAME of "" makes tagName non-null and the root becomes
        // focusable in touch mode.
        if (tagName == null && tagType == null && parentTag == null && variety == null && location == null &&
                (tagDate == null || tagDate.isEmpty()))
        {
            rootView.setFocusableInTouchMode(false);
        }
        else
        {
            rootView.setFocusableInTouchMode(true);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.tag_search, container, false);
        return rootView;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_tag_date:
                // Tapping the date field opens a picker that writes its result back into
                // tagDateView.
                DatePickers.bindDatePickerToView((BaseActivity) getActivity(),tagDateView,null);
                break;

            case R.id.tv_FilterButton:
                // The date and text fields must be read before the bundle is built and checked;
                // for example, six blank fields give six empty strings, hasFilterCriteria returns
                // false and a toast is shown instead of calling onFilter.
                readDateInput();
                trackFilterEvent();

                //Read all text input fields
                readTextInputs();

                Bundle dataBundle = buildCriteriaBundle();

                if (!hasFilterCriteria())
                {
                    activity.showToast(R.string.farmerfilter_toast_criteria_empty);
                }
                else
                {
                    // The listener gets the escaped criteria first; then the raw field text is
                    // saved and the host activity is finished.
                    filterListener.onFilter(dataBundle);
                    // These TAG_* keys must match those read in onActivityCreated. They hold the
                    // unescaped field text, and that is put back into the fields as stored.
                    Bundle bundle = new Bundle();
                    bundle.putString("TAG_NAME", tagNameView.getText().toString());
                    bundle.putString("TAG_TYPE", tagTypeView.getText().toString());
                    bundle.putString("TAG_PARENT_TAG", parentTagView.getText().toString());
                    bundle.putString("TAG_CROP_TYPE", varietyView.getText().toString());
                    bundle.putString("TAG_LOCATION", locationView.getText().toString());
                    // tagDate is taken from the field already read by readDateInput, so it is ""
                    // rather than null when the date is blank.
                    bundle.putString("TAG_DATE", tagDate);
                    savePreferences(getActivity(),"TAG_FILTER_PREFERENCE", bundle);
                    getActivity().finish();
                }
                break;

            case R.id.tv_ClearButton:
                // Reads the fields in the same order as the filter button; with any criterion
                // present the activity shows a clear-fields yes/no dialog, otherwise clearFilters
                // runs at once.
                readDateInput();
                trackFilterEvent();

                //Read all text input fields
                readTextInputs();

                //Build the results
                buildCriteriaBundle();
                if (hasFilterCriteria())
                {
                    activity.showDialog(getString(R.string.farmerfilter_popup_clearfields),
                            getString(R.string.yes),
                            getString(R.string.no));
                }
                else
                {
                  clearFilters();
                }
                break;
        }
    }

    /**
     * Returns false only when every criterion is present and empty
     */
    public final boolean hasFilterCriteria()
    {
        // A null criterion counts as present, so this returns true until every field has been read
        // at least once; for example, five "" values and tagType null give true, while all six ""
        // give false.
        if ((tagName == null || !tagName.isEmpty()) ||
                (tagType == null || !tagType.isEmpty()) ||
                (parentTag == null || !parentTag.isEmpty()) ||
                (location == null || !location.isEmpty()) ||
                (variety == null || !variety.isEmpty())||
                (tagDate == null || !tagDate.isEmpty()))
        {
            return true;
        }

        return false;
    }

    /**
     * Logs a refresh event, blanks every input and deletes the saved preference; the criteria
     * strings keep their last values until the next read.
     */
    public final void clearFilters()
    {
        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_tagFilter));
        bundle.putString("label", getString(R.string.feature_tagRefresh));
        bundle.putString("action", getString(R.string.action_click));

        AnalyticsLogger.logEvent(((BaseActivity) getActivity()).getApp(),bundle);
        tagNameView.setText("");
        tagTypeView.setText("");
        parentTagView.setText("");
        locationView.setText("");
        varietyView.setText("");
        tagDateView.setText("");
        clearSharedPreferences(getActivity(), "TAG_FILTER_PREFERENCE");
    }

    /**
     * Builds the filter details into a bundle
     */
    public final Bundle buildCriteriaBundle()
    {
        // These keys are the ones a FilterListener reads, separate from the TAG_* keys of the
        // saved preference.
        Bundle bundle = new Bundle();
        bundle.putString("tagName",tagName);
        bundle.putString("tagType",tagType);
        bundle.putString("parentTag",parentTag);
        bundle.putString("location",location);
        bundle.putString("variety",variety);
        bundle.putString("tagDate",tagDate);
        return bundle;
    }

    /**
     * Read all the filter inputs from the screen
     */
    public final void readTextInputs()
    {
        // Every text criterion is replaced by the escaped copy of its field, so the bundle never
        // holds the raw text.
        tagName = AppUtils.escapeSql(tagNameView.getText()
                .toString());
        tagType = AppUtils.escapeSql(tagTypeView.getText()
                .toString());
        parentTag = AppUtils.escapeSql(parentTagView.getText()
                .toString());
        location = AppUtils.escapeSql(locationView.getText()
                .toString());
        variety = AppUtils.escapeSql(varietyView.getText()
                .toString());
    }

    /**
     * Both branches store the field text unchanged, so tagDate becomes the typed date or "", never
     * null.
     */
    public final void readDateInput()
    {
        tagDateText = tagDateView.getText()
                .toString();
        if (tagDateText.isEmpty())
            tagDate ="";
        else
          tagDate = tagDateText;
    }

    /**
     * The filter and clear buttons both log this same click event before reading any field, and
     * any exception is caught so logging cannot stop the click.
     */
    public final void trackFilterEvent()
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString("category", getString(R.string.module_tagFilter));
            bundle.putString("label", getString(R.string.feature_tagFilter));
            bundle.putString("action", getString(R.string.action_click));

            AnalyticsLogger.logEvent(((BaseActivity) getActivity()).getApp(),bundle);
        }
        catch (Exception ex)
        {
            // Tracking failures are ignored
        }
    }

    /**
     * These three overrides only forward to the IPreferenceDelegate default methods with the same
     * arguments.
     */
    @Override
    public void savePreferences(Context context, String preferenceName, Bundle dataBundle) {
        IPreferenceDelegate.super.savePreferences(context, preferenceName, dataBundle);
    }

    @Override
    public Bundle restorePreferenceData(Context context, String preferenceName) {
        return IPreferenceDelegate.super.restorePreferenceData(context, preferenceName);
    }

    @Override
    public void clearSharedPreferences(Context context, String preferenceName) {
        IPreferenceDelegate.super.clearSharedPreferences(context, preferenceName);
    }

}
