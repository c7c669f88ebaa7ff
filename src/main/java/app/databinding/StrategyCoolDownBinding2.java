/*
 * Binds a strategy view model's fulfil range and dismiss action onto a cool-down view and an
 * action button. No observable field is registered, so onFieldChange always returns false. The
 * views refresh only when setVariable replaces the view model or invalidateAll runs.
 * executeBindings then reads the range pair and the runnable once and pushes both to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.StrategyCoolDownView;

import app.BindingAdapters;
import app.goals.strategy.educate.StrategyEducateViewModel;
import kotlin.Pair;

public class StrategyCoolDownBinding2 extends StrategyCoolDownBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // flag 0x1: view model, 0x2: invalidate all
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  static {
    // Only the subtitle is mapped by id; slots 0 to 2 hold views the constructor handles directly.
    sViewsWithIds.put(R.id.tvSubtitle, 3);
  }

  public StrategyCoolDownBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private StrategyCoolDownBinding2(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed.
    super(bindingComponent, view, 0, (StrategyCoolDownView) bindings[1], (TextView) bindings[3]);
    coolDownView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    actionButton = (MaterialButton) bindings[2];
    actionButton.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (79 == variableId) {
      mViewModel = (StrategyEducateViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(79);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    StrategyEducateViewModel viewModel = mViewModel;
    // Mask 3 covers the view-model bit (0x1) and the invalidate-all bit (0x2), which are the only
    // bits ever set.
    long changedFlags = dirtyFlags & 3L;
    Long start = null;
    Runnable buttonAction = null;
    long startValue;
    long endValue;
    if (changedFlags != 0L) {
      Pair coolDown;
      if (viewModel != null) {
        coolDown = viewModel.getFulfillRange();
        buttonAction = viewModel.dismissRunnable;
      } else {
        coolDown = null;
        buttonAction = null;
      }
      Long end;
      if (coolDown != null) {
        // The pair's items are cast to Long. A null pair or null item unboxes to 0 through
        // safeUnbox. Example: with no view model, setCoolDown receives start 0 and end 0 along
        // with 32.0F and 10.0F.
        start = (Long) coolDown.getFirst();
        end = (Long) coolDown.getSecond();
      } else {
        end = null;
      }
      startValue = ViewDataBinding.safeUnbox(start);
      endValue = ViewDataBinding.safeUnbox(end);
    } else {
      endValue = 0L;
      startValue = 0L;
    }
    if (changedFlags != 0L) {
      BindingAdapters.setCoolDown(coolDownView, startValue, endValue, 32.0F, 10.0F);
      // buttonAction is null when no view model is bound.
      BindingAdapters.setOnClick(actionButton, buttonAction);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x2, which mask 3 in executeBindings already includes.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can mark this binding dirty.
    return false;
  }
}
