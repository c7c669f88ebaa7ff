/*
 * Passes an attachment tap from the multiple-nomination view to the FeedAdapter's
 * onAttachmentClick handler, with the attachment and its position boxed as a Long. It behaves the
 * same as NominationAttachmentListener but is built with an extra holder argument.
 */
package app.feed.click;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;

import app.navigation.core.ui.ControlledBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NominationMultipleSelectListener implements FeedItemNominationMultipleView.AttachmentClickListener {
    public final FeedAdapter adapter;

    public NominationMultipleSelectListener(FeedAdapter feedAdapter, int position, ControlledBindingHolder controlledBindingHolder) {
        this.adapter = feedAdapter;
    }

    @Override // com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView.AttachmentClickListener
    public void onAttachmentClick(FeedAttachment feedAttachment, long position) {
        Intrinsics.checkNotNullParameter(feedAttachment, "feedAttachment");
        // The handler is looked up on every tap, so a later assignment counts; a null handler
        // makes the tap a no-op.
        Function2 onAttachmentClick = this.adapter.onAttachmentClick;
        if (onAttachmentClick != null) {
            Unit invoke = (Unit) onAttachmentClick.invoke(feedAttachment, Long.valueOf(position));
        }
    }
}
