/*
 * Abstract binding base that forwards the component, root and observed-field count to
 * ViewDataBinding, keeps the loading skeleton view, and exposes a GoalsViewModel variable that
 * starts null and is assigned from outside.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.goals.GoalsViewModel;
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout;

public abstract class GoalsBinding2 extends ViewDataBinding {
    // views
    public final LoadingSkeletonLayout skeletonLayout;

    // variables
    public GoalsViewModel viewModel;

    public GoalsBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RecyclerView recyclerView,
        LoadingSkeletonLayout skeletonLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skeletonLayout = skeletonLayout;
    }
}
