/*
 * Turns a profile tap in a single-nomination feed view into a call of the FeedAdapter's
 * onUserClick handler with the user's id, boxed as a Long, and the user's full name.
 */
package app.feed.click;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;
import com.quaralio.lite_android.ui.view.UserNominationView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NominationItemListener implements FeedItemNominationView.ProfileClickListener {
    public final FeedAdapter adapter;

    public NominationItemListener(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
    }

    @Override // com.quaralio.lite_android.ui.view.feed.FeedItemNominationView.ProfileClickListener
    public void onClick(UserNominationView.UserNominationModel userNominationModel) {
        Intrinsics.checkNotNullParameter(userNominationModel, "item");
        // Read at tap time; while no handler is assigned the tap is dropped, and any result is
        // discarded.
        Function2 onUserClick = this.adapter.onUserClick;
        if (onUserClick != null) {
            Unit invoke = (Unit) onUserClick.invoke(Long.valueOf(userNominationModel.getId()), userNominationModel.getUserFullName());
        }
    }
}
