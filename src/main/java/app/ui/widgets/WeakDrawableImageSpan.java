package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;


/**
 * Image span that centres its drawable vertically in the line. It holds the drawable through a
 * weak reference, so it can be collected between draws.
 */
public final class WeakDrawableImageSpan extends ImageSpan {
    public WeakReference<Drawable> cachedDrawable;
    public int savedDescent;
    public int savedHeight;

    public WeakDrawableImageSpan(Drawable drawable) {
        super(drawable);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> weakReference = this.cachedDrawable;
        Drawable drawable = weakReference != null ? (Drawable) weakReference.get() : null;
        if (drawable != null) {
            return drawable;
        }
        // getDrawable is called again whenever the reference has been cleared, and the result is
        // cached.
        Drawable drawable2 = getDrawable();
        this.cachedDrawable = new WeakReference<>(drawable2);
        return drawable2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i4, int i5, int i6, Paint paint) {
        Canvas canvas2 = canvas;
        Intrinsics.checkNotNullParameter(canvas2, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        canvas.save();
        // Offset is half of (bottom - top) minus half the drawable height, e.g. 40 and 24 give 8.
        int i7 = (i6 - i4) / 2;
        // Height is taken from getDrawable while drawing uses the cached drawable, so both must
        // share the same bounds.
        Drawable drawable = getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
        canvas2.translate(f, (float) (i4 + i7 - (drawable.getBounds().height() / 2)));
        Drawable cachedDrawable2 = getCachedDrawable();
        if (cachedDrawable2 != null) {
            cachedDrawable2.draw(canvas2);
        }
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable cachedDrawable2 = getCachedDrawable();
        if (cachedDrawable2 != null) {
            Rect bounds = cachedDrawable2.getBounds();
            if (bounds != null) {
                if (fontMetricsInt != null) {
                    int i4 = bounds.bottom;
                    int i5 = fontMetricsInt.descent;
                    int i6 = fontMetricsInt.ascent;
                    // Saved values update only when the drawable is at least as tall as descent -
                    // ascent; otherwise the last saved values are reused.
                    if (i4 - (i5 - i6) >= 0) {
                        this.savedDescent = i5;
                        this.savedHeight = i4 - (i5 - i6);
                    }
                    // Splits the extra height evenly above and below. E.g. bottom 60, ascent -40,
                    // descent 10: extra is 10, descent becomes 15, ascent becomes -45.
                    int i7 = (this.savedHeight / 2) + this.savedDescent;
                    fontMetricsInt.descent = i7;
                    fontMetricsInt.bottom = i7;
                    int i9 = -i4;
                    fontMetricsInt.top = i9 + i7;
                    fontMetricsInt.ascent = i9 + i7;
                }
                // Advance width is the drawable's right edge; it is 0 when no drawable is
                // available.
                return bounds.right;
            }
        }
        return 0;
    }
}
