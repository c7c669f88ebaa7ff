/*
 * Navigation arguments for a review host screen: a review id and a non-null start source, compared
 * by value. fromBundle hands the bundle to the nested factory, which checks reviewId first and
 * then reviewStartSource. The factory throws IllegalArgumentException for the first argument that
 * fails its check, so a bundle missing both reports only reviewId. The start source type must be
 * Parcelable or Serializable, and a null stored under its key is rejected as well.
 */
package app.model.review;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl.ReviewStartSource;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewHostFragmentArgs implements NavArgs {
    public final long reviewId;
    public final ReviewStartSource reviewStartSource;

    public ReviewHostFragmentArgs(
            long reviewId, ReviewStartSource reviewStartSource
    ) {
        // Only the start source is checked; any long is accepted as the id, including zero or a
        // negative value.
        Intrinsics.checkNotNullParameter(reviewStartSource, "reviewStartSource");
        this.reviewId = reviewId;
        this.reviewStartSource = reviewStartSource;
        }

    public static final ReviewHostFragmentArgs fromBundle(Bundle bundle) {
        return ReviewHostFragmentArgsFactory.create(bundle);
    }

    public int hashCode() {
        int result = Long.hashCode(this.reviewId);
        ReviewStartSource reviewStartSource = this.reviewStartSource;
        // The hash is 31 times the id's hash plus the source's hash; for example, reviewId 2 with
        // a source hashing to 7 gives 2 * 31 + 7 = 69.
        result = 31 * result + (reviewStartSource != null ? reviewStartSource.hashCode() : 0);
        return result;
    }

    public boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof ReviewHostFragmentArgs) {
                ReviewHostFragmentArgs args = (ReviewHostFragmentArgs) other;
                // Both fields must match, and the source is compared with its own equals.
                if (reviewId == args.reviewId && Intrinsics.areEqual(reviewStartSource, args.reviewStartSource)) {
                    return true;
                }
            }

            return false;
        }
    }

    public String toString() {
        return String.format("ReviewHostFragmentArgs(reviewId=%s, reviewStartSource=%s)",
        reviewId, reviewStartSource);
    }


    public static final class ReviewHostFragmentArgsFactory {

        public static final ReviewHostFragmentArgs create(Bundle bundle) {
            long reviewId;
            if (!TextHelper
                    .bundleHasKeyForClass(bundle, "bundle",
                            ReviewHostFragmentArgs.class, "reviewId"))
                throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
            else {
                // Read only after the key check passes, so getLong's default of 0 is not taken for
                // a missing id.
                reviewId = bundle.getLong("reviewId");
                if (!bundle.containsKey("reviewStartSource"))
                    throw new IllegalArgumentException("Required argument \"reviewStartSource\" is missing and does not have an android:defaultValue");
                else {
                    ReviewStartSource reviewStartSource;
                    // The check looks at the class, not at the stored value, so it gives the same
                    // result for every bundle.
                    if (!Parcelable.class.isAssignableFrom(ReviewStartSource.class) &&
                            !java.io.Serializable.class.isAssignableFrom(ReviewStartSource.class)) {
                        throw new UnsupportedOperationException(
                                TextHelper.appendClassNameAndString(
                                        ReviewStartSource.class, new StringBuilder(),
                                " must implement Parcelable or Serializable or must be an Enum."));
                    } else {
                     // get returns the raw stored object, so a value of another type fails in the
                     // cast. A stored null passes containsKey above but is rejected on the next
                     // line.
                     reviewStartSource = (ReviewStartSource) bundle.get("reviewStartSource");
                        if (reviewStartSource == null)
                            throw new IllegalArgumentException("Argument \"reviewStartSource\" is marked as non-null but was passed a null value.");
                    }
                    return new ReviewHostFragmentArgs(reviewId, reviewStartSource);
                }
            }
        }
    }
}
