/*
 * Returns a copy with a new count when the type and id match the commented target; otherwise it
 * returns the item unchanged.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem

internal fun updateCommentedItem(item: FeedItem, type: CommentItem.ModelType, commentId: Long, count: Int): FeedItem {
  var updated = item
  when (type) {
    CommentItem.ModelType.EVENT -> {
      if (item is FeedEvent && item.id == commentId) {
        // For example, with EVENT, id 7 and count 3, only a FeedEvent whose id is 7 is copied.
        updated = item.makeCopy(count)
      }
    }
    CommentItem.ModelType.ATTACHMENT -> {
      if (item is FeedAttachment && item.id == commentId) {
        // Attachments take the count as likesCount.
        updated = item.copy(likesCount = count)
      }
    }
    else -> {}
  }
  // Any other model type leaves the item unchanged.
  return updated
}
