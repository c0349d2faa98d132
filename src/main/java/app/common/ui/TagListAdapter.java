/*
 * Lists tag names in a RecyclerView, one text row per string, with no click handling.
 */
package app.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * The list is held by reference, so rows reflect changes to it only after the RecyclerView is
 * notified.
 */
public class TagListAdapter extends RecyclerView.Adapter {
    public List<String> tags;

    public TagListAdapter(Context context, List<String> tags) {
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.tag_list_row, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        tagViewHolder.tagName.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and onBindViewHolder never reads it.
        return tags == null ? 0 : tags.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView tagName;

        public TagViewHolder(View itemView) {
            super(itemView);
            // The tvTagName view in the tag_list_row layout must be an AdvancedTextView, or this
            // cast fails.
            tagName = (AdvancedTextView) itemView.findViewById(R.id.tvTagName);
        }
    }
}
