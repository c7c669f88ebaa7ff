package app.remote;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import app.feed.comment.FeedComment;
import api.request.CreateCommentRequestBody;

import java.util.List;

import s1.p.c;

/**
 * Winner data. getWinner takes a comment body and returns a FeedComment.
 */
public interface WinnerRepository {
    Object getReactions(c<? super List<WinnerReaction>> continuation);

    Object getWinner(long id, CreateCommentRequestBody createCommentRequestBody, c<? super FeedComment> continuation);

    /**
     * limit is a plain int, so every call must give a page size.
     */
    Object getWinners(long id, Long cursor, int limit, c<? super List<FeedComment>> continuation);

    Object saveReaction(WinnerReaction winnerReaction, c<? super WinnerReaction> continuation);
}
