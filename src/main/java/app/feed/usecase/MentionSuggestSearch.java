package app.feed.usecase;

import app.feed.comment.CommentReply;
import app.feed.comment.FeedComment;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import java.util.Set;
import kotlin.coroutines.Continuation;

public interface MentionSuggestSearch {
    /**
     * Suspends until a CommentReply is produced from the text, the mentions and feedComment.
     */
    Object searchMentionSuggestions(String text, Set<MentionSuggest> mentions, FeedComment feedComment, Continuation<? super CommentReply> continuation);
}
