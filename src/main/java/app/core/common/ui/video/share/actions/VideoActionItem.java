/*
 * Immutable list entry for a video action. It pairs a drawable resource and a string resource with
 * an action type and an Integer id. The adapter shows the drawable and the name. Equality and
 * hashing cover all four fields, so items that differ in any field count as different.
 */
package app.core.common.ui.video.share.actions;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quaralio.consumer.ui.video.share.video_actions.VideoActionItemType;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoActionItem implements Identifiable<Integer> {

    @DrawableRes
    public final int image;

    @StringRes
    public final int itemName;

    @NotNull
    public final VideoActionItemType itemType;
    public final int id;

    public VideoActionItem(@DrawableRes int image, @StringRes int itemName, @NotNull VideoActionItemType itemType, int id, int defaultsMask) {
        // With defaultsMask 9, bit 8 is set, so id takes the itemName value; with 7 the bit is
        // clear and the passed id is kept.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Mask bit 8 means the id was left out; it then defaults to the name resource
        int resolvedId = (defaultsMask & 8) != 0 ? itemName : id;
        this.image = image;
        this.itemName = itemName;
        this.itemType = itemType;
        this.id = resolvedId;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(this.id);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof VideoActionItem) {
                VideoActionItem videoActionItem = (VideoActionItem) obj;
                // All four fields must match, and the id is compared after the constructor's
                // defaultsMask substitution.
                return this.image == videoActionItem.image && this.itemName == videoActionItem.itemName && Intrinsics.areEqual(this.itemType, videoActionItem.itemType) && getId().intValue() == videoActionItem.getId().intValue();
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds image, name, type and id with a factor of 31 at each step, covering the same
        // fields equals compares.
        int imageHash = this.image * 31;
        int nameRes = this.itemName;
        int combined = TextHelper.combineHash(nameRes, imageHash, 31);
        VideoActionItemType videoActionItemType = this.itemType;
        return Integer.valueOf(getId().intValue()).hashCode() + ((combined + (videoActionItemType != null ? videoActionItemType.hashCode() : 0)) * 31);
    }

    @NotNull
    public String toString() {
        // Prints every field, with id taken from getId.
        StringBuilder builder = TextHelper.builderOf("VideoActionItem(image=");
        builder.append(this.image);
        builder.append(", itemName=");
        builder.append(this.itemName);
        builder.append(", itemType=");
        builder.append(this.itemType);
        builder.append(", id=");
        builder.append(getId());
        builder.append(")");
        return builder.toString();
    }
}
