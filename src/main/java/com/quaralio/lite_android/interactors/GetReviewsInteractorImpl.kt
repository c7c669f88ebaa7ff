/*
 * Builds TrackingQuestion objects from the tasks held by TaskRepository, choosing a question type
 * from each task's SuccessType. Every list and flow method first gets tasks, then loads each one
 * again by id through getCategoryItem and drops any that give null. Image-based question types
 * take their value and icon maps from the measure types that Gson parses out of the settings.
 * Review tags come from the settings, and saves go straight to the task repository.
 */
package com.quaralio.lite_android.interactors

import app.lite.core.repository.CategoryItemRepository
import app.data.response.ReviewTag
import app.measure.DiscreetTrackingQuestion
import app.measure.FlexibleTrackingQuestion
import app.measure.ImageTrackingQuestion
import app.measure.MeasureTypes
import app.measure.TrackingQuestion
import app.remote.SettingsRepository
import app.remote.TaskRepository
import com.google.gson.Gson
import com.quaralio.lite_android.io.enums.SuccessType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetReviewsInteractorImpl(
    private val appConfigDataSource: SettingsRepository,
    private val gson: Gson,
    private val reviewsDataSource: TaskRepository,
) : CategoryItemRepository {

    /**
     * Only active tasks are included, and each id costs one extra getTask call and one settings
     * fetch.
     */
    override suspend fun getCategoryItems(): List<TrackingQuestion> {
        return reviewsDataSource.getActiveTasks().mapNotNull {
            getCategoryItem(it.id)
        }
    }

    /**
     * Works like getCategoryItems but goes over every task from getTasks, not just the active
     * ones.
     */
    suspend fun getTrackingQuestions(): List<TrackingQuestion> {
        return reviewsDataSource.getTasks().mapNotNull {
            getCategoryItem(it.id)
        }
    }

    override suspend fun getCategories(): List<ReviewTag> {
        // If the settings have no tags, this returns an empty list, never null.
        return appConfigDataSource.fetchSettings().reviewsTags ?: emptyList()
    }

    override fun observeItems(): Flow<List<TrackingQuestion>> {
        // Each emitted task list is rebuilt through getCategoryItem, so every emission reads the
        // settings and each task again.
        return reviewsDataSource.observeTasks().map { tasks ->
            tasks.mapNotNull {
                getCategoryItem(it.id)
            }
        }
    }

    override suspend fun saveCategoryItems(
        id: Long,
        measureType: Any?,
        title: String,
        categories: Set<ReviewTag>
    ) {
        reviewsDataSource.updateTask(id, measureType, title, categories?.toList())
    }

    /**
     * Returns null when the task is absent or its success type matches none of the branches below.
     */
    override suspend fun getCategoryItem(id: Long): TrackingQuestion? {
        // Gson parses the measure types from the settings into MeasureTypes, whose growth,
        // emojiScale and thumbsUpOrDown sections supply the image maps.
        val measureTypes = appConfigDataSource.fetchSettings().measureSuccessTypes
        val measureTypesJson = gson.fromJson(measureTypes, MeasureTypes::class.java)
        val review = reviewsDataSource.getTask(id) ?: return null
        return when (review.successType) {
            // Flexible numbers accept values from 0 up to Int.MAX_VALUE.
            SuccessType.FLEXIBLE_NUMBER -> FlexibleTrackingQuestion(review, 0, Int.MAX_VALUE, null, 8)
            // Answer options are the numbers 1 to 100
            SuccessType.DISCRETE_NUMBER -> DiscreetTrackingQuestion(review, List(100) { it + 1 })
            // A missing growth section yields empty value and icon maps instead of null.
            SuccessType.GROWTH -> ImageTrackingQuestion(
                review,
                measureTypesJson.growth?.values ?: emptyMap(),
                measureTypesJson.growth?.icons ?: emptyMap()
            )

            SuccessType.STARS -> ImageTrackingQuestion(
                review,
                mapOf(),
                mapOf()
            )

            SuccessType.EMOJI_SCALE -> ImageTrackingQuestion(
                review,
                measureTypesJson.emojiScale?.values ?: emptyMap(),
                measureTypesJson.emojiScale?.icons ?: emptyMap()
            )

            SuccessType.THUMBS_UP_OR_DOWN -> ImageTrackingQuestion(
                review,
                measureTypesJson.thumbsUpOrDown?.values ?: emptyMap(),
                measureTypesJson.thumbsUpOrDown?.icons ?: emptyMap()
            )

            else -> null
        }
    }
}
