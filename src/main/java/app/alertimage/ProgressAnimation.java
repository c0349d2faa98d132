/*
 * Animates a ProgressBar by moving its progress from one value to another over the animation's
 * duration.
 */
package app.alertimage;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {
	public ProgressBar progressBar;
	public float from;
	public float to;
	public ProgressAnimation(ProgressBar progressBar, float from, float to) {
		super();
		this.progressBar = progressBar;
		this.from = from;
		this.to = to;
	}
	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Linear step between the two values. From 0 to 100 at interpolated time 0.25 gives 25,
		// which is truncated to an int.
		float value = from + (to - from) * interpolatedTime;
		progressBar.setProgress((int) value);
	}
}
