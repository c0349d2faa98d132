package app.intro.listener;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;

/**
 * Pager callback for the intro screen; it has no behaviour of its own.
 */
public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity argument is ignored; nothing is stored.
     */
    public IntroPageChangeListener(IntroScreenActivity introScreenActivity) {
    }
}
