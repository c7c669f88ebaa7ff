/*
 * Waits until layout gives a SimpleIconListView a nonzero size, then fills it by calling
 * addFittingItems with the stored listener, index, selected value and density.
 */
package app.model.feed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.quaralio.lite_android.ui.view.SimpleIconListView;

public final class SimpleIconListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final float density;
   public final int index;
   public final SimpleIconListView.MediatorImageList listener;
   public final Integer selectedValue;
   public final View view;

   public SimpleIconListLayoutListener(View view, SimpleIconListView.MediatorImageList listener, int index, Integer selectedValue, float density) {
      this.view = view;
      this.listener = listener;
      this.index = index;
      this.selectedValue = selectedValue;
      this.density = density;
   }

   @Override
   public void onGlobalLayout() {
      // A layout pass with zero width or height is ignored, and the listener stays registered for
      // the next pass.
      if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
         // The listener is removed before items are added, so later layout passes cannot run the
         // fill a second time.
         this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         ((SimpleIconListView) this.view).addFittingItems(this.listener, this.index, this.selectedValue, this.density);
      }
   }
}
