/*
 * Spinner callback for SampleFragment's dropdown parameters. It gives each bound spinner an option
 * adapter, adds a select-label placeholder at position 0 of the same option list, and tracks the
 * selection in the fragment's selectedOption.
 */
package app.briritor.history;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.quality.adapter.SpinnerOptionAdapter;
import app.util.FormViewFactory;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;

import java.util.List;

public class SpinnerSelectionListener implements FormViewFactory.SpinnerListener {
    public final SampleFragment fragment;

    public SpinnerSelectionListener(SampleFragment sampleFragment) {
        this.fragment = sampleFragment;
    }

    @Override
    public void onSpinnerBound(Spinner spinner, Object obj) {
        // The adapter keeps this list by reference, so the placeholder added after setAdapter
        // still shows as the first item. The list passed in is changed in place.
        List list = (List) obj;
        spinner.setAdapter(new SpinnerOptionAdapter(this.fragment.activity, list));
        QualityParametersOptions qualityParametersOptions = new QualityParametersOptions();
        qualityParametersOptions.setOptionValue(this.fragment.getString(R.string.selectLabel));
        list.add(0, qualityParametersOptions);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                SpinnerSelectionListener.this.fragment.selectedOption = (QualityParametersOptions) adapterView.getAdapter().getItem(i);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                SpinnerSelectionListener.this.fragment.selectedOption = null;
            }
        });
    }
}
