/*
 * Acts as a coroutine exception handler that, when the coroutine fails, logs the exception and
 * rebuilds the page data source's list. Entries sharing item's createdTime take back item's
 * likesCount and isLiked, and newItem's type picks which copy to make.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNomination
import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(
    private val viewModel: FeedViewModel,
    private val item: CreatedNominationItem,
    private val newItem: CreatedNominationItem,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * Restores the like on every listed item whose createdTime matches, by copying it with
     * the likesCount and isLiked of the original item.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.pageDataSource.updateList(
            viewModel.pageDataSource.items.mapNotNull { oldItem ->
                if (oldItem is CreatedNominationItem && oldItem.createdTime == item.createdTime) {
                    // oldItem and item are both cast to newItem's type, so all three must be the
                    // same kind of entry or the cast throws; a newItem of any other kind maps to
                    // null, which mapNotNull drops from the list.
                    when (newItem) {
                        is CreatedPost -> (oldItem as CreatedPost).copy(likesCount = (item as CreatedPost).likesCount, isLiked = item.isLiked)
                        is CreatedNomination -> (oldItem as CreatedNomination).copy(likesCount = (item as CreatedNomination).likesCount, isLiked = item.isLiked)
                        is CreatedReaction -> (oldItem as CreatedReaction).copy(likesCount = (item as CreatedReaction).likesCount, isLiked = item.isLiked)
                        else -> null
                    }
                } else {
                    // Entries of other kinds or with another createdTime pass through unchanged.
                    oldItem
                }
            }
        )
    }


}
