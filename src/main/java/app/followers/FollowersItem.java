/*
 * Row model for a follower list. It holds an int id, which Identifiable sees as a boxed Integer
 * through getId, plus display strings and two mutable flags: the follow state and whether the
 * follow button is hidden. equals, hashCode and toString cover all seven fields in the same order,
 * so two items are equal only when every field matches.
 */
package app.followers;

import app.common.adapter.Identifiable;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersItem implements Identifiable<Integer> {

    /**
     * getId returns this boxed, and the comparisons unbox it, so they compare the number rather
     * than the Integer objects.
     */
    public final int id;
    public final String imageUrl;
    public final String userName;
    public final String userFullName;
    public final String userInitials;
    /**
     * These flags are not final but still take part in equals and hashCode, so changing either one
     * changes both results for the same object.
     */
    public boolean isFollowed;
    public boolean hideFollowButton;

    public FollowersItem(int id, String imageUrl, String userName,
            String userFullName, String userInitials, boolean isFollowed,
            boolean hideFollowButton) {
        // Only userInitials is null-checked. imageUrl, userName and userFullName may be null, and
        // equals and hashCode treat null as an ordinary value.
        Intrinsics.checkNotNullParameter(userInitials, "userInitials");
        this.id = id;
        this.imageUrl = imageUrl;
        this.userName = userName;
        this.userFullName = userFullName;
        this.userInitials = userInitials;
        this.isFollowed = isFollowed;
        this.hideFollowButton = hideFollowButton;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FollowersItem) {
                FollowersItem item = (FollowersItem) other;
                // intValue() makes two different Integer boxes that hold the same id still match.
                if (this.getId().intValue() == item.getId().intValue()) {
                    // Intrinsics.areEqual is null-safe: two nulls are equal, and a null never
                    // equals a non-null string.
                    if (Intrinsics.areEqual(this.imageUrl, item.imageUrl) && Intrinsics.areEqual(this.userName,
                            item.userName) && Intrinsics.areEqual(this.userFullName, item.userFullName)
                            && Intrinsics.areEqual(this.userInitials, item.userInitials)
                            && this.isFollowed == item.isFollowed
                            && this.hideFollowButton == item.hideFollowButton) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public Integer getId() {
        return this.id;
    }

    public int hashCode() {
        // Folds every field with multiplier 31 in equals order:
        // ((((((id*31+img)*31+name)*31+full)*31+initials)*31+followed)*31+hide), with a null
        // string counted as 0. Two items that differ only in isFollowed hash exactly 31 apart.
        int hashCode = Integer.hashCode(this.getId()) * 31;
        String imageUrl = this.imageUrl;
        int userInitialsHashCode = 0;
        int imageUrlHashCode1 = (hashCode + (imageUrl != null
                ? imageUrl.hashCode() : 0)) * 31;
        String userName = this.userName;
        int userNameHashCode = (imageUrlHashCode1 + (userName != null ? userName.hashCode() : 0))
                * 31;
        String userFullName = this.userFullName;
        int userFullNameHashCode = (userNameHashCode + (userFullName != null ? userFullName.hashCode() : 0))
                * 31;
        String userInitials = this.userInitials;
        if (userInitials != null) {
            userInitialsHashCode = userInitials.hashCode();
        }

        // Each boolean adds 1 when true and 0 when false, which keeps hashCode in line with the ==
        // checks in equals.
        int isFollowedHash = this.isFollowed ? 1 : 0;
        int hideFollowButtonHash = this.hideFollowButton ? 1 : 0;
        return (((userFullNameHashCode + userInitialsHashCode) * 31) + isFollowedHash) * 31
                + hideFollowButtonHash;
    }

    public String toString() {
        StringBuilder stringBuilder = TextHelper.newBuilderWithString("FollowersItem(id=");
        stringBuilder.append(this.getId());
        stringBuilder.append(", imageUrl=");
        stringBuilder.append(this.imageUrl);
        stringBuilder.append(", userName=");
        stringBuilder.append(this.userName);
        stringBuilder.append(", userFullName=");
        stringBuilder.append(this.userFullName);
        stringBuilder.append(", userInitials=");
        stringBuilder.append(this.userInitials);
        stringBuilder.append(", isFollowed=");
        stringBuilder.append(this.isFollowed);
        stringBuilder.append(", hideFollowButton=");
        return TextHelper.appendBooleanAndString(stringBuilder, this.hideFollowButton, ")");
    }

}
