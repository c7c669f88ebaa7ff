/*
 * Holds a question's review together with two string-keyed maps, one of answer values and one of
 * icons, and gives the three value semantics. Null for any argument is rejected on construction.
 * Equality, the hash and the text form each cover all three fields in the order review, values,
 * icons.
 */
package app.measure;

import app.data.dto.Review;

import java.util.Map;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for a question answered with one of a set of string values.
 *
 * @property review   the [Review] object containing the question parameters.
 * @property values   a map of string keys to values.
 * @property icons    a map of string keys to icons.
 */
public final class ImageTrackingQuestion implements TrackingQuestion {

    public final Review review;
    public final Map<String, String> values;
    /**
     * Nothing here ties the key sets of icons and values together; each map is stored exactly as
     * it was passed in.
     */
    public final Map<String, String> icons;

    public ImageTrackingQuestion(final Review review, final Map<String, String> values,
            final Map<String, String> icons) {
        super();
        Intrinsics.checkNotNullParameter(review, "review");
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(icons, "icons");
        this.review = review;
        this.values = values;
        this.icons = icons;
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
        if (obj instanceof ImageTrackingQuestion) {
            final ImageTrackingQuestion that = (ImageTrackingQuestion) obj;

            // Map equality ignores entry order, so two questions whose maps hold the same pairs
            // compare equal whatever order the maps were filled in.
            return Intrinsics.areEqual(this.review, that.review)
                    && Intrinsics.areEqual(this.values, that.values)
                    && Intrinsics.areEqual(this.icons, that.icons);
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

        final Map<String, String>
                values
                = this.values;

        // The hash is ((review*31 + values)*31) + icons; with hashes 1, 2 and 3 that is (31 +
        // 2)*31 + 3 = 1026.
        int result = reviewHash * 31;
        int fieldHash;
        if (values != null) {
            fieldHash = values.hashCode();
        } else {
            fieldHash = 0;
        }

        result = ((result + fieldHash) * 31);
        final Map<String, String>
                icons
                = this.icons;

        // fieldHash is reused here to hold the final result rather than the hash of a single
        // field.
        fieldHash = result + ((icons != null ? icons.hashCode() : 0));
        return fieldHash;
    }

    @Override
    public String toString() {
        return TextHelper.appendMapAndString(TextHelper
                .newBuilderWithString("ImageTrackingQuestion(review=")
                .append(this.review).append(", values=").append(this.values)
                .append(", icons="), this.icons, ")");
    }


}
