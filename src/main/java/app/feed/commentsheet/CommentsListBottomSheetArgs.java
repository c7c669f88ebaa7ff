/*
 * Navigation arguments holding one required CommentsListParams. fromBundle reads it from a
 * destination Bundle under the key "params" and rejects a missing key, an unsupported type or a
 * null value. equals and hashCode delegate to params, so two instances are equal when their params
 * are.
 */
package app.feed.commentsheet;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.feed.comments_list.CommentsListParams;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsListBottomSheetArgs implements NavArgs {

    public final CommentsListParams params;

    public CommentsListBottomSheetArgs(CommentsListParams commentsListParams) {
        Intrinsics.checkNotNullParameter(commentsListParams, "params");
        this.params = commentsListParams;
    }

    public static final CommentsListBottomSheetArgs fromBundle(Bundle bundle) {
        CommentsListParams commentsListParams;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The Bundle needs the app's class loader so that a Parcelable or Serializable
        // CommentsListParams can be rebuilt when its value is read.
        bundle.setClassLoader(CommentsListBottomSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(CommentsListParams.class) && !Serializable.class.isAssignableFrom(CommentsListParams.class)) {
            // Reached only when CommentsListParams is neither Parcelable nor Serializable, which
            // is a fixed property of the class rather than of this bundle.
            throw new UnsupportedOperationException(CommentsListParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A stored value of another type makes this cast throw ClassCastException; a key that
            // is present with a null value is rejected below.
            CommentsListParams commentsListParams2 = (CommentsListParams) bundle.get("params");
            if (commentsListParams2 != null) {
                commentsListParams = commentsListParams2;
            } else {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        }
        return new CommentsListBottomSheetArgs(commentsListParams);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommentsListBottomSheetArgs) {
                CommentsListBottomSheetArgs commentsListBottomSheetArgs = (CommentsListBottomSheetArgs) obj;
                return Intrinsics.areEqual(this.params, commentsListBottomSheetArgs.params);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        CommentsListParams commentsListParams = this.params;
        // The constructor rejects null, so this returns the hash of params; the 0 branch covers
        // only the null case.
        if (commentsListParams != null) {
            return commentsListParams.hashCode();
        }
        return 0;
    }

    public String toString() {
        return new StringBuilder("CommentsListBottomSheetArgs(params=").append(this.params).append(")").toString();
    }
}
