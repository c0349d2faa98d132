/*
 * Builds a collapsible filter panel of up to ten attribute dropdowns and two tag search boxes,
 * saves the user's choices in the host activity's private preferences, and turns the current
 * choices into SQL condition text. onCreateView inflates the root view. onActivityCreated must run
 * after it: it reads company lookup rows, groups them into AttributeFilter objects by short code,
 * and inflates one spinner row per enabled attribute, registering each in spinnersById. It then
 * restores saved selections and starts loading tag suggestions. updatePreferences,
 * buildFilterQuery, hasActiveFilters and clearFilters all read or reset the shared spinnersById
 * map and the two tag boxes, and position 0 of every spinner is the select placeholder that counts
 * as no filter.
 */
package com.lanterel.smartfarm.modules.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseFilterActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.FilterItemSelectedListener;
import app.alertimage.TagLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This is the Class responsible to inflate the fragment view and show the
 * attribute filter items to users.
 */
public class AdditionalAttributeFilterFragment extends BaseFragment {
    /**
     * Set by onCreateView and read by onActivityCreated to find every child view, so it must be
     * non-null before the activity-created callback runs.
     */
    public View rootView = null;
    /**
     * Host activity, cast in onActivityCreated; updatePreferences dereferences it, so preference
     * work assumes that callback has already run.
     */
    public BaseFilterActivity activity = null;
    /**
     * Keys are attribute string resource ids (R.string.attributeN). Only enabled attributes get an
     * entry, so a lookup for a disabled or unknown attribute returns null, which buildFilterQuery
     * and hasActiveFilters check for.
     */
    public HashMap<Integer, Spinner> spinnersById = new HashMap<Integer, Spinner>();
    /**
     * This field, attributeRow, attributeLabel and attributeSpinner are overwritten for each
     * enabled attribute during setup, so afterwards they refer to the last row built;
     * per-attribute access goes through spinnersById instead.
     */
    public AttributeAdapter adapter;
    public View attributeRow;
    /**
     * True when at least one attribute is enabled; together with hasTagFilters it decides which
     * sections the header click toggles and whether the whole panel is hidden.
     */
    public boolean hasAttributes = false;
    public LinearLayout attributesList;
    public AutoCompleteTextView farmerTagSearch;
    public AutoCompleteTextView elnoTorTagSearch;
    /**
     * Saved spinner positions restored in onActivityCreated, kept in the same order as attributes,
     * so index i belongs to attributes.get(i).
     */
    public List<Integer> selectedPositions = new ArrayList<Integer>();
    public LinearLayout attributeBodyLayout, additionalFilterLayout, tagFilterLayout;
    public ImageView headerArrow;
    public AdvancedTextView attributeLabel;
    public Spinner attributeSpinner;
    /**
     * Enabled attributes in ascending slot order, attribute1 first; null until onActivityCreated
     * fills it.
     */
    public ArrayList<AttributeFilter> attributes;
    public View headerView;
    /**
     * True when either tag search box is made visible; lets updatePreferences store tag text even
     * when no attribute is enabled.
     */
    public boolean hasTagFilters = false;

    public AdditionalAttributeFilterFragment() {
        super();
    }

    /**
     * When an attribute is checked, update preferences appropriately.
     * @param isClear - whether clear all is pressed.
     */
    public void updatePreferences(boolean isClear) {
        // Nothing to store before setup or when the panel has neither attributes nor tag boxes.
        if (attributes == null && !hasTagFilters) {
            return;
        }

        SharedPreferences prefrences = activity.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrences.edit();
        // Clearing removes every attribute key and both tag keys rather than writing defaults, so
        // the next load falls back to position 0 and empty text.
        if (isClear) {
            if (attributes != null && !attributes.isEmpty()) {
                for (int i = 0; i < attributes.size(); i++) {
                    editor.remove(getString(attributes.get(i).resourceId));
                }
            }
            editor.remove("farmerTagSelected");
            editor.remove("elnoTorTagSelected");
            editor.apply();
            return;
        }

        String farmerTagText = farmerTagSearch.getText().toString().trim();
        String elnoTorTagText = elnoTorTagSearch.getText().toString().trim();
        // Tag text is trimmed before storing, so surrounding spaces are never saved; how an empty
        // string is stored is left to the activity's setPreferenceItem.
        activity.setPreferenceItem(editor, "farmerTagSelected", farmerTagText);
        activity.setPreferenceItem(editor, "elnoTorTagSelected", elnoTorTagText);
        // Tag text is written even with no attributes, and the edit is applied early because there
        // are no spinners to read.
        if (attributes == null || attributes.isEmpty()) {
            editor.apply();
            return;
        }
        for (int i = 0; i < attributes.size(); i++) {
            int id = attributes.get(i).resourceId;
            String stringId = getString(id);
            // Relies on every entry in attributes having a spinner in spinnersById, which
            // onActivityCreated guarantees by adding both together. Example: the attribute3
            // spinner at position 2 stores the int 2 under the string value of
            // R.string.attribute3.
            int selectedPos = spinnersById.get(id).getSelectedItemPosition();

            if (selectedPos > 0) { // save only if it is not none item.
                editor.putInt(stringId, selectedPos);
            } else { // remove item if it is selected none item.
                editor.remove(stringId);
            }
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new values.
        editor.apply();
    }

    /**
     * Returns one condition per active attribute spinner and per non-empty tag box, each followed
     * by " AND ", so a non-empty result always ends in that separator and an empty string means no
     * filter. Values are wrapped in % signs for substring LIKE matching and their double quotes
     * are doubled. Example: attribute2 with selected value ab"c adds Attribute2 like "%ab""c%" AND
     * .
     */
    public String buildFilterQuery() {
        String query = "";
        Spinner spinnerAttr1 = spinnersById.get(R.string.attribute1);
        Spinner spinnerAttr2 = spinnersById.get(R.string.attribute2);
        Spinner spinnerAttr3 = spinnersById.get(R.string.attribute3);
        Spinner spinnerAttr4 = spinnersById.get(R.string.attribute4);
        Spinner spinnerAttr5 = spinnersById.get(R.string.attribute5);
        Spinner spinnerAttr6 = spinnersById.get(R.string.attribute6);
        Spinner spinnerAttr7 = spinnersById.get(R.string.attribute7);
        Spinner spinnerAttr8 = spinnersById.get(R.string.attribute8);
        Spinner spinnerAttr9 = spinnersById.get(R.string.attribute9);
        Spinner spinnerAttr10 = spinnersById.get(R.string.attribute10);
        AttributeFilter attrFilter;

        if (spinnerAttr1 != null && spinnerAttr1.getSelectedItemPosition() > 0) {
            // getSelectedItem returns the whole AttributeFilter for any position, because
            // AttributeAdapter.getItem ignores its argument; the match text is the filter's
            // selectedValue field, not an entry of its values list.
            attrFilter = (AttributeFilter) spinnerAttr1.getSelectedItem();
            query = query + "Attribute1 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr2 != null && spinnerAttr2.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr2.getSelectedItem();
            query = query + "Attribute2 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr3 != null && spinnerAttr3.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr3.getSelectedItem();
            query = query + "Attribute3 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr4 != null && spinnerAttr4.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr4.getSelectedItem();
            query = query + "Attribute4 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr5 != null && spinnerAttr5.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr5.getSelectedItem();
            query = query + "Attribute5 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr6 != null && spinnerAttr6.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr6.getSelectedItem();
            query = query + "Attribute6 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr7 != null && spinnerAttr7.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr7.getSelectedItem();
            query = query + "Attribute7 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr8 != null && spinnerAttr8.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr8.getSelectedItem();
            query = query + "Attribute8 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr9 != null && spinnerAttr9.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr9.getSelectedItem();
            query = query + "Attribute9 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        if (spinnerAttr10 != null && spinnerAttr10.getSelectedItemPosition() > 0) {
            attrFilter = (AttributeFilter) spinnerAttr10.getSelectedItem();
            query = query + "Attribute10 like \"%" + attrFilter.selectedValue.replace("\"", "\"\"") + "%\" AND ";
        }

        // Tag text is read from the boxes at call time and trimmed, so whitespace-only input adds
        // no condition.
        String selectedFarmerTag = farmerTagSearch.getText().toString().trim();
        String selectedElnoTorTag = elnoTorTagSearch.getText().toString().trim();
        // typed tag text is quoted for SQL by doubling its double quotes
        if (!selectedFarmerTag.isEmpty()) {
            // Tag filters go through subqueries on FarmerAndPlotTagVW. The typed text matches
            // anywhere in FarmerTagNameToRoot or ElnoTorTagNameToRoot.
            query = query + " FarmerLocalId in (select distinct " +
                    " FarmerLocalId from FarmerAndPlotTagVW where FarmerTagNameToRoot LIKE \"%"
                    + selectedFarmerTag.replace("\"", "\"\"") + "%\") AND ";
        }
        // Same subquery pattern as the farmer tag, restricting ElnoTorLocalId to rows of
        // FarmerAndPlotTagVW whose ElnoTorTagNameToRoot contains the typed text.
        if (!selectedElnoTorTag.isEmpty()) {
            query = query + " ElnoTorLocalId in (select distinct " +
                    "ElnoTorLocalId from FarmerAndPlotTagVW where ElnoTorTagNameToRoot LIKE \"%"
                    + selectedElnoTorTag.replace("\"", "\"\"") + "%\") AND ";
        }

        return query;
    }

    /**
     * Checks if filters are selected and active.
     * @return - true if at least one filter is selected.
     */
    public boolean hasActiveFilters() {
        // Checks the same conditions buildFilterQuery adds a clause for: a spinner must exist and
        // sit past position 0, and a tag box must hold non-blank text. The tag boxes are
        // dereferenced without null checks, so this must run after onActivityCreated has found
        // them.
        Spinner spinnerAttr1 = spinnersById.get(R.string.attribute1);
        Spinner spinnerAttr2 = spinnersById.get(R.string.attribute2);
        Spinner spinnerAttr3 = spinnersById.get(R.string.attribute3);
        Spinner spinnerAttr4 = spinnersById.get(R.string.attribute4);
        Spinner spinnerAttr5 = spinnersById.get(R.string.attribute5);
        Spinner spinnerAttr6 = spinnersById.get(R.string.attribute6);
        Spinner spinnerAttr7 = spinnersById.get(R.string.attribute7);
        Spinner spinnerAttr8 = spinnersById.get(R.string.attribute8);
        Spinner spinnerAttr9 = spinnersById.get(R.string.attribute9);
        Spinner spinnerAttr10 = spinnersById.get(R.string.attribute10);

        if ((spinnerAttr1 != null && spinnerAttr1.getSelectedItemPosition() > 0) ||
                (spinnerAttr2 != null && spinnerAttr2.getSelectedItemPosition() > 0) ||
                (spinnerAttr3 != null && spinnerAttr3.getSelectedItemPosition() > 0) ||
                (spinnerAttr4 != null && spinnerAttr4.getSelectedItemPosition() > 0) ||
                (spinnerAttr5 != null && spinnerAttr5.getSelectedItemPosition() > 0) ||
                (spinnerAttr6 != null && spinnerAttr6.getSelectedItemPosition() > 0) ||
                (spinnerAttr7 != null && spinnerAttr7.getSelectedItemPosition() > 0) ||
                (spinnerAttr8 != null && spinnerAttr8.getSelectedItemPosition() > 0) ||
                (spinnerAttr9 != null && spinnerAttr9.getSelectedItemPosition() > 0) ||
                (spinnerAttr10 != null && spinnerAttr10.getSelectedItemPosition() > 0) ||
                !farmerTagSearch.getText().toString().trim().isEmpty() ||
                !elnoTorTagSearch.getText().toString().trim().isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Clear all already selected filters.
     */
    public void clearFilters() {
        // The null checks let this run before onActivityCreated has looked up the views.
        if (farmerTagSearch != null) {
            farmerTagSearch.setText("");
        }

        if (elnoTorTagSearch != null) {
            elnoTorTagSearch.setText("");
        }

        // Only the UI is reset here; saved preferences stay until updatePreferences(true) removes
        // them.
        if (attributes != null) {
            for (int i = 0; i < attributes.size(); i++) {
                int id = attributes.get(i).resourceId;
                Spinner spinner = spinnersById.get(id);
                // Position 0 is the placeholder, which every filter check treats as no selection.
                spinner.setSelection(0);
            }

            // Emptied so it no longer holds positions that the spinners, now all at 0, no longer
            // show.
            selectedPositions.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseFilterActivity.
        activity = (BaseFilterActivity) getActivity();

        additionalFilterLayout = (LinearLayout) rootView.findViewById(R.id.llAdditionalFilter);
        tagFilterLayout = (LinearLayout) rootView.findViewById(R.id.llFilterByTag);
        headerArrow = (ImageView) rootView.findViewById(R.id.ivAdditionalFilterHeader);
        headerView = rootView.findViewById(R.id.llAdditionalFilterHeader);
        attributeBodyLayout = (LinearLayout) rootView.findViewById(R.id.llAdditionalFilterBody);
        attributesList = (LinearLayout) rootView.findViewById(R.id.attributes_list);
        farmerTagSearch = (AutoCompleteTextView) rootView.findViewById(R.id.searchByFarmerTag);
        elnoTorTagSearch = (AutoCompleteTextView) rootView.findViewById(R.id.searchByElnoTorTag);
        // A threshold of 1 makes suggestions appear after a single typed character.
        farmerTagSearch.setThreshold(1);
        elnoTorTagSearch.setThreshold(1);

        List<CompanyLookupValues> att_list = null;
        String companyLookupName = getString(R.string.companyLookUpValues_farmer_attributes);
        // Each row names an attribute slot in its short code and a property in its long code
        // (enabled flag, label or one list value), with the property's text in its values.
        att_list = activity.getHelper().getCompanyLookupValues(companyLookupName);

        attributes = new ArrayList<AttributeFilter>();
        attributes.clear();
        // Rows left from an earlier call are removed before new ones are inflated.
        attributesList.removeAllViews();

        // build all attributes with default values.
        AttributeFilter[] attrFilters = new AttributeFilter[10];
        // Slots 0 to 9 hold attribute1 to attribute10; a slot stays null when no row names it.
        Resources resource = getResources();
        String ns = getContext().getPackageName();
        String enabled = getString(R.string.companyLookUpValues_displayEnabled);
        String label = getString(R.string.companyLookUpValues_displayLabel);
        String values = getString(R.string.companyLookUpValues_valueList);

        for (CompanyLookupValues attr : att_list) {
            String attrValue = attr.getValues();
            String attrUserValue = attr.getValues();
            String lowerShortCode = attr.getShortCode().toLowerCase(Locale.ROOT);
            // The short code is lower-cased and resolved as a string resource name in this
            // package. Example: short code ATTRIBUTE3 becomes attribute3 and resolves to
            // R.string.attribute3. A code that matches no resource gives 0 and hits no case, so
            // its row is ignored.
            int attrInt = resource.getIdentifier(lowerShortCode, "string", ns);

            switch (attrInt) {
                case R.string.attribute1:
                    // The filter is created by whichever row for the slot comes first, so label,
                    // enabled and value rows may arrive in any order.
                    if (attrFilters[0] == null) {
                        attrFilters[0] = new AttributeFilter(getString(R.string.attribute1), attrInt);
                    }

                    // Repeated enabled or label rows overwrite earlier ones, while value rows
                    // append, so list order follows the order in which the rows were returned.
                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[0].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[0].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        // values and displayValues grow in step and keep the constructor's
                        // placeholder at index 0; both receive the same string here.
                        attrFilters[0].values.add(attrValue);
                        attrFilters[0].displayValues.add(attrUserValue);
                    }
                    break;

                // Slots 2 to 10 repeat the same steps, each with its own array index and resource
                // id.
                case R.string.attribute2:
                    if (attrFilters[1] == null) {
                        attrFilters[1] = new AttributeFilter(getString(R.string.attribute2), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[1].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[1].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[1].values.add(attrValue);
                        attrFilters[1].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute3:
                    if (attrFilters[2] == null) {
                        attrFilters[2] = new AttributeFilter(getString(R.string.attribute3), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[2].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[2].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[2].values.add(attrValue);
                        attrFilters[2].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute4:
                    if (attrFilters[3] == null) {
                        attrFilters[3] = new AttributeFilter(getString(R.string.attribute4), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[3].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[3].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[3].values.add(attrValue);
                        attrFilters[3].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute5:
                    if (attrFilters[4] == null) {
                        attrFilters[4] = new AttributeFilter(getString(R.string.attribute5), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[4].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[4].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[4].values.add(attrValue);
                        attrFilters[4].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute6:
                    if (attrFilters[5] == null) {
                        attrFilters[5] = new AttributeFilter(getString(R.string.attribute6), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[5].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[5].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[5].values.add(attrValue);
                        attrFilters[5].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute7:
                    if (attrFilters[6] == null) {
                        attrFilters[6] = new AttributeFilter(getString(R.string.attribute7), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[6].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[6].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[6].values.add(attrValue);
                        attrFilters[6].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute8:
                    if (attrFilters[7] == null) {
                        attrFilters[7] = new AttributeFilter(getString(R.string.attribute8), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[7].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[7].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[7].values.add(attrValue);
                        attrFilters[7].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute9:
                    if (attrFilters[8] == null) {
                        attrFilters[8] = new AttributeFilter(getString(R.string.attribute9), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[8].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[8].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[8].values.add(attrValue);
                        attrFilters[8].displayValues.add(attrUserValue);
                    }
                    break;

                case R.string.attribute10:
                    if (attrFilters[9] == null) {
                        attrFilters[9] = new AttributeFilter(getString(R.string.attribute10), attrInt);
                    }

                    if (attr.getLongCode().equals(enabled)) {
                        attrFilters[9].enabled = attrValue;
                    }

                    if (attr.getLongCode().equals(label)) {
                        attrFilters[9].label = attrValue;
                    }

                    if (attr.getLongCode().equals(values)) {
                        attrFilters[9].values.add(attrValue);
                        attrFilters[9].displayValues.add(attrUserValue);
                    }
                    break;
            }
        }

        // shows only the enabled attributes.
        for (int k = 0; k < 10; k++) {
            // Looping in index order makes attributes and the on-screen rows run from attribute1
            // to attribute10.
            AttributeFilter filter = attrFilters[k];

            // Only the exact string "1" enables a slot; a slot with no enabled row keeps null and
            // is hidden.
            if (filter != null && "1".equals(filter.enabled)) {
                attributes.add(filter);

                //Inflate the attribute rows dynamically with attribute name and values.
                attributeRow = View.inflate(getContext(), R.layout.farmer_attribute_list, null);
                attributeLabel = (AdvancedTextView) attributeRow.findViewById(R.id.attribute_label);
                attributeSpinner = (Spinner) attributeRow.findViewById(R.id.attribute);
                attributeLabel.setText(filter.label);

                adapter = new AttributeAdapter(filter);
                attributeSpinner.setAdapter(adapter);
                // The listener receives this fragment and the row's filter.
                attributeSpinner.setOnItemSelectedListener(new FilterItemSelectedListener(this, filter));
                attributesList.addView(attributeRow);

                // The key is the same resource id used for preference keys, which ties each
                // spinner to its saved position.
                spinnersById.put(filter.resourceId, attributeSpinner);
            }
        }

        // Each tag box is made visible only when its user operation exists and is visible;
        // otherwise its visibility stays as the layout defines it.
        UserOperation uo = activity.getHelper().getUserOperation("flist_managefarmertags");
        UserOperation uo2 = activity.getHelper().getUserOperation("menu_manageplottags");
        if (uo != null && uo.isVisible()) {
            hasTagFilters = true;
            if (farmerTagSearch != null) {
                farmerTagSearch.setVisibility(View.VISIBLE);
            }
        }

        if (uo2 != null && uo2.isVisible()) {
            hasTagFilters = true;
            if (elnoTorTagSearch != null) {
                elnoTorTagSearch.setVisibility(View.VISIBLE);
            }
        }

        // With no enabled attributes the attribute body is hidden, and with neither attributes nor
        // tag access the whole panel is hidden.
        if (attributes.isEmpty()) {
            attributeBodyLayout.setVisibility(View.GONE);
            hasAttributes = false;
        } else {
            hasAttributes = true;
        }

        if (!hasAttributes && !hasTagFilters) {
            additionalFilterLayout.setVisibility(View.GONE);
        }

        // loading saved/preselected - values.
        SharedPreferences pref = activity.getPreferences(Activity.MODE_PRIVATE);
        // Positions are read under the same keys updatePreferences writes; a missing key gives 0,
        // the placeholder.
        selectedPositions.clear();
        for (int i = 0; i < attributes.size(); i++) {
            String id = getString(attributes.get(i).resourceId);
            int selectedId = pref.getInt(id, 0);
            selectedPositions.add(selectedId);
        }

        String filterTag = pref.getString("farmerTagSelected", "");
        String filterCropTag = pref.getString("elnoTorTagSelected", "");
        // Both boxes are refilled from saved text, empty when nothing was saved.
        farmerTagSearch.setText(filterTag);
        elnoTorTagSearch.setText(filterCropTag);

        if (attributes != null) {
            for (int i = 0; i < attributes.size(); i++) {
                int id = attributes.get(i).resourceId;
                Spinner spinner = spinnersById.get(id);
                // Runs after every row exists, pairing selectedPositions index i with
                // attributes.get(i).
                spinner.setSelection(selectedPositions.get(i));
            }
        }

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both sections exist, one click toggles the attribute body with the arrow
                // and the tag section without it, so the arrow follows the attribute body.
                if (hasAttributes && hasTagFilters) {
                    activity.toggleViews(attributeBodyLayout, headerArrow);
                    activity.toggleViews(tagFilterLayout, null);
                } else if (hasTagFilters) {
                    activity.toggleViews(tagFilterLayout, headerArrow);
                } else if (hasAttributes) {
                    activity.toggleViews(attributeBodyLayout, headerArrow);
                }
            }
        });

        // loads the tag suggestions: 1 for farmer tags, 2 for farmer crop tags.
        TagLoadTask farmerListTagTask = new TagLoadTask(activity, farmerTagSearch, 1);
        // Both suggestion tasks start even when their tag box stays hidden.
        farmerListTagTask.execute();

        TagLoadTask elnoTorListTagTask = new TagLoadTask(activity, elnoTorTagSearch, 2);
        elnoTorListTagTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.additional_attribute_fragment,
                container, false);
        return rootView;
    }

    /**
     * Class represents the individual filter.
     */
    public class AttributeFilter {
        /**
         * Option texts for the spinner; the constructor puts the select placeholder at index 0, so
         * real values start at position 1.
         */
        public List<String> values;
        /**
         * Read by buildFilterQuery as the LIKE text; no code in this class assigns it.
         */
        public String selectedValue;
        public List<String> displayValues;
        /**
         * Only "1" makes the attribute shown; it stays null if no enabled row arrived.
         */
        public String enabled;
        public String label;
        /**
         * The R.string.attributeN id, used as the spinnersById key and, through getString, as the
         * preference key.
         */
        public int resourceId;

        /**
         * Only attrId is kept; the label is filled in later from a lookup row.
         */
        public AttributeFilter(String name, int attrId) {
            resourceId = attrId;
            values = new ArrayList<String>();
            displayValues = new ArrayList<String>();
            values.add(getString(R.string.selectLabel));
            displayValues.add(getString(R.string.selectLabel));
        }
    }

    /**
     * Custom class that extends BaseAdapter to show custom layout for each
     * filter spinner.
     */
    public class AttributeAdapter extends BaseAdapter {
        public AttributeFilter filter;

        public AttributeAdapter(AttributeFilter filter) {
            this.filter = filter;
        }

        @Override
        public int getCount() {
            // The count includes the placeholder, so a filter with two values shows three entries.
            return filter.values.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the same filter at every position, which buildFilterQuery casts back to
            // AttributeFilter.
            return filter;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view passed in by the spinner is reused; inflation happens only when
            // none is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.sharedautotextdropdownlist, parent,
                        false);
            }

            AdvancedTextView txtName = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
            // Shows values rather than displayValues; onActivityCreated fills both with the same
            // strings.
            txtName.setText(filter.values.get(position));

            return convertView;
        }
    }
}
