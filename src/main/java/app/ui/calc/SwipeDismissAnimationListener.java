/*
 * End listener for a row's swipe animation. When expanding is true it starts a collapse: it turns
 * off child clipping on the row, animates its height from the current value down to 1 through
 * LayoutHeightListener, attaches DismissHeightListener and DismissViewListener, and records a
 * PendingDismiss for the row. In every case it then calls ParticipantListHolder.finishAnimation.
 */
package app.ui.calc;

import android.view.View;
import android.view.ViewGroup;

public class SwipeDismissAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    public final ParticipantListHolder controller;
    public final boolean expanding;
    public final View target;
    public final int position;

    public SwipeDismissAnimationListener(ParticipantListHolder controller, boolean expanding, View target, int position) {
        this.controller = controller;
        this.expanding = expanding;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        if(expanding) {
            controller.prepareDismiss();

            final View target = SwipeDismissAnimationListener.this.target;
            final int position = SwipeDismissAnimationListener.this.position;
            // The cast requires target to be a ViewGroup; any other view throws
            // ClassCastException.
            ParticipantListHolder.setClipChildren((ViewGroup) target, false);
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // Height is read when the swipe ends: a 120-pixel row animates from 120 down to 1, and
            // DismissHeightListener receives 120.
            final int h = target.getHeight();
            // shrink the row from its current height down to one pixel
            com.nineoldandroids.animation.ValueAnimator resizeAnimator = new com.nineoldandroids.animation.ValueAnimator();
            resizeAnimator.setIntValues(new int[]{h, 1});
            resizeAnimator.setInterpolator(controller.interpolator);
            resizeAnimator.addListener(new DismissHeightListener(controller, h));
            resizeAnimator.addListener(new DismissViewListener(controller, target));
            resizeAnimator.addUpdateListener(new LayoutHeightListener(controller, layoutParams, target));
            // The row is recorded in pendingDismisses with its position before start() is called on
            // the animator.
            controller.pendingDismisses.add(controller.new PendingDismiss(position, target));
            resizeAnimator.start();
        }

        ParticipantListHolder.finishAnimation(controller);

    }
}
