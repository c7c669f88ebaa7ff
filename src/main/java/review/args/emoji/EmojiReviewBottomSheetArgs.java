/*
 * Holds the review id and review start source passed to a review bottom sheet and rebuilds them
 * from a Bundle. fromBundle defers to the nested parser, which validates each key in turn, reads
 * the values and returns an immutable instance; equals, hashCode and toString all work on both
 * fields.
 */
package review.args.emoji;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl;

import app.database.util.TextHelper;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiReviewBottomSheetArgs implements NavArgs {
    public final long reviewId;
    public final ReviewSharedViewModelImpl.ReviewStartSource reviewStartSource;

    public EmojiReviewBottomSheetArgs(long reviewId, ReviewSharedViewModelImpl.ReviewStartSource reviewStartSource) {
        // Throws on a null source, so every instance holds a non-null reviewStartSource.
        Intrinsics.checkNotNullParameter(reviewStartSource, "reviewStartSource");
        this.reviewId = reviewId;
        this.reviewStartSource = reviewStartSource;
    }

    public static final EmojiReviewBottomSheetArgs fromBundle(Bundle bundle) {
        return ArgsParser.parse(bundle);
    }

    public static final class ArgsParser {
        public static final EmojiReviewBottomSheetArgs parse(Bundle bundle) {
            // reviewId is checked before the source, so a bundle lacking both reports reviewId;
            // getLong is read only afterwards because it would yield 0 for an absent key.
            if (!TextHelper.containsArgument(bundle, "bundle", EmojiReviewBottomSheetArgs.class, "reviewId")) {
                throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
            }
            long reviewId = bundle.getLong("reviewId");
            if (!bundle.containsKey("reviewStartSource")) {
                throw new IllegalArgumentException("Required argument \"reviewStartSource\" is missing and does not have an android:defaultValue");
            }
            // The check is on a class, so its result never varies between calls; enum types pass
            // it because java.lang.Enum implements Serializable.
            if (!Parcelable.class.isAssignableFrom(ReviewSharedViewModelImpl.ReviewStartSource.class)
                    && !Serializable.class.isAssignableFrom(ReviewSharedViewModelImpl.ReviewStartSource.class)) {
                throw new UnsupportedOperationException(TextHelper.classNameMessage(ReviewSharedViewModelImpl.ReviewStartSource.class,
                        new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // A value of another type fails this cast with ClassCastException; a key present but
            // mapped to null passes containsKey and is rejected below.
            ReviewSharedViewModelImpl.ReviewStartSource source = (ReviewSharedViewModelImpl.ReviewStartSource) bundle.get("reviewStartSource");
            if (source == null) {
                throw new IllegalArgumentException("Argument \"reviewStartSource\" is marked as non-null but was passed a null value.");
            }
            return new EmojiReviewBottomSheetArgs(reviewId, source);
        }
    }

    @Override
    public boolean equals(Object any) {
        if (this != any) {
            if (!(any instanceof EmojiReviewBottomSheetArgs) || this.reviewId != ((EmojiReviewBottomSheetArgs) any).reviewId || !Intrinsics.areEqual(this.reviewStartSource, ((EmojiReviewBottomSheetArgs) any).reviewStartSource)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits; for reviewId 5 that is 5, times 31 gives
        // 155, then the source's hash is added.
        int result = Long.hashCode(this.reviewId) * 31;
        ReviewSharedViewModelImpl.ReviewStartSource source = this.reviewStartSource;
        return result + (source != null ? source.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.builderOf("EmojiReviewBottomSheetArgs(reviewId=").append(this.reviewId).append(", reviewStartSource=").append(this.reviewStartSource).append(")").toString();
    }
}
