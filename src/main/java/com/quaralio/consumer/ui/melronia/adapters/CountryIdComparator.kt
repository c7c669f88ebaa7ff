/*
 * Treats two country entries as the same item when their ids match, whatever their other fields.
 */
package com.quaralio.consumer.ui.melronia.adapters

import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData

internal val CountryIdComparator = { old: CountryDailyDrawingTimeData, new: CountryDailyDrawingTimeData -> old.id == new.id }
