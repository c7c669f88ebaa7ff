/*
 * Abstract data-binding holder for the habit selection screen; it keeps the habit RecyclerView
 * under two names plus a plain field for the selection view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel;

public abstract class NominationHabitsBinding extends ViewDataBinding {

    public final RecyclerView habitList;

    public NominationSelectHabitViewModel viewModel;

    public final RecyclerView recyclerView;


    public NominationHabitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbarLayout, EditText textHabitSearch, ImageView imageBtnClose,
        RecyclerView habitsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        // recyclerView and habitList both point at habitsRv, so an adapter or layout change made
        // through either name affects the same list.
        this.recyclerView = habitsRv;
        this.habitList = habitsRv;
    }
}
