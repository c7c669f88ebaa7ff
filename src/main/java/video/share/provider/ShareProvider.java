/*
 * Immutable share target pairing a destination with a title string resource and an icon drawable
 * resource. resolveIcon returns the stored icon whatever the predicate would say. Equality,
 * hashing and toString all cover the destination, the title and the icon.
 */
package video.share.provider;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quaralio.consumer.ui.video.share.ShareDestination;

import app.database.util.TextHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareProvider implements ShareItem {

    @NotNull
    public final ShareDestination id;
    public final int title;
    public final int icon;

    public ShareProvider(@NotNull ShareDestination id, @StringRes int title, @DrawableRes int icon) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @NotNull
    public ShareDestination getId() {
        return this.id;
    }

    @StringRes
    public int getTitle() {
        return this.title;
    }

    /**
     * The predicate must be non-null, but its value does not affect the result; the same icon is
     * returned each time.
     */
    public int resolveIcon(@NotNull Function0<Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return this.icon;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ShareProvider) {
                ShareProvider shareProvider = (ShareProvider) obj;
                // Destination, title and icon must all match for two providers to be equal.
                if (Intrinsics.areEqual(this.id, shareProvider.id) && this.title == shareProvider.title) {
                    int ownIcon = this.icon;
                    int otherIcon = shareProvider.icon;
                    if (ownIcon == otherIcon) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        ShareDestination shareDestination = this.id;
        // The destination hash is multiplied by 31 and combined with the title, then the icon hash
        // is added, covering the same fields as equals.
        return Integer.valueOf(this.icon).hashCode() + TextHelper.combineHash(this.title, (shareDestination != null ? shareDestination.hashCode() : 0) * 31, 31);
    }

    @NotNull
    public String toString() {
        StringBuilder builder = TextHelper.builderOf("ShareProvider(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", icon=");
        // Appends the icon and the closing bracket, then returns the built string.
        return TextHelper.appendAndBuild(builder, this.icon, ")");
    }
}
