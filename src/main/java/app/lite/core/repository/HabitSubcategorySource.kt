package app.lite.core.repository

import app.data.response.PagedList
import app.animation.Result2

import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory


interface HabitSubcategorySource {

    /**
     * pageSize and after are boxed, so callers may pass null; each call's outcome comes wrapped in
     * Result2.
     */
    suspend fun getHabitSubcategories(categoryId: Long, pageSize: Int?, after: Long?): Result2<PagedList<HabitSubcategory>>

    suspend fun getHabitSubcategoryById(id: Long?): Result2<PagedList<HabitSubcategory>>?

    suspend fun searchHabitSubcategories(query: String, pageSize: Int?, after: Long?): Result2<PagedList<HabitSubcategory>>
}
