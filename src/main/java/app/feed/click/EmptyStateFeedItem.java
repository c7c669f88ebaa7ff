/*
 * Stateless empty-state marker row; every use shares the single INSTANCE.
 */
package app.feed.click;

public final class EmptyStateFeedItem implements FeedItem {
    public static final EmptyStateFeedItem INSTANCE = new EmptyStateFeedItem();
}
