/*
 * Tests picking a gallery video on Robolectric with native graphics, so views draw real pixels
 * that can be compared. Gallery is registered as the media store's provider. It answers every
 * query with videos 7 and 9, serves a generated PNG for image requests and a bundled MP4 for
 * anything else. The first test walks VideoActivity's record screen through the upload sheet and
 * the trim dialog into the preview. The second drives UploadVideoViewModel and
 * RecordVideoViewModel directly and checks that the picked video's content URI becomes the draft's
 * merged video path.
 */
package com.quaralio.consumer.ui.video.upload

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHolder
import app.prefs2.SurprisePreferences
import com.quaralio.R
import com.quaralio.consumer.ui.video.preview.PreviewFragment
import com.quaralio.consumer.ui.view.VideoTrimmerView
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.recordScreen
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.record.RecordVideoViewModel
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import com.quaralio.consumer.watch.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The gallery's videos are listed with their length, one is picked and goes on the draft. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadFromGalleryTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The device's media store holding videos 7 and 9 (newest first), each with a thumbnail (asked for as an image). */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        // Selection, arguments and sort order are ignored: the cursor always holds ids 7 then 9 in
        // its one _ID column.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(MediaStore.Video.Media._ID)).apply { addRow(arrayOf(7L)); addRow(arrayOf(9L)) }
        override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor {
            // Requests for anything but an image go through openAssetFile, which on a
            // ContentProvider ends in openFile below.
            if (!mimeTypeFilter.startsWith("image/")) return openAssetFile(uri, "r")!!
            val thumbnail = File(context!!.cacheDir, "thumb.png")
            // The thumbnail is an 8 by 8 dark grey PNG, written again on every request.
            thumbnail.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The descriptor covers the whole file, from offset 0 to its length.
            return AssetFileDescriptor(ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY), 0, thumbnail.length())
        }
        /** Each video's content: an eight-second MP4 (one H.263 track). */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val video = File(context!!.cacheDir, "gallery.mp4")
            // The resource is copied again on each call, over the same cache file.
            UploadFromGalleryTest::class.java.getResourceAsStream("eight-seconds.mp4")!!.use { input -> video.outputStream().use { input.copyTo(it) } }
            return ParcelFileDescriptor.open(video, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        // Every URI reports the same type.
        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * From VideoActivity's record screen: the upload button's word opens its upload sheet, which its close button
     * (a cross) closes; opened again, it lists the gallery; the video picked there, its circle then unlike the others',
     * trimmed in the trim dialog, goes on the draft, and the preview opens.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aGalleryVideoPickedOnTheRecordScreenIsTrimmedOntoTheDraft() {
        // Registers Gallery under MediaStore.AUTHORITY, so the app's media store queries reach it.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        newMember()
        // The permissions are granted before the activity starts, so the record screen opens with
        // them already held.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        try {
            val record = activity.recordScreen()
            // the button's word, under which the 60s/15s strip runs
            val upload = record.requireView().findViewById<View>(R.id.btnUpload).findViewById<View>(R.id.viewImageWithText_text)
            fun sheet() = record.childFragmentManager.findFragmentByTag("ViewUploadBottomSheet")?.view
            // the record screen's close button and the sheet's show the cross the other close buttons show; the sheet's closes it
            fun ImageView.cross() = (drawable as BitmapDrawable).bitmap.sameAs(BitmapFactory.decodeResource(activity.resources, R.drawable.ic_consumer_close))
            // The record screen's own close button shows the cross.
            assertTrue(record.requireView().findViewById<ImageView>(R.id.ivClose).cross())
            // Touching the word opens the sheet, which is then found by its fragment tag.
            touchAsSeen(upload)
            untilDone { sheet() != null }
            val close = sheet()!!.findViewById<ImageView>(R.id.ivClose)
            assertTrue(close.cross())
            tapAsSeen(close)
            // Tapping the sheet's cross removes it.
            waitFor("the sheet to close") { sheet() == null }

            // Opened a second time, the sheet lists the gallery's two videos.
            touchAsSeen(upload)
            fun circle(position: Int) = sheet()?.findViewById<RecyclerView>(R.id.rvVideos)?.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(R.id.ivCheck)
            untilDone { circle(0) != null && circle(1) != null }
            // Picks the first listed video, which must enable Next.
            tapAsSeen(circle(0)!!)
            untilDone { sheet()!!.findViewById<View>(R.id.btnNext).isEnabled }
            // the picked video's circle differs from the unpicked one's
            fun middle(view: ImageView) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.run { getPixel(width / 2, height / 2) }
            untilDone { middle(circle(0)!!) != middle(circle(1)!!) }
            assertNotEquals(middle(circle(1)!!), middle(circle(0)!!))
            sheet()!!.findViewById<View>(R.id.btnNext).performClick()

            // The trim dialog is a child of the upload sheet, found by its tag in the sheet's own
            // fragment manager.
            fun trim() = record.childFragmentManager.findFragmentByTag("ViewUploadBottomSheet")!!.childFragmentManager.findFragmentByTag("EditVideoDialog")?.view
            untilDone { trim() != null }
            // the trimmer's player measures the video as its clock runs
            val trimmer = trim()!!.findViewById<VideoTrimmerView>(R.id.trimmerView)
            // Each check advances the main looper 10 ms, so the trimmer's player runs until it
            // reports an end.
            untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); trimmer.endMs > 0 }
            // The end matches the bundled video's eight seconds.
            assertEquals(8000L, trimmer.endMs)
            trim()!!.findViewById<View>(R.id.btnNext).performClick()

            // The preview is the primary fragment of the activity's navigation host.
            fun preview() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as? PreviewFragment
            untilDone { preview()?.view != null }
            // The draft's merged path points at the trimmed file.
            val trimmed = File(record.viewModel.draftLiveData.value!!.videoDraft!!.mergedVideoPath!!)
            assertTrue(trimmed.name.startsWith("trimmedVideo_"))
            // The trimmed file's size is checked to the byte.
            assertEquals(794L, trimmed.length())
        } finally {
            // Runs even when an assertion fails, so no activity outlives the test.
            VideoListScreenTest.closeActivities()
        }
    }

    @Test
    fun aGalleryVideoIsListedWithItsLengthPickedAndSavedOnTheDraft() {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")
        // Gives video 7 a duration of 125000 ms, reached through its media store URI; video 9 gets
        // none.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000")

        val viewModel = UploadVideoViewModel(context)
        // Waits until the first video's duration text is filled.
        untilDone { viewModel.videos.value?.firstOrNull()?.durationString?.isNotEmpty() == true }
        // Nine is picked, then seven; only the later pick stays selected.
        viewModel.selectVideo(9)
        viewModel.selectVideo(7)

        // The order is the cursor's: 7 before 9.
        assertEquals(listOf(7L, 9L), viewModel.videos.value!!.map { it.id })
        // 125000 ms is 125 s, shown as 02:05.
        assertEquals("02:05", viewModel.selectedVideo.value!!.durationString)
        assertEquals(listOf(true, false), viewModel.videos.value!!.map { it.isSelected })

        val database = DatabaseHolder(context).database
        val interactor = RecordVideoInteractor(context, database, SurprisePreferences(context))
        val record = RecordVideoViewModel("draft-3", interactor)
        record.initDraft(null, null)
        record.draftLiveData.observeForever { }
        untilDone { record.draftLiveData.value?.videoDraft != null }
        // The content URI string is saved as given.
        record.saveUploadedVideo(viewModel.selectedVideo.value!!.contentUri.toString())
        untilDone { record.draftLiveData.value?.videoDraft?.mergedVideoPath != null }

        // The merged path is the content URI of video 7 itself, not a copied file.
        assertEquals(seven.toString(), onMain { interactor.getRecordVideoDraft() }.mergedVideoPath)
        // This test opens its own database, so it closes it too.
        database.close()
    }
}
