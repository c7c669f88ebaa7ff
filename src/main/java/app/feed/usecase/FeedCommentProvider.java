package app.feed.usecase;

import app.feed.comment.CommentReply;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface FeedCommentProvider {
    /**
     * lastId is a nullable Long; implementations receive null as is.
     */
    Object getFeedComments(long feedEventId, Long lastId, Continuation<? super List<CommentReply>> continuation);
}
