/*
 * Abstract binding for a layout rooted in a CoordinatorLayout with a shadow view; its two fragment
 * container views are passed in but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class DorvoRaBinding4 extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final View shadowView;

    /**
     * The second argument becomes the root and the third becomes the shadow view.
     */
    public DorvoRaBinding4(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView authFragmentContainerView, CoordinatorLayout coordinatorLayout, View view, FragmentContainerView dorvoRaShowSheetFragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = coordinatorLayout;
        this.shadowView = view;
    }
}
