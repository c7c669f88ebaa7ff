/*
 * Navigation directions from the edit nomination dialog to the video playback dialog, putting
 * VideoPlaybackDialog.Params in the bundle under the key "params".
 */
package app.nomination.create.videoplayback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import java.io.Serializable

class NominationDialogToVideoPlaybackAction(
    private val params: VideoPlaybackDialog.Params,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_editNominationDialog_to_videoPlaybackDialog

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins when Params implements both interfaces. If it implements neither,
            // getArguments throws UnsupportedOperationException on every call, not at
            // construction.
            if (Parcelable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(
                    VideoPlaybackDialog.Params::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    /**
     * Two instances with equal params compare equal and share a hashCode, whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NominationDialogToVideoPlaybackAction) return false

        return this.params == other.params
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ActionEditNominationDialogToVideoPlaybackDialog(params=$params)"
    }
}
