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
 * Drop-down adapter for survey forms that shows each form's translated display name.
 */
public class SurveyFormAdapter extends BaseAdapter {

    public List<SurveyFormMaster> items;
    public Context context;
    /**
     * The constructor does not set this, so it stays false until assigned. When true, names use
     * the trueText colour.
     */
    public boolean highlightSelected;

    public SurveyFormAdapter(List<SurveyFormMaster> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        long id = 0;
        // A null list or a null entry gives id 0.
        if (items != null && items.get(position) != null) {
            // The placeholder row, whose name equals the "select" string, gets id 0, and so does a
            // form without an id. An id of 0 therefore does not tell the two apart.
            if (items.get(position).getFormDisplayNameTrn().equals(context.getString(R.string.select))) {
                id = 0;
            } else {
                id = items.get(position).getSurveyFormId() != null ? items.get(position).getSurveyFormId().intValue() : 0;
            }
        }
        return id;
    }

    /**
     * This method returns size of list
     *
     * @return Size of item
     */
    @Override
    public int getCount() {
        // items must be non-null here.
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
