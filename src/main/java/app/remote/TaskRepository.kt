package app.remote

import kotlinx.coroutines.flow.Flow
import app.data.response.ReviewTag
import app.data.dto.Review



interface TaskRepository {
    suspend fun getActiveTasks(): List<Review>

    suspend fun getTask(id: Long): Review

    suspend fun getTasks(): List<Review>

    /**
     * The only call here that needs no continuation.
     */
    fun observeTasks(): Flow<List<Review>>

    suspend fun syncTasks()

    /**
     * value is untyped; comment and tags are sent along with it.
     */
    suspend fun updateTask(id: Long, value: Any?, comment: String, tags: List<ReviewTag>?)
}
