/*
 * Abstract data-binding base that takes two buttons, sixteen image views, two text views and a
 * root ConstraintLayout, but keeps only the root as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only rootLayout is stored; textView10, textView11, textView13 and textView18 are typed
   * ImageView, so callers must pass image views there despite their names.
   */
  public ToolbarBinding4(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final MaterialButton button,
      @NonNull final MaterialButton button2, @NonNull final ImageView imageView1,
      @NonNull final ImageView imageView2, @NonNull final ImageView imageView3,
      @NonNull final ImageView imageView4, @NonNull final ImageView imageView10,
      @NonNull final ImageView imageView7, @NonNull final ImageView imageView8,
      @NonNull final ImageView imageView9,
      @NonNull final ImageView rightMostButton,
      @NonNull final ImageView rightOuterButton,
      @NonNull final ImageView rightPrimaryButton,
      @NonNull final ImageView rightSecondaryButton,
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final ImageView textView10, @NonNull final ImageView textView11,
      @NonNull final ImageView textView13, @NonNull final ImageView textView18,
      @NonNull final TextView textView9, @NonNull final TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
