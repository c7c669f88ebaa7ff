/*
 * Bundles the review id and review start source that the bottom sheet receives through navigation,
 * and reconstructs them from a Bundle. fromBundle simply calls the nested parser, which checks
 * keys in a fixed order, reads them, and builds the object; equality, hashing and the string form
 * all cover both fields.
 */
package review.args.flexible;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl;

import app.database.util.TextHelper;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FlexibleNumberBottomSheetArgs implements NavArgs {
    public final long reviewId;
    public final ReviewSharedViewModelImpl.ReviewStartSource reviewStartSource;

    public FlexibleNumberBottomSheetArgs(long reviewId, ReviewSharedViewModelImpl.ReviewStartSource reviewStartSource) {
        // A null source throws here, which is why no instance ever stores a null
        // reviewStartSource.
        Intrinsics.checkNotNullParameter(reviewStartSource, "reviewStartSource");
        this.reviewId = reviewId;
        this.reviewStartSource = reviewStartSource;
    }

    public static final FlexibleNumberBottomSheetArgs fromBundle(Bundle bundle) {
        return ArgsParser.parse(bundle);
    }

    public static final class ArgsParser {
        public static final FlexibleNumberBottomSheetArgs parse(Bundle bundle) {
            // A missing reviewId is reported first even if reviewStartSource is missing too; the
            // check must precede getLong, which returns 0 rather than failing for an absent key.
            if (!TextHelper.containsArgument(bundle, "bundle", FlexibleNumberBottomSheetArgs.class, "reviewId")) {
                throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
            }
            long reviewId = bundle.getLong("reviewId");
            if (!bundle.containsKey("reviewStartSource")) {
                throw new IllegalArgumentException("Required argument \"reviewStartSource\" is missing and does not have an android:defaultValue");
            }
            // Because this tests the declared class, it passes or fails identically on every call;
            // an enum passes since every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(ReviewSharedViewModelImpl.ReviewStartSource.class)
                    && !Serializable.class.isAssignableFrom(ReviewSharedViewModelImpl.ReviewStartSource.class)) {
                throw new UnsupportedOperationException(TextHelper.classNameMessage(ReviewSharedViewModelImpl.ReviewStartSource.class,
                        new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Wrong-typed values fail this cast with ClassCastException, while an explicit null
            // under the key slips past containsKey and is caught next.
            ReviewSharedViewModelImpl.ReviewStartSource source = (ReviewSharedViewModelImpl.ReviewStartSource) bundle.get("reviewStartSource");
            if (source == null) {
                throw new IllegalArgumentException("Argument \"reviewStartSource\" is marked as non-null but was passed a null value.");
            }
            return new FlexibleNumberBottomSheetArgs(reviewId, source);
        }
    }

    @Override
    public boolean equals(Object any) {
        // Identical references short-circuit to true; null, another class, a different id or an
        // unequal source (compared null-safely) give false.
        if (this != any) {
            if (!(any instanceof FlexibleNumberBottomSheetArgs) || this.reviewId != ((FlexibleNumberBottomSheetArgs) any).reviewId || !Intrinsics.areEqual(this.reviewStartSource, ((FlexibleNumberBottomSheetArgs) any).reviewStartSource)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.reviewId) * 31;
        ReviewSharedViewModelImpl.ReviewStartSource source = this.reviewStartSource;
        return result + (source != null ? source.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.builderOf("FlexibleNumberBottomSheetArgs(reviewId=").append(this.reviewId).append(", reviewStartSource=").append(this.reviewStartSource).append(")").toString();
    }
}
