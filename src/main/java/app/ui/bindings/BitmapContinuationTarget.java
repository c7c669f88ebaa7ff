/*
 * Bridges a Glide image load into a suspended coroutine. A loaded Bitmap resumes the waiting
 * continuation, and a failed or cleared load cancels it.
 */
package app.ui.bindings;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class BitmapContinuationTarget extends CustomTarget {
    public final CancellableContinuation continuation;

    public BitmapContinuationTarget(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast requires the request to decode a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.continuation.resumeWith(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A null cause makes the suspended caller see a plain CancellationException.
        this.continuation.cancel(null);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.continuation.cancel(null);
    }
}
