/*
 * Stateless retry marker row; unlike the INSTANCE-based markers, each use is a new object.
 */
package app.feed.click;

public final class RetryFeedItem implements FeedItem {
}
