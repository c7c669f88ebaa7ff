package com.quaralio.consumer.ui.video.send.customize

internal suspend fun CustomizeSurpriseViewModel.performGiftOption(giftId: Int, choice: String) {
  // A giftId of -1 skips the cost recalculation.
  if (giftId != -1) {
    // a missing option or prize still yields the text "null" for the chosen case
    val amount = extractGifts().find { item -> item.id == giftId }.run {
      // Other choices take prizeValue, which is null when no option matches.
      if (choice == "chosen") this?.sticker?.prize?.value.toString() else this?.prizeValue
    }
    calculateCost(amount)
  }
}
