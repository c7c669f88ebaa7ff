package app.feed.usecase

import com.quaralio.lite_android.io.model.feed.FeedAttachment

/**
 * Loads a single feed attachment by id through a suspending call.
 */
interface AttachmentFetcher {
    suspend fun fetchAttachment(attachmentId: Long): FeedAttachment
}
