/*
 * Keeps each line item and the three displayed totals in step with the standard-deduction
 * percentage typed into the activity's deduction field. A single text watcher parses the new
 * percentage and writes it into the activity. It then recomputes every row's net, received and
 * loss values through activity helpers, and refreshes the totals and the grade list. The
 * grade-wise and total-wise paths compute the same values; the total-wise path also stores the
 * percentage on totalWiseItem.
 */
package app.harvest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.harvest.model.HarvestRow;
import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * When the field first gains focus, a watcher is attached to the deduction field. On each edit it
 * recomputes every row and the three totals.
 */
public class QuantityFocusListener implements View.OnFocusChangeListener {

    public final EditReceiveHarvestActivity activity;
    /**
     * Per-instance guard that stops later focus gains from adding more watchers. Without it, each
     * focus gain would stack another watcher and repeat the recalculation on every keystroke.
     */
    private boolean deductionWatcherAdded;

    public QuantityFocusListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !deductionWatcherAdded) {
            deductionWatcherAdded = true;
            activity.standardDeductionValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //to do nothing
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //to do nothing
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String deductionStr = s.toString();
                    // Clearing the field counts as a deduction of zero, so an empty string never
                    // reaches the parser.
                    if (StringUtils.isEmpty(deductionStr)) {
                        deductionStr = "0";
                    }
                    // The activity's deduction is overwritten on each edit, parsed with the
                    // activity's locale. The confirm listener later compares this value with the
                    // tolerance.
                    activity.deductionPercentage = NumberFormatUtils.parseNumber(deductionStr, activity.getLocale()).doubleValue();

                    activity.skuLoaded = true;
                    if (activity.isGradeWise) {
                        Double recoverdQtyTotal = Double.valueOf(0);
                        Double skuTotal = Double.valueOf(0);
                        Double totalNetQty = Double.valueOf(0);
                        // There are three running sums. receivedTotal shows the sum of actual
                        // quantities, skuTotal the sum of converted received quantities, and
                        // netTotal the sum of net values. Net is computed again for the total
                        // rather than read back from the row.
                        for (HarvestRow skuLine : activity.lineItems) {
                            // Both net and received are derived from the row's actual quantity
                            // using the current deduction, and lossPercent records that deduction
                            // on the row.
                            skuLine.netQuantity = activity.netAfterDeduction(skuLine.actualQuantity);
                            skuLine.receivedQuantity = EditReceiveHarvestActivity.convertWithDeduction(activity, skuLine.actualQuantity);
                            skuLine.lossPercent = activity.deductionPercentage;
                            recoverdQtyTotal = FormTextUtils.addBoxedDouble(skuLine.actualQuantity, recoverdQtyTotal);
                            skuTotal = FormTextUtils.addBoxedDouble(skuLine.receivedQuantity, skuTotal);
                            totalNetQty = activity.netAfterDeduction(skuLine.actualQuantity) + totalNetQty;
                        }
                        FormTextUtils.setFormattedReceivedDouble(activity, skuTotal, activity.skuTotal);
                        FormTextUtils.setFormattedReceivedDouble(activity, totalNetQty, activity.netTotal);
                        FormTextUtils.setFormattedReceivedDouble(activity, recoverdQtyTotal, activity.receivedTotal);
                        // The grade adapter may not exist yet. When it does, it is told to redraw
                        // so rows show the new values.
                        if (null != activity.gradeAdapter) {
                            activity.gradeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Only this path records the percentage on totalWiseItem; the loop below
                        // matches the grade-wise one.
                        activity.totalWiseItem.standardDeductionPercentage = activity.deductionPercentage;
                        Double recoverdQtyTotal = Double.valueOf(0);
                        Double skuTotal = Double.valueOf(0);
                        Double netQty = Double.valueOf(0);
                        for (HarvestRow skuLine : activity.lineItems) {
                            skuLine.netQuantity = activity.netAfterDeduction(skuLine.actualQuantity);
                            skuLine.receivedQuantity = EditReceiveHarvestActivity.convertWithDeduction(activity, skuLine.actualQuantity);
                            skuLine.lossPercent = activity.deductionPercentage;
                            recoverdQtyTotal = FormTextUtils.addBoxedDouble(skuLine.actualQuantity, recoverdQtyTotal);
                            skuTotal = FormTextUtils.addBoxedDouble(skuLine.receivedQuantity, skuTotal);
                            netQty = activity.netAfterDeduction(skuLine.actualQuantity) + netQty;
                        }
                        FormTextUtils.setFormattedReceivedDouble(activity, skuTotal, activity.skuTotal);
                        FormTextUtils.setFormattedReceivedDouble(activity, netQty, activity.netTotal);
                        FormTextUtils.setFormattedReceivedDouble(activity, recoverdQtyTotal, activity.receivedTotal);
                        if (null != activity.gradeAdapter) {
                            activity.gradeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

}
