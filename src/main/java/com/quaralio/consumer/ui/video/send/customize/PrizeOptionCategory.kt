/*
 * Reads a prize option's category through its sticker's prize.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.prize.options.PrizeOption
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeCategory

/**
 * The non-null assertion throws a NullPointerException when the option has no sticker.
 */
internal val optionCategory: (PrizeOption) -> PrizeCategory
  get() = { it: PrizeOption -> it.sticker!!.prize.category }
