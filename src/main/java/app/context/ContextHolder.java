package app.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the [Context] it was created with.
 */
public final class ContextHolder {
    /**
     * Kept exactly as passed in and never null.
     */
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
