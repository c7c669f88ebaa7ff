/*
 * Base class for listeners that act on presses on a TextView's right compound drawable. Subclasses
 * supply onDrawableTouch, and its result becomes the result of onTouch.
 */
package app.model.feed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.BindingAdapters;

public abstract class CompoundDrawableTouchListener implements View.OnTouchListener {
   public Drawable drawable;
   public final int touchSlop;

   public CompoundDrawableTouchListener(TextView textView) {
      this.touchSlop = BindingAdapters.dpToPx(6);
      cacheRightDrawable(textView);
   }

   /**
    * getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable. It
    * is cached, so this must be called again after the text view's drawables change.
    */
   public final void cacheRightDrawable(TextView textView) {
      Drawable[] compoundDrawables = textView.getCompoundDrawables();
      if (compoundDrawables.length == 4) {
         this.drawable = compoundDrawables[2];
      }
   }

   public abstract boolean onDrawableTouch(MotionEvent motionEvent);

   // Only a press on the right compound drawable, widened by the slop, is handled.
   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || this.drawable == null) {
         return false;
      }
      float x = motionEvent.getX();
      float y = motionEvent.getY();
      Drawable drawable = this.drawable;
      if (drawable != null) {
         Rect bounds = drawable.getBounds();
         if (bounds == null) {
            return false;
         }
         // The horizontal zone runs from the drawable's left edge to the inner right padding edge,
         // with the slop added on both sides. For example, a width of 300, right padding 10, a
         // drawable 40 wide and a slop of 6 px accept x from 244 to 296.
         if (x < ((float) ((view.getWidth() - bounds.width()) - view.getPaddingRight())) - ((float) this.touchSlop) || x > ((float) (view.getWidth() - view.getPaddingRight())) + ((float) this.touchSlop)) {
            return false;
         }
         // Vertically, anything between the top and bottom padding plus the slop counts, and the
         // drawable's own height is not checked.
         if (y < ((float) (view.getPaddingTop() - this.touchSlop)) || y > ((float) (view.getHeight() - view.getPaddingBottom())) + ((float) this.touchSlop)) {
            return false;
         }
         return onDrawableTouch(motionEvent);
      }
      return false;
   }
}
