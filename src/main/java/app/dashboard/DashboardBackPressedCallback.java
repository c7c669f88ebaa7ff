package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quaralio.R;
import com.quaralio.lite_android.ui.dashboard.DashboardFragment;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavDestination;

/**
 * This callback is used for {@link DashboardFragment} to override backPressedDispatcher logic,
 * we want to intercept backPressing and:
 *  1. if the current screen is the feedScreen, close the app
 *  2. otherwise, let the dashboard view model handle it
 */
public final class DashboardBackPressedCallback extends OnBackPressedCallback {

    public final DashboardFragment fragment;

    public DashboardBackPressedCallback(DashboardFragment fragment, boolean isEnabled) {
        super(isEnabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavDestination currentDestination;
        NavController navController;
        Fragment it = this.fragment.getNavHostFragment();
        if (it != null) {
            navController = NavHostFragment.findNavController(it);
        } else {
            navController = null;
        }
        // The activity finishes only when a controller exists and its destination matches
        // R.id.feedFragment. A missing host fragment, a missing destination or any other screen
        // goes to the view model's navigateBack instead.
        if (navController == null || (currentDestination = navController.getCurrentDestination()) == null || currentDestination.getId() != R.id.feedFragment) {
            DashboardViewModel viewModel = fragment.getViewModel();
            viewModel.navigateBack(true);
            return;
        }
        this.fragment.getBaseActivity().finish();
    }
}
