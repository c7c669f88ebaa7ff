package app.feed.usecase

import app.feed.click.FeedItem
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest


/**
 * Resolves mentions in text against the suggestions and returns updated feed items.
 */
interface MentionResolver {
    suspend fun resolveMentions(text: String, mentionSuggests: Set<MentionSuggest>, id: Long, list: List<FeedItem>): List<FeedItem>
}
