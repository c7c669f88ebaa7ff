package app.dorvora

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest

import app.feed.click.FeedItem

interface MentionSuggestRepository {

    /**
     * Posts the text with its mentions on the item and returns the list with the new entry.
     */
    suspend fun filterMentionSuggestions(
        mentionToken: String,
        mentionSuggests: Set<MentionSuggest>,
        currentUserId: Long,
        searchList: List<FeedItem>
    ): List<FeedItem>
}
