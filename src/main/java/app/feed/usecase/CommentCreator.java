package app.feed.usecase;

import app.feed.comment.FeedComment;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import kotlin.coroutines.Continuation;

import java.util.Set;

/**
 * Creates a comment from text and mentions, returning the new comment.
 */
public interface CommentCreator {
    Object createComment(String text, Set<MentionSuggest> mentionSuggests, Continuation<? super FeedComment> continuation);
}
