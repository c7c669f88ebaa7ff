package com.quaralio.lite_android.ui.video.upload

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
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

    @Test
    fun aGalleryVideoIsPickedAndSavedOnTheDraft() {
        // the device's media store: videos 7 and 9, newest first
        Robolectric.setupContentProvider(UploadFromGalleryTest.Gallery::class.java, MediaStore.AUTHORITY)
        val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000")

        val upload = UploadVideoViewModel(context)
        awaitMain { upload.videos.value?.firstOrNull()?.durationString?.isNotEmpty() == true }
        upload.selectVideo(9)
        upload.selectVideo(7)
        assertEquals(listOf(7L, 9L), upload.videos.value!!.map { it.id })
        assertEquals(listOf(true, false), upload.videos.value!!.map { it.selected })
        assertEquals("02:05", upload.selectedVideo.value!!.durationString)

        val session = LiteFeedSession("ben@northwind.example")
        val record = VideoRecordViewModel(RecordVideoInteractor(context, session.database.recordVideoDraftDao(),
            AppConfigDataSourceImpl(session.api(), session.preferences)))
        record.recordDraftLiveData.observeForever { }
        record.createDraft()
        awaitMain { record.recordDraftLiveData.value != null }
        record.saveUploadedVideo(upload.selectedVideo.value!!.contentUri.toString())
        awaitMain { record.recordDraftLiveData.value!!.mergedVideoPath != null }
        assertEquals(seven.toString(), record.recordDraftLiveData.value!!.mergedVideoPath)
    }
}
