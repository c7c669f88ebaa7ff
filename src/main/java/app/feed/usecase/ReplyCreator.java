package app.feed.usecase;

import app.feed.comment.CommentReply;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import kotlin.coroutines.Continuation;

import java.util.Set;

/**
 * Creates a reply from text and mentions, returning the new reply.
 */
public interface ReplyCreator {
    Object createReply(String text, Set<MentionSuggest> mentionSuggests, Continuation<? super CommentReply> continuation);
}
