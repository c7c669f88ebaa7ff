/*
 * Stateless spacer marker row, created per use since no shared INSTANCE exists.
 */
package app.feed.click;

public final class SpacerFeedItem implements FeedItem {
}
