/*
 * Empty marker interface with no methods, implemented by FeedStateHolder.
 */
package app.feed.usecase;

public interface FeedStateMarker {
}
