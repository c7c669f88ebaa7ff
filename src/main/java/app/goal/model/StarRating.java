/*
 * Immutable rating that adds a required text value and a float rating to the range data of Rating.
 * The constructor passes the range data to Rating and keeps its own copies, suffixed with 6, for
 * the overridden getters, equality, hashing and toString. Unlike the emoji and growth ratings, it
 * carries no icon data.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StarRating
    extends Rating
{
    public final SuccessType successType6;
    public final float minValue6;
    public final float maxValue6;
    public final int valuesCount6;
    public final String textValue;
    public final float rating;

    /**
     * defaultsMask bit 2 turns the minimum into 0.0F for Rating and minValue6 alike. The rating
     * value is stored as given, with no check that it lies between the minimum and maximum.
     */
    public StarRating(SuccessType successType, float minValue, float maxValue, int valuesCount, String textValue, float rating, int defaultsMask)
    {
        super(successType, ((defaultsMask & 2) != 0) ? 0.0F : minValue, maxValue, valuesCount);
        if ((defaultsMask & 2) != 0)
        {
            minValue = 0.0F;
        }

        Intrinsics.checkNotNullParameter(successType, "successType");
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        this.successType6 = successType;
        this.minValue6 = minValue;
        this.maxValue6 = maxValue;
        this.valuesCount6 = valuesCount;
        this.textValue = textValue;
        this.rating = rating;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof StarRating)
            {
                StarRating that = (StarRating) other;
                // rating goes through Float.compare, so ratings of 0.0 and -0.0 make two otherwise
                // equal instances unequal. This matches hashCode, which also tells those two
                // values apart.
                if (Intrinsics.areEqual(this.successType6, that.successType6) && Float.compare(this.minValue6, that.minValue6) == 0 && Float.compare(this.maxValue6, that.maxValue6) == 0 && this.valuesCount6 == that.valuesCount6 && Intrinsics.areEqual(this.textValue, that.textValue) && Float.compare(this.rating, that.rating) == 0)
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        SuccessType successType = this.successType6;
        int result = (successType != null ? successType.hashCode() : 0) * 31;
        result = TextHelper.hashFloatScaled(this.minValue6, result, 31);
        result = TextHelper.hashFloatScaled(this.maxValue6, result, 31);
        result = TextHelper.hashIntScaled(this.valuesCount6, result, 31);
        String text = this.textValue;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // Float.hashCode uses the float's IEEE bit pattern with all NaNs collapsed to one value.
        return result + Float.hashCode(this.rating);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        // Built entirely with the builder, unlike the other ratings, and closed with an explicit
        // ")" before toString.
        return TextHelper.newBuilderWithString("StarRating(successType=").append(this.successType6).append(
            ", minValue=").append(this.minValue6).append(", maxValue=").append(this.maxValue6).append(
              ", valuesCount=").append(this.valuesCount6).append(", textValue=").append(this.textValue).append(
                ", rating=").append(this.rating).append(")").toString();
    }

    @Override
    public float getMaxValue()
    {
        return this.maxValue6;
    }

    @Override
    public float getMinValue()
    {
        return this.minValue6;
    }

    @Override
    public SuccessType getSuccessType()
    {
        return this.successType6;
    }

    @Override
    public int getValuesCount()
    {
        return this.valuesCount6;
    }
}
