/*
 * Declares the abstract binding for the habit selection screen of a nomination flow. It exposes
 * the list view and a view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class NominationSelectHabitBinding extends ViewDataBinding {

  public NominationSelectHabitBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appBar, MaterialButton cancelBtn
      , EditText habitName, ImageView nameClose, RecyclerView list
      , LoadingSkeletonLayout loading, TextView retry
      , TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list argument is stored under the name recyclerView, so callers reach the habit list
    // through that field.
    this.recyclerView = list;
  }

  public NominationSelectHabitViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

}
