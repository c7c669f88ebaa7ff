/*
 * Binds a pager layout and exposes its overlay view as a final field; the binding component, root
 * and local field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerOverlayBinding extends ViewDataBinding {

  public final View overlay;

  public PagerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView overlayBackground, View overlay, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
  }
}
