package app.lite.core.repository;

import app.data.response.PagedList;
import app.animation.Result2;

import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory;

import kotlin.coroutines.Continuation;

public interface HabitSubcategorySource {

    /**
     * pageSize and after are boxed, so callers may pass null; each call's outcome comes wrapped in
     * Result2.
     */
    Object getHabitSubcategories(long categoryId, Integer pageSize, Long after, Continuation<? super Result2<PagedList<HabitSubcategory>>> continuation);

    Object getHabitSubcategoryById(Long id, Continuation<? super Result2<PagedList<HabitSubcategory>>> continuation);

    Object searchHabitSubcategories(String query, Integer pageSize, Long after, Continuation<? super Result2<PagedList<HabitSubcategory>>> continuation);
}
