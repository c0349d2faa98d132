package app.wave;

import android.view.View;
import android.view.animation.Animation;

/**
 * This animation listener sets the view visibility to visible once the animation starts. 
 *
 */
public class ShowOnStartListener implements Animation.AnimationListener {
	public final View view; 
	
	/**
	 * The state argument is not kept; only the view is.
	 */
	public ShowOnStartListener(WaveAnimator state, final View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Shown only once the fade starts, so the view does not appear before it.
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * End and repeat need no action.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
