/*
 * Reports price-per-unit edits for one grade row. While the price field has focus, a TextWatcher
 * parses each change with the activity's locale and passes the price to the adapter's listener.
 * The watcher is removed on every focus change and a new one is added only when focus is gained.
 */
package app.farmer.harvest.schedule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

public class PricePerUnitFocusListener implements View.OnFocusChangeListener {
    private final GradewiseBatchAdapter adapter;
    private final GradewiseBatchAdapter.GradewiseViewHolder holder;
    private final GradewiseBatchItem item;
    private final int position;
    private TextWatcher priceWatcher;

    public PricePerUnitFocusListener(GradewiseBatchAdapter adapter, GradewiseBatchAdapter.GradewiseViewHolder holder, GradewiseBatchItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Removing first keeps at most one watcher from this listener on the field, whichever way
        // focus moves.
        holder.pricePerUnitInput.removeTextChangedListener(priceWatcher);
        if (hasFocus) {
            priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field is read as "0", so clearing the field reports a price of 0
                    // instead of failing to parse.
                    String newVal = StringUtils.isEmpty(s.toString()) ? "0" : s.toString();
                    Double quantity = holder.quantityInput.getDouble();
                    Double ppu = NumberFormatUtils.parseNumber(newVal, adapter.activity.getLocale()).doubleValue();
                    // Before the price is reported, the quantity field's current value is copied
                    // onto the item, so the item and the field agree at that point.
                    item.expectedQuantity = quantity;
                    adapter.listener.updatePricePerUnit(position, item.elnoTorHarvestScheduleGradeWiseId, ppu);
                }
            };
            holder.pricePerUnitInput.addTextChangedListener(priceWatcher);
        }
    }
}
