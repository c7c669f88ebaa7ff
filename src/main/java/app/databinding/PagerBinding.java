/*
 * Abstract data-binding base for a layout holding a ViewPager2; it only forwards the binding
 * component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
