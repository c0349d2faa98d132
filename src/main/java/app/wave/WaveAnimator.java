package app.wave;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.lanterel.smartfarm.crashhandler.WaveView;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;

/**
 * This class serves an animator for the wave effects in the Crash Handler Feature.
 * It is aware of all the views it needs to change as well as the colours to use
 *
 */
public class WaveAnimator {
	/**
	 * Overwritten by the constructor's layers argument.
	 */
	public int layer = 2;
	public AdvancedTextView label;
	public WaveView waveView;
	public ObjectAnimator amplitudeAnimator;
	public AnimatorSet animatorSet;
	public Context context;
	public int startColor = Color.parseColor("#ef0909");
	public int endColor = Color.parseColor("#ee3f27");
	
	/**
	 * Builds the set but does not start it; callers must start animatorSet.
	 */
	public WaveAnimator(Context context, WaveView view, int layers) {
		this.context = context;
		waveView = view;
		layer = layers;
		ArrayList<Animator> animators = new ArrayList<Animator>();

		// wave shift animation
		ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView,
				"waveShiftRatio", 0f, 1f);
		// Repeats forever at one cycle per second, so the set never ends on its own.
		waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
		waveShiftAnim.setDuration(1000);
		waveShiftAnim.setInterpolator(new LinearInterpolator());
		animators.add(waveShiftAnim);

		// water level animation
		ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView,
				"waterLevelRatio", 0f, 0.80f);
		// Rises to 80% of the view over 10 s, slowing as it nears the top.
		waterLevelAnim.setDuration(10000);
		waterLevelAnim.setInterpolator(new DecelerateInterpolator());
		animators.add(waterLevelAnim);

		// amplitude animation
		amplitudeAnimator = ObjectAnimator.ofFloat(waveView, "amplitudeRatio",
				0.0001f, 0.05f);
		// Grows from 0.0001 to 0.05 over 5 s at a constant rate.
		amplitudeAnimator.setDuration(5000);
		amplitudeAnimator.setInterpolator(new LinearInterpolator());

		animators.add(amplitudeAnimator);
		
		animatorSet = new AnimatorSet();
		// All three start together but finish at different times: 5 s, 10 s and never.
		animatorSet.playTogether(animators);
		animatorSet.addListener(new AnimationSetListener(this));
	}
}
