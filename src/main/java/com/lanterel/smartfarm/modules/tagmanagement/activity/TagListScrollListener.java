/*
 * Shows or hides the tag list activity's add button as the list's scroll state changes. The
 * listener reads activity.addTagButton each time instead of keeping its own copy.
 */
package com.lanterel.smartfarm.modules.tagmanagement.activity;

import android.widget.AbsListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TagListScrollListener implements AbsListView.OnScrollListener {
    public final TagListActivity activity;

    public TagListScrollListener(TagListActivity activity) {
        this.activity = activity;
    }


    // Hides the floating button while the list scrolls and shows it again once idle
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            FloatingActionButton floatingActionButton = activity.addTagButton;
            // The button can be null, so each branch checks it before calling show or hide.
            if (floatingActionButton != null) {
                floatingActionButton.show();
            }
        } else {
            FloatingActionButton floatingActionButton = activity.addTagButton;
            if (floatingActionButton != null) {
                floatingActionButton.hide();
            }
        }
    }

    /**
     * Scroll positions are not used; only the state changes in the other method matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
