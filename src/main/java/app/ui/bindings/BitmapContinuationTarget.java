package app.ui.bindings;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.c.a.n.f.c;
import d.c.a.n.g.b;
import s1.s.b.Intrinsics;
import s1.w.v.a.q.m.b1.a_2;
import t1.a.k;

/**
 * Resumes a suspended continuation with the bitmap from an image load.
 */
public final class BitmapContinuationTarget extends c {
    public final k continuation;

    public BitmapContinuationTarget(k continuation) {
        this.continuation = continuation;
    }

    @Override
    public void d(Object obj, b transition) {
        // The resource is cast to Bitmap, so the load must produce a bitmap or this throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.e(bitmap, "resource");
        this.continuation.resumeWith(bitmap);
    }

    @Override
    public void i(Drawable drawable) {
        a_2.T(this.continuation, null, 1, null);
    }
}
