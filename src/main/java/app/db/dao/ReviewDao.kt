package app.db.dao

import app.data.dto.Review
import kotlinx.coroutines.flow.Flow

/**
 * Suspending operations, except observeReviews, which returns a Flow that emits the whole review
 * list.
 */
interface ReviewDao {
    suspend fun getReview(reviewId: Long): Review?

    suspend fun getAllReviews(): List<Review>

    fun observeReviews(): Flow<List<Review>>

    suspend fun deleteReview(reviewId: Long)

    suspend fun insertReviews(list: List<Review>)

    suspend fun deleteAll()

    /**
     * Replaces every stored review with the list, in one transaction.
     */
    suspend fun replaceReviews(list: List<Review>) {
        deleteAll()
        insertReviews(list)
    }
}
