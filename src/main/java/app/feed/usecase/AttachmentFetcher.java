package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.FeedAttachment;
import kotlin.coroutines.Continuation;

/**
 * Loads a single feed attachment by id through a suspending call.
 */
public interface AttachmentFetcher {
    Object fetchAttachment(long attachmentId, Continuation<? super FeedAttachment> continuation);
}
