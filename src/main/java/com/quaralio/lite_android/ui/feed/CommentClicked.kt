/*
 * Opens the comments list for one feed event. It builds bottom-sheet params from the event's id
 * and comment count with the EVENT model type, then navigates through the view model.
 */
package com.quaralio.lite_android.ui.feed

import feed.navigation.FeedToCommentsListAction
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet

class CommentClicked(private val viewModel: FeedViewModel, private val feedEvent: FeedEvent) {

    operator fun invoke() {
        val params = CommentsListBottomSheet.paramsFor(
            CommentItem(feedEvent.id, feedEvent.commentsCount, CommentItem.ModelType.EVENT))

        viewModel.navigate(FeedToCommentsListAction(params))
    }
}
