/*
 * Binds a dialog's button row layout and exposes its divider view as a final field; the binding
 * component, root and local field count go to ViewDataBinding, which handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  public final View divider;

  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonsTitle, MaterialButton negativeButton, View divider,
      MaterialButton positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }
}
