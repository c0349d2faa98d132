package app.core.base.ui.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;

/**
 * Page transition of the intro carousel: the page leaving or entering fades with its distance
 * from the centre (position -1..1), pages further off are hidden.
 */
public class IntroPageTransformer implements ViewPager.PageTransformer {
    public final IntroScreenActivity activity;

    public IntroPageTransformer(IntroScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
