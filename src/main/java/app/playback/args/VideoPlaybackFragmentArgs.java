/*
 * Navigation arguments for video playback with two optional values, a Uri and an Attachment,
 * either of which may be null. fromBundle reads each key on its own, so a bundle may carry one,
 * both or neither. equals, hashCode and toString cover both fields.
 */
package app.playback.args;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlaybackFragmentArgs implements NavArgs {
    public final Uri uri;
    public final Attachment attachment;

    /**
     * The no-argument form leaves both values null, the same result as fromBundle on a bundle that
     * lacks both keys.
     */
    public VideoPlaybackFragmentArgs() {
        this.uri = null;
        this.attachment = null;
    }

public VideoPlaybackFragmentArgs(Uri uri, Attachment attachment) {
            this.uri = uri;
            this.attachment = attachment;
            }

public static VideoPlaybackFragmentArgs fromBundle(Bundle bundle) {
        Uri uri;
        Attachment attachment;
        bundle.setClassLoader(VideoPlaybackFragmentArgs.class.getClassLoader());

        // An absent key yields null, and so does a key that is present with a null value, so the
        // two cases cannot be told apart afterwards. The type check throws
        // UnsupportedOperationException only if Uri were neither Parcelable nor Serializable.
        if (bundle.containsKey("uri")) {
            if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
                uri = (Uri) bundle.get("uri");
                } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                } else {
                uri = null;
                }
                // Attachment is read the same way as uri: it is cast from the untyped get, and an
                // absent key gives null.
                if (bundle.containsKey("attachment")) {
            if (Parcelable.class.isAssignableFrom(Attachment.class) || Serializable.class.isAssignableFrom(Attachment.class)) {
                attachment = (Attachment) bundle.get("attachment");
                } else {
                throw new UnsupportedOperationException(Attachment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                } else {
                attachment = null;
                }
                return new VideoPlaybackFragmentArgs(uri, attachment);
                }

public boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
                }
                VideoPlaybackFragmentArgs videoPlaybackFragmentArgs = (VideoPlaybackFragmentArgs) object;
                // Fields are compared with null-aware equality, so two instances with both fields
                // null are equal.
                if (true != Intrinsics.areEqual(this.uri, videoPlaybackFragmentArgs.uri) ||
            true != Intrinsics.areEqual(this.attachment, videoPlaybackFragmentArgs.attachment)) {
                return false;
                }
                }
                return true;
                }

public int hashCode() {
        Uri uri = this.uri;
        // This combines the two field hashes with a multiplier of 31, counting null as 0. For
        // example, a uri hash of 2 and an attachment hash of 5 give 2*31+5 = 67.
        int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
        Attachment attachment = this.attachment;
        return hashCode + (attachment != null ? attachment.hashCode() : 0);
        }

public String toString() {
        return "VideoPlaybackFragmentArgs(uri=" + this.uri + ", attachment=" + this.attachment + ")";
        }
}
