package app.ui.calc;

/**
 * Ends a row's shrink animation: once it ends, the pending dismissed rows are reported and their
 * views restored to the height they had.
 */
public class DismissHeightListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    public final ParticipantListHolder controller;
    public final int originalHeight;

    public DismissHeightListener(ParticipantListHolder controller, int originalHeight) {
        this.controller = controller;
        this.originalHeight = originalHeight;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        controller.removePendingDismisses(originalHeight);
    }
}
