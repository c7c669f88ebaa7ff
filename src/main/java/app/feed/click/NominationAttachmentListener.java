/*
 * Forwards an attachment tap from the multiple-nomination view to the owning FeedAdapter's
 * onAttachmentClick handler, passing the attachment and its position boxed as a Long.
 */
package app.feed.click;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NominationAttachmentListener implements FeedItemNominationMultipleView.AttachmentClickListener {
    public final FeedAdapter adapter;

    public NominationAttachmentListener(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
    }

    @Override // com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView.AttachmentClickListener
    public void onAttachmentClick(FeedAttachment feedAttachment, long position) {
        Intrinsics.checkNotNullParameter(feedAttachment, "feedAttachment");
        // The handler is read at tap time, so one assigned after binding is still used. When it is
        // null the tap is dropped, and the handler's result is ignored.
        Function2 onAttachmentClick = this.adapter.onAttachmentClick;
        if (onAttachmentClick != null) {
            Unit invoke = (Unit) onAttachmentClick.invoke(feedAttachment, Long.valueOf(position));
        }
    }
}
