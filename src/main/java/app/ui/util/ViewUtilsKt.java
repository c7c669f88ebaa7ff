/*
 * Static helpers for View: resource lookups through the view's context or resources, dp-to-pixel
 * conversion, screen-coordinate hit testing, visibility toggling, and drawing a view into a square
 * bitmap.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import app.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {

    public static final int getColor(View view, int colorRes) {
        Intrinsics.checkNotNullParameter(view, "$this$getColor");
        return view.getContext().getColor(colorRes);
    }

    public static final int dpToPx(View view, float dp) {
        Intrinsics.checkNotNullParameter(view, "$this$dpToPx");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The conversion itself is done by BindingAdapters.convertDpToPx, which returns whole
        // pixels as an int.
        return BindingAdapters.convertDpToPx(context, dp);
    }

    public static final Bitmap getSquareBitmapFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$getSquareBitmapFromView");
        // Both specs are built from size 0 and mode 0, which is UNSPECIFIED, so the view measures
        // to the size it wants with no limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // Keeps the current left and top and applies the new measured size, so the draw below uses
        // fresh dimensions.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // The square's side is the larger dimension. For example, 200 by 120 gives a 200 by 200
        // bitmap with dy = 40.
        int max = Math.max(measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        // center the view inside the square bitmap
        float dx = (float) ((max - measuredWidth) / 2);
        // Integer division happens before the float cast, so an odd difference drops half a pixel:
        // 200 by 121 gives dy = 39.
        float dy = (float) ((max - measuredHeight) / 2);
        Canvas canvas = new Canvas(bitmap);
        // Save and restoreToCount undo the translation even if draw throws.
        int save = canvas.save();
        canvas.translate(dx, dy);
        try {
            view.draw(canvas);
            return bitmap;
        } finally {
            canvas.restoreToCount(save);
        }
    }

    /**
     * Delegates to getString with the same arguments.
     */
    public static final String getString2(View view, int resId) {
        return getString(view, resId);
    }

    public static final String getString(View view, int resId) {
        Intrinsics.checkNotNullParameter(view, "$this$getString");
        String string = view.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(resId)");
        return string;
    }

    /**
     * x and y are screen coordinates. The drawing rectangle is in local coordinates and is shifted
     * by the view's on-screen position before the test.
     */
    public static final boolean isInViewBounds(View view, int x, int y) {
        Intrinsics.checkNotNullParameter(view, "$this$isInViewBounds");
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        // Rect.contains includes the left and top edges and excludes the right and bottom.
        return rect.contains(x, y);
    }

    public static final void setVisibility(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "$this$setVisibility");
        // GONE, not INVISIBLE, so a hidden view also frees its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
