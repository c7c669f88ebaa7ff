/*
 * Supplies the span that marks a hashtag. If the shared SpanStyle has a hashtag click listener, it
 * returns a clickable StyledSpan in the hashtag colors; otherwise it returns a plain foreground
 * color span in their default color.
 */
package app.hashtag;

import android.text.style.ForegroundColorSpan;

import m1.h.i.h;

public final class HashtagSpanFactory implements h {

  public HashtagSpanFactory(final SpanStyle style) {
    this.style = style;
  }

  public final SpanStyle style;

  @Override
  public final Object get() {
    if (style.onHashtagClickListener != null) {
      return new SpanStyle.StyledSpan(style.onHashtagClickListener, style.hashtagColors, null);
    } else {
      final ForegroundColorSpan c = new ForegroundColorSpan(style.hashtagColors.getDefaultColor());

      return c;
    }
  }
}
