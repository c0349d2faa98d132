/*
 * Binds TagMasterObj rows into a RecyclerView of selectable tags, each showing its path to the
 * root, an optional level label and a checkbox. Rows whose validity has passed are greyed out and
 * get no click listener. A click on any other row goes to TagSelectClickListener, which toggles
 * the row and reaches the fragment's tag list through the listener field. For that reason,
 * listener must be set to a LinkTagCallback before the first click.
 */
package com.lanterel.smartfarm.modules.tagmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class TagDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TagMasterObj> items;
    /**
     * Not set by the constructor; TagSelectClickListener casts it to LinkTagCallback when a row is
     * clicked.
     */
    public TagDetailsCallback listener;
    /**
     * Must not be null, because onBindViewHolder calls equalsIgnoreCase on it; only "ALL_TAG" in
     * any letter case shows the level label.
     */
    public String filterType;

    public TagDetailsAdapter(Context context, List<TagMasterObj> items,String filterType) {
        this.items = items;
        this.context = context;
        this.filterType= filterType;
    }

    @Override
    public TagDetailsViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_tag_details, parent, false);
        return new TagDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TagDetailsViewHolder tagDetailsViewHolder = (TagDetailsViewHolder) holder;
        final TagMasterObj tagObj = this.items.get(position);
        TagMaster tag = tagObj.getTagMaster();
        tagObj.setTagMaster(tag);
        tagDetailsViewHolder.tagName.setText(tag.getNameToRoot().trim());
        // filterType is fixed for the adapter, so every row takes the same branch, and a recycled
        // row never needs its type view made visible again.
        if(filterType.equalsIgnoreCase("ALL_TAG"))
            tagDetailsViewHolder.tagType.setText(tagObj.getTagType() + " " + context.getString(R.string.addTag_label_level));
        else
            tagDetailsViewHolder.tagType.setVisibility(View.GONE);
        tagDetailsViewHolder.checkBox.setChecked(tagObj.isSelected());
        // A disabled layout does not deliver clicks to a listener, so a row with an expired date
        // cannot be selected.
        if(tagObj.isValidToPastDate()){
            tagDetailsViewHolder.detailsLayout.setBackgroundResource(R.color.grey4);
            tagDetailsViewHolder.detailsLayout.setEnabled(false);
        }else{
            tagDetailsViewHolder.detailsLayout.setBackgroundResource(R.color.white);
            tagDetailsViewHolder.detailsLayout.setEnabled(true);
            // A new listener is made on each bind, so it always holds the object now at this
            // position, not one from an earlier bind of the recycled holder.
            tagDetailsViewHolder.detailsLayout.setOnClickListener(new TagSelectClickListener(this, tagDetailsViewHolder, tagObj));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TagDetailsViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView tagName;
        public AdvancedTextView tagType;
        public CheckBox checkBox;
        public LinearLayout detailsLayout;

        public TagDetailsViewHolder(View itemView) {
            super(itemView);
            tagName = (AdvancedTextView) itemView.findViewById(R.id.tagName);
            tagType = (AdvancedTextView) itemView.findViewById(R.id.tagType);
            checkBox = (CheckBox) itemView.findViewById(R.id.tagCheckBox);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.tagDetailsLayout);
        }
    }

    public interface TagDetailsCallback {
    }
}
