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
        PageCallback listener2 = leaderBoardView.getListener();
        if (listener2 != null) {
            LeaderBoardFeedInstance leaderBoardFeedInstance = leaderBoardView.feedInstance;
            if (leaderBoardFeedInstance != null) {
                listener2.onSelected(leaderBoardFeedInstance.getId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("feedInstance");
                throw null;
            }
        }
    }
}
