/*
 * Feeds a list of MachineMaster entries to a spinner or dropdown. Positions follow the list's
 * order, and each row shows the entry's machine type description in an AdvancedTextView. The item
 * id is the machine type id. The passed list is kept by reference, so changes made to it later
 * show through this adapter.
 */
package app.farmer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.MachineMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class MachineTypeAdapter  extends BaseAdapter implements SpinnerAdapter {

    public final List<MachineMaster> machines;
    public final Context context;

    public MachineTypeAdapter(Context context, List<MachineMaster> machines) {
        this.machines = machines;
        this.context = context;
    }

    @Override
    public int getCount() {
        return machines.size();
    }

    @Override
    public Object getItem(int position) {
        return machines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The selected id on the spinner is the machine type id, not the row position.
        return machines.get(position).getMachineTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused; otherwise the shared dropdown row is inflated without
        // attaching it, since the adapter view adds it itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }

        AdvancedTextView machine = convertView.findViewById(R.id.auto_name);
        machine.setText(machines.get(position).getMachineTypeDesc());

        return convertView;
    }
}
