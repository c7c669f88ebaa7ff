/*
 * Drives the create-post sheet from start to finish under Robolectric. A content provider serves
 * video 7 with a 3000 ms duration and a drawable's bytes as its content. The video is picked in
 * the gallery step and confirmed with Done, then opened from the write step's grid into the edit
 * step, where its thumbnail is tapped. The final checks are that the playback dialog's player is
 * set to play and that the file it points at holds exactly the bytes served for the media store
 * URI.
 */
package com.quaralio.lite_android.ui.video.playback

import android.Manifest
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.create_post.CreatePostStepsScreenTest
import com.quaralio.lite_android.ui.create_post.CreatePostTest
import com.quaralio.lite_android.ui.create_post.edit.EditPostFragment
import com.quaralio.lite_android.ui.create_post.photo_video.PhotoVideoFragment
import com.quaralio.lite_android.ui.create_post.write_post.WritePostFragment
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** From its screen: a post's gallery video, tapped on the sheet's edit step, plays in the playback dialog. */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackTest {

    @Test
    fun aPostsVideoTappedOnTheEditStepPlaysInThePlaybackDialog() {
        // the media store's video 7, 3 s long; its bytes a picture, so that its thumbnails load
        Robolectric.setupContentProvider(CreatePostTest.Gallery::class.java, MediaStore.AUTHORITY)
        // The same URI keys both the byte stream supplier and the duration metadata registered
        // below.
        val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")
        val screens = CreatePostStepsScreenTest()
        val activity = screens.openSheet()
        val bytes = activity.resources.openRawResource(R.drawable.lite_ic_activity_loader_0).use { it.readBytes() }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(seven) { ByteArrayInputStream(bytes) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The storage permission is granted before the click below opens the gallery step.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The lambda is re-evaluated on each call, because a step change replaces the fragment and
        // its view.
        val step = { screens.step(activity)?.view }

        // picked in the gallery step, then "Done"
        step()!!.findViewById<View>(R.id.tvPhotoVideo).performClick()
        // The wait ends once the gallery list holds a video item with a positive duration, which
        // shows that the metadata registered above was read.
        LiteScreens.await { (screens.step(activity) as? PhotoVideoFragment)?.viewModel?.items?.value?.any { it is VideoItem && it.duration > 0 } == true }
        val gallery = step()!!.findViewById<RecyclerView>(R.id.rvPhotoVideo)
        // The gallery is expected to show three children, and the click below goes to index 1, not
        // 0.
        LiteScreens.await { gallery.childCount == 3 }
        LiteScreens.run()
        gallery.getChildAt(1).performClick()
        // isUploading turning true is taken as the sign that the pick has reached the sheet model
        // before Done is pressed.
        LiteScreens.await { screens.sheet(activity)!!.viewModel.isUploading.get() }
        screens.sheet(activity)!!.requireView().findViewById<View>(R.id.tvPositive).performClick()

        // the write step's media grid, once its thumbnail has loaded, opens the edit step
        LiteScreens.await { screens.step(activity) is WritePostFragment }
        val media = { step()!!.findViewById<ViewGroup>(R.id.gridItems).getChildAt(0) as ViewGroup? }
        LiteScreens.await { media()?.findViewById<View>(R.id.imageView)?.visibility == View.VISIBLE }
        media()!!.performClick()
        LiteScreens.await { screens.step(activity) is EditPostFragment && step()!!.findViewById<RecyclerView>(R.id.rvPostGalleryItems).childCount == 1 }
        LiteScreens.run() // the row bound
        val row = step()!!.findViewById<RecyclerView>(R.id.rvPostGalleryItems).getChildAt(0) as ViewGroup
        // A non-zero size shows that the row was laid out before its first child is clicked.
        assertTrue(row.width > 0 && row.height > 0)
        row.getChildAt(0).performClick() // its thumbnail

        // the dialog's player plays the video's file, copied from the media store
        val player = { LiteScreens.fragments(activity).filterIsInstance<VideoPlaybackDialog>().singleOrNull()?.view?.findViewById<PlayerView>(R.id.playerView)?.player }
        LiteScreens.await { player()?.currentMediaItem != null }
        assertTrue(player()!!.playWhenReady)
        // uri.path is opened as a local file, so the test fails if the player was handed the
        // content URI itself rather than a file path.
        assertArrayEquals(bytes, File(player()!!.currentMediaItem!!.playbackProperties!!.uri.path!!).readBytes())
    }
}
