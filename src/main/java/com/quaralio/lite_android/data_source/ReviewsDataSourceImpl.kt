/*
 * Serves reviews from a paged remote API and a local review table. The paging state in nextCursor
 * and hasNextPage is shared by getActiveTasks and syncTasks, so each sync moves forward one page
 * and replaces the stored reviews with it.
 */
package com.quaralio.lite_android.data_source

import api.request.ReviewRequestBody
import app.data.response.ReviewTag
import app.db.dao.ReviewDao
import app.data.dto.Review
import app.network.api.ReviewApi
import app.remote.TaskRepository
import app.client.core.toReview
import kotlinx.coroutines.flow.Flow

class ReviewsDataSourceImpl(
    private val api: ReviewApi,
    private val reviewsDao: ReviewDao,
) : TaskRepository {

    /**
     * This holds the id of the last review on the previous page; null asks for the first page.
     */
    private var nextCursor: Long? = null
    private var hasNextPage = true

    override suspend fun getActiveTasks(): List<Review> {
        // Once the server reports no more pages, every later call returns an empty list without a
        // request, because this class never resets the flag.
        if (!hasNextPage) return emptyList()

        val page = api.getReviews(after = nextCursor, before = null, items = 10)
        // An empty page sets the cursor back to null, so the next request starts at the first page
        // again.
        nextCursor = page.data.lastOrNull()?.id
        hasNextPage = page.hasMorePage

        return page.data.map { it.toReview() }
    }

    override suspend fun getTask(id: Long): Review {
        // Prefer the locally stored review, otherwise load it from the server
        return reviewsDao.getReview(id) ?: api.getReview(id).toReview()
    }

    override suspend fun getTasks(): List<Review> {
        return reviewsDao.getAllReviews()
    }

    override fun observeTasks(): Flow<List<Review>> {
        return reviewsDao.observeReviews()
    }

    override suspend fun syncTasks() {
        // After the last page has been read, this replaces the table with an empty list.
        reviewsDao.replaceReviews(getActiveTasks())
    }

    override suspend fun updateTask(
        id: Long,
        targetUser: Any?,
        measureSuccessType: String,
        tags: List<ReviewTag>?
    ) {
        val updated = api.updateReview(id, ReviewRequestBody(targetUser, measureSuccessType, tags))
        // The local copy is deleted only when the server returns a non-null result.
        if (updated != null) {
            reviewsDao.deleteReview(id)
        }
    }
}
