/*
 * Backs a list of survey forms, with one row per form showing its translated name and an icon. On
 * each bind the database helper is asked whether the current user has any saved entry for the
 * form. That answer, and whether the form allows many entries, pick one of four icons. Forms the
 * user may not fill out keep their place in the list, but their row is hidden.
 */
package app.survey.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.surveyforms.usersurvey.UserSurveyFormListActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.DatabaseHelper;

import java.util.List;

public class SurveyFormListAdapter extends BaseAdapter {
    public UserSurveyFormListActivity activity;

    public List<SurveyFormMaster> forms;
    public DatabaseHelper helper;

    public SurveyFormListAdapter(UserSurveyFormListActivity activity,
                                 List<SurveyFormMaster> forms) {
        this.activity = activity;
        this.forms = forms;
        activity.getCurrentUser().getUserId();
        // The helper is fetched once here and reused for the per-row query in getView.
        helper = activity.getHelper();
    }

    public int getCount() {
        return forms.size();
    }

    public Object getItem(int position) {
        return forms.get(position);
    }

    public long getItemId(int position) {
        return forms.get(position).getSurveyFormId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without inflating again. Visibility is set on every bind, so a
        // row hidden for one form shows again when it is bound to another.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.user_survey_form_item, parent, false);
        }


        // set the data in items
        SurveyFormMaster surveyForm = forms.get(position);
        boolean isMultipleDataCaptureable = surveyForm.isMultipleDataCapture();
        boolean canFillOut = surveyForm.isCanFillOut();
        AdvancedTextView txtView = (AdvancedTextView) convertView.findViewById(R.id.user_survey_item);
        txtView.setText(surveyForm.getFormDisplayNameTrn());

        ImageView imgView = (ImageView) convertView.findViewById(R.id.UserSurvey_formImage);
        // This runs one database query per bound row; any count above 0 marks the form as already
        // filled by this user.
        boolean isFilled = helper.hasUserSurvey(surveyForm.getSurveyFormId(),
                activity.getCurrentUser().getUserId()) > 0;

        if (canFillOut) {
            convertView.setVisibility(View.VISIBLE);
            if (isMultipleDataCaptureable) {
                imgView.setImageResource(isFilled ? R.drawable.multi_entry_form_filled
                        : R.drawable.multi_entry_form);
            } else {
                imgView.setImageResource(isFilled ? R.drawable.single_entry_form_filled
                        : R.drawable.single_entry_form);
            }
        } else {
            // The row keeps its position and item id, and only its view is hidden.
            convertView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
