/*
 * Feed item with no data; INSTANCE offers one shared, ready-made object.
 */
package app.feed.click;

public final class EmptyFeedItem implements FeedItem {

    public static final EmptyFeedItem INSTANCE = new EmptyFeedItem();
}
