/*
 * Binds each harvest record to a history row: date, sack count, SKU type, quantity with its unit,
 * batch number and survey form name. It also fills two nested lists: quality items through
 * QualityHistoryAdapter and survey attributes through HarvestAttributeAdapter. The harvests list
 * is the one passed in, not a copy, so HarvestScheduleFragment can append pages to it and call
 * notifyDataSetChanged to show them. A receipt icon opens HarvestHistoryPrintActivity for the
 * row's harvest, and it is shown only when a transaction number exists.
 */
package app.farmer.harvest.schedule;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HarvestScheduleAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by the constructor's argument, so the adapter always
     * reads the caller's list.
     */
    public List<ElnoTorHarvests> harvests = new ArrayList<ElnoTorHarvests>();
    public BaseActivity activity;
    /**
     * Reassigned on every bind that builds a nested list, so it holds only the manager made for
     * the most recent such row.
     */
    public LinearLayoutManager layoutManager;

    public HarvestScheduleAdapter(BaseActivity activity, List<ElnoTorHarvests> harvests) {
        this.harvests = harvests;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final HarvestViewHolder holder = (HarvestViewHolder) viewHolder;
        final ElnoTorHarvests harvest = harvests.get(i);
        // Each field below is written when its value is present and non-empty, or for
        // numbers, above zero, and cleared otherwise.
        if (harvest.getHarvestDate() != null && !harvest.getHarvestDate().isEmpty()) {
            holder.dateText.setText(DateUtils.formatDateTimeForDisplay(activity, harvest.getHarvestDate()));
        } else {
            holder.dateText.setText("");
        }
        // Sacks are checked for null before the comparison because the getter returns an object
        // that may be null. A count of zero or less shows as blank.
        if (harvest.getNoOfSacks() != null && harvest.getNoOfSacks() > 0) {
            FormTextUtils.setFormattedDouble(activity, harvest.getNoOfSacks(), holder.sacksText);
        } else {
            holder.sacksText.setText("");
        }
        if (harvest.getSkuTypeName() != null && !harvest.getSkuTypeName().isEmpty()) {
            holder.skuTypeText.setText(harvest.getSkuTypeName());
        } else {
            holder.skuTypeText.setText("");
        }
        // With a unit name, the label reads as the quantitylabel string followed by the unit in
        // brackets; unit kg gives "<quantitylabel> (kg) ". Without a unit name, the plain string
        // resource is used.
        if (harvest.getUnitNameTrn() != null && !harvest.getUnitNameTrn().isEmpty())
            holder.quantityLabel.setText(activity.getString(R.string.quantitylabel) + " (" + harvest.getUnitNameTrn() + ") ");
        else
            holder.quantityLabel.setText(R.string.quantitylabel);
        // A quantity of zero or less is shown blank, the same as a missing sack count.
        if (harvest.getHarvestQuantity() > 0) {
            FormTextUtils.setFormattedDouble(activity, harvest.getHarvestQuantity(), holder.quantityText);
        } else {
            holder.quantityText.setText("");
        }
        // The batch number and its label appear or vanish together. When the number is absent, the
        // text is hidden rather than cleared.
        if (harvest.getBatchNumber() != null && !harvest.getBatchNumber().isEmpty()) {
            holder.batchNumberText.setText(harvest.getBatchNumber());
            holder.batchNumberText.setVisibility(View.VISIBLE);
            holder.batchNumberLabel.setVisibility(View.VISIBLE);
        } else if (harvest.getBatchNumber() == null || harvest.getBatchNumber().isEmpty()) {
            holder.batchNumberText.setVisibility(View.GONE);
            holder.batchNumberLabel.setVisibility(View.GONE);
        }
        // Each bind builds a fresh QualityHistoryAdapter and LinearLayoutManager for the nested
        // list, since a RecyclerView needs a layout manager to lay out its items.
        if (harvest.getElnoTorHarvestQualityItems() != null && !harvest.getElnoTorHarvestQualityItems().isEmpty()) {
            holder.gradeTypeWrapper.setVisibility(View.VISIBLE);
            final QualityHistoryAdapter gradeHistoryAdapter = new QualityHistoryAdapter(activity, harvest.getElnoTorHarvestQualityItems());
            layoutManager = new LinearLayoutManager(activity);
            holder.gradeTypeRecycler.setLayoutManager(layoutManager);
            holder.gradeTypeRecycler.setAdapter(gradeHistoryAdapter);
        } else {
            holder.gradeTypeWrapper.setVisibility(View.GONE);
            // Removing the adapter keeps a recycled row from still holding the previous harvest's
            // quality items.
            holder.gradeTypeRecycler.setAdapter(null);
        }
        if (harvest.getSurveyFormName() != null && !harvest.getSurveyFormName().isEmpty()) {
            holder.surveyFormNameText.setText(harvest.getSurveyFormName());
            holder.surveyFormNameText.setVisibility(View.VISIBLE);
            holder.surveyFormLabel.setVisibility(View.VISIBLE);
        } else if (harvest.getSurveyFormName() == null || harvest.getSurveyFormName().isEmpty()) {
            holder.surveyFormNameText.setVisibility(View.GONE);
            holder.surveyFormLabel.setVisibility(View.GONE);
        }
        // Here the attribute list only decides whether the show button appears. The wrapper that
        // holds the list is opened and closed by that button.
        if (harvest.getHarvestAttributesList() != null && !harvest.getHarvestAttributesList().isEmpty()) {
            holder.showButton.setVisibility(View.VISIBLE);
            final HarvestAttributeAdapter historyAdapter = new HarvestAttributeAdapter(activity, harvest.getHarvestAttributesList());
            layoutManager = new LinearLayoutManager(activity);
            holder.attributesRecycler.setLayoutManager(layoutManager);
            holder.attributesRecycler.setAdapter(historyAdapter);
        } else {
            holder.showButton.setVisibility(View.GONE);
        }

        // toggles the survey attribute list
        holder.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.attributesWrapper.getVisibility() == View.VISIBLE) {
                    holder.attributesWrapper.setVisibility(View.GONE);
                    holder.showButton.setText(R.string.show);
                } else {
                    holder.attributesWrapper.setVisibility(View.VISIBLE);
                    holder.showButton.setText(R.string.hide);
                }
            }
        });

        // The receipt icon is offered only for harvests that have a transaction number.
        if (harvest.getTransactionNumber() != null && !harvest.getTransactionNumber().isEmpty()) {
            holder.receiptImage.setVisibility(View.VISIBLE);
        } else {
            holder.receiptImage.setVisibility(View.GONE);
        }

        // harvest is a final local, so the listener opens the record bound at that time. A later
        // rebind of this row replaces the listener with one for the new record.
        holder.receiptImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HarvestHistoryPrintActivity.class);
                // The print screen receives the harvest's _id under the key "elnoTorHarvestId".
                intent.putExtra("elnoTorHarvestId", harvest.get_id());
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = FormTextUtils.inflateView(viewGroup, R.layout.farmer_crop_harvest_schedule_history_list, viewGroup, false);
        return new HarvestViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return harvests.size();
    }

    /**
     * Looks up all row views once when the row is created, so binding only sets text, visibility
     * and adapters.
     */
    public class HarvestViewHolder extends RecyclerView.ViewHolder {
        public TextView quantityLabel, batchNumberLabel, surveyFormLabel, dateText, quantityText, sacksText, skuTypeText, batchNumberText, surveyFormNameText, showButton;
        public RecyclerView gradeTypeRecycler, attributesRecycler;
        public LinearLayout gradeTypeWrapper, attributesWrapper, attributesListWrapper;
        public ImageView receiptImage;

        public HarvestViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tvHarvestDate);
            skuTypeText = (TextView) itemView.findViewById(R.id.tvSkuType);
            sacksText = (TextView) itemView.findViewById(R.id.tvNoOfSku);
            quantityText = (TextView) itemView.findViewById(R.id.tvQuanity);
            batchNumberText = (TextView) itemView.findViewById(R.id.tvBatchNumber);
            surveyFormNameText = (TextView) itemView.findViewById(R.id.tvHarvestSurveyFormName);
            gradeTypeRecycler = (RecyclerView) itemView.findViewById(R.id.rv_gradeType);
            gradeTypeWrapper = (LinearLayout) itemView.findViewById(R.id.rv_gradeTypeWrapper);
            showButton = (TextView) itemView.findViewById(R.id.btnShow);
            attributesRecycler = (RecyclerView) itemView.findViewById(R.id.rv_surveyAttributes);
            attributesWrapper = (LinearLayout) itemView.findViewById(R.id.rv_surveyAttributesWrapper);
            attributesListWrapper = (LinearLayout) itemView.findViewById(R.id.llSurveyAttributesListWrapper);
            batchNumberLabel = (TextView) itemView.findViewById(R.id.tvBatchNumberLabel);
            surveyFormLabel = (TextView) itemView.findViewById(R.id.tvHarvestSurveyFormLabel);
            quantityLabel = (TextView) itemView.findViewById(R.id.quantityLabel);
            receiptImage = (ImageView) itemView.findViewById(R.id.tvReceipt);
        }
    }
}
