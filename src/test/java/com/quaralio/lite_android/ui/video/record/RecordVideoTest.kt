/*
 * Exercises recording a reaction at two levels: the record view model and its interactor resolved
 * from Koin, and the record sheet shown on the app activity. The model tests create a draft, load
 * the MISSION hints and pass clips to processVideo. Its success or failure callback sets a local
 * flag that the waits poll, and the draft is then read from the LiveData or straight from the
 * interactor. The screen test holds the record button for four seconds, saves, and expects the
 * preview to open, checking the button's centre pixels before and after.
 */
package com.quaralio.lite_android.ui.video.record

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.quaralio.R
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.video.preview.PreviewFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import video.clip.VideoClip

/** Recording a reaction: the recorded clips merged onto the record draft, with the config's hints; on the record screen, by its buttons. */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {
    init {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Property initialisers and init blocks run in declaration order, so Koin is loaded, then the
     * session signs in, and only then are the interactor and the model resolved below.
     */
    private val session = LiteFeedSession("ben@northwind.example") // signs in: the app's Koin reads its session
    private val interactor = get(RecordVideoInteractor::class.java)
    private val viewModel = get(VideoRecordViewModel::class.java) // from videoModule

    /**
     * Each clip is 2000 ms long, with the given bytes written to its own cache file, so the merge
     * result can be told apart by its content.
     */
    private fun clip(name: String, bytes: ByteArray) =
        VideoClip(2000, File(context.cacheDir, name).apply { writeBytes(bytes) }.absolutePath)

    @Test
    fun recordedClipsAreMergedOntoTheDraft() {
        viewModel.recordDraftLiveData.observeForever { }
        viewModel.createDraft()
        // The draft has to exist before hints are loaded and clips are processed, because the
        // steps below update that draft.
        awaitMain { viewModel.recordDraftLiveData.value != null }
        viewModel.loadReactionHints(ReactionParentType.MISSION)
        awaitMain { viewModel.reactionHints.value != null }
        // Exactly one hint is expected for the MISSION origin.
        assertEquals(listOf("Say thanks!"), viewModel.reactionHints.value)

        val clips = listOf(clip("a.mp4", byteArrayOf(1, 2, 3)), clip("b.mp4", byteArrayOf(4, 5)))
        var merged = false
        // The arguments are the clips, 30000 as the max time, true as the front flag (checked as
        // isFront below), then the success and failure callbacks.
        viewModel.processVideo(clips, 30_000, true, { merged = true }, { })
        // The wait also requires maxTime to be 30000, so the draft read next is the updated one
        // and not one that the callback alone would let through.
        awaitMain { merged && viewModel.recordDraftLiveData.value!!.maxTime == 30_000L }

        val draft = viewModel.recordDraftLiveData.value!!
        assertEquals(clips, draft.videoClips)
        assertEquals(true, draft.isFront)
        // the device stand-in's merge keeps the first clip
        assertArrayEquals(byteArrayOf(1, 2, 3), File(draft.mergedVideoPath).readBytes())
    }

    @Test
    fun aFailedMergeLeavesTheDraftWithoutAVideo() {
        viewModel.createDraft()
        // This test has no observer on the LiveData, so the draft is read through the interactor
        // instead.
        awaitMain { runBlocking { interactor.getRecordVideoDraft() } != null }
        var failed = false
        // Both paths point at files that do not exist, and the wait expects the failure callback.
        viewModel.processVideo(listOf(VideoClip(1000, "/missing.mp4"), VideoClip(1000, "/gone.mp4")), 15_000, false, { }, { failed = true })
        awaitMain { failed }
        // mergedVideoPath has to stay null after the failure, and the !! fails the test if the
        // draft itself is gone.
        assertNull(runBlocking { interactor.getRecordVideoDraft() }!!.mergedVideoPath)
    }

    /** The reaction's record sheet on LiteActivity, as My goals' "Record a reaction" opens it: its hint shows, the record button held four seconds records a clip, and Save opens the preview. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aClipHeldOnTheRecordButtonAndSavedOpensThePreview() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = LiteScreens.start().get()
        val sheet = VideoRecordBottomSheetFragment().apply { arguments = bundleOf("openedFromArg" to ReactionParentType.MISSION) }
        sheet.show(activity.supportFragmentManager, "record")
        // Both local functions look the destination up again on each call, since navigation
        // replaces it.
        fun shown() = (sheet.childFragmentManager.findFragmentById(R.id.record_video_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        fun screen() = shown()!!.requireView()
        LiteScreens.await { (shown() as? RecordVideoFragment)?.viewModel?.recordDraftLiveData?.value != null && screen().findViewById<View>(R.id.tv_hint)?.isShown == true }
        assertEquals("Say thanks!", screen().findViewById<TextView>(R.id.tv_hint).text.toString())

        val button = screen().findViewById<View>(R.id.btnRecord)
        assertTrue(button.isShown)
        // its centre is the record dot (red in the middle, clear at the corner), at rest and after a take
        fun dot() = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }.let { shot ->
            val center = button.findViewById<View>(R.id.center)
            shot.getPixel(center.left + center.width / 2, center.top + center.height / 2) == 0xFFE53935.toInt() && Color.alpha(shot.getPixel(center.left + 1, center.top + 1)) == 0
        }
        assertTrue("no dot at rest", dot())
        // Down and up share one downTime, so they form a single gesture. The up's event time is
        // taken after the four-second run.
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        LiteScreens.run(4000)
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        val save = screen().findViewById<View>(R.id.btnSave)
        LiteScreens.await { save.isShown }
        // The same pixel check after the take requires that recording leaves the centre as it was
        // at rest.
        assertTrue("no dot after a take", dot())
        save.performClick()
        LiteScreens.await { shown() is PreviewFragment }
    }
}
