/*
 * Scrolls the feed to the first newly created nomination post, if one exists, searching on the
 * default context.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import app.feed.model.CreatedNominationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ScrollToNewPostCoroutine(
    private val viewModel: FeedViewModel,
    private val posts: List<FeedItem>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val indexToScroll = withContext(viewModel.defaultContext) {
            // indexOfFirst yields -1 when nothing matches, which the check below filters out.
            posts.indexOfFirst { it is CreatedNominationItem && it.isNewPost() }
        }
        // A scope with no Job counts as active, since null is not false.
        if (scope.coroutineContext[Job]?.isActive != false && indexToScroll >= 0) {
            viewModel.navigator.scrollPosition.setValue(indexToScroll)
        }
    }
}
