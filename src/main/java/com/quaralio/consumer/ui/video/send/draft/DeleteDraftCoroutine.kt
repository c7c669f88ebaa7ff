/*
 * Wraps one suspending call that hands the stored draft id to the interactor's saveDraft.
 */
package com.quaralio.consumer.ui.video.send.draft

import app.surprise.draft.SurpriseViewModel

class DeleteDraftCoroutine(
    private val interactor: SurpriseViewModel,
    private val draftId: String
) {

    suspend operator fun invoke() {
        interactor.sendSurpriseInteractor.saveDraft(draftId)
    }

}
