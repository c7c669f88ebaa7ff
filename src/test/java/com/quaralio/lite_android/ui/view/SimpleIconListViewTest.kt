/*
 * Checks how SimpleIconListView fills a row with overlapping avatars. layOut measures the row at
 * an exact size and lays it out, so that addFittingAvatars and addFittingItems can read its width.
 * Each later call replaces what the row showed before. With 40 px avatars, each offset from the
 * one before by 20 px, a 200 px row holds 9 slots: 8 avatars plus a counter for the remaining 4.
 */
package com.quaralio.lite_android.ui.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The row of nominated people: as many overlapping avatars as fit, the last slot counting the rest. */
@RunWith(RobolectricTestRunner::class)
class SimpleIconListViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val row = SimpleIconListView(activity, null)
    /**
     * Builds count entries named "P1", "P2" and so on, each with an empty first field and a null
     * third.
     */
    private fun people(count: Int) = (1..count).map { Triple("", "P$it", null) }

    /**
     * The height is fixed at 40, matching the avatar size passed to the add calls.
     */
    private fun layOut(width: Int) {
        row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, width, 40)
    }

    @Test
    fun avatarsThatDoNotFitAreCountedInTheLastSlot() {
        layOut(200)
        // 40 px avatars, each shifted by half: (200 - 40) / 20 + 1 = 9 slots.
        row.addFittingAvatars(people(12), 40, null, 2f)
        assertEquals(9, row.childCount)
        // Twelve people in nine slots: 8 ImageView avatars, and the ninth child counts the other
        // 4.
        assertEquals(8, row.children.count { it is ImageView })
        // The eighth avatar, at index 7, starts at 7 × 20 = 140 px.
        assertEquals(140, (row.getChildAt(7).layoutParams as android.widget.FrameLayout.LayoutParams).marginStart)

        row.addFittingAvatars(people(5), 40, null, 2f)
        // Five people fit in the nine slots, so the old children go, no counter is added and every
        // child is an avatar.
        assertEquals(5, row.children.count { it is ImageView })
        assertEquals(5, row.childCount)
    }

    @Test
    fun aRowWithRoomForOneSlotShowsOnlyTheCounter() {
        layOut(200)
        row.addFittingAvatars(people(12), 40, null, 2f)
        layOut(50)
        // (50 - 40) / 20 + 1 = 1 slot: the earlier avatars go, "+3" alone stays.
        row.addFittingItems(SimpleIconListView.MediatorImageList(people(3)), 40, null, 2f)
        assertEquals(1, row.childCount)
        // The lone counter sits at the start of the row with no margin.
        assertEquals(0, (row.getChildAt(0).layoutParams as android.widget.FrameLayout.LayoutParams).marginStart)
    }

    @Test
    fun nothingIsAddedBeforeTheRowHasAWidth() {
        // The row has not been laid out yet, so its width is 0 and no slot fits.
        row.addFittingAvatars(people(3), 40, null, 2f)
        assertEquals(0, row.childCount)
    }
}
