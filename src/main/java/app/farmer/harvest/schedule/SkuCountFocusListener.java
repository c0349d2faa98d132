package app.farmer.harvest.schedule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

import org.apache.commons.lang3.StringUtils;

public class SkuCountFocusListener implements View.OnFocusChangeListener {
    private final GradewiseBatchAdapter adapter;
    private final GradewiseBatchAdapter.GradewiseViewHolder holder;
    private final int position;
    private final GradewiseBatchItem item;

    public SkuCountFocusListener(GradewiseBatchAdapter adapter, GradewiseBatchAdapter.GradewiseViewHolder holder, int position, GradewiseBatchItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Changes are watched only once the field has had focus, so text set during binding before
        // that is not reported.
        if (hasFocus) {
            holder.skuCountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text becomes "0", so the listener always receives a number.
                    String newVal = StringUtils.isEmpty(s.toString()) ? "0" : s.toString();
                    // Double.valueOf ignores locale, so the text must use a dot decimal separator.
                    // Any other form throws NumberFormatException.
                    adapter.listener.updateSkuCount(position, item.elnoTorHarvestScheduleGradeWiseId, Double.valueOf(newVal));
                }
            });
        }
    }
}
