package com.lanterel.smartfarm.modules.tagmanagement.activity;

import g.a.a.a.b0.tagadapters.TagListAdapter;

/**
 * TagListAdapter casts its callback to this type to reach the activity when a row is tapped.
 */
public class TagListCallbackHolder implements TagListAdapter.TagItemCallback {
    public final TagListActivity activity;

    public TagListCallbackHolder(TagListActivity activity) {
        this.activity = activity;
    }
}
