/*
 * Lists the three visibility modes for a video draft and saves the one the user picks. The
 * repository's state flow is collected on the IO dispatcher and exposed as LiveData. Each draft it
 * emits is mapped to a fresh copy of MODES, with an item selected when its id equals the draft's
 * privateMode. applyMode reads the latest cached draft, so it does nothing until that LiveData has
 * been observed and has emitted.
 */
package com.quaralio.consumer.ui.video.send.who_can_view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import d.a.b.a.a.videocover.VideoCoverRepository
import app.ui.send.whocanview.WhoCanViewListItem
import com.quaralio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WhoCanViewViewModel(val interactor: VideoCoverRepository) : ViewModel() {
    companion object {
        val MODES = listOf(
            WhoCanViewListItem(R.string.public_string, R.string.anyone_on_surprise_com, "among_all", false),
            WhoCanViewListItem(R.string.friends, R.string.followers_that_follow_back, "among_friends", false),
            WhoCanViewListItem(R.string.private_string, R.string.visible_only_you_and_recipient, "direct", false),
        )
    }

    private val surpriseDraftLiveData by lazy {
        interactor.observeState().flowOn(Dispatchers.IO).asLiveData()
    }

    // Marks the mode that matches the draft's current private mode as selected
    val privateModeLiveData by lazy {
        surpriseDraftLiveData.switchMap { surpriseDraft ->
            liveData {
                // A null draft leaves every item unselected; a privateMode equal to the second
                // entry's id selects only the friends item.
                emit(MODES.map { WhoCanViewListItem(it.id, it.subtitle, it.key, it.id == surpriseDraft?.privateMode) })
            }
        }
    }

    fun applyMode(privateMode: Int, onApplied: () -> Unit = {}) {
        viewModelScope.launch {
            // Only a draft that is present is copied and saved, so onApplied never runs when no
            // value has arrived yet.
            surpriseDraftLiveData.value?.copy(privateMode = privateMode)?.let {
                interactor.saveState(it)
                onApplied()
            }
        }
    }
}
