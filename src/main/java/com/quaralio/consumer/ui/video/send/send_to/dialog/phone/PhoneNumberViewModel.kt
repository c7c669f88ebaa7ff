/*
 * Sets a phone number as the receiver of the stored draft and exposes that draft as LiveData, with
 * both going through the repository passed in.
 */
package com.quaralio.consumer.ui.video.send.send_to.dialog.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.createPhoneReceiver
import app.draft.SurpriseDraft
import d.a.b.a.a.videocover.VideoCoverRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class PhoneNumberViewModel(
  val interactor: VideoCoverRepository,
) : ViewModel() {

  fun applyPhoneAsReceiver(phone: String, onDone: () -> Unit) {
    viewModelScope.launch {
      updateDraft { it.copy(receiverData = createPhoneReceiver(phone), isForYouPage = false) }
      // onDone runs only after the save returns, inside the same coroutine, so a caller that
      // leaves the screen from it does not cut the save short; it also runs when no draft was
      // stored.
      onDone()
    }
  }

  val surpriseDraftLiveData by lazy {
    // This is built on first read, and the repository flow is collected on the IO dispatcher.
    interactor.observeState().flowOn(Dispatchers.IO).asLiveData()
  }

  // Does nothing when there is no stored draft.
  private suspend fun updateDraft(function: suspend (SurpriseDraft) -> SurpriseDraft) = coroutineScope {
    interactor.getUploadState().let {
      if (it == null) return@let
      val new = function(it)
      interactor.saveState(new)
    }
  }
}
