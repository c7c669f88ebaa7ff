package app.lite.core.repository;

import app.measure.TrackingQuestion;
import app.data.response.ReviewTag;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CategoryItemRepository {
   Object getCategories(Continuation<? super List<ReviewTag>> continuation);

   Object getCategoryItem(long id, Continuation<? super TrackingQuestion> continuation);

   Object getCategoryItems(Continuation<? super List<? extends TrackingQuestion>> continuation);

   /**
    * Returns a Flow directly rather than suspending, so it can be called outside a coroutine;
    * collection happens later.
    */
   Flow<List<TrackingQuestion>> observeItems();

   Object saveCategoryItems(long id, Object value, String text, Set<ReviewTag> tags, Continuation<? super Unit> continuation);
}
