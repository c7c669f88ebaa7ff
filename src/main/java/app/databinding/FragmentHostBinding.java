/*
 * Abstract data-binding base for a layout holding one FragmentContainerView; the constructor only
 * forwards the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public FragmentHostBinding( Object _bindingComponent,  View _root, int _localFieldCount,  FragmentContainerView fragmentHostContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
