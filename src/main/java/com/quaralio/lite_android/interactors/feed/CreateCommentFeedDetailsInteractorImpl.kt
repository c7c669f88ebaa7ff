/*
 * Posts a comment for the item `id` after converting suggested full names into mentions, and
 * returns the comment the repository sends back. The mention symbol is read from settings fetched
 * on each call. It configures one processor that both extracts the mentions and rewrites the text.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import api.request.CreateCommentRequestBody
import app.feed.comment.FeedComment
import app.feed.usecase.CommentPoster
import app.mention.text.MentionTextProcessor
import app.remote.FeedRepository
import app.remote.SettingsRepository

/**
 * @see [CommentPoster]
 */
class CreateCommentFeedDetailsInteractorImpl(
    private val appConfigDataSource: SettingsRepository,
    private val feedDataSource: FeedRepository,
) : CommentPoster {

    override suspend fun postComment(
        comment: String,
        mentionSuggestions: Set<MentionSuggest>,
        id: Long
    ): FeedComment  {
        val appSettings = appConfigDataSource.fetchSettings(refresh = false)
        val mentionTextProcessor = MentionTextProcessor(appSettings.mentionSymbol)
        // The mention list and the rewritten text are both derived from the original comment and
        // the same suggestion set.
        val mentions = mentionTextProcessor.parseMentions(comment, mentionSuggestions)
        val commentFormatted = mentionTextProcessor.replaceFullNamesWithMentions(comment, mentionSuggestions)
        val commentu = CreateCommentRequestBody(commentFormatted, mentions)
        // The request body is sent through `createPost` with the given id, and that call's result
        // is returned directly.
        return feedDataSource.createPost(id, commentu)
    }
}
