package com.quaralio.lite_android.ui.video.record

import video.clip.PeriodsListAdapter
import app.client.main.features.video.record.view.RecordingTimeListItem

class PeriodClickHandler(val adapter: PeriodsListAdapter) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        // position must be a non-null Number whose adapter item is a RecordingTimeListItem, or a cast
        // throws.
        val id = (position as Number).toInt()
        val item = adapter.currentList[id]
        adapter.onClick((item as RecordingTimeListItem).time)
    }
}
