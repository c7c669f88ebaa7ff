package app.db.dao

import app.data.dto.PostAttachmentEntity

/**
 * Access to post attachment rows. Every method suspends.
 */
interface PostAttachmentDao {
    suspend fun insert(postAttachmentEntity: PostAttachmentEntity)

    suspend fun deleteAll()

    suspend fun getAll(): List<PostAttachmentEntity>
}
