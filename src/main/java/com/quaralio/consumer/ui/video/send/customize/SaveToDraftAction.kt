package com.quaralio.consumer.ui.video.send.customize

// Extracted from CustomizeSurpriseViewModel: SaveToDraft
class SaveToDraftAction(
   private val viewModel: CustomizeSurpriseViewModel
) {
   suspend fun run() {
      // Only clears the interactor cache, run through actions.from.
      viewModel.actions.from {
         viewModel.interactor.clearCache()
      }
   }
}
