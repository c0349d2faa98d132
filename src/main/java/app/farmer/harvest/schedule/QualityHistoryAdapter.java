/*
 * Displays the received quality records for a harvest, one row each, showing bag count, quantity,
 * unit label, batch number and grade description. Rows are inflated through the shared helper, and
 * each row's views are found once in the holder. Binding only reads the list and never reports
 * back.
 */
package app.farmer.harvest.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem;

import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * Binds received quality entries. Fields with no usable value are cleared, so a recycled row
 * does not show values from another entry.
 */
public class QualityHistoryAdapter extends RecyclerView.Adapter {
    BaseActivity activity;
    List<ElnoTorHarvestQualityItem> items;

    public QualityHistoryAdapter(BaseActivity activity, List<ElnoTorHarvestQualityItem> items) {
        this.activity = activity;
        this.items =items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.farmer_crop_harvest_schedule_quality_history_list, parent, false);
        return new QualityHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        QualityHistoryViewHolder holder = (QualityHistoryViewHolder) vh;
        ElnoTorHarvestQualityItem item = items.get(position);

        // A count of zero or less is shown as an empty field rather than "0". actualBags is cast
        // to double only so it can go through the shared formatter.
        if (item.actualBags > 0) {
            FormTextUtils.setFormattedDouble(activity, (double) item.actualBags, holder.skuCountText);
        } else {
            holder.skuCountText.setText("");
        }
        // The same rule applies to quantity: 0.0 or a negative value leaves the field blank.
        if (item.actualQuantity > 0.0) {
            FormTextUtils.setFormattedDouble(activity, item.actualQuantity, holder.quantityText);
        } else {
            holder.quantityText.setText("");
        }

        if (item.getUnitNameTrn() !=null && !item.getUnitNameTrn().isEmpty()) {
            // The label is the quantity label, the unit in parentheses and a trailing space, for
            // example label + " (kg) ". When the unit is null or empty, the label keeps its
            // existing text.
            holder.quantityLabel.setText(activity.getString(R.string.quantitylabel) + " (" + item.getUnitNameTrn() + ") ");
        }
        // The batch number and its label appear and disappear together. The else-if condition is
        // the exact opposite of the if, so one of the two branches always runs.
        if (item.batchNumber != null && !item.batchNumber.isEmpty()) {
            holder.batchNumberText.setText(item.batchNumber);
            holder.batchNumberText.setVisibility(View.VISIBLE);
            holder.batchNumberLabel.setVisibility(View.VISIBLE);
        } else if (item.batchNumber == null || item.batchNumber.isEmpty()) {
            holder.batchNumberText.setVisibility(View.GONE);
            holder.batchNumberLabel.setVisibility(View.GONE);
        }
        // A missing description clears the grade text, so a recycled row shows no grade from an
        // earlier entry.
        if (item.qualityDesc != null && !item.qualityDesc.isEmpty()) {
            holder.gradeText.setText(item.qualityDesc);
        } else {
            holder.gradeText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's six text views, found once for each created view.
     */
    public class QualityHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView skuCountText;
        TextView quantityText;
        TextView batchNumberText;
        TextView gradeText;
        TextView batchNumberLabel;
        TextView quantityLabel;

        public QualityHistoryViewHolder(View view) {
            super(view);
            skuCountText = (TextView) view.findViewById(R.id.tvNoOfSku);
            quantityText = (TextView) view.findViewById(R.id.tvQuanity);
            batchNumberText = (TextView) view.findViewById(R.id.tvBatchNumber);
            gradeText = (TextView) view.findViewById(R.id.tvGrade);
            batchNumberLabel = (TextView) view.findViewById(R.id.tvBatchNumberLabel);
            quantityLabel = (TextView) view.findViewById(R.id.quantityLabel);
        }
    }
}
