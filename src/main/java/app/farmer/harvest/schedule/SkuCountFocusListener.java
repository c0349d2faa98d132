/*
 * Reports bag-count edits for one grade row. Gaining focus installs a single TextWatcher on the
 * bag-count field. The watcher parses each change with the activity's locale and reports the count
 * through the adapter's listener. Losing focus removes the watcher and drops the reference to it.
 */
package app.farmer.harvest.schedule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

import app.util.NumberFormatUtils;

import org.apache.commons.lang3.StringUtils;

public class SkuCountFocusListener implements View.OnFocusChangeListener {
    private final GradewiseBatchAdapter adapter;
    private final GradewiseBatchAdapter.GradewiseViewHolder holder;
    private final int position;
    private final GradewiseBatchItem item;
    private TextWatcher skuCountWatcher;

    public SkuCountFocusListener(GradewiseBatchAdapter adapter, GradewiseBatchAdapter.GradewiseViewHolder holder, int position, GradewiseBatchItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Any earlier watcher from this listener is removed first, so a second focus gain
            // leaves only one watcher attached.
            if (skuCountWatcher != null) {
                holder.skuCountInput.removeTextChangedListener(skuCountWatcher);
            }
            skuCountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rebinding gives the field a new focus listener. A watcher still attached
                    // after its listener was replaced ignores further edits instead of reporting
                    // them for an old position or item.
                    if (holder.skuCountInput.getOnFocusChangeListener() != SkuCountFocusListener.this) {
                        return;
                    }
                    // Empty text is read as "0", so clearing the field reports a count of 0.
                    String newVal = StringUtils.isEmpty(s.toString()) ? "0" : s.toString();
                    // Parsed with the activity's locale, the same way the quantity and price fields are.
                    Double count = NumberFormatUtils.parseNumber(newVal, adapter.activity.getLocale()).doubleValue();
                    adapter.listener.updateSkuCount(position, item.elnoTorHarvestScheduleGradeWiseId, count);
                }
            };
            holder.skuCountInput.addTextChangedListener(skuCountWatcher);
        } else if (skuCountWatcher != null) {
            holder.skuCountInput.removeTextChangedListener(skuCountWatcher);
            // Clearing the reference means the next focus gain has nothing old to remove.
            skuCountWatcher = null;
        }
    }
}
