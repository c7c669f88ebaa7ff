/*
 * Fills the shown gift options with the prizes of one group.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.video.surprise.send.PrizeGroup

// Extracted from CustomizeSurpriseViewModel: ShowPrizesForGroup
class ShowPrizesForGroupAction(
   private val viewModel: CustomizeSurpriseViewModel,
   private val group: PrizeGroup
) {
   fun run() {
      // The group named "All" gets every extracted gift; any other keeps gifts whose sticker's
      // prize category id equals the group id.
      viewModel.giftOptionsLive.value =
         if (group.name == "All")
            viewModel.extractGifts()
         else
            viewModel.extractGifts().filter { it.sticker?.prize?.category?.id == group.id }
   }
}
