/*
 * Fetches a single feed attachment by id by handing the call straight to the injected
 * FeedRepository. The continuation is passed through unchanged, so suspension and the result come
 * from the repository.
 */
package app.feed.usecase;

import app.remote.FeedRepository;
import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentFetcherImpl implements AttachmentFetcher {
    public final FeedRepository feedDataSource;

    public AttachmentFetcherImpl(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedDataSource");
        this.feedDataSource = feedRepository;
    }

    @Override
    public Object fetchAttachment(long attachmentId, Continuation<? super FeedAttachment> continuation) {
        return this.feedDataSource.getAttachment(attachmentId, continuation);
    }
}
