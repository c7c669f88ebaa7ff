/*
 * Immutable rating with an integer percentageRating. It is structured like Milestone but is a
 * separate type, so a NumberRating never equals a Milestone even with identical values. The
 * constructor hands the range data to Rating and keeps copies suffixed with 5, which the getters,
 * equality, hashing and toString read.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NumberRating
    extends Rating
{
    public final SuccessType successType5;
    public final float minValue5;
    public final float maxValue5;
    public final int valuesCount5;
    public final int percentageRating;

    /**
     * Only bit 2 of defaultsMask is read. It sets the minimum to 0.0F for both Rating and
     * minValue5, so mask 3 with minimum 1.5 stores 0.0, and mask 1 stores 1.5.
     */
    public NumberRating(SuccessType successType, float minValue, float maxValue, int valuesCount, int percentageRating, int defaultsMask)
    {
        super(successType, ((defaultsMask & 2) != 0) ? 0.0F : minValue, maxValue, valuesCount);
        if ((defaultsMask & 2) != 0)
        {
            minValue = 0.0F;
        }

        // Rating's constructor has already rejected a null successType by the time this runs,
        // because super executes first.
        Intrinsics.checkNotNullParameter(successType, "successType");
        this.successType5 = successType;
        this.minValue5 = minValue;
        this.maxValue5 = maxValue;
        this.valuesCount5 = valuesCount;
        this.percentageRating = percentageRating;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof NumberRating)
            {
                NumberRating that = (NumberRating) other;
                // Each check uses the subclass copies. The inherited Rating fields hold the same
                // values, so they need no separate comparison.
                if (Intrinsics.areEqual(this.successType5, that.successType5) && Float.compare(this.minValue5, that.minValue5) == 0 && Float.compare(this.maxValue5, that.maxValue5) == 0 && this.valuesCount5 == that.valuesCount5 && this.percentageRating == that.percentageRating)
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
        SuccessType successType = this.successType5;
        int result = (successType != null ? successType.hashCode() : 0) * 31;
        result = TextHelper.hashFloatScaled(this.minValue5, result, 31);
        result = TextHelper.hashFloatScaled(this.maxValue5, result, 31);
        result = TextHelper.hashIntScaled(this.valuesCount5, result, 31);
        // The percentage is added last without a multiply, so two ratings that differ only by
        // percentageRating 10 and 11 hash one apart.
        return result + Integer.hashCode(this.percentageRating);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        return TextHelper.appendIntAndString(
            TextHelper.newBuilderWithString("NumberRating(successType=").append(
                this.successType5).append(", minValue=").append(this.minValue5).append(", maxValue=").append(
                this.maxValue5).append(", valuesCount=").append(this.valuesCount5).append(", percentageRating="),
            this.percentageRating,
            ")");
    }

    @Override
    public float getMaxValue()
    {
        return this.maxValue5;
    }

    @Override
    public float getMinValue()
    {
        return this.minValue5;
    }

    @Override
    public SuccessType getSuccessType()
    {
        return this.successType5;
    }

    @Override
    public int getValuesCount()
    {
        return this.valuesCount5;
    }
}
