/*
 * Turns a clicked list position into that row's recording time and forwards it to the adapter's
 * onClick handler; the row must be a RecordingTimeListItem.
 */
package com.quaralio.consumer.ui.video.record

import app.video.clip.PeriodsAdapter
import app.video.clip.record.RecordingTimeListItem

class PeriodItemClickCallback(private val listAdapter: PeriodsAdapter) : (Int) -> kotlin.Unit {
    override fun invoke(position: Int) {
        listAdapter.onClick.invoke((listAdapter.currentList[position] as RecordingTimeListItem).time)
    }
}
