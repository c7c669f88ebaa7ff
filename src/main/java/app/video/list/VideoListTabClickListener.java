/*
 * Handles a click on the video list tab by logging a select-content analytics event for the
 * FEED_MELRONIA button, then resetting the host activity's bottom navigation view.
 */
package app.video.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaralio.R;
import com.quaralio.consumer.analytics.ButtonName;
import com.quaralio.consumer.ui.video.VideoActivity;
import com.quaralio.consumer.ui.video.list.VideoListFragment;
import com.quaralio.consumer.ui.view.BottomNavigationView;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.SelectContentEvent;

public final class VideoListTabClickListener implements View.OnClickListener {

    public final VideoListFragment fragment;

    public VideoListTabClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ButtonName eventName = ButtonName.FEED_MELRONIA;
        AnalyticsTracker.trackButtonClick(new SelectContentEvent(eventName));
        // The event is logged before this check, so it is sent even when the fragment is detached
        // and getActivity returns null, or the host is not a VideoActivity; in those cases the
        // reset is skipped.
        FragmentActivity activity = this.fragment.getActivity();

        VideoActivity videoActivity = activity instanceof VideoActivity ? (VideoActivity) activity : null;
        if (videoActivity != null) {
            ((BottomNavigationView) videoActivity.findViewById(R.id.bottomNavigation)).onReset();
        }
    }
}
