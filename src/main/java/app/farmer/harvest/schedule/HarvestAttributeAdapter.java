/*
 * Renders a list of survey attribute name and value pairs, one SelectionItem per row. The item's
 * code becomes the attribute text and its label the value. The numeric id decides how the value is
 * formatted. The list is held by reference and read again on each bind and count.
 */
package app.farmer.harvest.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.farmer.form.FormTextUtils;
import app.elnotor.harvest.SelectionItem;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class HarvestAttributeAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    public List<SelectionItem> attributes;

    public HarvestAttributeAdapter(BaseActivity activity, List<SelectionItem> attributes) {
        this.activity = activity;
        this.attributes = attributes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final AttributeViewHolder holder = (AttributeViewHolder) viewHolder;
        final SelectionItem attributeList = attributes.get(i);
        holder.attributeText.setText(attributeList.code);

        // the id holds the attribute's data type
        switch (attributeList.id) {

            // Ids 2 and 6 parse the label as a BigDecimal and format it with the activity's
            // locale. An empty label skips setText. A non-numeric label makes the BigDecimal
            // constructor throw NumberFormatException.
            case 2:
            case 6:
                if (!attributeList.label.isEmpty()) {
                    holder.valueText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(attributeList.label), activity.getLocale()));
                }
                break;
            case 7:
                holder.valueText.setText(DateUtils.to12HourTime(attributeList.label));
                break;
            // Any other id shows the label text as it is.
            default:
                holder.valueText.setText(attributeList.label);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = FormTextUtils.inflateView(viewGroup, R.layout.farmer_crop_harvest_schedule_attribute_list, viewGroup, false);
        return new AttributeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public class AttributeViewHolder extends RecyclerView.ViewHolder {
        public TextView attributeText;
        public TextView valueText;

        /**
         * Views are looked up once per row here, so binding only has to set their text.
         */
        public AttributeViewHolder(View itemView) {
            super(itemView);
            attributeText = (TextView) itemView.findViewById(R.id.tvAttribute);
            valueText = (TextView) itemView.findViewById(R.id.tvValue);
        }
    }
}
