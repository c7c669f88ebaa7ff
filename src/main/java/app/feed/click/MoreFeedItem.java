/*
 * Stateless marker row with no INSTANCE, so each use creates its own object.
 */
package app.feed.click;

public final class MoreFeedItem implements FeedItem {
}
