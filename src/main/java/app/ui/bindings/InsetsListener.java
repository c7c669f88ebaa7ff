package app.ui.bindings;

import android.graphics.Rect;
import android.view.View;

import m1.h.j.k;
import m1.h.j.x;
import s1.s.a.q;
import s1.s.b.Intrinsics;

public final class InsetsListener implements k {
    public final q callback;
    public final Rect padding;
    public final View view;

    public InsetsListener(q callback, View view, Rect padding) {
        this.callback = callback;
        this.view = view;
        this.padding = padding;
    }

    @Override
    public final x a(View view, x insets) {
        Intrinsics.d(insets, "insets");
        // Passes the captured view and padding, not the view argument, and returns the callback's
        // result as the insets.
        return (x) this.callback.e(this.view, insets, this.padding);
    }
}
