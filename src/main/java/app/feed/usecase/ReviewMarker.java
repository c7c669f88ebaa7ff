/*
 * Empty marker interface with no methods, implemented by ReviewRepository.
 */
package app.feed.usecase;

public interface ReviewMarker {
}
