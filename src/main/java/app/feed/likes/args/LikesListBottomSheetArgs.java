/*
 * Carries one LikesListParams navigation argument for a likes list bottom sheet. fromBundle checks
 * that the key exists and that the class is Parcelable or Serializable, then reads the value and
 * rejects null, so args built from a Bundle hold non-null params; equals and hashCode depend on
 * params alone.
 */
package app.feed.likes.args;

import android.os.Bundle;
import android.os.Parcelable;

import app.database.util.TextHelper;

import com.quaralio.lite_android.ui.feed.likes_list.LikesListParams;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LikesListBottomSheetArgs implements NavArgs {
    public final LikesListParams params;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LikesListBottomSheetArgs) && Intrinsics.areEqual(this.params, ((LikesListBottomSheetArgs) obj).params);
        }
        return true;
    }

    public int hashCode() {
        // A null params hashes to 0, which keeps hashCode consistent with areEqual, since two null
        // params count as equal.
        LikesListParams likesListParams = this.params;
        return likesListParams != null ? likesListParams.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = TextHelper.startBuilder("LikesListBottomSheetArgs(params=");
        sb.append(this.params);
        sb.append(")");
        return sb.toString();
    }

    public LikesListBottomSheetArgs(LikesListParams likesListParams) {
        this.params = likesListParams;
    }

    public static final LikesListBottomSheetArgs fromBundle(Bundle bundle) {
        if (!TextHelper.hasArgument(bundle, "bundle", LikesListBottomSheetArgs.class, "params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(LikesListParams.class) || Serializable.class.isAssignableFrom(LikesListParams.class)) {
            LikesListParams likesListParams = (LikesListParams) bundle.get("params");
            if (likesListParams != null) {
                return new LikesListBottomSheetArgs(likesListParams);
            }
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(TextHelper.appendClassName(LikesListParams.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
    }
}
