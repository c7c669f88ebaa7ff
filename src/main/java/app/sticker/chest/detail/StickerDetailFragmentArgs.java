/*
 * Navigation argument holder that carries one StickerStreaks under the bundle key "streaks".
 * fromBundle rejects a missing key or a null value with IllegalArgumentException. Equality and
 * hash code depend on the carried streaks alone.
 */
package app.sticker.chest.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import app.database.util.TextHelper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StickerDetailFragmentArgs implements NavArgs {
    public final StickerStreaks streaks;
    public StickerDetailFragmentArgs(StickerStreaks streaks) {
        this.streaks = streaks;
    }

    public static final StickerDetailFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so the bundle can unpack StickerStreaks with this class's loader.
        bundle.setClassLoader(StickerDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("streaks")) {
            Object streaks;
            // Runtime check that StickerStreaks can live in a bundle. If it implements neither
            // Parcelable nor Serializable, the read is refused with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(StickerStreaks.class) && !Serializable.class.isAssignableFrom(StickerStreaks.class)) {
                throw new UnsupportedOperationException(StickerStreaks.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Read with bundle.get and then cast, so a value of another type under "streaks" fails
            // here with ClassCastException.
            streaks = (StickerStreaks) bundle.get("streaks");
            if (streaks == null) {
                throw new IllegalArgumentException("Argument \"streaks\" is marked as non-null but was passed a null value.");
            }
            return new StickerDetailFragmentArgs((StickerStreaks) streaks);
        }
        throw new IllegalArgumentException("Required argument \"streaks\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StickerDetailFragmentArgs)) {
            return false;
        }
        StickerDetailFragmentArgs stickerDetailFragmentArgs = (StickerDetailFragmentArgs) object;
        return Intrinsics.areEqual(this.streaks, stickerDetailFragmentArgs.streaks);
    }

    @Override
    public int hashCode() {
        StickerStreaks stickerStreaks = this.streaks;
        // Null streaks hash to 0, which matches equals, since two null streaks compare equal.
        return stickerStreaks != null ? stickerStreaks.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderWithString("StickerDetailFragmentArgs(streaks=").append(this.streaks).append(")").toString();
    }
}
