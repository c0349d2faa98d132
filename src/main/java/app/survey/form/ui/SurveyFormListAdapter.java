/*
 * Shows one row per survey form for a single farmer, with the form's translated name and an icon
 * picked from eight drawables. Three facts pick the icon: single or multiple entry, SMS enabled or
 * not, and whether this farmer has any saved survey for the form. The count is queried through
 * FarmerSurvey on every bind, so the icon follows saved data whenever rows are rebound. A tap on
 * the icon hands the form to the listener field, which callers set after construction.
 */
package app.survey.form.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.surveyforms.additionInfo.FarmerSurveyFormListActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class SurveyFormListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor does not set this, so it must be assigned before any icon is tapped, since
     * the click handler calls it directly.
     */
    public OnFormSelectedListener listener;
    public BaseActivity activity;
    public List<SurveyFormMaster> forms;
    public int farmerId;

    public SurveyFormListAdapter(FarmerSurveyFormListActivity activity, List<SurveyFormMaster> forms, int farmerId) {
        this.activity = activity;
        this.forms = forms;
        this.farmerId = farmerId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurveyFormViewHolder holder = (SurveyFormViewHolder) viewHolder;
        SurveyFormMaster form = forms.get(i);
        holder.nameText.setText(form.getFormDisplayNameTrn());
        // Any count above zero selects a filled icon; for example a multiple-entry form with SMS
        // off and 2 saved surveys gets multi_entry_form_filled.
        int numberOfSurveys = FarmerSurvey.selectFarmerSurvey(activity, form.getSurveyFormId(), farmerId);
        if (!form.isMultipleDataCapture()) {
            if (form.isSmsEnable()) {
                holder.formImage.setImageResource(numberOfSurveys > 0 ? R.drawable.single_entry_form_filled_sms : R.drawable.single_entry_form_sms);
            } else {
                holder.formImage.setImageResource(numberOfSurveys > 0 ? R.drawable.single_entry_form_filled : R.drawable.single_entry_form);
            }
        } else {
            if (form.isSmsEnable()) {
                holder.formImage.setImageResource(numberOfSurveys > 0 ? R.drawable.multi_entry_form_filled_sms : R.drawable.multi_entry_form_sms);
            } else {
                holder.formImage.setImageResource(numberOfSurveys > 0 ? R.drawable.multi_entry_form_filled : R.drawable.multi_entry_form);
            }
        }

        // The lambda captures this bind's form, so each rebind replaces the handler with the
        // current row's form.
        holder.formImage.setOnClickListener(v -> listener.onFormSelected(form));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the item its layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.farmer_survey_form_item, viewGroup, false);
        return new SurveyFormViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public class SurveyFormViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView nameText;
        public ImageView formImage;

        public SurveyFormViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.farmer_survey_item);
            formImage = view.findViewById(R.id.Survey_formImage);
        }
    }

    @FunctionalInterface
    public interface OnFormSelectedListener {
        void onFormSelected(SurveyFormMaster form);
    }
}
