package com.quaralio.consumer.ui.video.send.customize

import app.video.surprise.send.QueryPrize

// Extracted from CustomizeSurpriseViewModel: SearchPrizes
class SearchPrizesAction(
   private val viewModel: CustomizeSurpriseViewModel,
   private val query: String
) {
   fun run() {
      // The picked group, else the loaded ones; with no group selected, or no groups loaded yet,
      // the search runs under "All".
      val group = (viewModel.prizeGroups.value ?: viewModel.groupLiveData.value)?.firstOrNull { it.isSelected }?.name ?: "All"
      viewModel.categoryFilter.value = QueryPrize(group, query)
   }
}
