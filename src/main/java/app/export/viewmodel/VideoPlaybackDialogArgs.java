/*
 * Navigation arguments for the video playback dialog, carrying one required, non-null
 * VideoPlaybackDialog.Params. Instances are built either directly or through fromBundle, which
 * reads the "params" entry and rejects both a missing key and a null value. equals, hashCode and
 * toString all derive from that single field, so two instances are equal exactly when their params
 * are equal.
 */
package app.export.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlaybackDialogArgs implements NavArgs {
    public final VideoPlaybackDialog.Params params;

public VideoPlaybackDialogArgs(VideoPlaybackDialog.Params params) {
            // Null is rejected here, so every instance holds a params value.
            Intrinsics.checkNotNullParameter(params, "params");
            this.params = params;
            }

public static VideoPlaybackDialogArgs fromBundle(Bundle bundle) {
        VideoPlaybackDialog.Params params;
            // The class loader must be set before reading so the Params object can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(VideoPlaybackDialogArgs.class.getClassLoader());
            if (!bundle.containsKey("params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
            }

            // Params is read with the untyped get and then cast. This branch requires the type to
            // be Parcelable or Serializable and otherwise throws UnsupportedOperationException. A
            // key that is present but mapped to null fails below with IllegalArgumentException.
            if (Parcelable.class.isAssignableFrom(VideoPlaybackDialog.Params.class) || Serializable.class.isAssignableFrom(VideoPlaybackDialog.Params.class)) {
            params = (VideoPlaybackDialog.Params) bundle.get("params");
            if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            } else {
            throw new UnsupportedOperationException(VideoPlaybackDialog.Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            return new VideoPlaybackDialogArgs(params);
            }

public boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
                }
                VideoPlaybackDialogArgs videoPlaybackDialogArgs = (VideoPlaybackDialogArgs) object;
                if (true != Intrinsics.areEqual(this.params, videoPlaybackDialogArgs.params)) {
                return false;
                }
                }
                return true;
                }

public int hashCode() {
        VideoPlaybackDialog.Params params = this.params;
            return params != null ? params.hashCode() : 0;
            }

public String toString() {
        return "VideoPlaybackDialogArgs(params=" + this.params + ")";
        }
}
