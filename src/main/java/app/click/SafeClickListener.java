package app.click;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * Subclasses supply onSafeClick. Each instance holds its own timer and a debounceInterval of 1000.
 */
public abstract class SafeClickListener {

    public long debounceInterval = 1000L;
    public AnimatorSet timer = new AnimatorSet();

    /**
     * Abstract method that needs to be implemented by the extending class
     * @param v View
     */
    public abstract void onSafeClick(View v);
}
