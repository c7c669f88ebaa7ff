/*
 * Abstract holder for a layout with one text view and one divider view; the constructor stores
 * both and passes the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding2 extends ViewDataBinding {

  public static final int NO_VALUE = 0;

  public final TextView textView;

  public final View dividerView;

  public SimpleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.dividerView = dividerView;
  }
}
