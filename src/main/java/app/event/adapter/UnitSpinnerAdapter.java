/*
 * Fills a unit spinner from UnitMaster records, using each unit's id as the item id. The unit
 * whose description matches the currency label, ignoring case, shows only its description in grey;
 * every other unit shows description and name in black. Because getDropDownView is not overridden,
 * BaseAdapter's default makes the dropdown rows use this same view.
 */
package app.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class UnitSpinnerAdapter extends BaseAdapter{

    public List<UnitMaster> units;
    public Context context;

    public UnitSpinnerAdapter(List<UnitMaster> units, Context context) {
        this.units = units;
        this.context = context;
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return units.get(position).getUnitId();
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.event_currency_spinner,viewGroup,false);
        }
        AdvancedTextView name = itemView.findViewById(R.id.auto_name);
        if(units.get(i).getUnitDescriptionTrn().equalsIgnoreCase(context.getString(R.string.event_completion_currency))) {
            name.setText(units.get(i).getUnitDescriptionTrn());
            name.setTextColor(context.getResources().getColor(R.color.grey14));
        } else {
            // For description "Kilogram" and name "kg" the row reads "Kilogram ( kg )".
            name.setText(units.get(i).getUnitDescriptionTrn()
                    + " ( " + units.get(i).getUnitNameTrn() + " )");
            name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return itemView;
    }
}
