package app.feed.usecase;

import app.feed.comment.FeedComment;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import kotlin.coroutines.Continuation;

import java.util.Set;

/**
 * Posts comment text with its mentions for an id, returning the created comment.
 */
public interface CommentPoster {
    Object postComment(String text, Set<MentionSuggest> mentionSuggests, long id, Continuation<? super FeedComment> continuation);
}
