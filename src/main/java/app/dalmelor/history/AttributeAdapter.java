/*
 * Lists name and value pairs in a RecyclerView, one row per note. The supplied list is held by
 * reference, so the row count and the rows follow whatever list the caller passes; FormAdapter
 * builds a new list for each form it binds. Each row inflates the attribute layout, and its holder
 * looks up the two text views once so that binding only sets text.
 */
package app.dalmelor.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.farmer.model.ApplicationNote;

public class AttributeAdapter extends RecyclerView.Adapter {

    public List<ApplicationNote> attributes;

    public AttributeAdapter(List<ApplicationNote> attributes) {

        this.attributes = attributes;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params, and RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_plan_history_attribute, parent, false);
        return new AttributeViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AttributeViewHolder attributeViewHolder = (AttributeViewHolder) holder;
        // A null entry leaves both TextViews untouched, so a reused row keeps whatever text it
        // last showed. An empty name or value clears that TextView.
        ApplicationNote attribute = attributes.get(position);
        if(attribute != null) {
            if (!StringUtils.isEmpty(attribute.name)) {

                attributeViewHolder.nameText.setText(attribute.name);

            } else {
                attributeViewHolder.nameText.setText("");
            }
            if (!StringUtils.isEmpty(attribute.value)) {

                attributeViewHolder.valueText.setText(attribute.value);

            } else {
                attributeViewHolder.valueText.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {

        // The list must be non-null; an empty list, which FormAdapter passes for a form with no
        // named attributes, shows no rows.
        return attributes.size();

    }

    /**
     * Finds the name and value views once per inflated row, so later binds of a recycled row skip
     * the lookups.
     */
    public class AttributeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, valueText;
        public AttributeViewHolder(View view) {

            super(view);
            nameText = view.findViewById(R.id.attributeNameTV);
            valueText = view.findViewById(R.id.attributeValueTV);

        }

    }

}
