/*
 * Abstract binding holding a NominationSelectHabitViewModel slot and the RecyclerView of a layout.
 * The layout also has an app bar, a search EditText, a selected-persons view, a loading skeleton
 * and an empty-hint TextView. Of the views passed to the constructor, only the RecyclerView is
 * kept in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel;
import com.quaralio.lite_android.ui.view.PersonsNominateSelectedView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class NominationSelectHabitBinding2 extends ViewDataBinding {
    public NominationSelectHabitViewModel mViewModel;
    public final RecyclerView recyclerView;

    public NominationSelectHabitBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appBar
      , EditText etSearch
      , RecyclerView recyclerView
      , PersonsNominateSelectedView persons
      , LoadingSkeletonLayout skeletonLayout
      , TextView tvEmptyHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
