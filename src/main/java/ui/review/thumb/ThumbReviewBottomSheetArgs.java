/*
 * Carries the two navigation arguments of the thumb review bottom sheet, a review id and a
 * non-null ReviewStartSource, as an immutable value with equality on both fields. fromBundle
 * rebuilds it from a Bundle, checking reviewId before reviewStartSource. It throws on any missing
 * or null value rather than using defaults.
 */
package ui.review.thumb;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl.ReviewStartSource;

import java.io.Serializable;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbReviewBottomSheetArgs implements NavArgs {
    public final long reviewId;
    public final ReviewStartSource reviewStartSource;

    public ThumbReviewBottomSheetArgs(long reviewId, ReviewStartSource reviewStartSource) {
        Intrinsics.checkNotNullParameter(reviewStartSource, "reviewStartSource");
        this.reviewId = reviewId;
        this.reviewStartSource = reviewStartSource;
    }

    public static final ThumbReviewBottomSheetArgs fromBundle(Bundle bundle) {
        // Delegates to the Companion, so both entry points apply the same checks.
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThumbReviewBottomSheetArgs) {
                ThumbReviewBottomSheetArgs thumbReviewBottomSheetArgs = (ThumbReviewBottomSheetArgs) obj;
                if (this.reviewId == thumbReviewBottomSheetArgs.reviewId && Intrinsics.areEqual(this.reviewStartSource, thumbReviewBottomSheetArgs.reviewStartSource)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: reviewId 5 gives Long.hashCode 5, times 31 is 155, plus the source's hash;
        // equal arguments therefore hash equally.
        int hashCode = Long.hashCode(this.reviewId) * 31;
        ReviewStartSource reviewStartSource = this.reviewStartSource;
        return hashCode + (reviewStartSource != null ? reviewStartSource.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilder("ThumbReviewBottomSheetArgs(reviewId=");
        builder.append(this.reviewId);
        builder.append(", reviewStartSource=");
        builder.append(this.reviewStartSource);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public static final ThumbReviewBottomSheetArgs fromBundle(Bundle bundle) {
            // When this check fails, the outer else throws IllegalArgumentException; getLong is
            // only reached after the check passes.
            if (TextHelper.checkBundleHasKey(bundle, "bundle", ThumbReviewBottomSheetArgs.class, "reviewId")) {
                long reviewId = bundle.getLong("reviewId");
                if (!bundle.containsKey("reviewStartSource")) {
                    throw new IllegalArgumentException("Required argument \"reviewStartSource\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(ReviewStartSource.class) || Serializable.class.isAssignableFrom(ReviewStartSource.class)) {
                    ReviewStartSource reviewStartSource = (ReviewStartSource) bundle.get("reviewStartSource");
                    // A key that is present but holds null is rejected too, keeping the
                    // constructor's non-null rule.
                    if (reviewStartSource != null) {
                        return new ThumbReviewBottomSheetArgs(reviewId, reviewStartSource);
                    }
                    throw new IllegalArgumentException("Argument \"reviewStartSource\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(TextHelper.appendClassName(ReviewStartSource.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
