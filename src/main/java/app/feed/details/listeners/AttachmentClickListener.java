/*
 * Adapts a Consumer of FeedAttachment to the adapter's onAttachmentClicked callback, passing each
 * accepted attachment straight on.
 */
package app.feed.details.listeners;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;

import kotlin.jvm.functions.Function1;

public final class AttachmentClickListener implements androidx.core.util.Consumer<FeedAttachment> {
    public final FeedDetailsAdapter adapter;

    public AttachmentClickListener(FeedDetailsAdapter feedDetailsAdapter) {
        this.adapter = feedDetailsAdapter;
    }

    @Override
    public final void accept(FeedAttachment feedAttachment) {
        // The callback is read on every call rather than stored at construction, so it reflects
        // whatever the adapter holds at that moment; if none is set, the attachment is dropped.
        Function1 onAttachmentClicked = this.adapter.onAttachmentClicked;
        if (onAttachmentClicked != null) {
            onAttachmentClicked.invoke(feedAttachment);
        }
    }
}
