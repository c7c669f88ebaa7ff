/*
 * Checks ImagesGridView's taps and its count label. show sets the items and registers
 * onItemClicked, which records the tapped item. It then idles the main looper every 20 ms until
 * onViewInflated fires or 10 seconds pass. The tests show that a tap counts only once an item's
 * picture has loaded, and that it opens the item belonging to the tapped picture. The picture is a
 * drawable resource copied into the cache directory, so each item has a real file URI to load.
 */
package com.quaralio.lite_android.ui.view.feed

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.quaralio.R
import com.quaralio.lite_android.io.enums.GridContentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A post's pictures: a tap on a loaded picture opens that item. */
@RunWith(RobolectricTestRunner::class)
class ImagesGridViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val grid = ImagesGridView(activity, null).also { activity.setContentView(it) }

    /**
     * The file is written when the test class is constructed, before any item refers to it.
     */
    private val picture = File(activity.cacheDir, "picture.png").apply {
        activity.resources.openRawResource(R.drawable.lite_ic_activity_loader_0).use { input -> outputStream().use { input.copyTo(it) } }
    }
    /**
     * Every item reported by onItemClicked, in click order.
     */
    private val opened = mutableListOf<ImagesGridView.GridItem>()

    /** Shows the items and waits until the last one's picture has loaded or failed. */
    private fun show(vararg items: ImagesGridView.GridItem) {
        var loaded = false
        grid.onItemClicked = ImagesGridView.OnItemClickListener { item, _ -> opened += item }
        // Set before setItems, so the first load is not missed.
        grid.onViewInflated = { loaded = true }
        grid.setItems(items.toList())
        // Before the picture has loaded a tap finds no item.
        grid.getChildAt(items.size - 1).performClick()
        // Idling on each turn lets loading results that were posted to the main thread run. The
        // deadline stops the wait if nothing ever loads.
        val deadline = System.currentTimeMillis() + 10000
        while (!loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTapOnALoadedPictureOpensItsItem() {
        val item = ImagesGridView.GridItem(7L, Uri.fromFile(picture).toString(), GridContentType.PHOTO)
        show(item)
        // The picture has loaded by now, so this tap opens the item.
        grid.getChildAt(0).performClick()

        // Only this tap counts; the tap made inside show before loading added nothing.
        assertEquals(listOf(item), opened)
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById<View>(R.id.imageView).visibility)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theCountOfPicturesLeftOutIsTwentyFourSp() {
        // Six items produce a "+2" label for the pictures that are left out.
        grid.setItems((1L..6L).map { ImagesGridView.GridItem(it, Uri.fromFile(picture).toString(), GridContentType.PHOTO) })
        val label = grid.children.filterIsInstance<TextView>().first { it.text.toString() == "+2" }

        // 24 sp at xxhdpi, converted to pixels, with a tolerance of half a pixel.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, activity.resources.displayMetrics)
        assertEquals(expected, label.textSize, 0.5f)
    }

    /** The pictures load in any order: a tap opens the tapped picture's item, not the one at its place in the load order. */
    @Test
    fun aTapOpensTheTappedPicturesItemWhateverLoadedFirst() {
        // This file never exists, so this item's picture never loads.
        val missing = ImagesGridView.GridItem(1L, Uri.fromFile(File(activity.cacheDir, "missing.png")).toString(), GridContentType.PHOTO)
        val video = ImagesGridView.GridItem(2L, Uri.fromFile(picture).toString(), GridContentType.VIDEO)
        show(missing, video)
        // Tapping the picture that never loaded opens nothing, so only the video is recorded.
        grid.getChildAt(0).performClick() // never loaded
        grid.getChildAt(1).performClick()

        assertEquals(listOf(video), opened)
    }
}
