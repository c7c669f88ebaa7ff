/*
 * Immutable key pairing a feed instance id with a comment id. Its field-by-field equality and hash
 * let it serve in sets or as a map key.
 */
package d.a.b.a.a.comments;

import app.database.util.TextHelper;

public final class FeedInstanceWithComment {
    public final int feedInstanceId;
    public final int commentId;

    public FeedInstanceWithComment(int feedInstanceId, int commentId) {
        this.feedInstanceId = feedInstanceId;
        this.commentId = commentId;
    }

    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof FeedInstanceWithComment) {
                FeedInstanceWithComment feedInstanceWithComment = (FeedInstanceWithComment) that;
                if (this.feedInstanceId == feedInstanceWithComment.feedInstanceId && this.commentId == feedInstanceWithComment.commentId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Feed 3 with comment 10 hashes to 3*31+10 = 103, while the swapped pair hashes to 10*31+3
        // = 313, so argument order matters.
        return (Integer.hashCode(this.feedInstanceId) * 31) + Integer.hashCode(this.commentId);
    }

    public String toString() {
        // Text is FeedInstanceWithComment(feedInstanceId=3, commentId=10) for that example.
        return TextHelper.appendIntAndString(TextHelper.newBuilderWithString("FeedInstanceWithComment(feedInstanceId=").append(this.feedInstanceId).append(", commentId="), this.commentId, ")");
    }
}
