package com.quaralio.consumer.ui.video.send.customize

import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import com.quaralio.consumer.utils.FileUtils

// Extracted from CustomizeSurpriseViewModel: SelectFirstCover
class SelectFirstCoverAction(
   private val viewModel: CustomizeSurpriseViewModel,
   private val covers: List<VideoCoverListItem>
) {
   suspend fun run() {
      // Does nothing without a saved upload state or without any covers.
      viewModel.interactor.getUploadState() ?: return
      if (covers.isEmpty()) return
      // The first cover's bitmap becomes the cover file, and the frame position resets to 0 to
      // match it.
      val file = FileUtils.saveBitmapToFile(viewModel.appContext, covers[0].bitmap)
      // A change like the screen's others, so that what the screen saved meanwhile (premium, prize, payment) stays.
      viewModel.updateDraft { it.copy(coverUri = file.toString(), framePosition = 0L) }
   }
}
