package app.feed.usecase

import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest

interface MentionSuggestSearch {
    /**
     * Suspends until a CommentReply is produced from the text, the mentions and feedComment.
     */
    suspend fun searchMentionSuggestions(text: String, mentions: Set<MentionSuggest>, feedComment: FeedComment): CommentReply
}
