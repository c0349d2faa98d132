/*
 * Turns each edit of the search box into form-id filters for the submitted-forms list, then asks
 * the fragment to reload. Non-empty text collects matching ids from two lookups, one for activity
 * forms and one for survey forms. It stores them under form-type keys in the fragment's shared
 * searchFilters map. Empty text clears the search and filter state instead.
 */
package app.drafts.list;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import app.forms.FormRepository;

public class SearchTextWatcher implements TextWatcher {

    public final SubmittedFormsFragment fragment;

    public SearchTextWatcher(SubmittedFormsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String str = charSequence.toString();
        // Search is marked active even if both lookups find nothing; the page loader then returns
        // no records rather than the unfiltered list.
        if (!str.isEmpty()) {
            fragment.searchActive = true;
            fragment.searchFilters.clear();
            ArrayList<Integer> activityFormIds = null;
            ArrayList<Integer> userFormIds = null;
            if (!str.isEmpty()) {
                activityFormIds = FormRepository.getActivityIdsByName(fragment.getBaseActivity().getHelper().getDatabase(), str);
                // the search text is bound as a parameter of the LIKE pattern
                String query = "select surveyFormId  from \n(select sfm.surveyformId, \n" + "CASE WHEN sfm.formDisplayName NOT NULL  THEN sfm.formDisplayName\n ELSE sfm.formName END as FormName from surveyFormMaster sfm where\n" + "(exists (select 1 from farmerSurvey fs where fs.surveyFormId = sfm.surveyFormId and fs.active = 1 )or \n" + " exists (select 1 from userSurvey fs where fs.surveyFormId = sfm.surveyFormId and fs.active = 1 )) \n" + "and\n active = 1 and formvalid = 1\n ) where formName like \n ? ";
                userFormIds = new ArrayList<>();
                // The text is wrapped in % on both sides, so "soil" matches a form name such as
                // "Old soil test" anywhere in it.
                Cursor cursor = fragment.getBaseActivity().getHelper().getDatabase().rawQuery(query, new String[]{"%" + str + "%"});
                while (cursor.moveToNext()) {
                    userFormIds.add(cursor.getInt(0));
                }
                cursor.close();
            }
            // A form type whose lookup found no ids gets no key at all in the map.
            if (activityFormIds != null && !activityFormIds.isEmpty()) {
                fragment.searchFilters.put("CustomForm", activityFormIds);
                fragment.searchFilters.put("ScheduledActivity", activityFormIds);
            }
            if (userFormIds != null && !userFormIds.isEmpty()) {
                fragment.searchFilters.put("UserSurvey", userFormIds);
                fragment.searchFilters.put("FarmerSurvey", userFormIds);
            }
        } else {
            fragment.searchActive = false;
            fragment.searchFilters.clear();
            // Dropping filterApplied makes a later activity result reload with the current status
            // list instead of rebuilding it from the radio flags.
            fragment.filterApplied = false;
        }
        fragment.reloadForms();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
