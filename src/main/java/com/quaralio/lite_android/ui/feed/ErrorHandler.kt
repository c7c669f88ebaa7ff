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
     * Clears the like on every listed item whose createdTime matches, by copying it with
     * likesCount 0 and isLiked false.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.pageDataSource.updateList(
            viewModel.pageDataSource.items.mapNotNull { oldItem ->
                if (oldItem is CreatedNominationItem && oldItem.createdTime == item.createdTime) {
                    // The copy's type follows newItem; other nominated types return null, which
                    // drops that item from the list.
                    when (newItem) {
                        is CreatedPost -> (oldItem as CreatedPost).copy(likesCount = 0, isLiked = false)
                        is CreatedNomination -> (oldItem as CreatedNomination).copy(likesCount = 0, isLiked = false)
                        is CreatedReaction -> (oldItem as CreatedReaction).copy(likesCount = 0, isLiked = false)
                        else -> null
                    }
                } else {
                    oldItem
                }
            }
        )
    }


}
