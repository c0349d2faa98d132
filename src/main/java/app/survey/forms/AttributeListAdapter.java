/*
 * Shows a list of QualityText entries in a RecyclerView, one row per entry, with the entry's label
 * in one TextView and its code in the other. Rows are inflated from attribute_list_view, each
 * holder looks up its two views once, and each bind copies one entry's two fields into them.
 */
package app.survey.forms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

import app.farmer.form.FormTextUtils;
import app.harvest.model.QualityText;

import java.util.ArrayList;
import java.util.List;

public class AttributeListAdapter extends RecyclerView.Adapter {
    public List<QualityText> attributes = new ArrayList<>();

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list show
     * once the adapter is notified.
     */
    public AttributeListAdapter(List<QualityText> textList) {
        this.attributes = textList;
    }

    public class AttributeViewHolder extends RecyclerView.ViewHolder {
        public TextView attributeName;
        public TextView attributeValue;

        public AttributeViewHolder(@NonNull View itemView) {
            super(itemView);
            attributeName = itemView.findViewById(R.id.tvAttribute);
            attributeValue = itemView.findViewById(R.id.tvAttributeValue);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.attribute_list_view, parent, false);
        return new AttributeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        AttributeViewHolder holder = (AttributeViewHolder) holder1;
        if (attributes != null){
            // A null entry leaves the recycled row showing whatever text it held before.
            QualityText text = attributes.get(position);
            if (text != null){
                holder.attributeName.setText(text.label);
                holder.attributeValue.setText(text.code);
            }
        }
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }
}
