/*
 * Holds a FeedRepository under the empty FeedStateMarker interface and exposes no behaviour beyond
 * keeping that reference.
 */
package app.feed.usecase;

import app.remote.FeedRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FeedStateHolder implements FeedStateMarker {
    public final FeedRepository feedDataSource;

    public FeedStateHolder(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedDataSource");
        this.feedDataSource = feedRepository;
    }
}
