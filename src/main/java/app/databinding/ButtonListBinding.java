/*
 * Abstract data-binding base that takes an icon, a link button, a list and several text views, and
 * adds no fields or logic of its own beyond its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends ViewDataBinding {
  /**
   * Only bindingComponent, root and localFieldCount are forwarded to ViewDataBinding; the view
   * arguments are taken but not kept.
   */
  public ButtonListBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final ImageView iconView,
      @NonNull final MaterialButton linkButton,
      @NonNull final ImageView nextView, @NonNull final TextView titleView,
      @NonNull final RecyclerView listView, @NonNull final TextView textView,
      @NonNull final TextView textView2, @NonNull final TextView textView3) {
    super(bindingComponent, root, localFieldCount);
  }
}
