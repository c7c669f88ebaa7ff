/*
 * A navigation action that carries an array of videos to the crop destination. getActionId names
 * the action, and getArguments packs the array under the key "videos", which the destination has
 * to read back with that same key.
 */
package app.createpost.navargs;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import app.database.util.TextHelper;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoVideoToCropVideoAction implements NavDirections {

    public final VideoItem[] videos;

    public PhotoVideoToCropVideoAction(VideoItem[] videos) {
        Intrinsics.checkNotNullParameter(videos, "videos");
        this.videos = videos;
    }

    @Override
    public int getActionId() {
        return R.id.action_photoVideoFragment_to_cropVideoFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A new Bundle is built on each call, and it holds the same array the action was built
        // with.
        result.putParcelableArray("videos", this.videos);
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PhotoVideoToCropVideoAction) {
                PhotoVideoToCropVideoAction that = (PhotoVideoToCropVideoAction) other;
                // areEqual falls back to the array's own equals, which compares identity. Two
                // actions built from different arrays holding equal videos are therefore not
                // equal, even though their hash codes match.
                if (Intrinsics.areEqual(this.videos, that.videos)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        VideoItem[] videos = this.videos;
        // The hash is taken from the elements, so arrays with equal videos in the same order hash
        // alike.
        return videos != null ? Arrays.hashCode(videos) : 0;
    }

    public String toString() {
        return TextHelper.appendTwoStrings(
                TextHelper.newBuilderWithString("ActionPhotoVideoFragmentToCropVideoFragment(videos="),
                Arrays.toString(this.videos),
                ")");
    }
}
