package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import g.a.a.a.b0.tagadapters.TagDetailsAdapter;

/**
 * TagSelectClickListener casts the adapter listener to this type to reach the fragment's tag list.
 */
public class LinkTagCallback implements TagDetailsAdapter.TagDetailsCallback {
    public final LinkTagFragment fragment;

    public LinkTagCallback(LinkTagFragment fragment) {
        this.fragment = fragment;
    }
}
