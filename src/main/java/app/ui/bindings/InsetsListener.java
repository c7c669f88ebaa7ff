/*
 * Adapts androidx window-insets dispatch to a Kotlin callback. The callback receives the view and
 * padding captured at construction, not the view passed in by the dispatcher.
 */
package app.ui.bindings;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Function3 callback;
    public final Rect padding;
    public final View view;

    public InsetsListener(Function3 callback, View view, Rect padding) {
        this.callback = callback;
        this.view = view;
        this.padding = padding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullExpressionValue(insets, "insets");
        // The callback's result goes back to the dispatch unchanged, so the callback decides which
        // insets stay unconsumed. A non-WindowInsetsCompat result throws ClassCastException.
        return (WindowInsetsCompat) this.callback.invoke(this.view, insets, this.padding);
    }
}
