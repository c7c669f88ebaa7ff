/*
 * Pairs a question's review with its allowed integer answers and gives the pair value semantics.
 * Construction rejects null for either argument, equality compares both parts, and the hash
 * combines the same two parts.
 */
package app.measure;

import app.data.dto.Review;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for a question answered with one of a list of integer values.
 *
 * @property review   the [Review] object containing the question parameters.
 * @property values   the list of integer values.
 */
public final class DiscreetTrackingQuestion implements TrackingQuestion {

    public final Review review;
    /**
     * The list passed to the constructor is stored as given, so later changes made to that list
     * show through this field.
     */
    public final List<Integer> values;

    public DiscreetTrackingQuestion(final Review review, final List<Integer> values) {
        super();
        Intrinsics.checkNotNullParameter(review, "review");
        Intrinsics.checkNotNullParameter(values, "values");
        this.review = review;
        this.values = values;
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
        if (obj instanceof DiscreetTrackingQuestion) {
            final DiscreetTrackingQuestion that = (DiscreetTrackingQuestion) obj;

            // List equality depends on order, so the same values in another order make two
            // questions unequal.
            return Intrinsics.areEqual(this.review, that.review)
                    && Intrinsics.areEqual(this.values, that.values);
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

        final List<Integer>
                values
                = this.values;
        // Folds the two hashes as review*31 + values; with hashes 2 and 5 the result is 67. It
        // uses the same two fields as equals, so equal questions always hash alike.
        int result = reviewHash * 31;
        int valuesHash;
        if (values != null) {
            valuesHash = values.hashCode();
        } else {
            valuesHash = 0;
        }

        return result + valuesHash;
    }

    @Override
    public String toString() {
        return TextHelper.appendListAndString(TextHelper
                .newBuilderWithString("DiscreetTrackingQuestion(review=")
                .append(this.review).append(", values="), this.values, ")");
    }


}
