/*
 * Keeps a PrizeRepository reference under the empty PrizeReviewMarker interface and declares no
 * methods of its own that use it.
 */
package app.feed.usecase;

import app.remote.PrizeRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PrizeReviewRepository implements PrizeReviewMarker {
    public final PrizeRepository feedPrizeReviewDataSource;

    public PrizeReviewRepository(PrizeRepository prizeRepository) {
        Intrinsics.checkNotNullParameter(prizeRepository, "feedPrizeReviewDataSource");
        this.feedPrizeReviewDataSource = prizeRepository;
    }
}
