/*
 * Abstract data-binding base that keeps a loader, a position label and a title label as fields,
 * and offers a public SolterexViewModel reference for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;
import com.quaralio.consumer.ui.view.SolterexStepView;

public abstract class SolterexSetupBinding extends ViewDataBinding {
  @NonNull
  public final SurpriseLoader loading;

  @NonNull
  public final AppCompatTextView position;

  /**
   * Null until assigned; nothing in this class sets or reads it.
   */
  public SolterexViewModel viewModel;

  public final AppCompatTextView title;

  /**
   * Same SurpriseLoader as loading, exposed under a second name.
   */
  public final SurpriseLoader lite_pull_progress;
  public SolterexSetupBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final AppCompatTextView solterex,
      @NonNull final LinearLayout container,
      @NonNull final AppCompatImageView ivBack,
      @NonNull final SurpriseLoader loading,
      @NonNull final AppCompatImageView ivForward,
      @NonNull final AppCompatTextView position,
      @NonNull final SolterexStepView progressIndicator,
      @NonNull final TabLayout tabLayout,
      @NonNull final ViewPager2 viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.lite_pull_progress = loading;
    // title is filled from the first view argument, named solterex; container, the two arrow
    // images, the step view, the tabs and the pager are not kept.
    this.title = solterex;
    this.loading = loading;
    this.position = position;
  }
}
