/*
 * Turns a NavigationCommand into a NavController call. The keyboard is hidden first when the
 * command asks for it, and then the concrete subtype chooses the call. A command of any other
 * subtype causes no navigation, although the keyboard step still runs.
 */
package app.dialog.confirm;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.BindingAdapters;

/**
 * Applies a navigation command to the NavController and hides the keyboard
 * when the command asks for it.
 */
public final class NavigationDispatcher {
	public static void navigate(Activity activity,
							   NavController navController,
							   final NavigationCommand navigationCommand) {
		// Hiding runs before navigating, so it happens even if navigation then throws.
		if (navigationCommand.getHideKeyboard()) {
            BindingAdapters.hideKeyboard(activity);
		}

		try {
            if (navigationCommand instanceof NavigationCommand.ToUriCommand) {
                navController.navigate((android.net.Uri) null);
            } else if (navigationCommand instanceof NavigationCommand.ToDirectionCommand) {
                // The action id and arguments come from the NavDirections, while options and
                // extras come from the command; null options or extras are passed on unchanged.
                navController.navigate(((NavigationCommand.ToDirectionCommand) navigationCommand).direction.getActionId(), ((NavigationCommand.ToDirectionCommand) navigationCommand).direction.getArguments(), ((NavigationCommand.ToDirectionCommand) navigationCommand).navOptions, ((NavigationCommand.ToDirectionCommand) navigationCommand).navigationExtras);
            } else if (navigationCommand instanceof NavigationCommand.BackCommand) {
                navController.popBackStack();
            } else if (navigationCommand instanceof NavigationCommand.BackToStartCommand) {
                NavGraph graph = navController.getGraph();
                // false keeps the start destination on the stack and removes only the entries
                // above it.
                navController.popBackStack(graph.getStartDestination(), false);
            }
		} catch (IllegalArgumentException e) {
            // The error is only formatted; it is neither logged nor rethrown
            String message = "Error happened while trying to dispatch navigation command, " + e;

		}

	}

	/**
	 * navigate is static, so this instance holds no state.
	 */
	public static final NavigationDispatcher instance = new NavigationDispatcher();
}
