/*
 * Immutable rating value that carries a text value, a list of icon strings and an optional icon
 * URL on top of the range data kept by Rating. The constructor passes the success type, minimum,
 * maximum and value count to Rating and also keeps its own copies of them. The overridden getters
 * return those copies, so both views agree. Equality, hashing and the string form cover only the
 * subclass copies plus the three extra fields.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import java.util.List;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiRating
    extends Rating
{
    public final SuccessType successType2;
    public final float minValue2;
    public final float maxValue2;
    public final int valuesCount2;
    public final String textValue;
    public final List<String> iconSet;
    public final String iconUrl;

    /**
     * Bit 2 of defaultsMask replaces minValue with 0.0F, and other bits are ignored. The same
     * substitution is applied to the super call and to the local parameter, so Rating.minValue and
     * minValue2 hold one value. For example, mask 2 with minValue 3.5 stores 0.0 in both, while
     * mask 0 keeps 3.5.
     */
    public EmojiRating(SuccessType successType, float minValue, float maxValue, int valuesCount, String textValue, List
        iconSet, String iconUrl, int defaultsMask)
    {
        super(successType, ((defaultsMask & 2) != 0) ? 0.0F : minValue, maxValue, valuesCount);
        if ((defaultsMask & 2) != 0)
        {
            minValue = 0.0F;
        }

        // Rating's constructor has already checked successType, since super runs first. textValue
        // and iconSet must be non-null here, while iconUrl may be null and the list's elements are
        // not checked.
        Intrinsics.checkNotNullParameter(successType, "successType");
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        Intrinsics.checkNotNullParameter(iconSet, "iconSet");
        this.successType2 = successType;
        this.minValue2 = minValue;
        this.maxValue2 = maxValue;
        this.valuesCount2 = valuesCount;
        this.textValue = textValue;
        this.iconSet = iconSet;
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof EmojiRating)
            {
                EmojiRating that = (EmojiRating) other;
                // Floats go through Float.compare, so two NaN minimums count as equal while 0.0
                // and -0.0 do not. iconSet is compared with List.equals, element by element in
                // order.
                if (Intrinsics.areEqual(this.successType2, that.successType2) && Float.compare(this.minValue2, that.minValue2) == 0 && Float.compare(this.maxValue2, that.maxValue2) == 0 && this.valuesCount2 == that.valuesCount2 && Intrinsics.areEqual(this.textValue, that.textValue) && Intrinsics.areEqual(this.iconSet, that.iconSet) && Intrinsics.areEqual(this.iconUrl, that.iconUrl))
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
        SuccessType successType = this.successType2;
        int result = (successType != null ? successType.hashCode() : 0) * 31;
        result = TextHelper.hashFloatScaled(this.minValue2, result, 31);
        result = TextHelper.hashFloatScaled(this.maxValue2, result, 31);
        result = TextHelper.hashIntScaled(this.valuesCount2, result, 31);
        String text = this.textValue;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List icons = this.iconSet;
        result = (result + (icons != null ? icons.hashCode() : 0)) * 31;
        String url = this.iconUrl;
        return result + (url != null ? url.hashCode() : 0);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        return TextHelper.appendTwoStrings(
            TextHelper.newBuilderWithString("EmojiRating(successType=").append(
                this.successType2).append(", minValue=").append(this.minValue2).append(", maxValue=").append(
                this.maxValue2).append(", valuesCount=").append(this.valuesCount2).append(", textValue=").append(
                this.textValue).append(", iconSet=").append(this.iconSet).append(", iconUrl="),
            this.iconUrl,
            ")");
    }

    @Override
    public float getMaxValue()
    {
        return this.maxValue2;
    }

    @Override
    public float getMinValue()
    {
        return this.minValue2;
    }

    @Override
    public SuccessType getSuccessType()
    {
        return this.successType2;
    }

    @Override
    public int getValuesCount()
    {
        return this.valuesCount2;
    }
}
