/*
 * Sends a comment for one feed item and returns the feed list with the new item placed first.
 * Settings supply the mention symbol for a MentionTextProcessor. That processor turns the text and
 * mention suggestions into mention entries and a keyed body, which go into one request. The
 * request goes to winnersFeedDataSource.getWinner for itemId.
 */
package com.quaralio.lite_android.interactors.dorvora

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import app.dorvora.MentionSuggestRepository
import app.remote.WinnerRepository
import app.remote.SettingsRepository
import app.feed.click.FeedItem
import app.mention.text.MentionTextProcessor
import api.request.CreateCommentRequestBody

class CreateReactionCommentInteractorImpl(
    private val winnersFeedDataSource: WinnerRepository,
    private val appConfigDataSource: SettingsRepository
): MentionSuggestRepository {

    override suspend fun filterMentionSuggestions(
        text: String,
        mentionSuggests: Set<MentionSuggest>,
        itemId: Long,
        items: List<FeedItem>
    ): List<FeedItem> {

        val appSettings = appConfigDataSource.fetchSettings(false)

        val mentionTextProcessor = MentionTextProcessor(
            appSettings.mentionSymbol
        )

        // Mention output DTOs
        val mentionOutputs = mentionTextProcessor.parseMentions(text, mentionSuggests)
        // Key values string
        val textWithKeys = mentionTextProcessor.replaceFullNamesWithMentions(text, mentionSuggests)

        val commentBody = CreateCommentRequestBody(
            body = textWithKeys,
            mentions = mentionOutputs
        )

        val createdComment = winnersFeedDataSource.getWinner(itemId, commentBody)

        // The newly created comment goes to the top of the list
        return ArrayList<FeedItem>(items).apply {
            add(0, createdComment)
        }
    }
}
