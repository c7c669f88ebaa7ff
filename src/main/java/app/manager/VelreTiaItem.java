/*
 * Wraps an optional sticker streak as one item and records at construction whether the streak is
 * absent.
 */
package app.manager;

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VelreTiaItem {

    public final StickerStreaks streak;
    public final boolean streakMissing;

    public VelreTiaItem(final StickerStreaks streak) {
        this.streak = streak;
        // Derived once from streak, and both fields are final, so the flag cannot drift away from
        // the streak.
        this.streakMissing = streak == null;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VelreTiaItem) {
            final VelreTiaItem that = (VelreTiaItem) obj;

            // Only streak is compared, because streakMissing follows from it: equal streaks also
            // mean equal flags. hashCode stays consistent by hashing the streak alone, or 0 when
            // there is none.
            return Intrinsics.areEqual(this.streak, that.streak);
        }
        return false;
    }

    @Override
    public int hashCode() {
        final StickerStreaks streak = this.streak;
        int hash;
        if (streak != null) {
            hash = streak.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderWithString("VelreTiaItem(streak=").append(
                this.streak).append(")").toString();
    }


}
