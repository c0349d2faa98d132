/*
 * Holds a LinkTagFragment as TagDetailsAdapter's callback, so a row click can reach that
 * fragment's tagList.
 */
package com.lanterel.smartfarm.modules.tagmanagement.fragment;

import com.lanterel.smartfarm.modules.tagmanagement.adapter.TagDetailsAdapter;

public class LinkTagCallback implements TagDetailsAdapter.TagDetailsCallback {
    public final LinkTagFragment fragment;

    public LinkTagCallback(LinkTagFragment fragment) {
        this.fragment = fragment;
    }
}
