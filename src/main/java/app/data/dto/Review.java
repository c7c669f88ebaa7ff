/*
 * Carries one rating record: an id, a subcategory name and id, a numeric rating, a SuccessType
 * outcome and a TargetUser. Equality covers all six fields, and the hash code and string form are
 * built from the same fields. The constructor rejects a null name, outcome or user, so equals,
 * hashCode and toString can dereference them without checks.
 */
package app.data.dto;

import com.quaralio.lite_android.io.enums.SuccessType;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Review {

    public final long id;

    public final String subCategoryName;

    public final long subCategoryId;

    /**
     * rating is the only field that is not final. Because equals and hashCode both read it, it
     * must not be changed while the object is a key in a hash-based set or map.
     */
    public double rating;

    public final SuccessType successType;

    public final TargetUser targetUser;

    public Review(long id, String subCategoryName, long subCategoryId, double rating, SuccessType successType, TargetUser targetUser) {
        // checkNotNullParameter throws a NullPointerException naming the parameter when it is
        // null. id, subCategoryId and rating are primitives, so they need no check.
        Intrinsics.checkNotNullParameter(subCategoryName, "subCategoryName");
        Intrinsics.checkNotNullParameter(successType, "successType");
        Intrinsics.checkNotNullParameter(targetUser, "targetUser");
        this.id = id;
        this.subCategoryName = subCategoryName;
        this.subCategoryId = subCategoryId;
        this.rating = rating;
        this.successType = successType;
        this.targetUser = targetUser;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Review) {
                Review that = (Review)other;
                // Double.compare is used instead of != for rating. This makes two NaN ratings
                // equal and makes 0.0 differ from -0.0, which matches the Double.hashCode used in
                // hashCode.
                if (this.id != that.id || !Intrinsics.areEqual(this.subCategoryName, that.subCategoryName) || this.subCategoryId != that.subCategoryId || Double.compare(this.rating, that.rating) != 0 || !Intrinsics.areEqual(this.successType, that.successType) || !Intrinsics.areEqual(this.targetUser, that.targetUser)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from (Long.hashCode(id) * 31 + subCategoryName hash) * 31 and hands it, with
        // subCategoryId and the multiplier 31, to TextHelper.hashLongTimes. The next line then
        // mixes in rating, successType and targetUser, in that order.
        int result = TextHelper.hashLongTimes(this.subCategoryId, (Long.hashCode(this.id) * 31 + this.subCategoryName.hashCode()) * 31, 31);
        result = ((result + Double.hashCode(this.rating)) * 31 + this.successType.hashCode()) * 31 + this.targetUser.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newBuilderWithString("Review(id=");
        builder.append(this.id);
        builder.append(", subCategoryName=");
        builder.append(this.subCategoryName);
        builder.append(", subCategoryId=");
        builder.append(this.subCategoryId);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", successType=");
        builder.append(this.successType);
        builder.append(", targetUser=");
        builder.append(this.targetUser);
        builder.append(")");
        return builder.toString();
    }
}
