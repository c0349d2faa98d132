/*
 * Writes harvest totals into text views of the AddReceivedHarvestActivity reached through the load
 * task, formatting each number for the activity's locale. showQuantity and showAmount both write
 * to the same totalSkuQtyGradeText view.
 */
package app.harvest;

import app.util.NumberFormatUtils;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;

public class HarvestValueCallback implements NumberFormatUtils.DoubleCallback, HarvestQualityAdapter.QuantityChangeListener {
    public final AddReceivedHarvestActivity.LoadHarvestTask activityRef;

    public HarvestValueCallback(AddReceivedHarvestActivity.LoadHarvestTask task) {
        this.activityRef = task;
    }

    @Override
    public void showQuantity(Double d) {
        String s = NumberFormatUtils.formatDouble(d, activityRef.activity.getLocale());
        activityRef.activity.totalSkuQtyGradeText.setText(s);
    }

    @Override
    public void showAmount(Double d) {
        String s = NumberFormatUtils.formatDouble(d, activityRef.activity.getLocale());
        activityRef.activity.totalSkuQtyGradeText.setText(s);
    }

    @Override
    public void showTotals(Double d) {
        String s = NumberFormatUtils.formatDouble(d, activityRef.activity.getLocale());
        activityRef.activity.totalFinalQtyGradeText.setText(s);
        activityRef.activity.totalReceivedQtyGradeText.setText(s);
        // A null deduction counts as 0.
        float f = activityRef.activity.deductionValue.getFloat() == null ? 0f : activityRef.activity.deductionValue.getFloat();
        // The final total replaces the plain total set above. Example: d = 200 and a deduction of
        // 10 give a ratio of (100 - 10) / 100 = 0.9, so 180 is shown.
        double ratio = (100f - f) / 100f;
        double ratioQuantity = d * ratio;
        activityRef.activity.totalFinalQtyGradeText.setText(NumberFormatUtils.formatDouble(ratioQuantity, activityRef.activity.getLocale()));
    }
}
