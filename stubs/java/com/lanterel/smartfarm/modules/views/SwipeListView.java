// Stand-in for SwipeListView (47deg android-swipelistview, not on Maven Central), under the
// package the app names: a ListView that keeps the swipe settings and the app's SwipeListener.
// The swipe gestures themselves belong to the app's own touch listener (app.ui.calc.ParticipantListHolder,
// the library's SwipeListViewTouchListener), which reads these settings; the
// list tells the SwipeListener when its adapter's data changes.
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.ui.calc.ParticipantListHolder;
import app.ui.calc.SwipeListener;

public class SwipeListView extends ListView {
    public static final int SWIPE_MODE_DEFAULT = -1;
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final int SWIPE_MODE_LEFT = 3;

    public SwipeListener swipeListener;
    /** The app's touch listener that does the swiping (set as this list's OnTouchListener). */
    public final ParticipantListHolder listHolder = new ParticipantListHolder(this);
    /** The list's scroll state as the touch listener last set it (AbsListView.OnScrollListener.SCROLL_STATE_*). */
    public int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private int offsetLeft;
    private long animationTime;
    private boolean swipeOpenOnLongPress = true;
    private int swipeMode = SWIPE_MODE_BOTH;
    private ListAdapter observedAdapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { listHolder.resetItems(); if (swipeListener != null) swipeListener.onListChanged(); }
    };

    public SwipeListView(Context context) { super(context); setOnTouchListener(listHolder); }

    public SwipeListView(Context context, AttributeSet attrs) { super(context, attrs); setOnTouchListener(listHolder); }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); setOnTouchListener(listHolder); }

    public void setSwipeListViewListener(SwipeListener listener) { swipeListener = listener; }

    public void setOffsetLeft(int offsetLeft) { this.offsetLeft = offsetLeft; }

    public int getOffsetLeft() { return offsetLeft; }

    public void setAnimationTime(long animationTime) { this.animationTime = animationTime; }

    public long getAnimationTime() { return animationTime; }

    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) { this.swipeOpenOnLongPress = swipeOpenOnLongPress; }

    public boolean isSwipeOpenOnLongPress() { return swipeOpenOnLongPress; }

    public void setSwipeMode(int swipeMode) { this.swipeMode = swipeMode; }

    public int getSwipeMode() { return swipeMode; }

    /** Closes the rows that a swipe left open. */
    public void closeOpenedItems() { listHolder.prepareDismiss(); }

    /**
     * As the library does, a touch's start reaches the touch listener even when a row takes the
     * touch, so that a tap on a row goes to the SwipeListener's onItemClicked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) listHolder.onTouch(this, event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(observer);
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (swipeListener != null) swipeListener.onListChanged();
    }
}
