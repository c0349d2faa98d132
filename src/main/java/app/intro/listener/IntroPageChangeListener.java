/*
 * Highlights the intro screen's indicator when the pager settles on a slide; scroll progress and
 * scroll state changes are ignored.
 */
package app.intro.listener;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;

/**
 * Pager callback for the intro screen: the dot of the selected slide is highlighted.
 */
public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroScreenActivity introScreenActivity;

    public IntroPageChangeListener(IntroScreenActivity introScreenActivity) {
        this.introScreenActivity = introScreenActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // updateIndicators is called statically, so the held activity is passed in as the screen
        // whose indicators change.
        IntroScreenActivity.updateIndicators(introScreenActivity, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
