package app.ui.bindings;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import m1.h.j.m;
import s1.s.b.Intrinsics;

public final class InsetsRequestListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.e(v, "v");
        // One-shot: the listener unregisters itself, then asks for insets once the view has a
        // window to deliver them.
        v.removeOnAttachStateChangeListener(this);
        AtomicInteger nextGeneratedId = m.a;
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.e(v, "v");
    }
}
