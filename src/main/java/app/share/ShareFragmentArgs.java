/*
 * Holds the navigation arguments of a share screen: one non-null ShareParams stored in a Bundle
 * under the key "params". fromBundle checks that the key exists, checks that ShareParams is
 * Parcelable or Serializable, reads the value and rejects null. Equality, hash and text form
 * depend only on params.
 */
package app.share;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.commonToMainProject.share.ShareParams;

import java.io.Serializable;

import app.database.util.TextHelper;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ShareFragmentArgs implements NavArgs {
    public final ShareParams params;

    public static final ShareFragmentArgs fromBundle(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle rebuild the ShareParams class when it reads
        // the parceled value.
        bundle.setClassLoader(ShareFragmentArgs.class.getClassLoader());
        // A missing key throws because the argument has no default value. A key that is present
        // but holds null passes this check and is caught by the null check below.
        if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        // The test looks at classes only, so its result does not depend on the bundle. If it
        // fails, an UnsupportedOperationException names the class.
        if (Parcelable.class.isAssignableFrom(ShareParams.class) || Serializable.class.isAssignableFrom(ShareParams.class)) {
            final ShareParams shareParams = (ShareParams)bundle.get("params");
            if (shareParams == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            return new ShareFragmentArgs(shareParams);
        }
        else {
            throw new UnsupportedOperationException(TextHelper.appendClassName(ShareParams.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public ShareFragmentArgs(final ShareParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    public boolean equals(final Object o) {
        if (this != o) {
            return o instanceof ShareFragmentArgs && Intrinsics.areEqual(this.params, ((ShareFragmentArgs)o).params);
        }
        return true;
    }

    /**
     * The hash comes from params alone, which matches equals comparing only params.
     */
    public int hashCode() {
        final ShareParams params = this.params;
        return (params != null) ? params.hashCode() : 0;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShareFragmentArgs(params=");
        sb.append(this.params);
        sb.append(")");
        return sb.toString();
    }
}
