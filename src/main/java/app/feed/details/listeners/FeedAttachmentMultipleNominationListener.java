/*
 * Forwards attachment clicks from a FeedItemNominationMultipleView to the adapter's
 * onAttachmentClicked callback, keeping only the attachment.
 */
package app.feed.details.listeners;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAttachmentMultipleNominationListener implements FeedItemNominationMultipleView.AttachmentClickListener {
    public final FeedDetailsAdapter adapter;

    public FeedAttachmentMultipleNominationListener(FeedDetailsAdapter feedDetailsAdapter) {
        this.adapter = feedDetailsAdapter;
    }

    @Override
    public void onAttachmentClick(FeedAttachment feedAttachment, long nominationId) {
        // A null attachment fails fast here with an exception instead of reaching the callback.
        Intrinsics.checkNotNullParameter(feedAttachment, "feedAttachment");
        // Only the attachment is forwarded and nominationId is not passed on. The callback is read
        // fresh from the adapter on each click, and the click is skipped when none is set.
        Function1 onAttachmentClicked = this.adapter.onAttachmentClicked;
        if (onAttachmentClicked != null) {
            onAttachmentClicked.invoke(feedAttachment);
        }
    }
}
