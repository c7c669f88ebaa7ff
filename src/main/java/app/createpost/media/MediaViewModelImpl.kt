/*
 * Handles the media step by issuing navigation actions through the base class, with an
 * EditPostViewModel as navigator.
 */
package app.createpost.media

import androidx.navigation.ActionOnlyNavDirections
import app.dialog.confirm.BaseScreen
import com.quaralio.R
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog

class MediaViewModelImpl : MediaViewModel() {
    override val navigator: BaseScreen = EditPostViewModel()

    override fun openPhotoVideo() {
        navigate(ActionOnlyNavDirections(R.id.action_editPostFragment_to_photoVideoFragment))
    }

    override fun onItemSelected(item: MediaItem) {
        // Plays the item by its fileId when that is present, and otherwise by its uri.
        navigate(VideoPlaybackDialogArgs(VideoPlaybackDialog.Params(item.fileId ?: item.uri)))
    }

    override fun goBack() {
        hideKeyboard()
    }
}
