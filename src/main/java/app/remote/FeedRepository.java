package app.remote;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import com.quaralio.lite_android.io.model.feed.FeedEvent;

import app.feed.comment.CommentReply;
import app.feed.comment.FeedComment;
import app.feed.model.FeedSurprise;
import app.feed.model.UserLiked;
import api.request.CreateCommentRequestBody;
import d.a.a.z.e.surprise.DorvoRaResponse;

import java.util.List;

import s1.p.c;

/**
 * Feed calls, mostly keyed by a long id.
 */
public interface FeedRepository {
    Object addComment(long id, CreateCommentRequestBody createCommentRequestBody, c<? super FeedComment> continuation);

    Object addReaction(long id, CreateCommentRequestBody createCommentRequestBody, c<? super CommentReply> continuation);

    Object createPost(long id, CreateCommentRequestBody createCommentRequestBody, c<? super FeedComment> continuation);

    /**
     * Elements may be any FeedEvent subtype.
     */
    Object getAllEvents(c<? super List<? extends FeedEvent>> continuation);

    Object getAttachment(long id, c<? super FeedAttachment> continuation);

    Object getComments(long id, c<? super List<UserLiked>> continuation);

    Object getEvent(long id, c<? super FeedEvent> continuation);

    /**
     * Both this and getFeedSummary return a DorvoRaResponse.
     */
    Object getFeedSettings(c<? super DorvoRaResponse> continuation);

    Object getFeedSummary(c<? super DorvoRaResponse> continuation);

    Object getPost(long id, c<? super FeedComment> continuation);

    /**
     * Pages by cursor only; getPostsPage also accepts a nullable limit.
     */
    Object getPosts(long id, Long cursor, c<? super List<FeedComment>> continuation);

    Object getPostsPage(long id, Long cursor, Integer limit, c<? super List<FeedComment>> continuation);

    Object getReaction(long id, c<? super CommentReply> continuation);

    Object getReactions(long id, Long cursor, c<? super List<CommentReply>> continuation);

    Object getReplies(long id, c<? super List<UserLiked>> continuation);

    /**
     * Returns a FeedSurprise, not a plain number.
     */
    Object getUnreadCount(c<? super FeedSurprise> continuation);

    Object refreshEvent(long id, c<? super FeedEvent> continuation);
}
