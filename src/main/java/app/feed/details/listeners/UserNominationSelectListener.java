/*
 * Sends a click on a user nomination profile to the adapter's onAvatarClicked callback with the
 * model's id and full name, in the same way as UserNominationListener.
 */
package app.feed.details.listeners;

import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import com.quaralio.lite_android.ui.view.UserNominationView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class UserNominationSelectListener implements FeedItemNominationView.ProfileClickListener {
    public final FeedDetailsAdapter adapter;

    public UserNominationSelectListener(FeedDetailsAdapter feedDetailsAdapter) {
        this.adapter = feedDetailsAdapter;
    }

    @Override
    public void onClick(UserNominationView.UserNominationModel userNominationModel) {
        // Rejects a null model with an exception before anything is forwarded.
        Intrinsics.checkNotNullParameter(userNominationModel, "item");
        // The callback is fetched from the adapter at click time; if it is null, the click has no
        // effect.
        Function2 onAvatarClicked = this.adapter.onAvatarClicked;
        if (onAvatarClicked != null) {
            onAvatarClicked.invoke(userNominationModel.getId(), userNominationModel.getUserFullName());
        }
    }
}
