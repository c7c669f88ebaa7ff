/*
 * Exposes the repository's drafts as LiveData, with the flow running on the IO dispatcher, and
 * runs draft deletion in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.surprise.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.ui.video.send.draft.DeleteDraftCoroutine
import d.a.b.a.a.videocover.VideoCoverRepository
import app.surprise.draft.model.DraftHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SurpriseViewModel(
  private val interactor: DraftRepository,
  val sendSurpriseInteractor: VideoCoverRepository
) : ViewModel() {
  val items: LiveData<List<DraftHolder>> = interactor.getDrafts().flowOn(Dispatchers.IO).asLiveData()

  fun deleteDraft(draftId: String) {
    // Builds a DeleteDraftCoroutine from this ViewModel and the id, then invokes it.
    viewModelScope.launch { DeleteDraftCoroutine(this@SurpriseViewModel, draftId)() }
  }
}
