/*
 * Abstract binding for a titled row that keeps a single view reference. The divider view passed in
 * is stored in both vDivider and divider, so the two final fields always point to the same View.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDividerBinding extends ViewDataBinding {

    public final View vDivider;

    public final View divider;
    public TitleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvTitle
      , TextView tvSubtitle
      , AppCompatImageView ivArrow
      , TextView tvValue
      , View vDivider
      , TextView tvFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = vDivider;
        this.vDivider = vDivider;
    }
}
