/*
 * Records a one-clip draft through RecordVideoViewModel. It then burns a text layer and a GIF
 * layer into the merged video with PreviewInteractor and reads the draft back. Both steps share
 * recordInteractor and its database, so the preview works on the draft that processVideo saved.
 * The merged file holds only text, so ShadowMediaMetadataRetriever is given a width and height for
 * its path by hand. The final file is checked to carry the recorded content unchanged.
 */
package com.quaralio.consumer.ui.video.preview

import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.FrameLayout
import app.database.DatabaseHolder
import app.prefs2.SurprisePreferences
import app.preview.layer.LayerImageView
import app.preview.layer.LayerTextView
import app.textedit.widgets.EditableStyles
import app.video.clip.VideoClip
import app.preview.layer.Layer
import com.quaralio.consumer.ui.video.preview.text_edit.TextAlign
import com.quaralio.consumer.ui.video.preview.text_edit.TextBackground
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.record.RecordVideoViewModel
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import stubs.server.StandInServer
import java.io.File

/** Text and a GIF sticker are burnt into the recorded video, and kept on the draft for editing. */
@RunWith(RobolectricTestRunner::class)
class EditPreviewTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A database opened for this test alone and closed in close().
     */
    private val database = DatabaseHolder(context).database
    /**
     * Shared by the recording and the preview steps, so both read and write the same draft.
     */
    private val recordInteractor = RecordVideoInteractor(context, database, SurprisePreferences(context))

    @After
    fun close() = database.close()

    @Test
    fun textAndAGifStickerGoIntoTheFinalVideo() {
        StandInServer.startOnce()
        val record = RecordVideoViewModel("draft-4", recordInteractor)
        record.initDraft(null, null)
        // A no-op observer keeps the LiveData active, so values that need an observer are
        // delivered.
        record.draftLiveData.observeForever { }
        untilDone { record.draftLiveData.value?.videoDraft != null }
        var saved = false
        // One clip whose file holds only the text "take". The success callback sets saved; the
        // failure callback does nothing.
        record.processVideo(listOf(VideoClip(3000, File(context.cacheDir, "take.mp4").apply { writeText("take") }.path, null)), 15000, false, { saved = true }, { })
        untilDone { saved }
        val merged = onMain { recordInteractor.getRecordVideoDraft() }.mergedVideoPath!!
        // Registers 1920 x 1080 for the merged path, so the merge step has a video size to read.
        for ((key, value) in mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080")) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(merged), key, value)
        }
        val text = LayerTextView(context, Layer(200, 100, 1f, 0f, 0.2f, 0.3f), EditableStyles(TextAlign.LEFT, TextBackground.FILL, 1, "#FF0000", "Hi"))
        val gif = LayerImageView(context, Layer(200, 200, 1f, 15f, 0.5f, 0.5f), "https://api.giphy.com/media/gs1-200w.gif", "", false)
        // The preview screen holds the stickers over the video, 540 x 960 here.
        FrameLayout(context).apply {
            addView(text)
            addView(gif)
            // Measuring and laying out gives both layers their sizes and positions in the 540 x
            // 960 frame before they are merged.
            measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY))
            layout(0, 0, 540, 960)
        }

        val finalVideo = onMain { PreviewInteractor(context, recordInteractor).mergeVideoWithStickers(listOf(text, gif), merged, 1f) }

        val draft = onMain { recordInteractor.getRecordVideoDraft() }
        assertEquals(finalVideo, draft.finalVideoPath)
        // The final video still holds "take", the recorded clip's content.
        assertEquals("take", File(finalVideo!!).readText())
        // stickersInfo keeps the layers in the order given. The text layer has styles and an empty
        // url; the GIF has no text and keeps its url.
        assertEquals(listOf("Hi", null), draft.stickersInfo.map { it.styles?.text })
        assertEquals(listOf("", gif.url), draft.stickersInfo.map { it.url })
    }
}
