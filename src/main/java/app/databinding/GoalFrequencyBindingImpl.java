/*
 * Binds four clickable frequency options of a goal screen to a GoalsViewModel. Setting the view
 * model, or a change in its habit LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then reads the habit's frequency ordinal and strategic flag and shows or hides
 * the options. Clicks go through PositionClickListener to onItemClick, which passes the chosen
 * GoalFrequency to the view model's setPeriod.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalFrequency;
import com.quaralio.lite_android.ui.goals.GoalsViewModel;

import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.goal.model.GoalDetailed;

public class GoalFrequencyBindingImpl extends GoalFrequencyBinding implements PositionClickListener.OnItemClickCallback {

  /**
   * Maps the ivIndicator id to slot 8 of the bindings array that mapBindings fills, after the
   * eight views held in slots 0 to 7.
   */
  public static final SparseIntArray sViews;
  static
  {
    sViews = new SparseIntArray();
    sViews.put(R.id.ivIndicator, 8);
  }

  /**
   * Bit 0x1 marks a habit change, 0x2 a new view model and 0x4 a full invalidation. Starting at -1
   * keeps the binding pending until the constructor's invalidateAll sets it to 4.
   */
  public long mDirtyFlags = -1L;
  // views
  public final LinearLayout mboundView0;
  /**
   * Slots 1, 3, 5 and 7 are the clickable options; slots 2, 4 and 6 share the visibility of the
   * option just before them.
   */
  public final TextView mboundView1;
  public final View mboundView2;
  public final TextView mboundView3;
  public final View mboundView4;
  public final TextView mboundView5;
  public final View mboundView6;
  public final TextView mboundView7;
  // listeners, named by their callback id
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;

  public GoalFrequencyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViews));
  }

  private GoalFrequencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the single observed field, the habit LiveData registered
    // at local id 0.
    super(bindingComponent, root, 1
        , (ImageView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback3 = new PositionClickListener(this, 3);
    this.mCallback4 = new PositionClickListener(this, 4);
    this.mCallback1 = new PositionClickListener(this, 1);
    this.mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  /**
   * Assigns 4 rather than OR-ing it in, since 0x4 alone passes every 0x7 check in executeBindings
   * and so rebinds everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  /**
   * Other ids return false. A null view model is accepted, after which executeBindings treats the
   * ordinal as 0 and clicks do nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 79 is the id of the viewModel variable
    if (79 == variableId) {
      this.viewModel = (GoalsViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(79);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Local id 0 is the habit LiveData. Only its fieldId 0 sets the 0x1 bit and returns true, which
   * makes ViewDataBinding request a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelHabit((LiveData<GoalDetailed>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHabit(LiveData<GoalDetailed> ViewModelHabit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bits are copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits for
   * the next pass instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoalsViewModel viewModel = this.viewModel;
    // read viewModel.habit.value
    GoalDetailed viewModelHabitValue = null;
    // read viewModel.habit.value.frequency
    GoalFrequency viewModelHabitValueFrequency = null;
    boolean weeklyVisible = false;
    boolean ordinalLessThan1;
    boolean ordinalLessThan2;
    boolean ordinalLessThan3;

    // Re-registering local field 0 on each pass moves observation to the current view model's
    // LiveData, or drops it when there is none.
    if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel.habit
        LiveData<GoalDetailed> viewModelHabit;
        if (viewModel != null) {
            viewModelHabit = viewModel.getHabit();
        } else {
            viewModelHabit = null;
        }
        updateLiveDataRegistration(0, viewModelHabit);
        if (viewModelHabit != null) {
            viewModelHabitValue = viewModelHabit.getValue();
        }
        if (viewModelHabitValue != null) {
            viewModelHabitValueFrequency = viewModelHabitValue.frequency;
        }
        // read viewModel.habit.value.frequency.ordinal
        int viewModelHabitValueFrequencyOrdinal;
        if (viewModelHabitValueFrequency != null) {
            viewModelHabitValueFrequencyOrdinal = viewModelHabitValueFrequency.ordinal();
        } else {
            // A missing view model, habit, value or frequency counts as ordinal 0, the enum's
            // first constant.
            viewModelHabitValueFrequencyOrdinal = 0;
        }
        ordinalLessThan3 = (viewModelHabitValueFrequencyOrdinal) < (3);
        ordinalLessThan1 = (viewModelHabitValueFrequencyOrdinal) < (1);
        ordinalLessThan2 = (viewModelHabitValueFrequencyOrdinal) < (2);
        // Branch bits record each outcome: 0x10 for an ordinal below 3 and 0x8 otherwise, 0x40 for
        // one below 2 and 0x20 otherwise.
        if((dirtyFlags & 0x7L) != 0) {
            if(ordinalLessThan3) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(ordinalLessThan2) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    } else {
        ordinalLessThan2 = false;
        ordinalLessThan3 = false;
        ordinalLessThan1 = false;
    }
    // read viewModel.habit.value.strategic, only needed where the ordinal alone does not decide
    boolean viewModelHabitValueStrategic;
    // 0x28 is 0x20 | 0x8, present only for ordinal 2 or more, so at ordinal 0 or 1 strategic stays
    // false and is never read.
    if ((dirtyFlags & 0x28L) != 0 && viewModelHabitValue != null) {
        viewModelHabitValueStrategic = viewModelHabitValue.strategic;
    } else {
        viewModelHabitValueStrategic = false;
    }
    boolean monthlyVisible;
    // Trace: ordinal 1 gives views 3 to 6 true and views 1 and 2 false. Ordinal 2 keeps 5 and 6
    // true and makes 3 and 4 follow strategic, while ordinal 3 or more makes views 3 to 6 follow
    // strategic.
    if ((dirtyFlags & 0x7L) != 0) {
        monthlyVisible = ordinalLessThan3 ? true : viewModelHabitValueStrategic;
        weeklyVisible = ordinalLessThan2 ? true : viewModelHabitValueStrategic;
    } else {
        monthlyVisible = false;
    }
    // Listeners are attached only on full invalidation; they read viewModel at click time, so a
    // new view model needs no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback2);
        this.mboundView5.setOnClickListener(mCallback3);
        this.mboundView7.setOnClickListener(mCallback4);
    }
    // Views 1 and 2 get true only for ordinal 0, which includes every missing-value case above.
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapters.setVisible(this.mboundView1, ordinalLessThan1);
        BindingAdapters.setVisible(this.mboundView2, ordinalLessThan1);
        BindingAdapters.setVisible(this.mboundView3, weeklyVisible);
        BindingAdapters.setVisible(this.mboundView4, weeklyVisible);
        BindingAdapters.setVisible(this.mboundView5, monthlyVisible);
        BindingAdapters.setVisible(this.mboundView6, monthlyVisible);
    }
  }

  /**
   * Ids 1 to 4 map to DAILY, WEEKLY, MONTHLY and QUARTERLY; a null view model or an unknown id
   * makes the click do nothing.
   */
  @Override
  public final void onItemClick(int callbackId, View callbackArg_0) {
    switch(callbackId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        GoalsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.setFrequency(GoalFrequency.DAILY)
        GoalFrequency viewModelSetFrequencyGoalFrequencyDAILY = GoalFrequency.DAILY;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setPeriod(viewModelSetFrequencyGoalFrequencyDAILY);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        GoalsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.setFrequency(GoalFrequency.WEEKLY)
        GoalFrequency viewModelSetFrequencyGoalFrequencyWEEKLY = GoalFrequency.WEEKLY;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setPeriod(viewModelSetFrequencyGoalFrequencyWEEKLY);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        GoalsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.setFrequency(GoalFrequency.MONTHLY)
        GoalFrequency viewModelSetFrequencyGoalFrequencyMONTHLY = GoalFrequency.MONTHLY;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setPeriod(viewModelSetFrequencyGoalFrequencyMONTHLY);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        GoalsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.setFrequency(GoalFrequency.QUARTERLY)
        GoalFrequency viewModelSetFrequencyGoalFrequencyQUARTERLY = GoalFrequency.QUARTERLY;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setPeriod(viewModelSetFrequencyGoalFrequencyQUARTERLY);
        }
        break;
      }
    }
  }
}
