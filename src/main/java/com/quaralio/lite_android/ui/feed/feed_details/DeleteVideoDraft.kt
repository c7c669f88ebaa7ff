/*
 * Suspending helper that asks the view model's record-video interactor to delete its draft.
 */
package com.quaralio.lite_android.ui.feed.feed_details

suspend fun deleteVideoDraft(viewModel: FeedDetailsViewModelImpl) {
    viewModel.recordVideoInteractor.deleteRecordVideoDraft()
}
