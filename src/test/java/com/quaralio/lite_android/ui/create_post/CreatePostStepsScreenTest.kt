package com.quaralio.lite_android.ui.create_post

import android.Manifest
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import com.quaralio.lite_android.ui.view.ShimmerImageView
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.createpost.PostViewModel
import app.databinding.ActionButtonsBinding
import app.databinding.ActionCardBinding
import app.databinding.FeedAttachmentBinding2
import app.databinding.FeedPostItemBinding
import app.databinding.MediaItemBinding
import app.navigation.core.ui.BindingViewHolder
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.R
import com.quaralio.ScheduledJobs
import com.quaralio.lite_android.io.model.gallery_items.MediaType
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.create_post.check_in.CheckInFragment
import com.quaralio.lite_android.ui.create_post.crop_video.CropVideoFragment
import com.quaralio.lite_android.ui.create_post.discard_post.DiscardPostDialog
import com.quaralio.lite_android.ui.create_post.edit.EditPostFragment
import com.quaralio.lite_android.ui.create_post.photo_video.PhotoVideoFragment
import com.quaralio.lite_android.ui.create_post.select_habits.SelectHabitsFragment
import com.quaralio.lite_android.ui.create_post.tag_employees.TagEmployeesFragment
import com.quaralio.lite_android.ui.create_post.write_post.WritePostFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.grid
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.textView
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import com.quaralio.lite_android.ui.view.VideoTrimmerView
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * The steps in the create-post sheet that the feed opens: tag colleagues, pick habits, gallery media, remove one
 * in the edit step, and the crop of a long video, discard after asking.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePostStepsScreenTest {

    fun sheet(activity: LiteActivity) = LiteScreens.fragments(activity).filterIsInstance<CreatePostBottomSheet>().singleOrNull()

    fun step(activity: LiteActivity): Fragment? = (sheet(activity)?.childFragmentManager
        ?.findFragmentById(R.id.create_post_nav_host) as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment

    /** The first row of the step's list that shows the given view. */
    private fun row(activity: LiteActivity, list: Int, shows: Int): View? =
        step(activity)?.view?.findViewById<RecyclerView>(list)?.children?.firstOrNull { it.findViewById<View>(shows) != null }

    internal lateinit var session: LiteFeedSession

    fun openSheet(): LiteActivity {
        session = LiteFeedSession("ben@northwind.example")
        val activity = LiteScreens.start().get()
        // the feed's "Write a post" card
        val write = { activity.findViewById<RecyclerView?>(R.id.rvFeed)?.children?.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ActionCardBinding }?.firstOrNull() }
        LiteScreens.await { write()?.countText?.text?.toString() == "Write a post" }
        write()!!.countText.performClick()
        LiteScreens.await { step(activity) is WritePostFragment }
        return activity
    }

    @Test
    fun aTaggedColleagueAndAPickedHabitGoIntoThePostsText() {
        val activity = openSheet()
        val done = sheet(activity)!!.requireView().findViewById<TextView>(R.id.tvPositive)
        step(activity)!!.requireView().findViewById<View>(R.id.tvTagEmployees).performClick()
        LiteScreens.await { step(activity) is TagEmployeesFragment && row(activity, R.id.rvEmployees, R.id.tvName) != null }
        val colleague = row(activity, R.id.rvEmployees, R.id.tvName)!!
        val name = colleague.findViewById<TextView>(R.id.tvName).text.trim().toString()
        colleague.performClick()
        done.performClick()
        LiteScreens.await { step(activity) is WritePostFragment }
        val text = step(activity)!!.requireView().findViewById<EditText>(R.id.edPostText)
        LiteScreens.await { text.text.contains(name) }

        step(activity)!!.requireView().findViewById<View>(R.id.tvGoals).performClick()
        LiteScreens.await { step(activity) is SelectHabitsFragment && row(activity, R.id.rvCategories, R.id.habitName) != null }
        val habit = row(activity, R.id.rvCategories, R.id.habitName)!!
        val hashtag = "#" + habit.findViewById<TextView>(R.id.habitName).text.split(" ").joinToString("") { it.capitalize() }
        habit.performClick()
        done.performClick()
        LiteScreens.await { step(activity) is WritePostFragment }
        LiteScreens.await { step(activity)!!.requireView().findViewById<EditText>(R.id.edPostText).text.contains(hashtag) }

        // with a photo and a video from the gallery (photo 3's picture on the device, video 7 lasting 3 s)
        Robolectric.setupContentProvider(CreatePostTest.Gallery::class.java, MediaStore.AUTHORITY)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val picture = activity.resources.openRawResource(R.drawable.lite_ic_activity_loader_0).use { it.readBytes() }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3")) { ByteArrayInputStream(picture) }
        step(activity)!!.requireView().findViewById<View>(R.id.tvPhotoVideo).performClick()
        val grid = { (step(activity) as? PhotoVideoFragment)?.view?.findViewById<RecyclerView>(R.id.rvPhotoVideo) }
        LiteScreens.await { (grid()?.childCount ?: 0) > 1 && (step(activity) as PhotoVideoFragment).viewModel.items.value?.any { it is VideoItem && it.duration > 0 } == true }
        LiteScreens.run() // the rows bound
        grid()!!.getChildAt(0).performClick() // the photo
        grid()!!.getChildAt(1).performClick() // a video
        done.performClick()
        LiteScreens.await { step(activity) is WritePostFragment && done.text == activity.getString(R.string.lite_post) }

        // the photo touched in the write step opens the edit step: the video's tile shows its play sign, and its remove
        // control, tapped, takes the video out of the post; "Done" goes back to the write step
        val photo = { step(activity)?.view?.findViewById<ViewGroup>(R.id.gridItems)?.getChildAt(0)?.findViewById<ImageView>(R.id.imageView) }
        LiteScreens.await { photo()?.drawable != null }
        touchAsSeen(photo()!!)
        val tile = { type: MediaType -> step(activity)?.view?.findViewById<RecyclerView>(R.id.rvPostGalleryItems)?.children?.firstOrNull { DataBindingUtil.getBinding<MediaItemBinding>(it)?.mediaItem?.type == type } }
        LiteScreens.await { step(activity) is EditPostFragment && tile(MediaType.PHOTO) != null && tile(MediaType.VIDEO) != null && done.text != activity.getString(R.string.lite_post) }
        tile(MediaType.VIDEO)!!.findViewById<ImageView>(R.id.editPostItem3).let { assertTrue(it.isShown && it.width > 0 && it.drawable != null) }
        // the tile bound (its controls' listeners attached)
        LiteScreens.await { tile(MediaType.VIDEO)!!.findViewById<View>(R.id.editPostItem2).hasOnClickListeners() }
        touchAsSeen(tile(MediaType.VIDEO)!!.findViewById(R.id.editPostItem2))
        LiteScreens.await { tile(MediaType.VIDEO) == null }
        done.performClick()
        LiteScreens.await { step(activity) is WritePostFragment && done.text == activity.getString(R.string.lite_post) }

        // posted: while the photo waits for its upload, the post's row in the feed shows its text as typed, the
        // colleague's name in it
        done.performClick()
        val sending = { activity.findViewById<TextView?>(R.id.createdPostMessage)?.takeIf { it.isShown } }
        LiteScreens.await { sending()?.text?.contains(name) == true }
        // the photo's upload (Cloudinary's scheduled job) run to its end, where the post's row takes the sending row's
        // place: an upload still under way would go on into the next test's app (and find its Cloudinary gone)
        LiteScreens.await { ScheduledJobs.runPending(); sending() == null }
        // the server holds the post with the photo only
        val posted = runBlocking { session.feedRepository.getAllEvents() }.filterIsInstance<FeedEventPost>().first { it.parent.message.toString().contains(hashtag) }
        assertEquals(listOf(GridContentType.PHOTO), posted.parent.attachments.map { it.resourceType })
    }

    /** A place found by name and picked in the check-in step: a change that the sheet asks before discarding. */
    private fun checkIn(activity: LiteActivity) {
        step(activity)!!.requireView().findViewById<View>(R.id.tvCheckIn).performClick()
        LiteScreens.await { step(activity) is CheckInFragment }
        step(activity)!!.requireView().findViewById<EditText>(R.id.etSearch).setText("bright")
        val places = { step(activity)?.view?.findViewById<RecyclerView>(R.id.rvPredictions)?.getChildAt(0) }
        LiteScreens.await { places() != null }
        places()!!.performClick()
        LiteScreens.await { step(activity) is WritePostFragment }
    }

    /** The sheet left (back) after a check-in: the dialog that asks before discarding. */
    private fun ask(activity: LiteActivity): DiscardPostDialog {
        checkIn(activity)
        sheet(activity)!!.dialog!!.onBackPressed()
        LiteScreens.await { LiteScreens.fragments(activity).any { it is DiscardPostDialog && it.view != null } }
        return LiteScreens.fragments(activity).filterIsInstance<DiscardPostDialog>().single()
    }

    @Test
    fun aCheckInIsDiscardedOnlyAfterTheSheetAsks() {
        val activity = openSheet()
        val ask = ask(activity)
        assertEquals("Discard this post?", ask.requireView().findViewById<TextView>(R.id.tvTitle).text)
        assertTrue(sheet(activity) != null)

        (ask.binding as ActionButtonsBinding).primaryButton.performClick() // "Discard"
        LiteScreens.await { sheet(activity) == null }
        assertNull(activity.getViewModel(PostViewModel::class).post.value)
    }

    /** "Keep editing" closes the dialog, whose every close (its onDismiss) sends the sheet back: it closes unsent too. */
    @Test
    fun keepEditingClosesTheDialogAndTheSheetUnsent() {
        val activity = openSheet()
        (ask(activity).binding as ActionButtonsBinding).secondaryButton.performClick() // "Keep editing"
        LiteScreens.await { sheet(activity) == null && LiteScreens.fragments(activity).none { it is DiscardPostDialog } }
        assertNull(activity.getViewModel(PostViewModel::class).post.value)
    }

    /** A new post with a photo and a long video, cropped, reaches the server, shows in the feed and plays from it and its details. */
    @Test
    fun aNewPostWithAPhotoAndACroppedVideoReachesTheServerAndPlaysFromTheFeedAndItsDetails() {
        // the device's media store (photo 3, videos 7 and 9), video 7 lasting 12 s
        Robolectric.setupContentProvider(CreatePostTest.Gallery::class.java, MediaStore.AUTHORITY)
        val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")
        val activity = openSheet()
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        step(activity)!!.requireView().findViewById<View>(R.id.tvPhotoVideo).performClick()
        val gallery = { step(activity) as? PhotoVideoFragment }
        LiteScreens.await { gallery()?.viewModel?.items?.value?.any { it is VideoItem && it.duration > 0 } == true }
        val grid = gallery()!!.requireView().findViewById<RecyclerView>(R.id.rvPhotoVideo)
        LiteScreens.await { grid.childCount == 3 }
        LiteScreens.run() // the rows bound
        grid.getChildAt(0).performClick() // the photo
        grid.getChildAt(1).performClick() // the long video
        grid.getChildAt(2).performClick() // a second video is refused
        assertEquals("You can select only one video", ShadowToast.getTextOfLatestToast())
        // the two picked marked, and the video's picture in its tile (a cell as tall as the photo's)
        LiteScreens.await { grid.getChildAt(0).findViewById<View>(R.id.selectPhoto2).isSelected && grid.getChildAt(1).findViewById<View>(R.id.ivCamera).isSelected }
        assertEquals(grid.getChildAt(0).height, grid.getChildAt(1).height)
        LiteScreens.await { sheet(activity)!!.viewModel.isUploading.get() }
        sheet(activity)!!.requireView().findViewById<View>(R.id.tvPositive).performClick()

        LiteScreens.await { step(activity) is CropVideoFragment }
        val trimmer = step(activity)!!.requireView().findViewById<VideoTrimmerView>(R.id.trimmerView)
        assertEquals(seven, trimmer.videoUri)
        // its trim strip whole on the screen
        val frames = trimmer.findViewById<View>(R.id.rvVideoFrames)
        LiteScreens.await { frames.height > 0 && Rect().let { frames.getGlobalVisibleRect(it) && it.height() == frames.height } }
        // the player prepares the video: its first 6 s are selected
        val player = shadowOf(trimmer.findViewById<VideoView>(R.id.videoView))
        player.setDuration(12000)
        player.onPreparedListener.onPrepared(MediaPlayer())
        shadowOf(activity.contentResolver).registerInputStream(seven, ByteArrayInputStream(byteArrayOf(7, 7)))
        sheet(activity)!!.requireView().findViewById<View>(R.id.tvPositive).performClick()

        // the cropped file takes the video's place in the post, back at the write step once its button reads "Post" again
        // (the sheet's binding relabels it a frame after the step changes, and a tap acts by the label it reads)
        val positive = { sheet(activity)!!.requireView().findViewById<TextView>(R.id.tvPositive) }
        LiteScreens.await { step(activity) is WritePostFragment && positive().text == activity.getString(R.string.lite_post) }
        val media = sheet(activity)!!.viewModel.mediaItems.value!!
        assertEquals(listOf(3L, 7L), media.map { it.id })
        assertEquals(listOf<Byte>(7, 7), File(Uri.parse(media[1].uri).path!!).readBytes().toList())

        // posted: the photo and the cropped video (a file) reach the server as a new post
        val picture = activity.resources.openRawResource(R.drawable.lite_ic_activity_loader_0).use { it.readBytes() }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.parse(media[0].uri)) { ByteArrayInputStream(picture) }
        step(activity)!!.requireView().findViewById<EditText>(R.id.edPostText).setText("Demo day clips")
        positive().performClick()
        val posted = { runBlocking { session.feedRepository.getAllEvents() }.filterIsInstance<FeedEventPost>().firstOrNull { it.parent.message.toString() == "Demo day clips" } }
        LiteScreens.await { ScheduledJobs.runPending(); posted() != null } // the uploads are Cloudinary's scheduled jobs
        // attached in the order their uploads end
        assertEquals(setOf(GridContentType.PHOTO, GridContentType.VIDEO), posted()!!.parent.attachments.map { it.resourceType }.toSet())

        // its row in the feed (the post's, not the sent post's stand-in row, which leaves as the post's row comes), scrolled
        // to as a user scrolls (rows above it, such as a prize waiting for a rating, may fill the screen): the video's
        // picture (a ShimmerImageView, at the video's place in the grid), once loaded, tapped, plays the video
        val feed = activity.findViewById<RecyclerView>(R.id.rvFeed)
        val post = { row: View -> (feed.adapter as FeedAdapter).getItemAt(feed.getChildAdapterPosition(row)) as? FeedEventPost }
        val row = {
            val at = (feed.adapter as FeedAdapter).currentList.indexOfFirst { (it as? FeedEventPost)?.parent?.message.toString() == "Demo day clips" }
            if (at >= 0 && feed.findViewHolderForAdapterPosition(at) == null) feed.scrollToPosition(at)
            if (at < 0) null else feed.findViewHolderForAdapterPosition(at)?.itemView
        }
        val thumbnail = { row()?.let { grid(it)?.getChildAt(post(it)!!.parent.attachments.indexOfFirst { it.resourceType == GridContentType.VIDEO }) } as? ShimmerImageView }
        LiteScreens.await { thumbnail()?.findViewById<ImageView>(R.id.imageView)?.drawable != null }
        thumbnail()!!.performClick()
        val playing = { LiteScreens.fragments(activity).filterIsInstance<VideoPlaybackDialog>().singleOrNull()?.view?.findViewById<PlayerView>(R.id.playerView)?.player }
        LiteScreens.await { playing()?.currentMediaItem != null }
        assertTrue(playing()!!.playWhenReady)
        // the cropped video, downloaded from its upload
        assertEquals(listOf<Byte>(7, 7), File(playing()!!.currentMediaItem!!.playbackProperties!!.uri.path!!).readBytes().toList())

        // closed, its details open from its text: the text, then each attachment as the server holds them (the picture of
        // each, a play sign on the video's), each with its action row, one under another and 12 dp in as the feed's rows
        val dialog = LiteScreens.fragments(activity).filterIsInstance<VideoPlaybackDialog>().single().requireDialog().window!!.decorView
        // its window laid out on screen first: a key reaches the dialog's back handling only through an attached window
        LiteScreens.await { dialog.isAttachedToWindow && dialog.width > 0 }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        LiteScreens.await { playing() == null }
        val text = { row()?.let { textView(it, "Demo day clips") } }
        // scrolled to until it shows whole (the feed's refresh as the player closes may move it; a scroll's answer alone may never settle)
        LiteScreens.await { text()?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height && r.width() == it.width } } == true }
        touchAsSeen(text()!!)
        val details = { LiteScreens.fragments(activity).filterIsInstance<FeedDetailsFragment>().firstOrNull { it.view != null }?.view?.findViewById<RecyclerView>(R.id.rvDetails) }
        val bound = { at: Int -> details()?.let { it.scrollToPosition(at); it.findViewHolderForAdapterPosition(at) as BindingViewHolder<*>? }?.binding }
        val inset = (12 * activity.resources.displayMetrics.density).toInt()
        val x = { view: View -> IntArray(2).also(view::getLocationInWindow)[0] }
        val y = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        LiteScreens.await { (bound(0) as? FeedPostItemBinding)?.expandText?.let { it.isShown && it.text.toString() == "Demo day clips" } == true }
        (bound(0) as FeedPostItemBinding).let {
            assertEquals(listOf(inset, inset), listOf(x(it.expandText), x(it.actionButtons.findViewById(R.id.tvLike))))
            assertTrue(it.actionButtons.isShown && y(it.actionButtons) >= y(it.expandText) + it.expandText.height)
        }
        var video = 0
        posted()!!.parent.attachments.forEachIndexed { i, attachment ->
            val picture = { (bound(i + 1) as? FeedAttachmentBinding2)?.takeIf { it.mAttachment?.id == attachment.id }?.imageView }
            LiteScreens.await { picture()?.findViewById<ImageView>(R.id.imageView)?.let { it.isShown && it.drawable != null } == true }
            (bound(i + 1) as FeedAttachmentBinding2).let {
                assertEquals(details()!!.width, it.imageView.width)
                assertEquals(attachment.resourceType == GridContentType.VIDEO, it.videoIcon.isShown)
                assertEquals(inset, x(it.actionButtons.findViewById(R.id.tvLike)))
                assertTrue(it.actionButtons.isShown && y(it.actionButtons) >= y(it.imageView) + it.imageView.height)
                if (attachment.resourceType == GridContentType.VIDEO) video = i + 1
            }
        }
        // the video's picture, touched, plays it
        touchAsSeen((bound(video) as FeedAttachmentBinding2).imageView)
        LiteScreens.await { playing()?.currentMediaItem != null }
        assertTrue(playing()!!.playWhenReady)
    }
}
