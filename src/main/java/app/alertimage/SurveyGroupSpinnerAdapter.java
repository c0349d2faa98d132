/*
 * Supplies survey attribute groups to a spinner. Each row reuses the shared drop-down layout with
 * a fixed height and shows the group's translated value.
 */
package app.alertimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class SurveyGroupSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public Context context;
    public List<SurveyFormAttributeGroups> groups;
    /**
     * 70 dp in pixels, computed once from screen density. At density 3.0 it is 210 px.
     */
    public final int itemHeight;

    public SurveyGroupSpinnerAdapter(Context context, List<SurveyFormAttributeGroups> groups) {
        this.context = context;
        this.groups = groups;
        final float factor = this.context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (factor * 70.0F);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each group's value id, not from the position.
        return groups.get(position).getSurveyFormAttributeGroupValueId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Inflate view
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.sharedautotextdropdownlist, parent, false);
        }
        final AdvancedTextView textView = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
        textView.setHeight(itemHeight);
        textView.setText(groups.get(position).getGroupValueTrn());
        return convertView;
    }
}
