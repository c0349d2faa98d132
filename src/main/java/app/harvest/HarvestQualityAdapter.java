/*
 * Binds each harvest quality row's grade, received quantity, final quantity and bag count into a
 * list item. It installs text watchers that write edits back to the row's record and push running
 * totals through listener. The received quantity drives both derived values: the final quantity is
 * reduced by lossPercent, and the bag count is the quantity divided by the SKU capacity through
 * divideRoundUp. A Boolean view tag records whether a watcher has fired in that view, and it
 * decides which quantity is shown when the view is bound again.
 */
package app.harvest;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.obj.ElnoTorHarvestsQualityObj;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.util.NumberFormatUtils;

import java.util.List;

/**
 * Adapter for the quality rows of a received harvest. Each row edits a received quantity and a bag
 * count, and every edit pushes running totals to listener. updateRowTotal and updateRowQuantity
 * call listener without a null check, so it must be set, and must be a NumberFormatUtils.DoubleCallback,
 * before the first getView.
 */
public class HarvestQualityAdapter extends BaseAdapter {

    public List<ElnoTorHarvestsQualityObj> mList;
    public AddReceivedHarvestActivity mActivity;
    public QuantityChangeListener listener;
    /**
     * Null or 0.0 means no deduction; otherwise it is the percent removed, so 10 keeps 90%.
     */
    public Double lossPercent;
    /**
     * Its capacity is the divisor for the bag count; when sku is null, 0 is passed as the divisor.
     */
    public SKUTypeMaster sku;

    public HarvestQualityAdapter(AddReceivedHarvestActivity context, List<ElnoTorHarvestsQualityObj> listShown, Double lossPer, SKUTypeMaster objskuType) {
        mList = listShown;
        mActivity = context;
        this.sku = objskuType;
        lossPercent = lossPer;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public ElnoTorHarvestsQualityObj getItemAt(int position) {
        return mList.get(position);
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the underlying quality record's _id.
        return mList.get(position)
                .getElnoTorHarvestsQuality().get_id();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            convertView = inflater.inflate(R.layout.harvest_quality_list, parent, false);
        }

        // A fresh view starts with tag false; the cast to boolean further down needs a value here.
        if (null == convertView.getTag()) {
            convertView.setTag(false);
        }
        ElnoTorHarvestsQualityObj rowObj = mList.get(position);
        ElnoTorHarvestsQuality grwItem = rowObj.getElnoTorHarvestsQuality();

        final AdvancedTextView gradeText = convertView.findViewById(R.id.grade_tv);
        final NumericEditText etQty = convertView.findViewById(R.id.quantity_et);
        final AdvancedTextView finalQtyText = convertView.findViewById(R.id.finalQty_layout_grade);
        final NumericEditText bagsText = (NumericEditText) convertView.findViewById(R.id.bags_et);

        // The bag field takes plain integer digits only.
        bagsText.setInputType(InputType.TYPE_CLASS_NUMBER);

        final View finalConvertView = convertView;
        // Stores the typed quantity as the record's received quantity, then refreshes the totals,
        // this row's final quantity and its bag count.
        TextWatcher qtyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty or unparseable input gives null from getDouble and is stored as 0.0.
                grwItem.setReceivedQuantity(etQty.getDouble() == null ? 0.0d : etQty.getDouble());
                if (null != listener) {
                    ((NumberFormatUtils.DoubleCallback) listener).showTotals(getTotalReceivedQuantity());
                    ((NumberFormatUtils.DoubleCallback) listener).showQuantity(getTotalBags());
                }
                updateRowTotal(position, finalQtyText);
                // updateRowQuantity rewrites bagsText, which fires bagsTextWatcher, so the bag
                // totals are refreshed too.
                updateRowQuantity(position, bagsText);
                finalConvertView.setTag(true);
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The previous watcher is kept in a tag keyed by the field's id. It is removed first so
        // that a recycled view does not keep writing to the row it showed before.
        TextWatcher oldQtyWatcher = (TextWatcher) etQty.getTag(R.id.quantity_et);
        if (oldQtyWatcher != null) {
            etQty.removeTextChangedListener(oldQtyWatcher);
        }
        etQty.addTextChangedListener(qtyTextWatcher);
        etQty.setTag(R.id.quantity_et, qtyTextWatcher);


        TextWatcher bagsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The row is looked up again by the captured position on each change.
                ElnoTorHarvestsQualityObj rowObj = mList.get(position);
                ElnoTorHarvestsQuality grwItem = rowObj.getElnoTorHarvestsQuality();
                if (listener != null) {
                    // The typed bag count, or 0.0 when empty, goes to finalbags and then to the
                    // record, but only while listener is set.
                    rowObj.setFinalbags(bagsText.getDouble() == null ? 0.0d : bagsText.getDouble());
                    ((NumberFormatUtils.DoubleCallback) listener).showAmount(getTotalBagsInventory());
                    grwItem.setNoOfBagsInventoryReceived(rowObj.getFinalbags());
                }
                // Copies the record's bag count back onto finalbags, so both hold the same value
                // after either branch.
                ElnoTorHarvestsQualityObj rowObj1 = mList.get(position);
                ElnoTorHarvestsQuality grwItem1 = rowObj1.getElnoTorHarvestsQuality();
                grwItem1.setNoOfBagsInventoryReceived(grwItem1.getNoOfBagsInventoryReceived());
                rowObj1.setFinalbags(grwItem1.getNoOfBagsInventoryReceived());
                ((NumberFormatUtils.DoubleCallback) listener).showAmount(getTotalBagsInventory());
                finalConvertView.setTag(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Same replacement pattern as the quantity watcher, so each view has one bag watcher.
        TextWatcher oldBagsWatcher = (TextWatcher) bagsText.getTag(R.id.bags_et);
        if (oldBagsWatcher != null) {
            bagsText.removeTextChangedListener(oldBagsWatcher);
        }
        bagsText.addTextChangedListener(bagsTextWatcher);
        bagsText.setTag(R.id.bags_et, bagsTextWatcher);

        // A new focus listener on each bind, tied to this position's row object.
        bagsText.setOnFocusChangeListener(new BagFocusListener(this, bagsText, rowObj));


        Double rcvQty = grwItem.getReceivedQuantity() == null ? 0.0
                : grwItem.getReceivedQuantity();
        gradeText.setText(mActivity.getHelper().getQualityById(grwItem.getQualityId()).getQualityDescTrn());

        // After a watcher has fired in this view the received quantity is shown; otherwise the
        // record's actual quantity is shown.
        double netQty = (boolean) finalConvertView.getTag() == true ? rcvQty : grwItem
                .getActualQuantity();

        // setText fires the quantity watcher attached above. Binding therefore stores the shown
        // value as the received quantity, recomputes the totals and bag count, and sets the tag to
        // true.
        etQty.setText(NumberFormatUtils.formatDouble(netQty, mActivity.getLocale()));
        finalQtyText.setText(NumberFormatUtils.formatDouble(netQty, mActivity.getLocale()));

        // Bags are computed before the row total, and both read the received quantity just
        // written.
        updateRowQuantity(position, bagsText);
        updateRowTotal(position, finalQtyText);
        // Both values are parsed back from the displayed text, so they hold the loss-reduced and
        // formatted figures, not the raw ones.
        rowObj.setFinalqantity(NumberFormatUtils.parseNumber(finalQtyText.getText().toString(),mActivity.getLocale()).doubleValue());
        rowObj.setFinalbags(NumberFormatUtils.parseNumber(bagsText.getText().toString(),mActivity.getLocale()).doubleValue());

        // Binding ends with the row counted as unchanged, even if a setText above tripped a bag
        // watcher.
        rowObj.setSkuQtyChanged(false);
        return convertView;
    }

    /**
     * Null received quantities count as 0 and negative ones are replaced by the actual quantity.
     * For example, rows with 5, null and -1 (actual 3) sum to 8.
     */
    public final double getTotalReceivedQuantity() {
        double total = 0;
        int listSize = mList.size();
        for (int i = 0; i < listSize; i++) {
            ElnoTorHarvestsQuality grwItem = mList.get(i)
                    .getElnoTorHarvestsQuality();

            Double rcvQty = grwItem.getReceivedQuantity() == null ? 0.0
                    : grwItem.getReceivedQuantity();
            total += rcvQty < 0 ? grwItem.getActualQuantity() : rcvQty;
        }
        return total;
    }

    /**
     * Declares no methods; every call site casts it to NumberFormatUtils.DoubleCallback.
     */
    public interface QuantityChangeListener {
    }

    /**
     * Uses the same net rule as the total: null becomes 0, and a negative value falls back to the
     * actual quantity. With lossPercent 10 and net 200, the text shows 200 × 0.9 = 180.
     */
    public final void updateRowTotal(int position, AdvancedTextView finalQtyText) {

        ElnoTorHarvestsQuality grwItem = mList.get(position)
                .getElnoTorHarvestsQuality();
        Double rcvQty = grwItem.getReceivedQuantity() == null ? 0.0 : grwItem.getReceivedQuantity();
        double netQty = rcvQty < 0 ? grwItem.getActualQuantity() : rcvQty;

        double finalQty;
        if (lossPercent != null && lossPercent != 0.0) {
            double qty = netQty * ((100.0 - lossPercent) / 100);
            finalQty = qty;
        } else {
            finalQty = netQty;
        }
        finalQtyText.setText(NumberFormatUtils.formatDouble(finalQty, mActivity.getLocale()));

        ((NumberFormatUtils.DoubleCallback) listener).showTotals(getTotalReceivedQuantity());

    }

    /**
     * Sums the record bag counts over all rows; this is the figure reported through showQuantity.
     */
    public final double getTotalBags() {
        double totalbags = 0.0d;
        int listSize = mList.size();
        for (int i = 0; i < listSize; i++) {
            ElnoTorHarvestsQuality grwItem = mList.get(i).getElnoTorHarvestsQuality();
            double bags = grwItem.getNoOfBagsInventoryReceived();
            totalbags += bags;
        }
        return totalbags;
    }

    /**
     * The record first gets the unreduced count. The loss-reduced count is then shown, rounded up,
     * for example 10 bags with lossPercent 15 gives 8.5, shown as 9. Setting that text fires the
     * bag watcher, which, while listener is set, writes the shown count back to the record before
     * the total is reported.
     */
    public final void updateRowQuantity(int position, NumericEditText bagsEt) {
        ElnoTorHarvestsQuality grwItem = mList.get(position)
                .getElnoTorHarvestsQuality();
        Double rcvQty = grwItem.getReceivedQuantity() == null ? 0.0 : grwItem.getReceivedQuantity();
        double netQty = rcvQty < 0 ? grwItem.getActualQuantity() : rcvQty;
        double bagsInventory = NumberFormatUtils.divideRoundUp(netQty, sku != null ? sku.getCapacity() : 0);
        grwItem.setNoOfBagsInventoryReceived(bagsInventory);

        if (lossPercent != null && lossPercent != 0.0) {
            double qty = bagsInventory * ((100.0 - lossPercent) / 100);

            bagsEt.setText(NumberFormatUtils.formatNumericString("" + Math.ceil(qty), mActivity.getLocale()));
        } else {
            bagsEt.setText(NumberFormatUtils.formatDouble(bagsInventory, mActivity.getLocale()));
        }
        ((NumberFormatUtils.DoubleCallback) listener).showQuantity(getTotalBags());
    }


    /**
     * Sum of the record bag counts, reported through showAmount.
     */
    public final double getTotalBagsInventory() {
        double total = 0;
        int listSize = mList.size();
        for (int i = 0; i < listSize; i++) {
            ElnoTorHarvestsQuality grwItem = mList.get(i)
                    .getElnoTorHarvestsQuality();
            total += grwItem.getNoOfBagsInventoryReceived();
        }
        return total;


    }
}
