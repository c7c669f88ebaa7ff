/*
 * Abstract binding for a layout with a centre and a left image; the constructor passes only the
 * binding arguments up and keeps neither image.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    public TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCenter, AppCompatImageView ivLeft) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
