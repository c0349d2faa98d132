/*
 * Feeds a list of MaterialMaster entries to a spinner or dropdown. Positions follow the list's
 * order, and each row shows the entry's material type description in an AdvancedTextView. The item
 * id is the material type id. The list is held as passed, so changes made to it later are what the
 * adapter reports.
 */
package app.farmer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class MaterialTypeAdapter extends BaseAdapter implements SpinnerAdapter {

    public final List<MaterialMaster> materials;
    public final Context context;

    public MaterialTypeAdapter(Context context, List<MaterialMaster> materials) {
        this.materials = materials;
        this.context = context;
    }

    @Override
    public int getCount() {
        return materials.size();
    }

    @Override
    public Object getItem(int position) {
        return materials.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The spinner's selected id is therefore the material type id rather than the row index.
        return materials.get(position).getMaterialTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered; false keeps the inflater from
        // attaching the row to parent.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }

        AdvancedTextView material = convertView.findViewById(R.id.auto_name);
        material.setText(materials.get(position).getMaterialTypeDesc());

        return convertView;
    }
}
