/*
 * Memberless marker type shared by the feed item classes, such as TitledFeedItem.
 */
package app.feed.click;

public interface FeedItem {
}
