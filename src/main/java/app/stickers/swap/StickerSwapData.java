/*
 * Immutable pair of the current sticker and the one to swap to, either possibly null, with equals,
 * hashCode and toString built from both fields.
 */
package app.stickers.swap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaralio.consumer.ui.video.send.prize_categories.Sticker;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StickerSwapData {
    @Nullable
    public final Sticker currentSticker;
    @Nullable
    public final Sticker swapSticker;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof StickerSwapData) {
                StickerSwapData otherData = (StickerSwapData) other;
                // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields
                // null are equal.
                if (Intrinsics.areEqual(this.currentSticker, otherData.currentSticker) && Intrinsics.areEqual(this.swapSticker, otherData.swapSticker)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    @NonNull
    public String toString() {
        return TextHelper.builderOf("StickerSwapData(currentSticker=")
                .append(this.currentSticker)
                .append(", swapSticker=")
                .append(this.swapSticker)
                .append(")")
                .toString();
    }

    @Override
    public int hashCode() {
        Sticker sticker = this.currentSticker;
        // A null field counts as 0, and the first hash is scaled by 31. Hashes 2 and 5 give 2 * 31
        // + 5 = 67, and both null gives 0; overflow wraps as int arithmetic does.
        int result = (sticker != null ? sticker.hashCode() : 0) * 31;
        sticker = this.swapSticker;
        return result + (sticker != null ? sticker.hashCode() : 0);
    }

    public StickerSwapData(@Nullable Sticker currentSticker, @Nullable Sticker swapSticker) {
        this.currentSticker = currentSticker;
        this.swapSticker = swapSticker;
    }

}
