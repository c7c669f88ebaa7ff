/*
 * Image span that sizes and draws its drawable through a weakly held cache, refetching it from
 * ImageSpan.getDrawable when the cached reference is empty or cleared. getSize widens the line's
 * font metrics to fit the drawable and keeps two values between calls. draw centres the drawable
 * vertically within the line.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;


public final class WeakDrawableImageSpan extends ImageSpan {
    public WeakReference<Drawable> cachedDrawable;
    /**
     * savedDescent and savedHeight persist across getSize calls and start at 0. They are updated
     * only when the drawable is at least as tall as the font.
     */
    public int savedDescent;
    public int savedHeight;

    public WeakDrawableImageSpan(Drawable drawable) {
        super(drawable);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    /**
     * Returns the weakly cached drawable if it is still reachable; otherwise it calls
     * getDrawable() again and caches that result in a new weak reference.
     */
    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> weakReference = this.cachedDrawable;
        Drawable drawable = weakReference != null ? weakReference.get() : null;
        if (drawable != null) {
            return drawable;
        }
        Drawable freshDrawable = getDrawable();
        this.cachedDrawable = new WeakReference<>(freshDrawable);
        return freshDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // save and restore keep the translation below from shifting later drawing on the same
        // canvas.
        canvas.save();
        // Example of the centring: with top 0, bottom 40 and a drawable 20 high, the vertical
        // offset is 0 + 20 - 10 = 10. The height is taken from getDrawable(), while the cached
        // drawable is the one drawn.
        int halfLineHeight = (bottom - top) / 2;
        Drawable drawable = getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
        canvas.translate(x, (float) (top + halfLineHeight - (drawable.getBounds().height() / 2)));
        Drawable cached = getCachedDrawable();
        if (cached != null) {
            cached.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable cached = getCachedDrawable();
        if (cached != null) {
            Rect bounds = cached.getBounds();
            if (bounds != null) {
                if (fontMetricsInt != null) {
                    int drawableBottom = bounds.bottom;
                    int descent = fontMetricsInt.descent;
                    int ascent = fontMetricsInt.ascent;
                    // Example: ascent -30 and descent 10 give a font height of 40. With drawable
                    // bottom 60, the extra 20 is saved, descent becomes 10 + 10 = 20 and ascent
                    // becomes -60 + 20 = -40, so the extra height is split evenly above and below.
                    // A drawable shorter than the font reuses the values saved by an earlier call.
                    if (drawableBottom - (descent - ascent) >= 0) {
                        this.savedDescent = descent;
                        this.savedHeight = drawableBottom - (descent - ascent);
                    }
                    int newDescent = (this.savedHeight / 2) + this.savedDescent;
                    fontMetricsInt.descent = newDescent;
                    fontMetricsInt.bottom = newDescent;
                    fontMetricsInt.top = -drawableBottom + newDescent;
                    fontMetricsInt.ascent = -drawableBottom + newDescent;
                }
                // The drawable's right bound is returned as the span's width; without a drawable
                // the width is 0.
                return bounds.right;
            }
        }
        return 0;
    }
}
