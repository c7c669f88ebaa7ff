package app.lite.core.repository

import app.measure.TrackingQuestion
import app.data.response.ReviewTag


import kotlinx.coroutines.flow.Flow

interface CategoryItemRepository {
   suspend fun getCategories(): List<ReviewTag>

   suspend fun getCategoryItem(id: Long): TrackingQuestion?

   suspend fun getCategoryItems(): List<TrackingQuestion>

   /**
    * Returns a Flow directly rather than suspending, so it can be called outside a coroutine;
    * collection happens later.
    */
   fun observeItems(): Flow<List<TrackingQuestion>>

   suspend fun saveCategoryItems(id: Long, value: Any?, text: String, tags: Set<ReviewTag>)
}
