/*
 * Covers the video preview screen reached from the reaction record sheet. recorded() opens the
 * sheet on the app activity with camera and audio granted and waits for the record model's draft
 * and hints. It then passes one clip file straight to the record fragment's onVideoRecorded and
 * waits for navigation to the preview. One test checks that the preview's player is set to the
 * draft's merged video path. The other adds a GIF sticker and a text sticker, drags the text
 * sticker, presses the next button and checks the draft's final video bytes.
 */
package com.quaralio.lite_android.ui.video.preview

import android.Manifest
import android.widget.Button
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.ui.LiteScreens
import app.video.motion.model.StickerTextView
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyBottomSheetDialog
import com.quaralio.lite_android.ui.video.preview.text_edit.TextEditorDialog
import com.quaralio.lite_android.ui.video.preview.view.MotionView
import com.quaralio.lite_android.ui.video.record.RecordVideoFragment
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import com.quaralio.lite_android.ui.video.record.VideoRecordBottomSheetFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import video.clip.VideoClip

/**
 * A recorded reaction previewed, its merged video playing in the preview's player, with a GIF
 * sticker from Giphy, then finished onto the record draft.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the record nav host's primary navigation fragment. The cast throws if the sheet has
     * no fragment under that id, and null means no destination is primary yet.
     */
    private fun shown(sheet: VideoRecordBottomSheetFragment): Fragment? =
        (sheet.childFragmentManager.findFragmentById(R.id.record_video_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The record sheet, a recording made in it, and the preview it opens. */
    private fun recorded(): Pair<VideoRecordBottomSheetFragment, PreviewFragment> {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = LiteScreens.start().get()
        val sheet = VideoRecordBottomSheetFragment().apply { arguments = bundleOf("openedFromArg" to ReactionParentType.MISSION) }
        sheet.show(activity.supportFragmentManager, "record")
        // the draft made, and the reaction's hints from the app's settings shown (the preview is a reaction's by them)
        LiteScreens.await { (shown(sheet) as? RecordVideoFragment)?.viewModel?.let { it.recordDraftLiveData.value != null && !it.reactionHints.value.isNullOrEmpty() } == true }

        // Three arbitrary bytes are enough, because the later test compares the final file against
        // them byte for byte.
        val clip = File(context.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        (shown(sheet) as RecordVideoFragment).onVideoRecorded(listOf(VideoClip(3000, clip.absolutePath)), 15_000, false)
        // onVideoRecorded is called directly with one 3000 ms clip and 15000 as its second
        // argument, so no camera is involved. The wait covers whatever runs between that call and
        // the move to the preview.
        LiteScreens.await { shown(sheet) is PreviewFragment }
        return sheet to shown(sheet) as PreviewFragment
    }

    /** A tap as a user's: once the button shows, is enabled and has a size (its icon and word). */
    private fun tap(view: android.view.View) {
        // isShown is true only when the view is attached and it and all its ancestors are visible.
        // Width and height are set by layout, so the wait also covers a pending layout pass.
        LiteScreens.await { view.isShown && view.isEnabled && view.width > 0 && view.height > 0 }
        view.performClick()
    }

    @Test
    fun thePreviewPlaysTheMergedRecording() {
        val preview = recorded().second
        // The draft is read from the interactor resolved from Koin. The !! fails the test if there
        // is no draft or it has no merged path.
        val merged = runBlocking { get(RecordVideoInteractor::class.java).getRecordVideoDraft() }!!.mergedVideoPath!!
        // The lambda yields null until the playback container fragment, its view, the PlayerView
        // and its player all exist.
        val player = { preview.childFragmentManager.findFragmentById(R.id.videoPlaybackContainer)?.view?.findViewById<PlayerView>(R.id.fullscreenVideoView)?.player }
        LiteScreens.await { player()?.currentMediaItem != null }
        // File.toUri gives a file URI, so equality means the player was given the merged file
        // rather than some other source.
        assertEquals(File(merged).toUri(), player()!!.currentMediaItem!!.playbackProperties!!.uri)
        assertTrue(player()!!.playWhenReady)
    }

    @Test
    fun aRecordingWithAStickerIsFinishedOntoTheDraft() {
        val (sheet, preview) = recorded()
        assertEquals("Post", preview.requireView().findViewById<Button>(R.id.btnNext).text) // a reaction: the config has hints for it

        tap(preview.requireView().findViewById(R.id.btnStickers))
        // Each poll looks the dialog up by its tag again and counts a missing dialog or list as
        // zero rows, until at least one sticker row is bound.
        LiteScreens.await { (preview.childFragmentManager.findFragmentByTag("stickers") as GiphyBottomSheetDialog?)?.view?.findViewById<RecyclerView>(R.id.rvStickers)?.childCount ?: 0 > 0 }
        val stickers = (preview.childFragmentManager.findFragmentByTag("stickers") as GiphyBottomSheetDialog).requireView().findViewById<RecyclerView>(R.id.rvStickers)
        // Clicking the first row adds its GIF to the MotionView, which the next wait sees as
        // exactly one entity.
        stickers.getChildAt(0).performClick()
        LiteScreens.await { preview.requireView().findViewById<MotionView>(R.id.motionView).entities.size == 1 }

        // a text sticker from the text editor, then dragged: a touch on it selects it, the move carries it
        tap(preview.requireView().findViewById(R.id.btnText))
        // The text editor is found as the most recently shown dialog, and the cast fails if some
        // other dialog was shown last.
        val editor = ShadowDialog.getLatestDialog() as TextEditorDialog
        val input = editor.findViewById<EditText>(R.id.etInput)!!
        LiteScreens.await { input.measuredWidth > 0 } // it wraps lines at its width
        input.setText("Well done")
        editor.findViewById<android.view.View>(R.id.btnDone)!!.performClick()
        val motion = preview.requireView().findViewById<MotionView>(R.id.motionView)
        LiteScreens.await { motion.entities.size == 2 }
        // The text sticker is the second and last entity, and it is checked for its type before it
        // is touched.
        val text = motion.entities.last()
        assertTrue(text is StickerTextView)
        // A down event at (1, 1) in the sticker view's own coordinates selects it without moving
        // it.
        text.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(text, motion.selectedEntity)
        // x is read after the selection, so the check below measures only the drag.
        val x = text.view.x
        // The drag goes to the MotionView: down at x 5000, moves to 5010 and 5050, up at 5050. The
        // net 50 px is what the assertion expects, with 0.5 px allowed for float error.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
            .forEach { (action, dx) -> motion.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5000f + dx, 5000f, 0)) }
        assertEquals(x + 50f, text.view.x, 0.5f)

        preview.requireView().findViewById<Button>(R.id.btnNext).performClick()
        // Pressing next ends with the sheet gone, and the wait accepts it being either detached or
        // no longer added.
        LiteScreens.await { sheet.isDetached || !sheet.isAdded }
        // The draft is read only after the sheet has gone, so finalVideoPath is taken once
        // finishing has run.
        val draft = runBlocking { get(RecordVideoInteractor::class.java).getRecordVideoDraft() }!!
        assertArrayEquals(byteArrayOf(7, 8, 9), File(draft.finalVideoPath).readBytes()) // the EpMedia stand-in keeps the video as it is
    }
}
