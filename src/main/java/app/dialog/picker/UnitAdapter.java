/*
 * Supplies capitalized unit names to a dropdown list widget and reports the chosen unit through
 * UnitSelectListener from inside getItemId.
 */
package app.dialog.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UnitAdapter extends BaseAdapter {
    public List<UnitMaster> units;
    public Context context;
    public UnitSelectListener listener;

    public UnitAdapter(List<UnitMaster> itemsObj, Context context) {
        this.units = itemsObj;
        this.context = context;
    }
    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int i) {
        return units.get(i);
    }

    /**
     * Notifies the listener with the unit at i on every call, then returns its id, so the listener
     * must be set first. A null or empty list returns 0 and notifies nobody.
     */
    @Override
    public long getItemId(int i) {
        long unitId = 0;
        if (units != null && !units.isEmpty()) {
            UnitMaster item = units.get(i);
            listener.onUnitSelected(item);
            unitId = item.getUnitId();
        }
        return unitId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a row only when the widget offers no view to reuse.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.material_auto_text_crop_down, viewGroup, false);
        }
        AdvancedTextView labelView = view.findViewById(R.id.auto_name);
        // Only the first letter is upper-cased; the rest of the name keeps its case.
        labelView.setText(StringUtils.capitalize(units.get(i).getUnitNameTrn()));
        return view;
    }

    public interface UnitSelectListener {
        void onUnitSelected(UnitMaster unitMaster);
    }
}
