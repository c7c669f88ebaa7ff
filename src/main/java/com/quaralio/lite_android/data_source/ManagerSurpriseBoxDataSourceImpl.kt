package com.quaralio.lite_android.data_source

import app.remote.CommentRepository
import app.surprise.ManagerSurpriseBoxInfo
import api.request.ManagerSurpriseBoxApproveRequestBody
import app.network.api.SurpriseBoxManagerApi

/**
 * Backs the comment-repository contract with surprise-box calls: updateCount approves a box and
 * deleteComment declines it.
 */
class ManagerSurpriseBoxDataSourceImpl(
    private val managerSurpriseBoxApi: SurpriseBoxManagerApi,
) : CommentRepository {
    override suspend fun getManagerSurpriseBoxes(
        limit: Int?,
        cursor: Long?,
    ): List<ManagerSurpriseBoxInfo> = managerSurpriseBoxApi.getSurpriseBoxes(
        limit = limit,
        cursor = cursor,
        skip = null,
    ).map {
        // A missing nominator name becomes an empty string and a missing nominator id becomes 0.
        ManagerSurpriseBoxInfo(
            id = it.id,
            candidateFullName = it.candidateFullName,
            createdAt = it.createdAt,
            nominatorProfileImageUrl = it.nominatorProfileImageUrl,
            nominatorFullName = it.nominatorFullName.orEmpty(),
            nominatorId = it.nominatorId ?: 0,
            subCategoryName = it.subCategoryName,
        )
    }

    override suspend fun updateCount(
        commentId: Long,
        reactionId: Int,
    ) {
        // commentId is sent as the box id; reactionId goes in the approval body.
        managerSurpriseBoxApi.approveSurpriseBox(
            id = commentId,
            body = ManagerSurpriseBoxApproveRequestBody(reactionId)
        )
    }

    override suspend fun deleteComment(commentId: Long) {
        managerSurpriseBoxApi.declineSurpriseBox(commentId)
    }
}
