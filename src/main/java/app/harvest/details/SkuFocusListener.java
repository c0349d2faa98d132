/*
 * Saves each edit of the SKU count field into the activity's records while the field has focus.
 * The parsed value becomes receivedQuantity on this position's lineItems entry, and numberOfSKUs
 * on either its grade-wise entry or the total-wise item. The sum of receivedQuantity over all line
 * items is then shown in the activity's skuTotal view.
 */
package app.harvest.details;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.farmer.form.FormTextUtils;
import app.harvest.model.HarvestRow;
import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

public class SkuFocusListener implements View.OnFocusChangeListener {
    public final HarvestDetailsAdapter adapter;
    public final HarvestDetailsAdapter.DetailsViewHolder holder;
    public final int position;
    private TextWatcher skuWatcher;

    public SkuFocusListener(HarvestDetailsAdapter adapter, HarvestDetailsAdapter.DetailsViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // Drops any watcher left from an earlier focus gain before a new one is made.
            holder.skuEdit.removeTextChangedListener(skuWatcher);
            skuWatcher = new TextWatcher() {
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
                        // Empty text writes nothing, so clearing the field keeps the last stored
                        // count.
                        if (!StringUtils.isEmpty(text)) {
                            // Parsed with the activity's locale, matching how the field was
                            // formatted when bound.
                            Double val = NumberFormatUtils.parseNumber(text,adapter.activity.getLocale()).doubleValue();
                            HarvestDetailsAdapter.DetailsListener listener = adapter.listener;
                            int position = SkuFocusListener.this.position;
                            HarvestRow item = ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.lineItems.get(position);
                            item.receivedQuantity = val;
                            ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.lineItems.set(position, item);
                            if (((EditReceiveHarvestActivity.DetailsCallback) listener).activity.isGradeWise) {
                                ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.gradeWiseItems.get(position).numberOfSKUs = val;
                            } else {
                                ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.totalWiseItem.numberOfSKUs = val;
                            }

                            Double totalData = 0.0;
                            Double productAmt = 0.0;
                            Double totalBags = 0.0;
                            // productAmt sums each line item's receivedQuantity; that sum is the
                            // one shown. For example, counts 3, 4 and 5 show 12.
                            for (HarvestRow items : ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.lineItems) {
                                totalData = FormTextUtils.addBoxedDouble(items.actualQuantity, totalData);
                                productAmt = FormTextUtils.addBoxedDouble(items.receivedQuantity, productAmt);
                                totalBags = totalBags + ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.netAfterDeduction(items.actualQuantity);
                            }
                            FormTextUtils.setFormattedDouble(((EditReceiveHarvestActivity.DetailsCallback) listener).activity, productAmt, ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.skuTotal);

                        }
                    }
                }
            };
            holder.skuEdit.addTextChangedListener(skuWatcher);
        } else {
            // With the watcher removed, text the other listeners set on this field while it lacks
            // focus is not written back.
            holder.skuEdit.removeTextChangedListener(skuWatcher);
            skuWatcher = null;
        }
    }
}
