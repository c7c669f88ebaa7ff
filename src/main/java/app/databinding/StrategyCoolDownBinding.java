/*
 * Declares the abstract binding for a strategy cool-down layout. It exposes the cool-down view and
 * a view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.StrategyCoolDownView;

import app.goals.strategy.educate.StrategyEducateViewModel;

public abstract class StrategyCoolDownBinding extends ViewDataBinding {

  public StrategyCoolDownBinding(Object _bindingComponent, View _root, int _localFieldCount
      , StrategyCoolDownView coolDownView, TextView coolDownTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coolDownView = coolDownView;
  }

  public StrategyEducateViewModel mViewModel;

  @Nullable
  public final StrategyCoolDownView coolDownView;

}
