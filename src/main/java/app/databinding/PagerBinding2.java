/*
 * Abstract data-binding base taking a ViewPager2; it forwards only bindingComponent, root and
 * localFieldCount to ViewDataBinding and keeps no field for the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding2 extends ViewDataBinding {
  public PagerBinding2(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final ViewPager2 pagerView) {
    super(bindingComponent, root, localFieldCount);
  }
}
