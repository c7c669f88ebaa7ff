/*
 * Stateless loading marker row; all uses share the one INSTANCE object.
 */
package app.feed.click;

public final class LoadingFeedItem implements FeedItem {
    public static final LoadingFeedItem INSTANCE = new LoadingFeedItem();
}
