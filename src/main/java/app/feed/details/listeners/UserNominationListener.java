/*
 * Routes a click on a user nomination profile to the adapter's onAvatarClicked callback, passing
 * the model's id and full name as its two arguments.
 */
package app.feed.details.listeners;

import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import com.quaralio.lite_android.ui.view.UserNominationView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class UserNominationListener implements FeedItemNominationView.ProfileClickListener {
    public final FeedDetailsAdapter adapter;

    public UserNominationListener(FeedDetailsAdapter feedDetailsAdapter) {
        this.adapter = feedDetailsAdapter;
    }

    @Override
    public void onClick(UserNominationView.UserNominationModel userNominationModel) {
        // A null model fails here with an exception rather than inside the callback.
        Intrinsics.checkNotNullParameter(userNominationModel, "item");
        // Looked up on each click, so the current callback is used; with none installed the click
        // is ignored.
        Function2 onAvatarClicked = this.adapter.onAvatarClicked;
        if (onAvatarClicked != null) {
            onAvatarClicked.invoke(userNominationModel.getId(), userNominationModel.getUserFullName());
        }
    }
}
