/*
 * Lets the user pick a recording length from a fixed list of periods and hides that list while
 * recording. Every selection goes through selectTime, which submits fresh items with one marked
 * selected, can scroll to it, and reports the time through onTimeSelected. The adapter's click
 * callback routes into the same method. selectedTime reads the choice back from the adapter's
 * current list, and setState switches the controls between the initial and recording looks.
 */
package com.quaralio.lite_android.ui.video.record.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import video.clip.PeriodsListAdapter
import app.client.main.features.video.record.view.PeriodsLayoutRunnable
import app.client.main.features.video.record.view.RecordingTimeListItem
import app.ui.bindings.invisible
import app.ui.bindings.visible
import com.quaralio.R
import kotlinx.android.synthetic.main.lite_view_record_time_picker.view.*

class RecordTimePickerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // These set the list order, with times in milliseconds. Every entry starts unselected, because
    // selection exists only in the items submitted to the adapter.
    @JvmField val periods = listOf(
        RecordingTimeListItem(60000L, "60s", false),
        RecordingTimeListItem(15000L, "15s", false),
    )

    // A click on a period comes back here with its time and always scrolls the list to it.
    @JvmField val periodsListAdapter = PeriodsListAdapter {
        selectTime(it, needScroll = true)
    }

    // Called after every selectTime call, even when the same time is picked again.
    var onTimeSelected: ((Long) -> Unit)? = null

    init {
        inflate(context, R.layout.lite_view_record_time_picker, this)
        // Posted, so the runnable runs later on the view's message queue rather than during
        // construction.
        periodsListView.post(PeriodsLayoutRunnable(this))
        setState(RecordState.INITIAL)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun selectTime(time: Long, needScroll: Boolean) {
        // Fresh items are built instead of changing the old ones. For example, selectTime(15000L,
        // ...) yields 60s unselected and 15s selected.
        val items = periods.map { RecordingTimeListItem(it.time, it.periodText, it.time == time) }
        periodsListAdapter.submitList(items)

        if (needScroll) {
            // The submitted list may not be applied yet, so the position comes from the new items
            periodsListView.smoothScrollToPosition(items.indexOfFirst { it.selected })
        }

        onTimeSelected?.invoke(time)
    }

    // Returns 15000 when the adapter holds no selected item, as when no list has been submitted
    // yet.
    val selectedTime: Long
        get() = periodsListAdapter.currentList.filterIsInstance<RecordingTimeListItem>().firstOrNull { it.selected }?.time ?: 15000L

    fun setState(recordState: RecordState) {
        when (recordState) {
            RecordState.INITIAL -> {
                centerDot.visible()
                periodsListView.visible()
                // Scrolls to whichever item the adapter's current list marks as selected, not to
                // anything held in periods.
                periodsListView.smoothScrollToPosition(periodsListAdapter.currentList.filterIsInstance<RecordingTimeListItem>().indexOfFirst { it.selected })
                periodsListView.isEnabled = true
            }
            // Pause hides the controls too, so the period cannot be changed until the state
            // returns to INITIAL.
            RecordState.RECORDING, RecordState.PAUSE -> {
                hideControls()
            }
        }
    }

    // Hides the dot and the list and disables the list. setState(INITIAL) makes both visible again
    // and re-enables the list.
    fun hideControls() {
        centerDot.invisible()
        periodsListView.invisible()
        periodsListView.isEnabled = false
    }
}
