/*
 * Adapts ReactionApi calls to the WinnerRepository contract, turning each network result into
 * WinnerReaction or FeedComment models through the mapping extensions. Each method makes one api
 * call, and only getReactions guards the mapping of each element.
 */
package com.quaralio.lite_android.data_source

import app.feed.comment.FeedComment
import api.request.CreateCommentRequestBody
import app.network.api.ReactionApi
import app.remote.WinnerRepository
import app.toFeedComment
import app.core.base.toWinnerReaction
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction

class WinnersFeedDataSourceImpl(private val api: ReactionApi) : WinnerRepository {
    override suspend fun getReactions(): List<WinnerReaction> {
        val reactions = api.getReactions()
        val result = ArrayList<WinnerReaction>()
        // Each element is mapped on its own, so a bad item drops only itself: for three reactions
        // where the second fails, the result holds the first and third in order.
        for (element in reactions) {
            try {
                result.add(element.toWinnerReaction())
            } catch (e: Exception) {
                // Elements that fail to map are skipped; the message is built but not logged
                val message = "mapCatching error: $e; \nCould not transform element: $element"
            }
        }
        return result
    }

    override suspend fun saveReaction(winnerReaction: WinnerReaction): WinnerReaction {
        // Only the id is sent, and the returned value comes from the api response, not the
        // argument.
        return api.likeReaction(reactionId = winnerReaction.id).toWinnerReaction()
    }

    override suspend fun getWinner(id: Long, comment: CreateCommentRequestBody): FeedComment {
        return api.commentOnReaction(id, comment).toFeedComment()
    }

    override suspend fun getWinners(
        reactionId: Long,
        minCommentId: Long?,
        limit: Int
    ): List<FeedComment> {
        // The third argument is always null, and a mapping failure here reaches the caller.
        return api.getReactionComments(reactionId, minCommentId, null, limit).map { w ->
            w.toFeedComment()
        }
    }
}
