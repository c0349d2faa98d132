/*
 * Writes SuccessLoadingView's public checkDrawing and checkDone flags directly from animator
 * callbacks: drawing and not done on start, not drawing and done on end or cancel, unchanged on
 * repeat.
 */
package app.ui.calc;

import android.animation.Animator;

import com.lanterel.smartfarm.modules.views.SuccessLoadingView;

/**
 * Keeps the view's checkDrawing and checkDone flags in step with its check animator.
 */
public class SuccessLoadingAnimatorListener implements Animator.AnimatorListener {
    public final SuccessLoadingView loadingView;
    public SuccessLoadingAnimatorListener(SuccessLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        loadingView.checkDrawing = true;
        loadingView.checkDone = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        loadingView.checkDrawing = false;
        loadingView.checkDone = true;
    }

    /**
     * Cancel is handled like end, so an interrupted check animation still leaves checkDone true.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        loadingView.checkDrawing = false;
        loadingView.checkDone = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
