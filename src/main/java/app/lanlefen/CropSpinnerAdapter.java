/*
 * Supplies Crops entries to a spinner. Item ids are crop type ids. Each row shows "name-type" in
 * translated text, or only the type text for the placeholder entry.
 */
package app.lanlefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class CropSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public final Context context;
    public final List<Crops> crops;

    public CropSpinnerAdapter(Context context, List<Crops> crops) {
        this.crops = crops;
        this.context = context;
    }

    public int getCount() {
        return this.crops.size();
    }

    public Object getItem(int i) {
        return this.crops.get(i);
    }

    public long getItemId(int i) {
        // Duplicate type ids in the list give duplicate item ids.
        return (long) this.crops.get(i).getCropTypeId();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the passed row when there is one and inflates a new row only when none is given.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.sharedautotextdropdownlist, viewGroup, false);
        }
        AdvancedTextView autoTextView = view.findViewById(R.id.auto_name);
        // An entry whose translated type text equals the 'select' string is the placeholder and
        // shows that text alone; the others show translated name and type, e.g. 'Rice-Basmati'.
        if (this.crops.get(i).getCropTypeDescTrn().equals(this.context.getString(R.string.select))) {
            autoTextView.setText(this.crops.get(i).getCropTypeDescTrn());
        } else {
            autoTextView.setText(this.crops.get(i).getCropNameTrn() + "-" + this.crops.get(i).getCropTypeDescTrn());
        }
        return view;
    }
}
