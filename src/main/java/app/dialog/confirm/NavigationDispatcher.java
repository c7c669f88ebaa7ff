package app.dialog.confirm;

import android.app.Activity;

import androidx.navigation.NavController;

import app.BindingAdapters;

/**
 * Applies a navigation command to the NavController and hides the keyboard
 * when the command asks for it.
 */
public final class NavigationDispatcher {
	/**
	 * The keyboard is hidden before navigating, so it stays hidden even when navigation then
	 * throws.
	 */
	public final void navigate(Activity activity,
							   NavController navController,
							   final NavigationCommand navigationCommand) {
		if (navigationCommand.getHideKeyboard()) {
            BindingAdapters.hideKeyboard(activity);
		}

		// Only IllegalArgumentException is caught; any other exception propagates to the caller. A
		// command of any other subclass only gets the keyboard step.
		try {
            if (navigationCommand instanceof NavigationCommand.ToUriCommand) {
                navController.j(null);
            } else if (navigationCommand instanceof NavigationCommand.ToDirectionCommand) {
                // For the action classes here, c() is the action id and b() is the argument
                // bundle.
                navController.i(((NavigationCommand.ToDirectionCommand) navigationCommand).direction.c(), ((NavigationCommand.ToDirectionCommand) navigationCommand).direction.b(), ((NavigationCommand.ToDirectionCommand) navigationCommand).navOptions, ((NavigationCommand.ToDirectionCommand) navigationCommand).navigationExtras);
            } else if (navigationCommand instanceof NavigationCommand.BackCommand) {
                navController.m();
            } else if (navigationCommand instanceof NavigationCommand.BackToStartCommand) {
                m1.v.o graph = navController.f();
                navController.o(graph.y, false);
            }
		} catch (IllegalArgumentException e) {
            // The error is only formatted; it is neither logged nor rethrown
            String message = "Error happened while trying to dispatch navigation command, " + e;

		}

	}

	/**
	 * A single shared instance; the dispatcher keeps no state.
	 */
	public static final NavigationDispatcher instance = new NavigationDispatcher();
}
