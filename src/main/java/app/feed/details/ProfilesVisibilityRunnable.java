package app.feed.details;

import android.widget.FrameLayout;

import com.quaralio.R;
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment;

import java.util.List;

public final class ProfilesVisibilityRunnable implements Runnable {
    public final FeedDetailsFragment fragment;
    /**
     * This must be non-null, because run calls isEmpty on it without a check.
     */
    public final List profiles;

    public ProfilesVisibilityRunnable(FeedDetailsFragment feedDetailsFragment, List list) {
        this.fragment = feedDetailsFragment;
        this.profiles = list;
    }

    @Override
    public final void run() {
        FrameLayout layout = (FrameLayout) this.fragment.findCachedViewById(R.id.profilesContainer);
        // If the view is not found, run does nothing.
        if (layout != null) {
            // The profiles container is shown only when there are profiles
            m1.h.b.d_2.J(layout, !this.profiles.isEmpty());
        }
    }
}
