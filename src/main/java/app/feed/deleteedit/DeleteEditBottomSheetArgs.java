/*
 * Holds the one required navigation argument, a DeleteEditParams stored under the key "params". An
 * instance is built either through the constructor or from an argument Bundle via fromBundle,
 * which checks that the key is present, the value is non-null and the type is supported before
 * constructing. equals, hashCode and toString all depend only on that one field, so two instances
 * with equal params compare equal and hash alike.
 */
package app.feed.deleteedit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.ui.create_post.delete_edit.DeleteEditParams;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteEditBottomSheetArgs implements NavArgs {
    public final DeleteEditParams params;

    public DeleteEditBottomSheetArgs(DeleteEditParams deleteEditParams) {
        Intrinsics.checkNotNullParameter(deleteEditParams, "params");
        this.params = deleteEditParams;
    }

    public static final DeleteEditBottomSheetArgs fromBundle(Bundle bundle) {
        Class<DeleteEditParams> cls = DeleteEditParams.class;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so that a custom Parcelable or Serializable value
        // in the bundle can be unparceled with this app's classes.
        bundle.setClassLoader(DeleteEditBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            DeleteEditParams params = null;
            // The outcome is fixed by the declared class, so if DeleteEditParams were neither
            // Parcelable nor Serializable, every call would throw UnsupportedOperationException
            // without reading the bundle.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                params = (DeleteEditParams) bundle.get("params");
                if (params == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(cls);
                sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb.toString());
            }
            return new DeleteEditBottomSheetArgs(params);
        }
        // Reached only when the key is absent; a key that is present but holds null fails earlier
        // with a different message.
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteEditBottomSheetArgs) {
                if (Intrinsics.areEqual(this.params, ((DeleteEditBottomSheetArgs) obj).params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DeleteEditParams deleteEditParams = this.params;
        if (deleteEditParams != null) {
            return deleteEditParams.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteEditBottomSheetArgs(params=");
        sb.append(this.params);
        sb.append(")");
        return sb.toString();
    }
}
