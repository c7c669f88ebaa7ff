/*
 * Forwards a profile tap from a single-nomination view to the FeedAdapter's onUserClick handler as
 * the user's id, boxed as a Long, and full name. It matches NominationItemListener except for the
 * holder argument its constructor accepts.
 */
package app.feed.click;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;
import com.quaralio.lite_android.ui.view.UserNominationView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import app.navigation.core.ui.ControlledBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NominationUserSelectListener implements FeedItemNominationView.ProfileClickListener {
    public final FeedAdapter adapter;

    public NominationUserSelectListener(FeedAdapter feedAdapter, int position, ControlledBindingHolder controlledBindingHolder) {
        this.adapter = feedAdapter;
    }

    @Override // com.quaralio.lite_android.ui.view.feed.FeedItemNominationView.ProfileClickListener
    public void onClick(UserNominationView.UserNominationModel userNominationModel) {
        Intrinsics.checkNotNullParameter(userNominationModel, "item");
        // Looked up on each tap, so whichever handler is set at that moment is called; while it is
        // null the tap is ignored.
        Function2 onUserClick = this.adapter.onUserClick;
        if (onUserClick != null) {
            Unit invoke = (Unit) onUserClick.invoke(Long.valueOf(userNominationModel.getId()), userNominationModel.getUserFullName());
        }
    }
}
