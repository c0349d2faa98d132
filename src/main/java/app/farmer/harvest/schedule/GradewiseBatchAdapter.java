/*
 * Shows one editable row per grade batch in a RecyclerView: grade name, optional batch number,
 * quantity, bag count and price per unit, with hints built from the unit and price-unit strings.
 * Binding fills the fields from each item, derives the bag count from the shared bag size and
 * reports it through GradewiseBatchListener. It then attaches new click and focus listeners that
 * carry the row's position and item. Those listeners read the adapter's package-visible fields
 * (activity, items, listener, bagSize) and report edits and deletions through the same listener.
 */
package app.farmer.harvest.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.farmer.form.FormTextUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GradewiseBatchAdapter extends RecyclerView.Adapter {
    BaseActivity activity;
    boolean readOnly;
    GradewiseBatchListener listener;

    List<GradewiseBatchItem> items;
    String unitName;
    String priceUnit;
    /**
     * May be null. Binding replaces a null with 0.0 and stores that back here, and any value of 0
     * or less leaves every bag count at 0.
     */
    Double bagSize = 0.0;

    public GradewiseBatchAdapter(BaseActivity activity, List<GradewiseBatchItem> items, String unitName, String priceUnit,  Double bagSize, boolean readOnly, GradewiseBatchListener listener) {
        this.items = items;
        this.activity = activity;
        this.unitName = unitName;
        this.priceUnit = priceUnit;
        this.bagSize = bagSize;
        this.readOnly = readOnly;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.item_list_add_harvest_gradewise, parent, false);
        return new GradewiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        GradewiseViewHolder holder = (GradewiseViewHolder) vh;
        GradewiseBatchItem item = items.get(position);
        if (item != null) {
            holder.plotName.setText(item.gradeName);
            if (!StringUtils.isEmpty(item.batchNumber)) {
                holder.batchDetailsText.setText(item.batchNumber);
                holder.batchGroup.setVisibility(View.VISIBLE);
            } else {
                holder.batchGroup.setVisibility(View.GONE);
            }

            if (item.expectedQuantity != null) {
                bagSize = bagSize == null ? 0.0 : bagSize;
                Double numBags = 0.0;
                // Example: expectedQuantity 105 with bagSize 50 gives 2.1, which rounds up to 3
                // bags. A bag size of 0 skips the division and leaves 0.
                if (bagSize > 0.0) {
                    numBags = Math.ceil(item.expectedQuantity / bagSize);
                }
                FormTextUtils.setFormattedDoubleInput(activity, numBags, holder.skuCountInput);
                // This runs on every bind, so when a row scrolls back into view its quantity and
                // bag count are reported again for the same position.
                listener.updateQuantityAndBags(position, item.expectedQuantity ,numBags);
            } else {
                // Fields are cleared explicitly because holders are recycled and would otherwise
                // keep text from another row.
                holder.skuCountInput.setText("");
            }

            if (item.price!= null) {
                FormTextUtils.setFormattedDoubleInput(activity, item.price, holder.pricePerUnitInput);
            } else {
                holder.pricePerUnitInput.setText("");
            }
            if (item.expectedQuantity != null) {
                FormTextUtils.setFormattedDoubleInput(activity, item.expectedQuantity, holder.quantityInput);
            } else {
                holder.quantityInput.setText("");
            }

            // Both strings must be non-empty. The hint is the formatted price-per-unit label
            // followed by the price unit in parentheses, for example label + " (" + priceUnit +
            // ")".
            if (!StringUtils.isEmpty(unitName) && !StringUtils.isEmpty(priceUnit)) {
                String ppuHint = FormTextUtils.concatThreeStrings(
                        FormTextUtils.newBuilderTwo(String.format(activity.getString(R.string.add_harvest_receipt_lbl_price_per_unit), unitName), " (").toString(),
                        priceUnit, ")");
                holder.pricePerUnitLayout.setHint(ppuHint);
            }

            if (!StringUtils.isEmpty(unitName)) {
                // Builds the quantity hint as the quantity label followed by the unit in
                // parentheses.
                StringBuilder quantityHint = new StringBuilder();
                FormTextUtils.appendStringResource(activity, R.string.quantitylabel, quantityHint, " (");
                FormTextUtils.appendAndSetHint(quantityHint, unitName, ")", holder.quantityLayout);
            }
            // The bag-count field is shown only for selected items.
            if (item.selected) {
                holder.skuCountInput.setVisibility(View.VISIBLE);
            } else {
                holder.skuCountInput.setVisibility(View.GONE);
            }

            // This runs after the selection check, so read-only mode hides the bag count even for
            // selected items, along with the price field and the delete icon.
            if (readOnly) {
                holder.pricePerUnitLayout.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.skuCountInput.setVisibility(View.GONE);
            }

            // New listeners are created on every bind, so each one carries this row's position and
            // item rather than those of an earlier row bound to the same holder.
            holder.deleteButton.setOnClickListener(new GradeDeleteClickListener(this, position, item));
            holder.quantityInput.setOnFocusChangeListener(new QuantityFocusListener(this, holder,item,position));
            holder.skuCountInput.setOnFocusChangeListener(new SkuCountFocusListener(this, holder, position, item));
            holder.pricePerUnitInput.setOnFocusChangeListener(new PricePerUnitFocusListener(this, holder, item, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    public class GradewiseViewHolder extends RecyclerView.ViewHolder {
        TextView plotName;
        TextView batchDetailsText;
        NumericEditText quantityInput;
        NumericEditText skuCountInput;
        NumericEditText pricePerUnitInput;
        TextInputLayout quantityLayout;
        TextInputLayout pricePerUnitLayout;
        ImageView deleteButton;
        Group batchGroup;

        public GradewiseViewHolder(View view) {
            super(view);
            plotName = (TextView) view.findViewById(R.id.plotNameTV);
            deleteButton = (ImageView) view.findViewById(R.id.deleteBatchIV);
            batchDetailsText = (TextView) view.findViewById(R.id.addHarvestBatchDetailsValueTextView);
            quantityInput = (NumericEditText) view.findViewById(R.id.addHarvestQuantityEditText);
            skuCountInput = (NumericEditText) view.findViewById(R.id.addHarvestNumberOfSKUEditText);
            pricePerUnitInput = (NumericEditText) view.findViewById(R.id.addHarvestPricePerUnitEditText);
            quantityLayout = (TextInputLayout) view.findViewById(R.id.addHarvestQuantityTextInputLayout);
            pricePerUnitLayout = (TextInputLayout) view.findViewById(R.id.addHarvestPricePerUnitTextInputLayout);
            batchGroup = (Group) view.findViewById(R.id.batchGroup);
        }
    }

    /**
     * Rows report edits and deletions through these callbacks. The grade-wise id identifies the
     * record and the position identifies the row. updateQuantityAndBags is called from binding;
     * the others are called from the focus and click listeners.
     */
    public interface GradewiseBatchListener {
        void updatePricePerUnit(int position, Integer elnoTorHarvestScheduleGradeWiseId, Double newVal);
        void updateQuantityAndBags(int position, Double quantity, Double newVal);
        void updateQuantity(int position, Integer elnoTorHarvestScheduleGradeWiseId, Double newVal);
        void updateSkuCount(int position, Integer elnoTorHarvestScheduleGradeWiseId, Double newVal);
        void deleteBatch(int position, Integer elnoTorHarvestScheduleGradeWiseId);
    }
}
