/*
 * Android UI helpers: one plays a bounce animation on a view while toggling a bottom sheet between
 * two states, and two report the display's full pixel width or height. The size helpers prefer
 * Display.getRealSize, which does not subtract system decoration areas, and fall back to the older
 * getWidth or getHeight when that method is missing at runtime.
 */
package app.base.delegates;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.IUIDelegate;
import com.lanterel.smartfarm.util.UserLockBottomSheetBehavior;

import app.util.DampedOscillationInterpolator;

/**
 * Holds the default implementations of the {@link IUIDelegate} methods.
 */
public final class UiDelegate {

    public static void animateButton(IUIDelegate _this, Context context, View fab, UserLockBottomSheetBehavior sheetBehavior) {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // The 2000 ms duration overrides whatever the bounce resource declares, and the
        // damped-oscillation interpolator shapes the motion.
        animation.setDuration(2000);
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(.1, 10);
        animation.setInterpolator(interpolator);
        fab.setVisibility(View.VISIBLE);
        // Clearing first stops any running animation, so the new one restarts from its beginning.
        fab.clearAnimation();

        // Only state 4 leads to expanding; every other state, including expanded, leads to
        // collapsing.
        if (sheetBehavior.getState() == 4) {
            sheetBehavior.setState(UserLockBottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(UserLockBottomSheetBehavior.STATE_COLLAPSED);
        }

        if (fab.getVisibility() == View.VISIBLE) {
            // Run the bounce animation on the visible view
            fab.startAnimation(animation);

        }
    }

    public static int getScreenWidth(IUIDelegate _this, Context context) {

        int width;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();

        try {
            // getRealSize fills realSize in place, and NoSuchMethodError is caught for runtimes
            // that lack this method.
            display.getRealSize(realSize);
            width = realSize.x;
        } catch (NoSuchMethodError err) {
            width = display.getWidth();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return width;
    }

    public static int getScreenHeight(IUIDelegate _this, Context context) {

        // Same approach as getScreenWidth, but reads the y dimension.
        int height;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();

        try {
            display.getRealSize(realSize);
            height = realSize.y;
        } catch (NoSuchMethodError err) {
            height = display.getHeight();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return height;
    }
}
