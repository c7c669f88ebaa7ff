package app.remote

import app.feed.model.PostAttachment



/**
 * Pending PostAttachment approvals, with submit and sync.
 */
interface ApprovalRepository {
    suspend fun getPendingApprovals(): List<PostAttachment>

    suspend fun submitApproval(postAttachment: PostAttachment)

    suspend fun sync()
}
