package app.feed.usecase

import app.feed.comment.FeedComment
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest


/**
 * Posts comment text with its mentions for an id, returning the created comment.
 */
interface CommentPoster {
    suspend fun postComment(text: String, mentionSuggests: Set<MentionSuggest>, id: Long): FeedComment
}
