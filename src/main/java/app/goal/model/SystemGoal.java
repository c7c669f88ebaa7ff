/*
 * Holds one goal's settings and state as a value object that serves as a GoalItem through getId,
 * with share as the only field that can change after construction. The constructor requires
 * successType and description to be non-null; every other reference field may be null. toString,
 * hashCode and equals walk the same ten fields in the same order, so two goals compare equal only
 * when every field matches, and equal goals produce equal hashes.
 */
package app.goal.model;

import com.quaralio.lite_android.io.enums.GoalFrequency;
import com.quaralio.lite_android.io.enums.SuccessType;

import kotlin.jvm.internal.Intrinsics;

public final class SystemGoal implements GoalItem {
    public final long id;
    public final GoalFrequency frequency;
    public final boolean fulfillable;
    public final boolean fulfilled;
    /**
     * This is the only non-final field, and it takes part in hashCode and equals, so changing it
     * on a goal held as a key in a hash-based set or map leaves that entry unreachable by lookup.
     */
    public boolean share;
    public final String subCategoryIconImageUrl;
    public final String subCategoryName;
    public final Long userId;
    public final SuccessType successType;
    public final String description;

    @Override
    public long getId() {
        return id;
    }

    /**
     * Kotlin's checkNotNullParameter throws when successType or description is null, and it does
     * so before any field is assigned.
     */
    public SystemGoal(long id, GoalFrequency frequency, boolean fulfillable, boolean fulfilled, boolean share, String subCategoryIconImageUrl, String subCategoryName, Long userId, SuccessType successType, String description) {
        Intrinsics.checkNotNullParameter(successType, "successType");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.frequency = frequency;
        this.fulfillable = fulfillable;
        this.fulfilled = fulfilled;
        this.share = share;
        this.subCategoryIconImageUrl = subCategoryIconImageUrl;
        this.subCategoryName = subCategoryName;
        this.userId = userId;
        this.successType = successType;
        this.description = description;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SystemGoal(id=").append(this.id).append(", frequency=").append(this.frequency).append(", fulfillable=").append(this.fulfillable).append(", fulfilled=").append(this.fulfilled).append(", share=").append(this.share).append(", subCategoryIconImageUrl=").append(this.subCategoryIconImageUrl).append(", subCategoryName=").append(this.subCategoryName).append(", userId=").append(this.userId).append(", successType=").append(this.successType).append(", description=");
        builder.append(this.description);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Folds the fields left to right, multiplying by 31 at each step and counting null as 0;
     * booleans add 1 or 0 rather than the 1231 or 1237 that Boolean.hashCode gives.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        GoalFrequency goalFrequency = this.frequency;
        int hashCode = (result + (goalFrequency != null ? goalFrequency.hashCode() : 0)) * 31;
        // For example, with a running value of 10 and fulfillable true, this line gives (10 + 1) *
        // 31 = 341.
        int hashCode2 = (hashCode + (this.fulfillable ? 1 : 0)) * 31;
        int hashCode3 = (hashCode2 + (this.fulfilled ? 1 : 0)) * 31;
        int hashCode4 = (hashCode3 + (this.share ? 1 : 0)) * 31;
        String subCategoryIconImageUrl = this.subCategoryIconImageUrl;
        int hashCode5 = (hashCode4 + (subCategoryIconImageUrl != null ? subCategoryIconImageUrl.hashCode() : 0)) * 31;
        String subCategoryName = this.subCategoryName;
        int hashCode6 = (hashCode5 + (subCategoryName != null ? subCategoryName.hashCode() : 0)) * 31;
        Long userIdValue = this.userId;
        int hashCode7 = (hashCode6 + (userIdValue != null ? userIdValue.hashCode() : 0)) * 31;
        SuccessType successTypeValue = this.successType;
        int hashCode8 = (hashCode7 + (successTypeValue != null ? successTypeValue.hashCode() : 0)) * 31;
        String description = this.description;
        return hashCode8 + (description != null ? description.hashCode() : 0);
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so nullable
     * fields compare without a null check; the chain stops at the first field that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemGoal)) {
            return false;
        }
        SystemGoal systemGoal = (SystemGoal) other;
        if (this.id != systemGoal.id || !Intrinsics.areEqual(this.frequency, systemGoal.frequency) || this.fulfillable != systemGoal.fulfillable || this.fulfilled != systemGoal.fulfilled || this.share != systemGoal.share || !Intrinsics.areEqual(this.subCategoryIconImageUrl, systemGoal.subCategoryIconImageUrl) || !Intrinsics.areEqual(this.subCategoryName, systemGoal.subCategoryName) || !Intrinsics.areEqual(this.userId, systemGoal.userId) || !Intrinsics.areEqual(this.successType, systemGoal.successType) || !Intrinsics.areEqual(this.description, systemGoal.description)) {
            return false;
        }
        return true;
    }
}
