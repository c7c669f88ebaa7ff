/*
 * Keeps post attachments in a local database table through the DAO, under the approval repository
 * contract. submitApproval inserts a row, getPendingApprovals reads all rows back and sync clears
 * the table.
 */
package com.quaralio.lite_android.data_source

import app.remote.ApprovalRepository
import app.db.dao.PostAttachmentDao
import app.data.dto.FileDataEntity
import app.data.dto.PostAttachmentEntity
import app.feed.model.FileData
import app.feed.model.PostAttachment

class PostAttachmentsCacheDataSourceImpl(
    private val postAttachmentsDao: PostAttachmentDao,
) : ApprovalRepository {
    override suspend fun sync() {
        // Clears the whole table rather than reconciling it, so every stored attachment is gone
        // after this runs.
        postAttachmentsDao.deleteAll()
    }

    /**
     * FileData is rebuilt from the stored id alone, which is the only file field that
     * submitApproval writes.
     */
    override suspend fun getPendingApprovals(): List<PostAttachment> = postAttachmentsDao.getAll().map {
        PostAttachment(
            fileData = FileData(id = it.fileDataEntity.id),
            uri = it.uri,
            timestamp = it.timestamp,
        )
    }

    override suspend fun submitApproval(postAttachment: PostAttachment) {
        postAttachmentsDao.insert(
            PostAttachmentEntity(
                fileDataEntity = FileDataEntity(
                    id = postAttachment.fileData.id
                ),
                uri = postAttachment.uri,
                timestamp = postAttachment.timestamp,
            )
        )
    }
}
