/*
 * Supplies a spinner with DimensionMasterObj wrappers and shows each one's dimension name in a
 * shared dropdown row layout. Since BaseAdapter's getDropDownView falls back to getView, the
 * closed spinner and its open list look the same.
 */
package app.torrivo.dimension;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;
import com.lanterel.smartfarm.core.entity.obj.DimensionMasterObj;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class DimensionSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public final List<DimensionMasterObj> dimensions;
    public final Context context;

    public DimensionSpinnerAdapter(Context context, List<DimensionMasterObj> dimensions) {

        this.dimensions = dimensions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dimensions.size();
    }

    @Override
    public Object getItem(int position) {
        return dimensions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the wrapped dimension, not from the position, so two wrappers of one
        // dimension report the same id.
        DimensionMasterObj item = dimensions.get(position);
        return item.getDimensionMaster().getDimensionId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when none is offered for reuse. Reused rows get their text set
        // below, so they never keep an earlier name.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
         }
        DimensionMasterObj masterObj = dimensions.get(position);
        DimensionMaster dimension = masterObj.getDimensionMaster();
        AdvancedTextView autoTextView = convertView.findViewById(R.id.auto_name);
        autoTextView.setText(dimension.getDimensionName());

        return convertView;
    }
}
