package com.quaralio.lite_android.ui.video.playback

import android.net.Uri
import app.createpost.media.MediaViewModelImpl
import app.dialog.confirm.NavigationCommand
import app.export.viewmodel.VideoPlaybackDialogArgs
import com.quaralio.R
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialogViewModel
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Playing a picked video from the edit-post screen: the dialog's args, then its file. */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackTest {

    @Test
    fun aPickedGalleryVideoOpensThePlaybackDialogWithItsFile() {
        val context = RuntimeEnvironment.getApplication()
        val uri = "content://media/external/video/media/7"
        val bytes = ByteArray(2048) { it.toByte() }
        shadowOf(context.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream(bytes))

        val media = MediaViewModelImpl()
        val commands = mutableListOf<NavigationCommand>()
        media.navigationEventsLiveData.observeForever { commands += it }
        media.onItemSelected(VideoItem(id = 7, uri = uri))

        // as the navigation component hands the action's arguments to the dialog
        val direction = (commands.single() as NavigationCommand.ToDirectionCommand).direction
        assertEquals(R.id.lite_action_editpostfragment_to_videoplaybackdialog, direction.actionId)
        val params = VideoPlaybackDialogArgs.fromBundle(direction.arguments).params

        val dialog = VideoPlaybackDialogViewModel(context)
        dialog.setFileUrl(params.fileUrl)
        awaitMain { dialog.fileResult.value != null }
        assertArrayEquals(bytes, dialog.fileResult.value!!.readBytes())
    }
}
