/*
 * Navigation arguments for the video record bottom sheet, carrying one required, non-null
 * ReactionParentType under the key openedFromArg. fromBundle rebuilds the arguments from a Bundle
 * and throws instead of falling back to a default. equals, hashCode and toString all depend only
 * on that one value.
 */
package video.clip;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.io.enums.ReactionParentType;

import app.database.util.TextHelper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordBottomSheetFragmentArgs implements NavArgs {

    public static final VideoRecordBottomSheetFragmentArgs fromBundle(Bundle bundle) {

        // The key check comes first, so a bundle without openedFromArg fails before any type or
        // null check is made.
        if (!TextHelper.bundleHasKeyForClass(bundle, "bundle", VideoRecordBottomSheetFragmentArgs.class, "openedFromArg")) {
            throw new IllegalArgumentException("Required argument \"openedFromArg\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ReactionParentType.class) || Serializable.class.isAssignableFrom(ReactionParentType.class)) {
            // The cast assumes the stored value is a ReactionParentType; a value of another type
            // under this key throws ClassCastException.
            ReactionParentType reactionParentType = (ReactionParentType) bundle.get("openedFromArg");
            // A key that is present but holds null is rejected separately from a missing key.
            if (reactionParentType == null) {
                throw new IllegalArgumentException("Argument \"openedFromArg\" is marked as non-null but was passed a null value.");
            }

            return new VideoRecordBottomSheetFragmentArgs(reactionParentType);
        } else {
            throw new UnsupportedOperationException(TextHelper.appendClassNameAndString(ReactionParentType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final ReactionParentType openedFromArg;

    public VideoRecordBottomSheetFragmentArgs(ReactionParentType openedFromArg) {
        Intrinsics.checkNotNullParameter(openedFromArg, "openedFromArg");
        this.openedFromArg = openedFromArg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoRecordBottomSheetFragmentArgs) {
                VideoRecordBottomSheetFragmentArgs videoRecordBottomSheetFragmentArgs = (VideoRecordBottomSheetFragmentArgs) obj;
                if (Intrinsics.areEqual(openedFromArg, videoRecordBottomSheetFragmentArgs.openedFromArg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only openedFromArg, matching equals, which also compares only that field.
        return openedFromArg != null ? openedFromArg.hashCode() : 0;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilderWithString("VideoRecordBottomSheetFragmentArgs(openedFromArg=").append(openedFromArg).append(")").toString();
    }
}
