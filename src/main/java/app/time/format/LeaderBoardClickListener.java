/*
 * Reports a click on a leaderboard view by passing the id of the view's feed instance to the
 * view's page callback.
 */
package app.time.format;

import android.view.View;

import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance;
import com.quaralio.consumer.ui.view.melronia.LeaderBoardView;

import app.ui.drawing.PageCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardClickListener implements View.OnClickListener {
    public final LeaderBoardView view;

    public LeaderBoardClickListener(LeaderBoardView leaderBoardView) {
        this.view = leaderBoardView;
    }

    @Override
    public final void onClick(View view) {
        LeaderBoardView leaderBoardView = this.view;
        PageCallback listener = leaderBoardView.getListener();
        // Without a listener the click is ignored, and feedInstance is not even read.
        if (listener != null) {
            LeaderBoardFeedInstance leaderBoardFeedInstance = leaderBoardView.feedInstance;
            if (leaderBoardFeedInstance != null) {
                listener.onSelected(leaderBoardFeedInstance.getId());
            } else {
                // A null feedInstance is treated as an uninitialized property: this call always
                // throws UninitializedPropertyAccessException naming feedInstance, so the throw
                // below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("feedInstance");
                throw null;
            }
        }
    }
}
