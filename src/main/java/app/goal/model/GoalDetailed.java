/*
 * Detailed goal record for list display, joining the goal's own data (dates, frequency, baseline,
 * target, deadline, success type and state flags) with sub-category, owner and team or user
 * figures. Every field is set once in the constructor except share, which stays mutable. Many
 * numeric values are boxed and may be null, while teamTopValue and userTopValue are primitive
 * floats. Equality and hashing walk all fields in the same order, and toString lists them in that
 * order too.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.GoalFrequency;
import com.quaralio.lite_android.io.enums.SuccessType;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GoalDetailed
    implements GoalItem
{
    public final long id;
    /**
     * Boxed so that absence can be stored as null. equals compares it with Float.equals, in which
     * NaN equals NaN and 0.0 differs from -0.0.
     */
    public final Float baseline;
    public final long createdAt;
    public final GoalFrequency frequency;
    /**
     * The only non-final field. It takes part in equals and hashCode, so changing it on an
     * instance stored in a hash-based collection breaks lookups.
     */
    public boolean share;
    public final String subCategoryIconImageUrl;
    /**
     * Nullable Integer, unlike the primitive long subCategoryId kept by Goal, so converting
     * between the two needs a null check and a widening or narrowing step.
     */
    public final Integer subCategoryId;
    public final String subCategoryName;
    public final String subCategoryDescription;
    public final Float target;
    public final Integer updatedAt;
    public final String userFullName;
    public final Long userId;
    public final String userProfileImageUrl;
    public final boolean fulfillable;
    public final boolean fulfilled;
    /**
     * Non-null for every instance built by the constructor, which checks it before the final field
     * is assigned. The null branches in equals and hashCode are therefore not taken for it.
     */
    public final SuccessType successType;
    public final Float teamAverageValue;
    /**
     * Primitive, so it cannot be null. Unlike the boxed team average, it is compared with
     * Float.compare and hashed through TextHelper instead of a null branch.
     */
    public final float teamTopValue;
    /**
     * Nullable Long, while createdAt is a primitive long. A missing deadline is stored as null and
     * hashes as 0.
     */
    public final Long deadline;
    public final Float currentValue;
    public final String currentValueImage;
    public final String currentValueString;
    public final float userTopValue;
    public final boolean strategic;

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof GoalDetailed)
            {
                GoalDetailed that = (GoalDetailed) other;
                // Fields are checked left to right, and the first mismatch stops the chain. Boxed
                // values use Intrinsics.areEqual, which treats two nulls as equal and a null
                // against a value as different.
                if (this.id == that.id && Intrinsics.areEqual(this.baseline, that.baseline) && this.createdAt == that.createdAt && Intrinsics.areEqual(
                    this.frequency,
                    that.frequency) && this.share == that.share && Intrinsics.areEqual(this.subCategoryIconImageUrl, that.subCategoryIconImageUrl) && Intrinsics.areEqual(
                    this.subCategoryId,
                    that.subCategoryId) && Intrinsics.areEqual(this.subCategoryName, that.subCategoryName) && Intrinsics.areEqual(
                    this.subCategoryDescription,
                    that.subCategoryDescription) && Intrinsics.areEqual(this.target, that.target) && Intrinsics.areEqual(this.updatedAt, that.updatedAt) && Intrinsics.areEqual(
                    this.userFullName,
                    that.userFullName) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.userProfileImageUrl, that.userProfileImageUrl) && this.fulfillable == that.fulfillable && this.fulfilled == that.fulfilled && Intrinsics.areEqual(
                    this.successType,
                    that.successType) && Intrinsics.areEqual(this.teamAverageValue, that.teamAverageValue) && Float.compare(
                    this.teamTopValue,
                    that.teamTopValue) == 0 && Intrinsics.areEqual(this.deadline, that.deadline) && Intrinsics.areEqual(this.currentValue, that.currentValue) && Intrinsics.areEqual(
                    this.currentValueImage,
                    that.currentValueImage) && Intrinsics.areEqual(this.currentValueString, that.currentValueString) && Float.compare(
                    this.userTopValue,
                    that.userTopValue) == 0 && this.strategic == that.strategic)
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
        // Each nullable field contributes 0 when null, and every boolean contributes 1 or 0 before
        // the multiply by 31. For example, id 1 with a null baseline gives 31, then 961.
        int result = Long.hashCode(this.id) * 31;
        Float baseline = this.baseline;
        result = (result + (baseline != null ? baseline.hashCode() : 0)) * 31;
        // createdAt, teamTopValue and userTopValue are folded in by TextHelper calls that take the
        // running result and the multiplier 31; each call's return value becomes the new running
        // result.
        result = TextHelper.hashLongTimes(this.createdAt, result, 31);
        GoalFrequency frequency = this.frequency;
        result = (result + (frequency != null ? frequency.hashCode() : 0)) * 31;
        boolean flag = this.share;
        result = (result + (flag ? 1 : 0)) * 31;
        String text = this.subCategoryIconImageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.subCategoryId;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.subCategoryName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.subCategoryDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Float decimal = this.target;
        result = (result + (decimal != null ? decimal.hashCode() : 0)) * 31;
        number = this.updatedAt;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.userFullName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Long longValue = this.userId;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        text = this.userProfileImageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        flag = this.fulfillable;
        result = (result + (flag ? 1 : 0)) * 31;
        flag = this.fulfilled;
        result = (result + (flag ? 1 : 0)) * 31;
        SuccessType successType = this.successType;
        result = (result + (successType != null ? successType.hashCode() : 0)) * 31;
        decimal = this.teamAverageValue;
        result = (result + (decimal != null ? decimal.hashCode() : 0)) * 31;
        result = TextHelper.hashFloatScaled(this.teamTopValue, result, 31);
        longValue = this.deadline;
        result = (result + (longValue != null ? longValue.hashCode() : 0)) * 31;
        decimal = this.currentValue;
        result = (result + (decimal != null ? decimal.hashCode() : 0)) * 31;
        text = this.currentValueImage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.currentValueString;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        result = TextHelper.hashFloatScaled(this.userTopValue, result, 31);
        flag = this.strategic;
        // The last field is added without a final multiply, so strategic true raises the hash by
        // exactly 1 over strategic false.
        return result + (flag ? 1 : 0);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        // The builder receives every field up to the text ", strategic=", and TextHelper is handed
        // the boolean and the closing parenthesis to finish the string.
        return TextHelper.appendBooleanAndString(TextHelper.newBuilderWithString(
            "GoalDetailed(id=").append(this.id).append(", baseline=").append(this.baseline).append(", createdAt=").append(
              this.createdAt).append(", frequency=").append(
              this.frequency).append(", share=").append(this.share).append(", subCategoryIconImageUrl=").append(
                this.subCategoryIconImageUrl).append(", subCategoryId=").append(this.subCategoryId).append(
                  ", subCategoryName=").append(this.subCategoryName).append(", subCategoryDescription=").append(
                    this.subCategoryDescription).append(", target=").append(this.target).append(
                      ", updatedAt=").append(this.updatedAt).append(", userFullName=").append(this.userFullName).append(
                        ", userId=").append(this.userId).append(", userProfileImageUrl=").append(this.userProfileImageUrl).append(
                          ", fulfillable=").append(this.fulfillable).append(", fulfilled=").append(this.fulfilled).append(
                            ", successType=").append(this.successType).append(", teamAverageValue=").append(this.teamAverageValue).append(
                              ", teamTopValue=").append(this.teamTopValue).append(", deadline=").append(this.deadline).append(
                                ", currentValue=").append(this.currentValue).append(", currentValueImage=").append(this.currentValueImage).append(
                                  ", currentValueString=").append(this.currentValueString).append(", userTopValue=").append(this.userTopValue).append(
                                    ", strategic="),
            this.strategic,
            ")");
    }

    /**
     * Takes the values in field order. Unlike Goal, there is no defaults mask, so strategic is
     * stored exactly as passed and is not derived from the frequency. The share flag also gets no
     * LiveData mirror here.
     */
    public GoalDetailed(long id, Float baseline, long createdAt, GoalFrequency frequency, boolean share, String subCategoryIconImageUrl, Integer subCategoryId, String
        subCategoryName, String subCategoryDescription, Float target, Integer updatedAt, String userFullName, Long userId, String userProfileImageUrl, boolean fulfillable,
        boolean fulfilled, SuccessType successType, Float teamAverageValue, float teamTopValue, Long deadline, Float currentValue, String currentValueImage, String currentValueString,
        float userTopValue, boolean strategic)
    {
        // Only these two parameters are passed to Intrinsics.e; every other reference argument is stored
        // exactly as given.
        Intrinsics.checkNotNullParameter(subCategoryDescription, "subCategoryDescription");
        Intrinsics.checkNotNullParameter(successType, "successType");
        this.id = id;
        this.baseline = baseline;
        this.createdAt = createdAt;
        this.frequency = frequency;
        this.share = share;
        this.subCategoryIconImageUrl = subCategoryIconImageUrl;
        this.subCategoryId = subCategoryId;
        this.subCategoryName = subCategoryName;
        this.subCategoryDescription = subCategoryDescription;
        this.target = target;
        this.updatedAt = updatedAt;
        this.userFullName = userFullName;
        this.userId = userId;
        this.userProfileImageUrl = userProfileImageUrl;
        this.fulfillable = fulfillable;
        this.fulfilled = fulfilled;
        this.successType = successType;
        this.teamAverageValue = teamAverageValue;
        this.teamTopValue = teamTopValue;
        this.deadline = deadline;
        this.currentValue = currentValue;
        this.currentValueImage = currentValueImage;
        this.currentValueString = currentValueString;
        this.userTopValue = userTopValue;
        this.strategic = strategic;
    }

    /**
     * Returns the same value as the public id field, so list code can treat this class and Goal
     * alike through GoalItem.
     */
    @Override
    public long getId()
    {
        return this.id;
    }
}
