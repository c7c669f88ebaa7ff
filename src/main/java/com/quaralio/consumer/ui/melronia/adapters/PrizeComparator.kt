/*
 * Treats two prize stickers as the same item only when equals reports them equal.
 */
package com.quaralio.consumer.ui.melronia.adapters

import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers

internal val PrizeComparator = {old : DailyDrawingStickers, new: DailyDrawingStickers -> old == new }
