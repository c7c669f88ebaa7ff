package app.feed.usecase;

/**
 * Empty marker interface with no methods, implemented by PrizeReviewRepository.
 */
public interface PrizeReviewMarker {
}
