/*
 * Lists survey forms for an application, each row showing the form's translated display name and
 * an icon that tells filled from unfilled forms. Item ids are the forms' own survey form ids, and
 * rows follow the list's order as given.
 */
package app.dalmelor.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyListActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class SurveyFormListAdapter extends BaseAdapter {


    public ApplicationSurveyListActivity activity;
    public List<SurveyFormMaster> forms;

    public SurveyFormListAdapter(ApplicationSurveyListActivity activity, List<SurveyFormMaster> forms) {
        this.activity = activity;
        // The list is kept by reference, so changes to it need notifyDataSetChanged to show.
        this.forms = forms;
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int position) {
        return forms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The survey form id serves as the item id, so it stays tied to the form rather than its
        // position.
        return forms.get(position).getSurveyFormId();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            // Only a missing view is inflated; a recycled one has both its text and its icon
            // overwritten below.
            vi = LayoutInflater.from(activity).inflate(
                R.layout.application_survey_form_item, parent,
                false);
        }
        AdvancedTextView formName = vi.findViewById(R.id.tv_application_survey_form_text);
        formName.setText(forms.get(position).getFormDisplayNameTrn());

        ImageView imgView = vi.findViewById(R.id.iv_application_survey_form_image);

        // The icon is set in both branches, so a recycled row never keeps the previous form's
        // state.
        if (forms.get(position).isSurveyFormFilled()) {
            imgView.setImageResource(R.drawable.single_entry_form_filled);
        } else {
            imgView.setImageResource(R.drawable.single_entry_form);
        }
        return vi;
    }
}
