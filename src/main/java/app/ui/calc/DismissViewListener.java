package app.ui.calc;

import android.view.View;

/**
 * Ends a row's shrink animation: the row's content is slid back into place for reuse.
 */
public class DismissViewListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    public final ParticipantListHolder controller;
    public final View target;

    public DismissViewListener(ParticipantListHolder controller, View target) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        target.setTranslationX(0);
    }
}
