/*
 * Immutable rating that adds an integer percentageRating to the range data of Rating. Its
 * constructor passes the success type, minimum, maximum and value count to Rating and also stores
 * them in its own fields. The overridden getters return those fields, and equals, hashCode and
 * toString use them.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Milestone
    extends Rating
{
    public final SuccessType successType4;
    public final float minValue4;
    public final float maxValue4;
    public final int valuesCount4;
    public final int percentageRating;

    /**
     * Bit 2 of defaultsMask forces the minimum to 0.0F in both Rating and minValue4. For example,
     * (t, 2.0, 10.0, 5, 40, 2) stores minimum 0.0, while mask 0 keeps 2.0. percentageRating is
     * stored without a range check.
     */
    public Milestone(SuccessType successType, float minValue, float maxValue, int valuesCount, int percentageRating, int defaultsMask)
    {
        super(successType, ((defaultsMask & 2) != 0) ? 0.0F : minValue, maxValue, valuesCount);
        if ((defaultsMask & 2) != 0)
        {
            minValue = 0.0F;
        }

        Intrinsics.checkNotNullParameter(successType, "successType");
        this.successType4 = successType;
        this.minValue4 = minValue;
        this.maxValue4 = maxValue;
        this.valuesCount4 = valuesCount;
        this.percentageRating = percentageRating;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof Milestone)
            {
                Milestone that = (Milestone) other;
                // Because of Float.compare, a minimum of 0.0 and one of -0.0 are unequal, while
                // two NaN maximums are equal.
                if (Intrinsics.areEqual(this.successType4, that.successType4) && Float.compare(this.minValue4, that.minValue4) == 0 && Float.compare(this.maxValue4, that.maxValue4) == 0 && this.valuesCount4 == that.valuesCount4 && this.percentageRating == that.percentageRating)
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
        SuccessType successType = this.successType4;
        int result = (successType != null ? successType.hashCode() : 0) * 31;
        result = TextHelper.hashFloatScaled(this.minValue4, result, 31);
        result = TextHelper.hashFloatScaled(this.maxValue4, result, 31);
        result = TextHelper.hashIntScaled(this.valuesCount4, result, 31);
        // Integer.hashCode returns the value itself, so percentageRating 40 adds exactly 40 to the
        // running result.
        return result + Integer.hashCode(this.percentageRating);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        // The builder ends at ", percentageRating=", and TextHelper receives the int and the
        // closing parenthesis.
        return TextHelper.appendIntAndString(
            TextHelper.newBuilderWithString("Milestone(successType=").append(
                this.successType4).append(", minValue=").append(this.minValue4).append(", maxValue=").append(
                this.maxValue4).append(", valuesCount=").append(this.valuesCount4).append(", percentageRating="),
            this.percentageRating,
            ")");
    }

    @Override
    public float getMaxValue()
    {
        return this.maxValue4;
    }

    @Override
    public float getMinValue()
    {
        return this.minValue4;
    }

    @Override
    public SuccessType getSuccessType()
    {
        return this.successType4;
    }

    @Override
    public int getValuesCount()
    {
        return this.valuesCount4;
    }
}
