/*
 * Tests picking a gallery video for the record draft. gallery() installs a media store provider
 * and gives video 7 a duration of 125000 ms, which shows as 02:05. Video 9 has no duration
 * registered and shows 00:00. The sheet test lists both rows and checks that Next stays disabled
 * until the first row's check is tapped; it then expects the trim dialog to open with video 7's
 * content URI. The model test selects 9 and then 7, expects only the last pick to stay selected,
 * and saves its content URI as the draft's merged path.
 */
package com.quaralio.lite_android.ui.video.upload

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.video.picker.edit.VideoEditDialog
import app.video.picker.list.GalleryVideoListItem
import app.video.picker.list.VideoPickerAdapter
import com.quaralio.R
import com.quaralio.consumer.ui.video.upload.UploadFromGalleryTest
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** Uploading a video from the gallery: listed with its length, picked, and put on the record draft. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadVideoTest {
    init {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
    }

    private val context = RuntimeEnvironment.getApplication()

    private val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")

    /** The device's media store: videos 7 (2:05) and 9, newest first. */
    private fun gallery() {
        Robolectric.setupContentProvider(UploadFromGalleryTest.Gallery::class.java, MediaStore.AUTHORITY)
        // The duration is registered for video 7's URI only, so video 9 is listed without one.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000")
    }

    @Test
    fun theUploadSheetListsTheGalleryAndOpensThePickedVideoToTrim() {
        gallery()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = VideoUploadBottomSheet()
        sheet.show(activity.supportFragmentManager, "upload")
        // Running pending transactions makes the sheet's view exist before requireView below.
        activity.supportFragmentManager.executePendingTransactions()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvVideos)
        val adapter = list.adapter as VideoPickerAdapter
        // the gallery's thumbnails are decoded natively, which takes a while on a busy machine
        awaitMain(60_000) { adapter.currentList.map { (it as GalleryVideoListItem).durationString } == listOf("02:05", "00:00") }
        // A measure and a layout at 1080 by 1920 let the RecyclerView bind rows, because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // If the first row is not there, the failure message reports how many children were laid
        // out.
        val first = checkNotNull(list.findViewHolderForAdapterPosition(0)) { "rows laid out: ${list.childCount}" }.itemView
        assertEquals("02:05", first.findViewById<TextView>(R.id.tvDuration).text.toString())
        val next = sheet.requireView().findViewById<Button>(R.id.btnNext)
        assertEquals(false, next.isEnabled)

        first.findViewById<ImageView>(R.id.ivCheck).performClick()
        // Next becomes enabled only after the check is tapped, and possibly not at once, so the
        // state is polled.
        awaitMain { next.isEnabled }
        next.performClick()
        // The trim dialog is added to the sheet's child fragment manager, and running its pending
        // transactions lets the tag lookup find it.
        sheet.childFragmentManager.executePendingTransactions()
        val trim = sheet.childFragmentManager.findFragmentByTag("EditVideoDialog") as VideoEditDialog
        assertEquals(seven, trim.requireArguments().getParcelable<Uri>("content_uri"))
    }

    @Test
    fun aGalleryVideoIsPickedAndSavedOnTheDraft() {
        gallery()

        val upload = UploadVideoViewModel(context)
        awaitMain { upload.videos.value?.firstOrNull()?.durationString?.isNotEmpty() == true }
        upload.selectVideo(9)
        upload.selectVideo(7)
        // Picking 9 and then 7 leaves the list ordered 7 then 9, so the order does not follow the
        // order of the picks.
        assertEquals(listOf(7L, 9L), upload.videos.value!!.map { it.id })
        // Selection is single: the earlier pick of 9 is cleared when 7 is picked.
        assertEquals(listOf(true, false), upload.videos.value!!.map { it.selected })
        assertEquals("02:05", upload.selectedVideo.value!!.durationString)

        val session = LiteFeedSession("ben@northwind.example")
        // The record model is built here from the session's draft dao and a config data source
        // over its API and preferences, instead of being resolved from Koin.
        val record = VideoRecordViewModel(RecordVideoInteractor(context, session.database.recordVideoDraftDao(),
            AppConfigDataSourceImpl(session.api(), session.preferences)))
        record.recordDraftLiveData.observeForever { }
        record.createDraft()
        awaitMain { record.recordDraftLiveData.value != null }
        // The content URI's string is passed as it is, and the last assertion expects that same
        // string as mergedVideoPath.
        record.saveUploadedVideo(upload.selectedVideo.value!!.contentUri.toString())
        awaitMain { record.recordDraftLiveData.value!!.mergedVideoPath != null }
        assertEquals(seven.toString(), record.recordDraftLiveData.value!!.mergedVideoPath)
    }
}
