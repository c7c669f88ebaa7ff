package app.feed.usecase

import app.feed.comment.CommentReply
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest


/**
 * Creates a reply from text and mentions, returning the new reply.
 */
interface ReplyCreator {
    suspend fun createReply(text: String, mentionSuggests: Set<MentionSuggest>): CommentReply
}
