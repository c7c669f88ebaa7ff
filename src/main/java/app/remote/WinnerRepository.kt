package app.remote

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction

import app.feed.comment.FeedComment
import api.request.CreateCommentRequestBody



/**
 * Winner data. getWinner takes a comment body and returns a FeedComment.
 */
interface WinnerRepository {
    suspend fun getReactions(): List<WinnerReaction>

    suspend fun getWinner(id: Long, createCommentRequestBody: CreateCommentRequestBody): FeedComment

    /**
     * limit is a plain int, so every call must give a page size.
     */
    suspend fun getWinners(id: Long, cursor: Long?, limit: Int): List<FeedComment>

    suspend fun saveReaction(winnerReaction: WinnerReaction): WinnerReaction
}
