/*
 * Marks one prize group as selected by rebuilding the loaded groups and publishing them to
 * prizeGroups.
 */
package com.quaralio.consumer.ui.video.send.customize

import androidx.lifecycle.MutableLiveData
import app.video.surprise.send.PrizeGroup

// Extracted from CustomizeSurpriseViewModel: SelectCategory
class SelectCategoryAction(
   private val viewModel: CustomizeSurpriseViewModel,
   private val category: PrizeGroup
) {
   /**
    * Each group is flagged by id match and all others cleared; with no groups loaded, an empty
    * list is published.
    */
   fun run() {
      (viewModel.prizeGroups as MutableLiveData<List<PrizeGroup>>).value =
         viewModel.groupLiveData.value?.map { it.copy(isSelected = it.id == category.id)  } ?: emptyList()
   }
}
