/*
 * Builds an UpdateItemCommentFunction from a comment item's model type, id and comment count, and
 * passes it to the feed view model's page data source through mapItems.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.ui.feed.comments_list.CommentItem

internal class CommentCountObserver(private val fragment: FeedFragment) : (CommentItem) -> Unit {
	override fun invoke(it: CommentItem) {
		val model = fragment.feedViewModel
		val id = it.id
		val commentsCount = it.commentsCount
		val modelType = it.modelType
		model.pageDataSource.mapItems(UpdateItemCommentFunction(modelType, id, commentsCount))
	}
}
