/*
 * Abstract binding base with no views or variables; it only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding2 extends ViewDataBinding {
    public EmptyLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
