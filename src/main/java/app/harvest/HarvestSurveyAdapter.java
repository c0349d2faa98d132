/*
 * Binds a list of harvest-survey display models to rows that each show one attribute name beside
 * its value. The adapter only reads the list it is given; rows are created from the
 * harvest_survey_form_adapter layout and filled by position.
 */
package app.harvest;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.ElnoTorHarvestSurveyDataDisplayModel;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.HarvestDetailsFormActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter shows the attribute names and values of a harvest survey
 */

public class HarvestSurveyAdapter extends  RecyclerView.Adapter {

    public ArrayList<ElnoTorHarvestSurveyDataDisplayModel> items;


    public HarvestSurveyAdapter(HarvestDetailsFormActivity harvestDetailsFormActivity, List<ElnoTorHarvestSurveyDataDisplayModel> data) {
        // The list is cast, not copied, so callers must pass an ArrayList or this throws
        // ClassCastException. Later changes to that list show up here after a notify call.
        this.items = (ArrayList<ElnoTorHarvestSurveyDataDisplayModel>) data;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder is the only source of holders and always
        // builds a SurveyViewHolder.
        SurveyViewHolder surveyViewHolder = (SurveyViewHolder) holder;
        ElnoTorHarvestSurveyDataDisplayModel elnoTorHarvestSurveyDisplayModel = items.get(position);
        surveyViewHolder.nameView.setText(elnoTorHarvestSurveyDisplayModel.getAttributeName());
        surveyViewHolder.valueView.setText(elnoTorHarvestSurveyDisplayModel.getAttributeValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent,R.layout.harvest_survey_form_adapter, parent, false);
        return new SurveyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class SurveyViewHolder extends RecyclerView.ViewHolder{

        public AdvancedTextView nameView;
        public AdvancedTextView valueView;

        public SurveyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text on the stored views.
            nameView = (AdvancedTextView) itemView.findViewById(R.id.atvHarvestFormAttName);
            valueView = (AdvancedTextView) itemView.findViewById(R.id.atvHarvestFormAttValue);

        }
    }
}
