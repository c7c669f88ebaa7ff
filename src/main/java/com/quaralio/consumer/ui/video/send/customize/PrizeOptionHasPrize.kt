/*
 * Tests whether a prize option carries a prize, and treats a missing sticker as having none.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.prize.options.PrizeOption

internal val hasPrize: (PrizeOption) -> Boolean
  get() = { it: PrizeOption -> it.sticker?.prize != null }
