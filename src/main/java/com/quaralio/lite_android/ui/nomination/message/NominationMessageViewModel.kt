/*
 * Backs the nomination message screen by exposing the user's profile, the prize values, the
 * recorded video draft and the typed message as LiveData, and by turning clicks into navigation
 * through a NominationMessageViewModel2 that serves as the navigator. Repository and interactor
 * flows run on Dispatchers.Default and reach the screen through asLiveData. The message, the
 * switch, the selected index and the draft are gathered into a NominateAction by nominate. The
 * video draft is deleted when deleteVideoDraft is called, and again when the model is cleared.
 */
package com.quaralio.lite_android.ui.nomination.message

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import app.dialog.confirm.BaseScreen
import app.ui.livedata.SingleLiveEvent
import app.nomination.NominateAction
import app.nomination.SelectionListener
import app.nomination.message.ActionToVideoPlayFragment
import app.nomination.message.NominationMessageToVideoRecordArgs
import app.nomination.message.NominationMessageViewModel2
import app.data.dto.RecordVideoDraft
import app.data.response.PrizeValue
import app.nomination.usecase.NominationTemplateProvider
import app.profile.data.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * isKeyboardVisible is not stored; it only feeds keyboardHidden.
 */
class NominationMessageViewModel(
    isKeyboardVisible: LiveData<Boolean>,
    private val getPrizeValuesInteractor: NominationTemplateProvider,
    private val recordVideoInteractor: RecordVideoInteractor,
    private val getMyProfileInteractor: ProfileRepository,
) : BaseViewModel() {

    /**
     * Written only by reactionSelectionListener and read by nominate, so the NominateAction
     * carries the last index passed to onSelect.
     */
    var selectedIndex: Int = 0

    private val screen = NominationMessageViewModel2()
    /**
     * The navigator is the same screen object whose eventLiveData clearEventRunnable resets.
     */
    override val navigator: BaseScreen get() = screen

    /**
     * Kept apart from viewModelScope, because viewModelScope is cancelled when the model is
     * cleared and so could not run the deletion launched in onCleared.
     */
    val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)
    var mentionSuggestions = setOf<MentionSuggest>()

    private val _prizeValues = MutableLiveData<List<PrizeValue>>()
    val prizeValues: LiveData<List<PrizeValue>> = _prizeValues

    /**
     * filterNotNull drops null profiles, so profile never holds null but has no value until a
     * profile is emitted.
     */
    val profile: LiveData<Profile> =
        getMyProfileInteractor.observeProfile().filterNotNull().flowOn(Dispatchers.Default).asLiveData()

    val mentionQuery: MutableLiveData<String> = MutableLiveData()
    /** The guaranteed-prize switch and the message, both bound two-way; send shows once there is a message. */
    val switchChecked = MutableLiveData(false)
    val messageText = MutableLiveData<String>()
    /**
     * Blank text, such as spaces only, hides send; until messageText gets its first value the map
     * emits nothing, so sendVisible has no value.
     */
    val sendVisible: LiveData<Boolean> = messageText.map { it.isNotBlank() }
    val isSending: MutableLiveData<Boolean> = MutableLiveData()
    val keyboardHidden = isKeyboardVisible.map { !it }

    /**
     * The value is null until the draft flow emits, which is why playVideoRunnable reads it with
     * safe calls.
     */
    val recordVideoDraft: LiveData<RecordVideoDraft> =
        recordVideoInteractor.draftFlow.flowOn(Dispatchers.Default).asLiveData()

    val reactionSelectionListener = object : SelectionListener {
        override fun onSelect(index: Int) {
            // The picked chip's prize amount, as ChipSelectionListener hands it on; 0 until the first selection.
            selectedIndex = index
        }
    }

    val onCancelClick = Runnable { navigateBack() }

    /** The screen confirms before the recorded video is deleted ([deleteVideoDraft]). */
    val videoDraftEvents = VideoDraftEvents()
    /**
     * This only posts a one-off event; nothing is deleted until deleteVideoDraft runs.
     */
    val onRemoveVideoClick = Runnable { videoDraftEvents.deleteRequested.value = Unit }

    class VideoDraftEvents {
        val deleteRequested = SingleLiveEvent<Unit>()
    }

    val upgradeToPremiumRunnable = Runnable {
        navigate(ActionOnlyNavDirections(R.id.action_nominationMessageFragment_to_upgradeToPremiumDialog))
    }

    val openVideoRecordRunnable = Runnable {
        navigate(NominationMessageToVideoRecordArgs(openedFromArg = ReactionParentType.NONE))
    }

    val playVideoRunnable = Runnable {
        // With no draft or no finalVideoPath, videoUri is null, and the navigation still happens
        // with a null uri.
        val videoUri = recordVideoDraft.value?.finalVideoPath?.toUri()
        val actionPlayVideo = ActionToVideoPlayFragment(videoUri, null)
        navigate(actionPlayVideo)
    }

    /**
     * Setting null stops LiveData from replaying the last screen event to an observer that
     * subscribes later.
     */
    val clearEventRunnable = Runnable { screen.eventLiveData.value = null }

    override fun onCleared() {
        coroutineScope.launch {
            recordVideoInteractor.deleteRecordVideoDraft()
        }
    }

    fun deleteVideoDraft() {
        viewModelScope.launch {
            recordVideoInteractor.deleteRecordVideoDraft()
        }
    }

    /** The send button's nomination: the message and its mentions, the switch, the picked prize and the video draft. */
    fun nominate(message: String, mentions: List<Pair<MentionSuggest, String>>) = NominateAction(
        message,
        switchChecked.value == true,
        selectedIndex,
        mentions.map { it.first }.toSet(),
        recordVideoDraft.value
    )

    /**
     * The result is assigned on viewModelScope's main dispatcher, so setting value directly is
     * allowed; prizeValues stays unset until the call returns.
     */
    fun requestPrizeValues() {
        viewModelScope.launch {
            _prizeValues.value = getPrizeValuesInteractor.getNominationTemplates()
        }
    }
}
