/*
 * Adapts the CommentCallbacks interface to optional Kotlin function fields. Each callback method
 * reads its matching field and invokes it with its arguments, and does nothing when that field is
 * null. The fields are public and mutable, so listeners can be set or replaced at any time. Each
 * method first copies its field into a local, so one call checks and invokes the same function
 * value.
 */
package d.a.b.a.a.comments;

import com.quaralio.consumer.ui.video.comments.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListeners implements CommentActions, CommentCallbacks {
    public Function2<? super Comment, ? super Integer, Unit> commentClickListener;
    public Function0<Unit> loadMoreListener;
    public Function0<Unit> refreshListener;
    public Function1<? super Comment, Unit> deleteListener;
    public Function2<? super Comment, ? super Comment, Unit> replyListener;

    @Override
    public void onCommentClick(Comment comment, int position) {
        Unit unit;
        Intrinsics.checkNotNullParameter(comment, "comment");
        Function2<? super Comment, ? super Integer, Unit> commentClickListener = this.commentClickListener;
        if (commentClickListener != null) {
            // The position is boxed because Function2 takes object arguments.
            unit = commentClickListener.invoke(comment, Integer.valueOf(position));
        }
    }

    @Override
    public void onLoadMore() {
        Unit unit;
        Function0<Unit> loadMoreListener = this.loadMoreListener;
        if (loadMoreListener != null) {
            unit = loadMoreListener.invoke();
        }
    }

    @Override
    public void onRefresh() {
        Unit unit;
        Function0<Unit> refreshListener = this.refreshListener;
        if (refreshListener != null) {
            unit = refreshListener.invoke();
        }
    }

    @Override
    public void onDelete(Comment comment) {
        Unit unit;
        Intrinsics.checkNotNullParameter(comment, "comment");
        Function1<? super Comment, Unit> deleteListener = this.deleteListener;
        if (deleteListener != null) {
            unit = deleteListener.invoke(comment);
        }
    }

    @Override
    public void onReplyTo(Comment comment, Comment reply) {
        Unit unit;
        Intrinsics.checkNotNullParameter(comment, "comment");
        Function2<? super Comment, ? super Comment, Unit> replyListener = this.replyListener;
        if (replyListener != null) {
            // Only the parent comment is null-checked; reply is passed through exactly as given.
            unit = replyListener.invoke(comment, reply);
        }
    }
}
