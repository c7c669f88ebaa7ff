/*
 * Property delegate for the adapter's prize list: after each assignment it passes the old and new
 * lists to the adapter's autoNotify with the "PAYLOAD" value and PrizeComparator.
 */
package com.quaralio.consumer.ui.melronia.adapters

import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PrizesChangeObserver(
    initialValue : List<DailyDrawingStickers>,
    private val adapter : DailyPrizesAdapter
) : ObservableProperty<List<DailyDrawingStickers>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<DailyDrawingStickers>, newValue: List<DailyDrawingStickers>) {
        with(adapter) { autoNotify(oldValue, newValue, "PAYLOAD", PrizeComparator) }
    }
}
