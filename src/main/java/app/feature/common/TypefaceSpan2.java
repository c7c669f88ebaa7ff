/*
 * Text span that swaps the paint's typeface family while keeping its current bold or italic style,
 * for both drawing and measuring.
 */
package app.feature.common;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public class TypefaceSpan2 extends MetricAffectingSpan {
  public final Typeface typeface;

  public TypefaceSpan2(Typeface typeface) {
    this.typeface = typeface;
  }

  public final void applyTypeface(TextPaint paint) {
    Typeface old = paint.getTypeface();
    // A paint without a typeface counts as style 0, which is normal. Measuring and drawing apply
    // the same change, so text widths match what is drawn.
    int oldStyle = old != null ? old.getStyle() : 0;
    paint.setTypeface(Typeface.create(typeface, oldStyle));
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
