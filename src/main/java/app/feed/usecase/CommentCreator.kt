package app.feed.usecase

import app.feed.comment.FeedComment
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest


/**
 * Creates a comment from text and mentions, returning the new comment.
 */
interface CommentCreator {
    suspend fun createComment(text: String, mentionSuggests: Set<MentionSuggest>): FeedComment
}
