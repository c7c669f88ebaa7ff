/*
 * All fields are static and are rewritten by the drawing decoration on each frame; INSTANCE exists
 * only so that getGrowthFactor can be called.
 */
package app.navigation.core.ui;

import android.graphics.Paint;
import android.graphics.RectF;

import app.BindingAdapters;

// Shared state of the loading spinner arc: start angle, sweep and the step used to advance them
public final class SpinnerState {
	public static int step;
	/**
	 * Starts at 10 degrees, and the static block assigns 10 again.
	 */
	public static float sweep = 10F;
	public static float angle;
	public static final Paint paint;
	public static final RectF arcBounds;
	public static int stepSize;
	public static boolean growing;
	public static boolean reversing;

	/**
	 * Picks the step factor by sweep band: 1.5 up to 20, 1.6 to 40, 2.2 to 60, 2.4 to 80, 2.5 to
	 * 100 and 2.6 to 180. It then gives 2.4, 2.2, 2.1, 1.6 and 1.5 in 20-degree bands up to 280,
	 * and 1.0 for any sweep above 280 or below 0. Each band includes its upper bound, so exactly
	 * 20 gets 1.5.
	 */
	public final float getGrowthFactor() {
		float factor;
		if (!(SpinnerState.sweep >= 0.0F) || !(SpinnerState.sweep <= 20.0F)) {
			if (!(SpinnerState.sweep > 20.0F) || !(SpinnerState.sweep <= 40.0F)) {
				if (!(SpinnerState.sweep > 40.0F) || !(SpinnerState.sweep <= 60.0F)) {
					if (SpinnerState.sweep > 60.0F && SpinnerState.sweep <= 80.0F) {
						factor = 2.4F;
					} else if (SpinnerState.sweep > 80.0F && SpinnerState.sweep <= 100.0F) {
						factor = 2.5F;
					} else if (SpinnerState.sweep > 100.0F && SpinnerState.sweep <= 180.0F) {
						factor = 2.6F;
					} else if (SpinnerState.sweep > 180.0F && SpinnerState.sweep <= 200.0F) {
						factor = 2.4F;
					} else if (!(SpinnerState.sweep > 200.0F) || !(SpinnerState.sweep <= 220.0F)) {
						if (SpinnerState.sweep > 220.0F && SpinnerState.sweep <= 240.0F) {
							factor = 2.1F;
						} else if (SpinnerState.sweep > 240.0F && SpinnerState.sweep <= 260.0F) {
							factor = 1.6F;
						} else if (SpinnerState.sweep > 260.0F && SpinnerState.sweep <= 280.0F) {
							factor = 1.5F;
						} else {
							factor = 1.0F;
						}
					} else {
						factor = 2.2F;
					}
				} else {
					factor = 2.2F;
				}
			} else {
				factor = 1.6F;
			}
		} else {
			factor = 1.5F;
		}

		return factor;
	}

	static {
		INSTANCE = new SpinnerState();
		arcBounds = new RectF();

		paint = new Paint();
		// Sets a 4 dp stroke with round caps, drawn as an outline only.
		paint.setStrokeWidth(BindingAdapters.dpToPx(4));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		stepSize = 4;
		sweep = 10.0F;
		growing = true;
	}

	public static final SpinnerState INSTANCE;
}
