/*
 * Handles clicks in an ImagesGridView that shows a post's images. Each click is mapped back to a
 * FeedAttachment of the post's parent by matching ids, and that attachment is passed to the
 * adapter's onAttachmentClicked callback. The attachment list is searched afresh on each click, so
 * it reflects the parent's attachments at click time.
 */
package app.feed.details.listeners;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGridPostListener implements ImagesGridView.OnItemClickListener {
    public final FeedDetailsAdapter adapter;
    public final FeedEventPost post;

    public ImageGridPostListener(FeedDetailsAdapter feedDetailsAdapter, FeedEventPost feedEventPost) {
        this.adapter = feedDetailsAdapter;
        this.post = feedEventPost;
    }

    @Override
    public void onItemClick(ImagesGridView.GridItem gridItem, long id) {
        Object match;
        Intrinsics.checkNotNullParameter(gridItem, "gridItem");
        // Find the attachment that belongs to the clicked grid item
        Iterator it = this.post.getParent().getAttachments().iterator();
        // Linear search that keeps the first attachment whose id equals the grid item's id, or
        // null once the list is exhausted. For example, with attachment ids 4, 7 and 9 and a grid
        // item id of 7, the loop stops at the second element.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            FeedAttachment feedAttachment = (FeedAttachment) match;
            boolean matches = true;
            // The attachment id is widened to long before the comparison with the grid item's long
            // id, so an attachment id of 7 matches a grid id of 7L.
            if (((long) feedAttachment.getId()) != gridItem.getId()) {
                matches = false;
            }
            if (matches) {
                break;
            }
        }
        FeedAttachment attachment = (FeedAttachment) match;
        // With no matching attachment, or with no callback installed, the click is ignored.
        if (attachment != null) {
            Function1 onAttachmentClicked = this.adapter.onAttachmentClicked;
            if (onAttachmentClicked != null) {
                onAttachmentClicked.invoke(attachment);
            }
        }
    }
}
