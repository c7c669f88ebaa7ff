/*
 * Maps animation progress to one minus an exponentially decaying cosine: 0 at the start, bouncing
 * around 1 and settling near 1 by the end.
 */
package app.gold;

import android.view.animation.Interpolator;

public final class DampedOscillationInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) ((Math.pow(2.718281828459045d, (-input) / 0.2d) * (-1) * ((float) Math.cos(20 * input))) + 1);
    }
}
