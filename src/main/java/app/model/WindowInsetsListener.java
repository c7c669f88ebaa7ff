/*
 * On each insets dispatch it works out whether the insets show a visible keyboard, stores that
 * flag in the view model's keyboardVisible value, and returns the insets unchanged.
 */
package app.model;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.bindings.ViewExtKt;

import com.quaralio.lite_android.ui.LiteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports window insets changes to the activity's view model.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final LiteActivity activity;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullExpressionValue(windowInsets, "windowInsets");
        this.activity.getViewModel().getKeyboardVisible().setValue(ViewExtKt.isKeyboardInset(windowInsets, this.activity));
        // Passes the insets on untouched; this listener only reads them.
        return windowInsets;
    }

    public WindowInsetsListener(LiteActivity activity) {
        this.activity = activity;
    }
}
