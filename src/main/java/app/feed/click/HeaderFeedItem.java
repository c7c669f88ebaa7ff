/*
 * Stateless header marker row for the feed, shared through the single INSTANCE.
 */
package app.feed.click;

public final class HeaderFeedItem implements FeedItem {
    public static final HeaderFeedItem INSTANCE = new HeaderFeedItem();
}
