/*
 * Spinner adapter over a list of quality parameter options, used by SpinnerSelectionListener. It
 * reads the list it was given directly, so later changes to that list show up in the count and the
 * items.
 */
package app.quality.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class SpinnerOptionAdapter extends BaseAdapter implements SpinnerAdapter {
    public List<QualityParametersOptions> options;
    public BaseActivity activity;

    public SpinnerOptionAdapter(BaseActivity baseActivity, List<QualityParametersOptions> qualityParametersOptions) {
        this.options = qualityParametersOptions;
        this.activity = baseActivity;
    }

    public int getCount() {
        return this.options.size();
    }

    public Object getItem(int i) {
        return this.options.get(i);
    }

    /**
     * Uses the option's id as the item id, or 0 when that id is null.
     */
    public long getItemId(int i) {
        if (this.options.get(i).getQualityParameterOptionsId() != null) {
            return (long) this.options.get(i).getQualityParameterOptionsId().intValue();
        }
        return 0;
    }

    /**
     * Reuses the given view when there is one and inflates a row only otherwise. BaseAdapter's
     * default drop-down view also comes from this method, so dropdown rows look the same.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.sharedautotextdropdownlist, viewGroup, false);
        }
        ((AdvancedTextView) view.findViewById(R.id.auto_name)).setText(this.options.get(i).getOptionValueTrn());
        return view;
    }
}
