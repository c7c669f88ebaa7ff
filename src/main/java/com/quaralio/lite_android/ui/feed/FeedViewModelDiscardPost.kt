/*
 * Removes a created item from the feed, matched by creation time, after passing it to the
 * interactor for its kind.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import app.feed.model.CreatedNomination
import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction

internal suspend fun FeedViewModel.discardPost(post: CreatedNominationItem) {
    // Works on a copy, so the data source's list changes only through updateList.
    val items = mutableListOf<FeedItem>().apply { addAll(pageDataSource.items) }
    // If no item has the same creation time, nothing is changed.
    val removingItem = items.firstOrNull { item ->
        post.getCreatedTime() == (item as? CreatedNominationItem)?.getCreatedTime()
    } ?: return
    when (removingItem) {
        is CreatedPost -> {
            createPostInteractor.saveReaction(removingItem)
        }
        is CreatedNomination -> {
            createNominationInteractor.saveNomination(removingItem)
        }
        is CreatedReaction -> {
            createReactionInteractor.deleteItem(removingItem)
        }
    }
    items.remove(removingItem)
    pageDataSource.updateList(items)
}
