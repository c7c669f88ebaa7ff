/*
 * Loads cover frames for the video once.
 */
package com.quaralio.consumer.ui.video.send.customize

// Extracted from CustomizeSurpriseViewModel: TakeFrames
class TakeFramesAction(
   private val viewModel: CustomizeSurpriseViewModel
) {
   suspend fun run() {
      // A null or empty list lets loading run; otherwise existing covers are kept.
      if (viewModel.coverItemsLive.value?.isNotEmpty() == true)
         return
      viewModel.coverItemsLive.value = viewModel.interactor.loadCoverItems(10)
   }
}
