/*
 * On any click, tells the dashboard's nav host fragment to reset its tab when that fragment
 * implements TabResetListener; the clicked view is ignored.
 */
package app.dashboard;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quaralio.lite_android.ui.dashboard.DashboardFragment;

import app.animation.BottomBarController.TabResetListener;

public final class DashboardNavigationClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public DashboardNavigationClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    public final void onClick(View view) {
        Fragment fragment;
        int i = DashboardFragment.DEFAULT_INDEX;
        fragment = this.fragment.getNavHostFragment();
        // instanceof is false for null, so a missing host also ends as a no-op.
        TabResetListener tabResetListener = fragment instanceof TabResetListener ? (TabResetListener) fragment : null;
        if (tabResetListener != null) {
            tabResetListener.onReset();
        }
    }
}
