/*
 * Abstract data-binding base that keeps seven of its view arguments as public final fields,
 * several of them twice under different names, plus a public NominationListViewModel reference
 * that starts null. Each pair of names points to one object, so changing the view through either
 * field affects the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.SimpleIconListView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;
import app.nomination.base.NominationListViewModel;

public abstract class SurpriseFeedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final SurpriseLoader surpriseLoader;

  @NonNull
  public final RecyclerView surpriseFeedRecyclerView;

  @NonNull
  public final CoordinatorLayout surpriseFeedWrapper;

  @NonNull
  public final TextView textView4;

  /**
   * Null until assigned; nothing in this class reads it.
   */
  public NominationListViewModel viewModel;

  public final CoordinatorLayout rootLayout;
  public final TextView tvEmpty;

  /**
   * lite_add_teammate is inviteButton, lite_pull_progress is surpriseLoader and lite_rv_main is
   * surpriseFeedRecyclerView; lite_button has no twin and holds textView8.
   */
  public final MaterialButton lite_add_teammate;
  public final TextView lite_button;
  public final SurpriseLoader lite_pull_progress;
  public final RecyclerView lite_rv_main;
  /**
   * Of the fourteen views passed, appBarLayout, loveReactorList, searchGroup, searchIcon,
   * searchLabel, surpriseFeedSkeletonWrapper and textView2 are not kept.
   */
  public SurpriseFeedBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final AppBarLayout appBarLayout,
      @NonNull final MaterialButton inviteButton,
      @NonNull final SimpleIconListView loveReactorList,
      @NonNull final EditText searchField, @NonNull final Group searchGroup,
      @NonNull final ImageView searchIcon, @NonNull final TextView searchLabel,
      @NonNull final SurpriseLoader surpriseLoader,
      @NonNull final RecyclerView surpriseFeedRecyclerView,
      @NonNull
      final LoadingSkeletonLayout surpriseFeedSkeletonWrapper,
      @NonNull final CoordinatorLayout surpriseFeedWrapper,
      @NonNull final TextView textView2, @NonNull final TextView textView4,
      @NonNull final TextView textView8) {
    super(bindingComponent, root, localFieldCount);
    this.lite_add_teammate = inviteButton;
    this.lite_button = textView8;
    this.lite_pull_progress = surpriseLoader;
    this.lite_rv_main = surpriseFeedRecyclerView;
    this.rootLayout = surpriseFeedWrapper;
    // tvEmpty and textView4 are the same TextView.
    this.tvEmpty = textView4;
    this.inviteButton = inviteButton;
    this.searchField = searchField;
    this.surpriseLoader = surpriseLoader;
    this.surpriseFeedRecyclerView = surpriseFeedRecyclerView;
    this.surpriseFeedWrapper = surpriseFeedWrapper;
    this.textView4 = textView4;
  }
}
