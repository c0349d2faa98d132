/*
 * Shows sub types as label rows. Only entries flagged selected show their name and a remove icon.
 * Unselected entries stay in the list but have both views hidden. The remove icon is wired to
 * RemoveSubTypeListener with the bind position, which rebuilds this adapter on the owning
 * activity.
 */
package app.event.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

import app.farmer.form.FormTextUtils;

public class SelectedSubTypeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<EventSubType> subTypes;
    /**
     * This value is unboxed in onBindViewHolder, so it must not be null.
     */
    public Boolean hideRemove;

    public SelectedSubTypeAdapter(Context context, List<EventSubType> subTypes, Boolean hideRemove) {
        this.context = context;
        this.subTypes = subTypes;
        this.hideRemove = hideRemove;
    }

    @Override
    public int getItemCount() {
        return subTypes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = FormTextUtils.inflateView(parent, R.layout.event_subtype_row_label, parent, false);
        return new SelectedSubTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectedSubTypeViewHolder subTypeViewHolder = (SelectedSubTypeViewHolder) holder;
        // The bind position selects the sub type and is the index passed to
        // RemoveSubTypeListener.
        int pos = position;
        EventSubType subType = subTypes.get(pos);
        // Unselected items are hidden rather than dropped, so adapter positions still equal
        // indexes into subTypes.
        if (!subType.isSelected()) {

            subTypeViewHolder.subTypeName.setVisibility(View.GONE);
            subTypeViewHolder.removeIcon.setVisibility(View.GONE);
        } else {
            subTypeViewHolder.subTypeName.setVisibility(View.VISIBLE);
            subTypeViewHolder.removeIcon.setVisibility(View.VISIBLE);
            subTypeViewHolder.subTypeName.setText(subType.getSubTypeName());
            // The listener is attached even when hideRemove is true. A GONE icon cannot be tapped,
            // so it has no effect then.
            subTypeViewHolder.removeIcon.setOnClickListener(new RemoveSubTypeListener(this, pos));

            // This runs after the VISIBLE set above, so it decides the icon's final state.
            if (hideRemove) {
                subTypeViewHolder.removeIcon.setVisibility(View.GONE);
            } else {
                subTypeViewHolder.removeIcon.setVisibility(View.VISIBLE);
            }

        }

    }

    public class SelectedSubTypeViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTextView subTypeName;
        public ImageView removeIcon;

        public SelectedSubTypeViewHolder(View view) {
            super(view);
            subTypeName = (AdvancedTextView) view.findViewById(R.id.atv_subTypeName);
            removeIcon = (ImageView) view.findViewById(R.id.iv_removeSubType);
        }
    }
}
