/*
 * RecyclerView adapter that lists HarvestRow entries in a confirmation dialog, one row per item in
 * items. Each bound row shows the received and net quantities formatted through FormTextUtils,
 * plus a quantity label with unitLabel in parentheses. The showGradeLabel flag decides for all
 * rows whether the grade name is shown.
 */
package app.harvest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.harvest.model.HarvestRow;

import java.util.List;

public class HarvestConfirmDialogAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    public List<HarvestRow> items;
    public boolean showGradeLabel;
    public String unitLabel;

    public HarvestConfirmDialogAdapter(BaseActivity activity, List<HarvestRow> items, boolean showGradeLabel, String unitLabel) {
        this.activity = activity;
        this.items = items;
        this.showGradeLabel = showGradeLabel;
        this.unitLabel = unitLabel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = FormTextUtils.inflateView(parent, R.layout.item_list_receive_harvest_confirm_dialog, parent, false);
        return new ConfirmViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfirmViewHolder viewHolder = (ConfirmViewHolder) holder;
        HarvestRow item = items.get(position);
        // With grades hidden, both the grade text and the divider are set GONE; the other branch
        // makes only the grade view visible, so the divider keeps whatever visibility the layout
        // or an earlier bind gave it.
        if (!showGradeLabel) {
            viewHolder.gradeView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.gradeView.setVisibility(View.VISIBLE);
            viewHolder.gradeView.setText(item.name);
        }
        // receivedQuantity is shown in the count view and netQuantity in the SKU value view.
        FormTextUtils.setFormattedDouble(activity, item.receivedQuantity, viewHolder.skuCountView);
        FormTextUtils.setFormattedDouble(activity, item.netQuantity, viewHolder.skuTypeValueView);
        // The label is built from the quantitylabel resource with "(" added by
        // appendStringResource, then the unit and a closing parenthesis; for unit kg it ends in
        // "(kg)".
        StringBuilder builder = new StringBuilder();
        FormTextUtils.appendStringResource(activity, R.string.quantitylabel, builder, "(");
        builder.append(unitLabel).append(")");
        viewHolder.skuTypeView.setText(builder.toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each row view once when the holder is created, so later binds reuse the same
     * references.
     */
    public class ConfirmViewHolder extends RecyclerView.ViewHolder {
        public TextView gradeView;
        public TextView skuTypeView;
        public TextView skuTypeValueView;
        public TextView skuCountView;
        public View dividerView;

        public ConfirmViewHolder(View view) {
            super(view);

            this.gradeView = view.findViewById(R.id.confirmDialogGradeTV);
            this.skuTypeView = view.findViewById(R.id.confirmDialogSKUTypeTV);
            this.skuTypeValueView = view.findViewById(R.id.confirmDialogSKUTypeValueTV);
            this.skuCountView = view.findViewById(R.id.confirmDialogNumberOfSKUValueTV);
            this.dividerView = view.findViewById(R.id.confirmDialogDividerLineView);
        }

    }
}
