/*
 * Text span that swaps in a given typeface for both drawing and measuring, while keeping the
 * paint's current style.
 */
package app.ui.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public class TypefaceSpan2 extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpan2(Typeface typeface) {
        this.typeface = typeface;
    }

    public final void applyTypeface(TextPaint textPaint) {
        Typeface currentTypeface = textPaint.getTypeface();
        // Typeface.create keeps the existing style on the new typeface, so a bold paint gets the
        // bold variant. With no typeface on the paint, style 0 (normal) is used.
        textPaint.setTypeface(Typeface.create(this.typeface, currentTypeface != null ? currentTypeface.getStyle() : 0));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        applyTypeface(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        applyTypeface(textPaint);
    }
}
