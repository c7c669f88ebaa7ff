package app.feed.usecase;

import app.feed.comment.FeedComment;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import kotlin.coroutines.Continuation;

import java.util.Set;

/**
 * Posts reply text with mentions for an id; the result is typed as FeedComment.
 */
public interface ReplyPoster {
    Object postReply(String text, Set<MentionSuggest> mentionSuggests, long id, Continuation<? super FeedComment> continuation);
}
