/*
 * Maps animation progress to a damped cosine wave: the output starts at 0, overshoots, then
 * oscillates around 1. A smaller damping makes it settle faster.
 */
package app.util;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {

    public double damping = 1;
    public double frequency = 10;

    public DampedOscillationInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        float a = 1;
        double b = 0.05;
        // A damping of 0 is replaced by 0.05, because input / 0 would make the curve infinite or
        // NaN.
        if (damping != 0) b = damping;
        double c = frequency;
        // y = 1 - e^(-x / damping) * cos(frequency * x)
        return (float) (a - (Math.pow(Math.E, -input / b) * Math.cos(c * input)));
    }
}
