package app.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

/**
 * Drop-down adapter for survey forms with the same display as SurveyFormAdapter. getItemId here
 * needs every entry and its form id to be non-null.
 */
public class SurveyFormSimpleAdapter extends BaseAdapter {

    public List<SurveyFormMaster> items;
    public Context context;
    /**
     * The constructor does not set this, so it stays false until assigned.
     */
    public boolean highlightSelected;

    public SurveyFormSimpleAdapter(List<SurveyFormMaster> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {

        if (items != null) {
            // A null list gives 0. Otherwise the placeholder whose name equals the "select" string
            // gets 0.
            if (items.get(position).getFormDisplayNameTrn().equals(context.getString(R.string.select))) {
                return 0;
            }
            // A null form id is not mapped to 0 here, so unboxing it throws.
            return items.get(position).getSurveyFormId().intValue();
        } else {
            return 0;
        }
    }

    /**
     * This method returns size of list
     *
     * @return Size of item
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * This method return each item
     *
     * @param position As a parameter of the item
     * @return Same item
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * This method return each view
     *
     * @param position    The position of each item
     * @param convertView The each view
     * @param parent      ViewGroup
     * @return Rendered View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.material_auto_text_crop_down, parent, false);
        }

        AdvancedTextView name = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
        name.setText((this.items.get(position)).getFormDisplayNameTrn());
        if (highlightSelected)
            name.setTextColor(context.getResources().getColor(R.color.trueText));
        return convertView;
    }
}
