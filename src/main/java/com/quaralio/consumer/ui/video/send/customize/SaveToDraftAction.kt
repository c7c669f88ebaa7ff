package com.quaralio.consumer.ui.video.send.customize

// Extracted from CustomizeSurpriseViewModel: SaveToDraft
class SaveToDraftAction(
   private val viewModel: CustomizeSurpriseViewModel
) {
   suspend fun run() {
      // Only clears the interactor cache, run through actions.runAction.
      viewModel.actions.runAction {
         viewModel.interactor.clearCache()
      }
   }
}
