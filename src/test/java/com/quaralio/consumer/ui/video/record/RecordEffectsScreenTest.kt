package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import com.quaralio.R
import com.quaralio.consumer.ui.video.preview.PreviewFragment
import com.quaralio.consumer.ui.video.preview.effect_picker.VideoEffectsPickerFragment
import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.CustomFilters
import com.quaralio.consumer.ui.video.send.send_to.SendToFragment
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.recordScreen
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.consumer.watch.untilDone
import com.quaralio.consumer.watch.waitFor
import d.a.b.a.a.videocover.VideoCoverRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Job 1 from VideoActivity's record screen: an effect picked in the effect picker that the button's word opens shows
 * its icon on the button; it, the flash and the zoom reach the camera, and the clip recorded carries the effect onto the
 * draft, which the preview's "next" keeps for the send (job 4).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class RecordEffectsScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    private val backend = newMember()

    @Test
    fun anEffectPickedWithFlashAndZoomReachesTheCameraAndTheRecordedDraft() {
        shadowOf(backend.context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        val record = activity.recordScreen()
        val screen = record.requireView()
        val camera = screen.findViewById<CameraView>(R.id.cameraView)

        // the button's word, under which the 60s/15s strip runs
        val effectsButton = screen.findViewById<ImageWithText>(R.id.videoEffectsButton)
        touchAsSeen(effectsButton.findViewById(R.id.viewImageWithText_text))
        fun picker() = record.childFragmentManager.findFragmentByTag("EffectPickerDialogFragment")
        waitFor("the effect picker") { picker()?.view != null }
        fun effects() = picker()!!.childFragmentManager.fragments.filterIsInstance<VideoEffectsPickerFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.videoEffectsRv)?.findViewHolderForAdapterPosition(1)
        untilDone { effects() != null }
        tapAsSeen(effects()!!.itemView)
        untilDone { CustomFilters.PIXELATE.filterClass.isInstance(camera.filter) }
        tapAsSeen(picker()!!.requireView().findViewById(R.id.cancelButton))
        shadowOf(Looper.getMainLooper()).idle()
        // the button shows the effect's own icon
        val icon = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_pixelate).run { getPixel(width / 2, height / 2) }
        fun iconShown() = (effectsButton.image.drawable as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, false)?.run { getPixel(width / 2, height / 2) }
        untilDone { iconShown() == icon }
        assertEquals(icon, iconShown())

        screen.findViewById<View>(R.id.btnFlash).performClick()
        assertEquals(Flash.TORCH, camera.flash)

        // the record button held for four seconds and dragged up over the zoom area, then let go
        val button = screen.findViewById<View>(R.id.btnRecord)
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 0f, -button.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.zoom > 0f)
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, -button.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btnSave).performClick()

        fun shown() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
        untilDone { (shown() as? PreviewFragment)?.getViewModel()?.recordDraftLiveData?.value?.videoDraft?.mergedVideoPath != null }
        val recorded = onMain { KoinContextHandler.get().get<RecordVideoInteractor>().run { setDraftId(record.draftId); getRecordVideoDraft() } }.effectData
        assertEquals(listOf("pixelate"), recorded.map { it.key })
        // job 4: the preview's "next" keeps the effect with the surprise to send
        shown()!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        fun sent() = onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(record.draftId); getUploadState() } }
        untilDone { shown() is SendToFragment && sent() != null }
        assertEquals(recorded, sent()!!.effectData)
    }
}
