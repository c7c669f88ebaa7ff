/*
 * Abstract data-binding base whose constructor receives many views but keeps only three of them,
 * exposing two under a second field name as well, so either name reaches the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.MagicHandView;

public abstract class MagicHandBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView magicHandScrollView;

  @NonNull
  public final View magicHandSearchDivider;

  @NonNull
  public final View vOverlayDivider;

  public final ScrollView scrollView;
  /**
   * Holds vOverlayDivider, not a separate view, and is typed as plain View, so callers needing
   * more must cast.
   */
  public final View toolbar;
  /**
   * Arguments are positional: swapping two views of the same type, such as two TextViews, would
   * still compile but bind the wrong view.
   */
  public MagicHandBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final ImageView buttonProfileSwitch,
      @NonNull final ImageView buttonSearch,
      @NonNull final SurpriseLoader loader,
      @NonNull final ScrollView magicHandScrollView,
      @NonNull final View magicHandSearchDivider,
      @NonNull final TextView magicHandTitle,
      @NonNull final ConstraintLayout magicHandWrapper,
      @NonNull final TextView suggestedLabel,
      @NonNull final TextView suggestedLabelHorizontal,
      @NonNull final EditText searchText,
      @NonNull final LinearLayout searchWrapper,
      @NonNull final LinearLayout suggestedEventsWrapper,
      @NonNull final TextView textView,
      @NonNull final MagicHandView vMagicHand,
      @NonNull final View vOverlayDivider,
      @NonNull final TextView textView2,
      @NonNull final TextView yourEventsLabel) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = vOverlayDivider;
    this.scrollView = magicHandScrollView;
    this.magicHandScrollView = magicHandScrollView;
    this.magicHandSearchDivider = magicHandSearchDivider;
    this.vOverlayDivider = vOverlayDivider;
  }
}
