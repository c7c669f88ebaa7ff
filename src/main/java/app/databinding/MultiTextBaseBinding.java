/*
 * Abstract binding base for a layout with two icons and six text views. It keeps no view
 * references and passes only the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiTextBaseBinding extends ViewDataBinding {

    public MultiTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivEditIcon
        , TextView tvDesc
        , TextView tvText
        , TextView tvValue
        , TextView tvSubtext
        , TextView tvFooter
        , TextView tvDivider) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
