/*
 * Directions from the feed to the video playback dialog, putting VideoPlaybackDialog.Params into
 * the arguments under "params".
 */
package feed.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import java.io.Serializable

data class FeedToVideoPlaybackAction(
    val params: VideoPlaybackDialog.Params
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        // The nested Params class is checked, not the params instance, and Parcelable takes
        // precedence over Serializable when both apply.
        if (Parcelable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
            putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
            putSerializable("params", params as Serializable)
        } else {
            // Thrown from getArguments, so a Params type with neither interface fails only when
            // the arguments are built, not at construction.
            throw UnsupportedOperationException(VideoPlaybackDialog.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    override fun getActionId(): Int = R.id.action_feedFragment_to_videoPlaybackDialog

    override fun toString(): String = "ActionFeedFragmentToVideoPlaybackDialog(params=$params)"
}
