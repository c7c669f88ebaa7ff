package app.db.dao;

import app.data.dto.Review;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Suspending operations take a Continuation last. observeReviews instead returns a Flow that emits
 * the whole review list.
 */
public interface ReviewDao {
    Object getReview(long reviewId, Continuation<? super Review> $completion);

    Object getAllReviews(Continuation<? super List<Review>> $completion);

    Flow<List<Review>> observeReviews();

    Object deleteReview(long reviewId, Continuation<? super Unit> $completion);

    Object insertReviews(List<Review> list, Continuation<? super Unit> $completion);

    Object replaceReviews(List<Review> list, Continuation<? super Unit> $completion);
}
