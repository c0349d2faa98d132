/*
 * Listener that, when a swipe animation ends, writes SCROLL_STATE_IDLE to the list's scrollState
 * and then calls ParticipantListHolder.finishAnimation, so the state is already idle when that
 * call runs.
 */
package app.ui.calc;

import android.widget.AbsListView;

public class SwipeAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    public final ParticipantListHolder controller;

    public SwipeAnimationListener(ParticipantListHolder controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
        controller.listView.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        ParticipantListHolder.finishAnimation(controller);
    }
}
