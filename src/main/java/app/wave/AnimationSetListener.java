package app.wave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the wave animation set starts, the colour changes follow the amplitude animation.
 */
public class AnimationSetListener extends AnimatorListenerAdapter {

	public final WaveAnimator state;

	public AnimationSetListener(WaveAnimator state) {
		this.state = state;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		state.amplitudeAnimator.addUpdateListener(new WaveAnimationListener(state));
	}
}
