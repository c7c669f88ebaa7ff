/*
 * Shows a scrollable list of recording lengths, 60s and 15s, and marks the one matching the chosen
 * time. selectTime rebuilds the list from periods with the chosen item flagged, submits it to the
 * adapter, optionally scrolls to it and reports the time through onTimeSelected. The adapter's
 * click callback routes back into selectTime. setState shows and enables the picker only in
 * INITIAL, and hides and disables it for both RECORDING and PAUSE.
 */
package com.quaralio.consumer.ui.video.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.media.invisible
import app.media.visible
import app.video.clip.PeriodsAdapter
import app.video.clip.record.RecordingTimeListItem
import app.video.clip.record.TimePickerRunnable
import com.quaralio.R
import com.quaralio.consumer.ui.view.CircleOutlineImageView

class RecordTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var onTimeSelected: ((Long) -> Unit)? = null

    val periods: List<RecordingTimeListItem> = listOf(
        RecordingTimeListItem(60000, "60s", false),
        RecordingTimeListItem(15000, "15s", false)
    )

    val periodsListAdapter: PeriodsAdapter = PeriodsAdapter { time ->
        selectTime(time)
    }

    /**
     * Reads the flag from the adapter's current list. When nothing is selected, for example before
     * the first selectTime, it falls back to 15000 ms, the 15s entry.
     */
    val selectedTime: Long
        get() = periodsListAdapter.currentList.firstOrNull { it.selected }?.time ?: 15000


    init {
        inflate(context, R.layout.view_record_time_picker, this)
        findViewById<RecyclerView>(R.id.periodsListView).post(
            TimePickerRunnable(this)
        )
        setState(RecordState.INITIAL)
    }

    fun selectTime(time: Long, needScroll: Boolean = true) {
        // Each period is copied with its selected flag set only where its time equals the
        // argument. A time matching no period therefore leaves every item unselected.
        val newList: List<RecordingTimeListItem> = periods.map {
            RecordingTimeListItem(
                it.time,
                it.periodText,
                it.time == time
            )
        }
        periodsListAdapter.submitList(newList)
        if (needScroll) {
            val periodsListView = findViewById<RecyclerView>(R.id.periodsListView)
            periodsListView.smoothScrollToPosition(
                newList.indexOfFirst { it.selected }
            )
        }
        onTimeSelected?.invoke(time)
    }

    fun setState(recordState: RecordState) {
        when (recordState) {
            RecordState.INITIAL -> {
                findViewById<CircleOutlineImageView>(R.id.centerDot).visible()
                findViewById<RecyclerView>(R.id.periodsListView).also {
                    it.visible()
                    // Re-centres the list on the last selected item when the view returns to the
                    // initial state.
                    it.smoothScrollToPosition(
                        periodsListAdapter.currentList.indexOfFirst { it.selected }
                    )
                    it.isEnabled = true
                }
            }
            RecordState.RECORDING, RecordState.PAUSE -> setRecordingMode()
        }
    }

    fun setRecordingMode() {
        findViewById<CircleOutlineImageView>(R.id.centerDot).invisible()
        findViewById<RecyclerView>(R.id.periodsListView).also {
            it.invisible()
            it.isEnabled = false
        }
    }

}
