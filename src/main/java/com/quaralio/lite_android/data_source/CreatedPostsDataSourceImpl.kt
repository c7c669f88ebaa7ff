/*
 * Stores created posts in a local table through a DAO and maps CreatedPostEntity rows to
 * CreatedPost models for the ReminderRepository interface. Reads turn every row into a model, and
 * sync deletes all rows.
 */
package com.quaralio.lite_android.data_source

import app.feed.model.CreatedPost
import app.db.dao.CreatedPostDao
import app.remote.ReminderRepository
import com.quaralio.lite_android.database.entity.CreatedPostEntity

class CreatedPostsDataSourceImpl(
    private val createdPostDao: CreatedPostDao,
) : ReminderRepository {
    override suspend fun sync() {
        // After this call getReminders returns an empty list until rows are inserted again.
        createdPostDao.deleteAll()
    }

    /**
     * Positional arguments that the row does not supply get fixed values: two empty strings, 0 and
     * three false flags.
     */
    override suspend fun getReminders(): List<CreatedPost> = createdPostDao.getAll().map {
        CreatedPost(
            it.id,
            it.message,
            "",
            "",
            it.mentionsInput,
            it.mentions,
            it.createdTime,
            0,
            false,
            it.galleryItems,
            false,
            it.messageInput,
            it.locationName,
            it.lat,
            it.lng,
            it.employees,
            false
        )
    }

    override suspend fun saveReminder(post: CreatedPost) =
        createdPostDao.deleteByCreatedTime(post.createdTime)

    override suspend fun deleteReminder(post: CreatedPost) { createdPostDao.insert(
        CreatedPostEntity(
            id = post.id,
            message = post.message.toString(),
            messageInput = post.messageInput,
            locationName = post.locationName,
            lat = post.lat,
            lng = post.lng,
            employees = post.employees,
            galleryItems = post.galleryItems,
            mentionsInput = post.mentionsInput,
            mentions = post.mentions,
            createdTime = post.createdTime
        )
    ) }
}
