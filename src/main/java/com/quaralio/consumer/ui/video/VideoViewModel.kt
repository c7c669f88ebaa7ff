/*
 * Holds the screen state for the video feature: it loads remote config and an Apple Music token at
 * start-up, resolves deep links into navigation states, gates actions behind login, and sends
 * recorded drafts as a story or a surprise. A send always selects a cover first, reads its upload
 * state, sets the processing flag and publishes the cover. Only then does it upload media and post
 * the request. Success drops the draft and emits the new feed instance id. Failure posts a
 * DraftState so the draft can be reopened. Progress, the cover being sent and the resulting feed
 * instance id reach the UI through LiveData fields.
 */
package com.quaralio.consumer.ui.video

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.adapter.ItemLiveData
import app.provider.ValueProvider
import app.common.createResult
import app.network.auth.action.AlreadyReceiverAction
import app.network.auth.action.AuthAction
import app.network.auth.action.AuthRequiredAction
import app.network.auth.action.ClearSessionAction
import app.network.auth.action.LogoutAction
import app.model.config.AppConfig
import app.model.request.SendStoryRequestBody
import app.common.postNavigation
import app.shared.core.postValueThenClear
import app.prefs2.SurprisePreferences
import app.feature.common.ErrorSource
import app.feature.common.Result2
import app.draft.SurpriseDraft
import app.shared.core.storage.draft.toSendSurpriseRequestBody
import app.common.toAdditionalData
import com.quaralio.consumer.ui.chart_list.data_source.AppleTokenDataSource
import app.feed.state.FeedService
import app.video.state.AuthState
import app.video.state.ClearState
import app.video.state.CoverImageData
import app.video.state.DraftState
import app.video.state.LogoutState
import app.video.state.ReceivedState
import app.video.state.ResetState
import app.video.state.ToggleState
import app.video.state.VideoState
import app.video.edit.VideoAudioMerger
import app.moderation.interactor.ModerationInteractor
import d.a.b.a.a.videocover.VideoCoverRepository
import com.quaralio.R
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.extensions.saveVideoToDevice
import com.quaralio.consumer.io.deep_link.DeepLinkManager
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.utils.FileUtils
import com.quaralio.consumer.utils.postErrorMessage
import kotlinx.coroutines.launch
import java.io.File

class VideoViewModel(
    private val context: Context,
    val dataSource: FeedService,
    private val profileDataSource: ProfileDataSource,
    private val preferenceProvider: SurprisePreferences,
    private val sendSurpriseInteractor: VideoCoverRepository,
    private val deepLinkManager: DeepLinkManager,
    private val appleTokenDataSource: AppleTokenDataSource,
    private val moderationInteractor: ModerationInteractor
) : ViewModel(), ErrorSource, ValueProvider<VideoState> {

    /**
     * Holds the action that requireLogin deferred because no consumer token was present; nothing
     * in this class runs or clears it.
     */
    @JvmField
    var pendingAction: (() -> Unit)? = null
    /**
     * Receives exceptions for the ErrorSource contract; postErrorMessage reports config and token
     * failures from the init block.
     */
    override val errors = MutableLiveData<Exception>()

    override val source: ItemLiveData<VideoState> = ItemLiveData()
    val actionLiveData = ActionLiveData()
    /**
     * Send progress: 0 is idle, 1 to 99 is in flight, and onSurpriseSent sets 100 and then 0 at
     * the end.
     */
    val progress = MutableLiveData<Int>(0)
    /**
     * Cover of the draft currently being sent; clearSentSurprise resets it to null.
     */
    val surpriseResult = MutableLiveData<CoverImageData>()
    val configLiveData = MutableLiveData<AppConfig>()
    /**
     * Carries the feed instance id of a successfully sent story or surprise.
     */
    val feedInstanceIdLiveData = MutableLiveData<Int>()

    /**
     * Three independent coroutines run here, so config, country update and token fetch may finish
     * in any order.
     */
    init {

        //получаем данные из конфига
        viewModelScope.launch {
            val response = createResult {
                moderationInteractor.getConfig()
            }
            when (response) {
                is Result2.Success -> {
                    // Both the inner data and feedConfig are dereferenced with !!, so a success
                    // response must carry them.
                    val config = response.data.data!!
                    preferenceProvider.preferences.edit().putInt("report_reason_id", config.defaultReasonId).apply()
                    preferenceProvider.preferences.edit().putString("mention_symbol", config.mentionSymbol).apply()
                    // The config values are persisted under fixed keys before configLiveData is
                    // posted, so observers of the config can already read them from preferences.
                    preferenceProvider.preferences.edit {
                        putInt("feed_offset", config.feedConfig!!.offset)
                    }
                    preferenceProvider.preferences.edit {
                        putInt("feed_page_size", config.feedConfig!!.pageSize)
                    }
                    configLiveData.postValue(config)
                }
                is Result2.Failure -> {
                    postErrorMessage(response.message)
                }
            }
        }
        //обновление кода страны из профиля
        viewModelScope.launch {
            //проверка залогинен ли пользователь
            if (preferenceProvider.isLoggedIn) {
                // The country code is refreshed only for a logged-in user; otherwise this
                // coroutine does nothing.
                profileDataSource.updateProfileCountryIso()
            }
        }
        //получение токена AppleMusic
        viewModelScope.launch {
            val response = createResult {
                appleTokenDataSource.getAppleMusicToken()
            }
            when (response) {
                is Result2.Success -> {
                    // The token may be null here, and putString with a null value removes the key.
                    preferenceProvider.preferences.edit().putString("APPLE_MUSIC_TOKEN", response.data?.token).apply()
                }
                is Result2.Failure -> {
                    postErrorMessage(response.message)
                }
            }
        }
    }

    /**
     * Maps a deep-link action to a navigation state and posts it through the also block. The
     * AuthRequiredAction branch and the else branch return early, so they post nothing here.
     */
    private fun navigateAfterDeepLink(action: AuthAction) {
        when (action) {
            is LogoutAction -> {
                LogoutState(action.afterLogoutAction)
            }
            is AuthRequiredAction -> {
                // After login, a current user who is the surprise's receiver is re-routed by a
                // recursive call with AlreadyReceiverAction, which posts ReceivedState. Any other
                // user gets no navigation from this branch.
                requireLogin(action.authData, "open_surprise") {
                    val currentUserId = preferenceProvider.userId
                    val fi = action.authData.publicFeedInstance
                    if (currentUserId == fi?.surprise?.receiverUser?.id) {
                        navigateAfterDeepLink(AlreadyReceiverAction(action.authData.publicFeedInstance!!.id))
                    }
                }
                return
            }
            is ClearSessionAction -> ToggleState(action.clearCache)
            is AlreadyReceiverAction -> ReceivedState(action.feedInstanceId)
            else -> return
        }.also {
            postNavigation(it)
        }
    }

    /**
     * Invokes the callback once, for the first draft still flagged as processing. Covers without a
     * draft are filtered out, and when none is processing the callback is never called.
     */
    fun checkUnsentSurprise(callback: (draftId: String, coverUri: String, isPrizeValid: Boolean, isForYouPage: Boolean) -> Unit) {
        viewModelScope.launch {
            sendSurpriseInteractor
                .loadCovers()
                .map { it.surpriseDraft }
                .filterNotNull()
                .firstOrNull { it.isProcessing }
                ?.let { callback(it.id, it.coverUri, it.isPrizeValid, it.isForYouPage) }
        }
    }

    fun deleteFailedSurprise(draftId: String) {
        viewModelScope.launch {
            deleteDraft(draftId)
        }
    }

    /**
     * Re-sends an existing draft with a null attachment, so nothing is uploaded. As in
     * uploadSurpriseVideo, it returns silently when no upload state exists after selecting the
     * cover.
     */
    fun forwardSurprise(feedId: String) {
        viewModelScope.launch {
            sendSurpriseInteractor.selectCover(feedId)
            val uploadState = sendSurpriseInteractor.getUploadState() ?: return@launch

            // put back processing flag
            sendSurpriseInteractor.saveState(uploadState.copy(isProcessing = true))
            surpriseResult.postValue(CoverImageData(uploadState.coverUri, uploadState.isForYouPage))

            // setValue is used, which works because viewModelScope runs on the main dispatcher.
            progress.value = 1

            val sendSurpriseRequestBody = uploadState.toSendSurpriseRequestBody(null)
            when (val result = dataSource.fetchSurprise(sendSurpriseRequestBody)) {
                is Result2.Success -> {
                    deleteDraft(feedId)
                    onSurpriseSent(result.data.feedInstanceId)
                }
                is Result2.Failure -> {
                    // On failure the draft is kept, and DraftState lets the UI reopen it under the
                    // same id.
                    Log.e("fatal", result.message)
                    postNavigation(DraftState(feedId, uploadState.coverUri, uploadState.isPrizeValid,
                                              uploadState.isForYouPage))
                }
            }
        }
    }

    fun handleDeepLink(link: String) {
        viewModelScope.launch {
            deepLinkManager.handleDeepLink(link)?.let { navigateAfterDeepLink(it) }
        }
    }

    fun logout(action: AuthAction) {
        viewModelScope.launch {
            profileDataSource.logout(true)
            navigateAfterDeepLink(action)
        }
    }

    /**
     * ResetState is posted only when a token is present; otherwise it waits in pendingAction.
     */
    fun onMyProfileSelected(authData: AuthData?, fromOpened: String) {
        requireLogin(authData, fromOpened) {
            postNavigation(ResetState.INSTANCE)
        }
    }

    fun onTreasureChestSelected(authData: AuthData?, fromOpened: String) {
        requireLogin(authData, fromOpened) {
            postNavigation(ClearState.INSTANCE)
        }
    }

    fun openRecordVideoFragment() {
        viewModelScope.launch {
            // Throws an AssertionError carrying the pending-video string when any cover's draft is
            // processing. A cover with no draft counts as not processing.
            actionLiveData.from {
                val hasProcessingCovers = sendSurpriseInteractor
                    .loadCovers()
                    .map { it.surpriseDraft?.isProcessing ?: false }
                    .any { it }
                if (hasProcessingCovers)
                    throw AssertionError(context.getString(R.string.you_have_one_pending_video))
            }
        }
    }

    /**
     * Order matters here: select cover, read state, re-set the processing flag, publish the cover,
     * optionally save to the device, pick the file, then upload. The success callback picks story
     * or surprise by isForYouPage.
     */
    fun uploadSurpriseVideo(draftId: String) {
        viewModelScope.launch {
            sendSurpriseInteractor.selectCover(draftId)
            val uploadState = sendSurpriseInteractor.getUploadState() ?: return@launch

            // put back processing flag
            sendSurpriseInteractor.saveState(uploadState.copy(isProcessing = true))
            surpriseResult.postValue(CoverImageData(uploadState.coverUri, uploadState.isForYouPage))

            // save video to device
            val cover = File(uploadState.videoUri)
            if (uploadState.saveToDevice) {
                cover.saveVideoToDevice(context)
            }

            // With music applied, the merged file is sent instead of the recorded video. The start
            // position is divided by 1000, so 2500 becomes 2.5. Any Throwable from merging falls
            // back to the unmerged video.
            val sendFilePath = if (!uploadState.applyMusic) {
                uploadState.videoUri
            } else {
                try {
                    val audioDraft = uploadState.songData
                    VideoAudioMerger.mergeAudio(
                            context,
                            uploadState.videoUri,
                            audioDraft.songUrl,
                            audioDraft.startPlayPosition.div(1_000f),
                            uploadState.videoVolume,
                            audioDraft.audioVolume)
                } catch (t: Throwable) {
                    uploadState.videoUri
                }
            }

            progress.value = 1
            dataSource.uploadMedia(
                    sendFilePath,
                    uploadState.framePosition,
                    { progressValue: Int ->
                        progress.value = progressValue.takeIf { it > 0 }?.minus(1) ?: 1
                    },
                    { attachmentId: String ->
                        viewModelScope.launch {
                            if (uploadState.isForYouPage) {
                                sendStory(uploadState, attachmentId)
                            } else {
                                sendSurprise(uploadState, attachmentId)
                            }
                        }
                    },
                    {
                        // Upload failure keeps the draft and posts DraftState for retry.
                        postNavigation(DraftState(draftId, uploadState.coverUri,
                                                  uploadState.isPrizeValid, uploadState.isForYouPage))
                    })
        }
    }

    /**
     * Posts a story built from the draft. A non-success result posts DraftState and keeps the
     * draft. On success the video is copied to the cache before the draft is dropped, and then the
     * new feed instance id is emitted.
     */
    suspend fun sendStory(draft: SurpriseDraft, attachmentId: String) {
        val message = draft.message
        val additionalData = draft.toAdditionalData()
        val mentions = draft.mentions
        // Stories are always sent with share type among_all and comments allowed.
        val sendStoryRequestBody = SendStoryRequestBody(message = message, shareType = "among_all",
                                                        attachmentId = attachmentId, allowComments = true, mentionModels = mentions, additionalData = additionalData as Map<String, Any>?)
        val result = dataSource.fetchStatus(sendStoryRequestBody)

        if (result !is Result2.Success) {
            postNavigation(DraftState(draft.id, draft.coverUri, draft.isPrizeValid, draft.isForYouPage))
            return
        }

        copyVideoToCache(draft.videoUri, attachmentId)
        deleteDraft(draft.id)
        onSurpriseSent(result.data.feedInstanceId)
    }

    /**
     * Same flow as sendStory, except the request body is built by toSendSurpriseRequestBody with
     * the uploaded attachment id.
     */
    suspend fun sendSurprise(draft: SurpriseDraft, attachmentId: String) {
        val sendSurpriseRequestBody = draft.toSendSurpriseRequestBody(attachmentId)
        val result = dataSource.fetchSurprise(sendSurpriseRequestBody)
        if (result !is Result2.Success) {
            postNavigation(
                    DraftState(draft.id, draft.coverUri, draft.isPrizeValid,
                               draft.isForYouPage))
            return
        }
        copyVideoToCache(draft.videoUri, attachmentId)
        deleteDraft(draft.id)
        onSurpriseSent(result.data.feedInstanceId)

    }

    /**
     * createTempFile adds generated characters to the attachment id and requires a prefix of at
     * least three characters, so a shorter id throws IllegalArgumentException.
     */
    private suspend fun copyVideoToCache(finalVideoPath: String, attachmentId: String) {
        //coping file to cache
        val fileNew = File.createTempFile(attachmentId, ".mp4", context.cacheDir)
        FileUtils.copyFile(context, Uri.fromFile(File(finalVideoPath)), fileNew)
    }

    /**
     * Every successful send and deleteFailedSurprise go through here, passing the draft id to
     * saveDraft.
     */
    private suspend fun deleteDraft(draftId: String) {
        sendSurpriseInteractor.saveDraft(draftId)
    }

    /**
     * Writes 100 and then 0 synchronously, so observers see completion followed by the idle value.
     */
    private fun onSurpriseSent(feedInstanceId: Int) {
        progress.value = 100
        progress.value = 0
        postValueThenClear(feedInstanceIdLiveData, feedInstanceId)
    }

    /** Drops the sent surprise's cover once the sent banner has taken it over. */
    fun clearSentSurprise() {
        surpriseResult.value = null
    }

    /**
     * Skips the call when observeReady already holds true. A false or null value triggers
     * setDraftMode(true).
     */
    fun refreshFeedList() {
        if (dataSource.observeReady().value == true) {
            return
        }
        viewModelScope.launch {
            dataSource.setDraftMode(true)
        }
    }

    /**
     * Login is judged only by an empty consumer token. Without a token, AuthState is posted and
     * the action is stored, replacing any earlier pending action. With a token, the action runs at
     * once on the caller's thread.
     */
    fun requireLogin(authData: AuthData?, fromOpened: String, action: () -> Unit) {
        if (preferenceProvider.consumerToken.isEmpty()) {
            postNavigation(AuthState(authData, fromOpened))
            pendingAction = action
        } else {
            action()
        }
    }
}
