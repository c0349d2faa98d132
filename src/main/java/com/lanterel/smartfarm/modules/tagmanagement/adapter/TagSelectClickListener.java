/*
 * Handles a click on a TagDetailsAdapter row. It toggles the row's checkbox, stores the new state
 * on the row's tag, then copies it to every entry in the linked fragment's tagList that has the
 * same path to the root. This keeps duplicate paths in step.
 */
package com.lanterel.smartfarm.modules.tagmanagement.adapter;

import android.view.View;

import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;

import com.lanterel.smartfarm.modules.tagmanagement.fragment.LinkTagCallback;

public class TagSelectClickListener implements View.OnClickListener {
    public final TagDetailsAdapter adapter;
    public final TagDetailsAdapter.TagDetailsViewHolder holdr;
    public final TagMasterObj obj;

    public TagSelectClickListener(TagDetailsAdapter adapter, TagDetailsAdapter.TagDetailsViewHolder holdr, TagMasterObj obj) {
        this.adapter = adapter;
        this.holdr = holdr;
        this.obj = obj;
    }

    @Override
    public void onClick(View v) {
        // The checkbox is flipped first, and the object then takes its state from the checkbox, so
        // the view and the model agree.
        this.holdr.checkBox.setChecked(!this.holdr.checkBox.isChecked());
        this.obj.setSelected(this.holdr.checkBox.isChecked());
        // Apply the new state to every tag in the fragment's list with the same path
        TagDetailsAdapter.TagDetailsCallback listener = this.adapter.listener;
        // This cast needs the adapter's listener to be a LinkTagCallback. Paths are compared with
        // equals, so a match is exact and case-sensitive.
        for (TagMasterObj tag : ((LinkTagCallback) listener).fragment.tagList) {
            if (this.obj.getTagMaster().getNameToRoot().equals(tag.getTagMaster().getNameToRoot())) {
                tag.setSelected(this.obj.isSelected());
            }
        }
    }
}
