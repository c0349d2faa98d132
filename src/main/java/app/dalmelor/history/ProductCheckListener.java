/*
 * Handles a product checkbox in DalmeLorSearchAdapter. Only presses by the user count: the
 * product's selected flag and the name's boldness follow the new state, and the option is put into
 * the activity's galnoRelMap under its id.
 */
package app.dalmelor.history;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import app.dalmelor.listeners.UnScheduledPlanHolder;
import app.farmer.model.ApplicationOption;

public class ProductCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DalmeLorSearchAdapter.ProductViewHolder holder;
    public final ApplicationOption product;

    public ProductCheckListener(DalmeLorSearchAdapter.ProductViewHolder holder,
                                ApplicationOption product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed screens out setChecked calls made while binding, so only a user press changes
        // the option.
        if (buttonView.isPressed()) {
            if (isChecked) {
                product.selected = true;
                holder.nameText.setTypeface(null, Typeface.BOLD);
                ((UnScheduledPlanHolder) holder.adapter.listener).activity.galnoRelMap.put(product.id, product);
            } else {
                // Unchecking keeps the entry in galnoRelMap with selected false rather than
                // removing it.
                product.selected = false;
                holder.nameText.setTypeface(null, Typeface.NORMAL);
                ((UnScheduledPlanHolder) holder.adapter.listener).activity.galnoRelMap.put(product.id, product);
            }
        }
    }
}
