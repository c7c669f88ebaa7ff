/*
 * Describes a rating with a success type, a numeric range, a count of values, a text value and an
 * optional icon URL. The type, range and count go up to the Rating base class, and this class also
 * keeps its own copies, which the getters return. The defaultsMask argument lets a caller ask for
 * the default minimum instead of the value passed in. Equality and hashing cover all six fields.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbRating extends Rating {
    public final String iconUrl;
    public final float maxValue;
    public final float minValue;
    public final String textValue;
    public final SuccessType successType;
    public final int valuesCount;

    @Override
    public SuccessType getSuccessType() {
        return this.successType;
    }

    @Override
    public float getMinValue() {
        return this.minValue;
    }

    @Override
    public float getMaxValue() {
        return this.maxValue;
    }

    @Override
    public int getValuesCount() {
        return this.valuesCount;
    }

    public ThumbRating(SuccessType successType, float minValue, float maxValue, int valuesCount, String textValue, String iconUrl, int defaultsMask) {
        // The 2 flag in defaultsMask resets minValue to its default of 0
        super(successType, (defaultsMask & 2) != 0 ? 0.0F : minValue, maxValue, valuesCount);
        // The local is reset as well, so the field stored below matches what the superclass
        // received; only the 2 bit is read, and other mask bits change nothing.
        if ((defaultsMask & 2) != 0) {
            minValue = 0.0F;
        }
        // These checks run only after super returns, so a null successType has already reached the
        // Rating constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(successType, "successType");
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        this.successType = successType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valuesCount = valuesCount;
        this.textValue = textValue;
        this.iconUrl = iconUrl;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ThumbRating(successType=").append(this.successType).append(", minValue=").append(this.minValue).append(", maxValue=").append(this.maxValue).append(", valuesCount=").append(this.valuesCount).append(", textValue=").append(this.textValue).append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Builds the hash as (((type*31 + hash(min))*31 + hash(max))*31 + count)*31 and continues with
     * textValue and iconUrl, counting null as 0; Float.hashCode works from the float's bit
     * pattern, which matches the Float.compare test in equals.
     */
    public int hashCode() {
        int result;
        SuccessType successTypeValue = this.successType;
        int i = 0;
        if (successTypeValue != null) {
            result = successTypeValue.hashCode();
        } else {
            result = 0;
        }
        int result2 = ((((((result * 31) + Float.hashCode(this.minValue)) * 31) + Float.hashCode(this.maxValue)) * 31) + Integer.hashCode(this.valuesCount)) * 31;
        String textValue = this.textValue;
        int hashCode = (result2 + (textValue != null ? textValue.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            i = iconUrl.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbRating)) {
            return false;
        }
        ThumbRating thumbRating = (ThumbRating) other;
        // Float.compare makes NaN equal to itself and makes 0.0 differ from -0.0, which keeps
        // equals consistent with hashCode.
        if (!Intrinsics.areEqual(this.successType, thumbRating.successType) || Float.compare(this.minValue, thumbRating.minValue) != 0 || Float.compare(this.maxValue, thumbRating.maxValue) != 0 || this.valuesCount != thumbRating.valuesCount || !Intrinsics.areEqual(this.textValue, thumbRating.textValue) || !Intrinsics.areEqual(this.iconUrl, thumbRating.iconUrl)) {
            return false;
        }
        return true;
    }
}
