/*
 * Marks a quality row's SKU quantity as changed when its bag-count field is edited while focused.
 * It pairs with a BagTextWatcher, which reaches the row through this listener's public rowObj.
 */
package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.core.entity.obj.ElnoTorHarvestsQualityObj;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * The adapter argument is not kept. The watcher is attached on focus gain and detached on focus loss.
 */
public class BagFocusListener implements View.OnFocusChangeListener {
    /**
     * Public so the BagTextWatcher built below can read rowObj through this listener.
     */
    public final NumericEditText bagsText;
    public final ElnoTorHarvestsQualityObj rowObj;
    private BagTextWatcher watcher;

    public BagFocusListener(HarvestQualityAdapter adapter, NumericEditText bagsText, ElnoTorHarvestsQualityObj rowObj) {
        this.bagsText = bagsText;
        this.rowObj = rowObj;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Created once, on the first focus gain, and reused for every later one.
            if (watcher == null) {
                watcher = new BagTextWatcher(this);
            }
            // Removing before adding keeps a second focus gain from attaching the same watcher
            // twice.
            bagsText.removeTextChangedListener(watcher);
            bagsText.addTextChangedListener(watcher);
        } else if (watcher != null) {
            bagsText.removeTextChangedListener(watcher);
        }
    }
}
