/*
 * Wraps the tag list activity in the adapter's callback type, so TagListAdapter's click handler
 * can cast back and reach it.
 */
package com.lanterel.smartfarm.modules.tagmanagement.activity;

import com.lanterel.smartfarm.modules.tagmanagement.adapter.TagListAdapter;

public class TagListCallbackHolder implements TagListAdapter.TagItemCallback {
    public final TagListActivity activity;

    public TagListCallbackHolder(TagListActivity activity) {
        this.activity = activity;
    }
}
