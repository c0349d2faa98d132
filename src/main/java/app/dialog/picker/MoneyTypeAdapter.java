/*
 * Supplies money type names to a dropdown list widget, one reused row view per entry. Selection is
 * reported through MoneyTypeSelectListener from inside getItemId.
 */
package app.dialog.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class MoneyTypeAdapter extends BaseAdapter {
    public List<MoneyTypeMaster> moneyTypes;
    public Context context;
    public MoneyTypeSelectListener listener;

    public MoneyTypeAdapter(List<MoneyTypeMaster> itemsObj, Context context) {
        this.moneyTypes = itemsObj;
        this.context = context;
    }
    @Override
    public int getCount() {
        return moneyTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return moneyTypes.get(i);
    }

    /**
     * Each call notifies the listener with the entry at i, so every id request from the widget
     * counts as a selection. The listener must be set first. A null or empty list returns 0
     * without notifying.
     */
    @Override
    public long getItemId(int i) {
        long moneyTypeId = 0;
        if (moneyTypes != null && !moneyTypes.isEmpty()) {
            MoneyTypeMaster item = moneyTypes.get(i);
            listener.onMoneyTypeSelected(item);
            moneyTypeId = item.getMoneyTypeId();
        }
        return moneyTypeId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a row only when the widget offers no view to reuse.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.material_auto_text_crop_down, viewGroup, false);
        }
        AdvancedTextView labelView = view.findViewById(R.id.auto_name);
        labelView.setText(moneyTypes.get(i).getMoneyTypeName());
        return view;
    }

    public interface MoneyTypeSelectListener {
        void onMoneyTypeSelected(MoneyTypeMaster moneyTypeMaster);
    }
}
