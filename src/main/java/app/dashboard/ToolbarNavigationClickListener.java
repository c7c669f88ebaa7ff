package app.dashboard;

import android.view.View;

import com.quaralio.lite_android.ui.dashboard.DashboardFragment;

/**
 * This Toolbar Click Listener works together with {@link DashboardNavigationListener}.
 * We want to override toolbar navigation behaviour to dispatch handleOnBackPressedEvent if we're not on top-level destination (e.g., go back)
 * but if we are on top-level destination, then it's a hamburger icon, so we want to trigger drawer navigation on click instead.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final DashboardNavigationListener navigationListener;

    public ToolbarNavigationClickListener(DashboardFragment fragment, DashboardNavigationListener dashboardNavigationListener) {
        this.fragment = fragment;
        this.navigationListener = dashboardNavigationListener;
    }

    public final void onClick(View view) {
        // isTopLevelDestination is true on non-start destinations, where the icon is the back
        // arrow. The click acts as back only there, and only with the back callback enabled;
        // otherwise it opens the drawer.
        if (!this.navigationListener.isTopLevelDestination || !this.fragment.getViewModel().getBackCallbackValue().isEnabled()) {
            int i = DashboardFragment.DEFAULT_INDEX;
            this.fragment.getSharedViewModel().getNavigationDrawer().getOpenEvent().setValue(null);
            return;
        }
        this.fragment.getViewModel().getBackCallbackValue().handleOnBackPressed();
    }
}
