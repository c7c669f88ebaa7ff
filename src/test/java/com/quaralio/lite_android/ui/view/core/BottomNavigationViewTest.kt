/*
 * Checks BottomNavigationView's tab selection. The listener callbacks are wired in init, and each
 * call is recorded so the tests can tell selecting apart from reselecting. Tabs are tapped by
 * performClick on their ImageViews. The filled or outlined icon of a tab is read back through the
 * drawable's resource id. The second test saves the bar's state, passes it through a Parcel and
 * restores it into a new bar, then checks the selection and that no callback fired.
 */
package com.quaralio.lite_android.ui.view.core

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.widget.ImageView
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lite app's bottom bar: a tap selects a tab and tells the screen, a second tap reselects. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val bar = BottomNavigationView(activity, null).also { activity.setContentView(it) }
    /**
     * Each onActionSelected call, as the action paired with its restoreState flag.
     */
    private val selected = mutableListOf<Pair<BottomNavigationAction, Boolean>>()
    private var reselected = 0

    init {
        bar.onActionSelected = { action, restoreState -> selected += action to restoreState }
        bar.onActionReselected = { reselected++ }
    }

    /**
     * Robolectric's shadow reports which drawable resource the ImageView's drawable was created
     * from.
     */
    private fun icon(id: Int) = shadowOf((bar.findViewById<ImageView>(id)).drawable).createdFromResId

    @Test
    fun tappingATabSelectsItAndSwapsTheIcons() {
        // A new bar starts on FEED, with the home icon filled.
        assertEquals(BottomNavigationAction.FEED, bar.selectedAction)
        assertEquals(R.drawable.lite_ic_home_filled, icon(R.id.ivHome))

        bar.findViewById<ImageView>(R.id.ivGoals).performClick()

        // A tap on another tab reports it once, with restoreState true.
        assertEquals(listOf(BottomNavigationAction.GOALS to true), selected)
        assertEquals(BottomNavigationAction.GOALS, bar.selectedAction)
        assertEquals(R.drawable.lite_ic_goals_filled, icon(R.id.ivGoals))
        assertEquals(R.drawable.lite_ic_home_outlined, icon(R.id.ivHome))

        // The selected tab again: only the reselect callback.
        bar.findViewById<ImageView>(R.id.ivGoals).performClick()
        assertEquals(1, selected.size)
        assertEquals(1, reselected)
    }

    @Test
    fun theSelectionSurvivesSavedStateAndAnUnknownIdFallsBackToTheFeed() {
        // setSelection takes a tab's view id; ivNominate maps to NOMINATES.
        bar.setSelection(R.id.ivNominate)
        val states = SparseArray<Parcelable>()
        // saveHierarchyState stores state only for views that have an id, keyed by that id.
        bar.id = 7
        bar.saveHierarchyState(states)
        // Through a parcel, as the system keeps it.
        val parcel = Parcel.obtain()
        // Writing the SavedState out and reading it back through CREATOR checks that the selection
        // survives parceling.
        states[7].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        states.put(7, BottomNavigationView.SavedState.CREATOR.createFromParcel(parcel))

        // The new bar gets the same id so that restoreHierarchyState finds the stored entry.
        val restored = BottomNavigationView(activity, null).also { it.id = 7 }
        restored.restoreHierarchyState(states)
        assertEquals(BottomNavigationAction.NOMINATES, restored.selectedAction)
        // Restoring tells no listener.
        assertEquals(emptyList<Any>(), selected)

        // divider is not a tab, so the selection falls back to FEED.
        restored.setSelection(R.id.divider)
        assertEquals(BottomNavigationAction.FEED, restored.selectedAction)
    }
}
