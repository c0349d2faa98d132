/*
 * Calls setTags on a TagsEditText with a fixed array when run. This lets the call be handed to
 * anything that accepts a Runnable.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import com.lanterel.smartfarm.modules.views.TagsEditText;

public class SetTagsRunnable implements Runnable {
    public final TagsEditText tagsView;
    public final String[] tags;

    public SetTagsRunnable(AddEditTagFragment fragment, TagsEditText tagsView, String[] tags) {
        this.tagsView = tagsView;
        this.tags = tags;
    }

    @Override
    public void run() {
        this.tagsView.setTags(tags);
    }
}
