/*
 * Binds the goal detail screen, driven by a GoalsViewModel. It keeps as final fields a chart
 * container, privacy switch, root layout, title and amount views, and the progress, remaining,
 * date and status labels. A nested GrowthBinding holds the summary, and the constructor stores
 * each of these for direct access by callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.quaralio.lite_android.ui.goals.GoalsViewModel;
import com.quaralio.lite_android.ui.view.PrivacySwitchView;
import com.quaralio.lite_android.ui.view.YAxisView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class GoalsDetailBinding extends ViewDataBinding {

  public final View chartContainer;

  /**
   * summary is itself a binding with its own views and variables, which are reached through it
   * rather than through this class.
   */
  public final GrowthBinding summary;

  public final PrivacySwitchView privacySwitch;

  public final ConstraintLayout root;

  public final TextView goalTitle;

  public final TextView goalAmount;

  public final TextView progressLabel;

  public final TextView remainingLabel;

  public final TextView dateLabel;

  public final TextView statusLabel;

  /**
   * viewModel is a plain field, so assigning it schedules no rebind on its own.
   */
  public GoalsViewModel viewModel;

  public GoalsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YAxisView leftAxis, LineChart chart, View chartContainer, GrowthBinding summary,
      TextView goalInfo, PrivacySwitchView privacySwitch, ConstraintLayout root,
      RecyclerView rvEntries, LoadingSkeletonLayout skeletonLayout, TextView goalTitle,
      TextView goalAmount, TextView progressValue, TextView progressLabel, TextView remainingValue,
      TextView remainingLabel, TextView dateValue, TextView dateLabel, TextView statusValue,
      TextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartContainer = chartContainer;
    this.summary = summary;
    this.privacySwitch = privacySwitch;
    this.root = root;
    this.goalTitle = goalTitle;
    this.goalAmount = goalAmount;
    this.progressLabel = progressLabel;
    this.remainingLabel = remainingLabel;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
  }
}
