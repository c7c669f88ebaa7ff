/*
 * Holds a company's name, image URL, amount and measure type for highlights; all four are required
 * and are checked for null in the constructor. The amount is kept as a String, so no numeric
 * parsing or formatting happens here. Value equality and hashing span all four fields.
 */
package app.model.highlights;

import com.quaralio.lite_android.io.enums.HighlightsMeasureType;

import kotlin.jvm.internal.Intrinsics;

public final class Company {
    public final String amount;
    public final String imageUrl;
    public final HighlightsMeasureType measureType;
    public final String name;

    public Company(String name, String imageUrl, String amount, HighlightsMeasureType measureType) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(measureType, "measureType");
        this.name = name;
        this.imageUrl = imageUrl;
        this.amount = amount;
        this.measureType = measureType;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Company(name=").append(this.name).append(", imageUrl=").append(this.imageUrl).append(", amount=").append(this.amount).append(", measureType=");
        builder.append(this.measureType);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Folds name, imageUrl, amount and measureType as ((n*31 + i)*31 + a)*31 + m; for example,
     * field hashes of 1, 2, 3 and 4 give ((31 + 2)*31 + 3)*31 + 4 = 31810.
     */
    public int hashCode() {
        int result;
        String name = this.name;
        int i = 0;
        if (name != null) {
            result = name.hashCode();
        } else {
            result = 0;
        }
        int result2 = result * 31;
        String imageUrl = this.imageUrl;
        int hashCode = (result2 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String amount = this.amount;
        int hashCode2 = (hashCode + (amount != null ? amount.hashCode() : 0)) * 31;
        HighlightsMeasureType highlightsMeasureType = this.measureType;
        if (highlightsMeasureType != null) {
            i = highlightsMeasureType.hashCode();
        }
        return hashCode2 + i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Company)) {
            return false;
        }
        Company company = (Company) other;
        // Every field must match for equality; the order of the checks only affects how soon a
        // mismatch returns false, not the result.
        if (!Intrinsics.areEqual(this.name, company.name) || !Intrinsics.areEqual(this.imageUrl, company.imageUrl) || !Intrinsics.areEqual(this.amount, company.amount) || !Intrinsics.areEqual(this.measureType, company.measureType)) {
            return false;
        }
        return true;
    }
}
