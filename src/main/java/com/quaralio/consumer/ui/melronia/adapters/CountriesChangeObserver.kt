/*
 * Property delegate for the adapter's country list: after each assignment it hands the old and new
 * lists to the adapter's autoNotify, matching items with CountryIdComparator.
 */
package com.quaralio.consumer.ui.melronia.adapters

import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CountriesChangeObserver(
    initialValue: List<CountryDailyDrawingTimeData>,
    private val adapter: DailyDrawingCountriesAdapter,
) : ObservableProperty<List<CountryDailyDrawingTimeData>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<CountryDailyDrawingTimeData>,
        newValue: List<CountryDailyDrawingTimeData>
    ) {
        // autoNotify is reached through with(adapter), since it is a member of the adapter's
        // DiffDispatcher interface and needs the adapter as receiver.
        with(adapter) { autoNotify(oldValue, newValue, compare = CountryIdComparator) }
    }
}
