/*
 * Marker interface with no methods; CommentListeners implements it.
 */
package d.a.b.a.a.comments;

public interface CommentActions {
}
