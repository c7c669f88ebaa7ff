/*
 * A preview view model for sending a surprise. It passes its context, preview interactor and
 * profile source to BasePreviewViewModel, and overrides draft deletion to also involve the cover
 * repository and the recording interactor.
 */
package app.video.preview

import android.content.Context
import d.a.b.a.a.videocover.VideoCoverRepository
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.video.preview.BasePreviewViewModel
import com.quaralio.consumer.ui.video.preview.PreviewInteractor
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor

class SendSurprisePreviewViewModel(context: Context, interactor: PreviewInteractor,
                                   val sendSurpriseInteractor: VideoCoverRepository, val recordVideoInteractor: RecordVideoInteractor, profileDataSource: ProfileDataSource)
    : BasePreviewViewModel(context, interactor, profileDataSource) {

    /**
     * The same interactor object given to the base class, exposed as a public property.
     */
    val previewInteractor = interactor

    override fun deleteDraft(draftId: String) {
        // Three steps run in order for one draft id: select its cover, delete the draft, then hand
        // the id to the recording interactor.
        sendSurpriseInteractor.selectCover(draftId)
        previewInteractor.deleteDraft(draftId)
        recordVideoInteractor.setDraftId(draftId)
    }
}
