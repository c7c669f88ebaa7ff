package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedAttachment

// Replaces the item whose id matches the given attachment with that attachment
private class AttachmentReplacer(private val attachment: FeedAttachment) : (FeedItem) -> FeedItem {
    /**
     * Items that are not attachments, or have another id, pass through unchanged. Every match gets
     * this same instance.
     */
    override fun invoke(feedItem: FeedItem): FeedItem =
            if (feedItem is FeedAttachment && feedItem.id == attachment.id) attachment
            else feedItem
}
