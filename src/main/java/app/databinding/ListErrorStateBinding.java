/*
 * Binds a list error state layout, exposing its button and an onDismiss callback; setOnDismiss is
 * the abstract entry point a subclass implements to store that callback.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ListErrorStateBinding extends ViewDataBinding {

  public final MaterialButton button;

  public Runnable onDismiss;

  public ListErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setOnDismiss(Runnable onDismiss);
}
