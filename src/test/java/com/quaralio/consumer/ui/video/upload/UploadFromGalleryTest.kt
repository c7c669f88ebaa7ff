package com.quaralio.consumer.ui.video.upload

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.database.DatabaseHolder
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.record.RecordVideoViewModel
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 3: the gallery's videos are listed with their length, one is picked and goes on the draft. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadFromGalleryTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The device's media store holding videos 7 and 9 (newest first), each with a thumbnail. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(MediaStore.Video.Media._ID)).apply { addRow(arrayOf(7L)); addRow(arrayOf(9L)) }
        override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor {
            val thumbnail = File(context!!.cacheDir, "thumb.png")
            thumbnail.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return AssetFileDescriptor(ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY), 0, thumbnail.length())
        }
        override fun getType(uri: Uri) = "video/mp4"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aGalleryVideoIsListedWithItsLengthPickedAndSavedOnTheDraft() {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val seven = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, seven), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000")

        val viewModel = UploadVideoViewModel(context)
        untilDone { viewModel.videos.value?.firstOrNull()?.durationString?.isNotEmpty() == true }
        viewModel.selectVideo(9)
        viewModel.selectVideo(7)

        assertEquals(listOf(7L, 9L), viewModel.videos.value!!.map { it.id })
        assertEquals("02:05", viewModel.selectedVideo.value!!.durationString)
        assertEquals(listOf(true, false), viewModel.videos.value!!.map { it.isSelected })

        val database = DatabaseHolder(context).database
        val interactor = RecordVideoInteractor(context, database, SurprisePreferences(context))
        val record = RecordVideoViewModel("draft-3", interactor)
        record.initDraft(null, null)
        record.draftLiveData.observeForever { }
        untilDone { record.draftLiveData.value?.videoDraft != null }
        record.saveUploadedVideo(viewModel.selectedVideo.value!!.contentUri.toString())
        untilDone { record.draftLiveData.value?.videoDraft?.mergedVideoPath != null }

        assertEquals(seven.toString(), onMain { interactor.getRecordVideoDraft() }.mergedVideoPath)
        database.close()
    }
}
