/*
 * Turns a comment's text into a mention-aware request body, posts it for the item `id` and returns
 * the given feed list with the new comment added at the front. The mention symbol comes from
 * settings fetched on every call. That symbol drives both the parsing of mentions and the
 * rewriting of full names, and both steps read the original comment text.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import api.request.CreateCommentRequestBody
import app.feed.click.FeedItem
import app.feed.comment.FeedComment
import app.feed.usecase.MentionResolver
import app.mention.text.MentionTextProcessor
import app.remote.FeedRepository
import app.remote.SettingsRepository

/**
 * @see [MentionResolver]
 */
class CreateAttachmentCommentInteractorImpl(
    private val feedDataSource: FeedRepository,
    private val appConfigDataSource: SettingsRepository,
) : MentionResolver {

    override suspend fun resolveMentions(
        comment: String,
        mentionSuggestions: Set<MentionSuggest>,
        id: Long,
        list: List<FeedItem>
    ): List<FeedItem> {
        // Settings are fetched with `refresh = false` on each call, and only their mention symbol
        // is used.
        val appSettings = appConfigDataSource.fetchSettings(refresh = false)
        val mentionTextProcessor = MentionTextProcessor(appSettings.mentionSymbol)
        val mentions = mentionTextProcessor.parseMentions(comment, mentionSuggestions)
        // Both this step and the parse above read the raw comment, so the parsed mentions refer to
        // the text as the user typed it.
        val commentFormatted = mentionTextProcessor.replaceFullNamesWithMentions(comment, mentionSuggestions)
        val commentu = CreateCommentRequestBody(commentFormatted, mentions)
        val postedComment: FeedComment = feedDataSource.addComment(id, commentu)
        // A mutable copy is made so the caller's list is left unchanged; for example, `[a, b]`
        // becomes a new list `[c, a, b]`, where `c` is the posted comment.
        val targetList = list.toMutableList()
        targetList.add(0, postedComment)
        return targetList
    }

}
