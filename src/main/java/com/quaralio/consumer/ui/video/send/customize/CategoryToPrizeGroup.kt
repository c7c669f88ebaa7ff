/*
 * Turns a prize category into a prize group, ignoring the index argument.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.video.surprise.send.PrizeGroup
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeCategory

/**
 * A null category name becomes an empty string, and the third argument is always false.
 */
internal val toPrizeGroup: (index: Int, category: PrizeCategory) -> PrizeGroup
  get() = { _: Int, category: PrizeCategory ->
    PrizeGroup(category.id, category.name ?: "", false) }
