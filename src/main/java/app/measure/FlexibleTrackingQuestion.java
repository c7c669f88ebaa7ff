package app.measure;

import app.data.dto.Review;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for a question to which the user provides an integer value.
 *
 * @property review             the [Review] object containing the question parameters.
 * @property min                the minimum value.
 * @property max                the maximum value.
 * @property currentValue       the current value; null when the question is created.
 */
public final class FlexibleTrackingQuestion implements TrackingQuestion {

    public final Review review;
    public final int min;
    public final int max;
    /**
     * This is the only mutable field. It starts null and takes part in equals, hashCode and
     * toString, so setting it changes all three; it must not be set while the instance sits in a
     * hash-based collection.
     */
    public String currentValue;

    public FlexibleTrackingQuestion(final Review review, final int min, final int max,
            final String currentValue, final int defaultsMask) {
        super();
        Intrinsics.checkNotNullParameter(review, "review");
        final int currentValueDefault = defaultsMask & 8;
        this.review = review;
        this.min = min;
        this.max = max;
        // The given currentValue is not used; the question always starts without a value.
        this.currentValue = null;
    }

    @Override
    public Review getReview() {
        return this.review;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FlexibleTrackingQuestion) {
            final FlexibleTrackingQuestion that = (FlexibleTrackingQuestion) obj;

            // min and max compare by value, so two questions with the same review but different
            // ranges are unequal.
            return Intrinsics.areEqual(this.review, that.review)
                    && this.min == that.min && this.max == that.max
                    && Intrinsics.areEqual(this.currentValue, that.currentValue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final Review review = this.review;
        int reviewHash;
        if (review != null) {
            reviewHash = review.hashCode();
        } else {
            reviewHash = 0;
        }

        // The fold order is review, min, max, currentValue, and a null currentValue adds 0.
        int result = reviewHash * 31;
        int withMin = TextHelper.hashStep(this.min, result, 31);
        int withMax = TextHelper.hashStep(this.max, withMin, 31);
        final String currentValue = this.currentValue;

        return withMax + (currentValue != null ? currentValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendTwoStrings(TextHelper
                .newBuilderWithString("FlexibleTrackingQuestion(review=")
                .append(this.review).append(", min=").append(this.min)
                .append(", max=").append(this.max).append(", currentValue="),
                this.currentValue, ")");
    }


}
