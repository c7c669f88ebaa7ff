/*
 * Bundles a user profile, its highlights and a list of prize items into one value, and rejects
 * null for any of them. equals compares all three, hashCode folds them in the same order, and
 * toString prints them in that order too.
 */
package app.user.other;

import app.profile3.UserProfile;

import app.model.highlights.Highlights;

import app.dorvora.map.DorvoRaUserPrizeItem;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OtherUserData {

    public final UserProfile userProfile;
    public final Highlights highlights;
    /**
     * The list is kept as the same object that was passed in, so later changes to it show through
     * here and alter the results of equals and hashCode.
     */
    public final List<DorvoRaUserPrizeItem> dorvoRaPrizeItems;

    public OtherUserData(final UserProfile userProfile,
            final Highlights highlights,
            final List<DorvoRaUserPrizeItem> dorvoRaPrizeItems) {
        super();
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        Intrinsics.checkNotNullParameter(highlights, "highlights");
        Intrinsics.checkNotNullParameter(dorvoRaPrizeItems, "dorvoRaPrizeItems");
        this.userProfile = userProfile;
        this.highlights = highlights;
        this.dorvoRaPrizeItems = dorvoRaPrizeItems;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OtherUserData) {
            final OtherUserData that = (OtherUserData) obj;

            // List equality depends on order, so the same prize items in a different order make
            // two instances unequal.
            return Intrinsics.areEqual(this.userProfile, that.userProfile)
                    && Intrinsics.areEqual(this.highlights, that.highlights)
                    && Intrinsics.areEqual(this.dorvoRaPrizeItems, that.dorvoRaPrizeItems);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final UserProfile userProfile = this.userProfile;
        int result;
        if (userProfile != null) {
            result = userProfile.hashCode();
        } else {
            result = 0;
        }

        // Each step multiplies by 31 before adding the next field's hash: ((profile*31 +
        // highlights)*31) + items. With hashes 1, 2 and 3 that is 33*31 + 3 = 1026.
        result *= 31;
        final Highlights highlights = this.highlights;

        result = result
                + (highlights != null ? highlights.hashCode() : 0);
        result *= 31;
        final List<DorvoRaUserPrizeItem>
                prizeItems
                = this.dorvoRaPrizeItems;
        // Starts at 0, so a null list adds nothing, matching the 0 used for the other null fields.
        int prizeItemsHash = 0;
        if (prizeItems != null) {
            prizeItemsHash = prizeItems.hashCode();
        }

        return result + prizeItemsHash;
    }

    @Override
    public String toString() {
        return TextHelper.appendListAndString(TextHelper
                .newBuilderWithString("OtherUserData(userProfile=")
                .append(this.userProfile).append(", highlights=").append(
                        this.highlights)
                .append(", dorvoRaPrizeItems="),
                this.dorvoRaPrizeItems, ")");
    }


}
