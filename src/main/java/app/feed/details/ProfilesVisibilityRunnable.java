/*
 * A Runnable that, when run, shows or hides the fragment's profilesContainer view depending on
 * whether the captured profiles list is empty.
 */
package app.feed.details;

import android.view.View;
import android.widget.FrameLayout;

import com.quaralio.R;
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment;

import java.util.List;

public final class ProfilesVisibilityRunnable implements Runnable {
    public final FeedDetailsFragment fragment;
    /**
     * Held by reference and checked only when run executes, so later changes to the same list
     * affect the outcome.
     */
    public final List profiles;

    public ProfilesVisibilityRunnable(FeedDetailsFragment feedDetailsFragment, List list) {
        this.fragment = feedDetailsFragment;
        this.profiles = list;
    }

    @Override
    public final void run() {
        // The fragment's root view can be null, for instance before its view exists or after it is
        // destroyed; then, or when the container is not found, visibility stays unchanged.
        FrameLayout layout = this.fragment.getView() == null ? null : this.fragment.getView().findViewById(R.id.profilesContainer);
        if (layout != null) {
            // The profiles container is shown only when there are profiles
            layout.setVisibility(this.profiles.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
