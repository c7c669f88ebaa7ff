/*
 * Holds the one required navigation argument, a FeedDetailsParams stored under the key "params".
 * Callers either construct it directly, which rejects null, or call fromBundle, which checks key
 * presence, a non-null value and type support in that order before constructing. equals, hashCode
 * and toString all work from that single field, so equal params give equal instances.
 */
package app.feed.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FeedDetailsFragmentArgs implements NavArgs {
    public final FeedDetailsParams params;

    public FeedDetailsFragmentArgs(FeedDetailsParams feedDetailsParams) {
        Intrinsics.checkNotNullParameter(feedDetailsParams, "params");
        this.params = feedDetailsParams;
    }

    public static final FeedDetailsFragmentArgs fromBundle(Bundle bundle) {
        Class<FeedDetailsParams> cls = FeedDetailsParams.class;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be in place before get so that a custom Parcelable or Serializable
        // FeedDetailsParams can be unparceled.
        bundle.setClassLoader(FeedDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            FeedDetailsParams params = null;
            // This branch is decided by FeedDetailsParams' declared type alone, so an unsupported
            // type would fail on every call regardless of the bundle's contents.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                params = (FeedDetailsParams) bundle.get("params");
                if (params == null) {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(cls);
                sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb.toString());
            }
            return new FeedDetailsFragmentArgs(params);
        }
        // Thrown only when the key is missing entirely; a present key with a null value fails
        // earlier with its own message.
        throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedDetailsFragmentArgs) {
                if (Intrinsics.areEqual(this.params, ((FeedDetailsFragmentArgs) obj).params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FeedDetailsParams feedDetailsParams = this.params;
        if (feedDetailsParams != null) {
            return feedDetailsParams.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeedDetailsFragmentArgs(params=");
        sb.append(this.params);
        sb.append(")");
        return sb.toString();
    }
}
