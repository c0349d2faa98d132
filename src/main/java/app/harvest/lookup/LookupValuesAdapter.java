/*
 * Feeds a list of lookup values to a spinner or list. Each row shows the value's text in a shared
 * dropdown row layout, and the item id is the value's lookup value id. A row is inflated only when
 * no recycled view is supplied.
 */
package app.harvest.lookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class LookupValuesAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private List<LookupValues> values;

    public LookupValuesAdapter(Context context, List<LookupValues> values) {
        this.context = context;
        this.values = values;
    }



    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the record rather than the position, so selection callbacks receive
        // the lookup value id.
        return values.get(position).getLookupValueId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A supplied convertView is reused as it is; only its text is replaced.
        if (convertView == null) {
            //inflate view
            convertView = LayoutInflater.from(context).inflate(R.layout.sharedautotextdropdownlist, parent, false);

        }
        AdvancedTextView autoName = (AdvancedTextView)convertView.findViewById(R.id.auto_name);
        autoName.setText(values.get(position).getValues());
        return convertView;

    }
}
