/*
 * Immutable rating with the same shape as EmojiRating: range data handed to Rating plus a text
 * value, a list of icon strings and an optional icon URL. The constructor forwards the success
 * type, minimum, maximum and value count to Rating and keeps separate copies, suffixed with 3,
 * which the overridden getters return. Equality, hashing and toString use those copies together
 * with the three extra fields.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.SuccessType;

import java.util.List;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GrowthRating
    extends Rating
{
    public final SuccessType successType3;
    public final float minValue3;
    public final float maxValue3;
    public final int valuesCount3;
    public final String textValue;
    public final List<String> iconSet;
    public final String iconUrl;

    /**
     * When defaultsMask has bit 2 set (for example mask 2 or 6), minValue becomes 0.0F both for
     * Rating and for minValue3. With mask 0 or 4 the given minimum is kept in both places, so
     * getMinValue and the inherited field agree.
     */
    public GrowthRating(SuccessType successType, float minValue, float maxValue, int valuesCount, String textValue, List
        iconSet, String iconUrl, int defaultsMask)
    {
        super(successType, ((defaultsMask & 2) != 0) ? 0.0F : minValue, maxValue, valuesCount);
        if ((defaultsMask & 2) != 0)
        {
            minValue = 0.0F;
        }

        // textValue and iconSet are rejected when null. iconUrl is stored without a check; a null
        // iconUrl hashes as 0 and is compared through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(successType, "successType");
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        Intrinsics.checkNotNullParameter(iconSet, "iconSet");
        this.successType3 = successType;
        this.minValue3 = minValue;
        this.maxValue3 = maxValue;
        this.valuesCount3 = valuesCount;
        this.textValue = textValue;
        this.iconSet = iconSet;
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof GrowthRating)
            {
                GrowthRating that = (GrowthRating) other;
                if (Intrinsics.areEqual(this.successType3, that.successType3) && Float.compare(this.minValue3, that.minValue3) == 0 && Float.compare(this.maxValue3, that.maxValue3) == 0 && this.valuesCount3 == that.valuesCount3 && Intrinsics.areEqual(this.textValue, that.textValue) && Intrinsics.areEqual(this.iconSet, that.iconSet) && Intrinsics.areEqual(this.iconUrl, that.iconUrl))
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
        SuccessType successType = this.successType3;
        // The success type seeds the hash, and every later field is added and then multiplied by
        // 31, except iconUrl, which is added last without a multiply.
        int result = (successType != null ? successType.hashCode() : 0) * 31;
        result = TextHelper.hashFloatScaled(this.minValue3, result, 31);
        result = TextHelper.hashFloatScaled(this.maxValue3, result, 31);
        result = TextHelper.hashIntScaled(this.valuesCount3, result, 31);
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
            TextHelper.newBuilderWithString("GrowthRating(successType=").append(
                this.successType3).append(", minValue=").append(this.minValue3).append(", maxValue=").append(
                this.maxValue3).append(", valuesCount=").append(this.valuesCount3).append(", textValue=").append(
                this.textValue).append(", iconSet=").append(this.iconSet).append(", iconUrl="),
            this.iconUrl,
            ")");
    }

    @Override
    public float getMaxValue()
    {
        return this.maxValue3;
    }

    @Override
    public float getMinValue()
    {
        return this.minValue3;
    }

    @Override
    public SuccessType getSuccessType()
    {
        return this.successType3;
    }

    @Override
    public int getValuesCount()
    {
        return this.valuesCount3;
    }
}
