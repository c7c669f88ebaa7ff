/*
 * Navigation arguments for the sticker dialog: one required, non-null UserSticker. fromBundle
 * rebuilds it from a Bundle and throws IllegalArgumentException when the TextHelper key check
 * fails or the value is null, and UnsupportedOperationException when UserSticker is neither
 * Parcelable nor Serializable. Equality and hash follow the sticker alone.
 */
package app.velretia.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.database.util.TextHelper;

import com.quaralio.lite_android.io.model.sticker_chest.UserSticker;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StickerFromDialogArgs implements NavArgs {

    public final UserSticker sticker;

    public static final StickerFromDialogArgs fromBundle(Bundle bundle) {
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", StickerFromDialogArgs.class, "sticker")) {
            throw new IllegalArgumentException("Required argument \"sticker\" is missing and does not have an android:defaultValue");
        }
        // Checked on the class, not on the value, so it gives the same result on every call.
        if (!Parcelable.class.isAssignableFrom(UserSticker.class)
                && !Serializable.class.isAssignableFrom(UserSticker.class)) {
            throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(UserSticker.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns the stored object untyped; a value of another class under "sticker"
        // throws ClassCastException here.
        UserSticker sticker = (UserSticker) bundle.get("sticker");
        if (sticker == null) {
            throw new IllegalArgumentException("Argument \"sticker\" is marked as non-null but was passed a null value.");
        }
        return new StickerFromDialogArgs(sticker);
    }

    public StickerFromDialogArgs(UserSticker userSticker) {
        // Null is rejected here as well, so args built directly are held to the same rule as
        // fromBundle.
        Intrinsics.checkNotNullParameter(userSticker, "sticker");
        this.sticker = userSticker;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StickerFromDialogArgs) || !Intrinsics.areEqual(this.sticker, ((StickerFromDialogArgs) obj).sticker)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserSticker userSticker = this.sticker;
        if (userSticker != null) {
            return userSticker.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilder("StickerFromDialogArgs(sticker=").append(this.sticker).append(")").toString();
    }
}
