/*
 * Immutable value for one surprise tab: the user it belongs to, the video list type it shows and
 * its title. Equality, hashing and text form all cover the three fields.
 */
package app.profile4;

import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SurpriseTabData {
    public final String tabName;
    public final ProfileVideoListType type;
    public final int userId;

    /**
     * A null type or tabName throws here, so both are always set.
     */
    public SurpriseTabData(int userId, ProfileVideoListType type, String tabName) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.userId = userId;
        this.type = type;
        this.tabName = tabName;
    }

    /**
     * Equal only when userId, type and tabName all match.
     */
    @Override
    public boolean equals(Object object) {
        boolean anObject;
        if (this != object) {
            anObject = false;
            if (object instanceof SurpriseTabData) {
                SurpriseTabData surpriseTabData = (SurpriseTabData) object;
                if (this.userId == surpriseTabData.userId && Intrinsics.areEqual(this.type, surpriseTabData.type) && Intrinsics.areEqual(this.tabName, surpriseTabData.tabName)) {
                    anObject = true;
                }
            }
        } else {
            anObject = true;
        }
        return anObject;
    }

    @Override
    public int hashCode() {
        // The hash is (userId hash * 31 + type hash) * 31 + tabName hash. For userId 2,
        // Integer.hashCode gives 2, which becomes 62; adding the type hash h gives (62 + h) * 31,
        // and the tabName hash is then added.
        int intValue = Integer.hashCode(this.userId) * 31;
        ProfileVideoListType profileVideoListType = this.type;
        int i = 0;
        int hashCode = (intValue + (profileVideoListType != null ? profileVideoListType.hashCode() : 0)) * 31;
        String str = this.tabName;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = TextHelper.builderOf("SurpriseTabData(userId=");
        sb.append(this.userId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", tabName=");
        return TextHelper.appendTwoStrings(sb, this.tabName, ")");
    }
}
