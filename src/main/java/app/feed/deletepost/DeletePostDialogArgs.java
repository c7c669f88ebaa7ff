/*
 * Holds the one required navigation argument, a FeedEvent stored under the key "feedEvent".
 * fromBundle rebuilds it from an argument Bundle by checking key presence, a non-null value and
 * type support before calling the constructor, which rejects null itself. Equality, hashing and
 * the string form all derive only from feedEvent.
 */
package app.feed.deletepost;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaralio.lite_android.io.model.feed.FeedEvent;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePostDialogArgs implements NavArgs {
    public final FeedEvent feedEvent;

    public DeletePostDialogArgs(FeedEvent feedEvent) {
        Intrinsics.checkNotNullParameter(feedEvent, "feedEvent");
        this.feedEvent = feedEvent;
    }

    public static final DeletePostDialogArgs fromBundle(Bundle bundle) {
        Class<FeedEvent> cls = FeedEvent.class;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set first so that a FeedEvent written as a Parcelable or Serializable can be unparceled
        // with this app's class loader.
        bundle.setClassLoader(DeletePostDialogArgs.class.getClassLoader());
        if (bundle.containsKey("feedEvent")) {
            FeedEvent feedEvent = null;
            // The check depends only on FeedEvent's declared type; an unsupported type would make
            // every call throw before the bundle is read.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                feedEvent = (FeedEvent) bundle.get("feedEvent");
                if (feedEvent == null) {
                    throw new IllegalArgumentException("Argument \"feedEvent\" is marked as non-null but was passed a null value.");
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(cls);
                sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb.toString());
            }
            return new DeletePostDialogArgs(feedEvent);
        }
        // Only a missing key ends here; a key mapped to null throws the non-null message above
        // instead.
        throw new IllegalArgumentException("Required argument \"feedEvent\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeletePostDialogArgs) {
                if (Intrinsics.areEqual(this.feedEvent, ((DeletePostDialogArgs) obj).feedEvent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FeedEvent event = this.feedEvent;
        if (event != null) {
            return event.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeletePostDialogArgs(feedEvent=");
        sb.append(this.feedEvent);
        sb.append(")");
        return sb.toString();
    }
}
