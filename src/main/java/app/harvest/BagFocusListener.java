package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.core.entity.obj.ElnoTorHarvestsQualityObj;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * The adapter argument is not kept. Each focus gain attaches another watcher to the same field.
 */
public class BagFocusListener implements View.OnFocusChangeListener {
    public final NumericEditText bagsText;
    public final ElnoTorHarvestsQualityObj rowObj;

    public BagFocusListener(HarvestQualityAdapter adapter, NumericEditText bagsText, ElnoTorHarvestsQualityObj rowObj) {
        this.bagsText = bagsText;
        this.rowObj = rowObj;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Attached only once focus arrives, so text set during binding beforehand does not flag
        // the row.
        if (hasFocus) {
            bagsText.addTextChangedListener(new BagTextWatcher(this));
        }
    }
}
