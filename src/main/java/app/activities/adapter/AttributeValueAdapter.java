/*
 * Drop-down adapter over AttributeValueMaster entries. Each row is an AdvancedTextView showing the
 * value's translated text at a fixed height. Item ids are the values' attribute value ids rather
 * than positions.
 */
package app.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class AttributeValueAdapter extends BaseAdapter {
    public List<AttributeValueMaster> values;
    public Context context;
    public final int dropdownHeight;

    public AttributeValueAdapter(Context context, List<AttributeValueMaster> values) {
        this.context = context;
        // The height is 70 dp converted to pixels and truncated by the int cast: density 2.0 gives
        // 140 px, density 1.5 gives 105.
        final float scale = context.getResources().getDisplayMetrics().density;
        this.dropdownHeight= (int) (70* scale);
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    /**
     * Returns the same entry as getItem, but typed, so callers need no cast.
     */
    public AttributeValueMaster getAttributeValue(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return values.get(position).getAttributeValueId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AdvancedTextView textview;

        // A recycled view is reused. Height and text are set on every call, so no earlier row's
        // text remains.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
            textview = (AdvancedTextView) view.findViewById(R.id.auto_name);
        } else {
            textview = (AdvancedTextView) view.findViewById(R.id.auto_name);
        }
        textview.setHeight(dropdownHeight);
        textview.setText(values.get(position).getValueTrn());
        return view;
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }
}
