/*
 * Declares the abstract base binding for a single-text-view layout. It hands the component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

  public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
