/*
 * Waits for a view to attach to a window, then requests an insets pass once and removes itself so
 * the request does not repeat.
 */
package app.ui.bindings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsRequestListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
