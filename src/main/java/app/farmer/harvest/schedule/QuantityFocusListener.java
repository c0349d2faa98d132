/*
 * Reports quantity edits for one grade row and keeps its bag count in step. While the quantity
 * field has focus, a TextWatcher parses each change with the activity's locale. It derives the bag
 * count by rounding quantity divided by the adapter's bag size upward, and stores the price and
 * the bag count on the item. It then reports the quantity to the listener and writes the bag count
 * into its field. The watcher is removed again when focus is lost.
 */
package app.farmer.harvest.schedule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

public class QuantityFocusListener implements View.OnFocusChangeListener {
    private final GradewiseBatchAdapter adapter;
    private final GradewiseBatchAdapter.GradewiseViewHolder holder;
    private final GradewiseBatchItem item;
    private final int position;
    private TextWatcher quantityWatcher;

    public QuantityFocusListener(GradewiseBatchAdapter adapter, GradewiseBatchAdapter.GradewiseViewHolder holder, GradewiseBatchItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The old watcher is removed before a new one is added, so repeated focus gains do not
            // stack watchers on the field.
            holder.quantityInput.removeTextChangedListener(quantityWatcher);
            quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String quantityText = StringUtils.isEmpty(s.toString()) ? "0" : s.toString();
                    Double n_quantity = NumberFormatUtils.parseNumber(quantityText, adapter.activity.getLocale()).doubleValue();
                    // Example: 120 with a bag size of 50 gives 2.4, which rounds up to 3. An empty
                    // field reads as 0, which gives 0 bags when the bag size is positive.
                    Double numBags = Math.ceil(n_quantity / adapter.bagSize);
                    Double pricePerUnit = holder.pricePerUnitInput.getDouble();
                    // The price field's current value is copied onto the item along with the bag
                    // count, so the item reflects both fields at this point.
                    item.price = pricePerUnit;
                    item.numberOfSKUs = numBags;
                    adapter.listener.updateQuantity(position, item.elnoTorHarvestScheduleGradeWiseId, n_quantity);
                    FormTextUtils.setFormattedDoubleInput(adapter.activity, numBags, holder.skuCountInput);
                }
            };
            holder.quantityInput.addTextChangedListener(quantityWatcher);
        } else {
            holder.quantityInput.removeTextChangedListener(quantityWatcher);
        }
    }
}
