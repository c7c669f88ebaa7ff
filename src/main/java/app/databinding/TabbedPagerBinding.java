/*
 * Abstract data-binding base for a tabbed pager screen that keeps its CoordinatorLayout under two
 * field names.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final CoordinatorLayout coordinatorLayout;
    public TabbedPagerBinding( Object _bindingComponent,  View _root, int _localFieldCount,  AppBarLayout appBar,  CoordinatorLayout coordinator,  ViewPager2 pager,  LiteSurpriseSwipeRefreshLayout pullToRefresh,  TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        // coordinator and coordinatorLayout hold the same view, so either name can be used.
        this.coordinatorLayout = coordinator;
        this.coordinator = coordinator;
    }
}
