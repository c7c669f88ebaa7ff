/*
 * Immutable value pairing a comment with its list of replies, with equality, hashing and text all
 * built from both fields.
 */
package d.a.b.a.a.comments;

import com.quaralio.consumer.ui.video.comments.Comment;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CommentWithReplies {
    public final Comment comment;
    public final List<Comment> replies;

    public CommentWithReplies(Comment comment, List<Comment> replies) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(replies, "replies");
        this.comment = comment;
        this.replies = replies;
    }

    /**
     * Equal for the same instance, or for another CommentWithReplies whose comment and replies are
     * both equal; list equality compares elements in order.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CommentWithReplies) {
                CommentWithReplies commentWithReplies = (CommentWithReplies) other;
                if (Intrinsics.areEqual(this.comment, commentWithReplies.comment)
                        && Intrinsics.areEqual(this.replies, commentWithReplies.replies)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Comment comment = this.comment;
        // Hash is the comment hash times 31 plus the replies hash; the null branches yield 0,
        // although the constructor already rejects nulls.
        int result = (comment != null ? comment.hashCode() : 0) * 31;
        List<Comment> list = this.replies;
        return result + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        // Gives text of the form CommentWithReplies(comment=..., replies=[...]).
        return TextHelper.appendListAndString(TextHelper.newBuilderWithString("CommentWithReplies(comment=").append(this.comment).append(", replies="), this.replies, ")");
    }
}
