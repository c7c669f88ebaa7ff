/*
 * Swaps in a fresh copy of a FeedEvent whose id matches, passing the new count to makeCopy, when
 * applied as a transform over feed items.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem

class UpdateItemCommentFunction(private val type : CommentItem.ModelType, private val itemId: Long, private val count : Int) : (FeedItem) -> FeedItem {

    override fun invoke(ev: FeedItem): FeedItem {
        // Only the EVENT type updates anything; every other type returns the item unchanged.
        return when(type){
            CommentItem.ModelType.EVENT -> {
                if(ev is FeedEvent && ev.id == itemId) {
                    return ev.makeCopy(count)
                } else ev
            }
            else -> ev
        }
    }


}
