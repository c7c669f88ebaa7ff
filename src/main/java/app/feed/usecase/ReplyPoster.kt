package app.feed.usecase

import app.feed.comment.FeedComment
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest


/**
 * Posts reply text with mentions for an id; the result is typed as FeedComment.
 */
interface ReplyPoster {
    suspend fun postReply(text: String, mentionSuggests: Set<MentionSuggest>, id: Long): FeedComment
}
