/*
 * Feeds a list of LabourMaster entries to a spinner or dropdown. Positions follow the list's
 * order, and each row shows the entry's translated labour type description in an AdvancedTextView.
 * The item id is the entry's labour type id. No copy is taken, so edits to the passed list change
 * what the adapter reports.
 */
package app.farmer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LabourMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class LabourTypeAdapter extends BaseAdapter implements SpinnerAdapter {

    public final List<LabourMaster> labourTypes;
    public final Context context;

    public LabourTypeAdapter(Context context, List<LabourMaster> labourTypes) {
        this.labourTypes = labourTypes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return labourTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return labourTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The adapter view's selected id is therefore the labour type id rather than the row
        // index; an out-of-range position throws from List.get.
        return labourTypes.get(position).getLabourTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's dropdown view falls back to getView, so this one row layout serves both
        // the closed spinner and its open list.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }

        AdvancedTextView labourType = convertView.findViewById(R.id.auto_name);
        labourType.setText(labourTypes.get(position).getLabourTypeDescTrn());

        return convertView;
    }
}
