/*
 * Runnable that resumes a postponed enter transition when the stored context is an Activity; for
 * any other context it does nothing.
 */
package app.ui.widgets;

import android.app.Activity;
import android.content.Context;

public final class PostponedTransitionRunnable implements Runnable {
    public final Context context;

    public PostponedTransitionRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context activityContext = this.context;
        // Non-Activity contexts, such as an application context, become null here and so skip the
        // call.
        if (!(activityContext instanceof Activity)) {
            activityContext = null;
        }
        Activity activity = (Activity) activityContext;
        if (activity != null) {
            activity.startPostponedEnterTransition();
        }
    }
}
