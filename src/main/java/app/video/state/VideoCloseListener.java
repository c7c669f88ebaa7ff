/*
 * Runs when the video screen reports an action. It syncs the gold balance and refreshes the feed
 * through the activity's view models, then runs the view model's pending action once and clears
 * it.
 */
package app.video.state;

import com.quaralio.consumer.ui.video.VideoActivity;
import com.quaralio.consumer.ui.video.VideoViewModel;

import d.a.b.a.a.state.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoCloseListener implements ActionCallback {
    public final VideoActivity activity;

    public VideoCloseListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void onAction() {
        VideoActivity videoActivity = this.activity;
        videoActivity.getGoldBalanceViewModel().syncGoldBalance();
        VideoViewModel videoViewModel = this.activity.getVideoViewModel();
        videoViewModel.refreshFeedList();
        // The pending action is read before clearing so it can still run.
        Function0<Unit> action = videoViewModel.pendingAction;
        if (action != null) {
            action.invoke();
        }
        // Clearing after the call means each stored action runs at most once. If invoke throws,
        // this line is skipped and the action stays set.
        videoViewModel.pendingAction = null;
    }
}
