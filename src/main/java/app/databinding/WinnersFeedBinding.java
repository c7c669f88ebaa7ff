/*
 * Abstract data-binding base that keeps its single WinnersFeedActionsView under two public field
 * names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsView;

public abstract class WinnersFeedBinding extends ViewDataBinding {
  @NonNull
  public final WinnersFeedActionsView winnersFeedActionsView;

  public final WinnersFeedActionsView itemActionsRemarksView;
  public WinnersFeedBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final WinnersFeedActionsView winnersFeedActionsView) {
    super(bindingComponent, root, localFieldCount);
    this.itemActionsRemarksView = winnersFeedActionsView;
    this.winnersFeedActionsView = winnersFeedActionsView;
  }
}
