/*
 * Navigation arguments for the sticker-win dialog: a required non-null StickerStreaks and a
 * required boolean dropNoteToManager. fromBundle checks the streaks key, that StickerStreaks is
 * Parcelable or Serializable and that the value is non-null, and only then reads the flag; each
 * failure throws before any object is built. Equality and hash use both fields.
 */
package app.velretia.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StickerWinDialogArgs implements NavArgs {

    public final StickerStreaks stickerStreaks;

    public final boolean dropNoteToManager;

    public static final StickerWinDialogArgs fromBundle(Bundle bundle) {
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", StickerWinDialogArgs.class, "stickerStreaks")) {
            throw new IllegalArgumentException("Required argument \"stickerStreaks\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(StickerStreaks.class)
                && !Serializable.class.isAssignableFrom(StickerStreaks.class)) {
            throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(StickerStreaks.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get is untyped, so a value of another class under this key throws
        // ClassCastException.
        StickerStreaks streaks = (StickerStreaks) bundle.get("stickerStreaks");
        if (streaks == null) {
            throw new IllegalArgumentException("Argument \"stickerStreaks\" is marked as non-null but was passed a null value.");
        }
        // containsKey is needed because getBoolean returns false for a missing key, which would
        // pass off an absent flag as false.
        if (!bundle.containsKey("dropNoteToManager")) {
            throw new IllegalArgumentException("Required argument \"dropNoteToManager\" is missing and does not have an android:defaultValue");
        }
        boolean dropNoteToManager = bundle.getBoolean("dropNoteToManager");
        return new StickerWinDialogArgs(streaks, dropNoteToManager);
    }

    public StickerWinDialogArgs(StickerStreaks stickerStreaks, boolean dropNoteToManager) {
        Intrinsics.checkNotNullParameter(stickerStreaks, "stickerStreaks");
        this.stickerStreaks = stickerStreaks;
        this.dropNoteToManager = dropNoteToManager;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StickerWinDialogArgs) || !Intrinsics.areEqual(this.stickerStreaks, ((StickerWinDialogArgs) obj).stickerStreaks) || this.dropNoteToManager != ((StickerWinDialogArgs) obj).dropNoteToManager) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        StickerStreaks stickerStreaks = this.stickerStreaks;
        // Example: a streaks hash of 5 gives 5 * 31 = 155, plus 1 when dropNoteToManager is true
        // (156) or 0 when it is false (155).
        int hashCode = (stickerStreaks != null ? stickerStreaks.hashCode() : 0) * 31;
        int z = this.dropNoteToManager ? 1 : 0;
        // The conditional yields z unchanged, either 1 or 0.
        return hashCode + (z != 0 ? 1 : z);
    }

    @Override
    public String toString() {
        return TextHelper.appendBooleanAndClose(TextHelper.newBuilder("StickerWinDialogArgs(stickerStreaks=").append(this.stickerStreaks)
                .append(", dropNoteToManager="), this.dropNoteToManager, ")");
    }
}
