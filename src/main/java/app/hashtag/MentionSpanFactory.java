/*
 * Supplies the span that marks a mention. If the shared SpanStyle has a mention click listener, it
 * returns a clickable StyledSpan in the mention colors; otherwise it returns a foreground color
 * span in their default color.
 */
package app.hashtag;

import android.text.style.ForegroundColorSpan;

import m1.h.i.h;

public final class MentionSpanFactory implements h {

  public MentionSpanFactory(final SpanStyle style) {
    this.style = style;
  }

  public final SpanStyle style;

  @Override
  public final Object get() {
    if (style.onMentionClickListener != null) {
      return new SpanStyle.StyledSpan(style.onMentionClickListener, style.mentionColors, null);
    } else {
      final ForegroundColorSpan texts = new ForegroundColorSpan(style.mentionColors.getDefaultColor());
      return texts;
    }
  }
}
