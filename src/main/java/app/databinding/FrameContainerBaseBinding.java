package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of FrameContainerBinding: a layout whose only view, the root FrameLayout, the implementation
 * keeps itself.
 */
public abstract class FrameContainerBaseBinding extends ViewDataBinding {
    public FrameContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
