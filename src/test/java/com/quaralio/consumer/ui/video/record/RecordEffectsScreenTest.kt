package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * From VideoActivity's record screen: an effect picked in the effect picker that the button's word opens shows
 * its icon on the button, told apart from another effect's, and the picker's cancel (a cross) closes it; it, the flash
 * and the zoom reach the camera. After a clip, Discard's and Save's words take their taps: a clip dropped, then one
 * recorded carries the effect onto the draft, which the preview (its back an arrow) keeps for the send by its "next".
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
        // black down to its foot, where the hidden bottom bar leaves room (the window's white showed there)
        val foot = activity.window.decorView.run { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width / 2, height - 1) }
        assertEquals(Color.BLACK, foot)

        val effectsButton = screen.findViewById<ImageWithText>(R.id.videoEffectsButton)
        fun picker() = record.childFragmentManager.findFragmentByTag("EffectPickerDialogFragment")
        /** The colour drawn in the middle of [view]: a white cross or arrow there, nothing on a bare ring. */
        fun middle(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.run { getPixel(width / 2, height / 2) }
        fun iconShown() = (effectsButton.image.drawable as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, false)?.run { getPixel(width / 2, height / 2) }
        /** Picks the effect at [position] in the picker the button's word opens; gives the colour the button then shows, [drawable]'s. */
        fun pick(position: Int, filter: CustomFilters, drawable: Int): Int {
            // the button's word, under which the 60s/15s strip runs
            touchAsSeen(effectsButton.findViewById(R.id.viewImageWithText_text))
            waitFor("the effect picker") { picker()?.view != null }
            fun effects() = picker()!!.childFragmentManager.fragments.filterIsInstance<VideoEffectsPickerFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.videoEffectsRv)?.findViewHolderForAdapterPosition(position)
            untilDone { effects() != null }
            // the camera shows above the picker's panel as it was, and through the panel, which darkens it (#CC000000)
            val window = activity.window.decorView
            val under = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            val seen = under.copy(Bitmap.Config.ARGB_8888, true).also { (picker() as DialogFragment).requireDialog().window!!.decorView.draw(Canvas(it)) }
            val panel = picker()!!.requireView().findViewById<View>(R.id.viewPager2).parent as View
            val top = IntArray(2).also { panel.getLocationOnScreen(it) }[1]
            assertEquals(under.getPixel(window.width / 2, top / 2), seen.getPixel(window.width / 2, top / 2))
            val x = window.width / 2; val y = top + panel.height - 10
            assertEquals(ColorUtils.compositeColors(0xCC000000.toInt(), under.getPixel(x, y)), seen.getPixel(x, y))
            // the tab strip shows the dark panel too (it was the theme's white), its label white on it
            val tabs = picker()!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
            val (sx, sy) = IntArray(2).also { tabs.getLocationOnScreen(it) }.let { it[0] + 2 to it[1] + 2 }
            assertEquals(ColorUtils.compositeColors(0xCC000000.toInt(), under.getPixel(sx, sy)), seen.getPixel(sx, sy))
            assertTrue(ColorUtils.calculateContrast(tabs.getTabAt(0)!!.view.children.filterIsInstance<TextView>().first().currentTextColor, seen.getPixel(sx, sy)) >= 4.5)
            tapAsSeen(effects()!!.itemView)
            untilDone { filter.filterClass.isInstance(camera.filter) }
            // the picker's cancel shows its cross, white on the dark sheet
            val cancel = picker()!!.requireView().findViewById<View>(R.id.cancelButton)
            assertEquals(Color.WHITE, middle(cancel))
            tapAsSeen(cancel)
            untilDone { picker() == null }
            // the button shows the effect's own icon
            val icon = BitmapFactory.decodeResource(activity.resources, drawable).run { getPixel(width / 2, height / 2) }
            untilDone { iconShown() == icon }
            assertEquals(icon, iconShown())
            return icon
        }
        val pixelate = pick(1, CustomFilters.PIXELATE, R.drawable.ic_pixelate)
        val wave = pick(2, CustomFilters.WAVE, R.drawable.ic_wave)
        // told apart at a glance: more unlike than alike (CIE76 distance of 50 or more)
        val lab = { color: Int -> DoubleArray(3).also { ColorUtils.colorToLAB(color, it) } }
        assertTrue(ColorUtils.distanceEuclidean(lab(pixelate), lab(wave)) >= 50)

        screen.findViewById<View>(R.id.btnFlash).performClick()
        assertEquals(Flash.TORCH, camera.flash)

        // a clip recorded (the record button held for four seconds), then dropped by Discard's word, asked first
        val button = screen.findViewById<View>(R.id.btnRecord)
        var down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        fun word(text: String) = ArrayList<View>().also { screen.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text.toString() == text }
        // the two stand level, each on its side of the screen
        assertEquals(word("Save").top, word("Remove").top)
        touchAsSeen(word("Remove"))
        waitFor("Delete the last clip?") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        tapAsSeen(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        untilDone { screen.findViewById<View>(R.id.btnUpload).isShown }

        // the record button held for four seconds and dragged up over the zoom area, then let go; Save's word takes the clip on
        down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 0f, -button.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.zoom > 0f)
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, -button.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        touchAsSeen(word("Save"))

        fun shown() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
        untilDone { (shown() as? PreviewFragment)?.getViewModel()?.recordDraftLiveData?.value?.videoDraft?.mergedVideoPath != null }
        val recorded = onMain { KoinContextHandler.get().get<RecordVideoInteractor>().run { setDraftId(record.draftId); getRecordVideoDraft() } }.effectData
        assertEquals(listOf("wave"), recorded.map { it.key })
        // the preview's back shows its arrow, white over the video
        val back = shown()!!.requireView().findViewById<View>(R.id.btnBack)
        assertTrue(back.isShown)
        assertEquals(Color.WHITE, middle(back))
        // the preview's "next" keeps the effect with the surprise to send
        shown()!!.requireView().findViewById<View>(R.id.btnNext).performClick()
        fun sent() = onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(record.draftId); getUploadState() } }
        untilDone { shown() is SendToFragment && sent() != null }
        assertEquals(recorded, sent()!!.effectData)
    }
}
