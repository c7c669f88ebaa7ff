/*
 * Carries a VideoPlaybackDialog.Params to the playback dialog action and packs it into a Bundle
 * under the key "params".
 */
package app.createpost.media

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaralio.R
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import java.io.Serializable

data class VideoPlaybackDialogArgs(
    val params: VideoPlaybackDialog.Params
) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance. Parcelable wins if both
        // interfaces are implemented, and a class with neither throws
        // UnsupportedOperationException when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoPlaybackDialog.Params::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(VideoPlaybackDialog.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.lite_action_editpostfragment_to_videoplaybackdialog

    /**
     * Labels the value with its action name rather than the class name.
     */
    override fun toString(): String = "LiteActionEditpostfragmentToVideoplaybackdialog(params=$params)"
}
