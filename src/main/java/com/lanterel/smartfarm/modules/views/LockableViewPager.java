/*
 * A ViewPager whose swipeLocked flag, when true, makes the horizontal scroll check and both touch
 * hooks return false, so a drag neither starts nor moves a page change. When the flag is false
 * each of these calls returns whatever ViewPager returns.
 */
package com.lanterel.smartfarm.modules.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View Pager that can be locked to prevent horizontal scrolling
 */
public class LockableViewPager extends ViewPager
{
    public boolean swipeLocked;

    @SuppressWarnings("unused")
	public LockableViewPager(Context context)
    {
        super(context);
    }

    @SuppressWarnings("unused")
	public LockableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
	@Override
    public boolean canScrollHorizontally(int direction)
    {
        // While locked, callers asking whether the pager can scroll in either direction get false.
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    public boolean getSwipeLocked()
    {
        return swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Returning false while locked keeps touch events going to the page's child views instead
        // of being taken for a swipe.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // While locked the pager also ignores touches that reach it directly.
        return !swipeLocked && super.onTouchEvent(event);
    }

    /**
     * Prevent swiping to the left or right
     */
    public void setSwipeLocked(boolean swipeLocked)
    {
        this.swipeLocked = swipeLocked;
    }
}
