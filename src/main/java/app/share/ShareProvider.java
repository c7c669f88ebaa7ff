/*
 * Implements a share option as an immutable value made of a destination, a title resource and an
 * icon resource. The icon never varies: getIcon requires a non-null predicate but never calls it,
 * and it returns the fixed iconRes. equals, hashCode and toString cover all three fields, so
 * providers with the same destination and resources behave as one in sets and maps.
 */
package app.share;

import com.quaralio.lite_android.commonToMainProject.share.ShareDestination;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.database.util.TextHelper;

public final class ShareProvider implements ShareOption {

    public final ShareDestination destination;

    public final int titleRes;

    public final int iconRes;
    
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ShareProvider) {
                final ShareProvider shareProvider = (ShareProvider)o;
                if (Intrinsics.areEqual(this.destination, shareProvider.destination) && this.titleRes == shareProvider.titleRes && this.iconRes == shareProvider.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    public int hashCode() {
        final ShareDestination destination = this.destination;
        // Folds the destination hash, scaled by 31, together with titleRes using
        // TextHelper.hashStep. iconRes is added afterward.
        final int hashCode = TextHelper.hashStep(this.titleRes, ((destination != null) ? destination.hashCode() : 0) * 31, 31);
        final int iconRes = this.iconRes;
        int hashCode2;
        // Integer.hashCode of an int is the int itself. For iconRes 0 both branches give 0, so the
        // added term always equals iconRes.
        if (iconRes != 0) {
            hashCode2 = Integer.hashCode(iconRes);
        }
        else {
            hashCode2 = 0;
        }
        return hashCode + hashCode2;

    }
    public String toString() {

        // Prints the destination under the label id, which matches the getter name and not the
        // field name.
        final StringBuilder sb = TextHelper.newStringBuilder("ShareProvider(id=");
        sb.append((Object)this.destination);
        sb.append(", title=");
        sb.append(this.titleRes);
        sb.append(", icon=");
        return TextHelper.appendIntAndClose(sb, this.iconRes, ")");

    }



    public ShareProvider(final ShareDestination destination, final int titleRes, final int iconRes) {
        // The null check reports the parameter as id, the name the interface uses.
        Intrinsics.checkNotNullParameter(destination, "id");
        this.destination = destination;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
    
    public int getIcon(final Function0<Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return this.iconRes;
    }
    
    public ShareDestination getId() {
        return this.destination;
    }
    
    public int getTitle() {
        return this.titleRes;
    }
}
