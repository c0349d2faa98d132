package app.harvest.details;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * On focus, attaches a watcher to the received-quantity field. The watcher recomputes the row's
 * net quantity and SKU count and reports the received value to the activity. The watcher is
 * removed again when focus changes, so at most one is attached.
 */
public class NetQtyFocusListener implements View.OnFocusChangeListener {
    public final HarvestDetailsAdapter adapter;
    public final HarvestDetailsAdapter.DetailsViewHolder holder;
    public final int position;
    private TextWatcher watcher;

    public NetQtyFocusListener(HarvestDetailsAdapter adapter, HarvestDetailsAdapter.DetailsViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (watcher != null) {
            holder.receivedQuantityEdit.removeTextChangedListener(watcher);
            watcher = null;
        }
        if (hasFocus) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {

                        String text = s.toString();
                        if (!StringUtils.isEmpty(text)) {

                            // Parsed with the activity locale. Cleared text takes the else branch
                            // and reports 0 instead.
                            Double rcvd = NumberFormatUtils.parseNumber(text,adapter.activity.getLocale()).doubleValue();
                            // Net = received × (100 − lossPercent) / 100. For example, 120 at a
                            // 25% loss gives 90. The row's lossPercent must be non-null, because
                            // unboxing null throws.
                            Double netQty = rcvd * ((100.0 - adapter.rows.get(position).lossPercent) / 100);

                            // the divisor is this row's lastQuantity, stored on the adapter; an
                            // unset one is stored as zero
                            adapter.lastNetQuantity = adapter.rows.get(position).lastQuantity != null ? adapter.rows.get(position).lastQuantity.doubleValue() : 0.0D;
                            double skucount = netQty;
                            // SKU count = net ÷ lastNetQuantity, computed by divideRoundUp.
                            skucount = (double) NumberFormatUtils.divideRoundUp(skucount, adapter.lastNetQuantity);

                            holder.netQuantityText.setText(NumberFormatUtils.formatNumericString(String.valueOf(netQty), adapter.activity.getLocale()));
                            holder.skuEdit.setText(NumberFormatUtils.formatNumericString(String.valueOf(skucount), adapter.activity.getLocale()));

                            ((EditReceiveHarvestActivity.DetailsCallback) adapter.listener).updateReceivedQuantity(position, rcvd);

                        } else {
                            // Empty text shows zeros in both fields and reports 0 received.
                            holder.netQuantityText.setText(String.valueOf(0.0));
                            holder.skuEdit.setText(String.valueOf(0.0));

                            ((EditReceiveHarvestActivity.DetailsCallback) adapter.listener).updateReceivedQuantity(position, 0.0);
                        }
                    }
                }
            };
            holder.receivedQuantityEdit.addTextChangedListener(watcher);
        }
    }
}
