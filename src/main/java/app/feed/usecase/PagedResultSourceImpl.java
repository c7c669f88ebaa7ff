/*
 * Offers two pages of DorvoRaResponse from the same FeedRepository. loadPrimaryPage delegates to
 * getFeedSettings and loadSecondaryPage to getFeedSummary, each passing the continuation through
 * and returning the repository's result unchanged.
 */
package app.feed.usecase;

import app.remote.FeedRepository;
import d.a.a.z.e.surprise.DorvoRaResponse;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PagedResultSourceImpl implements PagedResultSource {
    public final FeedRepository feedDataSource;

    public PagedResultSourceImpl(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedDataSource");
        this.feedDataSource = feedRepository;
    }

    @Override
    public Object loadPrimaryPage(Continuation<? super DorvoRaResponse> continuation) {
        return this.feedDataSource.getFeedSettings(continuation);
    }

    @Override
    public Object loadSecondaryPage(Continuation<? super DorvoRaResponse> continuation) {
        return this.feedDataSource.getFeedSummary(continuation);
    }
}
