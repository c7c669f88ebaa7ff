/*
 * Matches boxed Integer ids against the id of one fixed comment. test casts its argument to
 * Integer, so an argument of any other type throws ClassCastException.
 */
package d.a.b.a.a.comments;

import com.quaralio.consumer.ui.video.comments.Comment;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class CommentIdPredicate<T> implements Predicate {
    public final Comment comment;

    public CommentIdPredicate(Comment comment) {
        this.comment = comment;
    }

    @Override
    public final boolean test(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.comment.getId() == ((Integer) it).intValue();
    }
}
