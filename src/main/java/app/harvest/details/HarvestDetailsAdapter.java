/*
 * Shows each edited harvest line item's SKU type, received quantity, net quantity and SKU count.
 * On every bind it copies the row's receivedQuantity into the activity's lineItems entry, and into
 * either its grade-wise entry or its total-wise item. Edits go through per-bind focus listeners:
 * NetQtyFocusListener on the received field and SkuFocusListener on the SKU field. listener must
 * be an EditReceiveHarvestActivity.DetailsCallback, and lineItems (plus gradeWiseItems in
 * grade-wise mode) needs an entry at every bound position.
 */
package app.harvest.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.farmer.form.FormTextUtils;
import app.harvest.model.HarvestRow;
import app.util.NumberFormatUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HarvestDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseActivity activity;
    public List<HarvestRow> rows;
    public DetailsListener listener;
    /**
     * Overwritten by each bound row's lastQuantity, so it holds the value of whichever row was
     * bound last.
     */
    public Double lastNetQuantity;

    public HarvestDetailsAdapter(BaseActivity activity, List<HarvestRow> rows, Double qty, DetailsListener listener) {
        this.rows = rows;
        this.listener = listener;
        this.activity = activity;
        lastNetQuantity = qty;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.item_receive_harvest_details, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailsViewHolder viewHolder = (DetailsViewHolder) holder;
        HarvestRow row = rows.get(position);
        // A null row skips all binding and syncing, so a recycled holder keeps the text it showed
        // before.
        if (row != null) {
            lastNetQuantity = row.lastQuantity;
            // Rows with no name, or marked selected, show the picker view; the rest show plain
            // text.
            if (StringUtils.isEmpty(row.name) || row.selected) {

                viewHolder.skuTypeText.setVisibility(View.GONE);
                viewHolder.skuTypeView.setVisibility(View.VISIBLE);
                // The drop-down arrow appears only when there is a name to show.
                if (!StringUtils.isEmpty(row.name)) {
                    viewHolder.skuTypeView.setText(row.name);
                    viewHolder.skuTypeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_drop_down, 0);
                } else {
                    viewHolder.skuTypeView.setText("");
                    viewHolder.skuTypeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                viewHolder.skuTypeText.setVisibility(View.VISIBLE);
                viewHolder.skuTypeView.setVisibility(View.GONE);
            }
            viewHolder.skuTypeText.setText(row.name);
            // The received field shows actualQuantity and the SKU field shows receivedQuantity; in
            // this package receivedQuantity is the SKU count.
            viewHolder.receivedQuantityEdit.setText(NumberFormatUtils.formatDouble(row.actualQuantity,activity.getLocale()));
            FormTextUtils.setFormattedDouble(activity, row.netQuantity, viewHolder.netQuantityText);
            viewHolder.skuEdit.setText(NumberFormatUtils.formatDouble(row.receivedQuantity,activity.getLocale()));
        }

        // Each bind pushes the row's count into the activity's records, overwriting whatever was
        // stored there for this position.
        if (row != null) {
            DetailsListener listener = this.listener;
            Double receivedQty = row.receivedQuantity;
            HarvestRow item = ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.lineItems.get(position);
            item.receivedQuantity = receivedQty;
            ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.lineItems.set(position, item);
            if (((EditReceiveHarvestActivity.DetailsCallback) listener).activity.isGradeWise) {
                ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.gradeWiseItems.get(position).numberOfSKUs = receivedQty;
            } else {
                ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.totalWiseItem.numberOfSKUs = receivedQty;
            }
        }
        // New listeners on every bind capture the current position, replacing those from the
        // holder's earlier binding.
        viewHolder.skuTypeView.setOnClickListener(new DetailsItemClickListener(this, position));

        viewHolder.receivedQuantityEdit.setOnFocusChangeListener(new NetQtyFocusListener(this, viewHolder, position));

        viewHolder.skuEdit.setOnFocusChangeListener(new SkuFocusListener(this, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    public interface DetailsListener {

    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView skuTypeText;
        public TextView netQuantityText;
        public EditText skuEdit;
        public EditText receivedQuantityEdit;

        public AdvancedEditText skuTypeView;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            this.skuTypeText = itemView.findViewById(R.id.receiveHarvestDetailsItemSkyTypeTV);
            this.netQuantityText = itemView.findViewById(R.id.receiveHarvestDetailsItemNetQtyTV);
            this.skuEdit = itemView.findViewById(R.id.receiveHarvestDetailsItemSKUsET);
            this.receivedQuantityEdit = itemView.findViewById(R.id.receiveHarvestDetailsItemReceivedQtyET);
            this.skuTypeView = itemView.findViewById(R.id.atvSkutype);
        }
    }
}
