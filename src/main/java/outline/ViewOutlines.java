package outline;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A sequence the growth-review binding repeats: show or hide one view found inside a custom view,
 * then find the next one there.
 */
public final class ViewOutlines {
    private ViewOutlines() {
    }

    /** Sets view's visibility (name says which view it is when it's missing) and finds id in parent. */
    public static View setVisibilityAndFind(View view, String name, int visibility, View parent, int id) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setVisibility(visibility);
        return parent.findViewById(id);
    }
}
