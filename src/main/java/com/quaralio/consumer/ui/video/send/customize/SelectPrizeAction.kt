/*
 * Marks the chosen prize option as selected in the shown gift options.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.prize.options.PrizeOption

// Extracted from CustomizeSurpriseViewModel: SelectPrize
class SelectPrizeAction(
   private val viewModel: CustomizeSurpriseViewModel,
   private val option: PrizeOption
) {
   fun run() {
      // While a non-empty search query is set, reselection works on the search results; otherwise
      // on the current gift list.
      val source = if (viewModel.categoryFilter.value != null && viewModel.categoryFilter.value?.query?.isNotEmpty()!!) viewModel.visibleStickers.value ?: emptyList() else viewModel.giftOptionsLive.value ?: emptyList()
      // Flags options whose id matches and replaces giftOptionsLive with the result.
      viewModel.giftOptionsLive.value = source.map { it.copy(isSelected = it.id == option.id) }
   }
}
