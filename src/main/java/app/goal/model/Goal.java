/*
 * Goal list entry combining an id, a frequency, fulfillment state, sub-category display data, an
 * owner id and a list of Fulfillment records. The share flag is copied into a LiveData holder at
 * construction so observers can watch it. After that the field and the holder are separate, and
 * nothing in this class keeps them in step. Equality and hashing cover every field except
 * shareState, including the mutable share flag and the fulfillments list, whose hash depends on
 * each Fulfillment's status.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.GoalFrequency;

import java.util.List;

import app.database.util.TextHelper;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Einfaches Ziel.
 *
 * @property id
 *     Ziel-ID.
 * @property frequency
 *     Zielfrequenz.
 * @property fulfillable
 *     Zeigt an, ob das Ziel noch erfüllt werden kann.
 * @property fulfilled
 *     Zeigt an, ob das Ziel schon erfüllt wurde.
 * @property fulfillments
 *     Liste der Erfüllungen.
 */
public final class Goal
    implements GoalItem
{
    public final long id;
    public final GoalFrequency frequency;
    public final boolean fulfillable;
    public final boolean fulfilled;
    /**
     * Non-final, unlike most fields, and part of equals and hashCode, so changing it changes the
     * goal's hash.
     */
    public boolean share;
    public List<Fulfillment> fulfillments;
    public final String subCategoryIconImageUrl;
    public final String subCategoryName;
    public final Long userId;
    public final long subCategoryId;
    public final boolean strategic;
    public final long nextFulfillAt;

    /**
     * Created with the share value at construction time. It is not compared in equals or hashCode
     * and not printed by toString.
     */
    public MutableLiveData<Boolean> shareState;

    /**
     * Only bit 1024 of defaultsMask is read. With that bit set, the passed strategic value is
     * discarded: frequency BOUNDLESS yields true, and any other frequency or null yields false.
     * Without it, strategic is stored as given. fulfillments must be non-null, while frequency,
     * the strings and userId may be null.
     */
    public Goal(long id, GoalFrequency frequency, boolean fulfillable, boolean fulfilled, boolean share, List fulfillments, String subCategoryIconImageUrl,
        String subCategoryName, Long userId, long subCategoryId, boolean strategic, long nextFulfillAt, int defaultsMask)
    {
        // by default only goals without a frequency bound are strategic
        strategic = (defaultsMask & 1024) != 0 ? frequency == GoalFrequency.BOUNDLESS : strategic;

        Intrinsics.checkNotNullParameter(fulfillments, "fulfillments");
        this.id = id;
        this.frequency = frequency;
        this.fulfillable = fulfillable;
        this.fulfilled = fulfilled;
        this.share = share;
        this.fulfillments = fulfillments;
        this.subCategoryIconImageUrl = subCategoryIconImageUrl;
        this.subCategoryName = subCategoryName;
        this.userId = userId;
        this.subCategoryId = subCategoryId;
        this.strategic = strategic;
        this.nextFulfillAt = nextFulfillAt;
        // Must follow the assignment of this.share. If placed earlier, the field would still hold
        // its default false and the LiveData would start with false regardless of the argument.
        this.shareState = new MutableLiveData<>(this.share);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof Goal)
            {
                Goal that = (Goal) other;
                // Compares fulfillments with List.equals, so two goals with equal Fulfillment
                // elements in the same order match even if the lists are different objects.
                if (this.id == that.id && Intrinsics.areEqual(this.frequency, that.frequency) && this.fulfillable == that.fulfillable && this.fulfilled == that.fulfilled && this.share == that.share && Intrinsics.areEqual(this.fulfillments, that.fulfillments) && Intrinsics.areEqual(this.subCategoryIconImageUrl, that.subCategoryIconImageUrl) && Intrinsics.areEqual(this.subCategoryName, that.subCategoryName) && Intrinsics.areEqual(
                    this.userId,
                    that.userId) && this.subCategoryId == that.subCategoryId && this.strategic == that.strategic && this.nextFulfillAt == that.nextFulfillAt)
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
        // Booleans add 1 or 0 before each multiply by 31. For id 7 the running value starts at
        // 217.
        int result = Long.hashCode(this.id) * 31;
        GoalFrequency frequency = this.frequency;
        result = (result + (frequency != null ? frequency.hashCode() : 0)) * 31;
        boolean flag = this.fulfillable;
        result = ((flag ? 1 : 0) + result) * 31;
        flag = this.fulfilled;
        result = (result + (flag ? 1 : 0)) * 31;
        flag = this.share;
        result = (result + (flag ? 1 : 0)) * 31;
        List fulfillments = this.fulfillments;
        result = (result + (fulfillments != null ? fulfillments.hashCode() : 0)) * 31;
        String icon = this.subCategoryIconImageUrl;
        result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
        String subCategoryName = this.subCategoryName;
        result = (result + (subCategoryName != null ? subCategoryName.hashCode() : 0)) * 31;
        Long userId = this.userId;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        result = TextHelper.hashLongTimes(this.subCategoryId, result, 31);
        flag = this.strategic;
        result = (result + (flag ? 1 : 0)) * 31;
        return result + Long.hashCode(this.nextFulfillAt);
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString()
    {
        return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("Goal(id=").append(
            this.id).append(", frequency=").append(this.frequency).append(", fulfillable=").append(this.fulfillable).append(
              ", fulfilled=").append(this.fulfilled).append(", share=").append(this.share).append(", fulfillments=").append(
              this.fulfillments).append(
              ", subCategoryIconImageUrl=").append(this.subCategoryIconImageUrl).append(", subCategoryName=").append(
              this.subCategoryName).append(", userId=").append(this.userId).append(", subCategoryId=").append(this.subCategoryId).append(
              ", strategic=").append(this.strategic).append(", nextFulfillAt="),
            this.nextFulfillAt,
            ")");
    }

    @Override
    public long getId()
    {
        return this.id;
    }
}
