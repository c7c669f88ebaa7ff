/*
 * Base binding for the goal frequency picker, holding the GoalsViewModel that drives it;
 * GoalFrequencyBindingImpl supplies all binding logic and passes the indicator image here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.goals.GoalsViewModel;

public abstract class GoalFrequencyBinding extends ViewDataBinding {

  public GoalsViewModel viewModel;

  public GoalFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
