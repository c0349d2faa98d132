package app.ui.calc;

import android.view.View;
import android.view.ViewGroup;

public class LayoutHeightListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams layoutParams;
    public final View target;

    public LayoutHeightListener(final ParticipantListHolder controller, final ViewGroup.LayoutParams layoutParams, final View target) {
        this.layoutParams = layoutParams;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(final com.nineoldandroids.animation.ValueAnimator animator) {
        // Sets the height from the animated value. setLayoutParams has to be called
        // again for the view to relayout with the new height.
        layoutParams.height = (int) animator.getAnimatedValue();
        target.setLayoutParams(layoutParams);
    }
}
