/*
 * Keeps a bottom sheet out of its resting positions: each time the sheet settles collapsed or
 * half-expanded, the callback drives the same behavior on to hidden.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetCollapseCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetCollapseCallback(BottomSheetBehavior<FrameLayout> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Slide progress is ignored; only settled states matter.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // A collapsed (4) or half-expanded (6) sheet is hidden (5) instead.
        if (newState == 4 || newState == 6) {
            // This call raises another state change, but state 5 matches neither condition, so it
            // does not loop.
            this.behavior.setState(5);
        }
    }
}
