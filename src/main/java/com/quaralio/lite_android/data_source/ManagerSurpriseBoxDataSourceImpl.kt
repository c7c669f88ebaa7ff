/*
 * Adapts the comment repository contract to the surprise-box manager API: listing fetches boxes,
 * updating a count approves a box and deleting a comment declines it. It holds no state, and each
 * call goes straight to the API.
 */
package com.quaralio.lite_android.data_source

import app.remote.CommentRepository
import app.surprise.ManagerSurpriseBoxInfo
import api.request.ManagerSurpriseBoxApproveRequestBody
import app.network.api.SurpriseBoxManagerApi

class ManagerSurpriseBoxDataSourceImpl(
    private val managerSurpriseBoxApi: SurpriseBoxManagerApi,
) : CommentRepository {
    /**
     * Pages forward only: the cursor is passed as the after bound, before is always null, and a
     * null limit is passed through unchanged.
     */
    override suspend fun getComments(
        limit: Int?,
        cursor: Long?,
    ): List<ManagerSurpriseBoxInfo> = managerSurpriseBoxApi.getSurpriseBoxes(
        itemsCount = limit,
        after = cursor,
        before = null,
    ).map {
        // A missing nominator name becomes an empty string and a missing nominator id becomes 0.
        ManagerSurpriseBoxInfo(
            it.id,
            it.candidateFullName,
            it.createdAt,
            it.nominatorProfileImageUrl,
            it.nominatorFullName.orEmpty(),
            it.nominatorId ?: 0,
            it.subCategoryName,
        )
    }

    override suspend fun updateCount(
        commentId: Long,
        reactionId: Int,
    ) {
        // The reaction id is sent as the approval request body, and the comment id is used as the
        // nomination id.
        managerSurpriseBoxApi.approveSurpriseBox(
            nominationId = commentId,
            surpriseBoxApproveRequestBody = ManagerSurpriseBoxApproveRequestBody(reactionId)
        )
    }

    override suspend fun deleteComment(commentId: Long) {
        managerSurpriseBoxApi.declineSurpriseBox(commentId)
    }
}
