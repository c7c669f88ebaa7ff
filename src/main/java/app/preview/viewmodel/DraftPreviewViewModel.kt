/*
 * A preview view model for drafts that keeps the base preview behaviour and deletes a draft by
 * passing its id straight to the preview interactor.
 */
package app.preview.viewmodel

import android.content.Context
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.video.preview.BasePreviewViewModel
import com.quaralio.consumer.ui.video.preview.PreviewInteractor

class DraftPreviewViewModel(
    context: Context,
    val previewInteractor: PreviewInteractor,
    profileDataSource: ProfileDataSource
) : BasePreviewViewModel(context, previewInteractor, profileDataSource) {

    override fun deleteDraft(draftId: String) {
        previewInteractor.deleteDraft(draftId)
    }
}
