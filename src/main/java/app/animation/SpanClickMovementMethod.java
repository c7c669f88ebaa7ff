/*
 * Lets ClickableSpans inside a TextView react to touch. A press highlights the span under the
 * finger by selecting its text range, and a release calls the span's onClick. A touch on plain
 * text clears the selection and leaves the event unconsumed. initialize clears any selection when
 * the method is attached, and arbitrary selection is switched off.
 */
package app.animation;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SpanClickMovementMethod extends BaseMovementMethod {
   public static SpanClickMovementMethod instance;

   @Override
   public boolean canSelectArbitrarily() {
     return false;
   }

   @Override
   public void initialize(TextView widget, Spannable text) {
      Selection.removeSelection(text);
   }

   @Override
   public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      int action = event.getActionMasked();
      // Only ACTION_UP (1) and ACTION_DOWN (0) are handled.
      if (action != 1 && action != 0) {
         return false;
      } else {
         int x = (int)event.getX();
         int y = (int)event.getY();
         // Converts view coordinates to layout coordinates by removing padding and adding scroll,
         // so taps on scrolled text hit the right character.
         x -= widget.getTotalPaddingLeft();
         y -= widget.getTotalPaddingTop();
         x += widget.getScrollX();
         y += widget.getScrollY();
         Layout layout = widget.getLayout();
         int line = layout.getLineForVertical(y);
         int offset = layout.getOffsetForHorizontal(line, (float)x);
         // When several spans overlap the offset, only the first one is used, and the TextView
         // must already have a layout.
         ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
         int noSpans;
         if (spans.length == 0) {
            noSpans = 1;
         } else {
            noSpans = 0;
         }

         if (noSpans != 0) {
            Selection.removeSelection(buffer);
            return false;
         } else {
            if (action == 1) {
               spans[0].onClick(widget);
            } else {
               Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
            }

            return true;
         }
      }
   }
}
