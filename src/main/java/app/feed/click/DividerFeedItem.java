/*
 * Stateless feed divider marker; every use shares the single INSTANCE.
 */
package app.feed.click;

public final class DividerFeedItem implements FeedItem {
    public static final DividerFeedItem INSTANCE = new DividerFeedItem();
}
