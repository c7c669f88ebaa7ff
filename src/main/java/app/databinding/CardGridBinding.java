/*
 * Abstract data-binding base that exposes a CardView and nine further views as public final
 * fields, each set once by the constructor, so subclasses and callers can reach them directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  /**
   * Each argument goes to the field of the same name, except clFourItems, which is not stored;
   * localFieldCount is handed to ViewDataBinding, where it sizes the slots for observed fields a
   * subclass may register.
   */
  public CardGridBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final ConstraintLayout clFourItems,
      @NonNull final CardView cardView,
      @NonNull final View view2, @NonNull final View view3,
      @NonNull final View view4, @NonNull final View view5,
      @NonNull final View view6, @NonNull final View view7,
      @NonNull final View view8, @NonNull final View view9,
      @NonNull final View view10) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
  }
}
