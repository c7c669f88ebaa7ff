/*
 * Abstract binding base that holds the views of a goals list screen and an AllGoalsViewModel
 * variable. The constructor passes the component, root and observed-field count to
 * ViewDataBinding, then stores six of the views it receives in public final fields. The view model
 * field is left for code outside this class to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsViewModel;
import com.quaralio.lite_android.ui.view.SimpleIconListView;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class AllGoalsBinding extends ViewDataBinding {
    // views
    public final SimpleIconListView iconList;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    // variables
    public AllGoalsViewModel viewModel;

    public AllGoalsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        SimpleIconListView iconList,
        Guideline guideline,
        NestedScrollView scrollView,
        RecyclerView recyclerView,
        LoadingSkeletonLayout loader,
        TextView titleView,
        TextView subtitleView,
        TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconList = iconList;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
