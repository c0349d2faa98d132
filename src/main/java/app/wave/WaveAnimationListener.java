/*
 * Recolours a WaveView as a value animator advances, reading the view, colours, layer, label and
 * context from a shared WaveAnimator. While that animator's set runs, fractions strictly between 0
 * and 0.2 apply one fixed colour scheme. Fractions from 0.4 up to 0.5 switch to the WaveAnimator's
 * start and end colours and fade in the label once.
 */
package app.wave;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.crashhandler.WaveView;

/**
 * This animation listener executes every time a value animation is updated.
 * It changes properties of the animated Wave according to the percentage completed
 *
 */
public class WaveAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	public final WaveAnimator state;

	/**
	 * Keeps the fade from restarting on every update inside the 0.4 to 0.5 window; it is cleared
	 * in the early window, so a later pass can fade again.
	 */
	private boolean fadeStarted;

	public WaveAnimationListener(WaveAnimator state) {
		this.state = state;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Updates that arrive while the set is not started are ignored.
		if(state.animatorSet.isStarted()) {
			// Other fractions change nothing; for example, 0.3 leaves the previous colours on
			// screen.
			if (animation.getAnimatedFraction() > 0.0f && animation.getAnimatedFraction() < 0.2f) {
				WaveView waveView = state.waveView;
				fadeStarted = false;
				waveView.behindWaveColor = Color.parseColor("#40b7d28d");
				waveView.frontWaveColor = Color.parseColor("#80b7d28d");
				// drop the cached shader so it is rebuilt with the new colours
				waveView.waveShader = null;
				waveView.createShader();
				waveView.invalidate();
				state.waveView.setTailColor(state.layer,
						Color.parseColor("#B0b7d28d"));
			} else if (animation.getAnimatedFraction() >= 0.4f && animation.getAnimatedFraction() < 0.5f) {
				WaveView waveView = state.waveView;
				waveView.behindWaveColor = state.endColor;
				waveView.frontWaveColor = state.startColor;
				waveView.waveShader = null;
				waveView.createShader();
				waveView.invalidate();
				state.waveView.setTailColor(state.layer,
						Color.parseColor("#cfcccc"));
				if (!fadeStarted) {
					fadeStarted = true;
					final View fadingView = state.label;
					Animation anim = AnimationUtils.loadAnimation(state.context, R.anim.fadein);
					fadingView.startAnimation(anim);
					// Attached after the fade starts; the label becomes visible once the fade
					// begins.
					anim.setAnimationListener(new ShowOnStartListener(state, fadingView));
				}
			}
		}

		
	}
	
}
