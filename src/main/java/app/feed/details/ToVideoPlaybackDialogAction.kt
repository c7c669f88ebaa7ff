/*
 * Describes navigating from the feed details screen to the video playback dialog, passing the
 * dialog's nested Params type as its single argument.
 */
package app.feed.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import java.io.Serializable

class ToVideoPlaybackDialogAction(
    val params: VideoPlaybackDialog.Params
) : NavDirections {
    /**
     * Resolved from the generated R class; it must match an action defined on the source
     * destination in the navigation graph.
     */
    override fun getActionId(): Int = R.id.action_feedDetailsSingleFragment_to_videoPlaybackDialog

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable; for example, a Params class implementing both would
        // be written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(VideoPlaybackDialog.Params::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Two actions holding equal Params are equal regardless of identity, and hashCode follows the
     * same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ToVideoPlaybackDialogAction

        if (params != other.params) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String = "ActionFeedDetailsSingleFragmentToVideoPlaybackDialog(params=$params)"
}
