package app.surprise.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import d.a.b.a.a.videocover.VideoCoverRepository
import app.surprise.draft.model.DraftHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class SurpriseViewModel(
  private val interactor: DraftRepository,
  private val sendSurpriseInteractor: VideoCoverRepository
) : ViewModel() {
  /**
   * Drafts are collected on the IO dispatcher. Collection runs only while the LiveData is
   * observed.
   */
  val items: LiveData<List<DraftHolder>> = interactor.getDrafts().flowOn(Dispatchers.IO).asLiveData()
}
