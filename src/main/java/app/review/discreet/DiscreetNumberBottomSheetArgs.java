/*
 * Navigation arguments for the discreet number bottom sheet: a review id and a non-null review
 * start source, held immutably and compared by value. fromBundle delegates to the nested factory.
 * The factory validates reviewId before reviewStartSource and throws on the first failure, so only
 * one problem is reported per call. After that, the source type must be Parcelable or Serializable
 * and the stored value must not be null. Equality, hash code and string form all use both fields,
 * so two argument sets read from bundles with the same values compare equal.
 */
package app.review.discreet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl.ReviewStartSource;

import java.io.Serializable;

import app.database.util.TextHelper;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DiscreetNumberBottomSheetArgs implements NavArgs {
    public final long reviewId;
    public final ReviewStartSource reviewStartSource;

    public DiscreetNumberBottomSheetArgs(
            long reviewId, ReviewStartSource reviewStartSource
    ) {
        // Only the start source must be non-null; the id takes any long value.
        Intrinsics.checkNotNullParameter(reviewStartSource, "reviewStartSource");
        this.reviewId = reviewId;
        this.reviewStartSource = reviewStartSource;
    }

    public static final DiscreetNumberBottomSheetArgs fromBundle(Bundle bundle) {
        // All validation lives in the factory; this method adds nothing of its own.
        return DiscreetNumberBottomSheetArgsFactory.create(bundle);
    }

    public int hashCode() {
        int result = Long.hashCode(this.reviewId);
        ReviewStartSource reviewStartSource = this.reviewStartSource;
        // The id's hash is multiplied by 31 and the source's hash is added; for example, reviewId
        // 10 with a source hashing to 3 gives 10 * 31 + 3 = 313.
        result = 31 * result + (reviewStartSource != null ? reviewStartSource.hashCode() : 0);
        return result;
    }

        public boolean equals(@Nullable Object other) {
            if (other == this) {
                return true;
            } else if (other instanceof DiscreetNumberBottomSheetArgs) {
                DiscreetNumberBottomSheetArgs args = (DiscreetNumberBottomSheetArgs) other;
                // Both the id and the source must match; areEqual delegates to the source's
                // equals.
                return this.reviewId == args.reviewId && Intrinsics.areEqual(this.reviewStartSource, args.reviewStartSource);
            } else {
                return false;
            }
        }

        public String toString() {
         // The long id is printed through %s, so it appears as plain digits.
         return  String.format("DiscreetNumberBottomSheetArgs(reviewId=%s, reviewStartSource=%s)",
                         this.reviewId, this.reviewStartSource);
        }


    public static final class DiscreetNumberBottomSheetArgsFactory {

        public static final DiscreetNumberBottomSheetArgs create(Bundle bundle) {
            long reviewId;
            if (!TextHelper
                    .bundleHasKeyForClass(bundle, "bundle",
                            DiscreetNumberBottomSheetArgs.class, "reviewId"))
                throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
            else {
                // Read only after the key check passes, so getLong's fallback of 0 never stands in
                // for a missing id.
                reviewId = bundle.getLong("reviewId");
                // Key presence is checked apart from the value, so a key stored with null passes
                // here and is caught after the read.
                if (!bundle.containsKey("reviewStartSource"))
                    throw new IllegalArgumentException("Required argument \"reviewStartSource\" is missing and does not have an android:defaultValue");
                else {
                    ReviewStartSource reviewStartSource;
                    // The test is on the declared type, not on the stored object, so it passes or
                    // fails the same way for every bundle.
                    if (!Parcelable.class.isAssignableFrom(ReviewStartSource.class) &&
                            !Serializable.class.isAssignableFrom(ReviewStartSource.class)) {
                        throw new UnsupportedOperationException(
                                TextHelper.appendClassNameAndString(
                                        ReviewStartSource.class, new StringBuilder(),
                                    " must implement Parcelable or Serializable or must be an Enum."));
                    } else {
                     // The raw stored object is cast directly; a value of another type under this
                     // key fails in the cast before the null check.
                     reviewStartSource = (ReviewStartSource) bundle.get("reviewStartSource");
                        if (reviewStartSource == null)
                            throw new IllegalArgumentException("Argument \"reviewStartSource\" is marked as non-null but was passed a null value.");
                    }
                    // Reached only when both arguments passed every check, so the constructor's
                    // non-null check always succeeds here.
                    return new DiscreetNumberBottomSheetArgs(reviewId, reviewStartSource);

                }
            }
        }
    }
}
