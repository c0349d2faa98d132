/*
 * Fills a ListView with tag rows: the name, the level, the valid-from and valid-to dates, the
 * parent tag, and a status bar coloured by whether the tag has expired. Rows reuse recycled views
 * through a holder stored in the view's tag. A row click opens EditTagActivity for that tag. The
 * activity comes from the callback field, which must be a TagListCallbackHolder.
 */
package com.lanterel.smartfarm.modules.tagmanagement.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.tagmanagement.activity.EditTagActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import com.lanterel.smartfarm.modules.tagmanagement.activity.TagListCallbackHolder;
import app.util.DateUtils;

import java.util.List;

public class TagListAdapter extends BaseAdapter {
    public BaseActivity activity;
    public List<TagMasterObj> items;
    /**
     * Not set by the constructor; a row click casts it to TagListCallbackHolder, so it must be
     * assigned to one before any click.
     */
    public TagItemCallback callback;

    public TagListAdapter(BaseActivity activity, List<TagMasterObj> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // An index past the end gives null instead of throwing.
        return i < items.size() ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        TagItemViewHolder holder;
        // A fresh view gets a new holder stored as its tag; a recycled view gives back the holder
        // it already has, so findViewById runs only once for each view.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.tag_item, viewGroup, false);
            holder = new TagItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TagItemViewHolder) view.getTag();
        }
        final TagMasterObj obj = items.get(position);
        holder.nameView.setText(this.activity.initCap(obj.getTagMaster().getTagNameTrn().trim()));

        holder.typeView.setText(obj.getTagType() + " " + activity.getString(R.string.addTag_label_level));

        String validFrom = DateUtils.formatDateTimeForDisplay(activity,obj.getTagMaster().getValidFrom());
        String validTo = DateUtils.formatDateTimeForDisplay(activity,obj.getTagMaster().getValidTo());

        // For example, dates shown as A and B with a tolabel of "to" give "A to B".
        holder.dateView.setText(new StringBuilder().append(validFrom).append(" ").append(activity.getString(R.string.tolabel)).append(" ").append(validTo).toString());

        // A null parent tag leaves the field empty, so a recycled row does not keep an older row's
        // parent.
        holder.parentView.setText(obj.getParentTag() != null ? this.activity.initCap(obj.getParentTag().trim()) : "");

        // Orange marks a tag whose valid-to date has passed, and green2 marks any other tag.
        if(obj.isValidToPastDate()){
            holder.statusView.setBackgroundColor(activity.getResources().getColor(R.color.orange));
        }else{
            holder.statusView.setBackgroundColor(activity.getResources().getColor(R.color.green2));
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the selected tag for editing
                TagListCallbackHolder callbackHolder = (TagListCallbackHolder) TagListAdapter.this.callback;
                Intent intent = new Intent(callbackHolder.activity, EditTagActivity.class);
                // The tag id is sent under "tagServerId" and the request code is 2, so the
                // activity's result handler has to match on 2.
                intent.putExtra("tagServerId", obj.getTagMaster().getTagId());
                callbackHolder.activity.startActivityForResult(intent, 2);
            }
        });
        return view;
    }

    public interface TagItemCallback {
    }

    public static class TagItemViewHolder {
        public AdvancedTextView nameView;
        public AdvancedTextView typeView;
        public AdvancedTextView dateView;
        public AdvancedTextView parentView;
        public AdvancedTextView statusView;
        public LinearLayout itemLayout;

        public TagItemViewHolder(View view) {
            itemLayout = (LinearLayout) view.findViewById(R.id.tagItem_layout);
            nameView = (AdvancedTextView) view.findViewById(R.id.tagFilter_tv_tagName);
            typeView = (AdvancedTextView) view.findViewById(R.id.tagFilter_tv_tagType);
            dateView = (AdvancedTextView) view.findViewById(R.id.tagFilter_tv_Date);
            parentView = (AdvancedTextView) view.findViewById(R.id.tagFilter_tv_parentTag);
            statusView = (AdvancedTextView) view.findViewById(R.id.tagFilter_tagStatus);
        }
    }
}
